package com.garmin.pnd.eldapp.reports;

/**
 * Callback interface for operations relating to sending reports via bluetooth (PAN).
 */
public abstract class IPanObserver
{
    /**
     * Callbacks are expected between registerObserver and unregisterObserver, following the order
     * listed on IBluetoothPan.
     */
    public IPanObserver(){}

    public abstract void connectSuccess();

    /**
     * Called when connection fails.
     */
    public abstract void connectFailure();

    public abstract void reportSuccess();

    public abstract void reportFailure();

    public abstract void updateConnectStatus(String state);

    public abstract void onDisconnection();

    /**
     * Send a passkey request to bluetooth UI
     * @param slot slot ID
     * @param passkey Passkey
     */
    public abstract void sendPasskey(int slot, String passkey);

    /**
     * Called to display a popup to the screen.
     * @param title Title of the popup
     * @param message Main text of the popup
     */
    public abstract void displayPopup(String title, String message);

    public abstract void updateReportStatus(String status);
}
