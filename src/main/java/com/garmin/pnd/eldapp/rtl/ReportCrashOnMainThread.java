/*
 * Captures a crash's error type and register snapshot at construction and passes them to the
 * owning AppInterface's reportCrashOnMainThread when run, so the report happens on whichever
 * thread executes this Runnable.
 */
package com.garmin.pnd.eldapp.rtl;

class ReportCrashOnMainThread implements Runnable
{
    final AppInterface outer;
    final RtErrorType error;
    final RtRegistersType registers;

    ReportCrashOnMainThread(AppInterface outer, RtErrorType error, RtRegistersType registers)
    {
        this.outer = outer;
        this.error = error;
        this.registers = registers;
    }

    @Override
    public void run()
    {
        this.outer.reportCrashOnMainThread(this.error, this.registers);
    }
}
