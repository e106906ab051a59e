/*
 * Java-side handle for a violation notification whose data and acknowledgement are handled in
 * native code through a native reference. Callers use the abstract methods, and the private proxy
 * forwards each call with its stored reference until destroy() releases it.
 */
package com.garmin.pnd.eldapp.hos;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class IViolationNotification {
    public abstract void acknowledge();

    public abstract String getText();

    /**
     * The non-zero native reference stays fixed for the object's life; the flag is what stops it
     * being freed twice.
     */
    private static final class CppProxy extends IViolationNotification
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public final void destroy()
        {
            // getAndSet lets only the first caller of destroy() or finalize() reach nativeDestroy;
            // later calls see true and do nothing.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        protected final void finalize() throws Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public final void acknowledge()
        {
            // This check runs only when Java assertions are enabled; otherwise a destroyed proxy
            // still passes its freed reference on.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_acknowledge(this.nativeRef);
        }
        private native void native_acknowledge(long _nativeRef);

        @Override
        public final String getText()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getText(this.nativeRef);
        }
        private native String native_getText(long _nativeRef);
    }
}
