package com.garmin.pnd.eldapp;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import static org.robolectric.Shadows.shadowOf;

@RunWith(FreshProcessRunner.class)
@Config(shadows = {EldAdapterStandIn.Device.class, EldAdapterStandIn.Radio.class})
public class PndDataServiceTest {
    @Rule
    public final AppWithAdapter mApp = new AppWithAdapter(true);

    public PndDataServiceTest() {
        // The app runs on a Garmin device, beside its partner app.
        ShadowBuild.setManufacturer("Garmin");
    }

    /**
     * On a Garmin device the app's start starts the partner service, and a prompt the app
     * raises in the background (a vehicle to confirm) reaches the partner app too.
     */
    @Test
    public void partnerAppHearsTheAppsPrompts() {
        AppHost.waitFor(PndDataService::hasStarted);
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        mApp.adapter().setVin("1M8GDM9AXKP042788");
        String prompt = RuntimeEnvironment.getApplication().getString(R.string.STR_CONFIRM_VEHICLE);
        AppHost.waitFor(() -> {
            for (Intent broadcast : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
                if (PndDataService.ACTION_NOTIFICATION.equals(broadcast.getAction())
                        && prompt.equals(broadcast.getStringExtra(PndDataService.EXTRA_MESSAGE))) {
                    return true;
                }
            }
            return false;
        });
    }
}
