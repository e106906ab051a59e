package com.garmin.pnd.eldapp;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.widget.DatePicker;

import com.garmin.pnd.eldapp.hos.IRodsViewModel;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker dialog. The host activity must implement OnDateSet, and the PICKER_ID, MAX_DATE_ID,
 * MIN_DATE_ID and START_TODAY_ID arguments configure it.
 */
public class DatePickerFragment extends EldDialogFragment implements DatePickerDialog.OnDateSetListener  {

    public static final String PICKER_ID = "PickerId";
    public static final String MAX_DATE_ID = "MaxDateId";
    public static final String MIN_DATE_ID = "MinDateId";
    public static final String START_TODAY_ID = "StartTodayId";


    protected int mPickerIdentifier = 0;

    private Date mSelectedDate;
    private Date mMinDate;
    private Date mMaxDate;

    OnDateSet mCallback;

    public interface OnDateSet {
        /**
         * Callback for when date is set
         * @param pickerId identifier of the picker
         * @param calendar the selected date
         */
        void onDateSet(int pickerId, Calendar calendar);
    }

    /**
     * Defaults come from the view model; the setters can replace them before the dialog is
     * created.
     */
    public DatePickerFragment() {

        //load the dates from the view model
        IRodsViewModel iRODS = IRodsViewModel.create();

        mSelectedDate = iRODS.getSelectedDate();

        mMinDate = iRODS.getOldestDate();
        mMaxDate = iRODS.getCurrentDriversDay();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Verify that the host activity implements the callback interface
        try {
            // Instantiate the OnDateSet so we can send events to the host
            mCallback = (OnDateSet) context;
        } catch (ClassCastException e) {
            // The context doesn't implement the interface, throw exception
            throw new ClassCastException(context.toString()
                    + " must implement OnDateSet");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int year, month, day;
        boolean maxDate = true;
        boolean minDate = true;
        boolean startToday = false;
        Bundle bundle = getArguments();
        if( null != bundle ) {
          // getInt returns 0 when no picker id is given.
          mPickerIdentifier = bundle.getInt( PICKER_ID );
          maxDate = bundle.getBoolean( MAX_DATE_ID, true );
          minDate = bundle.getBoolean( MIN_DATE_ID, true );
          startToday = bundle.getBoolean( START_TODAY_ID, false );
        }
        //Setting the calendar to selected date, if not, set calendar to today
        final Calendar calendar = Calendar.getInstance();
        // With START_TODAY the calendar keeps the current date and time.
        if ( startToday == false )
            calendar.setTime(mSelectedDate);

        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, as DatePickerDialog expects.
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog datePicker = new DatePickerDialog(getActivity(), R.style.AppTheme_DialogTheme, this, year, month, day);

       if (Build.VERSION.SDK_INT <= 19){
            //don't show the calendar view.
            datePicker.getDatePicker().setCalendarViewShown(false);
        }

        if( minDate ) {
            datePicker.getDatePicker().setMinDate(mMinDate.getTime());
        }

        if ( maxDate ) {
            // Moves the limit to 23:00 on that day so later times on that day stay within the
            // bound. This changes the Date object itself.
            mMaxDate.setHours(23);
            datePicker.getDatePicker().setMaxDate(mMaxDate.getTime());
        }

       return datePicker;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Calendar selectedCal = Calendar.getInstance();
        // The time of day is zeroed, including milliseconds.
        selectedCal.set(year, month, day, 0, 0, 0);
        selectedCal.set(Calendar.MILLISECOND, 0);
        //Pass the selected date back to the host
        mCallback.onDateSet(mPickerIdentifier, selectedCal);
    }

    public void setMaxDate(Date maxDate) {
        mMaxDate = maxDate;
    }

    public void setMinDate(Date mDate) {
        mMinDate = mDate;
    }

    public void setSelectedDate(Date mDate) {
        mSelectedDate = mDate;
    }
}
