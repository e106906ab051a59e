/*
 * Runnable with no captured object that triggers one of four static app tasks by mode. Mode 0
 * starts Bluetooth services, 1 asks SettingsFragment for a version check, 2 runs the update check,
 * and every other value runs its follow-up task.
 */
package com.garmin.pnd.eldapp;

import com.garmin.pnd.eldapp.updatechecker.UpdateChecker;

public final class StaticActionRunnable implements Runnable {
    public final int mode;

    public StaticActionRunnable(int mode) {
        this.mode = mode;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        switch (mode) {
            case 0:
                ELDApplication.startBluetoothServices();
                return;
            case 1:
                SettingsFragment.triggerVersionCheck();
                return;
            case 2:
                UpdateChecker.runUpdateCheckTask();
                return;
            default:
                UpdateChecker.runUpdateFollowUpTask();
                return;
        }
    }
}
