/*
 * Admin screen where a driver's report is configured (date range, vehicles, annotation) and then
 * saved as CSV or passed to a sub-activity for the chosen transport. mMutableConfig holds the
 * choices and is mirrored into the shared IReportsViewModel. It is parceled under "reportConfig"
 * both for recreation and for each sub-activity. A result message from a sub-activity or from the
 * CSV save is returned to the caller through setResult before finishing. While resumed, a
 * view-model observer enables or disables the save and transfer buttons.
 */
package com.garmin.pnd.eldapp.reports;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.DatePickerFragment;
import com.garmin.pnd.eldapp.LockOutBaseActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.Util;
import com.garmin.pnd.eldapp.baseobservers.ReportsObserver;
import com.garmin.pnd.eldapp.databinding.ActivitySendInspectionBinding;
import com.garmin.pnd.eldapp.eld.EntryType;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdminSendReportActivity extends LockOutBaseActivity implements View.OnClickListener, DatePickerFragment.OnDateSet, TextWatcher {

    /**
     * Intent extra holding the driver id; if it is absent, the driver id becomes -1.
     */
    public static final String USER_ID = "userId";

    /**
     * Picker ids are sent to DatePickerFragment as "PickerId" and come back as the pickerId
     * argument of onDateSet.
     */
    private static final int START_DATE_CODE = 1;
    private static final int END_DATE_CODE = 2;
    /**
     * onActivityResult handles only this request code and passes others to super.
     */
    private static final int REPORT_REQUEST_CODE = 3;


    private ActivitySendInspectionBinding mBinding;

    private IReportsViewModel mReportsViewModel;
    /**
     * Records which date field the open picker edits. onDateSet reads its pickerId argument
     * instead, which survives recreation.
     */
    private int mCurrentPicker = 0;
    /**
     * Blocks a second tap from starting another save while one is running; onCsvSaved clears it.
     */
    private boolean mSavePressed = false;

    private final MutableReportConfig mMutableConfig = new MutableReportConfig();

    /**
     * The view model calls this to enable or disable saving and transfers.
     */
    private final ReportsObserver mReportsObserver = new ReportsObserver() {
        @Override
        public void enableSave(boolean enabled) {
            checkSave(enabled);
        }
    };

    /**
     * Only Button children of the transfer section are toggled, which covers the buttons built by
     * createTransferOptions.
     */
    private void checkSave(boolean enabled) {
        mBinding.mSaveReport.setEnabled(enabled);
        ViewGroup dataTransferSection = mBinding.mDataTransferSection;
        for (int i = 0; i < dataTransferSection.getChildCount(); i++) {
            View child = dataTransferSection.getChildAt(i);
            if (child instanceof Button) {
                child.setEnabled(enabled);
            }
        }
    }

    /**
     * Adds one button per send method, tagged with its SendType so onClick(View) can tell transfer
     * buttons from the other views.
     */
    private void createTransferOptions() {
        LinearLayout dataTransferSection = mBinding.mDataTransferSection;
        Context context = dataTransferSection.getContext();
        for (ISendMethod sendMethod : ISendMethod.getAll()) {
            Button transferButton = new Button(context);
            transferButton.setText(sendMethod.title());
            transferButton.setTag(sendMethod.type());
            transferButton.setGravity(Gravity.CENTER_VERTICAL|Gravity.START);
            transferButton.setAllCaps(false);
            transferButton.setOnClickListener(this);
            dataTransferSection.addView(transferButton);
        }
    }

    /**
     * Vehicles already selected in a restored config are checked again and re-added to the view
     * model, which onCreate has just cleared.
     */
    private void createVehicleList() {
        final List<Vehicle> vehicles = mReportsViewModel.getAllUsedTrucks(mMutableConfig.driverId);
        for (Vehicle vehicle : vehicles) {
            MaterialCheckBox checkBox = new MaterialCheckBox(mBinding.mVehicleList.getContext());
            // Vehicles with an empty VIN show a placeholder label; the Vehicle itself stays in the
            // tag.
            final String vehicleVin = vehicle.mVin.isEmpty() ? getString(R.string.STR_NO_VIN_AVAILABLE) : vehicle.mVin;
            checkBox.setText(vehicleVin);
            checkBox.setTag(vehicle);
            checkBox.setOnClickListener(this::onVehicleClicked);
            if (mMutableConfig.vehicles.contains(vehicle.getId())) {
                checkBox.setChecked(true);
                mReportsViewModel.addTruck(vehicle);
            }
            mBinding.mVehicleList.addView(checkBox);
        }
    }

    /**
     * Clears the shared truck selection so it does not carry over to the next screen that uses the
     * view model.
     */
    private void finishAndClear() {
        mReportsViewModel.clearAllTrucks();
        AdminSendReportActivity.this.finish();
    }

    /**
     * "ResultMsg" is also the key read in onActivityResult, so a sub-activity's message passes
     * through to this activity's caller.
     */
    private void finishWithMessage(String message) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("ResultMsg", message);
        setResult(RESULT_OK, returnIntent);
        finishAndClear();
    }

    /**
     * By the time the listener runs, the click has already toggled the box, so isChecked is the
     * new state.
     */
    private void onVehicleClicked(final View view) {
        Vehicle vehicleId = (Vehicle)view.getTag();
        MaterialCheckBox checkBox = (MaterialCheckBox)view;

        if (checkBox.isChecked()) {
            mReportsViewModel.addTruck(vehicleId);
            mMutableConfig.vehicles.add(Long.valueOf(vehicleId.getId()));
        }
        else {
            mReportsViewModel.removeTruck(vehicleId);
            // The id is boxed to Long, so the entry is matched by value.
            mMutableConfig.vehicles.remove(Long.valueOf(vehicleId.getId()));
        }
    }

    /**
     * The transport is stored before launching so the sub-activity gets it in the config. EMAIL
     * and WEB_SERVICE open the same activity and are told apart by this field.
     */
    private void onClick(SendType type) {
        mMutableConfig.transport = type;
        switch (type) {
            case USB:
                launchSubMenu(AdminSendReportUsbActivity.class);
                break;
            case BT_PAN:
                launchSubMenu(AdminSendReportBluetoothActivity.class);
                break;
            case EMAIL:
                launchSubMenu(SendInspectionTelematicActivity.class);
                break;
            case WEB_SERVICE:
                launchSubMenu(SendInspectionTelematicActivity.class);
                break;
        }
    }

    /**
     * Runs on the main thread through the Handler, because it touches views and finishes the
     * activity.
     */
    private void onCsvSaved() {
        mBinding.mSpinner.setVisibility(View.GONE);
        finishWithMessage(getString(R.string.STR_RODS_REPORT_SAVED));
        mSavePressed = false;
    }

    /**
     * Runs on the executor thread. It copies the latest annotation and dates into the view model
     * before saving, then posts back to the main thread.
     */
    private void runCsvSave(Handler handler) {
        mReportsViewModel.setAnnotation(mMutableConfig.annotation);
        mReportsViewModel.setStartDate(mMutableConfig.startDate);
        mReportsViewModel.setEndDate(mMutableConfig.endDate);
        mReportsViewModel.saveCsvReport(true);
        handler.post(this::onCsvSaved);
    }

    private void onSaveStateChanged(final boolean enabled) {
        checkSave(enabled);
    }

    /**
     * The sub-activity reads the immutable snapshot under "reportConfig"; its result arrives in
     * onActivityResult with REPORT_REQUEST_CODE.
     */
    private void launchSubMenu(Class<?> activityToLaunch) {
        Intent activityIntent = new Intent(getApplicationContext(), activityToLaunch);
        activityIntent.putExtra("reportConfig", mMutableConfig.immutable());
        startActivityForResult(activityIntent, REPORT_REQUEST_CODE);
    }

    private void saveCsvReport() {
        if (!mSavePressed) {
            mSavePressed = true;
            mBinding.mSpinner.setVisibility(View.VISIBLE);
            // A new single-thread executor per save. Calling shutdown after execute still lets the
            // queued save run, and then the thread ends.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            // Save on a background thread, then report back on the main thread
            executor.execute(() -> runCsvSave(handler));
            executor.shutdown();
        }
    }

    /**
     * The start picker's maximum is the end date and the end picker's minimum is the start date,
     * so the range cannot be inverted.
     */
    private void startPicker(int pickerId) {
        mCurrentPicker = pickerId;
        DatePickerFragment newFragment = new DatePickerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("PickerId", pickerId);
        newFragment.setArguments(bundle);

        Date selectedDate = (START_DATE_CODE == pickerId) ?
                mMutableConfig.startDate :
                mMutableConfig.endDate;

        newFragment.setSelectedDate(selectedDate);
        if (START_DATE_CODE == pickerId) {
            newFragment.setMaxDate(mMutableConfig.endDate);
        } else if(END_DATE_CODE == pickerId){
            newFragment.setMinDate(mMutableConfig.startDate);
        }
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with a non-empty message finishes this screen; an OK result without
        // one leaves it open.
        if ((REPORT_REQUEST_CODE == requestCode) &&
            (RESULT_OK == resultCode)) {
            if (null != data) {
                String message = data.getStringExtra("ResultMsg");
                if ((null != message) && !message.isEmpty()) {
                    finishWithMessage(message);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view) {
        // Transfer buttons are matched by their SendType tag; the save button and date fields are
        // matched by identity.
        final Object viewTag = view.getTag();
        if (viewTag instanceof SendType) {
            onClick((SendType)viewTag);
        }
        if (mBinding.mSaveReport == view) {
            saveCsvReport();
        } else if (mBinding.mStart == view) {
            startPicker(START_DATE_CODE);
        } else if (mBinding.mEnd == view) {
            startPicker(END_DATE_CODE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the saved config is used; on a fresh start the driver comes from the
        // intent and the range is today to today.
        if (null != savedInstanceState) {
            mMutableConfig.update((ReportConfig)savedInstanceState.getParcelable("reportConfig"));
        } else {
            Intent intent = getIntent();
            mMutableConfig.driverId = intent.getIntExtra(USER_ID, -1);
            mMutableConfig.startDate = Calendar.getInstance().getTime();
            mMutableConfig.endDate = mMutableConfig.startDate;
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_send_inspection);

        mBinding.toolbar.mToolbar.setTitle(R.string.STR_SEND_REPORT);
        mBinding.mSupportSection.setVisibility(View.GONE);

        setSupportActionBar(mBinding.toolbar.mToolbar);
        Util.setEntryRestrictions(EntryType.ANNOTATION, mBinding.mAnnotation);

        mReportsViewModel = IReportsViewModel.getInstance();

        mReportsViewModel.setDriver(mMutableConfig.driverId);
        mReportsViewModel.setStartDate(mMutableConfig.startDate);
        mReportsViewModel.setEndDate(mMutableConfig.endDate);
        // Cleared first so createVehicleList can re-add exactly the selected vehicles.
        mReportsViewModel.clearAllTrucks();

        createVehicleList();
        createTransferOptions();

        mBinding.mStart.setText(mReportsViewModel.getDateString(mMutableConfig.startDate));
        mBinding.mEnd.setText(mReportsViewModel.getDateString(mMutableConfig.endDate));

        mBinding.mStart.setOnClickListener(this);
        mBinding.mEnd.setOnClickListener(this);
        mBinding.mSaveReport.setOnClickListener(this);

        mBinding.mAnnotation.addTextChangedListener(this);

        // A fresh start has no vehicles selected, so the buttons begin disabled. Posting delays
        // this until after onCreate; the observer can change it later.
        boolean isVehicleChecked = (!mMutableConfig.vehicles.isEmpty());

        mBinding.getRoot().post(() -> onSaveStateChanged(isVehicleChecked));
    }

    @Override
    public void onDateSet(int pickerId, Calendar calendar) {
        Date date = calendar.getTime();
        String dateString = mReportsViewModel.getDateString(date);
        if (START_DATE_CODE == pickerId) {
            mMutableConfig.startDate = date;
            mBinding.mStart.setText(dateString);
        } else if (END_DATE_CODE == pickerId) {
            mMutableConfig.endDate = date;
            mBinding.mEnd.setText(dateString);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mReportsViewModel.clearDriver();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.send_report_action_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.action_cancel) {
            finishAndClear();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The observer is attached only between onResume and onPause, so enable callbacks never
        // reach a paused screen.
        mReportsViewModel.unregisterObserver(mReportsObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        mReportsViewModel.registerObserver(mReportsObserver);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("reportConfig", mMutableConfig.immutable());
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The annotation is captured on every change; the other two TextWatcher methods do
        // nothing.
        mMutableConfig.annotation = charSequence.toString();
    }
}
