/*
 * Checks two permission paths. With setup done and Bluetooth on but no permissions granted, the
 * start ends on the permission failure screen; its first option requests the Bluetooth permissions
 * and its non-compliance option closes it. With fine location denied at start, no sensors exist
 * until location is granted and the process comes back to the front. After that, a simulated GPS
 * fix reaches the sensors.
 */
package com.garmin.pnd.eldapp;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.location.Location;
import android.location.LocationManager;
import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.garmin.pnd.eldapp.sensors.Module;
import com.garmin.pnd.eldapp.setup.SetupViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The permissions the app needs and the GPS it follows once location is allowed.
 */
@RunWith(FreshProcessRunner.class)
public class PermissionTest {

    @Test
    public void aMissingPermissionIsExplainedAndAskedFor() {
        SetupViewModel.completeSetup();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // No permission has been granted, so the start is expected to stop on the failure screen;
        // its title names the nearby devices permission.
        Activity screen = AppHost.start();
        assertTrue(screen instanceof PermissionFailureActivity);
        assertEquals("Nearby devices permission required", ((TextView) screen.findViewById(R.id.mTitle)).getText().toString());

        screen.findViewById(R.id.mOption1).performClick();
        // The request must equal BluetoothUtil.Permissions element for element, in the same order.
        assertArrayEquals(BluetoothUtil.Permissions, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        screen.findViewById(R.id.mNonCompliance).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void locationAllowedLaterStartsFollowingTheGps() {
        Home.prepare();
        // Home.prepare grants every required permission, so fine location is taken back before the
        // start.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        AppHost.start();
        assertNull(Module.getSensors());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // The grant is followed by a stop and a resume of the process lifecycle, the path by which
        // the app is expected to notice it.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(44.98);
        fix.setLongitude(-93.27);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).simulateLocation(fix);
        // Idles the main looper so the fix is delivered before the position is read; the delta of
        // 0.0 requires the longitude to arrive unchanged.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(-93.27, Module.getSensors().getPosition().getLongitude(), 0.0);
    }
}
