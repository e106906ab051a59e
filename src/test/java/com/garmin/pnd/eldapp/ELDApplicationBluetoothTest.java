package com.garmin.pnd.eldapp;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.garmin.pnd.eldapp.bt.server.BluetoothWrapperService;
import com.garmin.pnd.eldapp.eld.IAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(FreshProcessRunner.class)
@Config(shadows = {EldAdapterStandIn.Device.class, EldAdapterStandIn.Radio.class})
public class ELDApplicationBluetoothTest {
    @Rule
    public final AppWithAdapter mApp = new AppWithAdapter(true);

    private static void bluetooth(boolean on) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, on ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF));
    }

    /**
     * The Bluetooth services run while the app is in front: they stop with Bluetooth, and
     * come back when the app returns to the front with Bluetooth on again.
     */
    @Test
    public void servicesRunWhileTheAppIsInFront() {
        assertTrue(BluetoothWrapperService.isRunning() && EldForegroundService.isRunning());
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        bluetooth(false);
        AppHost.waitFor(() -> !BluetoothWrapperService.isRunning());
        assertFalse(IAdapter.create().isConnected());
        bluetooth(true);
        // Once the app has taken the broadcast, nothing is started while it is in the background.
        AppHost.waitFor(() -> true);
        assertFalse(BluetoothWrapperService.isRunning());
        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        AppHost.waitFor(() -> IAdapter.create().isResponding());
    }
}
