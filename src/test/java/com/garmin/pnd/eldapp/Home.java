package com.garmin.pnd.eldapp;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;

import com.garmin.pnd.eldapp.setup.SetupViewModel;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * A set-up phone for a test: first setup done, the permissions the app asks for granted and
 * Bluetooth on, so that the app's start ends on its home screen.
 */
public final class Home {
    private Home() {
    }

    public static Activity start() {
        prepare();
        return AppHost.start();
    }

    public static void prepare() {
        SetupViewModel.completeSetup();
        List<String> permissions = new ArrayList<>();
        for (String[] group : PermissionUtil.requiredPermissions(RuntimeEnvironment.getApplication())) {
            for (String permission : group) {
                permissions.add(permission);
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions.toArray(new String[0]));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }
}
