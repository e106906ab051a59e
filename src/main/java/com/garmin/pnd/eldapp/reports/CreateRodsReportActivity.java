/*
 * Lets the user pick a report date range and then either save the report to files or export it
 * through a chooser intent. The dates live in the IReportsViewModel instance: the pickers read
 * them, onDateSet writes them, and onSaveInstanceState and onCreate carry them across recreation
 * in a DateRange. Save and export each run on a one-off background thread and then post back to
 * the main looper, which hides the spinner and ends the activity. mPressed blocks a second save or
 * export while one is running. The save and export buttons follow the adapter's connection state
 * through an observer that is registered in onResume and removed in onPause.
 */
package com.garmin.pnd.eldapp.reports;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.DatePickerFragment;
import com.garmin.pnd.eldapp.DateRange;
import com.garmin.pnd.eldapp.FileExporter;
import com.garmin.pnd.eldapp.LockOutBaseActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.baseobservers.ConnectionObserver;
import com.garmin.pnd.eldapp.databinding.ActivityCreateRodsReportBinding;
import com.garmin.pnd.eldapp.eld.IAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Activity for Create Rod's Report screen.
 */
public class CreateRodsReportActivity extends LockOutBaseActivity implements View.OnClickListener, DatePickerFragment.OnDateSet
{

    /**
     * Bundle key under which onSaveInstanceState stores the DateRange that onCreate reads back.
     */
    private static final String SAVE_DATE = "saveDate";
    /**
     * START_DATE_CODE and END_DATE_CODE go to the picker as its "PickerId" argument and return in
     * onDateSet, which uses them to choose which date to update.
     */
    private static final int START_DATE_CODE = 2;
    private static final int END_DATE_CODE = 3;
    /**
     * Identifies the chooser started by pushExportList, so onActivityResult can tell its result
     * apart from others.
     */
    private static final int EMAIL_REQUEST_CODE = 1;
    /**
     * Extra key for the outcome message that finishAndNotify puts in the result Intent.
     */
    public static final String EXPORT_RESULT_MSG = "ResultMsg";

    private IReportsViewModel mReportsViewModel;
    private ActivityCreateRodsReportBinding mBinding;
    /**
     * Set to true when a save or export starts and cleared on the main thread when it ends;
     * onClick ignores save and export presses while it is true, but date picker presses are still
     * accepted.
     */
    private boolean mPressed = false;
    IAdapter mAdapter;

    /**
     * Enables the save and export buttons only while the adapter reports a connection; onResume
     * calls it, and so does each observer callback.
     */
    final void checkEnabled()
    {
        final boolean connected = mAdapter.isConnected();

        mBinding.mSaveReport.setEnabled(connected);
        mBinding.mExportReport.setEnabled(connected);
    }

    /**
     * Each callback posts its work to the main looper, so checkEnabled touches the views on the UI
     * thread whatever thread the adapter calls from.
     */
    private final ConnectionObserver mConnectionObserver = new ConnectionObserver()
    {
        @Override
        public void onConnect()
        {
            //Pass this along to the main message queue
            (new Handler(Looper.getMainLooper())).post(() -> onConnectCheck());
        }

        @Override
        public void onDisconnect()
        {
            //Pass this along to the main message queue
            (new Handler(Looper.getMainLooper())).post(() -> onDisconnectCheck());
        }

        private void onConnectCheck()
        {
            checkEnabled();
        }

        private void onDisconnectCheck()
        {
            checkEnabled();
        }
    };

    /**
     * If no chooser intent can be built, the activity ends with the failure message. Otherwise the
     * chooser starts, and onActivityResult ends the activity when it returns.
     */
    private void pushExportList(final ArrayList<String> emailList)
    {
        Intent list = FileExporter.createChooserIntent(emailList);
        if (null != list)
        {
            startActivityForResult(Intent.createChooser(list,getString(R.string.STR_EXPORT_REPORT)), EMAIL_REQUEST_CODE);
        }
        else
        {
            finishAndNotify(getString(R.string.STR_EXPORT_FAILED));
        }
    }

    private void finishAndNotify(String msg)
    {
        Intent data = new Intent();
        data.putExtra(EXPORT_RESULT_MSG, msg);
        // RESULT_OK is used for both success and failure, so the caller can tell them apart only
        // by the message under EXPORT_RESULT_MSG.
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private void runExportWork(boolean addInvestigator, Handler handler)
    {
        // Runs on the background thread. Earlier report files are cleared before the new ones are
        // written, and each path that the save calls return is collected. With the additional box
        // checked, the list holds two paths, CSV then HTML.
        FileExporter.clearReportFiles();
        final ArrayList<String> exportPath = new ArrayList<>();
        exportPath.add(mReportsViewModel.saveCsvReport(false));
        if (addInvestigator)
        {
            exportPath.add(mReportsViewModel.saveHtmlReport(false));
        }

        //Move to the main thread
        handler.post(() -> showExportList(exportPath));
    }

    private void showExportList(ArrayList<String> exportPath)
    {
        mBinding.mSpinner.setVisibility(View.GONE);
        pushExportList(exportPath);
        // Reset only after the chooser has been launched or the activity has been finished, so a
        // press during the hand-off is still ignored.
        mPressed = false;
    }

    private void saveReport()
    {
        mPressed = true;
        mBinding.mSpinner.setVisibility(View.VISIBLE);

        // The checkbox is read on the main thread before the work is handed off, because the
        // worker receives the value and not the view.
        final boolean addInvestigator = mBinding.mAdditional.isChecked();
        // A fresh single-thread executor is used for each press; shutdown right after execute lets
        // the queued task finish and then lets the thread end.
        ExecutorService exec = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        exec.execute(() -> runSaveWork(addInvestigator, handler));
        exec.shutdown();
    }

    private void runSaveWork(boolean addInvestigator, Handler handler)
    {
        // Saving passes true to the save calls, whereas export passes false; the return paths are
        // ignored here.
        mReportsViewModel.saveCsvReport(true);
        if (addInvestigator)
        {
            mReportsViewModel.saveHtmlReport(true);
        }

        //Move to the main thread
        handler.post(() -> saveFinished());
    }

    private void saveFinished()
    {
        mBinding.mSpinner.setVisibility(View.GONE);
        mPressed = false;
        // Reached only through the posted runnable, so the view changes and finish happen on the
        // main thread.
        finishAndNotify(getString(R.string.STR_RODS_REPORT_SAVED));
    }

    private void exportReport()
    {
        mPressed = true;
        mBinding.mSpinner.setVisibility(View.VISIBLE);
        final boolean addInvestigator = mBinding.mAdditional.isChecked();
        ExecutorService exec = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        exec.execute(() -> runExportWork(addInvestigator, handler));
        exec.shutdown();
    }

    /**
     * The start picker is capped at the current end date and the end picker is floored at the
     * current start date, so the picker offers no range that ends before it starts.
     */
    private void startPicker(int id)
    {
        DatePickerFragment newFragment = new DatePickerFragment();
        final Bundle args = new Bundle();
        args.putInt("PickerId", id);
        newFragment.setArguments(args);

        //Set initial dates
        Date selection;
        if (START_DATE_CODE == id)
        {
            selection = mReportsViewModel.getStartDate();
        }
        else
        {
            selection = mReportsViewModel.getEndDate();
        }
        newFragment.setSelectedDate(selection);

        if (START_DATE_CODE == id)
        {
            newFragment.setMaxDate(mReportsViewModel.getEndDate());
        }
        else if (END_DATE_CODE == id)
        {
            newFragment.setMinDate(mReportsViewModel.getStartDate());
        }

        // The picker reports back through onDateSet with the id given in its arguments.
        newFragment.show(getSupportFragmentManager(),"datePicker");
    }

    /**
     * Method invoked when the user clicks a button
     *
     * @param view The view that was clicked
     */
    @Override
    public void onClick(View view)
    {
        // Views are compared by identity, and a click on any other view does nothing.
        if (mBinding.mExportReport == view)
        {
            if (!mPressed)
            {
                exportReport();
            }
        }
        else if (mBinding.mSaveReport == view)
        {
            if (!mPressed)
            {
                saveReport();
            }
        }
        else if (mBinding.mStart == view)
        {
            startPicker(START_DATE_CODE);
        }
        else if (mBinding.mEnd == view)
        {
            startPicker(END_DATE_CODE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_rods_report);

        mReportsViewModel = IReportsViewModel.getInstance();
        mAdapter = IAdapter.create();

        mBinding.toolbar.mToolbar.setTitle(R.string.STR_CREATE_RODS_REPORT);
        setSupportActionBar(mBinding.toolbar.mToolbar);

        //Set date range
        Date dateStart;
        Date dateEnd;
        // On recreation, the range saved by onSaveInstanceState is restored; otherwise start and
        // end are both the current moment, giving a one-day range.
        if (null != savedInstanceState)
        {
            DateRange range = (DateRange)savedInstanceState.getSerializable(SAVE_DATE);
            dateStart = range.getDateStart();
            dateEnd = range.getDateEnd();
        }
        else
        {
            dateStart = Calendar.getInstance().getTime();
            dateEnd = dateStart;
        }

        // Writing both dates back replaces any range the view model kept from earlier use, so the
        // fields and the model agree.
        mReportsViewModel.setStartDate(dateStart);
        mReportsViewModel.setEndDate(dateEnd);

        //Set dates in edit boxes
        mBinding.mStart.setText(mReportsViewModel.getDateString(dateStart));
        mBinding.mEnd.setText(mReportsViewModel.getDateString(dateEnd));

        mBinding.mExportReport.setOnClickListener(this);
        mBinding.mSaveReport.setOnClickListener(this);
        mBinding.mStart.setOnClickListener(this);
        mBinding.mEnd.setOnClickListener(this);
    }

    @Override
    public void onDateSet(int pickerId, Calendar calendar)
    {
        final Date newDate = calendar.getTime();
        final String dateStr = mReportsViewModel.getDateString(newDate);
        // An unknown picker id changes nothing.
        if (START_DATE_CODE == pickerId)
        {
            mReportsViewModel.setStartDate(newDate);
            mBinding.mStart.setText(dateStr);
        }
        else if (END_DATE_CODE == pickerId)
        {
            mReportsViewModel.setEndDate(newDate);
            mBinding.mEnd.setText(dateStr);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedState)
    {
        //Save current date range settings.
        DateRange range = new DateRange();
        // The range is read from the view model, not from the text fields, because the model holds
        // the Date values.
        range.setStart(mReportsViewModel.getStartDate());
        range.setEnd(mReportsViewModel.getEndDate());
        savedState.putSerializable(SAVE_DATE, range);

        super.onSaveInstanceState(savedState);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.send_report_action_menu, menu);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Whatever the chooser returns, the activity ends without setting a result through
        // finishAndNotify.
        if (EMAIL_REQUEST_CODE == requestCode)
        {
            finish();
        }
        else
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        final int id = item.getItemId();
        if (id == R.id.action_cancel)
        {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Pairs with the registration in onResume, so no updates reach the views while the
        // activity is paused.
        mAdapter.unregisterObserver(mConnectionObserver);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        mAdapter.registerObserver(mConnectionObserver);
        // Called after registering, to pick up any connection change that happened while the
        // activity was paused.
        checkEnabled();
    }
}
