package com.garmin.pnd.eldapp.hos;

/**
 * Subclass to hear when the selected day or its records change. May be called off the main
 * thread.
 */
public abstract class IRodsObserver {
    public abstract void rodsChanged();
}
