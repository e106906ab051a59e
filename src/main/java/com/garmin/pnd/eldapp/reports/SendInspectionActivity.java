/*
 * Lets the driver set a date range and an annotation for a report, then pick a transport. Each
 * transport button snapshots the working config into a ReportConfig and starts the matching
 * sub-screen for a result. An OK result is passed to the caller unchanged and this screen closes.
 * The working config comes from saved state on recreation, or from the view model's default for
 * the current time on first start.
 */
package com.garmin.pnd.eldapp.reports;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.DatePickerFragment;
import com.garmin.pnd.eldapp.InspectionHelpActivity;
import com.garmin.pnd.eldapp.LockOutBaseActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.Util;
import com.garmin.pnd.eldapp.databinding.ActivitySendInspectionBinding;
import com.garmin.pnd.eldapp.eld.EntryType;

import java.util.Calendar;
import java.util.Date;

public class SendInspectionActivity extends LockOutBaseActivity implements View.OnClickListener,
                                                                           DatePickerFragment.OnDateSet,
                                                                           TextWatcher {

    private ActivitySendInspectionBinding mBinding;

    private static final int START_DATE_CODE = 1;
    private static final int END_DATE_CODE = 2;
    private static final int SEND_REQUEST_CODE = 3;

    /**
     * Every edit on this screen writes straight into this object; snapshots are taken only when a
     * sub-screen starts or when state is saved.
     */
    private MutableReportConfig mMutableConfig = new MutableReportConfig();

    /**
     * Key for both the extra sent to sub-screens and the saved-state entry.
     */
    protected static final String REPORT_CONFIG = "reportConfig";

    private IReportsViewModel mReportsViewModel;

    /**
     * Adds one button per ISendMethod.getAll() entry. Each button's tag holds its SendType, which
     * onClick(View) uses to tell these buttons apart from the fixed views.
     */
    private void createTransferOptions()
    {
        final LinearLayout list = mBinding.mDataTransferSection;
        final Context context = list.getContext();

        for (ISendMethod method : ISendMethod.getAll()) {
            final Button button = new Button(context);
            button.setText(method.title());
            button.setTag(method.type());
            //noinspection WrongConstant
            button.setGravity(GravityCompat.START | Gravity.CENTER_VERTICAL);
            button.setAllCaps(false);
            button.setOnClickListener(this);
            list.addView(button);
        }
    }

    /**
     * The transport is recorded before launching, so the snapshot sent to the sub-screen carries
     * it. WEB_SERVICE and EMAIL share one sub-screen. Any other type is recorded but opens
     * nothing.
     */
    private void onClick(SendType type)
    {
        mMutableConfig.transport = type;

        switch (type)
        {
            case WEB_SERVICE:
            case EMAIL:
                launchSubMenu(SendInspectionTelematicActivity.class);
                break;

            case USB:
                launchSubMenu(SendInspectionUsbActivity.class);
                break;

            case BT_PAN:
                launchSubMenu(SendInspectionBluetoothActivity.class);
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        final Object tag = v.getTag();
        if (tag instanceof SendType) {
            onClick((SendType)tag);
        } else if (mBinding.mStart == v) {
            startPicker(START_DATE_CODE);
        } else if (mBinding.mEnd == v) {
            startPicker(END_DATE_CODE);
        } else if (mBinding.mInspectionHelp == v) {
            startActivity(new Intent(getApplicationContext(), InspectionHelpActivity.class));
        }
    }

    /**
     * Passes the config as it stands at launch, in a new ReportConfig.
     */
    private void launchSubMenu(Class<?> menuClass)
    {
        final Intent intentImportMenu = new Intent(getApplicationContext(), menuClass);
        intentImportMenu.putExtra(REPORT_CONFIG, mMutableConfig.immutable());
        startActivityForResult(intentImportMenu, SEND_REQUEST_CODE);
    }

    /**
     * A transport screen that sent the report hands its "ResultMsg" back; it is passed on to the
     * inspection page and this screen closes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((SEND_REQUEST_CODE == requestCode) && (RESULT_OK == resultCode)) {
            setResult(RESULT_OK, data);
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The picker id goes in as "PickerId", and onDateSet compares its id with the same codes. The
     * start picker is capped at the current end date and the end picker is floored at the current
     * start date. With a start on day 1 and an end on day 10, the start can move only up to day 10
     * and the end only back to day 1.
     */
    private void startPicker(int pickerType)
    {
        final DatePickerFragment fragment = new DatePickerFragment();
        final Bundle arguments = new Bundle();
        arguments.putInt("PickerId", pickerType);
        fragment.setArguments(arguments);

        final Date date = (START_DATE_CODE == pickerType) ? mMutableConfig.startDate : mMutableConfig.endDate;
        fragment.setSelectedDate(date);

        if (START_DATE_CODE == pickerType) {
            fragment.setMaxDate(mMutableConfig.endDate);
        } else if (END_DATE_CODE == pickerType) {
            fragment.setMinDate(mMutableConfig.startDate);
        }

        fragment.show(getSupportFragmentManager(), "datePicker");
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The config must be filled before the date fields below are set from it.
        if (savedInstanceState != null) {
            mMutableConfig.update((ReportConfig) savedInstanceState.getParcelable(REPORT_CONFIG));
        } else {
            mMutableConfig.update(IReportsViewModel.getDefaultConfig(Calendar.getInstance().getTime()));
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_send_inspection);
        mBinding.toolbar.mToolbar.setTitle(R.string.STR_SEND_REPORT);
        mBinding.mFileOptionsSection.setVisibility(View.GONE);
        mBinding.mVehicleList.setVisibility(View.GONE);
        setSupportActionBar(mBinding.toolbar.mToolbar);
        Util.setEntryRestrictions(EntryType.ANNOTATION, mBinding.mAnnotation);
        mReportsViewModel = IReportsViewModel.getInstance();

        createTransferOptions();

        mBinding.mStart.setText(mReportsViewModel.getDateString(mMutableConfig.startDate));
        mBinding.mEnd.setText(mReportsViewModel.getDateString( mMutableConfig.endDate));

        mBinding.mStart.setOnClickListener(this);
        mBinding.mEnd.setOnClickListener(this);
        mBinding.mInspectionHelp.setOnClickListener(this);

        mBinding.mAnnotation.addTextChangedListener(this);
    }

    /**
     * Stores the picked date and shows it in the matching field; any other id is ignored.
     */
    @Override
    public void onDateSet(int DialogId, Calendar calendar) {
        final Date date = calendar.getTime();

        final String displayString = mReportsViewModel.getDateString( date);

        if(START_DATE_CODE == DialogId) {
            mMutableConfig.startDate = date;
            mBinding.mStart.setText(displayString);
        } else if (END_DATE_CODE == DialogId) {
            mMutableConfig.endDate = date;
            mBinding.mEnd.setText(displayString);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.send_report_action_menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Cancel closes without setting a result, so the caller gets RESULT_CANCELED, which
        // InspectionFragment passes to its superclass.
        if (item.getItemId() == R.id.action_cancel) {
            finishAndClear();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        // onCreate reads this snapshot back after recreation.
        state.putParcelable(REPORT_CONFIG,  mMutableConfig.immutable());
    }

    private void finishAndClear() {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keeps the annotation in step with the text field after every change.
        mMutableConfig.annotation = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
