package com.garmin.pnd.eldapp.reports;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Class used to send a report via bluetooth. To send the report the following methods are called
 * in the order listed below.
 * 1) registerObserver - Register the observer to receive callbacks from the library.
 * 2) startPanProcess - Start work on the PAN connection.
 * 3) sendReportViaBtPan - Send the report.
 * 4) endPanProcess - End the PAN connection once it is no longer needed.
 * 5) unregisterObserver - Detach observer.
 */
public abstract class IBluetoothPan {
    public IBluetoothPan() {}

    /**
     * Call this method to start the PAN connection process.
     */
    public abstract void startPanProcess();

    /**
     * Send a report via the bluetooth PAN connection.
     */
    public abstract SubmitResponse sendReportViaBtPan(ReportConfig config);

    /**
     * Set the observer that receives callbacks.
     */
    public abstract void registerObserver(IPanObserver observer);

    /**
     * Call this method when all activities over the PAN connection are completed.
     */
    public abstract void endPanProcess();


    /**
     * Detach the registered observer.
     */
    public abstract void unregisterObserver();

    public abstract boolean isSuccessful();

    /**
     * Method to set the annotation for the report.
     * @param annotation Report text at the time of sending.
     */
    public abstract void setAnnotation(String annotation);

    /**
     * Set the administration mode for this transfer
     * @param adminMode True to enable admin mode.
     */
    public abstract void setAdminMode(boolean adminMode);

    /**
     * Instances come from native code through CppProxy.create.
     */
    public static IBluetoothPan create() {
        return CppProxy.create();
    }

    /**
     * Java handle to a native object. The constructor is private, so instances are built only from
     * native code, and a zero handle is rejected.
     */
    public static final class CppProxy extends IBluetoothPan
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        /**
         * getAndSet makes the native release run at most once, whether it is reached explicitly,
         * from finalize, or from several threads at once.
         */
        public void _djinni_private_destroy()
        {
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        /**
         * Fallback release when the handle was never destroyed explicitly; when it runs depends on
         * garbage collection.
         */
        @Override
        public void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * Each override forwards to native code with nativeRef; no state is kept in Java apart
         * from the handle and the destroyed flag.
         */
        @Override
        public void startPanProcess()
        {
            native_startPanProcess(this.nativeRef);
        }
        private native void native_startPanProcess(long _nativeRef);

        @Override
        public SubmitResponse sendReportViaBtPan(ReportConfig config)
        {
            return native_sendReportViaBtPan(this.nativeRef, config);
        }
        private native SubmitResponse native_sendReportViaBtPan(long _nativeRef, ReportConfig config);

        @Override
        public void registerObserver(IPanObserver observer)
        {
            native_registerObserver(this.nativeRef, observer);
        }
        private native void native_registerObserver(long _nativeRef, IPanObserver observer);

        @Override
        public void endPanProcess()
        {
            native_endPanProcess(this.nativeRef);
        }
        private native void native_endPanProcess(long _nativeRef);

        @Override
        public void unregisterObserver()
        {
            native_unregisterObserver(this.nativeRef);
        }
        private native void native_unregisterObserver(long _nativeRef);

        @Override
        public boolean isSuccessful() {
            return native_isSuccessful(this.nativeRef);
        }
        private native boolean native_isSuccessful(long _nativeRef);

        @Override
        public void setAnnotation(String annotation) {
            native_setAnnotation(this.nativeRef, annotation);
        }
        private native void native_setAnnotation(long _nativeRef, String annotation);

        @Override
        public void setAdminMode(boolean adminMode) {
            native_setAdminMode(this.nativeRef, adminMode);
        }
        private native void native_setAdminMode(long _nativeRef, boolean adminMode);

        public static IBluetoothPan create() { return BluetoothPan.instance(); }
    }
}
