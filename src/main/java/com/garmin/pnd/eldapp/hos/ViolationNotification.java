/*
 * Each notice holds one violation as driver, rule index and time. acknowledged and acknowledge
 * meet in the hos_violations table, where a row with the same three values marks the violation as
 * seen.
 */
package com.garmin.pnd.eldapp.hos;

import android.database.Cursor;

import com.garmin.pnd.eldapp.EldDatabase;

/**
 * The notice of one violation of a driver: the limit and when it was passed. Once acknowledged it
 * is not shown again.
 */
public class ViolationNotification extends IViolationNotification {
    private final int mDriver;
    private final int mRule;
    private final long mTime;

    ViolationNotification(int driver, int rule, long time) {
        mDriver = driver;
        mRule = rule;
        mTime = time;
    }

    static boolean acknowledged(int driver, long[] violation) {
        try (Cursor c = EldDatabase.get().rawQuery("SELECT 1 FROM hos_violations WHERE driver = ? AND rule = ? AND time = ?",
                new String[] {String.valueOf(driver), String.valueOf(violation[0]), String.valueOf(violation[1])})) {
            // Any matching row counts, and moveToFirst is true only when the query returned at
            // least one.
            return c.moveToFirst();
        }
    }

    @Override
    public void acknowledge() {
        // Acknowledging twice still leaves acknowledged returning true.
        EldDatabase.get().execSQL("INSERT OR REPLACE INTO hos_violations (driver, rule, time) VALUES (?, ?, ?)", new Object[] {mDriver, mRule, mTime});
    }

    @Override
    public String getText() {
        // mRule indexes HoursOfService.RULES to pick the rule's text name, and the time fills the
        // notice as its date followed by its time.
        return String.format(DutyEvents.text("VIOLATION_NOTICE"), DutyEvents.text(HoursOfService.RULES[mRule]),
                DutyEvents.dateText(mTime) + " " + DutyEvents.timeText(mTime));
    }
}
