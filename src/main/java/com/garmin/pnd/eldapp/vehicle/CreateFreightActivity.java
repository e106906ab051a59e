/*
 * Collects a descriptor and a start and end date for a new shipment or trailer entry. The request
 * code, from the launching intent or saved state, picks the view model that supplies titles, date
 * labels and recording, and sets the entry restrictions on the descriptor field. Tapping a date
 * opens DatePickerFragment with START_DATE_CODE or END_DATE_CODE, and onDateSet uses that code to
 * update the matching date and label. Save stays disabled while the descriptor is blank; choosing
 * it records the entry and returns RESULT_OK. Both dates and the request code survive recreation
 * through onSaveInstanceState.
 */
package com.garmin.pnd.eldapp.vehicle;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.garmin.pnd.eldapp.DatePickerFragment;
import com.garmin.pnd.eldapp.DateRange;
import com.garmin.pnd.eldapp.eld.EntryType;
import com.garmin.pnd.eldapp.hos.IFreightViewModel;
import com.garmin.pnd.eldapp.hos.IFreightViewModelFactory;
import com.garmin.pnd.eldapp.LockOutBaseActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.Util;
import com.garmin.pnd.eldapp.databinding.ActivityCreateFreightBinding;

import java.util.Calendar;
import java.util.Date;

/**
 * Form that lets the account add shipment IDs and trailer IDs.
 */

public class CreateFreightActivity extends LockOutBaseActivity implements View.OnClickListener,
                                                                          DatePickerFragment.OnDateSet
{


    /**
     * The same key is used in the launching intent's extras and in the saved-state bundle.
     */
    public static final  String REQUEST_CODE_KEY       = "requestCode";
    /**
     * Callers must pass one of these two codes; any other value, including a missing extra read as
     * 0, leaves mFreightViewModel null.
     */
    public static final  int    SHIPMENT_REQUEST_CODE  = 1;
    public static final  int    TRAILER_REQUEST_CODE   = 2;
    private static final String SAVE_DATE              = "saveDate";
    /**
     * Sent to the picker as PickerId and handed back as onDateSet's requestCode, which tells the
     * two date fields apart.
     */
    private static final int    START_DATE_CODE        = 11;
    private static final int    END_DATE_CODE          = 12;
    private static final String TAG                    = CreateFreightActivity.class.getSimpleName();


    //-------------------------------------------------------------------------
    // Private Properties
    //-------------------------------------------------------------------------

    private ActivityCreateFreightBinding mBinding;
    private Date                         mEnd;
    private IFreightViewModel            mFreightViewModel;
    private int                          mRequestCode;
    /**
     * Null until onCreateOptionsMenu runs, which is why the text watcher checks it first.
     */
    private MenuItem                     mSave;
    private Date                         mStart;


    //-------------------------------------------------------------------------
    // Private Methods
    //-------------------------------------------------------------------------

    private void startPicker(int id)
    {
        // The picker calls back through onDateSet with the id given here; the two boolean flags
        // are read by DatePickerFragment.
        DatePickerFragment diag = new DatePickerFragment();
        Bundle             args = new Bundle();
        args.putInt("PickerId",id);
        args.putBoolean("MaxDateId", false);
        args.putBoolean("StartTodayId", true);
        diag.setArguments(args);

        diag.show(getSupportFragmentManager(),"datePicker");
    }


    //-------------------------------------------------------------------------
    // Public Methods
    //-------------------------------------------------------------------------

    @Override public void onClick(View v)
    {
        // Compares view references to tell which date field was tapped.
        if (mBinding.mStart == v)
        {
            startPicker(START_DATE_CODE);
        }
        else if (mBinding.mEnd == v)
        {
            startPicker(END_DATE_CODE);
        }
    }

    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_freight);
        setSupportActionBar(mBinding.toolbar.mToolbar);

        if (savedInstanceState != null)
        {
            // This should only be needed if user rotates before save
            DateRange aDate = (DateRange) savedInstanceState.getSerializable(SAVE_DATE);

            // Restores the dates the user picked before recreation instead of resetting them to
            // today.
            mStart = aDate.getDateStart();
            mEnd = aDate.getDateEnd();

            mRequestCode = savedInstanceState.getInt(REQUEST_CODE_KEY);
        }
        else
        {
            Bundle extras = getIntent().getExtras();
            if (extras != null)
            {
                // Bundle.getInt yields 0 when the key is absent.
                mRequestCode = extras.getInt(REQUEST_CODE_KEY);
            }

            mStart = Calendar.getInstance().getTime();
            // Both dates start as the same Date object; onDateSet replaces the reference rather
            // than changing the object, so sharing it is harmless.
            mEnd = mStart;
        }

        // shipments or trailers
        if (SHIPMENT_REQUEST_CODE == mRequestCode)
        {
            mFreightViewModel = IFreightViewModelFactory.createShipments();
        }
        else if (TRAILER_REQUEST_CODE == mRequestCode)
        {
            mFreightViewModel = IFreightViewModelFactory.createTrailers();
        }

        // Every line from here uses the view model, so an unknown request code fails at this
        // point.
        mBinding.toolbar.mToolbar.setTitle(mFreightViewModel.getAddFreightString());
        mBinding.mFreightTitle.setText(mFreightViewModel.getDescriptorPromptString());
        mBinding.mStart.setText(mFreightViewModel.getDateString(mStart));
        mBinding.mEnd.setText(mFreightViewModel.getDateString(mEnd));

        mBinding.mDescriptor.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                if (mSave != null)
                {
                    // Trimming keeps a whitespace-only descriptor from enabling save.
                    mSave.setEnabled(!s.toString().trim().isEmpty());
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });

        if (mRequestCode == SHIPMENT_REQUEST_CODE)
        {
            Util.setEntryRestrictions(EntryType.SHIPPING_DOC,mBinding.mDescriptor);
        }
        else if (mRequestCode == TRAILER_REQUEST_CODE)
        {
            Util.setEntryRestrictions(EntryType.TRAILER,mBinding.mDescriptor);
        }

        mBinding.mStart.setOnClickListener(this);
        mBinding.mEnd.setOnClickListener(this);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.add_driver_action_menu,menu);
        mSave = menu.findItem(R.id.action_save);

        // The menu is built after onCreate, possibly with restored text already in the field, so
        // the initial enabled state is computed here.
        mSave.setEnabled(!mBinding.mDescriptor.getText().toString().trim().isEmpty());
        return true;
    }

    @Override public void onDateSet(int requestCode, Calendar calendar)
    {
        Date   aDate       = calendar.getTime();
        String dateAsLabel = mFreightViewModel.getDateString(aDate);

        // A pick from the end field arrives with END_DATE_CODE and replaces only mEnd and its
        // label; any other code leaves both dates unchanged.
        if (START_DATE_CODE == requestCode)
        {
            mStart = aDate;
            mBinding.mStart.setText(dateAsLabel);
        }
        else if (END_DATE_CODE == requestCode)
        {
            mEnd = aDate;
            mBinding.mEnd.setText(dateAsLabel);
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean success = true;
        switch (item.getItemId())
        {
            case R.id.action_save:
                // The descriptor is passed untrimmed; trimming only decides whether save is
                // enabled.
                mFreightViewModel.recordFreight(mBinding.mDescriptor.getText().toString(),mStart,mEnd);
                Intent result = new Intent();
                // The result carries no data; the caller learns only that an entry was saved.
                setResult(RESULT_OK,result);
                finish();
                break;

            case R.id.action_cancel:
                finish();
                break;

            default:
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                success = super.onOptionsItemSelected(item);
        }

        return success;
    }

    @Override public void onSaveInstanceState(Bundle outState)
    {
        // Both dates go into one serializable DateRange, which onCreate reads back.
        DateRange aDate = new DateRange();
        aDate.setStart(mStart);
        aDate.setEnd(mEnd);
        outState.putSerializable(SAVE_DATE,aDate);

        outState.putInt(REQUEST_CODE_KEY,mRequestCode);

        super.onSaveInstanceState(outState);
    }
}
