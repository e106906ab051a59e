package com.garmin.pnd.eldapp.bt;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garmin.pnd.eldapp.ELDApplication;

/**
 * Starts the Bluetooth services when the adapter is switched on or connects to a device, and stops
 * them when it is switched off. Registered at run time by ELDApplication.
 */
public class BluetoothStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (state == BluetoothAdapter.STATE_ON) {
                ELDApplication.startBluetoothServices();
            } else if (state == BluetoothAdapter.STATE_TURNING_OFF || state == BluetoothAdapter.STATE_OFF) {
                ELDApplication.stopBluetoothServices();
            }
        } else if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, BluetoothAdapter.STATE_DISCONNECTED);
            // The services only start what is not running yet.
            if (state == BluetoothAdapter.STATE_CONNECTED) {
                ELDApplication.startBluetoothServices();
            }
        }
    }
}
