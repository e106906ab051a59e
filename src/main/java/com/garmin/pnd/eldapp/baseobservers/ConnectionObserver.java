/*
 * Gives empty implementations of the connection callbacks, so subclasses override only the events
 * they handle.
 */
package com.garmin.pnd.eldapp.baseobservers;

import com.garmin.pnd.eldapp.eld.IConnectionObserver;

public abstract class ConnectionObserver extends IConnectionObserver {
    @Override
    public void onConnect(){}
    @Override
    public void onDisconnect(){}
    @Override
    public void onUsbStatusChange(boolean connected){}
}
