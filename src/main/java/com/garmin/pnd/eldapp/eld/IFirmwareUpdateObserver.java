package com.garmin.pnd.eldapp.eld;

/**
 * Provides the means for a firmware update test observer
 */
public abstract class IFirmwareUpdateObserver {
    /**
     * Reports the progress of the firmware update.
     *
     * @param statusText progress text of the firmware update.
     */
    public abstract void sendUpdateProgress(String statusText);

    /**
     * Reports that the firmware update is done.
     */
    public abstract void sendUpdateDone();

    /**
     * Reports a firmware update error.
     *
     * @param statusText payload containing error.
     */
    public abstract void sendUpdateError(String statusText);

    /**
     * Reports a Bluetooth disconnect.
     */
    public abstract void sendBluetoothDisconnect();
}
