/*
 * Drives the diagnostics logging screen against a paired adapter that the AppWithAdapter rule
 * brings up before each test, in a fresh process per test. One test turns logging on and off
 * through the screen's controls, then follows the privacy screen and the share chooser to the
 * zipped log attached to the support e-mail. The other feeds in a file listing directly and checks
 * that the chooser still opens. Both find started screens through started, which drains
 * Robolectric's record of started activities and leaves the match in mFound.
 */
package com.garmin.pnd.eldapp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.garmin.pnd.eldapp.eld.Adapter;
import com.garmin.pnd.eldapp.iop.Packet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.zip.ZipFile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(FreshProcessRunner.class)
@Config(shadows = {EldAdapterStandIn.Device.class, EldAdapterStandIn.Radio.class})
public class DiagnosticsLoggingActivityTest {
    @Rule
    public final AppWithAdapter mApp = new AppWithAdapter(true);

    // Set by started on a match, and read right after each wait; it holds the intent from the
    // latest successful call, so each use must follow its own wait.
    private Intent mFound;

    /**
     * Whether the app has started a screen for this action or class, kept in mFound.
     */
    private boolean started(String actionOrClass) {
        // Each getNextStartedActivity call removes the intent it returns, so intents passed over
        // here are gone for later calls.
        for (Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); intent != null;
             intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            // Matches an implicit intent by its action or an explicit one by its class name; the
            // null check covers intents that name no component.
            if (actionOrClass.equals(intent.getAction())
                    || (intent.getComponent() != null && actionOrClass.equals(intent.getComponent().getClassName()))) {
                mFound = intent;
                return true;
            }
        }
        return false;
    }

    /**
     * Logging switched on with two of the values logs them on the adapter; once it is off the
     * logs are sent, after the privacy text is accepted, zipped in an e-mail to support.
     */
    @Test
    public void logsTheChosenValuesAndSendsThem() throws Exception {
        EldAdapterStandIn adapter = mApp.adapter();
        Activity logging = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), DiagnosticsLoggingActivity.class));
        logging.findViewById(R.id.mEngineStateCheckbox).performClick();
        logging.findViewById(R.id.mVehicleSpeedCheckbox).performClick();
        // The switch is flipped only after both checkboxes are ticked, so logging starts with
        // these two values chosen; the send button turning disabled marks that logging is under
        // way.
        logging.findViewById(R.id.mLoggingSwitch).performClick();
        AppHost.waitFor(() -> !logging.findViewById(R.id.mSendLogsButton).isEnabled());
        assertEquals("0101", adapter.logChannels());
        // These values change while logging runs, so they are the ones expected at the end of the
        // log below.
        adapter.setEngineOn(true);
        adapter.setSpeed(42);
        logging.findViewById(R.id.mLoggingSwitch).performClick();
        AppHost.waitFor(() -> logging.findViewById(R.id.mSendLogsButton).isEnabled());

        logging.findViewById(R.id.mSendLogsButton).performClick();
        AppHost.waitFor(() -> started(DiagnosticsLoggingPrivacyActivity.class.getName()));
        Activity privacy = AppHost.open(mFound);
        privacy.findViewById(R.id.mAcceptPrivacy).performClick();
        AppHost.waitFor(() -> started(Intent.ACTION_CHOOSER));
        Intent email = mFound.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, email.getAction());
        assertArrayEquals(new String[] {logging.getString(R.string.STR_ADAPTER_LOGS_EMAIL)}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        ArrayList<Uri> files = email.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, files.size());
        // The attachment's URI ends in the zip's file name, which is looked up in the app's files
        // directory; only the zip's first entry is read.
        try (ZipFile zip = new ZipFile(new File(logging.getFilesDir(), files.get(0).getLastPathSegment()))) {
            String log = new String(zip.getInputStream(zip.entries().nextElement()).readAllBytes(), StandardCharsets.UTF_8);
            // The trimmed text must end with the engine-on value 1 and the speed 42 set above; the
            // whole log is the failure message.
            assertTrue(log, log.trim().endsWith(",,1,,42"));
        }
    }

    /**
     * When a log file the adapter lists is missing, the e-mail to support still opens, without
     * attachments.
     */
    @Test
    public void missingLogStillOpensTheEmail() {
        AppHost.open(new Intent(RuntimeEnvironment.getApplication(), DiagnosticsLoggingActivity.class));
        // Hands the app a list packet naming a log file that no logging run in this test produced,
        // encoded and decoded as if it came over the link; no logging or send click comes first.
        Adapter.receive(Packet.decode(Packet.encode(Packet.LIST, "log", "vehicle.log")));
        AppHost.waitFor(() -> started(Intent.ACTION_CHOOSER));
        Intent email = mFound.getParcelableExtra(Intent.EXTRA_INTENT);
        // The stream list must be present and empty; a missing extra would fail here instead.
        assertTrue(email.getParcelableArrayListExtra(Intent.EXTRA_STREAM).isEmpty());
    }
}
