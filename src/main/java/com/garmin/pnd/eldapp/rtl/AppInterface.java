/*
 * Turns a run-time trap's error and register values into readable text. reportCrash sends that
 * text to Crashlytics as an exception. reportCrashOnMainThread shows it on a popup screen, with
 * the trap number in the title.
 */
package com.garmin.pnd.eldapp.rtl;

import android.content.Intent;

import com.crashlytics.android.Crashlytics;
import com.garmin.pnd.eldapp.ELDApplication;
import com.garmin.pnd.eldapp.PopupActivity;

import java.util.List;
import java.util.Locale;

public class AppInterface extends IAppInterface
{
    private String generateMessage( RtErrorType error, RtRegistersType registers )
    {
        final StringBuilder builder = new StringBuilder();

        builder.append(error.getErrmsg() + "\n");

        final List<Long> r = registers.getR();
        for( int idx = 0; idx < r.size(); ++idx )
        {
            // Each register becomes one line of sixteen hex digits: index 2 holding 255 gives "R2:
            // 0x00000000000000FF". Locale.US keeps the digits ASCII.
            builder.append(String.format(Locale.US, "R%d: 0x%016X%n", idx, r.get(idx)));
        }

        builder.append(String.format(Locale.US, "CPSR: 0x%016X%n", registers.getCpsr()));
        return builder.toString();
    }

    void reportCrashOnMainThread( RtErrorType error, RtRegistersType registers )
    {
        final Intent intent = new Intent(ELDApplication.getInstance().getApplicationContext(), PopupActivity.class);
        intent.putExtra("title", String.format( "RTL Trap 0x%08X", error.getErrnum() ) );
        intent.putExtra("description", generateMessage(error, registers));
        // The activity is started from the application instead of an activity, and Android allows
        // that only with FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ELDApplication.getInstance().startActivity(intent);
    }

    @Override
    public void reportCrash( RtErrorType error, RtRegistersType registers )
    {
        // Log the exception to Crashlytics
        Crashlytics.logException( new Exception( generateMessage( error, registers ) ) );
    }
}
