package com.garmin.pnd.eldapp.rtl;

import java.util.ArrayList;

/**
 * Hands the core's run-time traps to the IAppInterface the RTL module installed.
 */
public class TrapHandler extends ITrapHandler {
    private static IAppInterface sAppInterface;

    static synchronized void register(IAppInterface appInterface) {
        sAppInterface = appInterface;
    }

    /**
     * Reports a trap for the given error; the registers hold the failing thread's id and the
     * error number, the only machine state a Java core has.
     */
    public static void trap(int errnum, String message) {
        IAppInterface appInterface;
        synchronized (TrapHandler.class) {
            appInterface = sAppInterface;
        }
        if (appInterface != null) {
            ArrayList<Long> registers = new ArrayList<>();
            registers.add(Thread.currentThread().getId());
            registers.add((long) errnum);
            appInterface.reportCrash(new RtErrorType(errnum, message, 0, 0, 0), new RtRegistersType(registers, 0));
        }
    }

    static void trapForTest() {
        trap(-1, "Test trap");
    }
}
