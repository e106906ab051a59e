/*
 * Callback type for receiving a violation notification to display.
 */
package com.garmin.pnd.eldapp.hos;

public abstract class IViolationObserver {

    public abstract void showNotification(IViolationNotification notification);
}
