/*
 * Handles vehicle-confirmation requests from the adapter object. Register subscribes this observer
 * and caches the context and notification manager, and Unregister removes it and clears them. A
 * request carries a vehicle sequence id with a recommended VIN and power unit. On the main looper
 * it opens the vehicle popup in the foreground. Otherwise it posts a notification whose tap
 * forwards the same three values to NotificationHub, and it also sends a text through the data
 * service if that service has started.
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
import com.garmin.pnd.eldapp.NotificationUtils;
import com.garmin.pnd.eldapp.PndDataService;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.eld.IAdapter;
import com.garmin.pnd.eldapp.eld.IVehicleObserver;
import com.garmin.pnd.eldapp.vehicle.VehicleInfoPopupActivity;

public class VehicleInfoObserver extends IVehicleObserver implements IGlobalObserver {

    private static String       ACTION              = "VEHICLE_INFO";
    private IAdapter            mAdapter;
    private Context             mContext;
    private NotificationManager mNotificationManager;

    private void pushNotification(long vehicleSequenceId, String recommendedVIN, String recommendedPowerUnit) {

        NotificationCompat.Builder mBuilder =
                new  NotificationCompat.Builder(mContext, NotificationUtils.USER_INPUT_REQD_CHANNEL_ID)
                        .setSmallIcon(R.drawable.elog_ntfctn_icon)
                        .setContentTitle(ELDApplication.getInstance().getString(R.string.STR_ELOG))
                        .setContentText(ELDApplication.getInstance().getString(R.string.STR_CONFIRM_VEHICLE))
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setDefaults(Notification.DEFAULT_VIBRATE)
                        .setAutoCancel(true);

        Intent intent = new Intent(mContext, NotificationHub.class);
        intent.setAction(ACTION);
        // These extra keys match the ones given to the popup activity, so both paths deliver the
        // same values under the same names.
        intent.putExtra("VEHICLE_SEQUENCE_ID", vehicleSequenceId);
        intent.putExtra("RECOMMENDED_VIN", recommendedVIN);
        intent.putExtra("RECOMMENDED_POWERUNIT", recommendedPowerUnit);
        intent.putExtra("NotificationTrigger", "VehicleConfirmation");
        // Request code 0 and UPDATE_CURRENT mean a newer request overwrites the extras of the
        // existing PendingIntent, so a tap carries the latest vehicle values.
        PendingIntent pendingNotificationHubIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setContentIntent(pendingNotificationHubIntent);

        // The fixed tag and id 0 keep a single confirmation entry: a new request replaces the old
        // one, and dismissVehicleConfirmation cancels it with the same pair.
        mNotificationManager.notify("VehicleConfirmation", 0, mBuilder.build());
    }

    public void Register() {
        mNotificationManager = (NotificationManager) ELDApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        mContext = ELDApplication.getInstance().getApplicationContext();

        mAdapter = IAdapter.create();
        mAdapter.registerVehicleObserver(this);
    }

    public void Unregister() {
        mAdapter.unregisterVehicleObserver(this);
        mAdapter = null;
        mContext = null;
        mNotificationManager = null;
    }

    @Override
    public void onNewVehicle() {
    }

    @Override
    public void confirmVehicle(long aVehicleSequenceId, String aVin, String aPowerUnit) {

        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                // The foreground check happens inside the posted runnable, at the time it runs.
                if (ELDApplication.getInstance().isAppInForeground()) {
                    Intent intent = new Intent(mContext, VehicleInfoPopupActivity.class);
                    intent.putExtra("VEHICLE_SEQUENCE_ID", aVehicleSequenceId);
                    intent.putExtra("RECOMMENDED_VIN", aVin);
                    intent.putExtra("RECOMMENDED_POWERUNIT", aPowerUnit);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ELDApplication.getInstance().startActivity(intent);
                } else {
                    pushNotification(aVehicleSequenceId, aVin, aPowerUnit);
                    if (PndDataService.hasStarted()) {
                        PndDataService.getInstance().sendNotification(ELDApplication.getInstance().getString(R.string.STR_CONFIRM_VEHICLE));
                    }
                }
            }
        };
        mainHandler.post(myRunnable);
    }

    @Override
    public void dismissVehicleConfirmation() {
        // Runs on the calling thread, unlike confirmVehicle, and only removes a background
        // notification; a popup that is already open is not closed here.
        mNotificationManager.cancel("VehicleConfirmation", 0);
    }
}
