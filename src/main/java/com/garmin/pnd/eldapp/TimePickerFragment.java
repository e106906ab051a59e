/*
 * Dialog fragment that shows a 12-hour time picker and reports the chosen time to its host
 * activity. The host must implement onTimeChanged, which onAttach checks by casting. setTime
 * supplies the starting hour and minute and has to be called before the dialog is created. The
 * PICKER_ID argument tags each result so one host can run several pickers.
 */
package com.garmin.pnd.eldapp;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TimePicker;

import androidx.annotation.NonNull;

public class TimePickerFragment extends EldDialogFragment
        implements  TimePickerDialog.OnTimeSetListener {

    public static final String PICKER_ID = "PickerId";
    protected int mPickerIdentifier = 0;

    public TimePickerFragment() {
    }

    private int mHour = 0;
    private int mMinute = 0;

    // Container Activity must implement this interface
    public interface onTimeChanged {
        void onTimeChanged(int pickerId, int hour, int minute);
    }

    onTimeChanged mCallback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            mCallback = (onTimeChanged) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnDateSet");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments the identifier keeps its current value, 0 by default.
        if (args != null) {
            mPickerIdentifier = args.getInt(PICKER_ID);
        }

        // The last argument false selects 12-hour display.
        return new TimePickerDialog(getActivity(), R.style.AppTheme_DialogTheme, this, mHour, mMinute, false);
    }

    public void setTime(int hour, int min) {
        mHour = hour;
        mMinute = min;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // The result is passed on with the identifier read in onCreateDialog.
        mCallback.onTimeChanged(mPickerIdentifier, hourOfDay, minute);
    }
}
