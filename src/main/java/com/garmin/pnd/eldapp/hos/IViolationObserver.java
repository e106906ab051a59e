package com.garmin.pnd.eldapp.HOS;

/**
 * Subclass to receive each violation notification that should be shown.
 */
public abstract class IViolationObserver {

    public abstract void showNotification(IViolationNotification notification);
}
