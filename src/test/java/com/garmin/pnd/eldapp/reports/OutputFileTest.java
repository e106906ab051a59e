/*
 * Checks the CSV output file written by the reports view model, field by field, against records
 * inserted straight into the database. The test seeds records in and around a two-day range, sets
 * that range and an annotation on IReportsViewModel, then saves both the driver's copy and the
 * officer's copy. section() cuts each copy into the lines under one heading and drops their
 * trailing check values, so the expected lines stay fixed. OutputFile.checksOut is then run on the
 * whole officer's copy and on a copy with one character changed. Last come the reset range and the
 * default inspection config.
 */
package com.garmin.pnd.eldapp.reports;

import com.garmin.pnd.eldapp.EldDatabase;
import com.garmin.pnd.eldapp.FreshProcessRunner;
import com.garmin.pnd.eldapp.hos.DutyEvents;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static com.garmin.pnd.eldapp.reports.ReportsHost.DRIVING;
import static com.garmin.pnd.eldapp.reports.ReportsHost.HOUR;
import static com.garmin.pnd.eldapp.reports.ReportsHost.OFF_DUTY;
import static com.garmin.pnd.eldapp.reports.ReportsHost.ON_DUTY;
import static com.garmin.pnd.eldapp.reports.ReportsHost.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(FreshProcessRunner.class)
public class OutputFileTest {
    /**
     * The lines under that heading, up to the next heading, each without its check values (the
     * line's, and the event's on event lines).
     */
    private static List<String> section(String file, String heading, int checks) {
        List<String> lines = new ArrayList<>();
        boolean in = false;
        for (String line : file.split("\r\n")) {
            // A line ending in ":" is a heading. It turns collection on only if it equals the
            // heading asked for, and any other heading turns collection off.
            if (line.endsWith(":")) {
                in = line.equals(heading);
            } else if (in) {
                String fields = line;
                // Strips the last `checks` comma-separated fields, so "a,b,c,d" with checks 2
                // gives "a,b". Each collected line must have at least that many commas, since
                // lastIndexOf would otherwise return -1.
                for (int i = 0; i < checks; i++) {
                    fields = fields.substring(0, fields.lastIndexOf(','));
                }
                lines.add(fields);
            }
        }
        return lines;
    }

    private static String mmddyy(long time) {
        return CreateRodsReportTest.mmddyy(ReportsHost.date(time));
    }

    /**
     * A report of two days holds the driver's records from the first day's start to the last
     * day's end, in the ELD rule's fields (an annotation's comma dropped), the changed record only
     * in the officer's copy, the unidentified driving, the certification and the malfunction of
     * those days; its check values hold and a changed character breaks them. The default and reset
     * dates are the inspection period, today and the seven days before.
     */
    @Test
    public void theOutputFileHoldsTheRecordsOfItsDays() throws Exception {
        int driver = ReportsHost.driver();
        long first = ReportsHost.dayStart(2);
        long last = ReportsHost.dayStart(1);
        String d1 = mmddyy(first);
        String d2 = mmddyy(last);
        // The first record is one second before the range and the one at first + 2 days is on the
        // day after it, so neither may appear. The one at first + 2 days - 1 s is 23:59:59 on the
        // last day.
        record(driver, first - 1000, OFF_DUTY, "Wichita KS", "", 990, 1);
        record(driver, first, ON_DUTY, "Olathe, KS", "Pre-trip", 1000, 1);
        // State 2 marks this driving record as changed, so it appears only in the officer's copy,
        // as the middle event line.
        record(driver, first + 2 * HOUR, DRIVING, "Olathe KS", "", 1010, 2);
        record(driver, first + DutyEvents.DAY * 2 - 1000, OFF_DUTY, "Gardner KS", "", 1100, 1);
        record(driver, first + DutyEvents.DAY * 2, DRIVING, "Gardner KS", "", 1110, 1);
        // Driver -1 makes this an unidentified record, listed in its own section at 05:00 with
        // odometer 1050 and engine hours 1050 / 40 = 26.
        record(-1, first + 5 * HOUR, DRIVING, "", "", 1050, 1);
        // Certifies the first day at 10:00 on the last day, which gives the certification line
        // both of its dates.
        EldDatabase.get().execSQL("INSERT INTO hos_certified (driver, day, time, location) VALUES (?, ?, ?, ?)",
                new Object[] {driver, DutyEvents.day(first), last + 10 * HOUR, "Gardner KS"});
        // A diagnostic raised at 01:00 on the first day and cleared at 01:00 on the last yields
        // one line per day, each at 010000.
        EldDatabase.get().execSQL("INSERT INTO diagnostic_event (code, source, raised, cleared) VALUES (?, ?, ?, ?)",
                new Object[] {"P", "adapter", first + HOUR, last + HOUR});
        IReportsViewModel reports = IReportsViewModel.getInstance();
        // Times of noon show that the range takes whole days, whatever the time within them.
        reports.setStartDate(new Date(first + 12 * HOUR));
        reports.setEndDate(new Date(last + 12 * HOUR));
        reports.setAnnotation("Audit");

        String driversCopy = new String(Files.readAllBytes(Paths.get(reports.saveCsvReport(false))), StandardCharsets.UTF_8);
        String officersCopy = new String(Files.readAllBytes(Paths.get(reports.saveCsvReport(true))), StandardCharsets.UTF_8);
        // The first four header lines are the driver, an empty co-driver, the vehicle with its
        // VIN, and the carrier line ending in the UTC offset in whole hours, so -21600000 ms is
        // written as -06.
        assertEquals(Arrays.asList("Driver,Dana,dana,KS,K100", ",,", "T-42," + ReportsHost.VIN + ",", "1234567,Plains Freight,7,000000," + String.format("%+03d", DutyEvents.offset() / 3600000)),
                section(officersCopy, OutputFile.HEADER, 1).subList(0, 4));
        // The seventh header line carries the annotation set on the view model.
        assertEquals(",,,Audit", section(officersCopy, OutputFile.HEADER, 1).get(6));
        assertEquals(Arrays.asList("1,T-42," + ReportsHost.VIN), section(officersCopy, "CMV List:", 1));
        // Engine hours are odometer / 40 with integer division, so 1000 gives 25, 1010 gives 25
        // and 1100 gives 27.
        assertEquals(Arrays.asList("2,1,2,1,4," + d1 + ",000000,1000,25,,,,1,1,0,0", "4,1,2,1,1," + d2 + ",235959,1100,27,,,,1,1,0,0"),
                section(driversCopy, "ELD Event List:", 2));
        assertEquals(Arrays.asList("2,1,2,1,4," + d1 + ",000000,1000,25,,,,1,1,0,0", "3,2,2,1,3," + d1 + ",020000,1010,25,,,,1,1,1,0",
                "4,1,2,1,1," + d2 + ",235959,1100,27,,,,1,1,0,0"), section(officersCopy, "ELD Event List:", 2));
        // The comma inside the location becomes a space, leaving two spaces, so the field doesn't
        // split the CSV line.
        assertEquals(Arrays.asList("2,dana,Pre-trip," + d1 + ",000000,Olathe  KS"), section(officersCopy, "ELD Event Annotations or Comments:", 1));
        assertEquals(Arrays.asList("1,1," + d2 + ",100000," + d1 + ",1"), section(officersCopy, "Driver's Certification/Recertification Actions:", 1));
        assertEquals(Arrays.asList("1,1,P," + d1 + ",010000,,,1", "1,2,P," + d2 + ",010000,,,1"),
                section(officersCopy, "Malfunctions and Data Diagnostic Events:", 1));
        assertEquals(Arrays.asList("6,1,2,1,3," + d1 + ",050000,1050,26,,,,1,1"), section(officersCopy, "Unidentified Driver Profile Records:", 2));

        assertTrue(OutputFile.checksOut(officersCopy.split("\r\n")));
        // Changing one letter of the driver's name must break the check values.
        assertFalse(OutputFile.checksOut(officersCopy.replace("Dana,dana", "Dane,dana").split("\r\n")));

        reports.resetDates();
        // Reset covers today and the seven days before it: eight days whose day numbers are seven
        // apart.
        assertEquals(7, DutyEvents.day(reports.getEndDate().getTime()) - DutyEvents.day(reports.getStartDate().getTime()));
        assertEquals(DutyEvents.day(System.currentTimeMillis()), DutyEvents.day(reports.getEndDate().getTime()));
        // The default config for a date starts seven days before that date and is for the driver
        // set up by ReportsHost.driver().
        ReportConfig inspection = IReportsViewModel.getDefaultConfig(new Date(last));
        assertEquals(DutyEvents.day(last) - 7, DutyEvents.day(inspection.getStartDate().getTime()));
        assertEquals(driver, inspection.getDriverId());
    }
}
