/*
 * Static entry points that hand crash handling to TrapHandler: one passes an IAppInterface
 * callback to TrapHandler.register, the other calls TrapHandler.trapForTest. The nested CppProxy
 * is never used by these static methods.
 */
package com.garmin.pnd.eldapp.rtl;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Used through its static methods; the proxy only owns a native handle.
 */
public abstract class ITrapHandler
{
    /**
     * The callback given here is what TrapHandler receives; IAppInterface.reportCrash takes the
     * error type and register snapshot.
     */
    public static void setAppInterface(IAppInterface appInterface) { TrapHandler.register(appInterface); }

    /**
     * Delegates directly to TrapHandler.trapForTest with no argument or return value.
     */
    public static void testCrash() { TrapHandler.trapForTest(); }

    private static final class CppProxy extends ITrapHandler
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy()
        {
            // getAndSet keeps nativeDestroy to a single call even when destroy and finalize both
            // run.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws Throwable
        {
            destroy();
            super.finalize();
        }
    }
}
