package com.garmin.pnd.eldapp.crashlytics;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Maintains an instance of ICrashlytics to be used by native code.
 * This class has an abstract native API which allows for some methods to be called from the
 * native interface.
 */
public abstract class ICrashlyticsHandle {
    /**
     * Creates a handle to be used in crash handling.
     * @param delegate the crash handling implementation.
     */
    public static void create(ICrashlytics delegate) { CrashlyticsHandle.register(delegate); }

    /**
     * Triggers a test runtime log message in native code.
     */
    public static void rtl() { CrashlyticsHandle.forceRtl(); }

    /**
     * Triggers a debug error in native code.
     */
    public static void dbgError() { CrashlyticsHandle.forceDbgError(); }

    /**
     * Forces a debug assert.
     */
    public static void forceAssert() { CrashlyticsHandle.forceAssertion(); }

    /**
     * Creates a runtime crash.
     */
    public static void crash() { CrashlyticsHandle.forceCrash(); }

    /**
     * Proxy that owns a reference to the native handle.
     */
    private static final class CppProxy extends ICrashlyticsHandle {
        /**
         * This proxy has no methods besides destroy. It only ties the native handle's lifetime to
         * this Java object.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // Zero is rejected so nativeDestroy never receives a zero handle.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public final void destroy() {
            // Only the first destroy, explicit or from the finalizer, reaches nativeDestroy.
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef);
            }
        }

        /**
         * Releases the handle on collection if destroy was never called. Otherwise it does
         * nothing.
         */
        @Override
        protected final void finalize() throws Throwable {
            destroy();
            super.finalize();
        }
    }
}
