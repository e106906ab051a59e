/*
 * Decides whether the installed build is older than a minimum version published as text at a
 * remote address and, if so, asks the user to update. checkVersion() runs runUpdateCheckTask on a
 * background executor, which reads the minimum from the address in settings or the default one.
 * getVersion turns both version strings into comparable integers, and a lower installed number
 * calls pushUpdatePrompt, which posts runUpdateFollowUpTask to the main thread. That task opens
 * UpdatePopupActivity when the app is in the foreground, and otherwise posts a notification and
 * forwards a message through PndDataService. checkVersion(int) skips the network read, and the
 * notification tag and NOTIFICATION_ID are shared with UpdatePopupActivity, which cancels the
 * notification.
 */
package com.garmin.pnd.eldapp.updatechecker;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import androidx.core.app.NotificationCompat;
import androidx.preference.PreferenceManager;

import com.garmin.pnd.eldapp.BuildConfig;
import com.garmin.pnd.eldapp.ELDApplication;
import com.garmin.pnd.eldapp.PndDataService;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.Util;

import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateChecker
{
    public static final String MIN_APP_VERSION_URL = "https://static.cdn.example/eld/android_min_version.txt";
    public static final String PLAYSTORE_URL = "http://play.google.com/store/apps/details?id=";
    /**
     * Serves both as the notification id and as the PendingIntent request code;
     * UpdatePopupActivity cancels with the same tag "UpdateNotification" and this id.
     */
    public static final int NOTIFICATION_ID = 0;
    /**
     * Setting (default shared preferences) with another address to read the minimum from.
     */
    public static final String MIN_APP_VERSION_URL_SETTING = "min_app_version_url";


    //-------------------------------------------------------------------------
    // Public Methods
    //-------------------------------------------------------------------------

    public static void checkVersion()
    {
        // The network read cannot run on the main thread, so the check goes to AsyncTask's shared
        // background executor; the call returns at once and reports nothing back to the caller.
        AsyncTask.execute(UpdateChecker::runUpdateCheckTask);
    }

    /**
     * Compares the running version with the given minimum, in place of the published one.
     */
    public static void checkVersion(int minVersion)
    {
        // Runs on the caller's thread; pushUpdatePrompt still moves the prompt itself to the main
        // thread.
        if (getVersion(BuildConfig.VERSION_NAME) < minVersion)
        {
            pushUpdatePrompt();
        }
    }

    /**
     * The store page that updates this app.
     */
    public static Intent getExternalUpdateAppIntent(Context context)
    {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(PLAYSTORE_URL + context.getPackageName()));
    }

    // The check that checkVersion() runs off the main thread
    public static void runUpdateCheckTask()
    {
                try
                {
                    // The setting overrides the default address when present; a malformed value
                    // throws MalformedURLException, which the outer catch prints.
                    URL url = new URL(PreferenceManager.getDefaultSharedPreferences(ELDApplication.getInstance())
                            .getString(MIN_APP_VERSION_URL_SETTING, MIN_APP_VERSION_URL));
                    HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

                    try
                    {
                        // Any failure from here on, whether from the network, the body or a body
                        // getVersion cannot parse, skips the prompt: the finally block still
                        // disconnects and the outer catch only prints the stack trace.
                        String webAppString = Util.convertStreamToString(urlConnection.getInputStream());
                        int minVersion = getVersion(webAppString);

                        int applicationVersion = getVersion(BuildConfig.VERSION_NAME);
                        if (applicationVersion < minVersion)
                        {
                            pushUpdatePrompt();
                        }
                    }
                    finally
                    {
                        urlConnection.disconnect();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
    }


    //-------------------------------------------------------------------------
    // Private Methods
    //-------------------------------------------------------------------------

    private static int getVersion(String versionString)
    {
        int version = 0;

        // We split by any period or line break
        String[] split = versionString.split("[.\n]");
        // Only the first two parts count: "2.15" and "2.15.3\n" both give 2 * 100 + 15 = 215.
        // Input with no period or line break has no split[1] and throws, as does a non-numeric
        // part.
        int major = Integer.valueOf(split[0]);
        int minor = Integer.valueOf(split[1]);
        // Ordering holds only while the minor part stays under 100; for example 1.100 and 2.0 both
        // give 200.
        version = major * 100 + minor;

        return version;
    }

    private static void pushNotification()
    {
        Context context = ELDApplication.getInstance().getApplicationContext();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.garmin.pnd.eldapp.ntfctns.need_input")
                .setSmallIcon(R.drawable.elog_ntfctn_icon)
                .setContentTitle(context.getString(R.string.STR_UPDATE_REQUIRED))
                .setContentText(context.getString(R.string.STR_PRESS_TO_START))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true);

        // Without a store intent the notification is still posted, only with no content intent
        // attached.
        Intent playStoreIntent = Util.getPlayStoreIntent();
        if (playStoreIntent != null)
        {
            // FLAG_UPDATE_CURRENT makes repeated prompts reuse one PendingIntent carrying the
            // latest intent; FLAG_IMMUTABLE keeps the system from altering it.
            PendingIntent notificationIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, playStoreIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(notificationIntent);
        }

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify("UpdateNotification",NOTIFICATION_ID, builder.build());
    }

    private static void pushUpdatePrompt()
    {
        // Starting an activity and posting the notification happen on the main thread, since the
        // check itself runs on a background thread.
        new Handler(Looper.getMainLooper()).post(UpdateChecker::runUpdateFollowUpTask);
    }

    // The prompt that pushUpdatePrompt() posts to the main thread
    public static void runUpdateFollowUpTask()
    {
                if (ELDApplication.getInstance().isAppInForeground())
                {
                    Context context = ELDApplication.getInstance().getApplicationContext();
                    Intent promptIntent = new Intent(context, UpdatePopupActivity.class);
                    // NEW_TASK is required because the start comes from the application context
                    // rather than an activity; SINGLE_TOP keeps a repeat check from stacking a
                    // second popup when one is already on top.
                    promptIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(promptIntent);
                }
                else
                {
                    pushNotification();
                    // The service message goes out only once the service has started; otherwise
                    // the notification alone is the prompt.
                    if (PndDataService.hasStarted())
                    {
                        PndDataService.getInstance().sendNotification(ELDApplication.getInstance().getApplicationContext().getString(R.string.STR_UPDATE_REQUIRED));
                    }
                }
    }
}
