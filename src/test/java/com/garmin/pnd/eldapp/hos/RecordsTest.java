/*
 * Tests that work the records of duty status through the screens, as the driver would and as the
 * administrator would, in a fresh process for each test. Before each test a driver is created and
 * kept in mDriver. The driver tests open the workspace, tap rows or buttons and fill the details
 * or add screens, then read the records list back as texts. The administrator's proposals go
 * through the view models in propose(), and the driver later meets them as pending edits. Two
 * tests rebuild activities from a saved state or recreate them, to check that the details and the
 * certification survive.
 */
package com.garmin.pnd.eldapp.hos;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.garmin.pnd.eldapp.ActiveDriverAccountActivity;
import com.garmin.pnd.eldapp.AppHost;
import com.garmin.pnd.eldapp.DateRange;
import com.garmin.pnd.eldapp.ELDApplication;
import com.garmin.pnd.eldapp.FreshProcessRunner;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.TimeRange;
import com.garmin.pnd.eldapp.accounts.AccountsHost;
import com.garmin.pnd.eldapp.accounts.EditDriverRecordsActivity;
import com.garmin.pnd.eldapp.logs.AddRecordActivity;
import com.garmin.pnd.eldapp.logs.ReviewLogsActivity;
import com.garmin.pnd.eldapp.logs.ViewRodsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import static com.garmin.pnd.eldapp.hos.DutyEvents.DAY;
import static com.garmin.pnd.eldapp.hos.DutyEvents.DRIVING;
import static com.garmin.pnd.eldapp.hos.DutyEvents.HOUR;
import static com.garmin.pnd.eldapp.hos.DutyEvents.OFF_DUTY;
import static com.garmin.pnd.eldapp.hos.DutyEvents.ON_DUTY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The records of duty status, driven as the driver and the administrator would.
 */
@RunWith(FreshProcessRunner.class)
public class RecordsTest {
    /**
     * The driver under test, created anew before each test.
     */
    private int mDriver;

    @Before
    public void driver() {
        mDriver = HosTests.driver("Dana", false);
    }

    /**
     * Texts of the records list, three to a record with the status first.
     */
    private static ArrayList<String> records(Activity activity) {
        return HosTests.texts(activity.findViewById(R.id.mRodsList));
    }

    /**
     * Picks the spinner item whose text equals status; with duplicates the last match wins, and
     * with no match the selection is left as it was.
     */
    private static void select(Activity activity, String status) {
        Spinner statuses = activity.findViewById(R.id.mDutyStatusList);
        for (int i = 0; i < statuses.getCount(); i++) {
            if (status.equals(statuses.getItemAtPosition(i))) {
                statuses.setSelection(i);
            }
        }
        AppHost.idle();
    }

    private static void type(Activity activity, int field, String text) {
        ((TextView) activity.findViewById(field)).setText(text);
    }

    /**
     * Taps a row and lets the screen it opens start.
     */
    private static void clickRow(ViewGroup list, int row) {
        list.getChildAt(row).performClick();
        AppHost.idle();
    }

    /**
     * The administrator proposes to make the driver's last record this status.
     */
    private void propose(String status) {
        // While the administrator is logged on, saveEdit() sends the edit to the driver for review
        // rather than applying it.
        HosTests.administrator();
        // Points the view model at the driver so that the selected period holds the driver's
        // records.
        IRodsViewModel.create().setDriver(mDriver);
        ArrayList<IRods> rods = IRodsViewModel.create().getSelectedPeriodEvents();
        IEditRodsViewModel edit = IEditRodsViewModel.create(rods.get(rods.size() - 1));
        // The status is chosen by its position in the edit's status list.
        edit.setDutyStatus(edit.getStatusList().indexOf(status));
        edit.setAnnotation("Log corrected");
        edit.saveEdit();
    }

    @Test
    public void theDriverEditsARecordWithAnAnnotation() {
        HosTests.timeline(mDriver, OFF_DUTY, 2 * HOUR, ON_DUTY, HOUR);
        Activity workspace = HosTests.workspace(mDriver);
        ViewGroup list = workspace.findViewById(R.id.mRodsList);
        // The last row is the driver's latest record.
        clickRow(list, list.getChildCount() - 1);
        Activity details = AppHost.next(workspace, ViewRodsActivity.class);
        select(details, "Sleeper Berth");
        type(details, R.id.mLocation, "Depot yard");
        type(details, R.id.mAnnotation, "Rested in the berth");
        shadowOf(details).clickMenuItem(R.id.action_save);
        assertTrue(details.isFinishing());
        AppHost.idle();
        ArrayList<String> rows = records(workspace);
        // In the records list, size minus three is the status of the last record.
        assertEquals("Sleeper Berth", rows.get(rows.size() - 3));
    }

    @Test
    public void theDriverAddsARecord() {
        // The driver's first record: nothing precedes it.
        ActiveDriverAccountActivity workspace = HosTests.workspace(mDriver);
        // Moves the workspace to two days back, so the record is added to that day.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -2);
        workspace.onDateSet(0, day);
        workspace.findViewById(R.id.mAddRecord).performClick();
        AddRecordActivity add = AppHost.next(workspace, AddRecordActivity.class);
        select(add, "Off Duty");
        // The assertion expects these calls to give the record a range from 6:00 to 8:00 on the
        // chosen day.
        add.onTimeChanged(1, 6, 0);
        add.onTimeChanged(2, 8, 0);
        type(add, R.id.mLocation, "Depot yard");
        type(add, R.id.mAnnotation, "Home before the shift");
        shadowOf(add).clickMenuItem(R.id.action_save);
        assertTrue(add.isFinishing());
        AppHost.idle();
        // The expected range is built from the start of the chosen day plus 6 and plus 8 hours,
        // shown as text.
        assertTrue(records(workspace).toString(), records(workspace).contains(DutyEvents.timeText(DutyEvents.dayStart(DutyEvents.day(day.getTimeInMillis())) + 6 * HOUR)
                + " - " + DutyEvents.timeText(DutyEvents.dayStart(DutyEvents.day(day.getTimeInMillis())) + 8 * HOUR)));
    }

    @Test
    public void theDriverAcceptsAnEditAndDeclinesAnother() {
        HosTests.timeline(mDriver, OFF_DUTY, 2 * HOUR, ON_DUTY, HOUR);
        // Two proposals on the same record make two pending edits, in the order proposed.
        propose("Sleeper Berth");
        propose("Driving");
        Activity workspace = HosTests.workspace(mDriver);
        // With edits pending, the workspace opens on its third page, which lists them.
        assertEquals(2, ((ViewPager) workspace.findViewById(R.id.mViewPager)).getCurrentItem());
        ViewGroup pending = workspace.findViewById(R.id.mList);
        assertEquals("Sleeper Berth", HosTests.texts(pending).get(0));
        clickRow(pending, 0);
        Activity first = AppHost.next(workspace, ViewRodsActivity.class);
        first.findViewById(R.id.mApprove).performClick();
        assertTrue(first.isFinishing());

        clickRow(pending, 1);
        Activity second = AppHost.next(workspace, ViewRodsActivity.class);
        second.findViewById(R.id.mDecline).performClick();
        // Approving one edit and declining the other leaves nothing pending.
        assertEquals(0, IPendingLogs.create().getPendingLogs().size());
        ArrayList<IRods> rods = IRodsViewModel.create().getSelectedPeriodEvents();
        // Only the accepted edit reached the record; the declined Driving did not.
        assertEquals("Sleeper Berth", rods.get(rods.size() - 1).getDutyStatus());
    }

    @Test
    public void theDriverClaimsUnidentifiedDrivingAtLogin() {
        // Unidentified driving three to two hours ago makes one entry to claim.
        long now = HosTests.timeline(mDriver, OFF_DUTY, HOUR);
        HosTests.event(DutyEvents.UNIDENTIFIED, now - 3 * HOUR, DRIVING);
        HosTests.event(DutyEvents.UNIDENTIFIED, now - 2 * HOUR, OFF_DUTY);
        Activity workspace = HosTests.workspace(mDriver);
        Activity review = AppHost.next(workspace, ReviewLogsActivity.class);
        // Logging on with the entry waiting opens the review list; row 0 is that driving.
        clickRow(review.findViewById(R.id.mList), 0);
        Activity details = AppHost.next(review, ViewRodsActivity.class);
        details.findViewById(R.id.mApprove).performClick();
        assertEquals(0, IUnidentifiedRodsViewModel.create().getCount());
        ArrayList<String> origins = new ArrayList<>();
        for (IRods rods : IRodsViewModel.create().getSelectedPeriodEvents()) {
            origins.add(rods.getDutyStatus() + " " + rods.getOrigin());
        }
        assertTrue(origins.toString(), origins.contains("Driving Assumed from unidentified driving"));
    }

    /**
     * Android restores the details of unidentified driving in a new process, where the list was
     * not read: the details show the driving.
     */
    @Test
    public void unidentifiedDrivingDetailsAreRestoredInANewProcess() {
        long now = HosTests.timeline(mDriver, OFF_DUTY, HOUR);
        HosTests.event(DutyEvents.UNIDENTIFIED, now - 3 * HOUR, DRIVING);
        HosTests.event(DutyEvents.UNIDENTIFIED, now - 2 * HOUR, OFF_DUTY);
        // The bundle holds the "saveTime" and "saveDate" entries the details screen restores, with
        // the dates set to today only.
        Bundle saved = new Bundle();
        saved.putSerializable("saveTime", new TimeRange());
        DateRange days = new DateRange();
        days.setStart(new Date(now));
        days.setEnd(new Date(now));
        saved.putSerializable("saveDate", days);
        // setup(saved) creates the activity with the bundle as its saved state, so it starts from
        // the unidentified index without the list having been read.
        Activity details = Robolectric.buildActivity(ViewRodsActivity.class,
                new Intent(ELDApplication.getInstance(), ViewRodsActivity.class).putExtra("unidentifiedIndex", 0)).setup(saved).get();
        assertEquals("Driving", ((Spinner) details.findViewById(R.id.mDutyStatusList)).getSelectedItem());
    }

    @Test
    public void theDriverCertifiesThePastDays() {
        // One event two days back leaves two past days to certify.
        HosTests.event(mDriver, System.currentTimeMillis() - 2 * DAY, OFF_DUTY);
        Activity workspace = HosTests.workspace(mDriver);
        Activity certify = AppHost.next(workspace, CertifyLogsActivity.class);
        // The certified day leaves the list, so each pass agrees to the first row.
        for (int day = 0; day < 2; day++) {
            ViewGroup list = certify.findViewById(R.id.mMissingCertList);
            list.getChildAt(0).findViewById(R.id.mAgree).performClick();
            AppHost.idle();
            // Without a position the driver names the location.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((TextView) dialog.findViewById(R.id.mLocation)).setText("Depot yard");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppHost.idle();
        }
        assertEquals(View.VISIBLE, certify.findViewById(R.id.mNoLogsLeft).getVisibility());
        assertTrue(IRodsViewModel.create().getUncertifiedDates(false).isEmpty());
    }

    /**
     * The device turns while the location of a day to certify is asked: the day is certified.
     */
    @Test
    public void aDayIsCertifiedWhenTheDeviceTurnsWhileItsLocationIsAsked() {
        HosTests.event(mDriver, System.currentTimeMillis() - DAY, OFF_DUTY);
        Activity workspace = HosTests.workspace(mDriver);
        // Built through a controller from the intent the workspace started, so that the activity
        // can be recreated.
        ActivityController<CertifyLogsActivity> certify = Robolectric.buildActivity(CertifyLogsActivity.class, AccountsHost.next(workspace)).setup();
        ViewGroup list = certify.get().findViewById(R.id.mMissingCertList);
        list.getChildAt(0).findViewById(R.id.mAgree).performClick();
        AppHost.idle();
        // The activity is recreated after the location was asked and before it was given; the
        // dialog fetched next belongs to the new activity.
        certify.recreate();
        AppHost.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.mLocation)).setText("Depot yard");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertTrue(IRodsViewModel.create().getUncertifiedDates(false).isEmpty());
    }

    @Test
    public void theAdministratorReviewsAndAddsToADriversRecords() {
        HosTests.timeline(mDriver, OFF_DUTY, 2 * HOUR, ON_DUTY, HOUR);
        HosTests.administrator();
        // The administrator opens the driver's records through the screen, given the driver's id.
        Activity records = AppHost.open(new Intent(ELDApplication.getInstance(), EditDriverRecordsActivity.class)
                .putExtra(EditDriverRecordsActivity.USER_ID, mDriver));
        AppHost.idle();
        assertTrue(records(records).toString(), records(records).contains("On Duty"));
        records.findViewById(R.id.mAddRecord).performClick();
        AddRecordActivity add = AppHost.next(records, AddRecordActivity.class);
        select(add, "Sleeper Berth");
        // The added record runs from 0:00 to 0:01.
        add.onTimeChanged(1, 0, 0);
        add.onTimeChanged(2, 0, 1);
        type(add, R.id.mLocation, "Depot yard");
        type(add, R.id.mAnnotation, "Missing record");
        shadowOf(add).clickMenuItem(R.id.action_save);
        assertTrue(add.isFinishing());

        // Once the driver logs on, the administrator's added record waits as a pending edit.
        HosTests.logIn(mDriver);
        assertEquals("Sleeper Berth", IPendingLogs.create().getPendingLogs().get(0).getDutyStatus());
    }
}
