/*
 * Offers two static entry points: create passes an IPacketManager to RequestManager.register, and
 * getInstance returns RequestManager.instance(). The nested CppProxy only owns a native handle and
 * releases it once.
 */
package com.garmin.pnd.eldapp.iop;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("JniMissingFunction") // IDE fails to see native implementation for each method here
public abstract class IRequestManager
{
    public static IRequestManager getInstance() { return RequestManager.instance(); }

    /**
     * PacketManagerImpl calls this from its constructor, passing itself.
     */
    public static IRequestManager create(IPacketManager packetManager) { return RequestManager.register(packetManager); }

    private static final class CppProxy extends IRequestManager
    {
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public final void destroy()
        {
            // getAndSet makes nativeDestroy run once, whether destroy is called explicitly,
            // repeatedly or by the finalizer.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override
        protected final void finalize() throws java.lang.Throwable {
            destroy();
            super.finalize();
        }

        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
    }
}
