package com.garmin.pnd.eldapp.crashlytics;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java interface that allows for notification of certain events from the native C++ layer.
 */
public abstract class ICrashlytics {
    /**
     * Sets a bool property in crashlytics
     * @param name The property name.
     * @param value The property value.
     */
    public abstract void setBoolValue(String name, boolean value);

    /**
     * Sets a float property in crashlytics
     * @param name The property name.
     * @param value The property value.
     */
    public abstract void setFloatValue(String name, float value);

    /**
     * Sets an int property in crashlytics
     * @param name The property name.
     * @param value The property value.
     */
    public abstract void setIntValue(String name, int value);

    /**
     * Sets a string property in crashlytics
     * @param name The property name.
     * @param value The property value.
     */
    public abstract void setStringValue(String name, String value);

    /**
     * Sends a non-fatal event to Crashlytics with no parameters
     * @param eventName The event name.
     */
    public abstract void reportEvent(String eventName);

    /**
     * Sends a non-fatal event to Crashlytics with both numeric and string parameters
     * @param eventName The event name.
     * @param namedAttr A map of string attributes.
     * @param valAttr A map of numeric attributes.
     */
    public abstract void reportEventMultiAttr(String eventName, HashMap<String,String> namedAttr, HashMap<String,Double> valAttr);

    /**
     * Sends a non-fatal event to Crashlytics with only named string parameters
     * @param eventName The event name.
     * @param namedAttr A map of string attributes.
     */
    public abstract void reportEventNamedAttr(String eventName, HashMap<String,String> namedAttr);

    /**
     * Sends a non-fatal event to Crashlytics with only named numeric parameters
     * @param eventName The event name.
     * @param valAttr A map of numeric attributes.
     */
    public abstract void reportEventValueAttr(String eventName, HashMap<String,Double> valAttr);

    /**
     * Called when an adapter shuts down.
     * @param adapterName The id of the adapter that shutdown.
     * @param data Additional data about the shutdown.
     */
    public abstract void reportAdapterShutdown(String adapterName, String data);

    /**
     * Proxy that forwards calls to a native implementation.
     */
    private static final class CppProxy extends ICrashlytics {
        /**
         * destroyed guards the native release. Both destroy and the finalizer may reach it,
         * possibly on different threads.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        /**
         * nativeRef is never cleared after destroy. Only the destroyed flag shows that it has been
         * released.
         */
        private final long nativeRef;

        /**
         * A zero reference is rejected, so every native call and nativeDestroy receives a non-zero
         * handle.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        /**
         * Releases the native object for nativeRef. It must run at most once per reference.
         */
        private native void nativeDestroy(long nativeRef);

        /**
         * Each native_ method takes nativeRef first, so the call reaches the C++ object this proxy
         * wraps.
         */
        private native void native_reportAdapterShutdown(long nativeRef, String adapterName, String data);

        private native void native_reportEvent(long nativeRef, String eventName);

        private native void native_reportEventMultiAttr(long nativeRef, String eventName, HashMap<String,String> namedAttr,
                HashMap<String,Double> valAttr);

        private native void native_reportEventNamedAttr(long nativeRef, String eventName, HashMap<String,String> namedAttr);

        private native void native_reportEventValueAttr(long nativeRef, String eventName, HashMap<String,Double> valAttr);

        private native void native_setBoolValue(long nativeRef, String name, boolean value);

        private native void native_setFloatValue(long nativeRef, String name, float value);

        private native void native_setIntValue(long nativeRef, String name, int value);

        private native void native_setStringValue(long nativeRef, String name, String value);

        /**
         * getAndSet lets only the first caller, explicit or from the finalizer, release the native
         * object. Later calls do nothing.
         */
        public final void destroy() {
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef);
            }
        }

        /**
         * If destroy was never called, the native object is released when this proxy is collected.
         * After an explicit destroy this is a no-op.
         */
        @Override
        protected final void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public final void reportAdapterShutdown(String adapterName, String data) {
            // The check runs only with assertions enabled. Otherwise a call after destroy still
            // passes the released nativeRef to native code, so callers must not use the proxy
            // after destroy.
            assert !destroyed.get() : "trying to use a destroyed object";
            native_reportAdapterShutdown(nativeRef, adapterName, data);
        }

        @Override
        public final void reportEvent(String eventName) {
            assert !destroyed.get() : "trying to use a destroyed object";
            native_reportEvent(nativeRef, eventName);
        }

        @Override
        public final void reportEventMultiAttr(String eventName, HashMap<String,String> namedAttr, HashMap<String,Double> valAttr) {
            assert !destroyed.get() : "trying to use a destroyed object";
            native_reportEventMultiAttr(nativeRef, eventName, namedAttr, valAttr);
        }

        @Override
        public final void reportEventNamedAttr(String eventName, HashMap<String,String> namedAttr) {
            assert !destroyed.get() : "trying to use a destroyed object";
            native_reportEventNamedAttr(nativeRef, eventName, namedAttr);
        }

        @Override
        public final void reportEventValueAttr(String eventName, HashMap<String,Double> valAttr) {
            assert !destroyed.get() : "trying to use a destroyed object";
            native_reportEventValueAttr(nativeRef, eventName, valAttr);
        }

        @Override
        public final void setBoolValue(String name, boolean value) {
            assert !destroyed.get() : "trying to use a destroyed object";
            native_setBoolValue(nativeRef, name, value);
        }

        @Override
        public final void setFloatValue(String name, float value) {
            assert !destroyed.get() : "trying to use a destroyed object";
            native_setFloatValue(nativeRef, name, value);
        }

        @Override
        public final void setIntValue(String name, int value) {
            assert !destroyed.get() : "trying to use a destroyed object";
            native_setIntValue(nativeRef, name, value);
        }

        @Override
        public final void setStringValue(String name, String value) {
            assert !destroyed.get() : "trying to use a destroyed object";
            native_setStringValue(nativeRef, name, value);
        }
    }
}
