package com.garmin.pnd.eldapp.eld;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Provides the restrictions for various input entries such as input keys limitations, min/max values allowed, etc.
 */
public abstract class IEntryRestriction {
    /**
     * @param entryType
     * @return EntryInfo
     * @see EntryInfo
     */
    public static EntryInfo getEntryRestrictions(EntryType entryType) { return EntryRestriction.restrictions(entryType); }

    /**
     * getEntryRestrictions is static and needs no instance. This proxy holds only the handle and
     * release logic, because the class declares no instance methods to forward.
     */
    private static final class CppProxy extends IEntryRestriction {
        private final long nativeRef;

        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }
    }
}
