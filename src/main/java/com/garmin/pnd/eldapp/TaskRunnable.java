/*
 * Runnable that carries a target and one argument and hands both to a static handler picked by
 * mode. Mode 0 updates an indicator on ActiveDriverAccountActivity$1 with a String, and other
 * modes refresh certification status on a SettingsFragment with a Handler.
 */
package com.garmin.pnd.eldapp;

import android.os.Handler;

public final class TaskRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final Object arg;

    public TaskRunnable(Object target, Object arg, int mode) {
        this.mode = mode;
        this.target = target;
        this.arg = arg;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        Object arg = this.arg;
        Object target = this.target;
        // Both target and arg are cast in each branch, so their types must match what the mode
        // expects, or a ClassCastException is thrown when the runnable runs.
        switch (mode) {
            case 0:
                ActiveDriverAccountActivity$1.updateIndicator((ActiveDriverAccountActivity$1) target, (String) arg);
                return;
            default:
                SettingsFragment.refreshCertificationStatus((SettingsFragment) target, (Handler) arg);
                return;
        }
    }

}
