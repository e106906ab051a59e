package com.garmin.pnd.eldapp.eld;

/**
 * An abstract class, not an interface, so an implementation cannot extend any other class as well.
 */
public abstract class IConnectionObserver {
    /**
     * Notify when the ELD unit is connected to the phone
     **/
    public abstract void onConnect();

    /**
     * Notify when the ELD unit is disconnected from the phone
     **/
    public abstract void onDisconnect();

    /**
     * Notify when the status of a physical USB connection has changed
     *
     * @param usbConnected Indicates whether the physical USB connection exists
     **/
    public abstract void onUsbStatusChange(boolean usbConnected);
}
