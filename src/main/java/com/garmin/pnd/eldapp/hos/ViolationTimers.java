/*
 * Each call builds a fresh HoursOfService for the chosen driver, so every figure reflects the
 * moment of the call and nothing is cached. Durations come out in the units of DutyEvents and are
 * converted to whole minutes or hours for the display.
 */
package com.garmin.pnd.eldapp.hos;

import com.garmin.pnd.eldapp.accounts.CurrentDriverViewModel;

import static com.garmin.pnd.eldapp.hos.DutyEvents.HOUR;
import static com.garmin.pnd.eldapp.hos.DutyEvents.MINUTE;

/**
 * The logged-on driver's hours left before each limit, computed now.
 */
public class ViolationTimers extends IViolationTimers {
    private static final ViolationTimers sInstance = new ViolationTimers();

    static IViolationTimers instance() {
        return sInstance;
    }

    private static int minutes(long time) {
        // Integer division truncates, e.g. a time of 1.9 MINUTE gives 1.
        return (int) (time / MINUTE);
    }

    // The driver whose workspace is open; where none is (the home screen, the lockout), the current driver.
    static int driver() {
        int driver = DutyEvents.activeDriver();
        // Falls back to CurrentDriverViewModel when the active driver is not logged on.
        return DutyEvents.isLoggedOn(driver) ? driver : CurrentDriverViewModel.currentDriver();
    }

    private static HoursOfService hours() {
        return new HoursOfService(driver());
    }

    @Override
    public IViolation getViolationInfo() {
        HoursOfService hos = hours();
        long[] next = hos.next();
        // The same next[0] indexes both RULES and this array, so the order of the limits must
        // match the rule order; the break entry uses the fixed BREAK_AFTER rather than a
        // per-driver value.
        long[] limits = {hos.drivingLimit(), hos.windowLimit(), HoursOfService.BREAK_AFTER, hos.mCycleLimit};
        return new IViolation(DutyEvents.text(HoursOfService.RULES[(int) next[0]]), minutes(next[1]), minutes(limits[(int) next[0]]),
                minutes(hos.drivingLeft()), minutes(hos.drivingLimit()), minutes(hos.tomorrowLeft()), minutes(hos.cycleLeft()), minutes(hos.mCycleLimit));
    }

    @Override
    public String getTabName() {
        return DutyEvents.text("HOURS_REMAINING");
    }

    @Override
    public String getDailyDriveLabel() {
        return DutyEvents.text("DAILY_DRIVE");
    }

    @Override
    public String getWeeklyOnDutyLabel() {
        HoursOfService hos = hours();
        // Shows the cycle limit in whole hours with its day count, e.g. a limit of 70 HOUR over 8
        // days fills in 70 and 8.
        return String.format(DutyEvents.text("WEEKLY_ON_DUTY"), hos.mCycleLimit / HOUR, hos.mCycleDays);
    }

    @Override
    public String getTomorrowOnDutyLabel() {
        return DutyEvents.text("TOMORROW_ON_DUTY");
    }

    @Override
    public String getNextViolationLabel() {
        return DutyEvents.text("UNTIL_NEXT_VIOLATION");
    }
}
