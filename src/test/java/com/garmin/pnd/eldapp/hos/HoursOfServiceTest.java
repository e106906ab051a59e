/*
 * Each test makes drivers through HosTests, points IRodsViewModel at them and writes a timeline
 * ending now. It then reads the violation on the last record, and the timers or recap. Most limits
 * are tested in pairs: one driver stays 2 minutes or more below the limit and shows no violation,
 * and a second goes past it and shows the limit's name. week() builds multi-day timelines of
 * 12-hour shifts for the weekly limits and the restart. mNow keeps the end time of the latest
 * timeline for checks that need absolute times.
 */
package com.garmin.pnd.eldapp.hos;

import com.garmin.pnd.eldapp.FreshProcessRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;

import static com.garmin.pnd.eldapp.hos.DutyEvents.DRIVING;
import static com.garmin.pnd.eldapp.hos.DutyEvents.HOUR;
import static com.garmin.pnd.eldapp.hos.DutyEvents.MINUTE;
import static com.garmin.pnd.eldapp.hos.DutyEvents.OFF_DUTY;
import static com.garmin.pnd.eldapp.hos.DutyEvents.ON_DUTY;
import static org.junit.Assert.assertEquals;

/**
 * The US property-carrying limits, each reached and not reached, as the records, the hours
 * remaining and the recap show them.
 */
@RunWith(FreshProcessRunner.class)
public class HoursOfServiceTest {
    /**
     * End of the latest driver's timeline, as returned by HosTests.timeline; overwritten on each
     * call to driver().
     */
    private long mNow;

    /**
     * Makes the driver the logged-on one, with records of these statuses and lengths ending now.
     */
    private void driver(String name, boolean seventyHours, Object... timeline) {
        int driver = HosTests.driver(name, seventyHours);
        // The record view model is set to the new driver before the records are written, so later
        // reads concern that driver.
        IRodsViewModel.create().setDriver(driver);
        mNow = HosTests.timeline(driver, timeline);
    }

    /**
     * The violation shown on the record going on now, or "".
     */
    private static String violationNow() {
        // The last element is the record going on now; the list is assumed to be non-empty.
        ArrayList<IRods> rods = IRodsViewModel.create().getSelectedPeriodEvents();
        return rods.get(rods.size() - 1).getViolationDescriptionString();
    }

    @Test
    public void elevenHoursOfDriving() {
        // 6 hours, a break, then up to 2 minutes short of the limit.
        driver("Dana", false, DRIVING, 6 * HOUR, OFF_DUTY, 30 * MINUTE, DRIVING, 4 * HOUR + 58 * MINUTE);
        assertEquals("", violationNow());
        // Driving totals 6h + 4h58 = 10h58, under 11 hours, and getDailyDrive gives 1; the second
        // driver's 6h + 5h02 = 11h02 gives 0 and the violation.
        assertEquals(1, IViolationTimers.create().getViolationInfo().getDailyDrive());

        driver("Sam", false, DRIVING, 6 * HOUR, OFF_DUTY, 30 * MINUTE, DRIVING, 5 * HOUR + 2 * MINUTE);
        assertEquals("Driving limit", violationNow());
        assertEquals(0, IViolationTimers.create().getViolationInfo().getDailyDrive());
    }

    @Test
    public void fourteenHourWindow() {
        // 10h on duty plus 3h58 driving is 13h58 into the 14-hour window, with the window named as
        // the next violation; 4h02 makes 14h02.
        driver("Dana", false, ON_DUTY, 10 * HOUR, DRIVING, 3 * HOUR + 58 * MINUTE);
        assertEquals("", violationNow());
        IViolation info = IViolationTimers.create().getViolationInfo();
        assertEquals("On-duty window", info.getNextViolation());
        assertEquals(1, info.getUntilViolation());

        driver("Sam", false, ON_DUTY, 10 * HOUR, DRIVING, 4 * HOUR + 2 * MINUTE);
        assertEquals("On-duty window", violationNow());
    }

    @Test
    public void breakAfterEightHoursOfDriving() {
        // 7h58 of unbroken driving is short of the 8-hour mark; 8h02 reaches it.
        driver("Dana", false, DRIVING, 7 * HOUR + 58 * MINUTE);
        assertEquals("", violationNow());
        assertEquals("30-minute break", IViolationTimers.create().getViolationInfo().getNextViolation());

        driver("Sam", false, DRIVING, 8 * HOUR + 2 * MINUTE);
        assertEquals("30-minute break", violationNow());
    }

    /**
     * Days of 12 hours on duty, 12 hours apart, the last one off hours before 10 minutes of
     * driving now.
     */
    private void week(String driver, boolean seventyHours, int days, long off) {
        // Each day adds four entries (on duty, its length, off duty, its length) and the final
        // driving pair adds two; for example, 4 days give 18 entries.
        Object[] timeline = new Object[days * 4 + 2];
        for (int day = 0; day < days; day++) {
            timeline[day * 4] = ON_DUTY;
            timeline[day * 4 + 1] = 12 * HOUR;
            timeline[day * 4 + 2] = OFF_DUTY;
            // Only the last day's rest uses the given length, so the rest before the final driving
            // can be varied.
            timeline[day * 4 + 3] = day == days - 1 ? off : 12 * HOUR;
        }
        timeline[days * 4] = DRIVING;
        timeline[days * 4 + 1] = 10 * MINUTE;
        driver(driver, seventyHours, timeline);
    }

    @Test
    public void sixtyHoursInSevenDays() {
        // 4 days give 48h + 10 min on duty, under 60; 5 days give 60h + 10 min, over 60, and still
        // lie within 7 days.
        week("Dana", false, 4, 11 * HOUR);
        assertEquals("", violationNow());
        week("Sam", false, 5, 11 * HOUR);
        assertEquals("Weekly on-duty limit", violationNow());
    }

    @Test
    public void seventyHoursInEightDays() {
        // 5 days give 60h + 10 min, under 70; 6 days give 72h + 10 min, over 70 within 8 days.
        week("Dana", true, 5, 11 * HOUR);
        assertEquals("", violationNow());
        week("Sam", true, 6, 11 * HOUR);
        assertEquals("Weekly on-duty limit", violationNow());
    }

    @Test
    public void restartAfterThirtyFourHoursOff() {
        // 33 hours off is not a restart, so 60h + 10 min still counts; 35 hours off restarts, and
        // only the 10 minutes count.
        week("Dana", false, 5, 33 * HOUR);
        assertEquals("Weekly on-duty limit", violationNow());

        week("Sam", false, 5, 35 * HOUR);
        assertEquals("", violationNow());
        // The 35-hour rest ends 10 minutes before now; its 34th hour is reached one hour before it
        // ends, giving mNow - 10 min - 1 h.
        long restart = mNow - 10 * MINUTE - HOUR;
        assertEquals("Last 34-hour restart: " + DutyEvents.dateText(restart) + " " + DutyEvents.timeText(restart), IRecap.create().getRestart());
    }
}
