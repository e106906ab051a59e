package com.garmin.pnd.eldapp.iop;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("JniMissingFunction") // IDE fails to see native implementation for each method here
public abstract class IBluetoothPan
{
    /**
    * Tells the PAN manager to start the PAN connect and report process.
    */
    public abstract void startPanProcess();

    /**
    * @return True if the last PAN attempt was successful, false otherwise.
    */
    public abstract boolean isSuccessful();

    /**
    * Tells the PAN manager to end the PAN connection.
    */
    public abstract void endPanProcess();

    /**
    * Registers an observer to report successes, failures and other statuses to.
    * @param observer An object that implements the IPanObserver interface.
    */
    public abstract void registerObserver(IPanObserver observer);

    /**
    * Removes the current observer.
    */
    public abstract void unregisterObserver();

    public abstract void setAnnotation(String annotation);

    /**
    * @param enabled Whether to enable the admin mode.
    */
    public abstract void setAdminMode(boolean enabled);

    /**
    * Creates the native object that implements the IBluetoothPan interface.
    */
    public static native IBluetoothPan create();

    /**
     * Java handle for a native PAN manager. Every call passes the stored native reference to the
     * matching native method.
     */
    private static final class CppProxy extends IBluetoothPan
    {
        private CppProxy(long nativeRef)
        {
            // A zero reference means no native object exists, so construction fails here instead
            // of on first use.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public final void destroy()
        {
            // getAndSet makes destroy idempotent. Only the first caller, from any thread, frees
            // the native object, and later calls and finalize do nothing.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override
        protected final void finalize() throws java.lang.Throwable {
            // Frees the native object if destroy was never called. The destroyed flag prevents a
            // second free.
            destroy();
            super.finalize();
        }

        @Override
        public final void startPanProcess()
        {
            // This check runs only when assertions are enabled. Otherwise a call after destroy
            // still passes the old reference to native code.
            assert !destroyed.get() : "trying to use a destroyed object";
            native_startPanProcess(nativeRef);
        }

        private native void native_startPanProcess(long _nativeRef);

        @Override
        public final boolean isSuccessful()
        {
            assert !destroyed.get() : "trying to use a destroyed object";
            return native_isSuccessful(nativeRef);
        }

        private native boolean native_isSuccessful(long _nativeRef);

        @Override
        public final void endPanProcess()
        {
            assert !destroyed.get() : "trying to use a destroyed object";
            native_endPanProcess(nativeRef);
        }

        private native void native_endPanProcess(long _nativeRef);

        @Override
        public final void registerObserver(IPanObserver observer)
        {
            assert !destroyed.get() : "trying to use a destroyed object";
            native_registerObserver(nativeRef, observer);
        }

        private native void native_registerObserver(long _nativeRef, IPanObserver observer);

        @Override
        public final void unregisterObserver()
        {
            assert !destroyed.get() : "trying to use a destroyed object";
            native_unregisterObserver(nativeRef);
        }

        private native void native_unregisterObserver(long _nativeRef);

        @Override
        public final void setAnnotation(String annotation)
        {
            assert !destroyed.get() : "trying to use a destroyed object";
            native_setAnnotation(nativeRef, annotation);
        }

        private native void native_setAnnotation(long _nativeRef, String annotation);

        @Override
        public final void setAdminMode(boolean enabled)
        {
            assert !destroyed.get() : "trying to use a destroyed object";
            native_setAdminMode(nativeRef, enabled);
        }

        private native void native_setAdminMode(long _nativeRef, boolean enabled);

        /**
         * Set once by destroy and never cleared. Every public method asserts it is still false.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
    }
}
