package com.garmin.pnd.eldapp.hos;

import java.util.ArrayList;

import static com.garmin.pnd.eldapp.hos.DutyEvents.HOUR;

/**
 * The logged-on driver's recap: on-duty time per day of the cycle, the day whose hours come back
 * at midnight, the totals, the last 34-hour restart and the on-duty time available tomorrow.
 */
public class Recap extends IRecap {
    private static final Recap sInstance = new Recap();

    static IRecap instance() {
        return sInstance;
    }

    @Override
    public String getRecapApplies() {
        HoursOfService hos = new HoursOfService(DutyEvents.activeDriver());
        return String.format(DutyEvents.text("RECAP_APPLIES"), hos.mCycleLimit / HOUR, hos.mCycleDays);
    }

    @Override
    public String getRestart() {
        HoursOfService hos = new HoursOfService(DutyEvents.activeDriver());
        return hos.mRestart < 0 ? DutyEvents.text("NO_RESTART")
                : String.format(DutyEvents.text("LAST_RESTART"), DutyEvents.dateText(hos.mRestart) + " " + DutyEvents.timeText(hos.mRestart));
    }

    @Override
    public String getTomorrowOnDutyAvailable() {
        HoursOfService hos = new HoursOfService(DutyEvents.activeDriver());
        return String.format(DutyEvents.text("TOMORROW_AVAILABLE"), DutyEvents.durationText(hos.tomorrowLeft()));
    }

    /**
     * Today and the days before it in the cycle, newest first, then the day reclaimed at midnight,
     * then the totals.
     */
    @Override
    public ArrayList<WorkDay> getWorkHistory() {
        HoursOfService hos = new HoursOfService(DutyEvents.activeDriver());
        long today = DutyEvents.day(hos.mNow);
        ArrayList<WorkDay> days = new ArrayList<>();
        for (long day = today; day > today - hos.mCycleDays; day--) {
            String text = String.format(DutyEvents.text("RECAP_DAY"), DutyEvents.dateText(DutyEvents.dayStart(day)),
                    DutyEvents.durationText(hos.mDayOnDuty.getOrDefault(day, 0L)));
            days.add(new WorkDay("", text, day == today - hos.mCycleDays + 1 ? InfoType.RECLAIM_DAY : InfoType.ACTIVE_DAY));
        }
        days.add(new WorkDay("", String.format(DutyEvents.text("RECAP_TOTAL"), DutyEvents.durationText(hos.cycleUsed(hos.mNow))), InfoType.TOTAL));
        days.add(new WorkDay("", String.format(DutyEvents.text("RECAP_AVAILABLE"), DutyEvents.durationText(hos.cycleLeft())), InfoType.TOTAL));
        return days;
    }
}
