package com.garmin.pnd.eldapp;

import android.Manifest;
import android.app.Activity;

import com.garmin.pnd.eldapp.eld.IAdapter;
import com.garmin.pnd.eldapp.setup.SetupViewModel;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * A test's app, set up and allowed what it asks for, started from its launcher with the adapter
 * stand-in in range (once a paired adapter answers); afterwards the adapter goes out of range and
 * the app's services stop. Its test class runs with the stand-in's shadows (EldAdapterStandIn).
 */
public class AppWithAdapter extends ExternalResource {
    private final boolean mPaired;
    private EldAdapterStandIn mAdapter;
    private Activity mScreen;

    public AppWithAdapter(boolean paired) {
        mPaired = paired;
    }

    @Override
    protected void before() {
        mAdapter = EldAdapterStandIn.attach(mPaired);
        SetupViewModel.completeSetup();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        mScreen = AppHost.start();
        if (mPaired) {
            AppHost.waitFor(() -> IAdapter.create().isResponding());
        }
    }

    @Override
    protected void after() {
        mAdapter.detach();
        ELDApplication.stopBluetoothServices();
        AppHost.stopServices();
    }

    public EldAdapterStandIn adapter() {
        return mAdapter;
    }

    /**
     * The screen the app's start ended on.
     */
    public Activity screen() {
        return mScreen;
    }
}
