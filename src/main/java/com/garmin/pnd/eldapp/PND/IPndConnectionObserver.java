package com.garmin.pnd.eldapp.PND;

/**
 * Carries no payload; the current status is read from IPndViewModel.getConnectionStatus.
 */
public abstract class IPndConnectionObserver
{
    public abstract void onConnectionStatusChange();
}
