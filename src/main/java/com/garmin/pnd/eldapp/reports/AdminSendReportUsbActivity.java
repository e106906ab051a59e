/*
 * Lets an administrator export a driver report over USB to an inspector device. onCreate reads a
 * ReportConfig from the intent and copies its annotation, driver, dates and filtered truck list
 * into the shared IReportsViewModel singleton. The Send button is enabled only when the adapter
 * reports USB connected and the view model verifies an inspector device; this is rechecked on
 * create, on resume and on each USB status change. Pressing Send runs SubmitReportAsyncTask with
 * the config and shows a spinner until handleSubmitResponse. View-model notices arrive through a
 * ReportsObserver as a popup or as a finishing result message, and observers are live only between
 * onResume and onPause.
 */
package com.garmin.pnd.eldapp.reports;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.EldDialogFragment;
import com.garmin.pnd.eldapp.LockOutBaseActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.baseobservers.ConnectionObserver;
import com.garmin.pnd.eldapp.baseobservers.ReportsObserver;
import com.garmin.pnd.eldapp.databinding.ActivitySendInspectionUsbBinding;
import com.garmin.pnd.eldapp.eld.IAdapter;

import java.util.ArrayList;

public class AdminSendReportUsbActivity extends LockOutBaseActivity implements
    View.OnClickListener, SubmitReportAsyncTask.ISubmitHandler {
    /**
     * Shared singleton: this activity writes the report filters into it and clears the trucks when
     * finishing itself and the driver in onDestroy, so those values are visible to other users of
     * the instance meanwhile.
     */
    private IReportsViewModel mReportsViewModel;
    private ActivitySendInspectionUsbBinding mBinding;
    private IAdapter mAdapter;
    /**
     * Both flags must be true for Send to be enabled; mIsInspectorUsb is re-verified only while
     * USB is connected and otherwise keeps its last value, which the && in updateSend makes
     * harmless.
     */
    private boolean mUsbReady = false;
    private boolean mIsInspectorUsb = false;
    /**
     * Blocks a second submission while one is running; set when Send starts and cleared only in
     * handleSubmitResponse.
     */
    private boolean mPressed = false;
    private ReportConfig mReportConfig;

    @Override
    public void handleSubmitResponse(SubmitResponse aResp) {
        // Hides the spinner and re-arms Send, so the user can submit again whatever the outcome.
        mBinding.mSpinner.setVisibility(View.GONE);
        mPressed = false;
    }

    /**
     * Message dialog whose text survives recreation through the saved-state bundle; OK closes the
     * host activity only when the view model reports USB success, otherwise it just dismisses so
     * the user can retry.
     */
    public static class PopUpFragment extends EldDialogFragment {

        private static final String TEXT_RECOVER = "textRecover";
        String mText = "";

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null) {
                mText = savedInstanceState.getString(TEXT_RECOVER);
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the Builder class for convenient dialog construction
            AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity(), R.style.AppTheme_PopupTheme);
            builder.setMessage(mText)
                .setPositiveButton(R.string.STR_OK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        if (IReportsViewModel.getInstance().isUSBSuccessful()) {
                            getActivity().finish();
                        }

                        dismiss();
                    }
                });
            // Create the AlertDialog object and return it
            return builder.create();
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            outState.putString(TEXT_RECOVER, mText);
            super.onSaveInstanceState(outState);
        }

        public void setText(String aText) {
            mText = aText;
        }
    }

    private ReportsObserver mReportsObserver = new ReportsObserver() {

        @Override
        public void displayPopupNotification(String aNotice) {
            // Both callbacks post to the main looper before touching fragments or finishing, so
            // the UI work runs on the main thread whichever thread delivers the notice.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    //If dialog is already visible, don't display another one
                    if (getSupportFragmentManager().findFragmentByTag("verificationDialog") == null) {
                        PopUpFragment popup = new PopUpFragment();
                        popup.setText(aNotice);
                        popup.show(getSupportFragmentManager(), "verificationDialog");
                    }
                }

            });
        }

        @Override
        public void displaySendStatus(String aNotice) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Ends the screen with the notice returned to the caller as the activity
                    // result.
                    finishWithMessage(aNotice);
                }
            });
        }
    };

    private ConnectionObserver mConnectionObserver = new ConnectionObserver() {
        @Override
        public void onUsbStatusChange(boolean aIsConnected) {
            // The posted checkUsbStatus re-reads isUsbConnected() and overwrites this value, so
            // the adapter query, not this argument, finally decides the button state.
            mUsbReady = aIsConnected;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    checkUsbStatus();
                }
            });
        }
    };

    @Override
    public void onClick(View v) {
        if (mBinding.mSendReport == v) {
            if (!mPressed) {
                mPressed = true;
                mBinding.mSpinner.setVisibility(View.VISIBLE);
                // The task completes through handleSubmitResponse on this activity.
                SubmitReportAsyncTask.execute(this, mReportConfig);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = IAdapter.create();
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_send_inspection_usb);
        mBinding.toolbar.mToolbar.setTitle(R.string.STR_USB);
        mBinding.mPassword.setVisibility(View.GONE);

        setSupportActionBar(mBinding.toolbar.mToolbar);
        Intent intent = getIntent();
        // A "reportConfig" extra is required: every setup step below reads from it.
        mReportConfig = intent.getParcelableExtra("reportConfig");

        //Get Report ViewModel
        mReportsViewModel = IReportsViewModel.getInstance();
        //Apply configuration provided
        mReportsViewModel.setAnnotation(mReportConfig.getAnnotation());
        mReportsViewModel.setDriver(mReportConfig.getDriverId());
        mReportsViewModel.setStartDate(mReportConfig.getStartDate());
        mReportsViewModel.setEndDate(mReportConfig.getEndDate());
        // Clearing first keeps trucks left in the shared view model by an earlier report out of
        // this one.
        mReportsViewModel.clearAllTrucks();//Start Clean
        extractVehicleList();

        mBinding.mSendReport.setOnClickListener(this);

        // Sets the initial button state. onResume refreshes mUsbReady and repeats the
        // inspector check.
        checkUsbStatus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mReportsViewModel.clearDriver();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_cancel) {
            finishAndClear();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Notices are not received while paused; onResume re-registers both observers and rechecks
        // USB state to catch up.
        mReportsViewModel.unregisterObserver(mReportsObserver);
        mAdapter.unregisterObserver(mConnectionObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        mReportsViewModel.registerObserver(mReportsObserver);
        mAdapter.registerObserver(mConnectionObserver);

        // The device may have changed while paused, so the USB state and inspector check are
        // both refreshed.
        checkUsbStatus();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.send_report_action_menu, menu);
        return true;
    }

    /**
     * Adds only trucks that are both used by the driver and selected in the config. Example: used
     * ids 4, 7, 9 and selected 7, 9, 12 add 7 and 9, in the view model's order; 12 is skipped.
     */
    private void extractVehicleList() {
        ArrayList<Vehicle> allVehicleList =
            mReportsViewModel.getAllUsedTrucks(mReportConfig.getDriverId());
        ArrayList<Long> inUseList = mReportConfig.getVehicles();

        for (Vehicle vehicle : allVehicleList) {
            if (inUseList.contains(vehicle.getId())) {
                mReportsViewModel.addTruck(vehicle);
            }
        }
    }

    /**
     * Single place that recomputes readiness; all three callers go through it so the button state
     * is derived the same way.
     */
    private void checkUsbStatus() {
        mUsbReady = mAdapter.isUsbConnected();

        if (mUsbReady) {
            mIsInspectorUsb = mReportsViewModel.verifyInspectorDevice();
        }

        updateSend();
    }

    private void updateSend() {
        mBinding.mSendReport.setEnabled(mUsbReady && mIsInspectorUsb);
    }

    private void finishWithMessage(String aNotice) {
        Intent intent = new Intent();
        intent.putExtra("ResultMsg", aNotice);
        setResult(Activity.RESULT_OK, intent);
        // Clears the shared truck list before closing so it does not leak into the next report.
        finishAndClear();
    }

    private void finishAndClear() {
        mReportsViewModel.clearAllTrucks();
        finish();
    }
}
