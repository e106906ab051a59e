/*
 * Drives the app's required-update check against UpdateServerStandIn, whose minimum version each
 * test sets, and checks three outcomes: a foreground popup whose positive button opens the store
 * page, no prompt when the app already meets the minimum, and a notification when the process is
 * in the background. Each test starts its own server into mServer, and stopServer closes it after
 * every test without a null check, so each test must assign mServer.
 */
package com.garmin.pnd.eldapp.updatechecker;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.garmin.pnd.eldapp.AppHost;
import com.garmin.pnd.eldapp.FreshProcessRunner;
import com.garmin.pnd.eldapp.Home;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The required-update check against the stand-in update server.
 */
@RunWith(FreshProcessRunner.class)
public class UpdateCheckerTest {
    /**
     * Expected data of the store intent in both the popup path and the notification path.
     */
    private static final String STORE_PAGE = "http://play.google.com/store/apps/details?id=com.garmin.pnd.eldapp";

    private UpdateServerStandIn mServer;

    @After
    public void stopServer() {
        mServer.close();
    }

    @Test
    public void olderAppIsAskedToInstallTheUpdate() {
        Home.prepare();
        mServer = UpdateServerStandIn.start("9.00");
        Activity popup = AppHost.start();
        assertTrue(popup instanceof UpdatePopupActivity);

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's work is posted to the main looper; idling runs it so the store intent has
        // been started before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(popup).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE_PAGE, store.getDataString());
    }

    @Test
    public void onlyAVersionBelowTheMinimumIsPrompted() {
        Home.start();
        mServer = UpdateServerStandIn.start("8.80");
        // With the minimum at 8.80 nothing starts, and with 8.81 the popup does, so the app's own
        // version is at least 8.80 and below 8.81: a version equal to the minimum is not prompted.
        UpdateChecker.runUpdateCheckTask();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        mServer.setMinVersion("8.81");
        UpdateChecker.runUpdateCheckTask();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UpdatePopupActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void inTheBackgroundANotificationOpensTheStore() {
        Home.start();
        mServer = UpdateServerStandIn.start("9.00");
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        UpdateChecker.runUpdateCheckTask();
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by its tag and UpdateChecker's id, and its content intent
        // must carry the store page.
        Notification notification = shadowOf(manager).getNotification("UpdateNotification", UpdateChecker.NOTIFICATION_ID);
        assertEquals(STORE_PAGE, shadowOf(notification.contentIntent).getSavedIntent().getDataString());
    }
}
