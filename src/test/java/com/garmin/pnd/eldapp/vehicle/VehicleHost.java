package com.garmin.pnd.eldapp.vehicle;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.garmin.pnd.eldapp.ActiveDriverAccountActivity;
import com.garmin.pnd.eldapp.AppHost;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.accounts.AccountsHost;
import com.garmin.pnd.eldapp.accounts.EnterPasswordActivity;
import com.garmin.pnd.eldapp.setup.SetupViewModel;

import org.robolectric.RuntimeEnvironment;


import static org.robolectric.Shadows.shadowOf;

/**
 * The vehicle tests' part of the host: a driver of a carrier logged on (made through the core's
 * own forms), the driver's workspace on its vehicle tab, and the texts a screen shows.
 */
final class VehicleHost {
    static final String DRIVER = "Dana Driver";
    static final String CARRIER = "Plains Freight";

    private VehicleHost() {
    }

    /**
     * The driver logged on as after the first login.
     */
    static int driver() {
        AccountsHost.admin();
        int driver = AccountsHost.driver("Dana", "dana", "K100");
        AccountsHost.firstLogin(driver, "K100");
        return driver;
    }

    /**
     * The driver logged on, the app started, the driver's login with the password, and the
     * driver's workspace it opens, on its vehicle tab.
     */
    static Activity vehicleTab() {
        int driver = driver();
        SetupViewModel.completeSetup();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        Intent intent = new Intent(AppHost.start(), EnterPasswordActivity.class);
        intent.putExtra("userId", driver);
        Activity login = AppHost.open(intent);
        ((EditText) login.findViewById(R.id.mPasswordText)).setText(AccountsHost.PASSWORD);
        AccountsHost.click(login.findViewById(R.id.mLogin));
        Activity workspace = AccountsHost.open(login, ActiveDriverAccountActivity.class);
        // The first duty-status prompts it opens are not the vehicle's.
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(workspace).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        AccountsHost.click(workspace.findViewById(R.id.action_vehicle));
        return workspace;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
