/*
 * Shows the driver's pending log entries as a vertical list of tappable rows, rebuilt from scratch
 * on every resume. An optional first row summarises unidentified driver events and opens
 * ReviewLogsActivity, and each following row shows one pending record and opens ViewRodsActivity
 * with its list position. Both screens are launched with the same request code, and a non-empty
 * message they return is shown in a snackbar. The binding and the pending-logs view model are
 * created in onCreateView, so the list can only be built after the view exists, which the later
 * onResume call provides.
 */
package com.garmin.pnd.eldapp.logs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.Util;
import com.garmin.pnd.eldapp.databinding.FragmentPendingBinding;
import com.garmin.pnd.eldapp.databinding.ImageSubtextButtonBinding;
import com.garmin.pnd.eldapp.hos.IPendingLogs;
import com.garmin.pnd.eldapp.hos.IRods;
import com.garmin.pnd.eldapp.hos.IUnidentifiedRodsViewModel;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

public class PendingFragment extends Fragment {
    private FragmentPendingBinding mBinding;
    private IPendingLogs mPendingViewModel;

    /**
     * Adds one row per entry returned by the pending-logs view model, in list order, after any
     * unidentified-events row already in the list; an empty list adds nothing.
     */
    private void addPendingLogs(LayoutInflater layoutInflater, ViewGroup parent) {
        ArrayList<IRods> pendingLogs = mPendingViewModel.getPendingLogs();

        for (int i = 0; i < pendingLogs.size(); ++i) {
            ImageSubtextButtonBinding bindingButton = DataBindingUtil.inflate(layoutInflater, R.layout.image_subtext_button, parent, false);

            IRods rods = pendingLogs.get(i);

            bindingButton.mMainText.setText(rods.getDutyStatus());
            bindingButton.mPrimarySubtext.setText(rods.getStartDateString());
            bindingButton.mSecondarySubtext.setText(rods.getEditedBy());
            bindingButton.mSecondarySubtext.setVisibility(View.VISIBLE);
            bindingButton.mIcon.setImageResource(Util.getImageResID(rods.getImageHandle()));
            // The row's position is stored as its tag so the click handler can read back which
            // entry was tapped; for example the third pending row carries tag 2.
            bindingButton.mButtonArea.setTag(i);
            bindingButton.mButtonArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (Integer) v.getTag();
                    final Intent intent = new Intent(getActivity(), ViewRodsActivity.class);
                    // The receiver gets the position within getPendingLogs() as it stood at the
                    // last rebuild, under the "pendingIndex" key.
                    intent.putExtra("pendingIndex", position);
                    startActivityForResult(intent, ReviewLogsActivity.VIEW_REQUEST_CODE);
                }
            });

            mBinding.mList.addView(bindingButton.getRoot());
        }
    }

    /**
     * Adds a single summary row only when the unidentified-events view model reports at least one
     * event; with a count of zero nothing is added, so the list may end up empty.
     */
    private void addUnidentifiedLogsItem(LayoutInflater layoutInflater, ViewGroup parent) {
        IUnidentifiedRodsViewModel unidentifiedRodsViewModel = IUnidentifiedRodsViewModel.create();
        if (unidentifiedRodsViewModel.getCount() > 0) {
            ImageSubtextButtonBinding bindingButton = DataBindingUtil.inflate(layoutInflater, R.layout.image_subtext_button, parent, false);

            bindingButton.mMainText.setText(unidentifiedRodsViewModel.getNameString());
            bindingButton.mPrimarySubtext.setText(unidentifiedRodsViewModel.getLogCountPhrase());
            bindingButton.mIcon.setImageResource(Util.getImageResID(unidentifiedRodsViewModel.getIconHandle()));
            bindingButton.mButtonArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pushReviewLog();
                }
            });

            mBinding.mList.addView(bindingButton.getRoot());
        }
    }

    private void updateList() {
        // Clearing first keeps repeated resumes from stacking duplicate rows.
        mBinding.mList.removeAllViews();

        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        // The activity's content view only supplies layout parameters for inflation; rows are not
        // attached to it because inflate is called with attachToRoot false.
        ViewGroup viewGroup = getActivity().findViewById(android.R.id.content);

        addUnidentifiedLogsItem(layoutInflater, viewGroup);
        addPendingLogs(layoutInflater, viewGroup);

        // With no unidentified summary and no pending logs the child count is zero, so the list is
        // hidden and the empty-state text is shown instead.
        if (mBinding.mList.getChildCount() < 1) {
            mBinding.mList.setVisibility(View.GONE);
            mBinding.mNoneText.setVisibility(View.VISIBLE);
        } else {
            mBinding.mList.setVisibility(View.VISIBLE);
            mBinding.mNoneText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both child screens share VIEW_REQUEST_CODE, so a message from either arrives here under
        // UN_ID_RESULT_MSG and is shown as a snackbar; an empty string shows nothing.
        if (ReviewLogsActivity.VIEW_REQUEST_CODE == requestCode && null != data) {
            String result = data.getStringExtra(ReviewLogsActivity.UN_ID_RESULT_MSG);
            if (!result.isEmpty()) {
                Snackbar.make(mBinding.mCoordinator, result, Snackbar.LENGTH_LONG).show();
            }
        } else {
            // Any other request code, or a result with no data, such as ReviewLogsActivity closing
            // through its done action, refreshes the unidentified events before handing off to the
            // base class.
            IUnidentifiedRodsViewModel unidentifiedRodsViewModel = IUnidentifiedRodsViewModel.create();
            unidentifiedRodsViewModel.refreshEvents();
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_pending, container, false);

        mPendingViewModel = IPendingLogs.create();

        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is rebuilt each time the fragment becomes visible, so changes made in the child
        // screens appear on return.
        updateList();
    }

    public void pushReviewLog() {
        final Intent intent = new Intent(getActivity(), ReviewLogsActivity.class);
        startActivityForResult(intent, ReviewLogsActivity.VIEW_REQUEST_CODE);
    }

}
