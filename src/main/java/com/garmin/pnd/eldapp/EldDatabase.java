package com.garmin.pnd.eldapp;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The core's one database. Each area of the core keeps its tables here; every statement that
 * carries a value takes it as a parameter.
 */
public class EldDatabase extends SQLiteOpenHelper {
    public static final String NAME = "eld.db";
    private static final int VERSION = 1;

    /**
     * The tables, one statement each.
     */
    private static final String[] TABLES = {
            // Named values of the core's own state (first setup done, ...).
            "CREATE TABLE core_state (name TEXT PRIMARY KEY, value TEXT)",
            // Hours of service: duty-status events per driver (-1 unidentified), their origin, record state,
            // odometer and engine hours.
            "CREATE TABLE hos_events (id INTEGER PRIMARY KEY AUTOINCREMENT, driver INTEGER, codriver INTEGER, time INTEGER, end_time INTEGER, status INTEGER, location TEXT, annotation TEXT, origin INTEGER, state INTEGER, edited_by INTEGER, replaces INTEGER, odometer INTEGER, engine_hours INTEGER)",
            // Hours of service: certified days (local day numbers) per driver.
            "CREATE TABLE hos_certified (driver INTEGER, day INTEGER, time INTEGER, location TEXT, PRIMARY KEY (driver, day))",
            // Hours of service: unidentified records a driver declined.
            "CREATE TABLE hos_declined (driver INTEGER, event INTEGER, PRIMARY KEY (driver, event))",
            // Hours of service: violation notices acknowledged.
            "CREATE TABLE hos_violations (driver INTEGER, rule INTEGER, time INTEGER, PRIMARY KEY (driver, rule, time))",
            // Adapter: the CMV number last confirmed with each VIN; the codes the adapter reports.
            "CREATE TABLE adapter_vehicle (vin TEXT PRIMARY KEY, cmv TEXT)",
            "CREATE TABLE adapter_diagnostic (code TEXT PRIMARY KEY, since INTEGER)",
            // Diagnostics: each malfunction or data diagnostic, raised and cleared (null while active).
            "CREATE TABLE diagnostic_event (id INTEGER PRIMARY KEY AUTOINCREMENT, code TEXT, source TEXT, raised INTEGER, cleared INTEGER)",
            // Freight: each driver's shipping documents (kind 0) and trailers (kind 1), first and last local day.
            "CREATE TABLE freight (id INTEGER PRIMARY KEY AUTOINCREMENT, driver INTEGER, kind INTEGER, descriptor TEXT, start_day INTEGER, end_day INTEGER)",
            // Accounts: the administrator and the driver profiles, with a salted password hash and the logon time.
            "CREATE TABLE accounts_users (id INTEGER PRIMARY KEY AUTOINCREMENT, admin INTEGER NOT NULL, first_name TEXT, last_name TEXT, username TEXT, license_num TEXT, jurisdiction TEXT, exempt INTEGER, exemption_notes TEXT, carrier_name TEXT, carrier_usdot TEXT, carrier_address TEXT, time_zone INTEGER, hour INTEGER, minute INTEGER, second INTEGER, weekly_rule_set INTEGER, load_type INTEGER, allow_pc INTEGER, allow_ym INTEGER, salt TEXT, password TEXT, active INTEGER, reviewed INTEGER, logged_on INTEGER)",
    };

    private static EldDatabase sInstance;

    private EldDatabase(Context context) {
        super(context, NAME, null, VERSION);
    }

    /**
     * The open database, created on first use.
     */
    public static synchronized SQLiteDatabase get() {
        if (sInstance == null) {
            sInstance = new EldDatabase(ELDApplication.getInstance());
        }
        return sInstance.getWritableDatabase();
    }

    /**
     * Closes the database, so that its file can be copied or replaced; the next get() reopens it.
     */
    public static synchronized void closeDatabase() {
        if (sInstance != null) {
            sInstance.close();
            sInstance = null;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : TABLES) {
            db.execSQL(table);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * A named value of the core's state, or null when none is stored.
     */
    public static String getState(String name) {
        try (Cursor cursor = get().rawQuery("SELECT value FROM core_state WHERE name = ?", new String[] {name})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public static void setState(String name, String value) {
        get().execSQL("INSERT OR REPLACE INTO core_state (name, value) VALUES (?, ?)", new Object[] {name, value});
    }
}
