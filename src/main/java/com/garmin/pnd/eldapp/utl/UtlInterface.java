package com.garmin.pnd.eldapp.utl;

import android.content.Intent;

import com.crashlytics.android.Crashlytics;
import com.garmin.pnd.eldapp.ELDApplication;
import com.garmin.pnd.eldapp.PopupActivity;
import com.garmin.pnd.eldapp.ratings.UserRatingPromptManager;

import java.util.Locale;

/**
 * Java implementation of IUtlInterface that reports failed assertions to Crashlytics.
 */

public class UtlInterface extends IUtlInterface
{

    //-------------------------------------------------------------------------
    // Public Methods
    //-------------------------------------------------------------------------

    /**
     * File name, line number, permanent ID and assert description are reported to Crashlytics.
     *
     * @param codeCppFile  Description of the failed assertion.
     * @param filename     Name of the file in which the assertion failed.
     * @param line   Line number on which the assertion failed.
     * @param code   Permanent assertion code.
     * @param stringToDump any other value that should be reported.
     */
    @Override
    public void reportAssert(String codeCppFile, String filename, int line,
                             int code, String stringToDump)
    {
        // Every failed assertion counts as a negative event for the rating prompt before it is
        // reported.
        UserRatingPromptManager.getInstance().notifyNegativeEvent();

        // The exception is created here so that its stack trace exists. Its top frame is then
        // replaced by the native file and line, so the report points at where the assertion failed
        // and not at this method.
        Throwable failAssert = new Exception(codeCppFile);
        StackTraceElement[] stackTraceElements = failAssert.getStackTrace();
        // Index 0 always exists, because the trace was captured from this call. Class and method
        // names are left empty because only the file and line are known.
        stackTraceElements[0] = new StackTraceElement("","", filename, line);
        failAssert.setStackTrace(stackTraceElements);

        //Log the assertion to crashlitics
        Crashlytics.log(String.format(Locale.ENGLISH, "Message: %s", stringToDump)
                + String.format(Locale.ENGLISH, " Code: %d", code));
        // The message and code are logged just before this, so they sit next to this non-fatal
        // exception in the report.
        Crashlytics.logException(failAssert);
    }


    //-------------------------------------------------------------------------
    // Private Methods
    //-------------------------------------------------------------------------

    private void reportCrashOnMainThread(String description)
    {
        Intent crashIntent = new Intent(ELDApplication.getInstance().getApplicationContext(), PopupActivity.class);
        crashIntent.putExtra("title", "Failed Assert");
        crashIntent.putExtra("description", description);
        crashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ELDApplication.getInstance().startActivity(crashIntent);
    }
}
