package com.garmin.pnd.eldapp.hos;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garmin.pnd.eldapp.EldDatabase;
import com.garmin.pnd.eldapp.accounts.DriverInfo;
import com.garmin.pnd.eldapp.accounts.ICurrentDriverViewModel;
import com.garmin.pnd.eldapp.accounts.IDriverInfoViewModel;
import com.garmin.pnd.eldapp.accounts.ILoginViewModel;
import com.garmin.pnd.eldapp.accounts.PageType;
import com.garmin.pnd.eldapp.eld.IGeolocation;
import com.garmin.pnd.eldapp.localization.IFormatters;
import com.garmin.pnd.eldapp.localization.ILocalReaders;
import com.garmin.pnd.eldapp.localization.TextHandle;
import com.garmin.pnd.eldapp.sensors.Module;
import com.garmin.pnd.eldapp.sensors.Position;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The core's records of duty status: one row per duty-status event of a driver (the unidentified
 * driver is -1), with its time, status, location, annotation, origin and record state as the ELD
 * rules keep them. A record lasts from its event to the driver's next active event. Edits leave the
 * records they change inactive.
 */
public final class DutyEvents {
    public static final int UNIDENTIFIED = -1;

    static final byte OFF_DUTY = 0;
    static final byte SLEEPER = 1;
    static final byte DRIVING = 2;
    static final byte ON_DUTY = 3;
    static final byte PERSONAL_CONVEYANCE = 4;
    static final byte YARD_MOVE = 5;
    static final String[] NAMES = {"OFF_DUTY", "SLEEPER_BERTH", "DRIVING", "ON_DUTY", "PERSONAL_CONVEYANCE", "YARD_MOVE"};
    static final String[] ICONS = {"img_status_off_duty", "img_status_sleeper", "img_status_driving", "img_status_on_duty",
            "img_status_personal_conveyance", "img_status_yard_move"};

    // Record origins: recorded by the ELD, entered by the driver, requested by another user,
    // assumed from the unidentified driver's records.
    static final int AUTO = 1;
    public static final int DRIVER = 2;
    static final int OTHER_USER = 3;
    static final int ASSUMED = 4;

    // Record states: active, inactive after a change, change requested, change rejected.
    public static final int ACTIVE = 1;
    static final int CHANGED = 2;
    static final int REQUESTED = 3;
    static final int REJECTED = 4;

    static final long MINUTE = 60 * 1000L;
    static final long HOUR = 60 * MINUTE;
    public static final long DAY = 24 * HOUR;

    private static final String COLUMNS = "id, driver, codriver, time, end_time, status, location, annotation, origin, state, edited_by, replaces, odometer, engine_hours";

    static final class Event {
        long mId;
        int mDriver;
        int mCoDriver = UNIDENTIFIED;
        long mTime;
        long mEnd;
        byte mStatus;
        String mLocation = "";
        String mAnnotation = "";
        int mOrigin;
        int mState = ACTIVE;
        int mEditedBy = UNIDENTIFIED;
        long mReplaces;
        // Odometer (miles) and engine hours at the event, -1 when the adapter gave none.
        int mOdometer = -1;
        int mEngineHours = -1;
        // The odometer where the record ends (its next event, or now), -1 when unknown.
        int mEndOdometer = -1;
    }

    private DutyEvents() {
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String text(String name) {
        return TextHandle.text(name);
    }

    public static String statusName(byte status) {
        return text(NAMES[status]);
    }

    /**
     * Personal conveyance and yard moves are for a driver allowed them.
     */
    static boolean allowed(byte status, DriverInfo info) {
        return (status != PERSONAL_CONVEYANCE || info != null && info.getAllowPersonalConveyance())
                && (status != YARD_MOVE || info != null && info.getAllowYardMoves());
    }

    static boolean isOffDuty(byte status) {
        return status == OFF_DUTY || status == SLEEPER || status == PERSONAL_CONVEYANCE;
    }

    // Local days are counted from the epoch with the offset the app's time zone reader gives.
    public static long offset() {
        return ILocalReaders.getTimeZoneReader().getTimeZoneOffset() * 1000L;
    }

    public static long day(long time) {
        return Math.floorDiv(time + offset(), DAY);
    }

    public static long dayStart(long day) {
        return day * DAY - offset();
    }

    public static IDateType date(long day) {
        LocalDate date = LocalDate.ofEpochDay(day);
        return new IDateType((byte) date.getMonthValue(), (byte) date.getDayOfMonth(), (short) date.getYear());
    }

    static long day(IDateType date) {
        return LocalDate.of(date.getYear(), date.getMonth(), date.getDay()).toEpochDay();
    }

    public static String dateText(long time) {
        LocalDate date = LocalDate.ofEpochDay(day(time));
        return IFormatters.getDateTimeFormatter().getShortDate((short) date.getYear(), (byte) date.getMonthValue(), (byte) date.getDayOfMonth());
    }

    public static String timeText(long time) {
        long minutes = Math.floorMod(time + offset(), DAY) / MINUTE;
        return IFormatters.getDateTimeFormatter().getHourMinute((byte) (minutes / 60), (byte) (minutes % 60));
    }

    static String durationText(long duration) {
        long minutes = Math.max(0, duration) / MINUTE;
        return String.format(Locale.US, "%d:%02d", minutes / 60, minutes % 60);
    }

    // Who is logged on comes from the accounts core.
    static int activeDriver() {
        return ILoginViewModel.create().getActiveUserId();
    }

    static boolean isLoggedOn(int driver) {
        return ICurrentDriverViewModel.create().isDriverLoggedOn(driver);
    }

    static String driverName(int driver) {
        return driver == UNIDENTIFIED ? text("UNIDENTIFIED_DRIVER") : ILoginViewModel.create().getAccountName(driver);
    }

    public static DriverInfo driverInfo(int driver) {
        return IDriverInfoViewModel.create(PageType.REVIEW_DRIVER).getDriverInfo(driver);
    }

    /**
     * Where the device is, as the geolocation core names it, or "" before the first position.
     */
    static String currentLocation() {
        Position position = Module.getSensors() == null ? null : Module.getSensors().getPosition();
        return position == null ? "" : IGeolocation.create().getGeolocation(position.getLatitude(), position.getLongitude());
    }

    private static ArrayList<Event> query(String where, String... args) {
        ArrayList<Event> events = new ArrayList<>();
        try (Cursor c = EldDatabase.get().rawQuery("SELECT " + COLUMNS + " FROM hos_events WHERE " + where, args)) {
            while (c.moveToNext()) {
                Event e = new Event();
                e.mId = c.getLong(0);
                e.mDriver = c.getInt(1);
                e.mCoDriver = c.getInt(2);
                e.mTime = c.getLong(3);
                e.mEnd = c.getLong(4);
                e.mStatus = (byte) c.getInt(5);
                e.mLocation = c.getString(6);
                e.mAnnotation = c.getString(7);
                e.mOrigin = c.getInt(8);
                e.mState = c.getInt(9);
                e.mEditedBy = c.getInt(10);
                e.mReplaces = c.getLong(11);
                e.mOdometer = c.getInt(12);
                e.mEngineHours = c.getInt(13);
                events.add(e);
            }
        }
        return events;
    }

    private static String s(long value) {
        return String.valueOf(value);
    }

    static Event get(long id) {
        ArrayList<Event> events = query("id = ?", s(id));
        return events.isEmpty() ? null : events.get(0);
    }

    /**
     * The driver's active events from the one in effect at from up to to, oldest first; each
     * mEnd is set to the next event's time, or 0 for the ongoing one.
     */
    static ArrayList<Event> active(int driver, long from, long to) {
        ArrayList<Event> events = new ArrayList<>();
        Event first = statusAt(driver, from);
        if (first != null) {
            events.add(first);
        }
        events.addAll(query("driver = ? AND state = ? AND time > ? AND time < ? ORDER BY time, id", s(driver), s(ACTIVE), s(from), s(to)));
        for (int i = 0; i < events.size(); i++) {
            ends(events.get(i), i + 1 < events.size() ? events.get(i + 1) : next(driver, events.get(i)));
        }
        return events;
    }

    /**
     * The driver's next active event after that one, or null.
     */
    private static Event next(int driver, Event e) {
        ArrayList<Event> next = query("driver = ? AND state = ? AND (time > ? OR (time = ? AND id > ?)) ORDER BY time, id LIMIT 1",
                s(driver), s(ACTIVE), s(e.mTime), s(e.mTime), s(e.mId));
        return next.isEmpty() ? null : next.get(0);
    }

    /**
     * Sets where the record ends: at the next event, or going on with the odometer now.
     */
    private static void ends(Event e, Event next) {
        e.mEnd = next == null ? 0 : next.mTime;
        e.mEndOdometer = next == null ? DutyClock.odometer() : next.mOdometer;
    }

    /**
     * The driver's active event in effect at that time, or null before the first.
     */
    static Event statusAt(int driver, long time) {
        ArrayList<Event> events = query("driver = ? AND state = ? AND time <= ? ORDER BY time DESC, id DESC LIMIT 1", s(driver), s(ACTIVE), s(time));
        return events.isEmpty() ? null : events.get(0);
    }

    static boolean hasEvents(int driver) {
        return statusAt(driver, Long.MAX_VALUE) != null;
    }

    static long firstTime(int driver) {
        ArrayList<Event> events = query("driver = ? AND state = ? ORDER BY time LIMIT 1", s(driver), s(ACTIVE));
        return events.isEmpty() ? now() : events.get(0).mTime;
    }

    static ArrayList<Event> withState(int driver, int state) {
        return query("driver = ? AND state = ? ORDER BY time, id", s(driver), s(state));
    }

    /**
     * Unidentified driving not declined by the driver and not awaiting a driver's answer.
     */
    static ArrayList<Event> unidentifiedDriving(int driver) {
        ArrayList<Event> events = query("driver = ? AND state = ? AND status = ? AND NOT EXISTS (SELECT 1 FROM hos_declined d WHERE d.event = hos_events.id AND d.driver = ?)"
                + " AND NOT EXISTS (SELECT 1 FROM hos_events p WHERE p.replaces = hos_events.id AND p.state = ?) ORDER BY time",
                s(UNIDENTIFIED), s(ACTIVE), s(DRIVING), s(driver), s(REQUESTED));
        for (Event e : events) {
            ends(e, next(UNIDENTIFIED, e));
        }
        return events;
    }

    /**
     * The drivers other than the unidentified one that have records.
     */
    static ArrayList<Integer> drivers() {
        ArrayList<Integer> drivers = new ArrayList<>();
        try (Cursor c = EldDatabase.get().rawQuery("SELECT DISTINCT driver FROM hos_events WHERE driver != ?", new String[] {s(UNIDENTIFIED)})) {
            while (c.moveToNext()) {
                drivers.add(c.getInt(0));
            }
        }
        return drivers;
    }

    static void decline(int driver, long event) {
        EldDatabase.get().execSQL("INSERT OR REPLACE INTO hos_declined (driver, event) VALUES (?, ?)", new Object[] {driver, event});
    }

    static void setState(long id, int state) {
        EldDatabase.get().execSQL("UPDATE hos_events SET state = ? WHERE id = ?", new Object[] {state, id});
    }

    static long insert(Event e) {
        ContentValues values = new ContentValues();
        values.put("driver", e.mDriver);
        values.put("codriver", e.mCoDriver);
        values.put("time", e.mTime);
        values.put("end_time", e.mEnd);
        values.put("status", e.mStatus);
        values.put("location", e.mLocation);
        values.put("annotation", e.mAnnotation);
        values.put("origin", e.mOrigin);
        values.put("state", e.mState);
        values.put("edited_by", e.mEditedBy);
        values.put("replaces", e.mReplaces);
        values.put("odometer", e.mOdometer);
        values.put("engine_hours", e.mEngineHours);
        return EldDatabase.get().insert("hos_events", null, values);
    }

    /**
     * Records a duty-status change of the driver at that time, with the adapter's odometer and
     * engine hours (and the co-driver, for driving), and tells the observers of the change.
     */
    static void record(int driver, byte status, long time, String location, String annotation, int origin) {
        Event e = new Event();
        e.mDriver = driver;
        e.mTime = time;
        e.mStatus = status;
        e.mLocation = location;
        e.mAnnotation = annotation;
        e.mOrigin = origin;
        e.mOdometer = DutyClock.odometer();
        e.mEngineHours = DutyClock.engineHours();
        if (driver != UNIDENTIFIED && status == DRIVING) {
            ICurrentDriverViewModel current = ICurrentDriverViewModel.create();
            int coDriver = current.getCoDriverUserId();
            e.mCoDriver = current.hasCoDriver() && coDriver != driver ? coDriver : UNIDENTIFIED;
        }
        insert(e);
        EventListener.changed();
    }

    /**
     * Makes the edit the driver's record from its time to end (0: ongoing): the active records in
     * that span and the replaced record become inactive, the status in effect at end before the edit
     * (off duty before the first record) goes on from end, and the days touched need certifying
     * again. A requested edit (pending) is made active in place.
     */
    static void apply(Event edit, long end) {
        SQLiteDatabase db = EldDatabase.get();
        db.beginTransaction();
        try {
            Event after = end > 0 ? statusAt(edit.mDriver, end) : null;
            if (after == null) {
                // Before the driver's first record the driver was off duty.
                after = new Event();
                after.mDriver = edit.mDriver;
            }
            db.execSQL("UPDATE hos_events SET state = ? WHERE driver = ? AND state = ? AND time >= ? AND time < ?",
                    new Object[] {CHANGED, edit.mDriver, ACTIVE, edit.mTime, end > 0 ? end : Long.MAX_VALUE});
            if (edit.mReplaces > 0) {
                setState(edit.mReplaces, CHANGED);
            }
            if (edit.mId > 0) {
                db.execSQL("UPDATE hos_events SET state = ? WHERE id = ?", new Object[] {ACTIVE, edit.mId});
            } else {
                edit.mState = ACTIVE;
                edit.mId = insert(edit);
            }
            Event atEnd = end > 0 ? statusAt(edit.mDriver, end) : null;
            if (atEnd != null && atEnd.mTime < end) {
                after.mTime = end;
                after.mEnd = 0;
                after.mOrigin = edit.mOrigin;
                after.mEditedBy = edit.mEditedBy;
                after.mReplaces = 0;
                after.mState = ACTIVE;
                after.mOdometer = -1;
                after.mEngineHours = -1;
                insert(after);
            }
            db.execSQL("DELETE FROM hos_certified WHERE driver = ? AND day >= ? AND day <= ?",
                    new Object[] {edit.mDriver, day(edit.mTime), day(end > 0 ? end : now())});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        EventListener.changed();
    }
}
