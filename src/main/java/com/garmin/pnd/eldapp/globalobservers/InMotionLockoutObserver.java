/*
 * Reacts to motion-lockout events by showing or dismissing a lockout screen. Register stores the
 * context and notification manager and attaches this observer to the shared motion listener, and
 * Unregister detaches it and clears the fields. Push requests run on the main looper. In the
 * foreground they broadcast an in-process signal and start the driver or no-driver lockout
 * activity; in the background they post a notification instead. Pop requests broadcast a dismiss
 * signal and cancel the notification with the same tag and id.
 */
package com.garmin.pnd.eldapp.globalobservers;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garmin.pnd.eldapp.ELDApplication;
import com.garmin.pnd.eldapp.NotificationHub;
import com.garmin.pnd.eldapp.PndDataService;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.eld.IMotionListener;
import com.garmin.pnd.eldapp.eld.IMotionObserver;
import com.garmin.pnd.eldapp.inmotionlockout.InMotionLoggedInActivity;
import com.garmin.pnd.eldapp.inmotionlockout.InMotionNoDriverActivity;

public class InMotionLockoutObserver extends IMotionObserver implements IGlobalObserver {

    /**
     * Action on the hub intent. With request code 0 and UPDATE_CURRENT, each new notification
     * refreshes the single PendingIntent for this action, so tapping an older notification carries
     * the latest driver flag.
     */
    private static String         MOTION_ACTION = "ELD_IN_MOTION_ACTION";
    private Context               mContext;
    private IMotionListener       mMotionListener;
    private NotificationManager   mNotificationManager;

    private void pushInMotionNotification(boolean aIsDriver, byte aNotificationId) {
        // A logged-in driver gets the show-info channel at low priority; with no driver, the
        // need-input channel at high priority is used.
        String channelId = aIsDriver ? "com.garmin.pnd.eldapp.ntfctns.show_info"
                : "com.garmin.pnd.eldapp.ntfctns.need_input";
        int priority = aIsDriver ? NotificationCompat.PRIORITY_LOW : NotificationCompat.PRIORITY_HIGH;

         NotificationCompat.Builder mBuilder =
                new  NotificationCompat.Builder(mContext, channelId)
                        .setSmallIcon(R.drawable.elog_ntfctn_icon)
                        .setContentTitle(ELDApplication.getInstance().getString(R.string.STR_ELOG))
                        .setContentText(mMotionListener.getNotificationMessage())
                        .setPriority(priority)
                        .setDefaults(Notification.DEFAULT_VIBRATE)
                        .setAutoCancel(true);

        Intent intent = new Intent(mContext, NotificationHub.class);
        intent.setAction(MOTION_ACTION);
        intent.putExtra("NotificationTrigger", "InMotionNotification");
        // boolExtra carries the driver flag through the tap into NotificationHub.
        intent.putExtra("boolExtra", aIsDriver);

        PendingIntent pendingNotificationHubIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setContentIntent(pendingNotificationHubIntent);

        // The tag and byte id identify this entry, so popInMotionPage must receive the same id to
        // remove it.
        mNotificationManager.notify("InMotionNotification", aNotificationId, mBuilder.build());

        // Only the no-driver case is also forwarded through the data service, and only once that
        // service has started.
        if (PndDataService.hasStarted()&& !aIsDriver) {
                PndDataService.getInstance().sendNotification(mMotionListener.getNotificationMessage());
        }
    }

    private void startInMotionActivity(boolean aIsDriver) {
        // The broadcast is sent before the activity starts; both run on the main looper, as posted
        // by pushInMotionPage.
        Intent intent = new Intent("inMotionLocalBroadcast");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

        Intent activityIntent = new Intent(mContext, aIsDriver ? InMotionLoggedInActivity.class : InMotionNoDriverActivity.class);
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ELDApplication.getInstance().startActivity(activityIntent);
    }

    public void Register() {
        mContext             = ELDApplication.getInstance().getApplicationContext();
        mNotificationManager = (NotificationManager) ELDApplication.getInstance().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        mMotionListener = IMotionListener.getInstance();
        mMotionListener.setObserver(this);
    }

    public void Unregister() {
        mMotionListener.removeObserver();
        mMotionListener = null;
        mNotificationManager = null;
        mContext = null;
    }

    @Override
    public void popInMotionPage(byte notificationId) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Dismiss the inMotion interlock application screen
                Intent intent = new Intent("inMotionLocalBroadcastDismiss") ;
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

                // Dismiss the notification
                mNotificationManager.cancel("InMotionNotification",notificationId);
            }
        } ;
        mainHandler.post(runnable);
    }

    @Override
    public void pushInMotionPage(boolean aIsDriver, byte aNotificationId) {
        Handler mainHandler = new Handler(Looper.getMainLooper());

        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                // Foreground state is read when the posted runnable runs, not when the event
                // arrived.
                if (ELDApplication.getInstance().isAppInForeground()) {
                    startInMotionActivity(aIsDriver);
                } else {
                    pushInMotionNotification(aIsDriver, aNotificationId);
                }
            }
        };
        mainHandler.post(myRunnable);

    }
}
