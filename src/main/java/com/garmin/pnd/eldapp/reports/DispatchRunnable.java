/*
 * Holds an untyped target and an int kind, and in run() casts the target to the class that the
 * kind selects and calls one of its static callbacks with no other arguments.
 */
package com.garmin.pnd.eldapp.reports;

// Runs one of several callbacks on the target, selected by kind.
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        // The target must match the kind: 0 needs an AdminSendReportActivity, 1 a
        // CreateRodsReportActivity, anything else an InspectionFragment.
        switch(kind) {
            case 0:
                AdminSendReportActivity.onCsvSaved((AdminSendReportActivity)target);
                return;
            case 1:
                CreateRodsReportActivity.onSaveFinished((CreateRodsReportActivity)target);
                return;
            default:
                InspectionFragment.rebuildReports((InspectionFragment)target);
                return;
        }
    }
}
