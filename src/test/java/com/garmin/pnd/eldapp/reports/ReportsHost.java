package com.garmin.pnd.eldapp.reports;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.garmin.pnd.eldapp.AppHost;
import com.garmin.pnd.eldapp.ELDApplication;
import com.garmin.pnd.eldapp.EldDatabase;
import com.garmin.pnd.eldapp.accounts.AccountsHost;
import com.garmin.pnd.eldapp.eld.IAdapter;
import com.garmin.pnd.eldapp.hos.DutyEvents;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;

import static org.robolectric.Shadows.shadowOf;

/**
 * The reports tests' part of the host: a driver with records and a vehicle, the screens the app
 * opens, results handed back as Android hands them.
 */
final class ReportsHost {
    static final String VIN = "1FUJGLDR5CLBP8834";
    static final long HOUR = 60 * 60 * 1000L;
    // Duty statuses and record origins as the records store them.
    static final int OFF_DUTY = 0;
    static final int DRIVING = 2;
    static final int ON_DUTY = 3;

    private ReportsHost() {
    }

    /**
     * The administrator and the driver Dana Driver (username dana, licence K100 of KS, carrier
     * Plains Freight), after the first login; the ELD's vehicle T-42. Returns the driver's id.
     */
    static int driver() {
        AccountsHost.admin();
        int driver = AccountsHost.driver("Dana", "dana", "K100");
        AccountsHost.firstLogin(driver, "K100");
        IAdapter.create().setVin(VIN);
        IAdapter.create().setCmv("T-42");
        return driver;
    }

    /**
     * A record of the driver (-1: unidentified) entered by the driver, in the given record state
     * (1 active, 2 changed).
     */
    static void record(int driver, long time, int status, String location, String annotation, int odometer, int state) {
        EldDatabase.get().execSQL("INSERT INTO hos_events (driver, codriver, time, end_time, status, location, annotation, origin, state, edited_by, replaces, odometer, engine_hours)"
                + " VALUES (?, -1, ?, 0, ?, ?, ?, 2, ?, -1, 0, ?, ?)", new Object[] {driver, time, status, location, annotation, state, odometer, odometer < 0 ? -1 : odometer / 40});
    }

    /**
     * The start of the local day that many days before today.
     */
    static long dayStart(int daysAgo) {
        return DutyEvents.dayStart(DutyEvents.day(System.currentTimeMillis()) - daysAgo);
    }

    /**
     * The local date of that time.
     */
    static LocalDate date(long time) {
        return LocalDate.ofEpochDay(DutyEvents.day(time));
    }

    /**
     * The text of the CSV report saved on the ELD, in the app's documents folder.
     */
    static String savedCsv() throws IOException {
        File[] saved = ELDApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).listFiles((dir, name) -> name.endsWith(".csv"));
        return new String(Files.readAllBytes(saved[0].toPath()));
    }

    /**
     * Hands the finished screen's result to the screen that started it for one.
     */
    static void returnResult(Activity finished, Activity parent) {
        Intent started = finished.getIntent();
        shadowOf(parent).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        AppHost.idle();
    }
}
