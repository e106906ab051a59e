package com.garmin.pnd.eldapp;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permission checks shared by the application, the activities and the Bluetooth code.
 */
public class PermissionUtil {
    /**
     * Returned when the permission is granted but the feature behind it is switched off.
     */
    public static final int FEATURE_DISABLED = 1;

    /**
     * @return PERMISSION_GRANTED (0) when granted and usable, PERMISSION_DENIED (-1) when not
     * granted, FEATURE_DISABLED when a Bluetooth permission is granted but Bluetooth is off.
     */
    public static int checkPermissionIsEffective(Context aContext, String aPermission) {
        if (ContextCompat.checkSelfPermission(aContext, aPermission) != PackageManager.PERMISSION_GRANTED) {
            return PackageManager.PERMISSION_DENIED;
        }
        if (Arrays.asList(BluetoothUtil.Permissions).contains(aPermission) && !BluetoothUtil.checkEnabled(aContext)) {
            return FEATURE_DISABLED;
        }
        return PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The permission groups the app needs, each asked for together.
     */
    public static List<String[]> requiredPermissions(Context aContext) {
        List<String[]> result = new ArrayList<>();
        result.add(BluetoothUtil.Permissions);
        // Fine location is only granted when asked for together with coarse location.
        result.add(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION});
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.add(new String[]{Manifest.permission.POST_NOTIFICATIONS});
        }
        return result;
    }

    public static boolean checkGpsEnabled(Context aContext) {
        return ELDApplication.isLocationServiceEnabled(aContext);
    }
}
