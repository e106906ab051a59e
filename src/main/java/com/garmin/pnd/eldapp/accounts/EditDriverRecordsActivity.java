/*
 * Shows one driver's duty-status records for a chosen day and lets the user change the day, add a
 * record, open a record, send a report or edit the driver's profile. The driver id comes from the
 * starting intent and is handed to a rods view model, which supplies the records for the selected
 * date. Picking a date goes through DatePickerFragment into onDateSet, which sets the view model's
 * date. When the view model calls rodsChanged, the date label is updated and populateRods rebuilds
 * the list. Both observers are attached in onResume and detached in onPause, and the selected date
 * is saved in the instance state so it survives recreation.
 */
package com.garmin.pnd.eldapp.accounts;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.DatePickerFragment;
import com.garmin.pnd.eldapp.LockOutBaseActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.Util;
import com.garmin.pnd.eldapp.baseobservers.ReportsObserver;
import com.garmin.pnd.eldapp.databinding.ActivityEditDriverRecordsBinding;
import com.garmin.pnd.eldapp.databinding.ImageSubtextButtonBinding;
import com.garmin.pnd.eldapp.hos.IRods;
import com.garmin.pnd.eldapp.hos.IRodsObserver;
import com.garmin.pnd.eldapp.hos.IRodsViewModel;
import com.garmin.pnd.eldapp.logs.AddRecordActivity;
import com.garmin.pnd.eldapp.logs.ViewRodsActivity;
import com.garmin.pnd.eldapp.reports.AdminSendReportActivity;
import com.garmin.pnd.eldapp.reports.IReportsViewModel;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class EditDriverRecordsActivity extends LockOutBaseActivity implements View.OnClickListener, DatePickerFragment.OnDateSet
{
    /**
     * Intent extra key for the driver id; if the extra is missing, onCreate reads -1.
     */
    public static final String USER_ID = "userId";
    /**
     * Bundle key under which the selected Date is saved in onSaveInstanceState and read back in
     * onCreate.
     */
    private static final String SAVE_DATE = "saveDate";
    /**
     * Marks the report screen's result so that onActivityResult can tell it apart from other
     * results.
     */
    private static final int REPORT_REQUEST_CODE = 123;
    private int mUserId;
    private IRodsViewModel mRodsViewModel;
    private ActivityEditDriverRecordsBinding mBinding;
    private IReportsViewModel mReportsViewModel;
    /**
     * Called by the rods view model when its records change; it refreshes the date label and then
     * the list, so both always show the same day.
     */
    IRodsObserver mRodsObserver = new IRodsObserver()
    {
        @Override
        public void rodsChanged()
        {
            mBinding.mDatePicker.setText(mRodsViewModel.getSelectedDateAbbreviated());
            populateRods();
        }
    };
    /**
     * Shows a report send status in a long snackbar; it is called directly from onActivityResult
     * or by the reports view model while registered.
     */
    private ReportsObserver mReportsObserver = new ReportsObserver()
    {
        @Override
        public void displaySendStatus(String status)
        {
            Snackbar snackBar = Snackbar.make(mBinding.mCoordinator, status, Snackbar.LENGTH_LONG);
            snackBar.show();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_driver_records);

        Intent myIntent = getIntent();
        mUserId = myIntent.getIntExtra(USER_ID, -1);
        mReportsViewModel = IReportsViewModel.getInstance();

        mBinding.mDatePicker.setOnClickListener(this);
        mRodsViewModel = IRodsViewModel.create();
        mRodsViewModel.setDriver(mUserId);
        // On recreation the saved date is restored before the label is set, so the label and list
        // show the day chosen before recreation rather than the new view model's starting date.
        if (savedInstanceState != null)
        {
            mRodsViewModel.setSelectedDate((Date) savedInstanceState.getSerializable(SAVE_DATE));
        }
        mBinding.mDatePicker.setText(mRodsViewModel.getSelectedDateAbbreviated());
        mRodsViewModel.setRodsObserver(mRodsObserver);
        mBinding.mAddRecord.setOnClickListener(this);

        ILoginViewModel loginViewModel = ILoginViewModel.create();
        mBinding.toolbar.mToolbar.setTitle(loginViewModel.getAccountName(mUserId));
        setSupportActionBar(mBinding.toolbar.mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.admin_driver_review_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handled items return true; anything else returns false so other handlers can take it.
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_create_report:
            {
                Intent intent = new Intent(this, AdminSendReportActivity.class);
                // Same key as USER_ID, which the driver-based screens read.
                intent.putExtra("userId", mUserId);
                startActivityForResult(intent, REPORT_REQUEST_CODE);
                break;
            }
            case R.id.action_edit_profile:
            {

                Intent intent = new Intent(getApplicationContext(), EditDriverActivity.class);
                intent.putExtra("userId", mUserId);
                startActivity(intent);
                break;
            }
            default:
                return false;
        }
        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if ((REPORT_REQUEST_CODE == requestCode) && (RESULT_OK == resultCode))
        {
            // A non-empty "ResultMsg" is shown at once and no observer is registered; a missing or
            // empty message (for example "") registers the observer so the status can arrive later
            // through displaySendStatus.
            boolean setObserver = true;
            if (data != null)
            {
                String resultMessage = data.getStringExtra("ResultMsg");
                if ((resultMessage != null) && (!resultMessage.isEmpty()))
                {
                    mReportsObserver.displaySendStatus(resultMessage);
                    setObserver = false;
                }
            }
            if (setObserver)
            {
                mReportsViewModel.registerObserver(mReportsObserver);
            }
        }
        else
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Rebuilds the list from getSelectedPeriodEvents, with one inflated button per record; a row's
     * position in the list equals its index in that list.
     */
    private void populateRods()
    {
        // Clear the list before repopulating it
        mBinding.mRodsList.removeAllViews();

        ArrayList<IRods> rodsList = mRodsViewModel.getSelectedPeriodEvents();

        for (int i = 0; i < rodsList.size(); i++)
        {
            // The content view is passed only to supply layout params; attachToRoot is false, so
            // the row is placed in the list by addView below.
            ViewDataBinding buttonItem = DataBindingUtil.inflate(getLayoutInflater(), R.layout.image_subtext_button, (ViewGroup) findViewById(android.R.id.content), false);

            ImageSubtextButtonBinding buttonBinding = (ImageSubtextButtonBinding) buttonItem;
            IRods record = rodsList.get(i);
            buttonBinding.mMainText.setText(record.getDutyStatus());
            buttonBinding.mIcon.setImageResource(Util.getImageResID(record.getImageHandle()));
            buttonBinding.mPrimarySubtext.setText(record.getStartEndTimeString());
            buttonBinding.mSecondarySubtext.setText(record.getTotalTimeString());
            buttonBinding.mSecondarySubtext.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not a
            // violation is shown.
            buttonBinding.mRightIconArea.setVisibility(record.hasViolation() ? View.VISIBLE : View.INVISIBLE);
            buttonBinding.mRightIconArea.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
            buttonBinding.mRightIcon.setImageResource(R.drawable.img_icon_drvr_alert);
            // The index is stored on the view and read back in onClick, so each row's listener
            // reports its own position instead of the loop variable.
            buttonBinding.mButtonArea.setTag(i);
            buttonBinding.mButtonArea.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {

                    // Passes the row's index within getSelectedPeriodEvents and the view model's
                    // selected date, so ViewRodsActivity gets both the record position and the
                    // period it belongs to.
                    int myIndex = (int) v.getTag();
                    Intent vrodsIntent = new Intent(getApplicationContext(), ViewRodsActivity.class);
                    vrodsIntent.putExtra("rodsIndex", myIndex);
                    vrodsIntent.putExtra("selectedDate", mRodsViewModel.getSelectedDate());
                    startActivity(vrodsIntent);
                }
            });
            mBinding.mRodsList.addView(buttonBinding.getRoot(), i);
        }
    }

    @Override
    public void onPause()
    {
        // Both observers are detached while paused, so no callback updates the UI or shows a
        // snackbar in the background.
        mReportsViewModel.unregisterObserver(mReportsObserver);
        mRodsViewModel.setRodsObserver(null);
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        mRodsViewModel.setRodsObserver(mRodsObserver);
        mReportsViewModel.registerObserver(mReportsObserver);
        // Changes made while paused produced no callback here, so the list is rebuilt on every
        // resume.
        populateRods();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState)
    {
        // Save the selected date
        savedInstanceState.putSerializable(SAVE_DATE, mRodsViewModel.getSelectedDate());

        // Always call the superclass so it can save the view hierarchy state
        super.onSaveInstanceState(savedInstanceState);
    }


    @Override
    public void onClick(View view)
    {
        int viewId = view.getId();
        // The date picker and the add-record button share this listener and are told apart by view
        // id.
        if (viewId == R.id.mDatePicker)
        {
            DatePickerFragment datePickerFragment = new DatePickerFragment();
            // The picked date comes back through onDateSet, which this activity implements.
            datePickerFragment.show(getSupportFragmentManager(), "datePicker");
        }
        else if (viewId == R.id.mAddRecord)
        {
            Intent addRodsIntent = new Intent(this, AddRecordActivity.class);
            startActivity(addRodsIntent);
        }
    }


    /**
     * Only the calendar's time is used; the year argument is ignored. The label and list are not
     * touched here and change only when the view model calls rodsChanged.
     */
    @Override
    public void onDateSet(int year, Calendar calendar)
    {
        mRodsViewModel.setSelectedDate(calendar.getTime());
    }
}
