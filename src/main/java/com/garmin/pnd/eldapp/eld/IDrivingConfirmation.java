/*
 * Declares the driving-status confirmation prompt: read its description text, pass back a yes or
 * no answer, and attach or detach an IDrivingConfirmationObserver. create() returns
 * DrivingConfirmation.instance(), and the nested CppProxy forwards each call to native code
 * through a handle released at most once by destroy() or finalize().
 */
package com.garmin.pnd.eldapp.eld;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This prompts the driver for a confirmation on Driving status from the ELD.
 **/
public abstract class IDrivingConfirmation {
    /**
     * Gets the description text of the confirmation.
     *
     * @return The confirmation description text.
     */
    public abstract String getConfirmationDescriptionText();

    /**
     * Accepts the user's positive or negative response.
     *
     * @param positiveResponse True for a positive response.
     */
    public abstract void handleConfirmationResponse(boolean positiveResponse);

    /**
     * setObserver and removeObserver both take the observer, so removal names the object being
     * detached; pass the same instance given to setObserver.
     */
    public abstract void setObserver(IDrivingConfirmationObserver observer);

    public abstract void removeObserver(IDrivingConfirmationObserver observer);

    public static IDrivingConfirmation create() { return DrivingConfirmation.instance(); }

    /**
     * Holds a non-zero native handle and a one-shot destroyed flag, like the other proxies, and
     * forwards four methods.
     */
    private static final class CppProxy extends IDrivingConfirmation {
        private final long nativeRef;

        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void destroy() {
            // getAndSet returns the previous value, so a second destroy(), or finalize() after an
            // explicit destroy(), skips nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public String getConfirmationDescriptionText() {
            // The assertion applies only when Java assertions are enabled.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getConfirmationDescriptionText(this.nativeRef);
        }

        private native String native_getConfirmationDescriptionText(long _nativeRef);

        @Override
        public void handleConfirmationResponse(boolean positiveResponse) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The boolean passes straight to native code; true is the positive response and false
            // the negative.
            native_handleConfirmationResponse(this.nativeRef, positiveResponse);
        }

        private native void native_handleConfirmationResponse(long _nativeRef, boolean positiveResponse);

        @Override
        public void setObserver(IDrivingConfirmationObserver observer) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_setObserver(this.nativeRef, observer);
        }

        private native void native_setObserver(long _nativeRef, IDrivingConfirmationObserver observer);

        @Override
        public void removeObserver(IDrivingConfirmationObserver observer) {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_removeObserver(this.nativeRef, observer);
        }

        private native void native_removeObserver(long _nativeRef, IDrivingConfirmationObserver observer);
    }
}
