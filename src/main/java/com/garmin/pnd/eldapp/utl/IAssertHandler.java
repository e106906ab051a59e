/*
 * create hands the given IUtlInterface to AssertHandler.register and returns the handler it
 * yields. CppProxy wraps a native reference and frees it through nativeDestroy; destroy may be
 * called any number of times, including from finalize, yet frees the reference once.
 */
package com.garmin.pnd.eldapp.utl;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class IAssertHandler
{


    //-------------------------------------------------------------------------
    // Methods
    //-------------------------------------------------------------------------

    public static IAssertHandler create(IUtlInterface iUtlInterface) { return AssertHandler.register(iUtlInterface); }


    //-------------------------------------------------------------------------
    // Private Nested Classes
    //-------------------------------------------------------------------------

    private static final class CppProxy extends IAssertHandler
    {
        //---------------------------------------------------------------------
        // Constructor/Destructor
        //---------------------------------------------------------------------

        private CppProxy(long nativeRef)
        {
            // A zero reference has nothing to free, so it is rejected before the proxy exists.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public final void destroy()
        {
            // getAndSet flips the flag atomically, so an explicit destroy followed by finalize, or
            // two threads racing, free the native side only once.
            if (!this.destroyed.getAndSet(true)) nativeDestroy(this.nativeRef);
        }

        @Override
        protected final void finalize() throws Throwable
        {
            // Frees the native side for a proxy that was never destroyed explicitly.
            destroy();
            super.finalize();
        }


        //---------------------------------------------------------------------
        // Private Methods
        //---------------------------------------------------------------------

        private native void nativeDestroy(long nativeRef);


        //---------------------------------------------------------------------
        // Fields
        //---------------------------------------------------------------------

        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private final long nativeRef;
    }
}
