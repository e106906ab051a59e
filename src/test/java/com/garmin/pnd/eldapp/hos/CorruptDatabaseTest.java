/*
 * damagedDatabaseIsReportedAtLaunch adds a table with an index and finds the index's root page. It
 * then closes the database and overwrites one indexed value in the file, so the index disagrees
 * with the table. Starting the app must then show a "Data error" popup;
 * intactDatabaseIsNotReported starts normally and expects no dialog at all.
 */
package com.garmin.pnd.eldapp.hos;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import com.garmin.pnd.eldapp.AppHost;
import com.garmin.pnd.eldapp.FreshProcessRunner;
import com.garmin.pnd.eldapp.EldDatabase;
import com.garmin.pnd.eldapp.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The integrity check of the core's database at launch: a damaged database is reported in a
 * popup, an intact one is not.
 */
@RunWith(FreshProcessRunner.class)
public class CorruptDatabaseTest {

    @Test
    public void damagedDatabaseIsReportedAtLaunch() throws Exception {
        Home.prepare();
        SQLiteDatabase db = EldDatabase.get();
        db.execSQL("CREATE TABLE probe (id INTEGER PRIMARY KEY, name TEXT)");
        db.execSQL("CREATE INDEX probe_name ON probe (name)");
        db.execSQL("INSERT INTO probe (name) VALUES ('alpha'), ('bravo')");
        long page;
        // sqlite_master stores each index's root page as a page number counted from 1.
        try (Cursor cursor = db.rawQuery("SELECT rootpage FROM sqlite_master WHERE name = 'probe_name'", null)) {
            cursor.moveToFirst();
            page = cursor.getLong(0);
        }
        long pageSize = db.getPageSize();
        String path = db.getPath();
        // Closed before the file is edited, so the edit is made while no connection is open.
        EldDatabase.closeDatabase();
        // The index entry "alpha" now names another value than its row holds
        try (RandomAccessFile file = new RandomAccessFile(path, "rw")) {
            byte[] bytes = new byte[(int) pageSize];
            // Page n starts at (n - 1) * pageSize; for example, page 3 with 4096-byte pages starts
            // at byte 8192.
            file.seek((page - 1) * pageSize);
            file.readFully(bytes);
            // ISO-8859-1 maps each byte to exactly one char, so the string index equals the byte
            // offset within the page.
            int at = new String(bytes, StandardCharsets.ISO_8859_1).indexOf("alpha");
            file.seek((page - 1) * pageSize + at);
            // Five bytes, the length of "alpha", so only the value changes and the surrounding
            // layout keeps its size.
            file.write("zulu!".getBytes(StandardCharsets.ISO_8859_1));
        }

        AppHost.start();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Data error", ((TextView) popup.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void intactDatabaseIsNotReported() {
        Home.start();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
