/*
 * Declares diagnostic logging control for the ELD adapter: an observer, per-channel flags for
 * engine hours, engine state, vehicle miles and vehicle speed, start and stop of logging, log
 * sending and a legal text. create() returns AdapterDiagnostics.instance(). The nested CppProxy
 * forwards each call to native code through one handle that destroy() or finalize() releases at
 * most once.
 */
package com.garmin.pnd.eldapp.eld;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Interface to get diagnostic information for ELD adapter interface
 * @see IAdapter
 */
public abstract class IAdapterDiagnostics {
    public abstract void registerObserver(IAdapterDiagnosticsObserver observer);

    /**
     * Takes no argument, unlike registerObserver, so callers cannot name which observer to remove.
     */
    public abstract void unregisterObserver();

    public abstract void sendLogs();

    /**
     * isLogging reports the overall state, while the four is...Enabled methods report each
     * channel; each is a separate native query.
     */
    public abstract boolean isLogging();

    public abstract boolean isEngineHoursEnabled();

    public abstract boolean isEngineStateEnabled();

    public abstract boolean isVehicleMilesEnabled();

    public abstract boolean isVehicleSpeedEnabled();

    /**
     * Takes one flag per channel in the same order as the four is...Enabled queries: engine hours,
     * engine state, vehicle miles, vehicle speed.
     */
    public abstract void startLogging(boolean engineHours, boolean engineState,
        boolean vehicleMiles, boolean vehicleSpeed);

    public abstract void stopLogging();

    public abstract String getLegalText();

    /**
     * Returns AdapterDiagnostics.instance() rather than building a proxy, so object identity
     * across calls depends on that method.
     */
    public static IAdapterDiagnostics create() { return AdapterDiagnostics.instance(); }

    /**
     * Same lifecycle as the adapter proxy: a non-zero handle fixed at construction, a one-shot
     * destroyed flag, and asserted forwarding to native_ methods.
     */
    private static final class CppProxy extends IAdapterDiagnostics {
        private final long nativeRef;

        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void destroy() {
            // The atomic read-and-set means only the first of several destroy() calls, including
            // one from finalize(), invokes nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public void registerObserver(IAdapterDiagnosticsObserver observer) {
            // Checked only when assertions are enabled; otherwise the observer is forwarded
            // regardless of the flag.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_registerObserver(this.nativeRef, observer);
        }

        private native void native_registerObserver(long _nativeRef, IAdapterDiagnosticsObserver observer);

        @Override
        public void unregisterObserver() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_unregisterObserver(this.nativeRef);
        }

        private native void native_unregisterObserver(long _nativeRef);

        @Override
        public void sendLogs() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_sendLogs(this.nativeRef);
        }

        private native void native_sendLogs(long _nativeRef);

        @Override
        public boolean isLogging() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_isLogging(this.nativeRef);
        }

        private native boolean native_isLogging(long _nativeRef);

        @Override
        public boolean isEngineHoursEnabled() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_isEngineHoursEnabled(this.nativeRef);
        }

        private native boolean native_isEngineHoursEnabled(long _nativeRef);

        @Override
        public boolean isEngineStateEnabled() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_isEngineStateEnabled(this.nativeRef);
        }

        private native boolean native_isEngineStateEnabled(long _nativeRef);

        @Override
        public boolean isVehicleMilesEnabled() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_isVehicleMilesEnabled(this.nativeRef);
        }

        private native boolean native_isVehicleMilesEnabled(long _nativeRef);

        @Override
        public boolean isVehicleSpeedEnabled() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_isVehicleSpeedEnabled(this.nativeRef);
        }

        private native boolean native_isVehicleSpeedEnabled(long _nativeRef);

        @Override
        public void startLogging(boolean engineHours, boolean engineState,
            boolean vehicleMiles, boolean vehicleSpeed) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Arguments keep their declared order after the handle; swapping two booleans compiles
            // but selects the wrong channels.
            native_startLogging(this.nativeRef, engineHours, engineState, vehicleMiles, vehicleSpeed);
        }

        private native void native_startLogging(long _nativeRef, boolean engineHours, boolean engineState,
            boolean vehicleMiles, boolean vehicleSpeed);

        @Override
        public void stopLogging() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_stopLogging(this.nativeRef);
        }

        private native void native_stopLogging(long _nativeRef);

        @Override
        public String getLegalText() {
            // The returned text comes straight from native code with no Java-side check.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getLegalText(this.nativeRef);
        }

        private native String native_getLegalText(long _nativeRef);
    }
}
