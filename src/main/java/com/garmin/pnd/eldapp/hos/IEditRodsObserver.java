package com.garmin.pnd.eldapp.hos;

/**
 * Subclass to receive the results of checking an edited or added record.
 */
public abstract class IEditRodsObserver {
    public abstract void reportAnnotationMissing(String errorHint);

    public abstract void reportInvalidTime();

    public abstract void reportLocationMissing(String errorHint);

    public abstract void enableSave(boolean enabled);

    public abstract void reportMultipleDrivers(String errorMsg);
}
