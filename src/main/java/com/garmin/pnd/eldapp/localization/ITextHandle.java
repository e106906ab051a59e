/*
 * Looks up text by resource name, either plain or with substituted parameters. create and
 * getInstance delegate to TextHandle, and Strings calls create with itself when it is constructed.
 * The private proxy forwards each lookup to native methods through a nonzero handle and releases
 * that handle once, either on destroy or on finalization.
 */
package com.garmin.pnd.eldapp.localization;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ITextHandle {
    public static ITextHandle create(
            IStrings strings) { return TextHandle.register(strings); }

    public static ITextHandle getInstance() { return TextHandle.instance(); }

    public abstract String getText(String resource);

    public abstract String getTextWithParameters(String resource, ArrayList<String> parameters);

    private static final class CppProxy extends ITextHandle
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
            // The atomic swap returns the previous flag, so only the first destroy reaches
            // nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public String getText(String resource)
        {
            // This guard runs only when Java assertions are enabled.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getText(this.nativeRef, resource);
        }
        private native String native_getText(long _nativeRef, String resource);

        @Override
        public String getTextWithParameters(String resource, ArrayList<String> parameters)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The parameter list goes to native code unchanged, together with the handle and the
            // resource name.
            return native_getTextWithParameters(this.nativeRef, resource, parameters);
        }
        private native String native_getTextWithParameters(long _nativeRef, String resource, ArrayList<String> parameters);
    }
}
