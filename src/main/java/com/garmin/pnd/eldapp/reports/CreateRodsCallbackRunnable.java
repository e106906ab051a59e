/*
 * Binds an owner and an int kind at construction, so one Runnable class can later, in run(), call
 * either of two static checks on that owner.
 */
package com.garmin.pnd.eldapp.reports;

// Runs one of the owner's connection checks, selected by kind.
public final class CreateRodsCallbackRunnable implements Runnable {
    public final int kind;
    public final CreateRodsReportActivity$1 owner;

    public CreateRodsCallbackRunnable(CreateRodsReportActivity$1 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        CreateRodsReportActivity$1 owner = this.owner;
        // Only kind 0 runs the disconnect check; any other value, negatives included, runs the
        // connect check.
        switch(kind) {
            case 0:
                CreateRodsReportActivity$1.runOnDisconnectCheck(owner);
                return;
            default:
                CreateRodsReportActivity$1.runOnConnectCheck(owner);
                return;
        }
    }
}
