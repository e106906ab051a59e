package com.garmin.pnd.eldapp.accounts;

import com.garmin.pnd.eldapp.hos.DutyStatus;

/**
 * What the accounts core needs from the hours-of-service core, which keeps the duty-status
 * records: a driver's duty status now. The hours-of-service core registers its reader; until it
 * does, no driver has a known status.
 */
public abstract class DutyStatusReader {
    private static volatile DutyStatusReader sReader;

    public static void register(DutyStatusReader reader) {
        sReader = reader;
    }

    /**
     * The driver's duty status now, or null when none is recorded.
     */
    public abstract DutyStatus currentStatus(int userId);

    /**
     * True while the driver's duty status is driving.
     */
    public abstract boolean isDriving(int userId);

    static DutyStatus statusOf(int userId) {
        DutyStatusReader reader = sReader;
        return reader == null ? null : reader.currentStatus(userId);
    }

    static boolean driving(int userId) {
        DutyStatusReader reader = sReader;
        return reader != null && reader.isDriving(userId);
    }
}
