/*
 * Turns violation events into status-bar notifications. Register stores the application context
 * and creates the listener bound to this observer. Each event is handled on the main looper, where
 * it posts an expanded-text notification, acknowledges the event and sends an in-process
 * ViolationLocalBroadcast. Unregister drops the listener and context, and the null-context check
 * makes any event that runs afterwards do nothing.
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
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.Util;
import com.garmin.pnd.eldapp.hos.IViolationListener;
import com.garmin.pnd.eldapp.hos.IViolationNotification;
import com.garmin.pnd.eldapp.hos.IViolationObserver;

public class ViolationsObserver extends IViolationObserver implements IGlobalObserver  {

    private static String        ACTION = "ELD_VIOLATION_ACTION";
    private Context              mContext;
    private IViolationListener   mViolationListener;
    /**
     * A static counter shared by all instances and never reset, so it survives teardown and setup
     * and keeps handing out new ids.
     */
    private static int           mId;

    private void pushViolationNotification(String aViolationText) {

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(mContext, "com.garmin.pnd.eldapp.ntfctns.need_input")
                        .setSmallIcon(R.drawable.elog_ntfctn_icon)
                        .setContentTitle(ELDApplication.getInstance().getString(R.string.STR_HOS_VIOLATION))
                        .setContentText(aViolationText)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setAutoCancel(true);
        // The big-text style lets a long violation text show in full when the notification is
        // expanded; the collapsed view still uses the content text.
        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.setBigContentTitle(ELDApplication.getInstance().getString(R.string.STR_HOS_VIOLATION));
        bigText.setSummaryText(ELDApplication.getInstance().getString(R.string.STR_ELOG));
        bigText.bigText(aViolationText);
        mBuilder.setStyle(bigText);

        Intent intent = new Intent(mContext, NotificationHub.class);
        intent.setAction(ACTION);
        intent.putExtra(Util.TRIGGER_TYPE_NOTIFICATION, Util.NOTIFICATION_TYPE_VIOLATION);
        PendingIntent pendingNotificationHubIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setContentIntent(pendingNotificationHubIntent);

        NotificationManager mNotificationManager =
                (NotificationManager) ELDApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Each notification takes the next id under the same tag, so violations stack instead of
        // replacing one another; for example, the first two get ids 0 and 1.
        mNotificationManager.notify("ViolationNotification", mId++, mBuilder.build());
    }

    public void Register() {
        mContext = ELDApplication.getInstance().getApplicationContext();
        mViolationListener = IViolationListener.create(this);
    }

    public void Unregister() {
        mViolationListener = null;
        mContext = null;
    }

    @Override
    public void showNotification(IViolationNotification aNotification) {

        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Unregister may have run between posting and running; in that case the event is
                // dropped without being acknowledged.
                if (mContext == null) {
                    return;
                }
                pushViolationNotification(aNotification.getText());
                // The event is acknowledged only after its notification has been posted.
                aNotification.acknowledge() ;
                Intent intent = new Intent("ViolationLocalBroadcast");
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
            }
        };
        mainHandler.post(runnable);
    }
}
