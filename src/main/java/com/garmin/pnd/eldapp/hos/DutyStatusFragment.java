/*
 * Presents a bottom sheet with one button per duty status from the view model and records the one
 * tapped. setupDialog inflates the sheet, registers the sleeper berth observer, expands the sheet
 * in landscape and then builds the buttons. A tap either opens DutyStatusAnnotationDialog with
 * copies of the finish and logout flags, or sets the status directly; either way it broadcasts the
 * progress action and dismisses the sheet. When no prompt was opened and the activity is not
 * rotating, onDestroy finishes the activity or logs out as the flags say; otherwise the prompt
 * handles them.
 */
package com.garmin.pnd.eldapp.hos;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.Util;
import com.garmin.pnd.eldapp.accounts.ILoginViewModel;
import com.garmin.pnd.eldapp.databinding.FragmentDutyStatusBottomViewBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/*
 * The Duty Status selection UI. Presented as a modal bottom sheet listing the possible Duty
 * Statuses provided by the IChangeDutyStatus implementation.
 *
 * Note that a prompt will be shown if IChangeDutyStatus.showPrompt() returns true.
 */
public class DutyStatusFragment extends BottomSheetDialogFragment {
    /**
     * Bundle keys for the two flags; mShowPrompt is not saved.
     */
    private static final String LOGOUT_ARG = "logoutUser";
    private static final String FINISH_ARG = "finishActivity";

    private boolean mFinishActivity = false;
    private boolean mLogoutUser = false;
    /**
     * Set from the last tapped status; when true, onDestroy leaves finishing and logout to the
     * annotation dialog.
     */
    private boolean mShowPrompt = false;

    private FragmentDutyStatusBottomViewBinding mBinding;
    /**
     * Created in setupDialog, so populateDutyStatusList and onDestroy depend on setupDialog having
     * run first.
     */
    private IChangeDutyStatus mDutyStatusIntf;

    private void populateDutyStatusList() {
        for (DutyStatus status : mDutyStatusIntf.getPossibleStatuses()) {
            Button statusButton = new Button(new ContextThemeWrapper(getActivity(), R.style.DutyStatusListButton), null, R.style.DutyStatusListButton);
            statusButton.setMinHeight(getResources().getDimensionPixelSize(R.dimen.duty_status_dialog_height));
            statusButton.setText(status.getName());
            // Util maps the status icon name to a drawable id, which is placed at the start of the
            // button.
            statusButton.setCompoundDrawablesWithIntrinsicBounds(Util.getImageResID(status.getIcon()),0,0,0);
            // The tag holds the status index as a boxed Byte, which the click handler unboxes with
            // a cast.
            statusButton.setTag(status.getIndex());
            statusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    byte index = (Byte) view.getTag();

                    mShowPrompt = mDutyStatusIntf.showPrompt(index);
                    if (mShowPrompt) {
                        DutyStatusAnnotationDialog dialog = new DutyStatusAnnotationDialog();
                        dialog.setFinishActivity(mFinishActivity);
                        dialog.setLogoutUser(mLogoutUser);
                        dialog.setStatus(index);
                        dialog.setUseAnnotation(mDutyStatusIntf.needAnnotation(index));
                        dialog.setUseLocation(mDutyStatusIntf.needLocation(index));

                        dialog.show(getActivity().getSupportFragmentManager(), "annotationDialog");
                    } else {
                        // Without a prompt, the status is recorded immediately.
                        mDutyStatusIntf.setNewDutyStatus(index);
                    }

                    // Sent without the HideProgressBarFlag extra, unlike the broadcasts the
                    // annotation dialog sends on cancel.
                    Intent intent = new Intent("RodsProgressbarLocalBroadcast");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                    // The sheet dismisses in both branches; the annotation dialog stays open
                    // separately on the activity's fragment manager.
                    dismiss();
                }
            });
            mBinding.mDutyStatusList.addView(statusButton);
        }
    }

    private IChangeDutyStatusDialogObserver mChangeDutyStatusDialogObserver = new IChangeDutyStatusDialogObserver() {
        @Override
        public void showPassengerCarrySBDialog() {
            PassengerCarrySBUnsupportedDialog dialog = new PassengerCarrySBUnsupportedDialog();
            dialog.show(getActivity().getSupportFragmentManager(), "sleeperBerthDialog");
        }
    };

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling during logout clears both flags, so onDestroy neither finishes the activity
        // nor logs out.
        if (mLogoutUser) {
            mLogoutUser = false;
            mFinishActivity = false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the flags are restored; the status buttons are rebuilt from the view model in
        // setupDialog.
        if (savedInstanceState != null) {
            mLogoutUser = savedInstanceState.getBoolean(LOGOUT_ARG);
            mFinishActivity = savedInstanceState.getBoolean(FINISH_ARG);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mDutyStatusIntf.removeDialogObserver();

        // Skipped during rotation, because the recreated sheet gets the flags back from the
        // bundle.
        if (!mShowPrompt && !getActivity().isChangingConfigurations()) {
            if (mFinishActivity) {
                getActivity().finish();
            }

            if (mLogoutUser) {
                ILoginViewModel.create().logoutActiveUser();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(LOGOUT_ARG, mLogoutUser);
        outState.putBoolean(FINISH_ARG, mFinishActivity);
        super.onSaveInstanceState(outState);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View view;
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_duty_status_bottom_view, null, false);
        dialog.setContentView(mBinding.getRoot());
        mDutyStatusIntf = IChangeDutyStatus.create();
        mDutyStatusIntf.setDialogObserver(mChangeDutyStatusDialogObserver);

        // In landscape the sheet is forced to expanded, and its peek height is set to the full
        // screen height in pixels.
        if(getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            view = dialog.findViewById(R.id.design_bottom_sheet);
            if(view != null) {
                final BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout)view);
                if(behavior != null) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                }
            }
        }

        // During logout an outside tap cannot cancel, so the driver must choose a status or use
        // back.
        if (mLogoutUser) {
            dialog.setCanceledOnTouchOutside(false);
        }
        // Buttons are added last, because each click handler uses mDutyStatusIntf, which is set
        // just above.
        populateDutyStatusList();
    };

    public void setFinishActivity(boolean finishActivity) {
        mFinishActivity = finishActivity;
    }

    public void setLogoutUser(boolean logoutUser) {
        mLogoutUser = logoutUser;
    }
}
