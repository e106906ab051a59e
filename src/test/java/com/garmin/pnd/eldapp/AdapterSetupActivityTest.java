package com.garmin.pnd.eldapp;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.garmin.pnd.eldapp.eld.IAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(FreshProcessRunner.class)
@Config(shadows = {EldAdapterStandIn.Device.class, EldAdapterStandIn.Radio.class})
public class AdapterSetupActivityTest {
    @Rule
    public final AppWithAdapter mApp = new AppWithAdapter(false);

    /**
     * Adapter setup finds the adapter nearby, pairs with it, connects and closes once the
     * adapter answers.
     */
    @Test
    public void findsPairsAndConnectsTheAdapter() {
        Activity setup = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), AdapterSetupActivity.class));
        AppHost.waitFor(setup::isFinishing);
        assertNotNull(BluetoothUtil.getEldDevice(setup));
        assertTrue(IAdapter.create().isResponding());
    }

    /**
     * Adapter setup connects the adapter paired while it searched, once the search ends
     * without finding a new one.
     */
    @Test
    public void connectsTheAdapterPairedDuringTheSearch() {
        mApp.adapter().detach();
        Activity setup = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), AdapterSetupActivity.class));
        AppHost.idle();
        EldAdapterStandIn.attach(true);
        setup.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        AppHost.waitFor(setup::isFinishing);
        assertTrue(IAdapter.create().isResponding());
    }
}
