package com.garmin.pnd.eldapp;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.garmin.pnd.eldapp.bt.server.BluetoothWrapperService;
import com.garmin.pnd.eldapp.databinding.FragmentBtConnectionStatusBinding;
import com.garmin.pnd.eldapp.eld.IAdapter;

import java.lang.reflect.Method;
import java.util.Timer;

/**  Bluetooth Connection status screen. */
public class BtConnectionStatusFragment extends Fragment {

    /**
     * Maximum number of retries before the current step is reported as failed.
     */
    private static final int MAX_DISCOVERY_RETRY = 15;

    private static final String TAG = "BluetoothSetup";

    private BluetoothDevice mEldDevice;
    private BluetoothAdapter mBluetoothAdapter;

    /**
     * This is boxed and first set in onCreateView. It must be non-null before it is unboxed in the
     * discovery-finished branch.
     */
    private Boolean mDevicePairing;
    /**
     * mCurrentItem and mRetryCount are package-private because StatusPollTask reads and resets
     * them from the timer thread.
     */
    StatusItem mCurrentItem;
    int mRetryCount;
    private IAdapter mEldAdapter;
    private FragmentBtConnectionStatusBinding mBinding;
    private Timer mTimer;

    /** Container Activity must implement this interface */
    public interface OnAdapterConnected {
        public void onAdapterConnected();
    }
    private OnAdapterConnected mCallback;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_bt_connection_status, container, false);

        // create the ELD adapter interface object
        mEldAdapter = IAdapter.create();

        mBluetoothAdapter = BluetoothUtil.getAdapter(requireContext());
        mDevicePairing = false;

        final IntentFilter eldIntentFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        eldIntentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        eldIntentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        eldIntentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);

        // This registration is undone in onDestroy. The two must stay paired, or the receiver
        // leaks or unregistering throws.
        getActivity().registerReceiver(mReceiver, eldIntentFilter);

        return mBinding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();

        // The adapter step stays disabled on every resume until the Bluetooth step succeeds.
        mBinding.adaptorStatusItem.disable();

        // 0 means effective, -1 means the nearby-devices permission is missing, and anything else
        // is treated as Bluetooth disabled.
        int stageResult = BluetoothUtil.checkEffective(getContext());

        if (stageResult == 0)
        {
            // Start searching for bluetooth connections
            startConnectionProcess();

            mBinding.bluetoothStatusItem.disable();
            mCurrentItem = mBinding.bluetoothStatusItem;
            searchForStatus();

        }    // end bluetooth adapter is effective
        else if (-1 == stageResult)
        {
            mBinding.bluetoothStatusItem.setFailText(R.string.STR_NEARBY_DEVICES_PERMISSION_REQ, R.string.STR_NEARBY_DEVICES_PERMISSION_REQ_DESC);
            mBinding.bluetoothStatusItem.processingFailed();
        }
        else    // bluetooth adapter is not effective
        {
            mBinding.bluetoothStatusItem.setFailText(R.string.STR_BLUETOOTH_DISABLED, R.string.STR_BLUETOOTH_DISABLED_DESC);
            mBinding.bluetoothStatusItem.processingFailed();
        } // end bluetooth adapter

    }

    @Override
    public void onPause() {
        super.onPause();
        synchronized (this) {
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mReceiver);
    }

    private void queryDevices() {
        // The count is shared with RetryDiscovery. Starting from 0, discovery can restart at most
        // 16 more times.
        mRetryCount = 0;
        mBluetoothAdapter.startDiscovery();
    }

    private void pairDevice(BluetoothDevice deviceToPair) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                mDevicePairing = deviceToPair.createBond();
            } else {
                // Below KitKat, createBond is reached through reflection. An exception leaves
                // mDevicePairing unchanged.
                final Method method = deviceToPair.getClass().getMethod("createBond", null);
                method.invoke(deviceToPair, null);
                mDevicePairing = true;
            }
        } catch (Exception e) {
            final String message = e.getMessage();
        }
    }

    private void searchForStatus() {
        mCurrentItem.processing();
        // The thread only schedules the Timer. Polls run on the Timer thread, so UI changes must
        // be posted to the main looper.
        new Thread(this::runSearchForStatus).start();
    }

    /**
     * Polls the status of the current step every five seconds.
     */
    private void runSearchForStatus() {
        synchronized (this) {
            if (mTimer != null) {
                mTimer.cancel();
            }
            mTimer = new Timer();
            // The first poll runs at once, then every 5000 ms. In the adapter step the count starts at
            // 0, so timeout is reported on the 17th poll, about 80 s in.
            mTimer.schedule(new StatusPollTask(this), 0, 5000);
        }
    }

    private void startConnectionProcess() {
        // check if the ELD device has been paired on the tablet, if not,
        // try to discover it.
        if (BluetoothUtil.getEldDevice(requireContext()) == null) {
            queryDevices();
        } else {
            // try to start the bluetooth service
            if (!BluetoothWrapperService.isRunning()) {
                BluetoothWrapperService.start(getActivity().getApplicationContext());
            }
        }
    }

    /**
     * Returns whether the current processing step has connected with a given entity and processing can proceed.
     * @return True if the current status processing step has concluded.
     */
    public boolean isCurrentStepConnected(){
        boolean done;
        // The Bluetooth step relies on the adapter's own connected and timeout state. The adapter
        // step counts polls locally.
        if (mBinding.bluetoothStatusItem == mCurrentItem) {
            done = mEldAdapter.isConnected();
        } else {
            done = mEldAdapter.isResponding();
        }
        return (done);

    }

    /**
     * Returns whether the current processing step has exceeded an attempt threshold
     * and should then timeout before connecting with a given entity.
     * @return True if a attempt threshold has reached criteria to timeout.
     */
    public boolean isCurrentStepTimedOut(){
        boolean timeout;
        if (mBinding.bluetoothStatusItem == mCurrentItem) {
            timeout = mEldAdapter.isTimedOut();
        } else {
            // Count attempts until the retry threshold is exceeded.
            timeout = (mRetryCount > MAX_DISCOVERY_RETRY);
            if (!timeout) {
                mRetryCount+=1;
            }
        }
        return (timeout);
    }

    /**
     * Resets the retry counter and advances to the next status step on the UI thread.
     */
    final void goToNextStep() {
        Handler handler = new Handler(Looper.getMainLooper());
        // The count is reset before the next step's polling starts, so that step gets the full
        // retry budget.
        mRetryCount = 0;
        handler.post(this::runGoToNextStep);
    }

    /**
     * Marks the current step successful, then either starts the adapter step or
     * notifies the container activity that all steps have completed.
     */
    private void runGoToNextStep() {
        mCurrentItem.processingSuccessful();

        if (mBinding.bluetoothStatusItem == mCurrentItem) {

            mCurrentItem = mBinding.adaptorStatusItem;
            searchForStatus();

        } else {

            // mCallback was set in onAttach. This runs after the adapter step succeeds, which is
            // the last step.
            mCallback.onAdapterConnected();

        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // Instantiate the OnAdapterConnected callback so we can send events to the host
            mCallback = (OnAdapterConnected) context;
        } catch (ClassCastException e) {
            // The context doesn't implement the interface, throw exception
            throw new ClassCastException(context.toString() + " must implement OnAdapterConnected");
        }
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                if (device != null) {
                    String deviceName = device.getName();
                    String deviceHardwareAddress = device.getAddress(); // MAC address
                }

                // Only unbonded ELDs are taken here, because bonded ones are found through
                // getEldDevice. Cancelling discovery fires DISCOVERY_FINISHED, and that starts
                // pairing.
                if (device != null  && device.getBondState() != BluetoothDevice.BOND_BONDED
                        && BluetoothUtil.isEldDevice(device)) {
                    mEldDevice = device;
                    mBluetoothAdapter.cancelDiscovery();
                }
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, 0);

                if (mEldDevice == null)
                {
                    return;
                }

                // The device's current bond state is read. Bonded starts the service. BOND_NONE
                // means pairing did not complete, so the device is dropped and discovery retried.
                if (mEldDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
                    mDevicePairing = false;
                    // try to start the bluetooth service
                    if (!BluetoothWrapperService.isRunning()) {
                        mBinding.bluetoothStatusItem.nextStep(R.string.STR_CONNECTING_TO_ADAPTER);
                        BluetoothWrapperService.start(getActivity().getApplicationContext());
                    }
                } else if (mEldDevice.getBondState() == BluetoothDevice.BOND_NONE) {
                    mEldDevice = null;
                    mDevicePairing = false;
                    RetryDiscovery();
                }
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                if (mBluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
                    // start the bluetooth communication
                    startConnectionProcess();
                    // This sets the message shown if the Bluetooth step later fails.
                    mBinding.bluetoothStatusItem.setFailText(R.string.STR_BT_FAILED, R.string.STR_BT_FAILED_HELP);
                } else if (mBluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF){
                    mBinding.adaptorStatusItem.disable();
                    mBinding.bluetoothStatusItem.setFailText(R.string.STR_BLUETOOTH_DISABLED, R.string.STR_BLUETOOTH_DISABLED_DESC);
                    mBinding.bluetoothStatusItem.processingFailed();
                }

            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {

                // Pairing starts only once per found device. With no found device, the bonded list
                // is checked before discovery is retried.
                if (!mDevicePairing && mEldDevice != null) {
                    pairDevice(mEldDevice);
                } else if (mEldDevice == null) { // Search for previously paired ELD on discovery finished, BroadcastReceiver cannot find it
                    BluetoothDevice eldDevice = BluetoothUtil.getEldDevice(requireContext());
                    if (eldDevice == null)
                    {
                        RetryDiscovery();
                    } else {
                        startConnectionProcess();
                    }
                }
            }
        }
    };

    private void RetryDiscovery() {
        // Counts 0 through 15 allow a restart, so discovery stops after 16 retries.
        if (mRetryCount <= MAX_DISCOVERY_RETRY) {
            mRetryCount += 1;
            mBluetoothAdapter.startDiscovery();
        }
    }
}
