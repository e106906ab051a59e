package com.garmin.pnd.eldapp.bt;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garmin.pnd.eldapp.bt.server.BluetoothPndShareService;
import com.garmin.pnd.eldapp.crashlytics.EldCrashlytics;
import com.garmin.pnd.eldapp.pnd.IPndViewModel;

/**
 * When a PND device connects while PND sharing is on, starts BluetoothPndShareService with that
 * device, which the service dials in onStartCommand. Registered at run time by ELDApplication.
 */
public class PndAclConnectReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!BluetoothDevice.ACTION_ACL_CONNECTED.equals(intent.getAction())) {
            return;
        }
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if (BluetoothPndShareService.isDezlServerDevice(device) && IPndViewModel.create().getPndPreference()) {
            try {
                Intent serviceIntent = new Intent(context, BluetoothPndShareService.class);
                serviceIntent.putExtra(BluetoothDevice.EXTRA_DEVICE, device);
                context.startService(serviceIntent);
            } catch (Throwable e) {
                // Starting a service from the background can throw on newer Android releases.
                EldCrashlytics.logException(e);
            }
        }
    }
}
