/*
 * Tests of the rules of the records of duty status at the level of the view models, without
 * screens, in a fresh process for each test. Before each test a driver is created, made the view
 * model's driver, and the current time is kept in mNow so events can be placed relative to it.
 * Edits and additions go through IEditRodsViewModel, with mObserver writing each validation report
 * as a short tag into mReports, so a test checks which rules failed by comparing one string.
 * Pending edits, certification and unidentified driving are checked through their view models and
 * through statuses(), which shows the records as one string.
 */
package com.garmin.pnd.eldapp.hos;

import com.garmin.pnd.eldapp.FreshProcessRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;

import static com.garmin.pnd.eldapp.hos.DutyEvents.DAY;
import static com.garmin.pnd.eldapp.hos.DutyEvents.DRIVING;
import static com.garmin.pnd.eldapp.hos.DutyEvents.HOUR;
import static com.garmin.pnd.eldapp.hos.DutyEvents.OFF_DUTY;
import static com.garmin.pnd.eldapp.hos.DutyEvents.ON_DUTY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules of the records of duty status: edits, pending edits, certification and unidentified
 * driving.
 */
@RunWith(FreshProcessRunner.class)
public class RodsTest {
    /**
     * Tags of the reports the edit view model made, in order, each ended by a semicolon.
     */
    private final StringBuilder mReports = new StringBuilder();
    private final IEditRodsObserver mObserver = new IEditRodsObserver() {
        @Override
        public void reportAnnotationMissing(String errorHint) {
            mReports.append("annotation;");
        }

        @Override
        public void reportInvalidTime() {
            mReports.append("time;");
        }

        @Override
        public void reportLocationMissing(String errorHint) {
            mReports.append("location;");
        }

        // Ignored, so that only validation failures show up in mReports.
        @Override
        public void enableSave(boolean enabled) {
        }

        @Override
        public void reportMultipleDrivers(String errorMsg) {
            mReports.append("drivers;");
        }
    };
    private int mDriver;
    /**
     * Taken once before each test; every event time is placed relative to it.
     */
    private long mNow;

    @Before
    public void launch() {
        mDriver = HosTests.driver("Dana", false);
        IRodsViewModel.create().setDriver(mDriver);
        mNow = System.currentTimeMillis();
    }

    /**
     * Each record's status and time range in one string, so that two states of the log can be
     * compared whole.
     */
    private static String statuses() {
        StringBuilder list = new StringBuilder();
        for (IRods rods : IRodsViewModel.create().getSelectedPeriodEvents()) {
            list.append(rods.getDutyStatus()).append(' ').append(rods.getStartEndTimeString()).append(';');
        }
        return list.toString();
    }

    private IRods last() {
        ArrayList<IRods> rods = IRodsViewModel.create().getSelectedPeriodEvents();
        return rods.get(rods.size() - 1);
    }

    @Test
    public void anEditNeedsAnAnnotationAndKeepsTheOriginalInactive() {
        HosTests.event(mDriver, mNow - DAY, OFF_DUTY);
        HosTests.event(mDriver, mNow - HOUR, ON_DUTY);
        IRods onDuty = last();
        IEditRodsViewModel edit = IEditRodsViewModel.create(onDuty);
        edit.setObserver(mObserver);
        edit.setDutyStatus(edit.getStatusList().indexOf("Off Duty"));
        edit.setLocation("Depot yard");
        // Only the annotation is missing, so it is the only report.
        assertFalse(edit.validateData());
        assertEquals("annotation;", mReports.toString());

        edit.setAnnotation("Was not working");
        assertTrue(edit.validateData());
        assertEquals("Record saved", edit.saveEdit());
        assertEquals("Off Duty", last().getDutyStatus());
        // The edited record stays in DutyEvents with its state set to CHANGED; the cast reaches
        // the event behind the record.
        assertEquals(DutyEvents.CHANGED, DutyEvents.get(((Rods) onDuty).mEvent.mId).mState);
    }

    /**
     * Swapping the drivers of a team's driving is accepted: the record edited does not count as
     * a second driver driving.
     */
    @Test
    public void swappingTheDriversOfTeamDrivingIsAccepted() {
        int eli = HosTests.driver("Eli", false);
        // Selects the driver again after Eli's creation, before placing the driver's events.
        IRodsViewModel.create().setDriver(mDriver);
        HosTests.event(mDriver, mNow - DAY, OFF_DUTY);
        // A driving event with Eli as co-driver, inserted directly so that the record has two
        // drivers to swap.
        DutyEvents.Event driving = new DutyEvents.Event();
        driving.mDriver = mDriver;
        driving.mCoDriver = eli;
        driving.mTime = mNow - HOUR;
        driving.mStatus = DRIVING;
        driving.mOrigin = DutyEvents.DRIVER;
        DutyEvents.insert(driving);
        IEditRodsViewModel edit = IEditRodsViewModel.create(last());
        edit.setObserver(mObserver);
        edit.swapDrivers();
        edit.setLocation("Depot yard");
        edit.setAnnotation("Eli was driving");
        assertTrue(edit.validateData());
        // No report at all, and above all no report of a second driver.
        assertEquals("", mReports.toString());
    }

    @Test
    public void timesOutOfOrderAreRefused() {
        HosTests.event(mDriver, mNow - DAY, OFF_DUTY);
        IEditRodsViewModel add = IEditRodsViewModel.create(null);
        add.setObserver(mObserver);
        add.setLocation("Depot yard");
        add.setAnnotation("Forgot to log");
        // The start is given after the end, which only the time rule rejects.
        add.setStartTime(new ITimeType((short) 0, (byte) 30, (byte) 0));
        add.setEndTime(new ITimeType((short) 0, (byte) 10, (byte) 0));
        assertFalse(add.validateData());
        assertEquals("time;", mReports.toString());
    }

    @Test
    public void aDeclinedPendingEditLeavesTheRecordAsItWas() {
        HosTests.event(mDriver, mNow - DAY, OFF_DUTY);
        HosTests.event(mDriver, mNow - HOUR, ON_DUTY);
        String before = statuses();
        // The administrator proposes an edit of the driver's record.
        HosTests.administrator();
        IEditRodsViewModel edit = IEditRodsViewModel.create(last());
        edit.setDutyStatus(edit.getStatusList().indexOf("Sleeper Berth"));
        edit.setAnnotation("Was in the berth");
        edit.setLocation("Depot yard");
        // The result names the driver who will review the edit; the log itself does not change
        // yet.
        assertEquals("Edit sent to Dana Driver for review", edit.saveEdit());
        assertEquals(before, statuses());

        HosTests.logIn(mDriver);
        IPendingLogs pending = IPendingLogs.create();
        assertEquals(1, pending.getPendingLogs().size());
        // Declining returns its message and removes the edit from the pending list.
        assertEquals("Edit declined", pending.declineRods(pending.getPendingLogByIndex(0)));
        assertEquals(0, pending.getPendingLogs().size());
        assertEquals(before, statuses());
    }

    @Test
    public void aCertifiedDayIsNoLongerUncertified() {
        // One event two days back leaves two uncertified days.
        HosTests.event(mDriver, mNow - 2 * DAY, OFF_DUTY);
        IRodsViewModel rods = IRodsViewModel.create();
        ArrayList<IDateType> days = rods.getUncertifiedDates(false);
        assertEquals(2, days.size());
        // Certifying the second day leaves only the first in the list.
        rods.certifyLogs(days.get(1));
        ArrayList<IDateType> left = rods.getUncertifiedDates(false);
        assertEquals(1, left.size());
        assertEquals(days.get(0).toString(), left.get(0).toString());
    }

    @Test
    public void claimingUnidentifiedDrivingMovesItToTheDriver() {
        HosTests.event(mDriver, mNow - DAY, OFF_DUTY);
        HosTests.event(DutyEvents.UNIDENTIFIED, mNow - 3 * HOUR, DRIVING);
        HosTests.event(DutyEvents.UNIDENTIFIED, mNow - 2 * HOUR, OFF_DUTY);
        IUnidentifiedRodsViewModel unidentified = IUnidentifiedRodsViewModel.create();
        // The driving and the off duty after it make one unidentified entry.
        assertEquals(1, unidentified.getUnidentifiedDriverEvents().size());
        IEditRodsViewModel claim = IEditRodsViewModel.create(unidentified.getUnindentifiedRodsByIndex(0));
        assertEquals("Record added to your log", claim.saveEdit());

        assertEquals(0, unidentified.getCount());
        ArrayList<IRods> rods = IRodsViewModel.create().getSelectedPeriodEvents();
        // The claimed driving sits second from the end, followed by the off duty that ended it.
        IRods driving = rods.get(rods.size() - 2);
        assertEquals("Driving", driving.getDutyStatus());
        assertEquals("Assumed from unidentified driving", driving.getOrigin());
        assertEquals("Off Duty", last().getDutyStatus());
    }
}
