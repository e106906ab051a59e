/*
 * Holds a call that carries a captured boolean status so it can run later, and picks the receiver
 * by mode: mode 0 goes to a SettingsFragment handler, and every other mode goes to an
 * AdminSendReportActivity save-state handler.
 */
package com.garmin.pnd.eldapp;

import com.garmin.pnd.eldapp.reports.AdminSendReportActivity;

public final class BooleanActionRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final boolean status;

    public BooleanActionRunnable(Object target, boolean status, int mode) {
        this.mode = mode;
        this.target = target;
        this.status = status;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        boolean status = this.status;
        Object target = this.target;
        // The target is cast in each branch, so it must match the class the mode selects; for
        // example, mode 1 with a SettingsFragment target throws ClassCastException.
        switch (mode) {
            case 0:
                SettingsFragment.handleStatusResult((SettingsFragment) target, status);
                return;
            default:
                AdminSendReportActivity.onSaveStateChanged((AdminSendReportActivity) target, status);
                return;
        }
    }
}
