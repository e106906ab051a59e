/*
 * A single instance is created on the first call to instance(), which also registers its
 * non-exported receiver on the application context. The receiver updates the connected flag and
 * the device name, then tells every registered observer. getConnectionStatus checks in order:
 * setting off, Bluetooth disabled, connected with the device name, otherwise waiting. The setting
 * is stored as "1" or "0" in EldDatabase state, so any other value, including none, reads as off.
 */
package com.garmin.pnd.eldapp.pnd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.garmin.pnd.eldapp.BluetoothUtil;
import com.garmin.pnd.eldapp.ELDApplication;
import com.garmin.pnd.eldapp.EldDatabase;
import com.garmin.pnd.eldapp.bt.server.BluetoothPndWrapperService;
import com.garmin.pnd.eldapp.localization.ITextHandle;
import com.garmin.pnd.eldapp.localization.TextHandle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The "connect PND" setting and the state of the link to the PND. The setting is kept in the
 * core's state: it is read at the process start, before launch() has brought up the preferences.
 * The link state comes from the broadcasts of BluetoothPndWrapperService.
 */
public class PndViewModel extends IPndViewModel {
    private static final String PND_PREFERENCE = "pnd_preference";
    private static PndViewModel sInstance;

    /**
     * Copy-on-write lets changed iterate while observers register or leave from other threads.
     */
    private final CopyOnWriteArrayList<IPndConnectionObserver> mObservers = new CopyOnWriteArrayList<>();
    /**
     * Written by the receiver and read by getConnectionStatus on whatever thread calls it.
     */
    private volatile boolean mConnected;
    private volatile String mDeviceName;

    private final BroadcastReceiver mLinkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothPndWrapperService.EVENT_BT_CONNECTED.equals(action)) {
                // The name is written before the volatile flag, so a reader that sees the flag
                // true also sees the name. The name is kept after the link drops but is shown only
                // while connected.
                mDeviceName = intent.getStringExtra("extra.connected.device.name");
                mConnected = true;
            } else if (!BluetoothPndWrapperService.EVENT_SERVICE_CONNECTED.equals(action)) {
                // Link lost, Bluetooth off, or the sharing service gone.
                mConnected = false;
            }
            // Observers are told on every broadcast, including EVENT_SERVICE_CONNECTED, which
            // changes no state.
            changed();
        }
    };

    static synchronized IPndViewModel instance() {
        // The synchronized check makes sure the receiver is registered only once per process.
        if (sInstance == null) {
            sInstance = new PndViewModel();
            ContextCompat.registerReceiver(ELDApplication.getInstance(), sInstance.mLinkReceiver,
                    BluetoothPndWrapperService.makeIntentFilter(), ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        return sInstance;
    }

    private void changed() {
        for (IPndConnectionObserver observer : mObservers) {
            observer.onConnectionStatusChange();
        }
    }

    @Override
    public String getConnectionStatus() {
        if (!getPndPreference()) {
            return TextHandle.text("PND_OFF");
        }
        if (!BluetoothUtil.checkEnabled(ELDApplication.getInstance())) {
            return TextHandle.text("BLUETOOTH_DISABLED");
        }
        if (mConnected) {
            return ITextHandle.getInstance().getTextWithParameters("PND_CONNECTED", new ArrayList<>(Collections.singletonList(mDeviceName)));
        }
        return TextHandle.text("PND_WAITING");
    }

    @Override
    public boolean getPndPreference() {
        return "1".equals(EldDatabase.getState(PND_PREFERENCE));
    }

    @Override
    public void registerPndConnectionObserver(IPndConnectionObserver observer) {
        // addIfAbsent keeps a single entry per observer, so each observer hears a change once.
        mObservers.addIfAbsent(observer);
    }

    @Override
    public void setPndPreference(boolean use) {
        EldDatabase.setState(PND_PREFERENCE, use ? "1" : "0");
        // Changing the setting alters the first check in getConnectionStatus, so observers are
        // told to read the status again.
        changed();
    }

    @Override
    public void unregisterPndConnectionObserver(IPndConnectionObserver observer) {
        mObservers.remove(observer);
    }
}
