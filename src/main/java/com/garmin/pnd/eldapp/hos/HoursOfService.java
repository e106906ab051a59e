package com.garmin.pnd.eldapp.hos;

import com.garmin.pnd.eldapp.EldDatabase;
import com.garmin.pnd.eldapp.accounts.DriverInfo;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import static com.garmin.pnd.eldapp.hos.DutyEvents.DAY;
import static com.garmin.pnd.eldapp.hos.DutyEvents.DRIVING;
import static com.garmin.pnd.eldapp.hos.DutyEvents.HOUR;
import static com.garmin.pnd.eldapp.hos.DutyEvents.MINUTE;

/**
 * The US property-carrying limits of one driver, computed from the driver's records up to now:
 * 11 hours of driving and a 14-hour window after 10 hours off duty, a 30-minute break after 8 hours
 * of driving, and 60 hours in 7 days or 70 hours in 8 days of on-duty time, restarted by 34 hours
 * off duty. A violation is driving past a limit; it starts where the limit was passed.
 */
final class HoursOfService {
    static final int DRIVING_LIMIT = 0;
    static final int WINDOW_LIMIT = 1;
    static final int BREAK = 2;
    static final int CYCLE = 3;
    static final String[] RULES = {"RULE_DRIVING", "RULE_WINDOW", "RULE_BREAK", "RULE_CYCLE"};

    private static final long SHIFT_RESET = 10 * HOUR;
    private static final long RESTART = 34 * HOUR;
    static final long BREAK_AFTER = 8 * HOUR;
    private static final long BREAK_LENGTH = 30 * MINUTE;
    // The history read before the span asked for: enough for an 8-day cycle and a restart.
    private static final long HISTORY = 16 * DAY;

    final int mDriver;
    final long mNow;
    final int mCycleDays;
    final long mCycleLimit;
    final long mAdverse;

    long mShiftStart = -1;
    long mShiftDrive;
    long mBreakDrive;
    long mOffRun;
    long mNonDriveRun;
    long mRestart = -1;
    final boolean[] mFlagged = new boolean[4];
    final TreeMap<Long, Long> mDayOnDuty = new TreeMap<>();
    final TreeMap<Long, Long> mCycleOnDuty = new TreeMap<>();
    // {rule, time} of each violation, oldest first.
    final ArrayList<long[]> mViolations = new ArrayList<>();

    /**
     * The limits of the driver now, from the records since from (less the history the rules need).
     */
    HoursOfService(int driver, long from) {
        mDriver = driver;
        mNow = DutyEvents.now();
        DriverInfo info = driver == DutyEvents.UNIDENTIFIED ? null : DutyEvents.driverInfo(driver);
        // Weekly rule set 1 is 70 hours in 8 days; any other is 60 hours in 7 days.
        boolean seventy = info != null && info.getWeeklyRuleSet() == 1;
        mCycleDays = seventy ? 8 : 7;
        mCycleLimit = (seventy ? 70 : 60) * HOUR;
        String adverse = EldDatabase.getState(adverseKey(driver));
        mAdverse = adverse == null ? -1 : Long.parseLong(adverse);
        long first = Math.min(from, mNow) - HISTORY;
        for (DutyEvents.Event e : DutyEvents.active(driver, first, mNow)) {
            long start = Math.max(e.mTime, first);
            long end = e.mEnd > 0 ? Math.min(e.mEnd, mNow) : mNow;
            // Pieces end at local midnight, so each lies in one day of the cycle.
            while (start < end) {
                long piece = Math.min(end, DutyEvents.dayStart(DutyEvents.day(start) + 1));
                add(e.mStatus, start, piece);
                start = piece;
            }
        }
    }

    HoursOfService(int driver) {
        this(driver, DutyEvents.now());
    }

    static String adverseKey(int driver) {
        return "hos_adverse_" + driver;
    }

    boolean inShift() {
        return mShiftStart >= 0;
    }

    /**
     * The extension counts for the shift it was applied in, within the longest window.
     */
    boolean extended() {
        return inShift() && mAdverse >= mShiftStart && mAdverse <= mShiftStart + 16 * HOUR;
    }

    long drivingLimit() {
        return (extended() ? 13 : 11) * HOUR;
    }

    long windowLimit() {
        return (extended() ? 16 : 14) * HOUR;
    }

    long cycleUsed(long time) {
        long total = 0;
        for (Map.Entry<Long, Long> day : mCycleOnDuty.tailMap(DutyEvents.day(time) - (mCycleDays - 1)).entrySet()) {
            total += day.getValue();
        }
        return total;
    }

    private void add(byte status, long start, long end) {
        long length = end - start;
        if (status == DRIVING) {
            startShift(start);
            if (cycleUsed(start) < mCycleLimit) {
                mFlagged[CYCLE] = false;
            }
            check(DRIVING_LIMIT, start + Math.max(0, drivingLimit() - mShiftDrive), end);
            check(WINDOW_LIMIT, Math.max(start, mShiftStart + windowLimit()), end);
            check(BREAK, start + Math.max(0, BREAK_AFTER - mBreakDrive), end);
            check(CYCLE, start + Math.max(0, mCycleLimit - cycleUsed(start)), end);
            mShiftDrive += length;
            mBreakDrive += length;
            mNonDriveRun = 0;
            mOffRun = 0;
            onDuty(start, length);
        } else if (!DutyEvents.isOffDuty(status)) {
            startShift(start);
            mOffRun = 0;
            nonDriving(length);
            onDuty(start, length);
        } else {
            long before = mOffRun;
            mOffRun += length;
            nonDriving(length);
            if (mOffRun >= SHIFT_RESET) {
                mShiftStart = -1;
                mShiftDrive = 0;
                mFlagged[DRIVING_LIMIT] = false;
                mFlagged[WINDOW_LIMIT] = false;
            }
            if (before < RESTART && mOffRun >= RESTART) {
                mRestart = start - before + RESTART;
                mCycleOnDuty.clear();
                mFlagged[CYCLE] = false;
            }
        }
    }

    private void startShift(long start) {
        if (mShiftStart < 0) {
            mShiftStart = start;
        }
    }

    private void nonDriving(long length) {
        mNonDriveRun += length;
        if (mNonDriveRun >= BREAK_LENGTH) {
            mBreakDrive = 0;
            mFlagged[BREAK] = false;
        }
    }

    private void onDuty(long start, long length) {
        long day = DutyEvents.day(start);
        mDayOnDuty.merge(day, length, Long::sum);
        mCycleOnDuty.merge(day, length, Long::sum);
    }

    private void check(int rule, long time, long end) {
        if (!mFlagged[rule] && time < end) {
            mFlagged[rule] = true;
            mViolations.add(new long[] {rule, time});
        }
    }

    long drivingLeft() {
        return Math.max(0, drivingLimit() - mShiftDrive);
    }

    long windowLeft() {
        return inShift() ? Math.max(0, mShiftStart + windowLimit() - mNow) : windowLimit();
    }

    long breakLeft() {
        return Math.max(0, BREAK_AFTER - mBreakDrive);
    }

    long cycleLeft() {
        return Math.max(0, mCycleLimit - cycleUsed(mNow));
    }

    /**
     * On-duty time available tomorrow: the cycle less the on-duty time of the days that stay in it.
     */
    long tomorrowLeft() {
        return Math.max(0, mCycleLimit - cycleUsed(mNow + DAY));
    }

    /**
     * {rule, time left} of the limit the driver reaches first when driving from now on.
     */
    long[] next() {
        long[] left = {drivingLeft(), windowLeft(), breakLeft(), cycleLeft()};
        int rule = 0;
        for (int i = 1; i < left.length; i++) {
            if (left[i] < left[rule]) {
                rule = i;
            }
        }
        return new long[] {rule, left[rule]};
    }

    /**
     * The first violation in [start, end), or null.
     */
    long[] violationIn(long start, long end) {
        for (long[] violation : mViolations) {
            if (violation[1] >= start && violation[1] < end) {
                return violation;
            }
        }
        return null;
    }
}
