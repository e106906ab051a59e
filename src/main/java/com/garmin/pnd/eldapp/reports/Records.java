package com.garmin.pnd.eldapp.reports;

import android.database.Cursor;

import com.garmin.pnd.eldapp.EldDatabase;
import com.garmin.pnd.eldapp.hos.DutyEvents;

import java.util.ArrayList;

/**
 * The stored records the reports are built from, read from the core's database: a driver's
 * duty-status events (the unidentified driver is -1) with their record state and origin as the
 * ELD rule numbers them, the certified days, the malfunctions and data diagnostics, the vehicles
 * the adapter was confirmed with. Days are the local days of DutyEvents.
 */
final class Records {
    static final class Event {
        long mId;
        int mCoDriver;
        long mTime;
        byte mStatus;
        String mLocation;
        String mAnnotation;
        int mOrigin;
        int mState;
        // -1 when the adapter gave none.
        int mOdometer;
        int mEngineHours;
    }

    private Records() {
    }

    private static String s(long value) {
        return String.valueOf(value);
    }

    /**
     * The driver's events from from (inclusive) to to, oldest first: the active ones, or every one
     * with all.
     */
    static ArrayList<Event> events(int driver, long from, long to, boolean all) {
        return all ? query("driver = ? AND time >= ? AND time < ? ORDER BY time, id", s(driver), s(from), s(to))
                : query("driver = ? AND time >= ? AND time < ? AND state = ? ORDER BY time, id", s(driver), s(from), s(to), s(DutyEvents.ACTIVE));
    }

    /**
     * The driver's active event in effect at that time, or null before the first.
     */
    static Event statusAt(int driver, long time) {
        ArrayList<Event> events = query("driver = ? AND state = ? AND time <= ? ORDER BY time DESC, id DESC LIMIT 1", s(driver), s(DutyEvents.ACTIVE), s(time));
        return events.isEmpty() ? null : events.get(0);
    }

    private static ArrayList<Event> query(String where, String... args) {
        ArrayList<Event> events = new ArrayList<>();
        try (Cursor c = EldDatabase.get().rawQuery("SELECT id, codriver, time, status, location, annotation, origin, state, odometer, engine_hours FROM hos_events WHERE " + where, args)) {
            while (c.moveToNext()) {
                Event e = new Event();
                e.mId = c.getLong(0);
                e.mCoDriver = c.getInt(1);
                e.mTime = c.getLong(2);
                e.mStatus = (byte) c.getInt(3);
                e.mLocation = c.isNull(4) ? "" : c.getString(4);
                e.mAnnotation = c.isNull(5) ? "" : c.getString(5);
                e.mOrigin = c.getInt(6);
                e.mState = c.getInt(7);
                e.mOdometer = c.isNull(8) ? -1 : c.getInt(8);
                e.mEngineHours = c.isNull(9) ? -1 : c.getInt(9);
                events.add(e);
            }
        }
        return events;
    }

    /**
     * The driver's certifications of days from from to to: the row id, the day, when it was made.
     */
    static ArrayList<long[]> certifications(int driver, long from, long to) {
        ArrayList<long[]> certified = new ArrayList<>();
        try (Cursor c = EldDatabase.get().rawQuery("SELECT rowid, day, time FROM hos_certified WHERE driver = ? AND day >= ? AND day < ? ORDER BY day",
                new String[] {s(driver), s(DutyEvents.day(from)), s(DutyEvents.day(to - 1) + 1)})) {
            while (c.moveToNext()) {
                certified.add(new long[] {c.getLong(0), c.getLong(1), c.getLong(2)});
            }
        }
        return certified;
    }

    /**
     * The malfunctions and data diagnostics raised or cleared from from to to: id, code, raised,
     * cleared (0 while active).
     */
    static ArrayList<String[]> diagnostics(long from, long to) {
        ArrayList<String[]> diagnostics = new ArrayList<>();
        try (Cursor c = EldDatabase.get().rawQuery("SELECT id, code, raised, IFNULL(cleared, 0) FROM diagnostic_event WHERE (raised >= ? AND raised < ?) OR (cleared >= ? AND cleared < ?) ORDER BY raised, id",
                new String[] {s(from), s(to), s(from), s(to)})) {
            while (c.moveToNext()) {
                diagnostics.add(new String[] {c.getString(0), c.getString(1), c.getString(2), c.getString(3)});
            }
        }
        return diagnostics;
    }

    /**
     * The malfunction (letter) or data diagnostic (digit) codes active at some time between from
     * and to.
     */
    static ArrayList<String> activeCodes(long from, long to, String glob) {
        ArrayList<String> codes = new ArrayList<>();
        try (Cursor c = EldDatabase.get().rawQuery("SELECT DISTINCT code FROM diagnostic_event WHERE code GLOB ? AND raised <= ? AND (cleared IS NULL OR cleared >= ?) ORDER BY code",
                new String[] {glob, s(to), s(from)})) {
            while (c.moveToNext()) {
                codes.add(c.getString(0));
            }
        }
        return codes;
    }

    /**
     * The driver's shipping documents (kind 0) or trailers (kind 1) of the days from from to to.
     */
    static ArrayList<String> freight(int driver, int kind, long from, long to) {
        ArrayList<String> freight = new ArrayList<>();
        try (Cursor c = EldDatabase.get().rawQuery("SELECT descriptor FROM freight WHERE driver = ? AND kind = ? AND start_day <= ? AND end_day >= ? ORDER BY start_day, id",
                new String[] {s(driver), s(kind), s(DutyEvents.day(to - 1)), s(DutyEvents.day(from))})) {
            while (c.moveToNext()) {
                freight.add(c.getString(0));
            }
        }
        return freight;
    }

    /**
     * The vehicles the adapter was confirmed with, when the driver has records; the ELD keeps no
     * vehicle per record.
     */
    static ArrayList<Vehicle> vehicles(int driver) {
        ArrayList<Vehicle> vehicles = new ArrayList<>();
        try (Cursor c = EldDatabase.get().rawQuery("SELECT rowid, vin, cmv FROM adapter_vehicle WHERE EXISTS (SELECT 1 FROM hos_events WHERE driver = ?) ORDER BY rowid",
                new String[] {s(driver)})) {
            while (c.moveToNext()) {
                vehicles.add(new Vehicle(c.getLong(0), c.isNull(1) ? "" : c.getString(1), c.isNull(2) ? "" : c.getString(2)));
            }
        }
        return vehicles;
    }

    /**
     * The last odometer and engine hours the ELD recorded with an event: {miles, hours}, -1 each
     * before any.
     */
    static int[] lastVehicleValues() {
        try (Cursor c = EldDatabase.get().rawQuery("SELECT odometer, engine_hours FROM hos_events WHERE odometer >= 0 ORDER BY time DESC, id DESC LIMIT 1", null)) {
            return c.moveToFirst() ? new int[] {c.getInt(0), c.getInt(1)} : new int[] {-1, -1};
        }
    }
}
