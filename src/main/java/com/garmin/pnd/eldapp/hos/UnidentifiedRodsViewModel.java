package com.garmin.pnd.eldapp.hos;

import java.util.ArrayList;

/**
 * Driving recorded while no driver was logged on, still to be claimed: what the active user (a
 * driver, or the administrator) has not declined.
 */
public class UnidentifiedRodsViewModel extends IUnidentifiedRodsViewModel {
    private static final UnidentifiedRodsViewModel sInstance = new UnidentifiedRodsViewModel();
    private ArrayList<IRods> mEvents = new ArrayList<>();

    static IUnidentifiedRodsViewModel instance() {
        return sInstance;
    }

    private static ArrayList<DutyEvents.Event> events() {
        return DutyEvents.unidentifiedDriving(DutyEvents.activeDriver());
    }

    @Override
    public int getCount() {
        return events().size();
    }

    @Override
    public String getNameString() {
        return DutyEvents.text("UNIDENTIFIED_DRIVER");
    }

    @Override
    public String getLogCountPhrase() {
        return String.format(DutyEvents.text("UNIDENTIFIED_COUNT"), getCount());
    }

    @Override
    public String getIconHandle() {
        return "img_icon_unidentified";
    }

    @Override
    public synchronized void refreshEvents() {
        mEvents = new ArrayList<>();
        for (DutyEvents.Event e : events()) {
            mEvents.add(new Rods(e, null));
        }
    }

    @Override
    public synchronized ArrayList<IRods> getUnidentifiedDriverEvents() {
        refreshEvents();
        return new ArrayList<>(mEvents);
    }

    @Override
    public String getEventDateDesc(IRods event) {
        return event.getStartDateString() + " " + event.getStartEndTimeString();
    }

    @Override
    public synchronized IRods getUnindentifiedRodsByIndex(int index) {
        // Empty until a list is read, e.g. when a new process restores the details screen.
        if (mEvents.isEmpty()) {
            refreshEvents();
        }
        return mEvents.get(index);
    }
}
