/*
 * Declares the operations on the ELD unit: observer registration for vehicle, connection,
 * vehicle-info and response events, VIN and CMV values with their limits and editability,
 * connection state queries and events, device identity strings, and diagnostic logging. create()
 * hands back the object from Adapter.instance(). The nested CppProxy holds a native handle and
 * forwards each method to a matching native_ method, passing the handle first. Its handle is
 * released at most once, through destroy() or finalize(), and the methods assert that this has not
 * happened yet.
 */
package com.garmin.pnd.eldapp.eld;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This provides interface for operating the ELD unit.
 **/
public abstract class IAdapter {
    /**
     * Each register method here has an unregister counterpart taking the same observer type, four
     * pairs in all.
     */
    public abstract void registerVehicleObserver(IVehicleObserver observer);

    public abstract void unregisterVehicleObserver(IVehicleObserver observer);

    public abstract void registerObserver(IConnectionObserver listener);

    public abstract void unregisterObserver(IConnectionObserver listener);

    public abstract void registerVehicleInfoObserver(IVehicleInfoObserver observer);

    public abstract void unregisterVehicleInfoObserver(IVehicleInfoObserver observer);

    public abstract void registerResponseObserver(IResponseObserver observer);

    public abstract void unregisterResponseObserver(IResponseObserver observer);

    public abstract void refreshVehicleInfo();

    public abstract String getVin();

    public abstract void setVin(String vin);

    public abstract String getCmv();

    public abstract void setCmv(String cmv);

    public abstract boolean isConnected();

    public abstract boolean isResponding();

    public abstract boolean isTimedOut();

    public abstract boolean isInMotion();

    /**
     * Connection state is spread over separate queries (connected, responding, timed out, USB),
     * each its own native call, so two reads in a row can reflect different moments.
     */
    public abstract boolean isUsbConnected();

    public abstract void onDisconnect();

    /**
     * onConnect, onDisconnect and onConnectionFailed are calls made on the adapter, not the
     * IConnectionObserver callbacks, even though onConnect and onDisconnect share their names.
     */
    public abstract void onConnect();

    public abstract void onConnectionFailed();

    public abstract void resetConnect();

    public abstract String getFirmwareDescription();

    public abstract String getUnitId();

    public abstract String getModelNum();

    /**
     * VIN length and the CMV bounds come back as signed bytes, so each value lies in -128 to 127.
     */
    public abstract byte getVinLength();

    public abstract byte getCmvMin();

    public abstract byte getCmvMax();

    public abstract boolean isCmvIdModifiable();

    /**
     * These are plain queries; on the Java side setVin and setCmv do not consult them before
     * forwarding.
     */
    public abstract boolean isVinModifiable();

    /**
     * Validate the VIN entered by user
     *
     * @param vin VIN that is entered by the user
     * @return true if VIN is correct, false otherwise
     **/
    public abstract boolean isValidVin(String vin);

    /**
     * Confirm the vehicle with VehicleId, VIN, CMV ID that are entered by the user
     *
     * @param vehicleId
     * @param vin
     * @param strCmvId
     **/
    public abstract void confirmVehicleFromUserInput(long vehicleId, String vin,
        String strCmvId);

    public abstract boolean isDiagnosticLoggingEnabled();

    public abstract void setDiagnosticLoggingEnabled(boolean enabled);

    /**
     * Static factory; it does not build a CppProxy itself but returns whatever Adapter.instance()
     * returns, so repeated calls give the same object only if that method does.
     */
    public static IAdapter create() { return Adapter.instance(); }

    /**
     * Bridge from the abstract API to native code: one instance owns one native handle, and every
     * overridden method checks the destroyed flag, then passes the handle and its arguments
     * unchanged to a private native method.
     */
    private static final class CppProxy extends IAdapter {
        /**
         * Native handle, fixed at construction and never zero; it stays stored after destroy(), so
         * only the destroyed flag tells a live proxy from a released one.
         */
        private final long nativeRef;

        /**
         * Starts false and flips to true once; shared by destroy() and every method's assertion.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private, so within Java only IAdapter's own code can create a proxy.
         */
        private CppProxy(long nativeRef) {
            // A zero handle is rejected at once, so every constructed proxy refers to a non-zero
            // native handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        /**
         * May be called more than once; only the first call, whether from user code or from
         * finalize(), reaches nativeDestroy.
         */
        public void destroy() {
            // Reading and setting the flag in one atomic step means two racing calls cannot both
            // see false and release the handle twice.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        /**
         * Lets garbage collection release the handle if destroy() was never called; if it was, the
         * flag turns this into a no-op before the superclass finalizer runs.
         */
        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        /**
         * Every override below follows this shape: assert the proxy is live, then forward to the
         * native method of the same name with nativeRef first.
         */
        @Override
        public void registerVehicleObserver(IVehicleObserver observer) {
            // This check runs only when Java assertions are enabled, for example with -ea;
            // otherwise the call is forwarded without it.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_registerVehicleObserver(this.nativeRef, observer);
        }

        /**
         * The handle is passed explicitly as the first argument, ahead of the Java parameters.
         */
        private native void native_registerVehicleObserver(long _nativeRef, IVehicleObserver observer);

        @Override
        public void unregisterVehicleObserver(IVehicleObserver observer) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_unregisterVehicleObserver(this.nativeRef, observer);
        }

        private native void native_unregisterVehicleObserver(long _nativeRef, IVehicleObserver observer);

        @Override
        public void registerObserver(IConnectionObserver listener) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_registerObserver(this.nativeRef, listener);
        }

        private native void native_registerObserver(long _nativeRef, IConnectionObserver listener);

        @Override
        public void unregisterObserver(IConnectionObserver observer) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_unregisterObserver(this.nativeRef, observer);
        }

        private native void native_unregisterObserver(long _nativeRef, IConnectionObserver observer);

        @Override
        public void registerVehicleInfoObserver(IVehicleInfoObserver observer) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_registerVehicleInfoObserver(this.nativeRef, observer);
        }

        private native void native_registerVehicleInfoObserver(long _nativeRef, IVehicleInfoObserver observer);

        @Override
        public void unregisterVehicleInfoObserver(IVehicleInfoObserver observer) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_unregisterVehicleInfoObserver(this.nativeRef, observer);
        }

        private native void native_unregisterVehicleInfoObserver(long _nativeRef, IVehicleInfoObserver observer);

        @Override
        public void registerResponseObserver(IResponseObserver observer) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_registerResponseObserver(this.nativeRef, observer);
        }

        private native void native_registerResponseObserver(long _nativeRef, IResponseObserver observer);

        @Override
        public void unregisterResponseObserver(IResponseObserver observer) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_unregisterResponseObserver(this.nativeRef, observer);
        }

        private native void native_unregisterResponseObserver(long _nativeRef, IResponseObserver observer);

        @Override
        public void refreshVehicleInfo() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_refreshVehicleInfo(this.nativeRef);
        }

        private native void native_refreshVehicleInfo(long _nativeRef);

        @Override
        public String getVin() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The string is returned as native code produced it, with no Java-side check.
            return native_getVin(this.nativeRef);
        }

        private native String native_getVin(long _nativeRef);

        @Override
        public void setVin(String vin) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The vin is forwarded as given; isValidVin is a separate call, so validating before
            // setting is up to the caller.
            native_setVin(this.nativeRef, vin);
        }

        private native void native_setVin(long _nativeRef, String vin);

        @Override
        public String getCmv() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getCmv(this.nativeRef);
        }

        private native String native_getCmv(long _nativeRef);

        @Override
        public void setCmv(String cmv) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_setCmv(this.nativeRef, cmv);
        }

        private native void native_setCmv(long _nativeRef, String cmv);

        @Override
        public boolean isConnected() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_isConnected(this.nativeRef);
        }

        private native boolean native_isConnected(long _nativeRef);

        @Override
        public boolean isResponding() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_isResponding(this.nativeRef);
        }

        private native boolean native_isResponding(long _nativeRef);

        @Override
        public boolean isTimedOut() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_isTimedOut(this.nativeRef);
        }

        private native boolean native_isTimedOut(long _nativeRef);

        @Override
        public boolean isInMotion() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_isInMotion(this.nativeRef);
        }

        private native boolean native_isInMotion(long _nativeRef);

        @Override
        public boolean isUsbConnected() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_isUsbConnected(this.nativeRef);
        }

        private native boolean native_isUsbConnected(long _nativeRef);

        @Override
        public void onDisconnect() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_onDisconnect(this.nativeRef);
        }

        private native void native_onDisconnect(long _nativeRef);

        @Override
        public void onConnect() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_onConnect(this.nativeRef);
        }

        private native void native_onConnect(long _nativeRef);

        @Override
        public void onConnectionFailed() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_onConnectionFailed(this.nativeRef);
        }

        private native void native_onConnectionFailed(long _nativeRef);

        @Override
        public void resetConnect() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_resetConnect(this.nativeRef);
        }

        private native void native_resetConnect(long _nativeRef);

        @Override
        public String getFirmwareDescription() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // getFirmwareDescription, getUnitId and getModelNum keep no Java-side cache; every
            // call crosses into native code.
            return native_getFirmwareDescription(this.nativeRef);
        }

        private native String native_getFirmwareDescription(long _nativeRef);

        @Override
        public String getUnitId() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getUnitId(this.nativeRef);
        }

        private native String native_getUnitId(long _nativeRef);

        @Override
        public String getModelNum() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getModelNum(this.nativeRef);
        }

        private native String native_getModelNum(long _nativeRef);

        @Override
        public byte getVinLength() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The byte is passed through unchanged, with no Java widening or range check.
            return native_getVinLength(this.nativeRef);
        }

        private native byte native_getVinLength(long _nativeRef);

        @Override
        public byte getCmvMin() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getCmvMin(this.nativeRef);
        }

        private native byte native_getCmvMin(long _nativeRef);

        @Override
        public byte getCmvMax() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getCmvMax(this.nativeRef);
        }

        private native byte native_getCmvMax(long _nativeRef);

        @Override
        public boolean isCmvIdModifiable() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_isCmvIdModifiable(this.nativeRef);
        }

        private native boolean native_isCmvIdModifiable(long _nativeRef);

        @Override
        public boolean isVinModifiable() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_isVinModifiable(this.nativeRef);
        }

        private native boolean native_isVinModifiable(long _nativeRef);

        @Override
        public boolean isValidVin(String vin) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Validation happens entirely in native code; this method only forwards the string and
            // returns the native boolean.
            return native_isValidVin(this.nativeRef, vin);
        }

        private native boolean native_isValidVin(long _nativeRef, String vin);

        /**
         * Values go to native code in declared order after the handle, vehicleId then vin then
         * strCmvId; swapping the two strings would compile, since both are String.
         */
        @Override
        public void confirmVehicleFromUserInput(long vehicleId, String vin, String strCmvId) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_confirmVehicleFromUserInput(this.nativeRef, vehicleId, vin, strCmvId);
        }

        private native void native_confirmVehicleFromUserInput(long _nativeRef, long vehicleId, String vin, String strCmvId);

        @Override
        public boolean isDiagnosticLoggingEnabled() {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_isDiagnosticLoggingEnabled(this.nativeRef);
        }

        private native boolean native_isDiagnosticLoggingEnabled(long _nativeRef);

        @Override
        public void setDiagnosticLoggingEnabled(boolean enabled) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Like the other forwarding methods, this does not check isConnected() before calling
            // native code.
            native_setDiagnosticLoggingEnabled(this.nativeRef, enabled);
        }

        private native void native_setDiagnosticLoggingEnabled(long _nativeRef, boolean enabled);
    }
}
