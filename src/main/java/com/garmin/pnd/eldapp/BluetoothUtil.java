/*
 * Finds the Bluetooth adapter and picks out paired ELD devices. getAdapter feeds checkSupported
 * and checkEnabled, and getEldDevices filters the adapter's bonded devices through isEldDevice,
 * which tests the name pattern first and then the device class; getEldDevice reduces that set to
 * one device. Permissions holds the runtime permissions for the running SDK level, and
 * checkEffective checks only its first entry.
 */
package com.garmin.pnd.eldapp;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Set;

public class BluetoothUtil {
    /**
     * Matches whole names case-insensitively: "garmin eLog 123" matches, but "My Garmin ELD" does
     * not, since matches() needs the pattern to cover the full string.
     */
    private static final String ELD_FRIENDLY_NAME = "(?i:Garmin (ELD|eLog).*)";

    private final static String TAG = "BluetoothUtil";

    /**
     * Below Android 12 (API S) the legacy BLUETOOTH_ADMIN and BLUETOOTH pair is used; from S on,
     * CONNECT and SCAN replace them, so index 0 is BLUETOOTH_ADMIN or BLUETOOTH_CONNECT.
     */
    public final static String[] Permissions = ((Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
            ? new String[]{Manifest.permission.BLUETOOTH_ADMIN,
                           Manifest.permission.BLUETOOTH}
            : new String[]{Manifest.permission.BLUETOOTH_CONNECT,
                           Manifest.permission.BLUETOOTH_SCAN});

    public static boolean checkEnabled (@Nullable Context context) {
        return checkEnabled (getAdapter (context));
    } // end checkEnabled()

    public static boolean checkEnabled (@Nullable BluetoothAdapter adapter) {
        // Short-circuit keeps isEnabled() from being called on a null adapter.
        boolean result = checkSupported(adapter) && adapter.isEnabled();
        return (result);
    } // end checkEnabled()

    public static boolean checkSupported (@Nullable BluetoothAdapter adapter) {
        // A null adapter is taken to mean the device has no Bluetooth support.
        boolean result = (adapter!=null);
        return (result);
    } // endcheckSupported()

    public static boolean checkSupported (@Nullable Context context) {
        boolean result = checkSupported(getAdapter(context));
        return (result);
    } // end checkSupported()

    public static int checkEffective(@Nullable Context context) {
        int result = 1;
        // Only Permissions[0] is checked; the second permission has no effect on the result.
        result = PermissionUtil.checkPermissionIsEffective(context, Permissions[0]);
        return (result);
    }

    @Nullable
    public static BluetoothAdapter getAdapter(@Nullable Context context) {
        BluetoothAdapter bluetoothAdapter;

        // From API 18 the adapter comes from the system BluetoothManager; older releases use the
        // static default adapter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            final BluetoothManager bluetoothManager =
                    (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            bluetoothAdapter = bluetoothManager.getAdapter();
        } else {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        return (bluetoothAdapter);
    } // end getAdapter()

    @Nullable
    public static BluetoothDevice getEldDevice(@Nullable Context context) {
        BluetoothDevice result = null;

        Set<BluetoothDevice> eldDevices = getEldDevices(context);

        if (eldDevices != null) {
            // When several ELDs are paired, the one visited last by the set's iteration is kept,
            // so the choice among them follows HashSet order.
            for(BluetoothDevice eldDevice : eldDevices)
                result = eldDevice;
        }
        return (result);
    } // end getEldDevice()

    @Nullable
    public static Set<BluetoothDevice> getEldDevices(@Nullable Context context) {
        Set<BluetoothDevice> result;
        BluetoothAdapter bluetoothAdapter = getAdapter(context);

        if (checkSupported(bluetoothAdapter)) {
            final Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();

            result = new HashSet<>();

            if (pairedDevices != null) {
                for (final BluetoothDevice bluetoothDevice : pairedDevices) {

                    if (isEldDevice(bluetoothDevice)) {
                        result.add(bluetoothDevice);
                    }
                } // end loop through devices known to OS
            } // endif the device is not null

        } else { // end bluetooth adapter available
            // Null signals no adapter, unlike an empty set, which means Bluetooth exists but no
            // bonded device passed isEldDevice.
            result = null;
        }

        return (result);
    } // end getEldDevices()

    public static boolean isEldDevice(BluetoothDevice bluetoothDevice) {
        boolean result;

        result = false;

        if (bluetoothDevice != null) {
            result = isEldDeviceName(bluetoothDevice.getName());

            if (result) {

                BluetoothClass bluetoothClass = bluetoothDevice.getBluetoothClass();
                // A matching name alone is not enough: the class must be present, advertise the
                // CAPTURE service and report the PERIPHERAL major class.
                result = bluetoothClass != null
                        && bluetoothClass.hasService(BluetoothClass.Service.CAPTURE)
                        && bluetoothClass.getMajorDeviceClass() == BluetoothClass.Device.Major.PERIPHERAL;

            } // endif the name string is a match for "Garmin ELD" or "Garmin eLog"
        } // end checking the bluetooth device

        return (result);
    } // end isEldDevice();

    public static boolean isEldDeviceName(String name)
    {
        boolean result = (name != null && name.matches(ELD_FRIENDLY_NAME));
        return (result);
    }


} // end class BluetoothUtil
