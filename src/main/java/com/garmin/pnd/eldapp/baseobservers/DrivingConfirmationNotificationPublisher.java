/*
 * Turns a scheduled broadcast into a driving confirmation, shown either as a system notification
 * or as a popup activity.
 */
package com.garmin.pnd.eldapp.baseobservers;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.garmin.pnd.eldapp.ELDApplication;
import com.garmin.pnd.eldapp.PndDataService;
import com.garmin.pnd.eldapp.inmotionlockout.DrivingConfirmationPopupActivity;

public class DrivingConfirmationNotificationPublisher extends BroadcastReceiver {
    public static final String NOTIFICATION_ID = "notification-id";
    public static final String NOTIFICATION = "notification";
    public static final String NOTIFICATION_TAG = "notification-tag";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Posts the intent's prebuilt notification only when the app is in the background and
        // either the platform is Q or newer or the data service has not started; otherwise it
        // opens the popup activity.
        if(!(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && PndDataService.hasStarted()) && !ELDApplication.getInstance().isAppInForeground()) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = intent.getParcelableExtra(NOTIFICATION);
            // A missing id extra defaults to 0.
            byte id = intent.getByteExtra(NOTIFICATION_ID, (byte) 0);
            String tag = intent.getStringExtra(NOTIFICATION_TAG);
            notificationManager.notify(tag, id, notification);
        } else {
            Intent popupIntent = new Intent(ELDApplication.getInstance().getApplicationContext(), DrivingConfirmationPopupActivity.class);
            // This flag is required when an activity is started from the application context
            // rather than from an activity.
            popupIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ELDApplication.getInstance().startActivity(popupIntent);
        }
    }
}
