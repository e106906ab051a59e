/*
 * Static entry points that register and fetch the time zone reader held by LocalReaders, plus a
 * private proxy that wraps a native handle. create hands the reader to LocalReaders.register and
 * returns its result. getTimeZoneReader reads LocalReaders.timeZoneReader.
 */
package com.garmin.pnd.eldapp.localization;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ILocalReaders {
    public static ILocalReaders create(
            ITimeZoneReader timeZoneReader) { return LocalReaders.register(timeZoneReader); }

    public static ITimeZoneReader getTimeZoneReader() { return LocalReaders.timeZoneReader(); }

    private static final class CppProxy extends ILocalReaders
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
            // Only the first call sees false and releases the handle; later calls, including the
            // one from finalize, do nothing.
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
