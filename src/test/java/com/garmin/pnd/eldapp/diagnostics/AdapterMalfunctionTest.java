/*
 * Each test sets diagnostic codes on the simulated adapter through the AppWithAdapter rule and
 * follows, with AppHost.follow, the chain of activities the app starts from its screen. For the
 * background case the process lifecycle is moved to stopped by hand, the test polls the
 * notification manager's shadow until a notification with the new diagnostic's text is posted,
 * moves the lifecycle back to resumed, and opens the notification's saved intent to reach the
 * list.
 */
package com.garmin.pnd.eldapp.diagnostics;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.garmin.pnd.eldapp.AppHost;
import com.garmin.pnd.eldapp.AppWithAdapter;
import com.garmin.pnd.eldapp.EldAdapterStandIn;
import com.garmin.pnd.eldapp.FreshProcessRunner;
import com.garmin.pnd.eldapp.MainActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.backuprestore.BackUpReminderPopUpActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the adapter stand-in reports: a malfunction pops up, shows in the list and in the
 * banner, and in the background a notification opens the list; a data-transfer diagnostic is the
 * reminder to back up.
 */
@RunWith(FreshProcessRunner.class)
@Config(shadows = {EldAdapterStandIn.Device.class, EldAdapterStandIn.Radio.class})
public class AdapterMalfunctionTest {
    // Supplies the app screen activities are followed from and the adapter whose diagnostics each
    // test sets.
    @Rule
    public final AppWithAdapter mApp = new AppWithAdapter(true);

    @Test
    public void malfunctionShowsInTheListTheBannerAndANotification() {
        // Code E starts the diagnostics popup; its positive button leads to the list, whose first
        // row carries the malfunction's title.
        mApp.adapter().setDiagnostics("E");
        Activity popup = AppHost.follow(mApp.screen());
        assertTrue(popup instanceof DiagnosticsPopupActivity);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity list = AppHost.follow(popup);
        assertEquals("E - Engine synchronization compliance", title(list, 0));

        // The banner is shown asynchronously on the main screen, so the test waits for it to
        // become visible before reading its text.
        Activity home = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppHost.waitFor(() -> home.findViewById(R.id.mErrorBanner).getVisibility() == View.VISIBLE);
        assertEquals(home.getString(R.string.STR_COMPLIANCE_BANNER), ((TextView) home.findViewById(R.id.mText)).getText().toString());

        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        // With the process stopped, adding code 2 beside E is reported as a notification rather
        // than a popup.
        mApp.adapter().setDiagnostics("E", "2");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification[] posted = new Notification[1];
        // Each poll scans every posted notification, since a notification for E may already be
        // there, and keeps the one with the new text; the one-element array carries it out of the
        // lambda.
        AppHost.waitFor(() -> {
            for (Notification notification : shadowOf(manager).getAllNotifications()) {
                if ("Engine synchronization data diagnostic".equals(shadowOf(notification).getContentText())) {
                    posted[0] = notification;
                }
            }
            return posted[0] != null;
        });
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        // The process is marked resumed before the notification's intent is opened; the list it
        // leads to has one row for each of the two codes.
        list = AppHost.follow(AppHost.open(shadowOf(posted[0].contentIntent).getSavedIntent()));
        assertTrue(list instanceof DiagnosticsActivity);
        assertEquals(2, ((LinearLayout) list.findViewById(R.id.mDiagList)).getChildCount());
    }

    @Test
    public void dataTransferDiagnosticRemindsToBackUp() {
        // Code 4 leads straight to the backup reminder popup.
        mApp.adapter().setDiagnostics("4");
        assertTrue(AppHost.follow(mApp.screen()) instanceof BackUpReminderPopUpActivity);
    }

    // Reads the title text of the given row of the diagnostics list; that row must already exist.
    private static String title(Activity list, int row) {
        LinearLayout rows = list.findViewById(R.id.mDiagList);
        return ((TextView) rows.getChildAt(row).findViewById(R.id.mTitle)).getText().toString();
    }
}
