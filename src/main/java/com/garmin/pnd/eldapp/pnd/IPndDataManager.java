/*
 * Java face of a native data manager: callers get an instance from create, register an
 * IPndDataObserver, choose whether requests use HTTP format, and later call unregisterObserver,
 * which takes no argument. The nested CppProxy holds only a native handle and a destroyed flag,
 * and forwards each call to a native method together with that handle. destroy, also reached from
 * finalize, frees the native side at most once.
 */
package com.garmin.pnd.eldapp.pnd;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class IPndDataManager
{
    /**
     * Obtains the manager from PndDataManager's static instance method rather than building a
     * CppProxy here.
     */
    public static IPndDataManager create() { return PndDataManager.instance(); }

    public abstract void registerObserver(IPndDataObserver observer);

    public abstract void setUseHttpFormat(boolean formatRequest);

    public abstract void unregisterObserver();

    private static final class CppProxy extends IPndDataManager
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected at construction, so every later native call receives a
            // non-zero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy()
        {
            // getAndSet makes only the first caller see false, so repeated or concurrent destroy
            // calls, including the one from finalize, run nativeDestroy once.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws Throwable
        {
            // Frees the native object if the owner never called destroy; an earlier explicit
            // destroy makes this a no-op.
            destroy();
            super.finalize();
        }

        @Override
        public void registerObserver(IPndDataObserver observer)
        {
            // Checked only when Java assertions are enabled; without them, calls on a destroyed
            // proxy still go to native code with the old handle.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_registerObserver(this.nativeRef, observer);
        }
        private native void native_registerObserver(long _nativeRef, IPndDataObserver observer);

        @Override
        public void setUseHttpFormat(boolean formatRequest)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_setUseHttpFormat(this.nativeRef, formatRequest);
        }
        private native void native_setUseHttpFormat(long _nativeRef, boolean formatRequest);

        @Override
        public void unregisterObserver()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_unregisterObserver(this.nativeRef);
        }
        private native void native_unregisterObserver(long _nativeRef);
    }
}
