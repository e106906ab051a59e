/*
 * Callback base class whose single method signals a connection status change.
 */
package com.garmin.pnd.eldapp.pnd;

public abstract class IPndConnectionObserver
{
    public abstract void onConnectionStatusChange();
}
