package com.garmin.pnd.eldapp.hos;

/**
 * Subclass to hear when certification of a day starts.
 */
public abstract class ICertifyLogsObserver {
    public abstract void certifyLogsStart();
}
