package com.garmin.pnd.eldapp.hos;

import java.util.ArrayList;

/**
 * The edits proposed to the logged-on driver's records. Accepting one makes it the record (the
 * records it changes stay inactive); declining one leaves the records as they were. A driver who
 * declines an unidentified record is not asked about it again.
 */
public class PendingLogs extends IPendingLogs {
    private static final PendingLogs sInstance = new PendingLogs();
    private ArrayList<IRods> mLogs = new ArrayList<>();

    static IPendingLogs instance() {
        return sInstance;
    }

    @Override
    public synchronized ArrayList<IRods> getPendingLogs() {
        mLogs = new ArrayList<>();
        for (DutyEvents.Event e : DutyEvents.withState(DutyEvents.activeDriver(), DutyEvents.REQUESTED)) {
            mLogs.add(new Rods(e, null));
        }
        return new ArrayList<>(mLogs);
    }

    @Override
    public synchronized IRods getPendingLogByIndex(int index) {
        return mLogs.get(index);
    }

    @Override
    public String acceptRods(IRods rods) {
        DutyEvents.Event e = DutyEvents.get(((Rods) rods).mEvent.mId);
        if (e == null || e.mState != DutyEvents.REQUESTED) {
            return "";
        }
        DutyEvents.apply(e, e.mEnd);
        return DutyEvents.text("EDIT_ACCEPTED");
    }

    @Override
    public String declineRods(IRods rods) {
        long id = ((Rods) rods).mEvent.mId;
        if (rods.isUnidentified()) {
            DutyEvents.decline(DutyEvents.activeDriver(), id);
            EventListener.changed();
            return DutyEvents.text("RECORD_DECLINED");
        }
        DutyEvents.setState(id, DutyEvents.REJECTED);
        EventListener.changed();
        return DutyEvents.text("EDIT_DECLINED");
    }
}
