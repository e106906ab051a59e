/*
 * Notifies observers after setDriver or setSelectedDate changes the shared driver or day.
 * getSelectedPeriodEvents builds Rods for the selected day through dayEvents and keeps that list,
 * so getRodsByIndex is valid only after it. Certification status comes from one hos_certified
 * query per day; certifyLogs inserts a row and then tells EventListener. Observers are called
 * after the class lock is released, so a callback can call back into these methods.
 */
package com.garmin.pnd.eldapp.hos;

import android.database.Cursor;

import com.garmin.pnd.eldapp.EldDatabase;
import com.garmin.pnd.eldapp.eld.EntryInfo;
import com.garmin.pnd.eldapp.eld.EntryType;
import com.garmin.pnd.eldapp.eld.IEntryRestriction;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The chosen driver's records by day and the certification of the driver's days. The driver, the
 * selected day and the last listed records are shared by every instance; each instance holds its
 * own observers, and every change reaches the observers of all instances.
 */
public class RodsViewModel extends IRodsViewModel {
    // The days a driver may look back to when the records start later.
    private static final int DAYS_SHOWN = 7;

    /**
     * Starts as the unidentified driver until setDriver names one.
     */
    private static int sDriver = DutyEvents.UNIDENTIFIED;
    /**
     * Long.MIN_VALUE means no day has been chosen; selectedDay() then resolves it to today on each
     * call, so the selection follows the clock past midnight.
     */
    private static long sSelectedDay = Long.MIN_VALUE;
    /**
     * The list last returned by getSelectedPeriodEvents, which getRodsByIndex indexes into.
     */
    private static ArrayList<IRods> sEvents = new ArrayList<>();
    private static String sUserInputLocation = "";
    /**
     * Copy-on-write lists let each notification loop walk a snapshot, so an observer may add or
     * remove itself during a callback.
     */
    private static final CopyOnWriteArrayList<IRodsObserver> sRodsObservers = new CopyOnWriteArrayList<>();
    private static final CopyOnWriteArrayList<ICertifyLogsObserver> sCertifyObservers = new CopyOnWriteArrayList<>();
    private static final CopyOnWriteArrayList<ICertifyLogsDialogObserver> sDialogObservers = new CopyOnWriteArrayList<>();

    /**
     * These fields remember what this instance put into the shared lists, so it removes only its
     * own observers.
     */
    private IRodsObserver mRodsObserver;
    private ICertifyLogsObserver mCertifyObserver;
    private ICertifyLogsDialogObserver mDialogObserver;

    static IRodsViewModel newViewModel() {
        return new RodsViewModel();
    }

    static synchronized int driver() {
        return sDriver;
    }

    static synchronized long selectedDay() {
        return sSelectedDay == Long.MIN_VALUE ? DutyEvents.day(DutyEvents.now()) : sSelectedDay;
    }

    private static void rodsChanged() {
        for (IRodsObserver observer : sRodsObservers) {
            observer.rodsChanged();
        }
    }

    @Override
    public void setDriver(int userId) {
        synchronized (RodsViewModel.class) {
            // Setting the same driver again changes nothing and notifies no one; a new driver also
            // resets the selection to follow today.
            if (userId == sDriver) {
                return;
            }
            sDriver = userId;
            sSelectedDay = Long.MIN_VALUE;
        }
        rodsChanged();
    }

    @Override
    public boolean hasDutyStatus() {
        return DutyEvents.hasEvents(driver());
    }

    @Override
    public boolean areAnyDaysUncertified() {
        return !getUncertifiedDates(false).isEmpty();
    }

    @Override
    public void setSelectedDate(Date date) {
        synchronized (RodsViewModel.class) {
            // A null date goes back to following today.
            sSelectedDay = date == null ? Long.MIN_VALUE : DutyEvents.day(date.getTime());
        }
        rodsChanged();
    }

    @Override
    public Date getSelectedDate() {
        return new Date(DutyEvents.dayStart(selectedDay()));
    }

    @Override
    public Date getOldestDate() {
        long today = DutyEvents.day(DutyEvents.now());
        // The earlier of seven days before today and the day of the driver's first record; for
        // example, with today as day 100 and the first record on day 98, min(93, 98) gives day 93.
        return new Date(DutyEvents.dayStart(Math.min(today - DAYS_SHOWN, DutyEvents.day(DutyEvents.firstTime(driver())))));
    }

    @Override
    public Date getCurrentDriversDay() {
        return new Date(DutyEvents.dayStart(DutyEvents.day(DutyEvents.now())));
    }

    @Override
    public String getSelectedDateAbbreviated() {
        return DutyEvents.dateText(DutyEvents.dayStart(selectedDay()));
    }

    @Override
    public String getSelectedShortDateString() {
        return DutyEvents.dateText(DutyEvents.dayStart(selectedDay()));
    }

    @Override
    public IDateType getSelectedIDateType() {
        return DutyEvents.date(selectedDay());
    }

    @Override
    public void setRodsObserver(IRodsObserver observer) {
        // Removes the previous observer first, so a null argument simply detaches it.
        if (mRodsObserver != null) {
            sRodsObservers.remove(mRodsObserver);
        }
        mRodsObserver = observer;
        if (observer != null) {
            // addIfAbsent keeps an observer that two instances register in the list once, so it
            // gets one callback per change.
            sRodsObservers.addIfAbsent(observer);
        }
    }

    /**
     * The records of the driver on one day, with the violations that started in them.
     */
    static ArrayList<IRods> dayEvents(int driver, long day) {
        long start = DutyEvents.dayStart(day);
        HoursOfService hos = new HoursOfService(driver, start);
        ArrayList<IRods> events = new ArrayList<>();
        // The window runs from the day's start to the next day's start, capped at now, so today's
        // list stops at the current time.
        for (DutyEvents.Event e : DutyEvents.active(driver, start, Math.min(start + DutyEvents.DAY, DutyEvents.now()))) {
            events.add(new Rods(e, hos));
        }
        return events;
    }

    @Override
    public ArrayList<IRods> getSelectedPeriodEvents() {
        ArrayList<IRods> events = dayEvents(driver(), selectedDay());
        synchronized (RodsViewModel.class) {
            // Stored under the class lock so getRodsByIndex on another thread sees the complete
            // new list.
            sEvents = events;
        }
        return events;
    }

    @Override
    public IRods getRodsByIndex(int index) {
        synchronized (RodsViewModel.class) {
            // An index past the end of the last list throws IndexOutOfBoundsException, as
            // ArrayList.get does.
            return sEvents.get(index);
        }
    }

    @Override
    public String getRodsCertifiedImageHandle() {
        // Today is left out, so only days before today decide which icon is shown.
        return areAnyDaysUncertified() ? "img_icon_certify_needed" : "img_icon_certified";
    }

    /**
     * Every day of the driver's records up to yesterday (or today) that has no certification,
     * oldest first.
     */
    @Override
    public ArrayList<IDateType> getUncertifiedDates(boolean includeToday) {
        int driver = driver();
        ArrayList<IDateType> dates = new ArrayList<>();
        // A driver with no events gets an empty list without looking up a first record time.
        if (!DutyEvents.hasEvents(driver)) {
            return dates;
        }
        long today = DutyEvents.day(DutyEvents.now());
        // With the first record on day 95 and today as day 98, days 95 to 97 are checked, and day
        // 98 too when includeToday is true.
        for (long day = DutyEvents.day(DutyEvents.firstTime(driver)); day < today || (includeToday && day == today); day++) {
            if (!isCertified(driver, day)) {
                dates.add(DutyEvents.date(day));
            }
        }
        return dates;
    }

    private static boolean isCertified(int driver, long day) {
        try (Cursor c = EldDatabase.get().rawQuery("SELECT 1 FROM hos_certified WHERE driver = ? AND day = ?",
                new String[] {String.valueOf(driver), String.valueOf(day)})) {
            // A day counts as certified when at least one row matches; try-with-resources closes
            // the cursor.
            return c.moveToFirst();
        }
    }

    @Override
    public String getAnyDateAbbreviated(IDateType date) {
        return DutyEvents.dateText(DutyEvents.dayStart(DutyEvents.day(date)));
    }

    @Override
    public String getCertificationConfirmationText() {
        return DutyEvents.text("CERTIFY_CONFIRMATION");
    }

    @Override
    public boolean needsUserInputLocation() {
        return DutyEvents.currentLocation().isEmpty();
    }

    /**
     * Certifies the driver's records of that day where the driver is (or the location typed in).
     */
    @Override
    public void certifyLogs(IDateType date) {
        // Observers hear of the start before anything is written.
        for (ICertifyLogsObserver observer : sCertifyObservers) {
            observer.certifyLogsStart();
        }
        // The typed location is used only when the current location is empty.
        String location = needsUserInputLocation() ? getUserInputLocation() : DutyEvents.currentLocation();
        EldDatabase.get().execSQL("INSERT OR REPLACE INTO hos_certified (driver, day, time, location) VALUES (?, ?, ?, ?)",
                new Object[] {driver(), DutyEvents.day(date), DutyEvents.now(), location});
        // EventListener is told once the row is written.
        EventListener.instance().handleLogsCertified();
    }

    @Override
    public void setUserInputLocation(String location) {
        synchronized (RodsViewModel.class) {
            sUserInputLocation = location;
        }
    }

    @Override
    public String getUserInputLocation() {
        synchronized (RodsViewModel.class) {
            return sUserInputLocation;
        }
    }

    @Override
    public boolean validateLocation(String location) {
        EntryInfo info = IEntryRestriction.getEntryRestrictions(EntryType.LOCATION);
        // The minimum is checked on the trimmed text but the maximum on the raw text; with a
        // minimum of 5, "  ab  " fails because it trims to 2 characters.
        if (location.trim().length() >= info.getMinValue() && location.length() <= info.getMaxValue()) {
            return true;
        }
        String error = String.format(DutyEvents.text("LOCATION_NEEDED"), info.getMinValue());
        // The error goes to the dialog observers of every instance, not just this one.
        for (ICertifyLogsDialogObserver observer : sDialogObservers) {
            observer.showLocationError(error);
        }
        return false;
    }

    @Override
    public void setCertifyLogsObserver(ICertifyLogsObserver observer) {
        // Drops this instance's previous observer, so each instance keeps at most one in the
        // shared list.
        removeCertifyLogsObserver();
        mCertifyObserver = observer;
        if (observer != null) {
            sCertifyObservers.addIfAbsent(observer);
        }
    }

    @Override
    public void setCertifyLogsDialogObserver(ICertifyLogsDialogObserver observer) {
        if (mDialogObserver != null) {
            sDialogObservers.remove(mDialogObserver);
        }
        mDialogObserver = observer;
        if (observer != null) {
            sDialogObservers.addIfAbsent(observer);
        }
    }

    @Override
    public void removeCertifyLogsObserver() {
        if (mCertifyObserver != null) {
            sCertifyObservers.remove(mCertifyObserver);
            mCertifyObserver = null;
        }
    }
}
