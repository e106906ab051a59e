package com.garmin.pnd.eldapp;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garmin.pnd.eldapp.diagnostics.DiagnosticsActivity;
import com.garmin.pnd.eldapp.eld.IAdapter;
import com.garmin.pnd.eldapp.inmotionlockout.DrivingConfirmationPopupActivity;
import com.garmin.pnd.eldapp.inmotionlockout.InMotionLoggedInActivity;
import com.garmin.pnd.eldapp.inmotionlockout.InMotionNoDriverActivity;
import com.garmin.pnd.eldapp.updatechecker.UpdateChecker;
import com.garmin.pnd.eldapp.vehicle.VehicleInfoPopupActivity;

/**
 * The hub for all notification activities.
 * All notification actions will route to this intent and hub will redirect to the correct activity.
 */

public class NotificationHub extends AppCompatActivity
{
    /**
     * Trampoline activity: it starts at most one target activity and always finishes itself.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The backend is relaunched before routing so the target screens find it running.
        relaunchBackend();

        Intent intent = null;
        String trigger = getIntent().getStringExtra("NotificationTrigger");
        // As task root, the app has no other screens in this task, so it starts through
        // LaunchActivity and passes the trigger along. All triggers are routed there instead of
        // below.
        if (isTaskRoot())
        {
            intent = new Intent(this, LaunchActivity.class).setAction(Intent.ACTION_MAIN);
            if (trigger != null)
            {
                intent.putExtra("NotificationTrigger", trigger);
            }
        }
        else
        {
            if (trigger != null && trigger.equals("DiagNotification"))
            {
                intent = new Intent(this, DiagnosticsActivity.class);
            }
            else if (trigger != null && trigger.equals("DrivingNotification"))
            {
                intent = new Intent(this, DrivingConfirmationPopupActivity.class);
            }
            else if (trigger != null && trigger.equals("InMotionNotification"))
            {
                // Based on if this is a notification about a driver logged in, or driver logged out,
                // boolean extra value is passed which is false for below for a driver not logged in
                // and true for above driver logged in
                Intent incomingIntent = getIntent();
                // If the extra is missing, it defaults to false, which opens the no-driver screen.
                boolean startLoginOut = incomingIntent.getBooleanExtra("boolExtra", false);

                // Open InMotionLockout based on whether driver was logged in or not.
                Class<?> listenerClz = startLoginOut ? InMotionLoggedInActivity.class : InMotionNoDriverActivity.class;
                intent = new Intent(getApplicationContext(), listenerClz);
            }
            else if (trigger != null && trigger.equals("VehicleConfirmation"))
            {
                // If we can't reach out to the ELD, don't bother showing UI to the user since we can't do much anyway
                // If we are connected, we are good to show the dialog
                IAdapter adapter = IAdapter.create();
                // When not connected, intent stays null and the hub just finishes without showing
                // anything.
                if (adapter.isConnected())
                {
                    intent = new Intent(this, VehicleInfoPopupActivity.class);

                    Bundle extras = getIntent().getExtras();
                    if (extras != null)
                    {
                        // Missing keys give 0 for the sequence id and null for the strings, and
                        // those values are forwarded unchanged.
                        long vehicleSequenceId = extras.getLong("VEHICLE_SEQUENCE_ID");
                        intent.putExtra("VEHICLE_SEQUENCE_ID", vehicleSequenceId);

                        String recommendedVin = extras.getString("RECOMMENDED_VIN");
                        intent.putExtra("RECOMMENDED_VIN", recommendedVin);

                        String recommendedPowerUnit = extras.getString("RECOMMENDED_POWERUNIT");
                        intent.putExtra("RECOMMENDED_POWERUNIT", recommendedPowerUnit);
                    }
                }
            }
            else if (trigger != null && trigger.equals("ViolationNotification"))
            {
                // Opens the driver's hours remaining page.
                intent = new Intent(this, ActiveDriverAccountActivity.class)
                        .setAction("com.garmin.pnd.eldapp.intent.action.SHOW_HOURS_PAGE")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            else if (trigger != null && trigger.equals("UpdateNotification"))
            {
                // Clearing the app update notification
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // The tag and id must match the ones used when the update notification was posted,
                // or it is not cleared.
                notificationManager.cancel("UpdateNotification", 0);

                intent = UpdateChecker.getExternalUpdateAppIntent(this);
            }
        }
        // An unknown or missing trigger also leaves intent null.
        if (intent != null)
        {
            startActivity(intent);
        }

        // Always finishing keeps the hub out of the back stack.
        finish();
    }

    /**
     * Try to relaunch the app's backend.
     * @see ELDApplication#launch()
     */
    private void relaunchBackend()
    {
        ELDApplication.getInstance().launch();
    }
}
