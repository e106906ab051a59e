package com.garmin.pnd.eldapp.hos;

/**
 * Subclass to show the notice of a corrupt database.
 */
public abstract class ICorruptDatabaseObserver {
    public abstract void showNotification(String title, String description);
}
