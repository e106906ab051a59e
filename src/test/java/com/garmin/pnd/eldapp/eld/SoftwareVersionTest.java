/*
 * Tests record a last-run version code with ISoftwareVersion.updateVersionCode, then either start
 * the app through AppHost and read the "What's New" dialog, or call getChangeLog with a current
 * version code. The expected log text is always the STR_CHANGE_LOG_88000 resource.
 */
package com.garmin.pnd.eldapp.eld;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.garmin.pnd.eldapp.AppHost;
import com.garmin.pnd.eldapp.ELDApplication;
import com.garmin.pnd.eldapp.FreshProcessRunner;
import com.garmin.pnd.eldapp.Home;
import com.garmin.pnd.eldapp.MainActivity;
import com.garmin.pnd.eldapp.PopupActivity;
import com.garmin.pnd.eldapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * "What's new" after an upgrade and the change log's choice of versions.
 */
@RunWith(FreshProcessRunner.class)
public class SoftwareVersionTest {

    @Test
    public void whatsNewShowsOnceAfterAnUpgrade() {
        Home.prepare();
        // Recording 87000 as the last version makes this start count as an upgrade.
        ISoftwareVersion.updateVersionCode(87000);
        Activity popup = AppHost.start();
        assertTrue(popup instanceof PopupActivity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("What's New", text(dialog, androidx.appcompat.R.id.alertTitle));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.STR_CHANGE_LOG_88000), text(dialog, android.R.id.message));

        AppHost.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Opening the main screen again starts no further activity, so the popup shows only once.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void changeLogListsTheVersionsAboveTheLastShown() {
        ELDApplication.getInstance().launch();
        String log = RuntimeEnvironment.getApplication().getString(R.string.STR_CHANGE_LOG_88000);
        // A fresh install records its version and has nothing new
        assertEquals("", ISoftwareVersion.getChangeLog(88000));
        // A second call gives the same empty result, so asking does not change what counts as new.
        assertEquals("", ISoftwareVersion.getChangeLog(88000));

        ISoftwareVersion.updateVersionCode(87000);
        // With 87000 recorded, 87500 gets nothing and 88000 or 89000 get the 88000 entry; after
        // 88000 is recorded, 89000 gets nothing, since no entry lies above the recorded version.
        assertEquals("", ISoftwareVersion.getChangeLog(87500));
        assertEquals(log, ISoftwareVersion.getChangeLog(88000));
        assertEquals(log, ISoftwareVersion.getChangeLog(89000));
        ISoftwareVersion.updateVersionCode(88000);
        assertEquals("", ISoftwareVersion.getChangeLog(89000));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
