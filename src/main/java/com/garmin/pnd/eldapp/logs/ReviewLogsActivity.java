/*
 * Lists the unidentified driver events from the view model as tappable rows and opens
 * ViewRodsActivity for the tapped event. When that screen returns a non-empty message, either the
 * list is rebuilt and the message shown in a snackbar, or, if no unidentified events remain, the
 * message is passed back to the caller through setResult and this screen closes. The done menu
 * action closes the screen without setting a result. The view model is created in onCreate and the
 * list is rebuilt from it on every resume.
 */
package com.garmin.pnd.eldapp.logs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.LockOutBaseActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.databinding.ActivityReviewLogsBinding;
import com.garmin.pnd.eldapp.databinding.ImageSubtextButtonBinding;
import com.garmin.pnd.eldapp.hos.IRods;
import com.garmin.pnd.eldapp.hos.IUnidentifiedRodsViewModel;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

public class ReviewLogsActivity extends LockOutBaseActivity {

    /**
     * Extra key under which both this screen and ViewRodsActivity return a message;
     * PendingFragment reads the same key.
     */
    public static final String UN_ID_RESULT_MSG = "ClaimLogResult";
    /**
     * One request code is shared by every child launch here and in PendingFragment, so results are
     * told apart only by whether data is present.
     */
    public static final int VIEW_REQUEST_CODE = 1;
    private ActivityReviewLogsBinding mBinding;
    private IUnidentifiedRodsViewModel mUnidentifiedRodsViewModel;

    private void populateUnidentifiedEventsList() {
        mBinding.mList.removeAllViews();

        ArrayList<IRods> eventEntries = mUnidentifiedRodsViewModel.getUnidentifiedDriverEvents();

        for (int i = 0; i < eventEntries.size(); i++) {
            IRods event = eventEntries.get(i);

            ImageSubtextButtonBinding bindingButton = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.image_subtext_button, null, false);

            // Event rows hide the icon, unlike the rows in the pending list.
            bindingButton.mIcon.setVisibility(View.GONE);
            bindingButton.mMainText.setText(event.getDutyStatus());
            bindingButton.mPrimarySubtext.setText(mUnidentifiedRodsViewModel.getEventDateDesc(event));
            // The tag keeps the event's index in the view model's list, sent on as
            // "unidentifiedIndex".
            bindingButton.mButtonArea.setTag(i);
            bindingButton.mButtonArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Intent intent = new Intent(v.getContext(), ViewRodsActivity.class);
                    intent.putExtra("unidentifiedIndex", ((Integer) v.getTag()).intValue());
                    startActivityForResult(intent, VIEW_REQUEST_CODE);
                }
            });

            // Inserting at index 0 reverses the on-screen order: for events [a, b, c] the list
            // shows c, b, a, while their tags hold 2, 1, 0, so each tapped row still maps back to
            // its own entry.
            mBinding.mList.addView(bindingButton.getRoot(), 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((VIEW_REQUEST_CODE == requestCode) && (null != data)) {
            String idLogMessage = data.getStringExtra(UN_ID_RESULT_MSG);
            if (!idLogMessage.isEmpty()) {
                // With no unidentified events left there is nothing more to review, so the message
                // is forwarded to the caller, which shows it in its own snackbar, and this screen
                // finishes.
                if (mUnidentifiedRodsViewModel.getCount() < 1) {
                    Intent intent = new Intent();
                    intent.putExtra(UN_ID_RESULT_MSG, idLogMessage);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    // Rebuild before showing the snackbar so the list matches the view model's
                    // current events.
                    populateUnidentifiedEventsList();
                    Snackbar.make(mBinding.mCoordinator, idLogMessage, Snackbar.LENGTH_LONG).show();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_review_logs);
        mUnidentifiedRodsViewModel = IUnidentifiedRodsViewModel.create();

        mBinding.toolbar.mToolbar.setTitle(R.string.STR_REVIEW_LOGS_TITLE);
        setSupportActionBar(mBinding.toolbar.mToolbar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.done_action_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_done) {
            // Closes without setResult, so the caller receives null data and takes its refresh
            // branch.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on each resume so the list reflects any events claimed or changed while away.
        populateUnidentifiedEventsList();
    }
}
