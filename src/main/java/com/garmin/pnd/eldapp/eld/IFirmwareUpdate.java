package com.garmin.pnd.eldapp.eld;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Interface that provides the means to test firmware updates
 */
public abstract class IFirmwareUpdate {
    /**
     * Determine whether the ELD is compliant.
     *
     * @return Boolean for if the unit is compliant or not.
     */
    public abstract boolean isCompliant();

    /**
     * Return whether the firmware update test is running.
     *
     * @return Boolean for if we are running the update test or not.
     */
    public abstract boolean isFirmwareUpdateTestRunning();

    /**
     * Begin firmware update test.
     */
    public abstract void startFirmwareUpdateTest();

    /**
     * End firmware update test.
     */
    public abstract void stopFirmwareUpdateTest();

    /**
     * Get status of firmware update test in progress.
     *
     * @return Stats of the firmware update test.
     */
    public abstract String getFirmwareTestStats();

    /**
     * Register for firmware update messages.
     */
    public abstract void registerFirmwareUpdateObserver(IFirmwareUpdateObserver observer);

    /**
     * Unregister from firmware update messages.
     */
    public abstract void unregisterFirmwareUpdateObserver(IFirmwareUpdateObserver observer);

    /**
     * Instances come from this native factory; the proxy constructor below is private.
     */
    public static IFirmwareUpdate create() { return FirmwareUpdate.instance(); }

    /**
     * Forwards each method to the native object behind nativeRef, passing arguments unchanged.
     */
    private static final class CppProxy extends IFirmwareUpdate {
        private final long nativeRef;

        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle names no native object, so construction fails with RuntimeException
            // rather than on first use.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void destroy() {
            // Only the first caller gets false from getAndSet, so concurrent or repeated calls
            // release the native object once.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        /**
         * Fallback only; the garbage collector may run this late or never, so call destroy when
         * done.
         */
        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public boolean isCompliant() {
            // Evaluated only with assertions enabled; otherwise a call after destroy still goes to
            // native code with the old handle.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_isCompliant(this.nativeRef);
        }

        private native boolean native_isCompliant(long _nativeRef);

        @Override
        public boolean isFirmwareUpdateTestRunning() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_isFirmwareUpdateTestRunning(this.nativeRef);
        }

        private native boolean native_isFirmwareUpdateTestRunning(long _nativeRef);

        @Override
        public void startFirmwareUpdateTest() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Start and stop are separate native calls. isFirmwareUpdateTestRunning reports the
            // state, and nothing here prevents a second start.
            native_startFirmwareUpdateTest(this.nativeRef);
        }

        private native void native_startFirmwareUpdateTest(long _nativeRef);

        @Override
        public void stopFirmwareUpdateTest() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_stopFirmwareUpdateTest(this.nativeRef);
        }

        private native void native_stopFirmwareUpdateTest(long _nativeRef);

        @Override
        public String getFirmwareTestStats() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getFirmwareTestStats(this.nativeRef);
        }

        private native String native_getFirmwareTestStats(long _nativeRef);

        @Override
        public void registerFirmwareUpdateObserver(IFirmwareUpdateObserver observer) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Pair each register with an unregister for the same observer instance.
            native_registerFirmwareUpdateObserver(this.nativeRef, observer);
        }

        /**
         * Name and parameter list must match the native implementation, or the call fails with
         * UnsatisfiedLinkError.
         */
        private native void native_registerFirmwareUpdateObserver(long _nativeRef, IFirmwareUpdateObserver observer);

        @Override
        public void unregisterFirmwareUpdateObserver(IFirmwareUpdateObserver observer) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_unregisterFirmwareUpdateObserver(this.nativeRef, observer);
        }

        private native void native_unregisterFirmwareUpdateObserver(long _nativeRef, IFirmwareUpdateObserver observer);
    }
}
