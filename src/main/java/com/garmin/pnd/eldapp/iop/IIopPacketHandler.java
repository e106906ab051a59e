/*
 * Declares a handler that accepts raw packet bytes through deserializePacket; create returns
 * IopPacketHandler.instance(), while the nested CppProxy forwards the call to a native object
 * named by its handle.
 */
package com.garmin.pnd.eldapp.iop;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("JniMissingFunction") // IDE fails to see native implementation for each method here
public abstract class IIopPacketHandler
{
    public abstract void deserializePacket(byte[] packet);

    public static IIopPacketHandler create() { return IopPacketHandler.instance(); }

    private static final class CppProxy extends IIopPacketHandler
    {
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public final void destroy()
        {
            // getAndSet lets only the first of several destroy calls, including the one from the
            // finalizer, reach nativeDestroy; later callers see true and skip it.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override
        protected final void finalize() throws java.lang.Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public final void deserializePacket(byte[] packet)
        {
            // The assert runs only with assertions enabled; otherwise the freed handle is still
            // passed on.
            assert !destroyed.get() : "trying to use a destroyed object";
            native_deserializePacket(nativeRef, packet);
        }

        private native void native_deserializePacket(long _nativeRef, byte[] packet);

        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
    }
}
