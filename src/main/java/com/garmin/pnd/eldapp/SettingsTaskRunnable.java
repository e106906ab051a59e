/*
 * Runnable around a SettingsFragment$1 instance. It runs the connect handler for mode 0 and the
 * disconnect handler for any other mode, so either reaction can be posted to run later.
 */
package com.garmin.pnd.eldapp;

public final class SettingsTaskRunnable implements Runnable {
    public final int mode;
    public final SettingsFragment$1 fragment;

    public SettingsTaskRunnable(SettingsFragment$1 settingsFragment$1, int mode) {
        this.mode = mode;
        this.fragment = settingsFragment$1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        SettingsFragment$1 settingsFragment$1 = this.fragment;
        // A mode of 1, or any value besides 0, takes the disconnect path.
        switch (mode) {
            case 0:
                SettingsFragment$1.runOnConnect(settingsFragment$1);
                return;
            default:
                SettingsFragment$1.runOnDisconnect(settingsFragment$1);
                return;
        }
    }
}
