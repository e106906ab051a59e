/*
 * Captures an activity, a boolean, a Handler and an int kind, and in run() passes the first three
 * unchanged to one of two static work methods on the activity class, so one Runnable type serves
 * both jobs.
 */
package com.garmin.pnd.eldapp.reports;

import android.os.Handler;

// Runs one of the activity's background tasks, selected by kind.
public final class CreateRodsRunnable implements Runnable {
    public final int kind;
    public final CreateRodsReportActivity activity;
    public final boolean flag;
    public final Handler handler;

    public CreateRodsRunnable(CreateRodsReportActivity activity, boolean flag, Handler handler, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.flag = flag;
        this.handler = handler;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        CreateRodsReportActivity activity = this.activity;
        Handler handler = this.handler;
        boolean flag = this.flag;
        // Kind 0 runs the export work; any other value runs the save work with the same arguments.
        switch(kind) {
            case 0:
                CreateRodsReportActivity.runExportWork(activity, flag, handler);
                return;
            default:
                CreateRodsReportActivity.runSaveWork(activity, flag, handler);
                return;
        }
    }
}
