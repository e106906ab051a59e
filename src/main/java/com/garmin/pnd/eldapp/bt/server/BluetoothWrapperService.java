/*
 * Runs an Android service that keeps a Bluetooth SPP link open to the paired ELD adapter.
 * SppClient's listener calls (onConnected, onConnectFailed, onConnectionLost) are turned into
 * broadcasts, which mSppClientStateReceiver handles in this same service. On those broadcasts the
 * receiver retries, notifies IAdapter, shows toasts and registers or drops the firmware observer.
 * IAdapter can ask for a connect or disconnect through mResponseObserver. Firmware progress opens
 * FirmwareUpdateActivity on the main thread. The static start, stop and isRunning share sRunning
 * under sLock, and sInstance backs getInstance and getSppClient.
 */
package com.garmin.pnd.eldapp.bt.server;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.activity.result.a_2;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garmin.pnd.eldapp.BluetoothUtil;
import com.garmin.pnd.eldapp.ELDApplication;
import com.garmin.pnd.eldapp.EldBaseService;
import com.garmin.pnd.eldapp.FirmwareUpdateActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.bt.client.SppClient;
import com.garmin.pnd.eldapp.crashlytics.EldCrashlytics;
import com.garmin.pnd.eldapp.eld.IAdapter;
import com.garmin.pnd.eldapp.eld.IFirmwareUpdate;
import com.garmin.pnd.eldapp.eld.IFirmwareUpdateObserver;
import com.garmin.pnd.eldapp.eld.IResponseObserver;
import com.garmin.pnd.eldapp.ratings.UserRatingPromptManager;

import me.drakeet.support.toast.ToastCompat;

public class BluetoothWrapperService extends EldBaseService implements SppClient.ConnectionListener {
    public static final String EVENT_BLUETOOTH_SERVICE_STARTED = "com.garmin.android.private.action.eld.adapter.BLUETOOTH_SERVICE_STARTED";
    public static final String EVENT_BLUETOOTH_SERVICE_STOPPED = "com.garmin.android.private.action.eld.adapter.BLUETOOTH_SERVICE_STOPPED";
    public static final String EVENT_SPP_CLIENT_CONNECTED = "com.garmin.android.private.action.eld.adapter.SPP_CLIENT_CONNECTED";
    public static final String EVENT_SPP_CLIENT_CONNECT_FAILED = "com.garmin.android.private.action.eld.adapter.SPP_CLIENT_CONNECT_FAILED";
    public static final String EVENT_SPP_CLIENT_DISCONNECTED = "com.garmin.android.private.action.eld.adapter.SPP_CLIENT_DISCONNECTED";
    private static final int RETRY_MAX = 20;
    private static final String TAG = BluetoothWrapperService.class.getSimpleName();
    public static BluetoothWrapperService sInstance;
    private static final Object sLock = new Object();
    private static boolean sRunning = false;
    private BluetoothAdapter mAdapter;
    private IAdapter mEldAdapter;
    private IFirmwareUpdate mFirmware;
    private BluetoothDevice mRemoteDevice = null;
    /**
     * Counts consecutive failed or lost connections and is reset to 0 on a successful connect.
     * Trace: a failure at 0 reconnects and makes it 1, and a failure at 20 still reconnects and
     * makes it 21. The next failure, at 21, stops the service and reports onConnectionFailed. That
     * gives 21 reconnect attempts after the first failure.
     */
    private int mRetry = 0;
    /**
     * Set when a client is created or connects, and nulled on failure, on loss or by
     * stopSppClient.
     */
    private SppClient mSppClient;
    /**
     * Name of the currently connected device, or null when there is no link.
     */
    private String mFriendlyName = null;
    /**
     * Lets IAdapter open or drop the link; requests are ignored while the service is not running.
     */
    private IResponseObserver mResponseObserver = new IResponseObserver() {
        public void startConnection() {
            if(BluetoothWrapperService.isRunning()) {
                BluetoothWrapperService.this.connectToEldAdaptor();
            }

        }

        public void stopConnection() {
            if(BluetoothWrapperService.isRunning()) {
                BluetoothWrapperService.this.stopSppClient();
            }

        }
    };
    /**
     * Each callback wraps its value in an extra on an intent for FirmwareUpdateActivity and hands
     * it to sendUpdate.
     */
    private IFirmwareUpdateObserver mFirmwareUpdateObserver = new IFirmwareUpdateObserver() {
        public void sendUpdateProgress(String aPercent) {
            Intent updateIntent = new Intent(ELDApplication.getInstance().getApplicationContext(), FirmwareUpdateActivity.class);
            updateIntent.putExtra("updatePercent", aPercent);
            this.sendUpdate(updateIntent);
        }

        public void sendUpdateDone() {
            Intent updateIntent = new Intent(ELDApplication.getInstance().getApplicationContext(), FirmwareUpdateActivity.class);
            updateIntent.putExtra("finishMsg", true);
            this.sendUpdate(updateIntent);
        }

        public void sendUpdateError(String aError) {
            Intent updateIntent = new Intent(ELDApplication.getInstance().getApplicationContext(), FirmwareUpdateActivity.class);
            updateIntent.putExtra("errMsg", aError);
            this.sendUpdate(updateIntent);
        }

        public void sendBluetoothDisconnect() {
            Intent updateIntent = new Intent(ELDApplication.getInstance().getApplicationContext(), FirmwareUpdateActivity.class);
            updateIntent.putExtra("disconnectMsg", true);
            this.sendUpdate(updateIntent);
        }

        // Posts to the main looper so the activity starts on the main thread, whatever thread
        // calls the observer. FLAG_ACTIVITY_NEW_TASK is required because the start comes from the
        // application context, not from an activity.
        private void sendUpdate(final Intent aIntent) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                public void run() {
                    aIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ELDApplication.getInstance().startActivity(aIntent);
                }
            });
        }
    };
    private final BroadcastReceiver mSppClientStateReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Bluetooth state is sampled on each broadcast, and a missing adapter counts as
            // disabled.
            boolean isBtEnabled = BluetoothWrapperService.this.mAdapter != null && BluetoothWrapperService.this.mAdapter.isEnabled();
            // A timed-out IAdapter is reset before any action is handled.
            if(BluetoothWrapperService.this.mEldAdapter.isTimedOut()) {
                BluetoothWrapperService.this.mEldAdapter.resetConnect();
            }

            if("com.garmin.android.private.action.eld.adapter.SPP_CLIENT_CONNECT_FAILED".equals(action)) {
                // With Bluetooth off no retry is made, but the counter below still grows.
                if(isBtEnabled) {
                    if(BluetoothWrapperService.this.mRetry <= 20) {
                        BluetoothWrapperService.this.connectToEldAdaptor();
                    } else {
                        BluetoothWrapperService.stop(ELDApplication.getInstance().getApplicationContext());
                        BluetoothWrapperService.this.mEldAdapter.onConnectionFailed();
                    }
                }

                ++BluetoothWrapperService.this.mRetry;
            } else if("com.garmin.android.private.action.eld.adapter.SPP_CLIENT_CONNECTED".equals(action)) {
                // The firmware observer is registered only while connected and is removed again on
                // disconnect.
                UserRatingPromptManager.getInstance().notifyDeviceConnected();
                ToastCompat.makeText(BluetoothWrapperService.this.getApplicationContext(), R.string.STR_ELD_ADAPTOR_CONNECTED, Toast.LENGTH_SHORT).show();
                BluetoothWrapperService.this.mFirmware.registerFirmwareUpdateObserver(BluetoothWrapperService.this.mFirmwareUpdateObserver);
                BluetoothWrapperService.this.mEldAdapter.onConnect();
                BluetoothWrapperService.this.mRetry = 0;
            } else if("com.garmin.android.private.action.eld.adapter.SPP_CLIENT_DISCONNECTED".equals(action)) {
                // mRetry is 0 only right after a successful connect, so the toast shows on the
                // first loss and stays quiet during the retries that follow.
                if(BluetoothWrapperService.this.mRetry == 0) {
                    ToastCompat.makeText(BluetoothWrapperService.this.getApplicationContext(), R.string.STR_ELD_ADAPTOR_DISCONNECTED, Toast.LENGTH_SHORT).show();
                }

                // The reconnect is conditional, but onDisconnect, the counter increment and
                // observer removal always run.
                if(isBtEnabled && BluetoothWrapperService.this.mRetry <= 20) {
                    BluetoothWrapperService.this.connectToEldAdaptor();
                }

                BluetoothWrapperService.this.mEldAdapter.onDisconnect();
                ++BluetoothWrapperService.this.mRetry;
                BluetoothWrapperService.this.mFirmware.unregisterFirmwareUpdateObserver(BluetoothWrapperService.this.mFirmwareUpdateObserver);
            }

            try {
                // With no device known yet, a bond change triggers a connect, which looks up the
                // ELD device again. Bond state 10 is BluetoothDevice.BOND_NONE. If the known
                // device lost its bond and no ELD device is paired, pairing is requested again.
                // Reflection errors are swallowed.
                if("android.bluetooth.device.action.BOND_STATE_CHANGED".equals(action)) {
                    if(BluetoothWrapperService.this.mRemoteDevice == null) {
                        BluetoothWrapperService.this.connectToEldAdaptor();
                    } else if(BluetoothWrapperService.this.mRemoteDevice.getBondState() == 10 && BluetoothUtil.getEldDevice(BluetoothWrapperService.getInstance()) == null) {
                        // re-pair through the hidden createBond() method
                        try {
                            BluetoothWrapperService.this.mRemoteDevice.getClass().getMethod("createBond", new Class[0]).invoke(BluetoothWrapperService.this.mRemoteDevice, new Object[0]);
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                }

            } catch (Exception e) {
                e.getMessage();
            }
        }
    };

    public BluetoothWrapperService() {
    }

    /**
     * Lists the same four actions mSppClientStateReceiver is registered for in onCreate.
     */
    public static IntentFilter createSppClientConnectIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garmin.android.private.action.eld.adapter.SPP_CLIENT_CONNECTED");
        intentFilter.addAction("com.garmin.android.private.action.eld.adapter.SPP_CLIENT_CONNECT_FAILED");
        intentFilter.addAction("com.garmin.android.private.action.eld.adapter.SPP_CLIENT_DISCONNECTED");
        intentFilter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
        return intentFilter;
    }

    /**
     * Null when the service is not running or holds no client.
     */
    public static SppClient getSppClient() {
        return sInstance != null?sInstance.getInstanceSppClient():null;
    }

    public static boolean isRunning() {
        synchronized(sLock) {
            return sRunning;
        }
    }

    /**
     * Starts only when the service is not running and the app is in the foreground; a failing
     * startService is logged rather than thrown.
     */
    public static void start(Context c) {
        if(!isRunning()) {
            if(ELDApplication.getInstance().isAppInForeground()) {
                try {
                    synchronized(sLock) {
                        c.startService(new Intent(c.getApplicationContext(), BluetoothWrapperService.class));
                    }
                } catch (Throwable e) {
                    EldCrashlytics.logException(e);
                }
            }

        }
    }

    /**
     * The IAdapter state is disconnected before stopService, and sRunning is cleared right after,
     * ahead of onDestroy.
     */
    public static void stop(Context c) {
        if(isRunning()) {
            synchronized(sLock) {
                IAdapter adapter = IAdapter.create();
                if(adapter.isConnected()) {
                    adapter.onDisconnect();
                }

                c.stopService(new Intent(c.getApplicationContext(), BluetoothWrapperService.class));
                sRunning = false;
            }
        }
    }

    /**
     * Any error from disconnect is ignored, and the field is cleared either way.
     */
    private void stopSppClient() {
        if(this.mSppClient != null) {
            try {
                this.mSppClient.disconnect();
            } catch (Exception e) {
            }
        }

        this.mSppClient = null;
    }

    /**
     * Synchronized so calls from the receiver and from the response observer do not interleave.
     * When no ELD device is found nothing happens and no failure broadcast is sent, so the retry
     * chain ends there.
     */
    public synchronized void connectToEldAdaptor() {
        this.mRemoteDevice = BluetoothUtil.getEldDevice(this);
        if(this.mRemoteDevice != null) {
            this.mRemoteDevice.getName();
            this.startSppClient(this.mRemoteDevice.getAddress());
        }

    }

    /**
     * The failure broadcast lets mSppClientStateReceiver decide whether to retry.
     */
    public void onConnectFailed(SppClient client, Throwable cause) {
        this.mSppClient = null;
        this.mFriendlyName = null;
        this.sendBroadcast(new Intent("com.garmin.android.private.action.eld.adapter.SPP_CLIENT_CONNECT_FAILED"));
    }

    /**
     * Keeps the connected client and the device name so getSppClient and getBtFriendlyName can
     * return them.
     */
    public void onConnected(SppClient client, BluetoothSocket socket, BluetoothDevice connectedDevice) {
        a_2.q(connectedDevice);
        this.mSppClient = client;
        this.mFriendlyName = connectedDevice.getName();
        this.sendBroadcast(new Intent("com.garmin.android.private.action.eld.adapter.SPP_CLIENT_CONNECTED"));
    }

    /**
     * Broadcast first, then state cleared; the receiver's reconnect is a new client created
     * through startSppClient.
     */
    public void onConnectionLost(SppClient client, Throwable cause, BluetoothDevice remoteDevice) {
        a_2.q(remoteDevice);
        this.sendBroadcast(new Intent("com.garmin.android.private.action.eld.adapter.SPP_CLIENT_DISCONNECTED"));
        this.mSppClient = null;
        this.mFriendlyName = null;
    }

    /**
     * The service is marked running before any connect, because mResponseObserver and the receiver
     * check isRunning. The SPP actions are registered as not exported, so only this app can
     * deliver them. The system bond-state action goes through a separate registration of the same
     * receiver, and the connect is attempted only when Bluetooth is on.
     */
    public void onCreate() {
        super.onCreate();
        boolean isBtEnabled = true;
        synchronized(sLock) {
            sRunning = true;
            sInstance = this;
        }

        this.mAdapter = BluetoothUtil.getAdapter(this);
        this.mEldAdapter = IAdapter.create();
        this.mFirmware = IFirmwareUpdate.create();
        IntentFilter sppFilter = new IntentFilter();
        sppFilter.addAction("com.garmin.android.private.action.eld.adapter.SPP_CLIENT_CONNECTED");
        sppFilter.addAction("com.garmin.android.private.action.eld.adapter.SPP_CLIENT_CONNECT_FAILED");
        sppFilter.addAction("com.garmin.android.private.action.eld.adapter.SPP_CLIENT_DISCONNECTED");
        ContextCompat.registerReceiver(this, this.mSppClientStateReceiver, sppFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        this.registerReceiver(this.mSppClientStateReceiver, new IntentFilter("android.bluetooth.device.action.BOND_STATE_CHANGED"));
        this.mEldAdapter.registerResponseObserver(this.mResponseObserver);
        if(this.mAdapter == null || !this.mAdapter.isEnabled()) {
            isBtEnabled = false;
        }

        if(isBtEnabled) {
            this.connectToEldAdaptor();
        }

        LocalBroadcastManager.getInstance(ELDApplication.getInstance().getApplicationContext()).sendBroadcast(new Intent("com.garmin.android.private.action.eld.adapter.BLUETOOTH_SERVICE_STARTED"));
    }

    /**
     * A single unregisterReceiver removes both registrations because they share one receiver
     * object. sInstance is cleared only if it still points to this service.
     */
    public void onDestroy() {
        LocalBroadcastManager.getInstance(ELDApplication.getInstance().getApplicationContext()).sendBroadcast(new Intent("com.garmin.android.private.action.eld.adapter.BLUETOOTH_SERVICE_STOPPED"));
        this.stopSppClient();
        this.unregisterReceiver(this.mSppClientStateReceiver);
        this.mFirmware.unregisterFirmwareUpdateObserver(this.mFirmwareUpdateObserver);
        this.mEldAdapter.unregisterResponseObserver(this.mResponseObserver);
        this.mFriendlyName = null;
        synchronized(sLock) {
            sRunning = false;
            if(sInstance == this) {
                sInstance = null;
            }
        }

        super.onDestroy();
    }

    /**
     * Intentionally empty; link loss is handled in onConnectionLost.
     */
    public void onDisconnected(SppClient client) {
    }

    /**
     * Addresses that fail the format check are ignored without any callback.
     */
    public void startSppClient(String address) {
        if(BluetoothAdapter.checkBluetoothAddress(address)) {
            BluetoothDevice device = this.mAdapter.getRemoteDevice(address);
            if(device != null) {
                this.startSppClient(device);
            }

        }
    }

    /**
     * When a client already targets this device, only its listener is reattached and no new
     * connect starts. When it targets another device, that client is disconnected and dropped, but
     * no connect to the new device happens in the same call.
     */
    public void startSppClient(BluetoothDevice device) {
        if(BluetoothUtil.isEldDevice(device)) {
            if(this.mSppClient != null) {
                if(this.mSppClient.getTargetDevice().getAddress().equals(device.getAddress())) {
                    this.mSppClient.setConnectionListener(this);
                } else {
                    this.mSppClient.disconnect();
                    this.mSppClient = null;
                }
            } else if(device != null) {
                this.mSppClient = new SppClient(this.getApplicationContext(), device, this);
                this.mSppClient.connect();
            }

        }
    }

    public static BluetoothWrapperService getInstance() {
        return sInstance;
    }

    /**
     * Null whenever no SPP link is up.
     */
    public String getBtFriendlyName() {
        return this.mFriendlyName;
    }

    public SppClient getInstanceSppClient() {
        return this.mSppClient;
    }
}
