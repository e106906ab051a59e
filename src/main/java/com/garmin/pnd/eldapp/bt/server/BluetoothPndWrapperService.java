/*
 * Runs an Android service that binds to BluetoothPndShareService, hooks a callback onto it, and
 * turns that service's Bluetooth events into app-wide broadcast intents. Receivers can catch these
 * intents with makeIntentFilter. The static start, stop, isRunning and isConnected share the
 * sRunning and sConnected flags under sLock. onCreate sets the running flag and begins the
 * asynchronous bind, and onServiceConnected then registers mCallback and starts the back end.
 * Callback code 111 saves the connection time and device address in default shared preferences.
 * Code 112 re-arms listening after one second, and code 113 stops this service.
 */
package com.garmin.pnd.eldapp.bt.server;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.preference.PreferenceManager;

import androidx.activity.result.a_2;

import com.garmin.pnd.eldapp.BluetoothUtil;
import com.garmin.pnd.eldapp.ELDApplication;
import com.garmin.pnd.eldapp.EldBaseService;
import com.garmin.pnd.eldapp.IBluetoothInternetSharingService;
import com.garmin.pnd.eldapp.IRemoteServiceCallback;
import com.garmin.pnd.eldapp.crashlytics.EldCrashlytics;

public class BluetoothPndWrapperService extends EldBaseService implements ServiceConnection {
    public static final String EVENT_BT_CONNECTED = "com.garmin.android.private.event.eld.pnd.bt.CONNECTED";
    public static final String EVENT_BT_DISABLED = "com.garmin.android.private.event.eld.pnd.bt.DISABLED";
    public static final String EVENT_BT_DISCONNECTED = "com.garmin.android.private.event.eld.pnd.bt.DISCONNECTED";
    public static final String EVENT_SERVICE_CONNECTED = "com.garmin.android.private.event.eld.pnd.service.CONNECTED";
    public static final String EVENT_SERVICE_DISCONNECTED = "com.garmin.android.private.event.eld.pnd.service.DISCONNECTED";
    private static final String PREF_DATA_ENABLED = "data.enabled";
    private static final String TAG = BluetoothPndWrapperService.class.getSimpleName();
    public static BluetoothPndWrapperService sInstance = null;
    private static final Object sLock = new Object();
    private static boolean sConnected = false;
    private static boolean sRunning = false;
    final Handler mHandler = new Handler();
    SharedPreferences mPrefs;
    IBluetoothInternetSharingService mService = null;
    /**
     * Receives codes from the bound back end and acts only on 111 (connected), 112 (disconnected)
     * and 113 (Bluetooth disabled), matching the Messages constants; any other code is ignored.
     */
    final IRemoteServiceCallback mCallback = new IRemoteServiceCallback.Stub() {
        public void handleMessage(int what, int arg1, int arg2, byte[] data) {
            switch(what) {
                case 111:
                    String connectedDevAddr = null;
                    String connectedDevName = null;
                    // With null data both address and name stay null, yet the connection is still
                    // timestamped, broadcast and recorded. Decoding uses the platform default
                    // charset.
                    if(data != null) {
                        connectedDevAddr = new String(data);
                    }

                    // payload holds two tab-separated fields
                    String[] result;
                    // The text before the first tab becomes the address and the text after it
                    // becomes the name. Without a tab the whole payload is the address and the name
                    // stays null.
                    if(connectedDevAddr != null) {
                        result = connectedDevAddr.split("\t");
                        connectedDevAddr = result[0];
                        // Example: a payload "X\tY\tZ" splits into three parts, giving address X
                        // and name Y; any fields after the second are dropped.
                        connectedDevName = result.length > 1 ? result[1] : null;
                    }

                    // The time is stored before the broadcast goes out, so a receiver reading the
                    // preference sees the new value.
                    BluetoothPndWrapperService.this.mPrefs.edit().putLong("last.connection.timestamp", System.currentTimeMillis()).apply();
                    BluetoothPndWrapperService.this.sendBroadcast((new Intent("com.garmin.android.private.event.eld.pnd.bt.CONNECTED")).putExtra("extra.connected.device.name", connectedDevName).putExtra("extra.connected.device.addr", connectedDevAddr));
                    // Written under sLock so isConnected, which reads under the same lock, sees
                    // the change.
                    synchronized(BluetoothPndWrapperService.sLock) {
                        BluetoothPndWrapperService.sConnected = true;
                    }

                    // May store null when the callback carried no payload.
                    BluetoothPndWrapperService.this.mPrefs.edit().putString("connected.device.addr", connectedDevAddr).apply();
                    break;
                case 112:
                    BluetoothPndWrapperService.this.sendBroadcast(new Intent("com.garmin.android.private.event.eld.pnd.bt.DISCONNECTED"));
                    synchronized(BluetoothPndWrapperService.sLock) {
                        BluetoothPndWrapperService.sConnected = false;
                    }

                    a_2.o(BluetoothPndWrapperService.this.mService);
                    // While still bound, listen() is retried one second later on mHandler, which
                    // is created with the service and so runs on the thread that constructed it.
                    // The runnable re-reads mService because stopBackEndService may have cleared
                    // it during the delay. A failed listen, or having no binding at all, ends this
                    // service.
                    if(BluetoothPndWrapperService.this.mService != null) {
                        BluetoothPndWrapperService.this.mHandler.postDelayed(new Runnable() {
                            public void run() {
                                IBluetoothInternetSharingService s = BluetoothPndWrapperService.this.mService;
                                if(s != null) {
                                    try {
                                        s.listen();
                                    } catch (Throwable e) {
                                        e.getMessage();
                                        BluetoothPndWrapperService.this.stopSelf();
                                    }
                                }

                            }
                        }, 1000L);
                    } else {
                        BluetoothPndWrapperService.this.stopSelf();
                    }
                    break;
                case 113:
                    BluetoothPndWrapperService.this.sendBroadcast(new Intent("com.garmin.android.private.event.eld.pnd.bt.DISABLED"));
                    // stop only acts while isRunning is true, so a disabled event after shutdown
                    // does nothing.
                    stop(ELDApplication.getInstance());
            }

        }
    };

    public BluetoothPndWrapperService() {
    }

    /**
     * Covers all five EVENT_ actions, both the service-binding events and the Bluetooth link
     * events.
     */
    public static IntentFilter makeIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.garmin.android.private.event.eld.pnd.service.CONNECTED");
        filter.addAction("com.garmin.android.private.event.eld.pnd.service.DISCONNECTED");
        filter.addAction("com.garmin.android.private.event.eld.pnd.bt.CONNECTED");
        filter.addAction("com.garmin.android.private.event.eld.pnd.bt.DISCONNECTED");
        filter.addAction("com.garmin.android.private.event.eld.pnd.bt.DISABLED");
        return filter;
    }

    /**
     * Starts only when not already running and the app is in the foreground; a failing
     * startService is logged rather than thrown. sRunning becomes true later in onCreate, not
     * here.
     */
    public static void start(Context c) {
        if(!isRunning()) {
            synchronized(sLock) {
                if(ELDApplication.getInstance().isAppInForeground()) {
                    try {
                        c.startService(new Intent(c.getApplicationContext(), BluetoothPndWrapperService.class));
                    } catch (Throwable e) {
                        EldCrashlytics.logException(e);
                    }
                }

            }
        }
    }

    /**
     * Clears both flags before stopService so isRunning and isConnected report false at once, even
     * before onDestroy runs.
     */
    public static void stop(Context c) {
        if(isRunning()) {
            synchronized(sLock) {
                sRunning = false;
                sConnected = false;
                c.stopService(new Intent(c.getApplicationContext(), BluetoothPndWrapperService.class));
            }
        }
    }

    public static boolean isConnected() {
        synchronized(sLock) {
            return sConnected;
        }
    }

    public static boolean isRunning() {
        synchronized(sLock) {
            return sRunning;
        }
    }

    /**
     * The callback is unregistered before the back end is stopped. A RemoteException skips the
     * rest of the try block but still lets the unbind and the null reset run, so this never leaves
     * a dangling binding.
     */
    private void stopBackEndService() {
        if(this.mService != null) {
            try {
                this.mService.unregisterCallback(this.mCallback);
                this.mService.stop();
            } catch (RemoteException e) {
                e.getMessage();
            }

            this.unbindService(this);
            this.mService = null;
        }
    }

    /**
     * The flag value 1 is Context.BIND_AUTO_CREATE, so binding also creates the share service. The
     * bind completes later in onServiceConnected. When Bluetooth is off, a DISABLED broadcast goes
     * out right away.
     */
    public void onCreate() {
        super.onCreate();
        this.mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        synchronized(sLock) {
            sRunning = true;
            sInstance = this;
            this.bindService(new Intent(this, BluetoothPndShareService.class), this, 1);
            if(!BluetoothUtil.checkEnabled(this)) {
                this.sendBroadcast(new Intent("com.garmin.android.private.event.eld.pnd.bt.DISABLED"));
            }

        }
    }

    /**
     * The service-disconnected event is sent first, then the binding is torn down and the static
     * state is reset.
     */
    public void onDestroy() {
        this.sendBroadcast(new Intent("com.garmin.android.private.event.eld.pnd.service.DISCONNECTED"));
        this.stopBackEndService();
        synchronized(sLock) {
            sRunning = false;
            sConnected = false;
            sInstance = null;
        }

        super.onDestroy();
    }

    /**
     * The callback is registered before start() so early events are not lost. A RemoteException
     * ends the sequence without a retry.
     */
    public void onServiceConnected(ComponentName name, IBinder service) {
        a_2.q(name);
        this.sendBroadcast(new Intent("com.garmin.android.private.event.eld.pnd.service.CONNECTED"));
        this.mService = IBluetoothInternetSharingService.Stub.asInterface(service);

        try {
            this.mService.registerCallback(this.mCallback);
            synchronized(sLock) {
                this.mService.setDataTransferEnabled(true);
            }

            this.mService.start();
        } catch (RemoteException e) {
            e.getMessage();
        }

    }

    /**
     * Only broadcasts; mService keeps the dead proxy until stopBackEndService clears it.
     */
    public void onServiceDisconnected(ComponentName name) {
        a_2.q(name);
        this.sendBroadcast(new Intent("com.garmin.android.private.event.eld.pnd.service.DISCONNECTED"));
    }

    /**
     * Null before onCreate and after onDestroy.
     */
    public static BluetoothPndWrapperService getInstance() {
        return sInstance;
    }

    /**
     * Message codes of the back-end callback protocol; handleMessage acts only on the three BT_
     * codes.
     */
    public interface Messages {
        int MESSAGE_BT_CONNECTED = 111;
        int MESSAGE_BT_DISABLED = 113;
        int MESSAGE_BT_DISCONNECTED = 112;
        int MESSAGE_COMPLETED_REQUEST = 102;
        int MESSAGE_CONNECT = 109;
        int MESSAGE_DEVICE_NAME = 101;
        int MESSAGE_ERROR = 110;
        int MESSAGE_PROCESSING_REQUEST = 106;
        int MESSAGE_READ = 103;
        int MESSAGE_REQUEST = 105;
        int MESSAGE_RESPONSE_BODY = 107;
        int MESSAGE_RESPONSE_HEADER = 111;
        int MESSAGE_STATE_CHANGE = 100;
        int MESSAGE_WAITING_FOR_REQUEST = 104;
        int MESSAGE_WRITE = 108;
    }
}
