package com.garmin.pnd.eldapp.hos;

/**
 * C++ definition for the listener that hands each violation to be shown to the observer. It
 * listens while the returned object is kept.
 */
public abstract class IViolationListener {
    public static IViolationListener create(IViolationObserver observer) { return ViolationListener.register(observer); }
}
