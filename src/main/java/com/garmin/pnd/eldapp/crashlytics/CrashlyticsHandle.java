package com.garmin.pnd.eldapp.crashlytics;

import com.garmin.pnd.eldapp.rtl.TrapHandler;
import com.garmin.pnd.eldapp.utl.AssertHandler;

/**
 * Holds the ICrashlytics the app registered and runs the test hooks of the settings test pages.
 */
public class CrashlyticsHandle extends ICrashlyticsHandle {
    private static ICrashlytics sDelegate;

    static synchronized void register(ICrashlytics delegate) {
        sDelegate = delegate;
    }

    static void forceRtl() {
        TrapHandler.trap(-1, "Forced RTL trap");
    }

    static synchronized void forceDbgError() {
        if (sDelegate != null) {
            sDelegate.reportEvent("Debug Error");
        }
    }

    static void forceAssertion() {
        AssertHandler.report("Forced assert", 0);
    }

    static void forceCrash() {
        throw new RuntimeException("Forced crash");
    }
}
