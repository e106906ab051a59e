package com.garmin.pnd.eldapp.backup;

/**
 * Implementations in this app post each callback to the main looper before touching views.
 */
public abstract class IRestoreObserverViewModel
{
    public abstract void updateRestoreStatus(String aStatus);

    public abstract void restoreComplete();
}
