/*
 * Exposes observer registration and the timeout query as static calls that go through CppProxy to
 * DisplayManager; CppProxy also owns a native handle that is released at most once through
 * nativeDestroy.
 */
package com.garmin.pnd.eldapp.hwm;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The DisplayManager class is the link to low level display functions.
 */
abstract public class IDisplayManager
{
    public static void addObserver(IDisplayObserver aObserver)
    {
        CppProxy.addObserver(aObserver);
    }

    public static boolean allowTimeout()
    {
        return CppProxy.allowTimeout();
    }

    public static void removeObserver(IDisplayObserver aObserver)
    {
        CppProxy.removeObserver(aObserver);
    }

    public static final class CppProxy extends IDisplayManager
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef)
        {
            // Construction fails on a zero handle, so every proxy holds a nonzero reference.
            if (nativeRef == 0)
                throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy()
        {
            // getAndSet makes release idempotent: whether called explicitly, from finalize, or
            // from several threads, nativeDestroy runs at most once.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws java.lang.Throwable
        {
            // Releases the handle if the owner never did, before the superclass finalizer runs.
            _djinni_private_destroy();
            super.finalize();
        }

        public static void addObserver(IDisplayObserver aObserver) { DisplayManager.add(aObserver); }

        public static boolean allowTimeout() { return DisplayManager.timeoutAllowed(); }

        public static void removeObserver(IDisplayObserver aObserver) { DisplayManager.remove(aObserver); }

        private native void nativeDestroy(long nativeRef);
    }
}
