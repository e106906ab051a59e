/*
 * Carries out driving-confirmation requests on the Android side. Register stores the context and
 * notification manager and attaches this observer. The callbacks then schedule a delayed
 * notification through an alarm, cancel that alarm and notification, open the password screen, or
 * send a duty-status prompt as an in-process broadcast. The alarm's PendingIntent is kept in a
 * field so that a later cancel can match it. Unregister clears every field, so the callbacks rely
 * on running between Register and Unregister.
 */
package com.garmin.pnd.eldapp.globalobservers;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garmin.pnd.eldapp.ELDApplication;
import com.garmin.pnd.eldapp.NotificationHub;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.accounts.EnterPasswordActivity;
import com.garmin.pnd.eldapp.baseobservers.DrivingConfirmationNotificationPublisher;
import com.garmin.pnd.eldapp.eld.IDrivingConfirmation;
import com.garmin.pnd.eldapp.eld.IDrivingConfirmationObserver;

public class DrivingConfirmationObserver extends IDrivingConfirmationObserver implements IGlobalObserver {

    /**
     * Public action strings for the in-process broadcasts sent below; a receiver must register for
     * the same string to get them.
     */
    public static final String  PUSH_DUTY_STATUS_PROMPT ="PUSH_DUTY_STATUS_PROMPT";
    public static final String  PUSH_PASSWORD_PAGE      ="PUSH_PASSWORD_PAGE";

    private Context                     mContext;
    private IDrivingConfirmation        mDrivingConfirmation;
    private PendingIntent               mDrivingConfirmationIntent;
    private NotificationManager         mNotificationManager;

    /**
     * Builds the notification that the alarm delivers later; tapping it opens NotificationHub with
     * the driving trigger extra, and auto-cancel removes it once it is tapped.
     */
    private Notification getDrivingConfirmationNotification() {
        final String CHANNEL_ID = "com.garmin.pnd.eldapp.ntfctns.need_input";

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.drawable.elog_ntfctn_icon)
                .setContentTitle(ELDApplication.getInstance().getString(R.string.STR_ELOG))
                .setContentText(ELDApplication.getInstance().getString(R.string.STR_CONFIRM_DRIVING_STATUS))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setAutoCancel(true);

        Intent intent = new Intent(mContext, NotificationHub.class);
        intent.setAction("ELD_DRIVING_CONFIRMATION_ACTION");
        intent.putExtra("NotificationTrigger", "DrivingNotification");
        PendingIntent pendingNotificationHubIntent = PendingIntent.getActivity(mContext, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setContentIntent(pendingNotificationHubIntent);

        return mBuilder.build();
    }

    public void Register() {
        mContext             = ELDApplication.getInstance().getApplicationContext();
        mNotificationManager = (NotificationManager) ELDApplication.getInstance().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        mDrivingConfirmation = IDrivingConfirmation.create();
        mDrivingConfirmation.setObserver(this);
    }

    public void Unregister() {
        mDrivingConfirmation.removeObserver(this);
        mDrivingConfirmation = null;
        mDrivingConfirmationIntent = null;
        mNotificationManager = null;
        mContext = null;
    }

    @Override
    public void cancelDrivingConfirmation(byte notificationId) {
        // Runs on the main looper. The alarm is cancelled only if one has been scheduled since
        // Register, while the notification is cancelled either way in case the alarm has already
        // fired.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = () -> {
            if (mDrivingConfirmationIntent != null) {
                AlarmManager alarmManager = (AlarmManager)(mContext.getSystemService(Context.ALARM_SERVICE));
                alarmManager.cancel(mDrivingConfirmationIntent);
            }
            // Uses the same tag and id that scheduleDrivingConfirmationNotification puts into the
            // publisher's extras, with the byte id widened to int.
            mNotificationManager.cancel("DrivingNotification", notificationId);
        };
        mainHandler.post(myRunnable);
    }

    @Override
    public void displayConfirmPassword(int userId) {

        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = () -> {
            // Announces the password page in-process, then starts the password activity in a new
            // task with the user id and a flag that marks it as a driving-confirmation check.
            Intent pwIntent = new Intent(PUSH_PASSWORD_PAGE);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(pwIntent);

            Intent intent = new Intent(mContext, EnterPasswordActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("userId", userId);
            intent.putExtra("drivingConfirmation", true);
            ELDApplication.getInstance().startActivity(intent);
        };
        mainHandler.post(myRunnable);
    }

    @Override
    public void scheduleDrivingConfirmation(byte notificationId, int mStatusTimeInSecs) {

        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = () -> scheduleDrivingConfirmationNotification(notificationId, mStatusTimeInSecs);
        mainHandler.post(myRunnable);
    }

    public void  scheduleDrivingConfirmationNotification(byte notificationId, int mStatusTimeInSecs) {

        Intent notificationIntent = new Intent(mContext, DrivingConfirmationNotificationPublisher.class);
        notificationIntent.putExtra("notification-tag", "DrivingNotification");
        notificationIntent.putExtra("notification-id", notificationId);
        notificationIntent.putExtra("notification",
                getDrivingConfirmationNotification());
        // Request code 0 with UPDATE_CURRENT reuses one PendingIntent for this publisher and
        // refreshes its extras, and setting an alarm for an equal PendingIntent replaces the
        // earlier alarm, so only one confirmation alarm stays pending; ONE_SHOT lets it be used
        // once.
        mDrivingConfirmationIntent = PendingIntent.getBroadcast(mContext, 0, notificationIntent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Elapsed realtime keeps the delay unaffected by wall-clock changes. The 1000L makes the
        // product a long, so 90 seconds gives now + 90000 ms and large second counts cannot
        // overflow int.
        long futureInMillis = SystemClock.elapsedRealtime() + mStatusTimeInSecs*1000L;
        AlarmManager alarmManager = (AlarmManager)(mContext.getSystemService(Context.ALARM_SERVICE));
        // On Android 12 and later an exact alarm is used only when the app may schedule exact
        // alarms; otherwise control falls to the plain set call below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMillis, mDrivingConfirmationIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT <Build.VERSION_CODES.S) {
            alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMillis, mDrivingConfirmationIntent);
        } else {
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMillis, mDrivingConfirmationIntent);
        }
    }

    @Override
    public void pushDutyStatusPrompt() {
        // In-process broadcast only, so nothing reaches other apps or the status bar.
        Intent intent = new Intent(PUSH_DUTY_STATUS_PROMPT);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }
}
