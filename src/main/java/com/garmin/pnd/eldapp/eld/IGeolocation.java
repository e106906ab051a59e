/*
 * Declares a lookup that turns a latitude/longitude pair into two kinds of string, with create
 * returning Geolocation.instance(). The nested CppProxy forwards each call to native methods using
 * a non-zero handle, and frees that handle at most once, whether destroy is called directly or
 * through finalization.
 */
package com.garmin.pnd.eldapp.eld;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class IGeolocation {
    public abstract String getPosition(double latitude, double longitude);

    public abstract String getGeolocation(double latitude, double longitude);

    public static IGeolocation create() { return Geolocation.instance(); }

    private static final class CppProxy extends IGeolocation
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected at construction, so the native methods never receive it.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy()
        {
            // getAndSet lets only the first caller, on any thread, see false, so nativeDestroy
            // runs once even when destroy and finalize both run.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public String getPosition(double _lat, double _lon)
        {
            // This check runs only when assertions are enabled with -ea.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getPosition(this.nativeRef, _lat, _lon);
        }
        private native String native_getPosition(long _nativeRef, double _lat, double _lon);

        @Override
        public String getGeolocation(double _lat, double _lon)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getGeolocation(this.nativeRef, _lat, _lon);
        }
        private native String native_getGeolocation(long _nativeRef, double _lat, double _lon);
    }
}
