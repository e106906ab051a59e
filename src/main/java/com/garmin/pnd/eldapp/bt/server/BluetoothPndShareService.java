/*
 * Runs a bound Android service that keeps one Bluetooth RFCOMM link to a peer device. It gets the
 * link either by listening on a server socket (AcceptThread) or by dialing out to a bonded device
 * that advertises one of two service UUIDs (PndClientConnectThread). Both paths end in
 * startConnectedThread, which stops the listener, builds a ConnectedThread that hands the socket
 * to an SppPndClient, and broadcasts the new state to binder callbacks. When the client reports it
 * is connected, strings from an IPndDataManager observer are forwarded over it while data transfer
 * is enabled. mState and the three thread fields are read and replaced under the service monitor,
 * and remote clients drive start, listen, connect, write and stop through the binder stub.
 */
package com.garmin.pnd.eldapp.bt.server;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.ParcelUuid;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import androidx.activity.result.a_2;
import androidx.core.content.ContextCompat;

import com.garmin.pnd.eldapp.BluetoothUtil;
import com.garmin.pnd.eldapp.EldBaseService;
import com.garmin.pnd.eldapp.IBluetoothInternetSharingService;
import com.garmin.pnd.eldapp.IRemoteServiceCallback;
import com.garmin.pnd.eldapp.bt.client.SppPndClient;
import com.garmin.pnd.eldapp.pnd.IPndDataManager;
import com.garmin.pnd.eldapp.pnd.IPndDataObserver;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Set;
import java.util.UUID;

/**
 * Also serves as the SppPndClient.ConnectionListener for the clients it creates, so connect,
 * failure and loss events arrive in the on* methods below.
 */
public class BluetoothPndShareService extends EldBaseService implements SppPndClient.ConnectionListener {
    public static final String EVENT_SPP_RESPONSE = "com.garmin.android.private.action.eld.pnd.EVENT_SPP_RESPONSE";
    public static final String EVENT_BT_FATAL_ERROR = "com.garmin.android.private.action.eld.pnd.EVENT_BT_FATAL_ERROR";
    public static final String EVENT_DATA_TRANSFER_SETTING_CHANGED = "com.garmin.android.private.action.eld.pnd.DATA_TRANSFER_SETTING_CHANGED";
    public static final String EVENT_SPP_PND_CLIENT_CONNECTED = "com.garmin.android.private.action.eld.pnd.SPP_PND_CLIENT_CONNECTED";
    public static final String EVENT_SPP_PND_CLIENT_DISCONNECTED = "com.garmin.android.private.action.eld.pnd.SPP_PND_CLIENT_DISCONNECTED";
    public static final String EVENT_SPP_CLIENT_CONNECT_FAILED = "com.garmin.android.private.action.eld.pnd.SPP_CLIENT_CONNECT_FAILED";
    public static final String EXTRA_STATUS_CODE = "extra.status.code";
    public static final String EXTRA_STATUS_LINE = "extra.status.line";
    public static final String EXTRA_ENABLED = "extra.enabled";
    /**
     * These state values travel as the first argument of message 100 in setState;
     * STATE_BT_DISABLED is set only when listening is requested while the adapter is off.
     */
    public static final int STATE_BT_DISABLED = 4;
    public static final int STATE_CONNECTED = 3;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_LISTEN = 1;
    public static final int STATE_NONE = 0;
    /**
     * Set by start and cleared in onDestroy; it is never reset by stop.
     */
    public static BluetoothPndShareService sInstance;

    private static final UUID MY_UUID;
    private static final UUID PND_DEZL_REVERSE_ENDIAN_UUID;
    private static final UUID PND_DEZL_UUID;
    private static final String DEZL_NAME = "BT_dēzl";
    private static final boolean D = true;
    private static final String NAME = "Garmin eLog";
    /**
     * Static flag that the binder's start checks, so a second start call while running is ignored;
     * stop, onCreate and onDestroy clear it.
     */
    private static boolean sRunning;
    private static final String TAG;

    private AcceptThread mAcceptThread;
    private BluetoothAdapter mAdapter;
    /**
     * Volatile so that writes from the settings receiver and the binder are seen by sendData
     * without taking the service lock.
     */
    private volatile boolean mDataTransferEnabled = true;
    private ConnectedThread mConnectedThread;
    private PndClientConnectThread mConnectingThread;
    private IPndDataManager mPndDataManager;
    private SppPndClient mSppPndClient;
    private BluetoothDevice mRemoteDevice = null;
    /**
     * Holds one of the STATE_ values; apart from the reset in onCreate it changes only through
     * setState, so every change is broadcast.
     */
    private int mState;
    private final BroadcastReceiver mDataTransferSettingReceiver = new BroadcastReceiver() {

        public void onReceive(Context _a_Context, Intent _a_Intent) {
            if (!EVENT_DATA_TRANSFER_SETTING_CHANGED.equals(_a_Intent.getAction())) {
                return;
            }
            // A broadcast without the extra defaults to true, so it re-enables transfer.
            mDataTransferEnabled = _a_Intent.getBooleanExtra(EXTRA_ENABLED, true);
        }
    };

    /**
     * Binder clients registered here receive every sendMessage broadcast; onDestroy kills the
     * list.
     */
    final RemoteCallbackList<IRemoteServiceCallback> mCallbacks = new RemoteCallbackList();

    private final IBluetoothInternetSharingService.Stub mBinder = new IBluetoothInternetSharingService.Stub() {

        public void connect(String _a_String) throws RemoteException {
            // getRemoteDevice throws IllegalArgumentException for a malformed address, and that
            // exception reaches the binder caller.
            BluetoothDevice _l_BluetoothDevice = mAdapter.getRemoteDevice(_a_String);
            BluetoothPndShareService.this.connect(_l_BluetoothDevice);
        }

        @Override
        public String getDeviceAddress() throws RemoteException {
            String _l_DeviceAddress = null;
            if (mRemoteDevice != null) {
                _l_DeviceAddress = mRemoteDevice.getAddress();
            }
            return _l_DeviceAddress;
        }

        public String getDeviceName() {
            String _l_DeviceName = null;
            if (mRemoteDevice != null) {
                _l_DeviceName = mRemoteDevice.getName();
            }
            return _l_DeviceName;
        }

        public int getState() throws RemoteException {
            return mState;
        }

        public void listen() throws RemoteException {
            BluetoothPndShareService.this.listen();
        }

        public void registerCallback(IRemoteServiceCallback _a_IRemoteServiceCallback) throws RemoteException {
            if (_a_IRemoteServiceCallback != null) {
                mCallbacks.register(_a_IRemoteServiceCallback);
            }
        }

        public void setClientMode(boolean _a_Boolean) {

        }

        public void setDataTransferEnabled(boolean _a_Boolean) {
            mDataTransferEnabled = _a_Boolean;
        }

        public void start() {
            // Starts only when not already running; otherwise the call does nothing.
            if (!sRunning) {
                BluetoothPndShareService.this.start();
                return;
            }
        }

        public void stop() {
            // The service threads are stopped first; the client disconnect runs afterwards, and
            // its exceptions are swallowed so that mSppPndClient is always cleared.
            BluetoothPndShareService.this.stop();
            if (mSppPndClient != null) {
                try {
                    mSppPndClient.disconnect();
                } catch (Exception e) {
                }
            }
            mSppPndClient = null;
        }

        public void unregisterCallback(IRemoteServiceCallback _a_IRemoteServiceCallback) {
            if (_a_IRemoteServiceCallback != null) {
                mCallbacks.unregister(_a_IRemoteServiceCallback);
            }
        }

        public void write(byte[] _a_ArrayOfByte) {
            // The bytes are dropped unless the state is STATE_CONNECTED.
            BluetoothPndShareService.this.write(_a_ArrayOfByte);
        }
    };

    private IPndDataObserver mPndDataObserver = new IPndDataObserver() {

        public void sendData(String _a_Data) {
            // Data is dropped while data transfer is off or no client is connected; send failures
            // are only printed.
            if (mDataTransferEnabled && mSppPndClient != null && mSppPndClient.isConnected()) {
                try {
                    mSppPndClient.sendRequest(_a_Data, 0, 0);
                }
                catch (Exception _l_Exception) {
                    _l_Exception.printStackTrace();
                }
            }
        }
    };

    static {
        // MY_UUID is the service record that AcceptThread listens on, PND_DEZL_UUID is the record
        // dialed by PndClientConnectThread, and isDezlServerDevice accepts either PND_DEZL UUID.
        TAG = BluetoothPndShareService.class.getSimpleName();
        MY_UUID = UUID.fromString("33c1f1d7-7e19-8cab-2649-6de6d5d8b996");
        PND_DEZL_UUID = UUID.fromString("ab6607ea-57d9-4db5-a9dc-8c143b6d18e2");
        PND_DEZL_REVERSE_ENDIAN_UUID = UUID.fromString("e2186d3b-148c-dca9-b54d-d957ea0766ab");
        sRunning = false;
    }

    /**
     * Closes whichever threads exist; the accept thread is closed only if it is still alive. All
     * three fields are nulled regardless, so the next startAcceptThread or startPndClientThread
     * builds fresh threads.
     */
    private synchronized void cancelThreads() {
        if (mConnectedThread != null) {
            mConnectedThread.cancel();
        }
        if (mConnectingThread != null) {
            mConnectingThread.cancel();
        }
        if (mAcceptThread != null && mAcceptThread.isAlive()) {
            mAcceptThread.cancel();
        }
        mAcceptThread = null;
        mConnectedThread = null;
        mConnectingThread = null;
    }

    /**
     * Starts at most one outgoing connection: to the first device in queue order that passes
     * isDezlServerDevice. For example, with bonded devices A (plain name), X and Y (named) in that
     * iteration order, the queue becomes Y, X, A, because addFirst reverses named devices among
     * themselves. If no device qualifies, nothing happens.
     */
    private void connectToDezlServer() {
        Set<BluetoothDevice> _l_BondedDevices = mAdapter.getBondedDevices();
        if (_l_BondedDevices != null) {
            // Devices with a dezl name are tried first
            Deque<BluetoothDevice> _l_BluetoothDeviceQueue = new ArrayDeque<BluetoothDevice>();
            for (BluetoothDevice _l_BluetoothDevice : _l_BondedDevices) {
                if (hasDezlFriendlyName(_l_BluetoothDevice)) {
                    _l_BluetoothDeviceQueue.addFirst(_l_BluetoothDevice);
                }
                else {
                    _l_BluetoothDeviceQueue.addLast(_l_BluetoothDevice);
                }
            }
            for (BluetoothDevice _l_BluetoothDevice : _l_BluetoothDeviceQueue) {
                if (isDezlServerDevice(_l_BluetoothDevice)) {
                    startPndClientThread(_l_BluetoothDevice);
                    break;
                }
            }
        }
    }

    private void connectionFailed() {
        setState(STATE_LISTEN);
    }

    /**
     * Sets STATE_NONE and sends message 112 whose first argument is the text's byte length.
     */
    private void connectionLost() {
        setState(STATE_NONE);
        sendMessage(112, "Connection lost");
    }

    public static IntentFilter createSppClientConnectIntentFilter() {
        IntentFilter _l_IntentFilter = new IntentFilter();
        _l_IntentFilter.addAction(EVENT_SPP_PND_CLIENT_CONNECTED);
        _l_IntentFilter.addAction(EVENT_SPP_CLIENT_CONNECT_FAILED);
        _l_IntentFilter.addAction(EVENT_SPP_PND_CLIENT_DISCONNECTED);
        return _l_IntentFilter;
    }

    /**
     * The check is a case-sensitive substring test for DEZL_NAME anywhere in the name; a null
     * device, null name or empty name gives false.
     */
    public static boolean hasDezlFriendlyName(BluetoothDevice _a_BluetoothDevice) {
        boolean _l_HasDezlName = false;
        if (_a_BluetoothDevice == null) {
            return _l_HasDezlName;
        }
        String _l_DeviceName = _a_BluetoothDevice.getName();
        if (_l_DeviceName != null && !_l_DeviceName.isEmpty()) {
            _l_HasDezlName = _l_DeviceName.contains(DEZL_NAME);
            return _l_HasDezlName;
        }
        return _l_HasDezlName;
    }

    /**
     * All three tests must pass: a non-empty name, a major device class equal to 1024, and a
     * cached UUID list containing either PND_DEZL UUID. getUuids returns only cached service
     * records and can be null, in which case the device is rejected.
     */
    public static boolean isDezlServerDevice(BluetoothDevice _a_BluetoothDevice) {
        boolean _l_IsDezlDevice = false;
        if (_a_BluetoothDevice == null) {
            return _l_IsDezlDevice;
        }
        String _l_DeviceName = _a_BluetoothDevice.getName();
        if (_l_DeviceName != null && !_l_DeviceName.isEmpty()) {
            BluetoothClass _l_BluetoothClass = _a_BluetoothDevice.getBluetoothClass();
            if (_l_BluetoothClass != null && _l_BluetoothClass.getMajorDeviceClass() == 1024) {
                ParcelUuid _l_UUIDs[] = _a_BluetoothDevice.getUuids();
                if (_l_UUIDs != null) {
                    ParcelUuid[] _l_UUIDArray = _l_UUIDs;
                    for (ParcelUuid _l_UUID : _l_UUIDArray) {
                        UUID _l_UUID2 = _l_UUID.getUuid();
                        _l_UUID2.toString();
                        if (_l_UUID2.equals(PND_DEZL_UUID) || _l_UUID2.equals(PND_DEZL_REVERSE_ENDIAN_UUID)) {
                            _l_IsDezlDevice = true;
                            break;
                        }
                    }
                }
            }
            if (_l_IsDezlDevice) {
                _a_BluetoothDevice.getAddress();
            }
            else {
                _a_BluetoothDevice.getAddress();
            }
        }
        return _l_IsDezlDevice;
    }

    /**
     * The bytes use the platform default charset; the first argument is their length, or -1 for a
     * null string, and the second is always -1. For example, "Connection lost" is sent with length
     * 15.
     */
    private synchronized void sendMessage(int _a_MessageId, String _a_MessageData) {
        byte[] _l_MessageDataAsBytes = null;
        int _l_MessageLength = -1;
        if (_a_MessageData != null) {
            _l_MessageDataAsBytes = _a_MessageData.getBytes();
            _l_MessageLength = _l_MessageDataAsBytes.length;
        }
        this.sendMessage(_a_MessageId, _l_MessageLength, -1, _l_MessageDataAsBytes);
    }

    /**
     * Synchronized because a RemoteCallbackList allows only one open broadcast at a time. A
     * RemoteException from one client skips that client, so the others still receive the message.
     */
    private synchronized void sendMessage(int _a_MessageId, int _a_ArgumentOne, int _a_ArgumentTwo, byte[] _a_MessageData) {
        int _l_ReadyListenerCount = mCallbacks.beginBroadcast();
        for (int _l_ReadyListenerIndex = 0; _l_ReadyListenerIndex < _l_ReadyListenerCount; ++_l_ReadyListenerIndex) {
            try {
                mCallbacks.getBroadcastItem(_l_ReadyListenerIndex).handleMessage(_a_MessageId, _a_ArgumentOne, _a_ArgumentTwo, _a_MessageData);
            }
            catch (RemoteException _l_RemoteException) {
                continue;
            }
        }
        mCallbacks.finishBroadcast();
    }

    /**
     * Every state change goes out as message 100 with the new state as the first argument and no
     * payload.
     */
    private synchronized void setState(int _a_NewState) {
        mState = _a_NewState;
        sendMessage(100, mState, -1, null);
    }

    /**
     * Any existing connection is dropped first. A running accept thread is reused rather than
     * replaced, and STATE_LISTEN is set at once, before the thread has even opened its server
     * socket.
     */
    private synchronized void startAcceptThread(boolean _a_IsBluetoothEnabled) {
        if (mConnectedThread != null) {
            mConnectedThread.cancel();
            mConnectedThread = null;
        }
        if (_a_IsBluetoothEnabled) {
            if (mAcceptThread == null) {
                mAcceptThread = new AcceptThread();
                mAcceptThread.start();
            }
            setState(STATE_LISTEN);
        }
        else {
            setState(STATE_BT_DISABLED);
            sendMessage(113, "Bluetooth disabled");
        }
    }

    /**
     * Called both by AcceptThread (inside its lock) and by PndClientConnectThread; the socket is
     * used only while the state is LISTEN or CONNECTING, so a second socket after STATE_CONNECTED
     * is closed.
     */
    private synchronized void startConnectedThread(BluetoothSocket _a_BluetoothSocket) {
        BluetoothDevice _l_BluetoothDevice = _a_BluetoothSocket.getRemoteDevice();
        if (mState == STATE_LISTEN || mState == STATE_CONNECTING) {
            _a_BluetoothSocket.toString();
            _l_BluetoothDevice.getName();
            // Old threads are stopped before the new ConnectedThread starts, so only one link owns
            // mSppPndClient at a time.
            if (mConnectedThread != null) {
                mConnectedThread.cancel();
                mConnectedThread = null;
            }
            if (mAcceptThread != null) {
                mAcceptThread.cancel();
                mAcceptThread = null;
            }
            mConnectedThread = new ConnectedThread(_a_BluetoothSocket, _l_BluetoothDevice);
            mConnectedThread.start();
            mRemoteDevice = _l_BluetoothDevice;
            // The device is reported as its address and name joined by a tab, and this is sent
            // before the state change, so clients learn the peer before they see STATE_CONNECTED.
            sendMessage(111, String.format("%s\t%s", new Object[]{_l_BluetoothDevice.getAddress(), _l_BluetoothDevice.getName()}));
            setState(STATE_CONNECTED);
        }
        else if (mState == STATE_NONE || mState == STATE_CONNECTED) {
            // Not accepting connections or already connected: drop the socket
            try {
                _l_BluetoothDevice.getName();
                _a_BluetoothSocket.close();
            }
            catch (IOException mark21) {
                mark21.toString();
            }
        }
    }

    /**
     * Does nothing while a connect or connected thread exists, so onStartCommand and
     * connectToDezlServer cannot start a second outgoing attempt.
     */
    private synchronized void startPndClientThread(BluetoothDevice _a_BluetoothDevice) {
        if (mConnectingThread == null && mConnectedThread == null) {
            _a_BluetoothDevice.getAddress();
            mConnectingThread = new PndClientConnectThread(_a_BluetoothDevice);
            mConnectingThread.start();
            return;
        }
    }

    /**
     * The state becomes CONNECTING before the thread starts, so startConnectedThread accepts the
     * socket later; if an older connecting thread is still running, no new attempt is made even
     * though the state changed.
     */
    public synchronized void connect(BluetoothDevice _a_BluetoothDevice) {
        a_2.q(_a_BluetoothDevice);
        if (mConnectedThread != null) {
            mConnectedThread.cancel();
            mConnectedThread = null;
        }
        setState(STATE_CONNECTING);
        startPndClientThread(_a_BluetoothDevice);
    }

    /**
     * A full reset: all threads are closed, then listening restarts according to whether the
     * adapter is currently enabled.
     */
    public synchronized void listen() {
        cancelThreads();
        this.startAcceptThread(mAdapter.isEnabled());
    }

    @Override
    public void onConnected(SppPndClient _a_SppPndClient, BluetoothSocket _a_BluetoothSocket, BluetoothDevice _a_BluetoothDevice) {
        a_2.q(_a_BluetoothDevice);
        mPndDataManager = IPndDataManager.create();
        mPndDataManager.registerObserver(mPndDataObserver);
        sendBroadcast(new Intent(BluetoothPndShareService.EVENT_SPP_PND_CLIENT_CONNECTED));
    }

    @Override
    public void onConnectFailed(SppPndClient _a_SppPndClient, Throwable _a_Failure) {
        // Only a broadcast is sent; mState is left as it was.
        sendBroadcast(new Intent(BluetoothPndShareService.EVENT_SPP_CLIENT_CONNECT_FAILED));
    }

    @Override
    public void onConnectionLost(SppPndClient _a_SppPndClient, Throwable _a_Failure, BluetoothDevice _a_BluetoothDevice) {
        a_2.q(_a_BluetoothDevice);
        synchronized (this) {
            if (mConnectedThread != null) {
                mConnectedThread.cancel();
                mConnectedThread = null;
            }
        }
        if (mPndDataManager != null) {
            mPndDataManager.unregisterObserver();
            connectionLost();
            sendBroadcast(new Intent(BluetoothPndShareService.EVENT_SPP_PND_CLIENT_DISCONNECTED));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mAdapter = BluetoothUtil.getAdapter(this);
        // Starts in STATE_NONE without a broadcast, since no client can be registered yet.
        mState = 0;
        sRunning = false;
        // The data transfer setting is broadcast from outside the app.
        ContextCompat.registerReceiver(this, mDataTransferSettingReceiver,
                new IntentFilter(EVENT_DATA_TRANSFER_SETTING_CHANGED), ContextCompat.RECEIVER_EXPORTED);
    }

    @Override
    public IBinder onBind(Intent _a_Intent) {
        return mBinder;
    }

    @Override
    public void onDisconnected(SppPndClient _a_BluetoothDevice) {
    }

    @Override
    public void onDestroy() {
        // The callbacks are killed first, so the state broadcast from stop below reaches no
        // client.
        mCallbacks.kill();
        unregisterReceiver(mDataTransferSettingReceiver);
        stop();
        sRunning = false;
        sInstance = null;
        super.onDestroy();
    }

    @Override
    public void onRebind(Intent _a_Intent) {
        super.onRebind(_a_Intent);
    }

    @Override
    public int onStartCommand(Intent _a_Intent, int flags, int startId) {
        int _l_CommandResult = super.onStartCommand(_a_Intent, flags, startId);
        if (_a_Intent != null) {
            BluetoothDevice _l_BluetoothDevice = _a_Intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (_l_BluetoothDevice != null) {
                this.startPndClientThread(_l_BluetoothDevice);
            }
        }
        return _l_CommandResult;
    }

    @Override
    public boolean onUnbind(Intent _a_Intent) {
        // Returning true asks the system to call onRebind when clients bind again.
        return true;
    }

    /**
     * The outgoing attempt is queued before listening starts, but its thread cannot reach
     * startConnectedThread until this synchronized method returns. By then the state is LISTEN (or
     * BT_DISABLED), which decides whether the socket is kept.
     */
    public synchronized void start() {
        boolean _l_IsBtEnabled = mAdapter != null && mAdapter.isEnabled();
        connectToDezlServer();
        this.startAcceptThread(_l_IsBtEnabled);
        sInstance = this;
        sRunning = true;
        mRemoteDevice = null;
    }

    /**
     * stopForeground(true) removes any foreground notification, and stopSelf ends the service once
     * no clients remain bound.
     */
    public synchronized void stop() {
        this.cancelThreads();
        setState(STATE_NONE);
        sRunning = false;
        stopForeground(true);
        stopSelf();
    }

    /**
     * The thread reference is taken under the lock and the write runs outside it, so a slow socket
     * write does not block state changes.
     */
    public void write(byte[] _a_ArrayOfByte) {
        ConnectedThread _l_ConnectedThread;
        synchronized (this) {
            if (mState != STATE_CONNECTED) {
                return;
            }
            _l_ConnectedThread = mConnectedThread;
        }
        _l_ConnectedThread.write(_a_ArrayOfByte);
    }

    public static boolean isRunning() {
        return sRunning;
    }

    /**
     * Owns one server socket and accepts connections until the state is STATE_CONNECTED; it exits
     * on any accept error, including the IOException raised when cancel closes the socket.
     */
    public class AcceptThread extends Thread {
        private BluetoothServerSocket mmServerSocket;

        public AcceptThread() {
            super(AcceptThread.class.getSimpleName());
        }

        /**
         * Closing the server socket is what unblocks a pending accept().
         */
        public void cancel() {
            BluetoothPndShareService.TAG.toString();
            if (mmServerSocket != null) {
                try {
                    mmServerSocket.close();
                }
                catch (Throwable _l_Throwable) {
                    _l_Throwable.toString();
                }
            }
        }

        public void run() {
            mmServerSocket = null;
            try {
                // Opening the listening socket publishes a service record under NAME and MY_UUID.
                mmServerSocket = mAdapter.listenUsingRfcommWithServiceRecord(NAME, MY_UUID);
            }
            catch (RuntimeException _l_RuntimeException) {
                BluetoothPndShareService.TAG.toString();
                _l_RuntimeException.getMessage();
                mmServerSocket = null;
            }
            catch (IOException _l_IOException) {
                mmServerSocket = null;
            }
            catch (Throwable _l_AnythingElse) {
                BluetoothPndShareService.TAG.toString();
                mmServerSocket = null;
            }
            // Failure to listen is fatal: listeners get EVENT_BT_FATAL_ERROR and
            // BluetoothPndWrapperService.stop is called with this service.
            if (mmServerSocket == null) {
                BluetoothPndShareService.TAG.toString();
                sendBroadcast(new Intent(BluetoothPndShareService.EVENT_BT_FATAL_ERROR));
                BluetoothPndWrapperService.stop(BluetoothPndShareService.this);
                BluetoothPndShareService.TAG.toString();
                return;
            }
            while (mState != STATE_CONNECTED) {
                BluetoothSocket _l_BluetoothSocket;
                try {
                    BluetoothPndShareService.TAG.toString();
                    _l_BluetoothSocket = mmServerSocket.accept();
                    BluetoothPndShareService.TAG.toString();
                }
                catch (IOException _l_IOException) {
                    BluetoothPndShareService.TAG.toString();
                    break;
                }
                catch (Throwable _l_Throwable) {
                    BluetoothPndShareService.TAG.toString();
                    break;
                }
                if (_l_BluetoothSocket != null) {
                    // The lock makes cancelling a pending outgoing attempt and adopting the
                    // incoming socket one step, so an incoming link wins over an outgoing one in
                    // progress.
                    synchronized (BluetoothPndShareService.this) {
                        if (mConnectingThread != null) {
                            mConnectingThread.cancel();
                            mConnectingThread = null;
                        }
                        startConnectedThread(_l_BluetoothSocket);
                    }
                }
            }
            BluetoothPndShareService.TAG.toString();
        }
    }

    /**
     * The thread has no work of its own when started; the constructor hands the socket to an
     * SppPndClient, and write sends bytes on the caller's thread.
     */
    public class ConnectedThread
            extends Thread {
        private final BluetoothSocket mmSocket;
        private final OutputStream mOutputStream;

        public ConnectedThread(BluetoothSocket _a_BluetoothSocket, BluetoothDevice _a_Device) {
            super(ConnectedThread.class.getSimpleName());
            this.mmSocket = _a_BluetoothSocket;
            OutputStream _l_TmpOutputStream = null;
            try {
                // If getting the stream fails, mOutputStream stays null, and each later write ends
                // in its catch without sending message 108.
                _l_TmpOutputStream = this.mmSocket.getOutputStream();
            }
            catch (Throwable _l_Throwable) {
                BluetoothPndShareService.TAG.toString();
            }
            this.mOutputStream = _l_TmpOutputStream;
            this.startSppClient(_a_Device);
        }

        /**
         * A single try covers all steps, so an exception in any step skips the steps after it.
         */
        public void cancel() {
            try {
                this.mmSocket.close();
                mSppPndClient.disconnect();
                mSppPndClient = null;
                if (mPndDataManager != null) {
                    mPndDataManager.unregisterObserver();
                }
            }
            catch (Throwable _l_Throwable) {
                BluetoothPndShareService.TAG.toString();
            }
        }

        /**
         * If a client for the same address exists, it is kept and only the listener is
         * re-attached. A client for a different address is disconnected and cleared, and no client
         * is made for the new device. A client is created and connected on this socket only when
         * none existed before.
         */
        public void startSppClient(BluetoothDevice _a_Device) {
            if (mSppPndClient != null) {
                if (mSppPndClient.getTargetDevice().getAddress().equals(_a_Device.getAddress())) {
                    mSppPndClient.setConnectionListener(BluetoothPndShareService.this);
                }
                else {
                    mSppPndClient.disconnect();
                    mSppPndClient = null;
                }
            }
            else {
                BluetoothPndShareService.TAG.toString();
                if (_a_Device != null) {
                    try {
                        mSppPndClient = new SppPndClient(getApplicationContext(), _a_Device, BluetoothPndShareService.this);
                        mSppPndClient.connect(mmSocket);
                    }
                    catch (Exception _l_Exception) {
                        _l_Exception.printStackTrace();
                    }
                }
            }
        }

        /**
         * After a successful write and flush, the same bytes are echoed to binder clients as
         * message 108; any failure skips the echo.
         */
        public void write(byte[] _a_ArrayOfByte) {
            BluetoothPndShareService.TAG.toString();
            try {
                this.mOutputStream.write(_a_ArrayOfByte);
                this.mOutputStream.flush();
                sendMessage(108, -1, -1, _a_ArrayOfByte);
            }
            catch (Throwable _l_Throwable) {
                BluetoothPndShareService.TAG.toString();
            }
        }
    }

    /**
     * Outgoing RFCOMM connection to a dezl device. Failing to create the socket is fatal; a finished
     * connect, failed or not, clears mConnectingThread so another attempt can start.
     */
    public class PndClientConnectThread extends Thread {
        private BluetoothSocket mSocket;
        private final BluetoothDevice mDevice;

        public PndClientConnectThread(BluetoothDevice device) {
            super("ConnectThread");
            this.mDevice = device;
        }

        /**
         * Closing the socket makes a blocking connect() in run throw IOException, which ends the
         * attempt.
         */
        public void cancel() {
            if (this.mSocket == null) {
                return;
            }
            try {
                this.mSocket.close();
            }
            catch (IOException _l_IOException) {
                BluetoothPndShareService.TAG.toString();
            }
        }

        public void run() {
            BluetoothAdapter _l_Adapter = BluetoothAdapter.getDefaultAdapter();
            BluetoothPndShareService.TAG.toString();
            try {
                // The socket targets PND_DEZL_UUID only, even though isDezlServerDevice also
                // accepts the other UUID.
                this.mSocket = this.mDevice.createRfcommSocketToServiceRecord(BluetoothPndShareService.PND_DEZL_UUID);
            }
            catch (IOException _l_IOException) {
                BluetoothPndShareService.TAG.toString();
                this.mSocket = null;
            }
            // An ongoing discovery is cancelled before connecting, since discovery slows down
            // RFCOMM connections.
            if (_l_Adapter.isDiscovering()) {
                _l_Adapter.cancelDiscovery();
            }
            if (this.mSocket == null) {
                BluetoothPndShareService.TAG.toString();
                sendBroadcast(new Intent(BluetoothPndShareService.EVENT_BT_FATAL_ERROR));
                BluetoothPndWrapperService.stop(BluetoothPndShareService.this);
                return;
            }
            try {
                BluetoothPndShareService.TAG.toString();
                this.mDevice.getAddress();
                // This blocks until the link is up or fails.
                this.mSocket.connect();
                BluetoothPndShareService.TAG.toString();
                this.mDevice.getAddress();
                // startConnectedThread decides whether the socket is kept; only afterwards is
                // mConnectingThread cleared under the lock, so startPndClientThread refuses new
                // attempts until then.
                startConnectedThread(this.mSocket);
                synchronized (BluetoothPndShareService.this) {
                    BluetoothPndShareService.this.mConnectingThread = null;
                }
            }
            catch (IOException e) {
                BluetoothPndShareService.TAG.toString();
                e.getMessage();
                try {
                    // The socket is closed before the field is cleared, so a later attempt starts
                    // with no half-open socket left behind.
                    this.mSocket.close();
                    synchronized (BluetoothPndShareService.this) {
                        BluetoothPndShareService.this.mConnectingThread = null;
                    }
                }
                catch (IOException mark5) {
                    BluetoothPndShareService.TAG.toString();
                }
            }
        }
    }
}
