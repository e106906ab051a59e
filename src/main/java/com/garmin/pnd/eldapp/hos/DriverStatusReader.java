package com.garmin.pnd.eldapp.hos;

import com.garmin.pnd.eldapp.accounts.DutyStatusReader;

/**
 * A driver's duty status now, as the accounts core reads it from the records.
 */
class DriverStatusReader extends DutyStatusReader {
    @Override
    public DutyStatus currentStatus(int userId) {
        DutyEvents.Event e = DutyEvents.statusAt(userId, DutyEvents.now());
        return e == null ? null : new DutyStatus(DutyEvents.statusName(e.mStatus), DutyEvents.ICONS[e.mStatus], e.mStatus);
    }

    @Override
    public boolean isDriving(int userId) {
        DutyEvents.Event e = DutyEvents.statusAt(userId, DutyEvents.now());
        return e != null && e.mStatus == DutyEvents.DRIVING;
    }
}
