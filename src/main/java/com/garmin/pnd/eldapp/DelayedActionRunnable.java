/*
 * Runnable that calls one of three handlers on a captured target object, chosen by mode. Modes 0
 * and 1 name their receivers, and any other value falls to the SettingsFragment$2
 * connection-status handler.
 */
package com.garmin.pnd.eldapp;

public final class DelayedActionRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public DelayedActionRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        Object target = this.target;
        // Each branch casts target to the class it expects, so mode and target type must be paired
        // at construction; for example, mode 2 needs a SettingsFragment$2.
        switch (mode) {
            case 0:
                BtConnectionStatusFragment$2.invokeRunFailureLambda((BtConnectionStatusFragment$2) target);
                return;
            case 1:
                DiagnosticsLoggingActivity$1.refreshComponentState((DiagnosticsLoggingActivity$1) target);
                return;
            default:
                SettingsFragment$2.runOnConnectionStatusChange((SettingsFragment$2) target);
                return;
        }
    }
}
