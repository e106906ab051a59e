/*
 * Every test first calls drivingDriverStops, which logs a new driver on, sets the adapter's speed
 * to 30 until the current status reads "Driving", then back to 0 until an alarm is scheduled. It
 * also drains the activities started along the way, so each test can read alarms().get(0) and see
 * only the screens that follow. Tests then fire that alarm through Robolectric's shadow alarm
 * manager and follow the started screen, or change the speed again, or build the question screen
 * directly. They check the dialog text, the DutyStatusFragment that "No" leads to, and the
 * notification id carried by the alarm's intent.
 */
package com.garmin.pnd.eldapp.eld;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garmin.pnd.eldapp.AppHost;
import com.garmin.pnd.eldapp.AppWithAdapter;
import com.garmin.pnd.eldapp.EldAdapterStandIn;
import com.garmin.pnd.eldapp.FreshProcessRunner;
import com.garmin.pnd.eldapp.accounts.AccountsHost;
import com.garmin.pnd.eldapp.accounts.ICurrentDriverViewModel;
import com.garmin.pnd.eldapp.hos.DutyStatusFragment;
import com.garmin.pnd.eldapp.inmotionlockout.DrivingConfirmationPopupActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Driving confirmation: when the vehicle stops while the driver is driving, the driver is
 * asked five minutes later whether driving goes on; moving again before then withdraws the
 * question.
 */
@RunWith(FreshProcessRunner.class)
@Config(shadows = {EldAdapterStandIn.Device.class, EldAdapterStandIn.Radio.class})
public class DrivingConfirmationTest {
    // The rule gives each test the app together with its adapter; mApp.adapter() drives the speed
    // and mApp.screen() is the screen that AppHost.follow starts from.
    @Rule
    public final AppWithAdapter mApp = new AppWithAdapter(true);

    @Test
    public void driverAnsweringNoChoosesADutyStatus() {
        drivingDriverStops();
        // drivingDriverStops waits until the scheduled list is non-empty, so index 0 always exists
        // here.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().get(0);
        // Firing runs the alarm's pending intent; the screen it starts is then picked up by
        // AppHost.follow from the current screen.
        shadowOf(alarmManager()).fireAlarm(alarm);
        Activity question = AppHost.follow(mApp.screen());
        assertTrue(question instanceof DrivingConfirmationPopupActivity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message is compared with the string resource rather than literal text, so a change
        // of wording in the resource still passes.
        assertEquals(question.getString(com.garmin.pnd.eldapp.R.string.STR_DRIVING_CONFIRMATION_DESC),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // The negative button answers that driving does not go on; the sheet is added afterwards,
        // so the test polls with waitFor instead of asserting at once.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.waitFor(() -> ((DrivingConfirmationPopupActivity) question).getSupportFragmentManager().getFragments()
                .stream().anyMatch(fragment -> fragment instanceof DutyStatusFragment));
    }

    /**
     * Turning the device while the duty status sheet, then the annotation prompt, is open keeps
     * the question screen open.
     */
    @Test
    public void turningTheDeviceWhileChoosingADutyStatusKeepsTheQuestionOpen() {
        drivingDriverStops();
        shadowOf(alarmManager()).fireAlarm(alarms().get(0));
        DrivingConfirmationPopupActivity question = (DrivingConfirmationPopupActivity) AppHost.follow(mApp.screen());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.waitFor(() -> question.getSupportFragmentManager().getFragments()
                .stream().anyMatch(fragment -> fragment instanceof DutyStatusFragment));

        // recreate() simulates the configuration change of turning the device; after idling, the
        // question must not be finishing.
        question.recreate();
        AppHost.idle();
        assertFalse(question.isFinishing());

        // The activity owning the latest dialog is taken as the screen after the turn, rather than
        // reusing the reference from before recreate().
        Activity turned = ShadowDialog.getLatestDialog().getOwnerActivity();
        AccountsHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "On Duty").performClick();
        AppHost.idle();
        turned.recreate();
        AppHost.idle();
        assertFalse(turned.isFinishing());
    }

    @Test
    public void questionComesFiveMinutesAfterTheStopUnlessTheVehicleMovesAgain() {
        drivingDriverStops();
        // The trigger is expected 5 * 60 * 1000 = 300000 ms after now, give or take 2000 ms, since
        // the clock is read after the alarm was set.
        assertEquals(5 * 60 * 1000, alarms().get(0).getTriggerAtMs() - SystemClock.elapsedRealtime(), 2000);
        // The byte extra defaults to 0 when absent; it is kept to compare with the id of the next
        // alarm.
        byte first = shadowOf(alarms().get(0).operation).getSavedIntent().getByteExtra("notification-id", (byte) 0);

        // Moving again must cancel the pending alarm, shown by the scheduled list becoming empty.
        mApp.adapter().setSpeed(30);
        AppHost.waitFor(() -> alarms().isEmpty());
        mApp.adapter().setSpeed(0);
        AppHost.waitFor(() -> !alarms().isEmpty());
        // A new stop schedules a new alarm whose notification id is one more than the first; for
        // example, 4 becomes 5.
        assertEquals(first + 1, shadowOf(alarms().get(0).operation).getSavedIntent().getByteExtra("notification-id", (byte) 0));
    }

    /**
     * The duty status sheet pushed while the question screen is stopped shows once the screen
     * is back.
     */
    @Test
    public void dutyStatusSheetPushedWhileTheQuestionIsHiddenShowsOnReturn() {
        drivingDriverStops();
        // setup() runs create, start and resume, so the screen is built directly rather than
        // reached through the alarm.
        ActivityController<DrivingConfirmationPopupActivity> question =
                Robolectric.buildActivity(DrivingConfirmationPopupActivity.class).setup();
        // Pausing, saving state and stopping leaves the screen stopped with its state saved, which
        // is the case the pushed sheet must survive.
        question.pause().saveInstanceState(new Bundle()).stop();

        // The prompt is pushed by local broadcast while the screen is stopped; only after start
        // and resume must the sheet appear.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent("PUSH_DUTY_STATUS_PROMPT"));
        AppHost.idle();
        question.start().resume();
        AppHost.waitFor(() -> question.get().getSupportFragmentManager().getFragments()
                .stream().anyMatch(fragment -> fragment instanceof DutyStatusFragment));
    }

    /**
     * A driver logged on drives (the hours-of-service core records it as the vehicle moves), then
     * stops; the question is scheduled. The lockout screens shown while moving are passed over.
     */
    private void drivingDriverStops() {
        // The administrator is set up before the driver is made; "K100" is used both as the
        // driver's licence and at first login.
        AccountsHost.admin();
        int dana = AccountsHost.driver("Dana", "dana", "K100");
        AccountsHost.firstLogin(dana, "K100");
        mApp.adapter().setSpeed(30);
        AppHost.waitFor(() -> "Driving".equals(ICurrentDriverViewModel.create().getCurrentDriverStatus()));
        mApp.adapter().setSpeed(0);
        // Stopping must schedule the question, so the tests that follow can read alarms().get(0).
        AppHost.waitFor(() -> !alarms().isEmpty());
        // Each call removes one started intent, and idling the main looper lets any further starts
        // happen; the loop ends when nothing more was started.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // Application-wide alarm service; alarms() reads what Robolectric has recorded as scheduled on
    // it.
    private static AlarmManager alarmManager() {
        return (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
    }

    private static List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        return shadowOf(alarmManager()).getScheduledAlarms();
    }
}
