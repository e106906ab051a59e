/*
 * Exercises the notification hub screen, built each time with a trigger name, a driver flag and
 * whether it is the root of its task. The hub helper sets it up and checks that it finishes at
 * once; route returns the one screen it started, or null. The tests cover the mapping from trigger
 * to screen, the switch to the launch screen when the hub is the task's root, and a cold start
 * followed through to the driving question. They also check that a home screen opened by a
 * notification survives recreation without repeating its work.
 */
package com.garmin.pnd.eldapp;

import android.app.Activity;
import android.content.Intent;

import com.garmin.pnd.eldapp.diagnostics.DiagnosticsActivity;
import com.garmin.pnd.eldapp.inmotionlockout.DrivingConfirmationPopupActivity;
import com.garmin.pnd.eldapp.inmotionlockout.InMotionLoggedInActivity;
import com.garmin.pnd.eldapp.inmotionlockout.InMotionNoDriverActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A notification tap: the hub opens the screen its trigger names, or the app's start when
 * no screen of the app is left under it.
 */
@RunWith(FreshProcessRunner.class)
public class NotificationHubTest {

    @Test
    public void eachTriggerOpensItsScreen() {
        Home.start();
        assertEquals(DiagnosticsActivity.class.getName(), route("DiagNotification", false, false).getComponent().getClassName());
        assertEquals(DrivingConfirmationPopupActivity.class.getName(), route("DrivingNotification", false, false).getComponent().getClassName());
        // The same InMotionNotification trigger picks its screen by the driver flag: true opens
        // the logged-in screen and false opens the no-driver one.
        assertEquals(InMotionLoggedInActivity.class.getName(), route("InMotionNotification", true, false).getComponent().getClassName());
        assertEquals(InMotionNoDriverActivity.class.getName(), route("InMotionNotification", false, false).getComponent().getClassName());
        // The update trigger yields an intent that carries the app's store page as its data rather
        // than naming an app screen.
        assertEquals("http://play.google.com/store/apps/details?id=com.garmin.pnd.eldapp", route("UpdateNotification", false, false).getDataString());
        // With no adapter connected there is no vehicle to confirm
        assertNull(route("VehicleConfirmation", false, false));

        // As the task's root, the hub starts the launch screen instead and passes the trigger on
        // under the same extra name.
        Intent start = route("DrivingNotification", false, true);
        assertEquals(LaunchActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("DrivingNotification", start.getStringExtra("NotificationTrigger"));
    }

    @Test
    public void drivingNotificationAfterAColdStartOpensTheQuestion() {
        // Only prepare, not start: no app screen exists yet, so the hub's launch intent is
        // followed from a cold start.
        Home.prepare();
        Activity question = AppHost.follow(hub("DrivingNotification", false, true));
        assertTrue(question instanceof DrivingConfirmationPopupActivity);
    }

    @Test
    public void homeOpenedByANotificationKeepsOneDiagnosticsAndOneBannerWhenRecreated() {
        Home.start();
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("NotificationTrigger", "DiagNotification");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, tap).setup();
        AppHost.idle();
        // Drains the screens opened by the first start, so that only those started by the
        // recreation are checked below.
        while (shadowOf(home.get()).getNextStartedActivity() != null) {
            // The screens the first start opened.
        }
        // Recreation keeps the original intent with its trigger, so a diagnostics screen started
        // after this would mean the trigger was handled a second time.
        home.recreate();
        AppHost.idle();
        for (Intent next = shadowOf(home.get()).getNextStartedActivity(); next != null; next = shadowOf(home.get()).getNextStartedActivity()) {
            assertNotEquals(DiagnosticsActivity.class.getName(), next.getComponent().getClassName());
        }
        // Exactly one banner fragment must be present after recreation, whether restored or newly
        // added.
        long banners = home.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ErrorBannerFragment).count();
        assertEquals(1, banners);
    }

    private static Intent route(String trigger, boolean driver, boolean taskRoot) {
        return shadowOf(hub(trigger, driver, taskRoot)).getNextStartedActivity();
    }

    private static Activity hub(String trigger, boolean driver, boolean taskRoot) {
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), NotificationHub.class)
                .putExtra("NotificationTrigger", trigger).putExtra("boolExtra", driver);
        ActivityController<NotificationHub> hub = Robolectric.buildActivity(NotificationHub.class, tap);
        // Set before setup so that the hub sees its task-root state while it is created.
        shadowOf(hub.get()).setIsTaskRoot(taskRoot);
        hub.setup();
        // The hub must finish in every case, including the one where it starts nothing.
        assertTrue(hub.get().isFinishing());
        return hub.get();
    }
}
