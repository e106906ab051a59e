/*
 * Java face of a native view model for the PND connection. Callers obtain it through create, read
 * the connection status string, read or write the boolean PND preference, and add or remove
 * IPndConnectionObserver callbacks. The nested CppProxy forwards every call to a matching native
 * method along with its nativeRef handle; the proxy itself holds only that handle and a destroyed
 * flag. Each proxy method asserts the object is not destroyed, and destroy or finalize releases
 * the native object at most once.
 */
package com.garmin.pnd.eldapp.pnd;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class IPndViewModel
{
    /**
     * Obtains the view model from PndViewModel's static instance method rather than constructing a
     * CppProxy.
     */
    public static IPndViewModel create() { return PndViewModel.instance(); }

    public abstract String getConnectionStatus();

    public abstract boolean getPndPreference();

    public abstract void registerPndConnectionObserver(IPndConnectionObserver observer);

    public abstract void setPndPreference(boolean use);

    public abstract void unregisterPndConnectionObserver(IPndConnectionObserver observer);

    private static final class CppProxy extends IPndViewModel
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Refuses a zero native handle, so a proxy never exists without a native object behind
            // it.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy()
        {
            // The atomic getAndSet lets only the first destroy call reach nativeDestroy; later
            // calls, from code or from finalize, see true and skip it.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws Throwable
        {
            // Releases the native object when the proxy is collected without an explicit destroy.
            destroy();
            super.finalize();
        }

        @Override
        public String getConnectionStatus()
        {
            // This guard, like those in the other proxy methods, runs only with assertions
            // enabled, so it does not stop calls in builds without them.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getConnectionStatus(this.nativeRef);
        }
        private native String native_getConnectionStatus(long _nativeRef);

        @Override
        public boolean getPndPreference()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getPndPreference(this.nativeRef);
        }
        private native boolean native_getPndPreference(long _nativeRef);

        @Override
        public void registerPndConnectionObserver(IPndConnectionObserver observer)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_registerPndConnectionObserver(this.nativeRef, observer);
        }
        private native void native_registerPndConnectionObserver(long _nativeRef, IPndConnectionObserver observer);

        @Override
        public void setPndPreference(boolean use)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_setPndPreference(this.nativeRef, use);
        }
        private native void native_setPndPreference(long _nativeRef, boolean use);

        @Override
        public void unregisterPndConnectionObserver(IPndConnectionObserver observer)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Passes the observer object to native code, unlike IPndDataManager's no-argument
            // unregisterObserver.
            native_unregisterPndConnectionObserver(this.nativeRef, observer);
        }
        private native void native_unregisterPndConnectionObserver(long _nativeRef, IPndConnectionObserver observer);
    }
}
