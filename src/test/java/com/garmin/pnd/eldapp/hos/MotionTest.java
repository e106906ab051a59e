package com.garmin.pnd.eldapp.hos;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.garmin.pnd.eldapp.ActiveDriverAccountActivity;
import com.garmin.pnd.eldapp.AppHost;
import com.garmin.pnd.eldapp.AppWithAdapter;
import com.garmin.pnd.eldapp.ELDApplication;
import com.garmin.pnd.eldapp.EldAdapterStandIn;
import com.garmin.pnd.eldapp.FreshProcessRunner;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.accounts.ILoginViewModel;
import com.garmin.pnd.eldapp.eld.IAdapter;
import com.garmin.pnd.eldapp.eld.YardMovesSuggester;
import com.garmin.pnd.eldapp.logs.ReviewLogsActivity;
import com.garmin.pnd.eldapp.logs.ViewRodsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import static com.garmin.pnd.eldapp.hos.DutyEvents.DRIVING;
import static com.garmin.pnd.eldapp.hos.DutyEvents.HOUR;
import static com.garmin.pnd.eldapp.hos.DutyEvents.MINUTE;
import static com.garmin.pnd.eldapp.hos.DutyEvents.OFF_DUTY;
import static com.garmin.pnd.eldapp.hos.DutyEvents.ON_DUTY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The records the vehicle's motion makes, with the adapter stand-in in range: a driver's day,
 * driving that keeps the driver from changing status, yard moves, unidentified driving, and the
 * daily log's export to the adapter-connected phone.
 */
@RunWith(FreshProcessRunner.class)
@Config(shadows = {EldAdapterStandIn.Device.class, EldAdapterStandIn.Radio.class})
public class MotionTest {
    @Rule
    public final AppWithAdapter mApp = new AppWithAdapter(true);

    // Returns the name of the event in effect at the current clock time, or an empty string when
    // the driver has no event at all, which the team test uses to show that the co-driver got no
    // record.
    private static String lastStatus(int driver) {
        DutyEvents.Event e = DutyEvents.statusAt(driver, System.currentTimeMillis());
        return e == null ? "" : DutyEvents.statusName(e.mStatus);
    }

    private void speed(int mph) {
        mApp.adapter().setSpeed(mph);
        AppHost.waitFor(() -> IAdapter.create().isInMotion() == (mph > 0));
        AppHost.idle();
        AppHost.idle();
    }

    // Opens the duty status menu, picks the status by its text in the list dialog, then fills and
    // confirms the location prompt. The latest dialog is fetched again after the click because the
    // prompt replaces the list as the latest dialog.
    private static void changeTo(Activity workspace, String status) {
        shadowOf(workspace).clickMenuItem(R.id.action_duty_status);
        AppHost.idle();
        HosTests.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), status);
        // Without a position the driver names the location.
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((TextView) prompt.findViewById(R.id.mLocation)).setText("Depot yard");
        ((AlertDialog) prompt).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
    }

    @Test
    public void aDriverGoesOnDutyDrivesTakesABreakAndGoesOffDuty() {
        int driver = HosTests.driver("Dana", false);
        ActiveDriverAccountActivity workspace = HosTests.workspace(mApp.screen(), driver);
        // The first login asks for a duty status.
        View list = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        HosTests.click(list, "On Duty");
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.mLocation)).setText("Depot yard");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        // Taken right after the status is saved; the graph's title for this record must begin with
        // this time's text.
        long onDuty = System.currentTimeMillis();

        // Moving while on duty raises the yard move offer, which is answered next.
        speed(55);
        // On duty, the driver is asked whether this is a yard move: it is not.
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        // Declining the offer leaves the motion recorded as driving.
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.idle();
        assertEquals("Driving", lastStatus(driver));
        speed(0);
        // After the stop these three changes make five statuses in all, counting on duty and
        // driving.
        changeTo(workspace, "Off Duty");
        changeTo(workspace, "On Duty");
        changeTo(workspace, "Off Duty");

        ArrayList<String> rows = HosTests.texts(workspace.findViewById(R.id.mRodsList));
        ArrayList<String> statuses = new ArrayList<>();
        // Each record fills three texts in the list, its status first, so the last 15 texts are
        // the last five records; with 18 texts, i runs 3, 6, 9, 12, 15.
        for (int i = rows.size() - 15; i < rows.size(); i += 3) {
            statuses.add(rows.get(i));
        }
        assertEquals("[On Duty, Driving, Off Duty, On Duty, Off Duty]", statuses.toString());
        String graph = shadowOf((WebView) workspace.findViewById(R.id.mGraphView)).getLastLoadDataWithBaseURL().data;
        // The graph's HTML gives each record a title of its status and start time, followed by " -
        // ".
        assertTrue(graph, graph.contains("<title>On Duty " + DutyEvents.timeText(onDuty) + " - "));
        assertTrue(graph, graph.contains("<title>Driving "));
        ((ViewPager) workspace.findViewById(R.id.mViewPager)).setCurrentItem(1);
        AppHost.idle();
        assertEquals("10:59", HosTests.texts(workspace.findViewById(R.id.mDailyHours)).get(1));
    }

    @Test
    public void theDriverOfAMovingVehicleCannotChangeStatus() {
        int driver = HosTests.driver("Dana", false);
        HosTests.timeline(driver, OFF_DUTY, HOUR);
        speed(40);
        assertEquals("Driving", lastStatus(driver));
        // The driving made by the motion is marked as recorded by the ELD rather than by the
        // driver.
        assertEquals("Recorded by the ELD", new Rods(DutyEvents.statusAt(driver, System.currentTimeMillis()), null).getOrigin());
        IChangeDutyStatus change = IChangeDutyStatus.create();
        change.setLocation("Highway 10");
        change.setNewDutyStatus(OFF_DUTY);
        // The change asked while moving is not applied: the status stays Driving.
        assertEquals("Driving", lastStatus(driver));

        speed(0);
        change.setLocation("Rest area");
        // The same change object works once the vehicle has stopped.
        change.setNewDutyStatus(OFF_DUTY);
        assertEquals("Off Duty", lastStatus(driver));
    }

    @Test
    public void aTeamsDrivingIsTheCurrentDrivers() {
        // Cody logs on first and is at the wheel; Dana logs on after him as co-driver.
        int cody = HosTests.driver("Cody", false);
        HosTests.timeline(cody, DRIVING, 3 * HOUR, OFF_DUTY, HOUR);
        int dana = HosTests.driver("Dana", false);
        speed(30);
        // With a team logged on, motion leads away from the workspace; follow() returns the screen
        // shown next.
        AppCompatActivity lockout = (AppCompatActivity) AppHost.follow(mApp.screen());
        // The title and subtitle show the driving as Cody's, the first driver to log on.
        assertEquals("Driving Cody Driver", lockout.getSupportActionBar().getTitle() + " " + lockout.getSupportActionBar().getSubtitle());
        assertEquals("7:59", HosTests.texts(lockout.findViewById(R.id.mDailyHours)).get(1));
        // The co-driver gets no record from the motion.
        assertEquals("", lastStatus(dana));

        speed(0);
        AlarmManager alarms = (AlarmManager) lockout.getSystemService(Context.ALARM_SERVICE);
        // Waits until stopping has left at least one alarm scheduled.
        AppHost.waitFor(() -> !shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    @Test
    public void theBreakNoticeIsTheCurrentDriversWithNoWorkspaceOpen() {
        int cody = HosTests.driver("Cody", false);
        HosTests.timeline(cody, DRIVING, 8 * HOUR + 10 * MINUTE);
        HosTests.driver("Dana", false);
        speed(30);
        AppHost.follow(mApp.screen());
        // Advances the main looper 31 seconds so that notices posted after a delay get shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        NotificationManager manager = (NotificationManager) ELDApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        ArrayList<String> notices = new ArrayList<>();
        for (Notification notice : shadowOf(manager).getAllNotifications()) {
            // String.valueOf turns a notice without big text into "null", so the check below fails
            // on content rather than throwing.
            notices.add(String.valueOf(notice.extras.getCharSequence(Notification.EXTRA_BIG_TEXT)));
        }
        assertTrue(notices.toString(), notices.stream().anyMatch(text -> text.startsWith("30-minute break exceeded at ")));
    }

    @Test
    public void aYardMoveIsOfferedWhenTheVehicleMovesOnDuty() {
        int driver = HosTests.driver("Dana", false);
        HosTests.timeline(driver, ON_DUTY, HOUR);
        HosTests.workspace(mApp.screen(), driver);
        // A speed of 8 mph while on duty is enough to raise the offer.
        speed(8);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Change to yard move?", ((TextView) offer.findViewById(R.id.mAnnotation)).getText().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertEquals("Yard Move", lastStatus(driver));
    }

    @Test
    public void aYardMoveOfferedAgainRightAfterAWithdrawalIsSaved() {
        int driver = HosTests.driver("Dana", false);
        HosTests.timeline(driver, ON_DUTY, HOUR);
        HosTests.workspace(mApp.screen(), driver);
        speed(8);
        // Withdraws the offer and raises it again at once; accepting the second offer must still
        // save the yard move.
        YardMovesSuggester.withdraw();
        YardMovesSuggester.suggest(DutyEvents.text("YARD_MOVE_SUGGESTION"));
        AppHost.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertEquals("Yard Move", lastStatus(driver));
    }

    @Test
    public void drivingWithNobodyLoggedOnIsClaimedByADriver() {
        int driver = HosTests.driver("Dana", false);
        HosTests.timeline(driver, OFF_DUTY, HOUR);
        // With nobody logged on, the driving that follows belongs to no driver.
        ILoginViewModel.create().logoutActiveUser();
        speed(40);
        speed(0);
        // One drive and one stop make a single unidentified record.
        assertEquals(1, IUnidentifiedRodsViewModel.create().getCount());

        ActiveDriverAccountActivity workspace = HosTests.workspace(mApp.screen(), driver);
        // Logging on with unidentified driving waiting opens the review screen first.
        Activity review = AppHost.next(workspace, ReviewLogsActivity.class);
        review.findViewById(R.id.mList).findViewById(R.id.mButtonArea).performClick();
        AppHost.next(review, ViewRodsActivity.class).findViewById(R.id.mApprove).performClick();
        assertEquals(0, IUnidentifiedRodsViewModel.create().getCount());
        ArrayList<IRods> rods = IRodsViewModel.create().getSelectedPeriodEvents();
        // The claimed driving sits second from the end, with one record after it.
        assertEquals("Driving Assumed from unidentified driving", rods.get(rods.size() - 2).getDutyStatus() + " " + rods.get(rods.size() - 2).getOrigin());
    }

    @Test
    public void theDailyLogIsExported() throws Exception {
        int driver = HosTests.driver("Dana", false);
        HosTests.timeline(driver, ON_DUTY, HOUR);
        ActiveDriverAccountActivity workspace = HosTests.workspace(mApp.screen(), driver);
        workspace.findViewById(R.id.mExportLogs).performClick();
        AppHost.idle();
        Intent chooser = null;
        // Drains every started activity and keeps the last chooser, since the export may start
        // others before it.
        for (Intent intent = shadowOf(workspace).getNextStartedActivity(); intent != null; intent = shadowOf(workspace).getNextStartedActivity()) {
            if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
                chooser = intent;
            }
        }
        // The chooser wraps the share intent, whose first stream points at the report by file
        // name.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri log = share.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        // The report is looked up by the Uri's last segment under the app's reports folder.
        File file = new File(new File(ELDApplication.getInstance().getFilesDir(), "reports"), log.getLastPathSegment());
        String html = new String(Files.readAllBytes(file.toPath()));
        assertTrue(html, html.contains("<td>On Duty</td>") && html.contains("<svg"));
    }
}
