/*
 * Starts the app with setup done and the location and notification permissions granted, but with
 * Bluetooth off. It checks that the home screen's Bluetooth prompt sends the user to the Bluetooth
 * settings. A lifecycle callback captures the home screen when it is created, so the test holds
 * that screen whatever AppHost.start returns.
 */
package com.garmin.pnd.eldapp;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.garmin.pnd.eldapp.setup.SetupViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(FreshProcessRunner.class)
@Config(shadows = {EldAdapterStandIn.Device.class, EldAdapterStandIn.Radio.class})
public class MainActivityBluetoothTest {
    /**
     * With Bluetooth off the home screen asks to switch it on; Settings opens the Bluetooth
     * settings.
     */
    @Test
    public void asksToSwitchBluetoothOn() {
        Application application = RuntimeEnvironment.getApplication();
        // Brings the adapter into range as paired; no handle to it is kept.
        EldAdapterStandIn.attach(true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        SetupViewModel.completeSetup();
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        // Gives the Bluetooth settings intent an activity to resolve to in Robolectric's package
        // manager, which otherwise has none for it.
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "BluetoothSettings";
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS), settings);
        List<Activity> home = new ArrayList<>();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {
                // Only home screens are kept, in creation order, so home.get(0) is the first one
                // created.
                if (activity instanceof MainActivity) {
                    home.add(activity);
                }
            }
            public void onActivityStarted(Activity activity) {}
            public void onActivityResumed(Activity activity) {}
            public void onActivityPaused(Activity activity) {}
            public void onActivityStopped(Activity activity) {}
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
            public void onActivityDestroyed(Activity activity) {}
        });

        AppHost.start();
        // The prompt is looked up by its tag in the captured home screen; its negative button is
        // the one expected to open the settings.
        DialogFragment prompt = (DialogFragment) ((FragmentActivity) home.get(0)).getSupportFragmentManager().findFragmentByTag("btDialog");
        ((AlertDialog) prompt.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idles the main looper so the work started by the click runs before the started intents
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the intent that the home screen itself started, not the application's list.
        Intent next = shadowOf(home.get(0)).getNextStartedActivity();
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, next.getAction());
    }
}
