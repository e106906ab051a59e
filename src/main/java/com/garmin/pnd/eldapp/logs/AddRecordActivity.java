/*
 * Screen for adding a duty-status record. The user picks a duty status, types a location and an
 * annotation, and picks start and end times, and each change goes straight into an
 * IEditRodsViewModel. Save clears old field errors, asks the view model to validate, and saves and
 * closes only on success. The view model reports problems through mObserver, which is attached in
 * onResume and detached in onPause. Start and end times survive recreation in a saved TimeRange.
 */
package com.garmin.pnd.eldapp.logs;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.garmin.pnd.eldapp.accounts.ILoginViewModel;
import com.garmin.pnd.eldapp.eld.EntryType;
import com.garmin.pnd.eldapp.hos.IEditRodsObserver;
import com.garmin.pnd.eldapp.hos.IEditRodsViewModel;
import com.garmin.pnd.eldapp.hos.ITimeType;
import com.garmin.pnd.eldapp.LockOutBaseActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.TimePickerFragment;
import com.garmin.pnd.eldapp.TimeRange;
import com.garmin.pnd.eldapp.Util;
import com.garmin.pnd.eldapp.databinding.ActivityAddRecordViewBinding;

public class AddRecordActivity extends LockOutBaseActivity implements TimePickerFragment.onTimeChanged {

    /**
     * Request codes given to the time picker and received back in onTimeChanged, to tell which
     * time field changed.
     */
    private static final int START_CODE = 1;
    private static final int END_CODE = 2;
    /**
     * Bundle key under which the start and end times are saved across recreation.
     */
    private static final String SAVE_TIME = "saveTime";

    private ActivityAddRecordViewBinding mBinding;

    private IEditRodsViewModel mEditRodsViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_record_view);

        // The view model must exist before the saved times below are restored into it.
        mEditRodsViewModel = IEditRodsViewModel.create(null);

        //Set the title of the toolbar
        mBinding.toolbar.mToolbar.setTitle(R.string.STR_ADD_RECORD);
        this.setSupportActionBar(mBinding.toolbar.mToolbar);

        // Saved times go into the view model before fillPageData, so the time fields show the
        // restored values rather than those of the fresh view model.
        if (savedInstanceState != null) {
            TimeRange savedTimeRange = (TimeRange)savedInstanceState.getSerializable(SAVE_TIME);
            mEditRodsViewModel.setStartTime(savedTimeRange.getStart());
            mEditRodsViewModel.setEndTime(savedTimeRange.getEnd());
        }

        setListeners();

        fillPageData();

        Util.setEntryRestrictions(EntryType.ANNOTATION, mBinding.mAnnotation);
        Util.setEntryRestrictions(EntryType.LOCATION, mBinding.mLocation);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.add_driver_action_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        boolean returnVal = true;

        switch (item.getItemId()) {
            case R.id.action_save:

                // Errors from an earlier failed save are removed first, so any error shown
                // afterward comes from this validation through the observer.
                clearErrors();

                // The screen closes only when validation passes; otherwise it stays open with the
                // reported errors.
                if (mEditRodsViewModel.validateData()) {

                    mEditRodsViewModel.saveEdit();

                    finish();
                }

                break;

            // Cancel closes the screen without saving anything.
            case R.id.action_cancel:
                finish();
                break;

            default:
                // Returning false lets other handlers process menu items this screen does not own.
                returnVal = false;
                break;
        }

        return returnVal;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The observer is attached only while the screen is resumed, so callbacks never touch the
        // views of a paused screen.
        mEditRodsViewModel.removeObserver();
    }

    @Override
    public void onResume() {
        super.onResume();
        mEditRodsViewModel.setObserver(mObserver);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Both times are packed into one serializable TimeRange and read back in onCreate.
        TimeRange saveTimeRange = new TimeRange();
        saveTimeRange.setStart(mEditRodsViewModel.getStartTime());
        saveTimeRange.setEnd(mEditRodsViewModel.getEndTime());
        outState.putSerializable(SAVE_TIME, saveTimeRange);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onTimeChanged(int theChange, int hour, int minute) {
        // The picked time is stored with seconds set to zero. For example, 14 and 30 give
        // 14:30:00.
        ITimeType theTime = new ITimeType((short)hour, (byte)minute, (byte)0);

        // The request code picks the field to update; any other code is ignored.
        if (START_CODE == theChange) {
            mEditRodsViewModel.setStartTime(theTime);
            mBinding.mStartTime.setText(mEditRodsViewModel.getStartTimeString());
        } else if (END_CODE == theChange) {
            mEditRodsViewModel.setEndTime(theTime);
            mBinding.mEndTime.setText(mEditRodsViewModel.getEndTimeString());
        }
    }

    private void clearErrors() {
        mBinding.mLocationLayout.setError(null);
        mBinding.mLocationLayout.setErrorEnabled(false);
        mBinding.mAnnotationLayout.setError(null);
        mBinding.mAnnotationLayout.setErrorEnabled(false);
        mBinding.mStartTimeLayout.setError(null);
        mBinding.mStartTimeLayout.setErrorEnabled(false);
        mBinding.mEndTimeLayout.setError(null);
        mBinding.mEndTimeLayout.setErrorEnabled(false);
    }

    /**
     * Fills the fields from the view model and the logged-in driver. Location and annotation are
     * left empty.
     */
    private void fillPageData() {
        mBinding.mDriverName.setText(ILoginViewModel.create().getActiveUserName());
        mBinding.mDutyStatusList.setAdapter(Util.getStringArrayAdapter(this, mEditRodsViewModel.getStatusList()));
        // The spinner starts at the view model's current duty status index.
        mBinding.mDutyStatusList.setSelection(mEditRodsViewModel.getDutyStatusIndex());
        mBinding.mStartTime.setText(mEditRodsViewModel.getStartTimeString());
        mBinding.mEndTime.setText(mEditRodsViewModel.getEndTimeString());
    }

    private void setListeners() {
        mBinding.mDutyStatusList.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position is passed on unchanged as the status index, so the adapter
                // order must match getStatusList.
                mEditRodsViewModel.setDutyStatus(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mBinding.mLocation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke pushes the whole current text, so the view model always holds the
                // latest value.
                mEditRodsViewModel.setLocation(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.mAnnotation.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // As with location, the full annotation text is sent on every change.
                mEditRodsViewModel.setAnnotation(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.mStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTimePicker(START_CODE);
            }
        });

        mBinding.mEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTimePicker(END_CODE);
            }
        });

    }

    private void startTimePicker(int theCode) {

        TimePickerFragment timePicker = new TimePickerFragment();
        Bundle theBundle = new Bundle();
        theBundle.putInt("PickerId", theCode);
        timePicker.setArguments(theBundle);

        ITimeType theTime;

        if (START_CODE == theCode) {
            theTime = mEditRodsViewModel.getStartTime();
        } else {
            theTime = mEditRodsViewModel.getEndTime();
        }
        // The picker opens at the field's current value rather than the clock time.
        timePicker.setTime(theTime.getHour(), theTime.getMinute());

        timePicker.show(getSupportFragmentManager(), "timePicker");
    }

    private IEditRodsObserver mObserver = new IEditRodsObserver() {

        @Override
        public void reportInvalidTime() {

            // A single invalid-time report marks both the start and end fields with the same
            // message.
            mBinding.mStartTimeLayout.setError(getString(R.string.STR_INVALID_TIME));
            mBinding.mStartTimeLayout.setErrorEnabled(true);

            mBinding.mEndTimeLayout.setError(getString(R.string.STR_INVALID_TIME));
            mBinding.mEndTimeLayout.setErrorEnabled(true);
        }

        @Override
        public void reportMultipleDrivers(final String theMessage)
        {
            // The dialog is posted to the UI thread, so it still works if this callback arrives on
            // another thread.
            AddRecordActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(AddRecordActivity.this, R.style.AppTheme_PopupTheme);
                    builder.setMessage(theMessage);
                    // A null listener means OK only closes the dialog.
                    builder.setPositiveButton(R.string.STR_OK, null);
                    builder.show();
                }
            });
        }

        @Override
        public void reportLocationMissing(String theMessage) {
            mBinding.mLocationLayout.setError(theMessage);
            mBinding.mLocationLayout.setErrorEnabled(true);
        }

        @Override
        public void enableSave(boolean theState)
        {

        }

        @Override
        public void reportAnnotationMissing(String theMessage) {

            // The annotation error is shown only when its field is visible.
            if (mBinding.mAnnotationLayout.getVisibility() == View.VISIBLE) {
                mBinding.mAnnotationLayout.setError(theMessage);
                mBinding.mAnnotationLayout.setErrorEnabled(true);
            }
        }
    };
}
