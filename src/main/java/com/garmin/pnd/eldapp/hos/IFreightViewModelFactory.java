/*
 * Provides two static factory methods that return freight view models from
 * FreightViewModelFactory.shipments and FreightViewModelFactory.trailers. Its proxy has no
 * forwarded methods, only the handle lifecycle.
 */
package com.garmin.pnd.eldapp.hos;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * C++ definition for the freight/trailer class factory.
 */
public abstract class IFreightViewModelFactory {
  public static IFreightViewModel createShipments() { return FreightViewModelFactory.shipments(); }

  public static IFreightViewModel createTrailers() { return FreightViewModelFactory.trailers(); }

  /**
   * Holds a native handle but overrides nothing, so its only behaviour is releasing that handle
   * once through destroy or finalize.
   */
  private static final class CppProxy extends IFreightViewModelFactory {
    private final long nativeRef;

    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

    public void destroy() {
      boolean destroyed = this.destroyed.getAndSet(true);
      // nativeDestroy is reached only on the first call, when the flag was still false.
      if (!destroyed) nativeDestroy(this.nativeRef);
    }

    protected void finalize() throws java.lang.Throwable {
      destroy();
      super.finalize();
    }
  }
}
