/*
 * Callbacks for the PAN process: connect and report outcomes, pairing passkeys, disconnection,
 * popups and text status updates, delivered to whichever observer is registered.
 */
package com.garmin.pnd.eldapp.iop;

public abstract class IPanObserver
{
    public abstract void connectSuccess();

    public abstract void connectFailure();

    public abstract void reportSuccess();

    public abstract void reportFailure();

    public abstract void sendPasskey(int passkey, String pairingDeviceName);

    public abstract void onDisconnection();

    public abstract void displayPopup(String title, String message);

    public abstract void updateConnectStatus(String status);

    public abstract void updateReportStatus(String status);
}
