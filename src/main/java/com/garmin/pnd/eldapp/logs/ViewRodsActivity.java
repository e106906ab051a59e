package com.garmin.pnd.eldapp.logs;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.DatePickerFragment;
import com.garmin.pnd.eldapp.DateRange;
import com.garmin.pnd.eldapp.LockOutBaseActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.TimePickerFragment;
import com.garmin.pnd.eldapp.TimeRange;
import com.garmin.pnd.eldapp.Util;
import com.garmin.pnd.eldapp.databinding.ActivityRodsViewBinding;
import com.garmin.pnd.eldapp.eld.EntryType;
import com.garmin.pnd.eldapp.hos.IDateType;
import com.garmin.pnd.eldapp.hos.IEditRodsObserver;
import com.garmin.pnd.eldapp.hos.IEditRodsViewModel;
import com.garmin.pnd.eldapp.hos.IPendingLogs;
import com.garmin.pnd.eldapp.hos.IRods;
import com.garmin.pnd.eldapp.hos.IRodsViewModel;
import com.garmin.pnd.eldapp.hos.ITimeType;
import com.garmin.pnd.eldapp.hos.IUnidentifiedRodsViewModel;

import java.util.Calendar;
import java.util.Date;

/**
 * Page used to view a period (RODS) and, depending on the scenario, edit, accept or decline it.
 *
 * For pending and unidentified logs viewed by the driver, the location and annotation fields are
 * only visible when they have a value.
 *
 * The activity uses the IEditRodsViewModel to implement the page business logic.
 */

public class ViewRodsActivity extends LockOutBaseActivity implements DatePickerFragment.OnDateSet, TimePickerFragment.onTimeChanged {
    /** Result extra key carrying the message of the performed action. */
    public static final String CLAIM_RESULT_MSG = "ClaimLogResult";
    /** The selected date. */
    public static final String SELECTED_DATE = "selectedDate";
    /** Picker request code for the end date and time. */
    private static final int END_CODE = 2;
    /** Saved state key of the selected start and end dates. */
    private static final String SAVE_DATE = "saveDate";
    /** Saved state key of the selected start and end times. */
    private static final String SAVE_TIME = "saveTime";
    /** Picker request code for the start date and time. */
    private static final int START_CODE = 1;
    /** The items on the view. */
    private ActivityRodsViewBinding mBinding;
    /** Business logic. */
    private IEditRodsViewModel mEditRodsViewModel;
    /** Business domain object. */
    private IRods mRods;
    /** Refresh callbacks. */
    private IEditRodsObserver mObserver = new IEditRodsObserver() {

        /**
         * Displays annotation error hint.
         * @param errorHint - The error hint to be displayed.
         */
        public void reportAnnotationMissing(String errorHint) {
            // A hidden annotation field gets no error, so the hint never lands on an invisible
            // view.
            if (View.VISIBLE == mBinding.mAnnotationLayout.getVisibility()) {
                mBinding.mAnnotationLayout.setError(errorHint);
                mBinding.mAnnotationLayout.setErrorEnabled(true);
            }
        }

        /**
         * Displays invalid time error hints on the start and end times.
         */
        public void reportInvalidTime() {
            mBinding.mStartTimeLayout.setError(getString(R.string.STR_INVALID_TIME));
            mBinding.mStartTimeLayout.setErrorEnabled(true);
            mBinding.mEndTimeLayout.setError(getString(R.string.STR_INVALID_TIME));
            mBinding.mEndTimeLayout.setErrorEnabled(true);
        }

        /**
         * Displays location error hint.
         * @param errorHint - The error hint to be displayed.
         */
        public void reportLocationMissing(String errorHint) {
            mBinding.mLocationLayout.setError(errorHint);
            mBinding.mLocationLayout.setErrorEnabled(true);
        }

        /**
         * Used to indicate modifications were done to the log (not used on this page).
         *
         * @param enabled
         */
        public void enableSave(boolean enabled) {
        }

        /**
         * Displays error message indicating the log has entries for multiple drivers.
         * @param errorMsg - The error message to be displayed.
         */
        public void reportMultipleDrivers(String errorMsg) {
            // The Runnable captures this final local.
            final String message = errorMsg;
            // The dialog is posted to the UI thread so the callback may arrive from another
            // thread.
            runOnUiThread(new Runnable() {
                public void run() {
                    AlertDialog.Builder builder;
                    builder = new AlertDialog.Builder(ViewRodsActivity.this, R.style.AppTheme_PopupTheme);
                    builder.setMessage(message);
                    builder.setPositiveButton(R.string.STR_OK, null);
                    builder.show();
                }
            });
        }
    };

    /**
     * Displays annotation and location views only when they have a value to display.
     */
    private void checkAnnotationLocation() {
        // An empty annotation hides both its layout and its label.
        int visibility = mRods.getAnnotation().isEmpty() ? View.GONE: View.VISIBLE;

        mBinding.mAnnotationLayout.setVisibility(visibility);
        mBinding.mAnnotationLabel.setVisibility(visibility);
        checkLocation();
    }

    /**
     * Displays location views only when it has a value to display.
     */
    private void checkLocation() {
        // An empty location hides both its layout and its label.
        int visibility = mRods.getLocation().isEmpty() ? View.GONE: View.VISIBLE;

        mBinding.mLocationLayout.setVisibility(visibility);
        mBinding.mLocationLabel.setVisibility(visibility);
    }

    /**
     * Clear current error hints.
     */
    private void clearErrors() {
        // Only location and annotation errors are cleared here. Time errors set by
        // reportInvalidTime stay until something else resets them.
        mBinding.mLocationLayout.setError(null);
        mBinding.mLocationLayout.setErrorEnabled(false);
        mBinding.mAnnotationLayout.setError(null);
        mBinding.mAnnotationLayout.setErrorEnabled(false);
    }

    /**
     * Fill the page views with the data that can be edited.
     */
    private void fillPageData() {
        mBinding.mDriverList.setAdapter(Util.getStringArrayAdapter(this, mEditRodsViewModel.getDriverList()));
        // The adapter must be set before the selection index can apply to it.
        mBinding.mDriverList.setSelection(mEditRodsViewModel.getDriverIndex());
        mBinding.mDutyStatusList.setAdapter(Util.getStringArrayAdapter(this, mEditRodsViewModel.getStatusList()));
        mBinding.mDutyStatusList.setSelection(mEditRodsViewModel.getDutyStatusIndex());
        mBinding.mStartDate.setText(mRods.getStartDateString());
        mBinding.mStartTime.setText(mRods.getStartTimeString());
        mBinding.mEndDate.setText(mRods.getEndDateString());
        mBinding.mEndTime.setText(mRods.getEndTimeString());
        mBinding.mDriver.setText(mEditRodsViewModel.getDriverName());
        mBinding.mCoDriver.setText(mEditRodsViewModel.getCoDriverName());
        String location = mRods.getLocation();
        mBinding.mLocation.setText(location);
        String annotation = mRods.getAnnotation();
        mBinding.mAnnotation.setText(annotation);

        mBinding.mTotalTime.setText(mRods.getTotalTimeString());
        mBinding.mTotalDistance.setText(mRods.getTotalDistanceString());
        mBinding.mOdometer.setText(mRods.getOdometerString());
        mBinding.mEngineHours.setText(mRods.getEngineHoursString());
        mBinding.mOrigin.setText(mRods.getOrigin());
    }

    /**
     * Perform cleanup before exiting page.
     *
     * @param resultCode - The result code indicating if the user performed any action that should
     *                   be reported back to the UI.
     */
    private void finishWithMessage(String resultCode) {
        // With an empty result code no result is set, so the caller receives RESULT_CANCELED.
        if (!resultCode.equals("")) {
            Intent intent = new Intent();
            intent.putExtra(CLAIM_RESULT_MSG, resultCode);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * Set listeners to handle UI events.
     */
    private void setListeners() {
        mBinding.mSwapDrivers.setOnClickListener(new View.OnClickListener() {
            /**
             * Swap the selected driver and codriver on this log.
             * */
            public void onClick(View view) {
                // The view model performs the swap; both names are then re-read so the labels
                // match it.
                mEditRodsViewModel.swapDrivers();
                mBinding.mDriver.setText(mEditRodsViewModel.getDriverName());
                mBinding.mCoDriver.setText(mEditRodsViewModel.getCoDriverName());
            }
        });
        mBinding.mDriverList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            /**
             * Change the driver of the log when changing the driver list selection.
             */
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner position is passed as the index into the driver list from the view
                // model.
                mEditRodsViewModel.setDriver(i);
            }
            /** Required override. */
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        mBinding.mDutyStatusList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            /**
             * Change the duty status of the selected period.
             */
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner position is passed as the index into the status list from the view
                // model.
                mEditRodsViewModel.setDutyStatus(i);
            }
            /**
             * Required override.
             */
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        mBinding.mLocation.addTextChangedListener(new TextWatcher() {
            /** Not used */
            public void afterTextChanged(Editable editText) {
            }

            /** Not used */
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            /**
             * Used to update the driver location as the user enters the information.
             *
             * @param location - The new location as typed by the user.
             * @param start - Not used.
             * @param before - Not used.
             * @param count - Not used.
             */
            public void onTextChanged(CharSequence location, int start, int before, int count) {
                // Every keystroke pushes the whole current text to the view model.
                mEditRodsViewModel.setLocation(location.toString());
            }
        });
        mBinding.mAnnotation.addTextChangedListener(new TextWatcher() {
            /** Not used */
            public void afterTextChanged(Editable s) {
            }
            /** Not used */
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            /**
             * Used to update the driver annotation as the user enters the information.
             *
             * @param annotation - The new annotation as typed by the user.
             * @param start - Not used.
             * @param before - Not used.
             * @param count - Not used.
             */
            public void onTextChanged(CharSequence annotation, int start, int before, int count) {
                // Every keystroke pushes the whole current annotation to the view model.
                mEditRodsViewModel.setAnnotation(annotation.toString());;
            }
        });
        /**
         * Used to change the start and end dates of the edited period, to view the date picker.
         */
        mBinding.mStartDate.setOnClickListener(new View.OnClickListener() {
            // The request code comes back in onDateSet and selects the start or end field.
            public void onClick(View view) {startDatePicker(START_CODE);}
        });
        mBinding.mEndDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {startDatePicker(END_CODE);}
        });
        /**
         * Used to change the start and end times of the edited period, to view the time picker.
         */
        mBinding.mStartTime.setOnClickListener(new View.OnClickListener() {
            // The request code comes back in onTimeChanged and selects the start or end field.
            public void onClick(View view) {startTimePicker(START_CODE);}
        });
        mBinding.mEndTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {startTimePicker(END_CODE);}
        });
        /**
         * "Decline" button pressed, inform the PendingLogs module the log should be rejected,
         * then close the page.
         */
        mBinding.mDecline.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Decline always goes through IPendingLogs, in both scenarios that show the
                // approval bar.
                IPendingLogs logs = IPendingLogs.create();
                String resultCode = logs.declineRods(mRods);

                finishWithMessage(resultCode);
            }
        });
        /**
         * "Accept" button pressed. A pending log is accepted through the PendingLogs module,
         * otherwise the edit is saved; then the page is closed.
         */
        mBinding.mApprove.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String resultCode;
                // Only a pending log or an unidentified log viewed by the driver shows this bar. A
                // pending log goes through IPendingLogs; the other is saved through the view
                // model.
                if (mRods.isPendingLog()) {
                    IPendingLogs logs = IPendingLogs.create();
                    resultCode = logs.acceptRods(mRods);
                }
                else
                {
                    resultCode = mEditRodsViewModel.saveEdit();
                }
                finishWithMessage(resultCode);
            }
        });
    }

    /**
     * Hide or show the different views based on the page scenario.
     */
    private void setupLayout() {
        // By default, we disable certain controls that are editable only in some scenarios.
        mBinding.mDriverList.setEnabled(false);
        // The driver list starts disabled. The duty status list is editable only when there is
        // more than one status to choose from.
        mBinding.mDutyStatusList.setEnabled(mEditRodsViewModel.getStatusList().size() > 1);
        if (mRods.isUnidentified()) {
            if (mEditRodsViewModel.isAdminUnidentifiedView()) {
                /*
                  Admin view of unidentified log.
                  Enables driver spinner, annotation and displays driver spinner
                */
                mBinding.mDriverList.setEnabled(true);
                mBinding.mAnnotation.setEnabled(true);
                mBinding.mDriverList.setVisibility(View.VISIBLE);
                mBinding.mDriver.setVisibility(View.GONE);
            } else {
                /*
                    Otherwise shows the accept/decline bar
                */
                mBinding.mApprovalButtons.setVisibility(View.VISIBLE);
                // The read-only scenarios hide empty annotation and location. The edit scenario
                // keeps both visible so they can be filled in.
                checkAnnotationLocation();
            }
        } else if (mRods.isPendingLog()) {
            /*
            Displays accept and decline buttons
            */
            mBinding.mApprovalButtons.setVisibility(View.VISIBLE);
            checkAnnotationLocation();
        } else {
            /*
            Enables editing of the period
             */
            if (mEditRodsViewModel.isDrivingRecord() && mRods.hasCoDriver()) {
                mBinding.mCoDriver.setVisibility(View.VISIBLE);
                mBinding.mCoDriverTitle.setVisibility(View.VISIBLE);
                mBinding.mSwapDrivers.setVisibility(View.VISIBLE);
            }
            mBinding.mAnnotation.setEnabled(true);
            mBinding.mStartDate.setEnabled(true);
            mBinding.mStartTime.setEnabled(true);
            mBinding.mEndDate.setEnabled(true);
            mBinding.mEndTime.setEnabled(true);
            mBinding.mLocation.setEnabled(true);
        }
        // The banner shows only when the log has a violation. Its time and text are set either
        // way.
        mBinding.violationBanner.mViolationBanner.setVisibility( mRods.hasViolation() ? View.VISIBLE : View.GONE);
        mBinding.violationBanner.mViolationTime.setText(mRods.getViolationTimeString());
        mBinding.violationBanner.mViolationText.setText(mRods.getViolationDescriptionString());
    }

    /**
     * Initialize the date picker views with the required information.
     */
    private void startDatePicker(int requestCode) {
        DatePickerFragment newFragment = new DatePickerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("PickerId", requestCode);
        newFragment.setArguments(bundle);
        // The picker opens on the date the view model holds now, which may already be edited.
        newFragment.setSelectedDate(START_CODE == requestCode ? mEditRodsViewModel.getStartDate() : mEditRodsViewModel.getEndDate());
        //  The start date is limited to the valid range; the end date cannot precede the start date.

        if (START_CODE == requestCode) {
            newFragment.setMinDate(mEditRodsViewModel.getEarliestValidDate());
            // An ongoing log has no upper limit on its start date.
            if (!mRods.isOngoing()) {
                newFragment.setMaxDate(mEditRodsViewModel.getLatestValidDate());
            }
        } else if (END_CODE == requestCode) {
            // The end date cannot be earlier than the start date currently held by the view model.
            newFragment.setMinDate(mEditRodsViewModel.getStartDate());
        }
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    /**
     * Initialize the time picker views with the required information.
     */
    private void startTimePicker(int requestCode) {
        TimePickerFragment newFragment = new TimePickerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("PickerId", requestCode);
        newFragment.setArguments(bundle);
        // Any request code other than START_CODE opens on the end time.
        ITimeType time = START_CODE == requestCode ? mEditRodsViewModel.getStartTime() : mEditRodsViewModel.getEndTime();

        newFragment.setTime(time.getHour(), time.getMinute());
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }

    /**
     * Initialization steps are:
     * <ul>
     *     <li>Retrieve the required log</li>
     *     <li>Instantiate the view model</li>
     *     <li>Load the page data</li>
     *     <li>Initialize the page layout</li>
     * </ul>
     *
     * @param savedInstanceState - Saved information, if any.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_rods_view);

        // -1 means the extra is absent. The three indexes are checked in this order and the first
        // one present picks the source of the log.
        int rodsIndex = getIntent().getIntExtra("rodsIndex", -1);
        int unindentifiedIndex = getIntent().getIntExtra("unidentifiedIndex", -1);
        int pendingIndex = getIntent().getIntExtra("pendingIndex", -1);

        if (-1 != rodsIndex) {
            IRodsViewModel viewModel = IRodsViewModel.create();

            // On recreation the selected date is taken from the launching intent and the period
            // events are reloaded before the lookup, so rodsIndex resolves against that date's
            // list.
            if (null != savedInstanceState) {
                viewModel.setSelectedDate((Date) getIntent().getSerializableExtra(SELECTED_DATE));
                viewModel.getSelectedPeriodEvents();
            }

            mRods = viewModel.getRodsByIndex(rodsIndex);
        } else if (-1 != unindentifiedIndex) {
            mRods = IUnidentifiedRodsViewModel.create().getUnindentifiedRodsByIndex(unindentifiedIndex);
        } else if (-1 != pendingIndex) {
            IPendingLogs logs = IPendingLogs.create();

            // On recreation the pending logs are reloaded before the lookup, so pendingIndex
            // resolves against a filled list.
            if (null != savedInstanceState) {
                logs.getPendingLogs();
            }

            mRods = logs.getPendingLogByIndex(pendingIndex);
        }

        mEditRodsViewModel = IEditRodsViewModel.create(mRods);

        mBinding.toolbar.mToolbar.setTitle( R.string.STR_DETAILS);
        setSupportActionBar(mBinding.toolbar.mToolbar);

        // The admin unidentified view has no up button; it offers Cancel in the menu instead.
        if (!mEditRodsViewModel.isAdminUnidentifiedView()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Restored times and dates are applied to the view model after it is created, overriding
        // the values it took from the log.
        if (null != savedInstanceState) {
            TimeRange timeRange = (TimeRange) savedInstanceState.getSerializable(SAVE_TIME);
            mEditRodsViewModel.setStartTime(timeRange.getStart());
            mEditRodsViewModel.setEndTime(timeRange.getEnd());
            DateRange dateRange = (DateRange) savedInstanceState.getSerializable(SAVE_DATE);
            mEditRodsViewModel.setStartDate(dateRange.getStart());
            mEditRodsViewModel.setEndDate(dateRange.getEnd());
        }
        // Data is filled before listeners are attached, so the setText calls on location and
        // annotation do not yet reach the view model setters. setupLayout runs last because its
        // visibility checks read the log fields.
        fillPageData();
        setListeners();
        setupLayout();
        // Entry restrictions are applied after the initial text is set.
        Util.setEntryRestrictions(EntryType.ANNOTATION, mBinding.mAnnotation);
        Util.setEntryRestrictions(EntryType.LOCATION, mBinding.mLocation);
    }

    /**
     * Inflate the menu and set the visibility of the "save" and "cancel" buttons.
     *
     * @param menu - The menu
     * @return - Always true.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_rods_menu, menu);
        // Save is hidden for pending logs and for a driver viewing an unidentified log; those use
        // the approval bar. Cancel appears only in the admin unidentified view.
        menu.findItem(R.id.action_save).setVisible(showSave());
        menu.findItem(R.id.action_cancel).setVisible(mEditRodsViewModel.isAdminUnidentifiedView());

        return true;
    }

    /**
     * Used by the date picker to notify the page of the new selected date. A new IDateType is
     * filled with the selected date information and send to the view model.
     * The date displayed on the page is the date received back from the view model.
     *
     * @param requestCode - The request code submitted by this activity.
     * @param date - The new date selected by the user.
     */
    @Override
    public void onDateSet(int requestCode, Calendar date) {
        // Calendar.MONTH counts from zero while IDateType takes a month from 1 to 12, so March (2)
        // is sent as 3. Day and year are narrowed to byte and short.
        IDateType newDate = new IDateType((byte)(date.get(Calendar.MONTH) + 1), (byte)date.get(Calendar.DAY_OF_MONTH), (short)date.get(Calendar.YEAR));

        if (START_CODE == requestCode) {
            mEditRodsViewModel.setStartDate(newDate);
            // The text shown is read back from the view model, not formatted from the picker.
            mBinding.mStartDate.setText(mEditRodsViewModel.getStartDateString());
        } else if (END_CODE == requestCode) {
            mEditRodsViewModel.setEndDate(newDate);
            mBinding.mEndDate.setText(mEditRodsViewModel.getEndDateString());
        }
    }

    /**
     * Respond to user action.
     *
     * @param item - The selected menu item.
     * @return - True to consume the event, false to pass it on.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_save:
                // validateData reports problems through the observer callbacks. When it fails the
                // page stays open with the new hints.
                clearErrors();
                if (mEditRodsViewModel.validateData()) {
                    String resultCode = mEditRodsViewModel.saveEdit();
                    finishWithMessage(resultCode);
                }
                return true;
            case R.id.action_cancel:
                finish();
                return true;
        }
        return false;
    }

    /**
     * Remove this activity as business layer observer.
     */
    @Override
    public void onPause() {
        super.onPause();
        // The observer is attached only while the page is resumed, so callbacks made while it is
        // paused do not touch the views.
        mEditRodsViewModel.removeObserver();
    }

    /**
     * Add this activity as business layer observer.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The observer is attached again on every resume, after each matching removal in onPause.
        mEditRodsViewModel.setObserver(mObserver);
    }

    /**
     * Keep track of time and date fields to be restored on layout change.
     *
     * @param savedInstanceState - The instance to save the data to.
     */
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Times and dates come from the view model, so edits that are not yet saved survive
        // recreation and are restored in onCreate.
        TimeRange saveTime = new TimeRange();

        saveTime.setStart(mEditRodsViewModel.getStartTime());
        saveTime.setEnd(mEditRodsViewModel.getEndTime());
        savedInstanceState.putSerializable(SAVE_TIME, saveTime);
        DateRange saveDate = new DateRange();
        saveDate.setStart(mEditRodsViewModel.getStartDate());
        saveDate.setEnd(mEditRodsViewModel.getEndDate());
        savedInstanceState.putSerializable(SAVE_DATE, saveDate);
        // The super call comes after this page's ranges are stored in the bundle.
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Used by the time picker to notify the page of the new selected time. A new ITimeType is
     * filled with the selected time information and send to the view model.
     * The time displayed on the page is the time received back from the view model.
     *
     * @param requestCode - The request code submitted by this activity.
     * @param hour - The selected start/end hour.
     * @param minute - The selected start/end minute.
     */
    @Override
    public void onTimeChanged(int requestCode, int hour, int minute) {
        // The picker gives only hour and minute, so seconds are always 0.
        ITimeType newTime = new ITimeType((short) hour, (byte) minute, (byte) 0);

        if (START_CODE == requestCode) {
            mEditRodsViewModel.setStartTime(newTime);
            // The text shown is read back from the view model, not formatted from the picker.
            mBinding.mStartTime.setText(mEditRodsViewModel.getStartTimeString());
        } else if (END_CODE == requestCode) {
            mEditRodsViewModel.setEndTime(newTime);
            mBinding.mEndTime.setText(mEditRodsViewModel.getEndTimeString());
        }
    }

    /**
     * True only for an unidentified log seen outside the admin view.
     */
    private boolean isDriverViewingUnidentified(){
        return mRods.isUnidentified() && !mEditRodsViewModel.isAdminUnidentifiedView();
    }

    /**
     * Save appears only for an editable log or the admin unidentified view.
     */
    private boolean showSave() {
        return !mRods.isPendingLog() && !isDriverViewingUnidentified();
    }
}
