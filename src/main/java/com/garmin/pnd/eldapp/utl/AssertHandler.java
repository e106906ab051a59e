package com.garmin.pnd.eldapp.utl;

/**
 * Passes the core's failed assertions to the IUtlInterface the app registered.
 */
public class AssertHandler extends IAssertHandler {
    private static IUtlInterface sUtlInterface;

    static synchronized IAssertHandler register(IUtlInterface utlInterface) {
        sUtlInterface = utlInterface;
        return new AssertHandler();
    }

    /**
     * Reports a failed assertion of the core, naming the calling file and line.
     */
    public static void report(String description, int code) {
        IUtlInterface utlInterface;
        synchronized (AssertHandler.class) {
            utlInterface = sUtlInterface;
        }
        if (utlInterface != null) {
            StackTraceElement caller = new Throwable().getStackTrace()[1];
            utlInterface.reportAssert(description, caller.getFileName(), caller.getLineNumber(), code, description);
        }
    }
}
