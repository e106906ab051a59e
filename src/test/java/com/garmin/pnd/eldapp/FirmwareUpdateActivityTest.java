/*
 * Runs firmware updates on the paired adapter and replays the intents the app sends to the update
 * screen. Started intents are drained from Robolectric into mStarted in start order. Each test
 * then rebuilds the update screen from the first intent and feeds it the rest through newIntent,
 * the way repeated launches reach a screen that is already open. One test follows a successful
 * update to its last intent, which closes the screen; the other follows a failure to the failure
 * screen and then a later successful update.
 */
package com.garmin.pnd.eldapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.garmin.pnd.eldapp.eld.IAdapter;
import com.garmin.pnd.eldapp.eld.IFirmwareUpdate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(FreshProcessRunner.class)
@Config(shadows = {EldAdapterStandIn.Device.class, EldAdapterStandIn.Radio.class})
public class FirmwareUpdateActivityTest {
    @Rule
    public final AppWithAdapter mApp = new AppWithAdapter(true);

    // Holds every started intent drained so far, since Robolectric hands each one out only once;
    // every call to started adds to it and filters the whole history.
    private final List<Intent> mStarted = new ArrayList<>();

    /**
     * The screens of this type the app has started so far, in order.
     */
    private List<Intent> started(Class<? extends Activity> type) {
        // Robolectric hands out the latest first.
        List<Intent> latest = new ArrayList<>();
        for (Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); intent != null;
             intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            // Inserting at the front undoes the latest-first order, so each batch is appended
            // oldest first.
            latest.add(0, intent);
        }
        mStarted.addAll(latest);
        List<Intent> intents = new ArrayList<>();
        for (Intent intent : mStarted) {
            if (intent.getComponent().getClassName().equals(type.getName())) {
                intents.add(intent);
            }
        }
        return intents;
    }

    /**
     * An update the adapter runs shows its progress until it is done; the screen then closes
     * and the adapter reports its new version.
     */
    @Test
    public void updateRunsToItsEnd() {
        mApp.adapter().updateFirmware("3.30");
        // Waits both for the new version and for an update intent with finishMsg set to true.
        AppHost.waitFor(() -> "3.30".equals(IAdapter.create().getFirmwareDescription())
                && started(FirmwareUpdateActivity.class).stream().anyMatch(update -> update.getBooleanExtra("finishMsg", false)));
        List<Intent> updates = started(FirmwareUpdateActivity.class);
        ActivityController<FirmwareUpdateActivity> screen = Robolectric.buildActivity(FirmwareUpdateActivity.class, updates.get(0)).setup();
        // The intents between the first and the last are delivered as progress; the last is held
        // back so the dialog can be read before the screen closes.
        for (Intent update : updates.subList(1, updates.size() - 1)) {
            screen.newIntent(update);
        }
        // Idles the main looper so the dialog shows the progress from the last intent delivered.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment progress = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("firmwareUpdateDialog");
        // Expects the dialog message to equal the app's percent string formatted with 100.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.STR_FIRMWARE_PERCENT, "100"),
                ((TextView) progress.getDialog().findViewById(android.R.id.message)).getText().toString());
        screen.newIntent(updates.get(updates.size() - 1));
        assertTrue(screen.get().isFinishing());
        assertTrue(IFirmwareUpdate.create().isCompliant());
    }

    /**
     * A failed update opens the failure screen with the adapter's code, and the adapter is not
     * compliant until an update succeeds.
     */
    @Test
    public void failedUpdateShowsItsCode() {
        mApp.adapter().failFirmwareUpdate("E-217");
        // Two update intents are expected here; delivering the second one below leads to the
        // failure screen being started.
        AppHost.waitFor(() -> started(FirmwareUpdateActivity.class).size() == 2);
        List<Intent> updates = started(FirmwareUpdateActivity.class);
        ActivityController<FirmwareUpdateActivity> screen = Robolectric.buildActivity(FirmwareUpdateActivity.class, updates.get(0)).setup();
        screen.newIntent(updates.get(1));
        // The failure screen's intent joins the history kept by started, and the first one of that
        // type is opened.
        Activity failed = AppHost.open(started(FirmwareFailedActivity.class).get(0));
        assertEquals("E-217", ((TextView) failed.findViewById(R.id.mErrorData)).getText().toString());
        assertFalse(IFirmwareUpdate.create().isCompliant());
        // A later successful update restores compliance; the wait covers the time the app takes to
        // hear of it.
        mApp.adapter().updateFirmware("3.31");
        AppHost.waitFor(() -> IFirmwareUpdate.create().isCompliant());
    }
}
