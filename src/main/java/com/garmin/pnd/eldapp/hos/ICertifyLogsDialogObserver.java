package com.garmin.pnd.eldapp.hos;

/**
 * Subclass to receive the error found in the location entered for certification.
 */
public abstract class ICertifyLogsDialogObserver {
    public abstract void showLocationError(String message);
}
