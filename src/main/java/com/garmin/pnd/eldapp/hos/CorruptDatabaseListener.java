package com.garmin.pnd.eldapp.hos;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Handler;
import android.os.Looper;

import com.garmin.pnd.eldapp.EldDatabase;
import com.garmin.pnd.eldapp.localization.TextHandle;

/**
 * Checks the integrity of the core's database when created, at launch, and tells the observer when
 * the check fails.
 */
public class CorruptDatabaseListener extends ICorruptDatabaseListener {

    static ICorruptDatabaseListener register(ICorruptDatabaseObserver observer) {
        if (!isIntact()) {
            // Posted, so that the screen being launched has started and the app counts as in front
            new Handler(Looper.getMainLooper()).post(() -> observer.showNotification(
                    TextHandle.text("CORRUPT_DATABASE_TITLE"), TextHandle.text("CORRUPT_DATABASE_DESC")));
        }
        return new CorruptDatabaseListener();
    }

    private static boolean isIntact() {
        try (Cursor cursor = EldDatabase.get().rawQuery("PRAGMA integrity_check", null)) {
            return cursor.moveToFirst() && "ok".equals(cursor.getString(0));
        } catch (SQLiteException e) {
            return false;
        }
    }
}
