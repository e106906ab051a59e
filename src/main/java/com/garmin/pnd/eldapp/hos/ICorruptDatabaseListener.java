package com.garmin.pnd.eldapp.hos;

/**
 * C++ definition for the listener that reports a corrupt database to the observer. It listens
 * while the returned object is kept.
 */
public abstract class ICorruptDatabaseListener {
    public static ICorruptDatabaseListener create(ICorruptDatabaseObserver observer) { return CorruptDatabaseListener.register(observer); }
}
