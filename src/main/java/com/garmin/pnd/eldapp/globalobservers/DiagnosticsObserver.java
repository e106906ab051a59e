/*
 * Relays diagnostic events from the diagnostics view model to the driver. Register stores the
 * application context and subscribes this object, and Unregister reverses that; both callbacks
 * read the stored context, so they rely on running between the two. A new diagnostic opens a popup
 * when the app is in front; otherwise it posts a system notification and also forwards its name
 * through the data service if that service has started. A data-transfer warning opens the backup
 * reminder popup on the main thread.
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

import com.garmin.pnd.eldapp.ELDApplication;
import com.garmin.pnd.eldapp.NotificationHub;
import com.garmin.pnd.eldapp.PndDataService;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.backuprestore.BackUpReminderPopUpActivity;
import com.garmin.pnd.eldapp.diagnostics.DiagnosticDescription;
import com.garmin.pnd.eldapp.diagnostics.DiagnosticsPopupActivity;
import com.garmin.pnd.eldapp.diagnostics.IDiagnosticsChangesObserverViewModel;
import com.garmin.pnd.eldapp.diagnostics.IDiagnosticsViewModel;

public class DiagnosticsObserver extends IDiagnosticsChangesObserverViewModel implements IGlobalObserver {

    /**
     * Action set on the hub intent; the action is part of the intent's identity, which keeps this
     * PendingIntent apart from those the other observers build with the same request code 0.
     */
    private static String ACTION = "DIAGNOSTIC_ACTION";

    private Context                 mContext;
    private IDiagnosticsViewModel   mDiagnosticsViewModel;

    public void Register() {
        mContext = ELDApplication.getInstance().getApplicationContext();
        mDiagnosticsViewModel = IDiagnosticsViewModel.create();
        mDiagnosticsViewModel.registerChangesObserver(this);
    }

    public void Unregister() {
        mDiagnosticsViewModel.unregisterChangesObserver(this);
        mContext = null;
    }

    @Override
    public void notifyDataTransferWarning() {
        // Posted to the main looper so the activity start runs on the UI thread, whatever thread
        // delivered the warning.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(mContext, BackUpReminderPopUpActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ELDApplication.getInstance().startActivity(intent);
            }
        };
        mainHandler.post(myRunnable);
    }

    @Override
    public void notifyNewDiagnostic(DiagnosticDescription aDiagnosticDescription, long aDiagnosticid) {

        // In the foreground only the popup is shown; nothing goes to the status bar or the data
        // service.
        if (ELDApplication.getInstance().isAppInForeground()) {
            pushPopUp();
        } else {
            pushNotification(aDiagnosticDescription, aDiagnosticid);

            if (PndDataService.hasStarted()) {
                PndDataService.getInstance().sendNotification(aDiagnosticDescription.getName());
            }
        }
    }

    public void pushNotification(DiagnosticDescription aDiagnosticDescription, long aDiagnosticid) {
        final String CHANNEL_ID = "com.garmin.pnd.eldapp.ntfctns.need_input";
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.drawable.elog_ntfctn_icon)
                .setContentTitle(ELDApplication.getInstance().getString(R.string.STR_ELOG))
                .setContentText(aDiagnosticDescription.getName())
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setAutoCancel(true);

        Intent intent = new Intent(mContext, NotificationHub.class);
        intent.setAction(ACTION);
        intent.putExtra("NotificationTrigger", "DiagNotification");
        PendingIntent pendingNotificationHubIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setContentIntent(pendingNotificationHubIntent);

        NotificationManager mNotificationManager = (NotificationManager)
                ELDApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);

        // The tag and id together identify the entry, so each diagnostic id gets its own
        // notification and a repeat of the same id replaces it; the long is narrowed to int,
        // keeping only its low 32 bits.
        mNotificationManager.notify("DiagNotification", (int)aDiagnosticid, mBuilder.build());
    }

    public void pushPopUp() {
        Intent intent = new Intent(mContext, DiagnosticsPopupActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ELDApplication.getInstance().startActivity(intent);
    }
}
