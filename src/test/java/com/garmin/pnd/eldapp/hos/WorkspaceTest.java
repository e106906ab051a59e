/*
 * Drives the hours-of-service workspace through Robolectric, as a driver would, in a fresh process
 * per test with a driver made before each one. Each test seeds duty events through the HosTests
 * helpers, opens the workspace, and then acts on its menu, dialogs, view pager, date picker or
 * graph. It checks the result in the texts of the records list, in the loaded graph markup or in
 * the view models. The dialog helpers always work on the latest dialog shown, so a test must open
 * the dialog it means before calling them. Clicks are followed by AppHost.idle so that queued work
 * runs before the assertions.
 */
package com.garmin.pnd.eldapp.hos;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;

import com.garmin.pnd.eldapp.AppHost;
import com.garmin.pnd.eldapp.DriverHelpActivity;
import com.garmin.pnd.eldapp.ELDApplication;
import com.garmin.pnd.eldapp.FreshProcessRunner;
import com.garmin.pnd.eldapp.NotificationHub;
import com.garmin.pnd.eldapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;

import static com.garmin.pnd.eldapp.hos.DutyEvents.DAY;
import static com.garmin.pnd.eldapp.hos.DutyEvents.DRIVING;
import static com.garmin.pnd.eldapp.hos.DutyEvents.HOUR;
import static com.garmin.pnd.eldapp.hos.DutyEvents.MINUTE;
import static com.garmin.pnd.eldapp.hos.DutyEvents.OFF_DUTY;
import static com.garmin.pnd.eldapp.hos.DutyEvents.ON_DUTY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The driver's workspace and hours of service, driven as the driver would, and the
 * rules of changing duty status.
 */
@RunWith(FreshProcessRunner.class)
public class WorkspaceTest {
    /**
     * Id of the driver Dana, made anew before every test by driver(). The passenger-carrier test
     * makes and uses its own driver instead.
     */
    private int mDriver;

    @Before
    public void driver() {
        mDriver = HosTests.driver("Dana", false);
    }

    /**
     * Reads the third text from the end of the records list, the position these tests compare with
     * the status they just set. The call throws if the list holds fewer than three texts.
     */
    private static String lastRecord(Activity workspace) {
        ArrayList<String> rows = HosTests.texts(workspace.findViewById(R.id.mRodsList));
        return rows.get(rows.size() - 3);
    }

    /**
     * Each call returns the decor view of whichever dialog was shown last, so a view kept in a
     * variable still points at the earlier dialog after a new one opens.
     */
    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Casts to the androidx AlertDialog and clicks its positive button. The idle lets the save and
     * any follow-up dialog run before the caller asserts.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
    }

    @Test
    public void aFirstLoginAsksForADutyStatusAndOpensTheHelp() {
        FragmentActivity workspace = HosTests.workspace(mDriver);
        // The help screen is given as the activity the workspace opens next on a first login.
        AppHost.next(workspace, DriverHelpActivity.class);
        boolean statusList = false;
        for (Fragment fragment : workspace.getSupportFragmentManager().getFragments()) {
            // The |= keeps the flag true once any fragment of the manager is the duty-status list.
            statusList |= fragment instanceof DutyStatusFragment;
        }
        assertTrue(statusList);
        assertEquals(3, ((ViewPager) workspace.findViewById(R.id.mViewPager)).getAdapter().getCount());
    }

    @Test
    public void aLoginWithRecordsAsksToCertifyAndToReviewPendingEdits() {
        // A single off-duty event two days back gives the driver records to certify and an event
        // to edit.
        HosTests.event(mDriver, System.currentTimeMillis() - 2 * DAY, OFF_DUTY);
        // The administrator saves an annotated edit of the first event of the selected period.
        // This leaves a pending edit, which the driver's login then offers for review in the
        // "pendingDialog" fragment.
        HosTests.administrator();
        IRodsViewModel.create().setDriver(mDriver);
        IEditRodsViewModel edit = IEditRodsViewModel.create(IRodsViewModel.create().getSelectedPeriodEvents().get(0));
        edit.setAnnotation("Was on duty");
        edit.saveEdit();

        FragmentActivity workspace = HosTests.workspace(mDriver);
        AppHost.next(workspace, CertifyLogsActivity.class);
        assertTrue(workspace.getSupportFragmentManager().findFragmentByTag("pendingDialog").isAdded());
        // Item 2 is the third page of the pager, the one this login lands on.
        assertEquals(2, ((ViewPager) workspace.findViewById(R.id.mViewPager)).getCurrentItem());
    }

    @Test
    public void theDutyStatusChangesFromTheList() {
        HosTests.timeline(mDriver, OFF_DUTY, HOUR);
        Activity workspace = HosTests.workspace(mDriver);
        shadowOf(workspace).clickMenuItem(R.id.action_duty_status);
        AppHost.idle();
        HosTests.click(dialog(), "On Duty");
        // Without a position the driver names the location.
        ((TextView) dialog().findViewById(R.id.mLocation)).setText("Depot yard");
        confirm();
        assertEquals("On Duty", lastRecord(workspace));
    }

    @Test
    public void aYardMoveNeedsAnAnnotation() {
        HosTests.timeline(mDriver, ON_DUTY, HOUR);
        Activity workspace = HosTests.workspace(mDriver);
        shadowOf(workspace).clickMenuItem(R.id.action_duty_status);
        AppHost.idle();
        HosTests.click(dialog(), "Yard Move");
        // The prompt is kept so that the same view can be checked and filled after the first
        // confirm fails.
        View prompt = dialog();
        ((TextView) prompt.findViewById(R.id.mLocation)).setText("Depot yard");
        confirm();
        // With no annotation, the confirm sets this error on the layout and no record is saved, so
        // the last record still reads On Duty.
        assertEquals("Enter an annotation of at least 4 characters",
                ((TextInputLayout) prompt.findViewById(R.id.mAnnotationLayout)).getError());
        assertEquals("On Duty", lastRecord(workspace));

        ((TextView) prompt.findViewById(R.id.mAnnotation)).setText("Moving a trailer");
        confirm();
        assertEquals("Yard Move", lastRecord(workspace));
    }

    @Test
    public void aPassengerCarrierIsToldSleeperBerthIsNotSplit() {
        // Unlike mDriver, this driver is made with a third argument of true. The test expects the
        // passenger-vehicle message for this driver.
        int driver = HosTests.driver("Bus", false, true);
        HosTests.timeline(driver, ON_DUTY, HOUR);
        Activity workspace = HosTests.workspace(driver);
        shadowOf(workspace).clickMenuItem(R.id.action_duty_status);
        AppHost.idle();
        HosTests.click(dialog(), "Sleeper Berth");
        ((TextView) dialog().findViewById(R.id.mLocation)).setText("Bus depot");
        confirm();
        // The message is searched for in the dialog shown after the save. The status still changes
        // to Sleeper Berth.
        HosTests.find(dialog(), "Split sleeper berth is not supported for passenger-carrying vehicles.");
        assertEquals("Sleeper Berth", lastRecord(workspace));
    }

    @Test
    public void adverseConditionsExtendTheDrivingLimit() {
        // One hour on duty, then one hour driving.
        HosTests.timeline(mDriver, ON_DUTY, HOUR, DRIVING, HOUR);
        Activity workspace = HosTests.workspace(mDriver);
        shadowOf(workspace).clickMenuItem(R.id.action_adverse_conditions);
        AppHost.idle();
        confirm();
        HosTests.find(workspace.findViewById(R.id.mainContent), "2-hour extension applied: 13 hours of driving in a 16-hour window.");
        // 13 * 60 = 780 minutes: the 11-hour daily drive limit shown elsewhere, plus the 2-hour
        // extension.
        assertEquals(13 * 60, IViolationTimers.create().getViolationInfo().getDailyDriveLimit());
    }

    @Test
    public void theDayShowsItsGraphRecordsAndTimes() {
        // timeline returns a time that is one hour after the start of the driving segment. The
        // driving row is expected to run from now - HOUR to the current clock.
        long now = HosTests.timeline(mDriver, ON_DUTY, 2 * HOUR, DRIVING, HOUR);
        Activity workspace = HosTests.workspace(mDriver);
        ArrayList<String> rows = HosTests.texts(workspace.findViewById(R.id.mRodsList));
        String driving = DutyEvents.timeText(now - HOUR) + " - " + DutyEvents.timeText(System.currentTimeMillis());
        assertTrue(rows.toString(), rows.contains("Driving") && rows.contains(driving) && rows.contains("On Duty"));
        // The same range appears as a title element in the markup that the graph WebView last
        // loaded.
        String graph = shadowOf((WebView) workspace.findViewById(R.id.mGraphView)).getLastLoadDataWithBaseURL().data;
        assertTrue(graph, graph.contains("<title>Driving " + driving + "</title>"));

        workspace.findViewById(R.id.mDatePicker).performClick();
        AppHost.idle();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(now - 2 * DAY);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The Calendar month is zero-based, as updateDate expects, so it is passed without change.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        // After the pick, the button shows the chosen date and the list starts with that day's Off
        // Duty record.
        assertEquals(DutyEvents.dateText(now - 2 * DAY), ((TextView) workspace.findViewById(R.id.mDatePicker)).getText().toString());
        assertEquals("Off Duty", HosTests.texts(workspace.findViewById(R.id.mRodsList)).get(0));
    }

    @Test
    public void tappingTheGraphOpensItFullScreen() {
        HosTests.timeline(mDriver, ON_DUTY, HOUR);
        Activity workspace = HosTests.workspace(mDriver);
        View graph = workspace.findViewById(R.id.mGraphView);
        // A down event and an up event 50 ms apart, moved by 2 px, make a tap on the graph rather
        // than a drag.
        long time = SystemClock.uptimeMillis();
        graph.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 10, 0));
        graph.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 12, 10, 0));
        Activity full = AppHost.next(workspace, FullHosGraphActivity.class);
        // The full-screen activity loads its own graph markup, which holds the On Duty title.
        assertTrue(shadowOf((WebView) full.findViewById(R.id.mGraphView)).getLastLoadDataWithBaseURL().data.contains("<title>On Duty "));
    }

    @Test
    public void hoursRemainingFollowTheRecords() {
        // Two hours of driving less 30 seconds, i.e. 1:59:30 driven.
        HosTests.timeline(mDriver, DRIVING, 2 * HOUR - 30 * 1000);
        Activity workspace = HosTests.workspace(mDriver);
        ((ViewPager) workspace.findViewById(R.id.mViewPager)).setCurrentItem(1);
        AppHost.idle();
        ArrayList<String> bar = HosTests.texts(workspace.findViewById(R.id.mDailyHours));
        // 11:00 - 1:59:30 = 9:00:30 and 60:00 - 1:59:30 = 58:00:30. The bars show 9:00 and 58:00,
        // so the extra seconds are dropped, not rounded up.
        assertEquals("[Daily Drive, 9:00, Limit 11:00]", bar.toString());
        ArrayList<String> weekly = HosTests.texts(workspace.findViewById(R.id.mWeeklyHours));
        assertEquals("[Weekly On-Duty (60 hours / 7 days), 58:00, Limit 60:00]", weekly.toString());
    }

    @Test
    public void theWeeklyHoursOpenTheRecap() {
        HosTests.timeline(mDriver, ON_DUTY, 3 * HOUR);
        Activity workspace = HosTests.workspace(mDriver);
        // The click goes to the button area inside the weekly bar, not to the bar itself.
        workspace.findViewById(R.id.mWeeklyHours).findViewById(R.id.mButtonArea).performClick();
        Activity recap = AppHost.next(workspace, RecapActivity.class);
        ArrayList<String> texts = HosTests.texts(recap.getWindow().getDecorView());
        // The recap counts the 3 seeded on-duty hours in the cycle.
        assertTrue(texts.toString(), texts.contains("Rule set: 60 hours in 7 days") && texts.contains("On duty in the cycle: 3:00"));
    }

    @Test
    public void drivingPastElevenHoursRaisesTheNoticeThatOpensTheHours() {
        // 6 h of driving, then 30 min off duty, then 5 h 2 min of driving: 11 h 2 min of driving
        // in total, 2 minutes past the 11-hour limit.
        HosTests.timeline(mDriver, DRIVING, 6 * HOUR, OFF_DUTY, 30 * MINUTE, DRIVING, 5 * HOUR + 2 * MINUTE);
        // The app's start made the core's clock, which checks the limits every 30 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        NotificationManager manager = (NotificationManager) ELDApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // The first notification posted is the only one this test expects.
        Notification notice = shadowOf(manager).getAllNotifications().get(0);
        assertTrue(notice.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString().startsWith("Driving limit exceeded at "));

        // The intent saved in the notification's content PendingIntent is replayed here as a tap.
        Intent tap = shadowOf(notice.contentIntent).getSavedIntent();
        ActivityController<NotificationHub> hub = Robolectric.buildActivity(NotificationHub.class, tap);
        // The hub is marked as not the task root before setup, and the workspace is then opened
        // from the activity the hub starts.
        shadowOf(hub.get()).setIsTaskRoot(false);
        hub.setup();
        Activity workspace = AppHost.open(shadowOf(hub.get()).getNextStartedActivity());
        AppHost.idle();
        // The tap lands on page 1, the page with the hour bars.
        assertEquals(1, ((ViewPager) workspace.findViewById(R.id.mViewPager)).getCurrentItem());
    }
}
