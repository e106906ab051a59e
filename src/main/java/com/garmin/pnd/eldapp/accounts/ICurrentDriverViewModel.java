/*
 * Gives the current driver's and co-driver's names, status icons and states, and lets the caller
 * switch the current driver. create() passes through CppProxy.create, which returns
 * CurrentDriverViewModel.instance(). CppProxy holds a native handle and forwards every query to a
 * matching native method, passing the handle and any user id. The native object is released at
 * most once, either by an explicit _djinni_private_destroy call or by finalize.
 */
package com.garmin.pnd.eldapp.accounts;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * View model for the current driver and co-driver, backed by native code.
 */
public abstract class ICurrentDriverViewModel
{

    /**
     * Creates the native-backed view model.
     */
    public static ICurrentDriverViewModel create()
    {
        // Delegates to CppProxy.create.
        return CppProxy.create();
    }

    public abstract String getCurrentDriverName();

    public abstract String getCurrentDriverStatusIcon();

    public abstract String getCurrentDriverStatus();

    public abstract boolean isCurrentDriver(int userId);

    public abstract String getDriverIcon(int userId);

    public abstract boolean isDriverLoggedOn(int userId);

    public abstract boolean isActiveDriver(int userId);

    public abstract String getIsDrivingMessage();

    public abstract void setCurrentDriver(int userId);

    public abstract int getCoDriverUserId();

    public abstract String getCoDriverStatusIcon();

    public abstract String getCoDriverName();

    public abstract boolean hasCoDriver();

    public abstract boolean enableDriverButton(int userId);

    /**
     * Java proxy holding a reference to the native implementation.
     */
    public static final class CppProxy extends ICurrentDriverViewModel
    {
        /**
         * Flipped once by the first destroy call; being atomic, it lets only one caller release
         * the native object even when finalize and an explicit call race.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        /**
         * Handle to the native object; the constructor rejects zero, and the handle is the first
         * argument of every native call.
         */
        private final long nativeRef;

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused, so no proxy can exist without a native object behind it.
            if (nativeRef == 0L)
            {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        // Releases the native object once
        public void _djinni_private_destroy()
        {
            // getAndSet returns the old value, so only the first call sees false and frees the
            // native object; later calls see true and do nothing.
            if (!destroyed.getAndSet(true))
            {
                nativeDestroy(nativeRef);
            }
        }

        /**
         * Frees the native object if no explicit destroy happened earlier; a second release is
         * prevented by the flag.
         */
        @Override
        public void finalize() throws Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * Returns CurrentDriverViewModel.instance() rather than building a proxy from a handle.
         */
        public static ICurrentDriverViewModel create() { return CurrentDriverViewModel.instance(); }

        /**
         * Each native method takes the handle, so it acts on this proxy's native object.
         */
        private native void nativeDestroy(long nativeRef);

        private native boolean native_enableDriverButton(long nativeRef, int userId);

        private native String native_getCoDriverName(long nativeRef);

        private native String native_getCoDriverStatusIcon(long nativeRef);

        private native int native_getCoDriverUserId(long nativeRef);

        private native String native_getCurrentDriverName(long nativeRef);

        private native String native_getCurrentDriverStatus(long nativeRef);

        private native String native_getCurrentDriverStatusIcon(long nativeRef);

        private native String native_getDriverIcon(long nativeRef, int userId);

        private native String native_getIsDrivingMessage(long nativeRef);

        private native boolean native_hasCoDriver(long nativeRef);

        private native boolean native_isActiveDriver(long nativeRef, int userId);

        private native boolean native_isCurrentDriver(long nativeRef, int userId);

        private native boolean native_isDriverLoggedOn(long nativeRef, int userId);

        private native void native_setCurrentDriver(long nativeRef, int userId);

        /**
         * Like every override below, it passes nativeRef and its arguments to the native method
         * and returns the result unchanged.
         */
        @Override
        public boolean enableDriverButton(int userId)
        {
            return native_enableDriverButton(nativeRef, userId);
        }

        @Override
        public String getCoDriverName()
        {
            return native_getCoDriverName(nativeRef);
        }

        @Override
        public String getCoDriverStatusIcon()
        {
            return native_getCoDriverStatusIcon(nativeRef);
        }

        @Override
        public int getCoDriverUserId()
        {
            return native_getCoDriverUserId(nativeRef);
        }

        @Override
        public String getCurrentDriverName()
        {
            return native_getCurrentDriverName(nativeRef);
        }

        @Override
        public String getCurrentDriverStatus()
        {
            return native_getCurrentDriverStatus(nativeRef);
        }

        @Override
        public String getCurrentDriverStatusIcon()
        {
            return native_getCurrentDriverStatusIcon(nativeRef);
        }

        @Override
        public String getDriverIcon(int userId)
        {
            return native_getDriverIcon(nativeRef, userId);
        }

        @Override
        public String getIsDrivingMessage()
        {
            return native_getIsDrivingMessage(nativeRef);
        }

        @Override
        public boolean hasCoDriver()
        {
            return native_hasCoDriver(nativeRef);
        }

        @Override
        public boolean isActiveDriver(int userId)
        {
            return native_isActiveDriver(nativeRef, userId);
        }

        @Override
        public boolean isCurrentDriver(int userId)
        {
            return native_isCurrentDriver(nativeRef, userId);
        }

        @Override
        public boolean isDriverLoggedOn(int userId)
        {
            return native_isDriverLoggedOn(nativeRef, userId);
        }

        @Override
        public void setCurrentDriver(int userId)
        {
            native_setCurrentDriver(nativeRef, userId);
        }
    }
}
