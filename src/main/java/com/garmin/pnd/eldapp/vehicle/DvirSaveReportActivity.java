/*
 * Saves the current DVIR report to external storage, shows in a long toast whether that worked,
 * and finishes at once without showing a layout. DvirSignReportActivity offers it as an extra
 * entry in its share chooser.
 */
package com.garmin.pnd.eldapp.vehicle;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.garmin.pnd.eldapp.dvir.IDvirWizard;
import com.garmin.pnd.eldapp.ELDApplication;
import com.garmin.pnd.eldapp.LockOutBaseActivity;
import com.garmin.pnd.eldapp.R;

import me.drakeet.support.toast.ToastCompat;

public class DvirSaveReportActivity extends LockOutBaseActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        String text;
        if (IDvirWizard.getInstance().saveToExternal())
        {
            text = getString(R.string.STR_FILE_SAVED);
        }
        else
        {
            text = getString(R.string.STR_REPORT_FAILED_TO_SAVE);
        }

        // The application context lets the toast stay visible after this activity finishes.
        Context context = ELDApplication.getInstance().getApplicationContext();
        int duration = Toast.LENGTH_LONG;

        ToastCompat toast = ToastCompat.makeText(context, text, duration);
        toast.show();

        finish();
    }
}
