/*
 * Provides the hours-of-service timer view: violation details plus display strings for a tab name
 * and several duty labels. create() delegates to ViolationTimers.instance() rather than building a
 * proxy. The private CppProxy holds a native reference and forwards each getter to a matching
 * native method. destroy() frees the reference once, and finalize() calls it as a fallback. After
 * destroy(), the getters must not be called.
 */
package com.garmin.pnd.eldapp.hos;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class IViolationTimers {
    /**
     * Each call returns whatever ViolationTimers.instance() returns, so callers can get the same
     * object more than once.
     */
    public static IViolationTimers create() { return ViolationTimers.instance(); }

    public abstract IViolation getViolationInfo();

    public abstract String getTabName();

    public abstract String getDailyDriveLabel();

    public abstract String getWeeklyOnDutyLabel();

    public abstract String getTomorrowOnDutyLabel();

    public abstract String getNextViolationLabel();

    /**
     * All six getters follow one pattern: check the destroyed flag, then pass nativeRef to the
     * native method of the same name. Any new getter should keep that pattern.
     */
    private static final class CppProxy extends IViolationTimers
    {
        private final long nativeRef;

        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero reference is rejected at construction, so every later native call gets a
            // non-zero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * The IViolation result is built by the native side; this method only forwards the
         * reference and returns that object.
         */
        @Override
        public final IViolation getViolationInfo()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getViolationInfo(this.nativeRef);
        }

        private native IViolation native_getViolationInfo(long _nativeRef);

        @Override
        public final String getTabName()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getTabName(this.nativeRef);
        }
        private native String native_getTabName(long _nativeRef);

        @Override
        public final String getDailyDriveLabel()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getDailyDriveLabel(this.nativeRef);
        }
        private native String native_getDailyDriveLabel(long _nativeRef);

        @Override
        public final String getWeeklyOnDutyLabel()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getWeeklyOnDutyLabel(this.nativeRef);
        }

        private native String native_getWeeklyOnDutyLabel(long _nativeRef);

        @Override
        public final String getTomorrowOnDutyLabel()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getTomorrowOnDutyLabel(this.nativeRef);
        }

        private native String native_getTomorrowOnDutyLabel(long _nativeRef);

        @Override
        public final String getNextViolationLabel()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getNextViolationLabel(this.nativeRef);
        }
        private native String native_getNextViolationLabel(long _nativeRef);

        public final void destroy()
        {
            // Swapping the flag atomically means two threads racing here, or the finalizer, free
            // the native object at most once.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        private native void nativeDestroy(long nativeRef);

        /**
         * Release also happens at garbage collection when destroy() was never called.
         */
        @Override
        protected final void finalize() throws Throwable
        {
            destroy();
            super.finalize();
        }

    }
}
