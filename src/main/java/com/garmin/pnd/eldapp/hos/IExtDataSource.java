/*
 * Declares one setter that passes a boolean flag to native code, and a proxy that forwards it with
 * a stored handle. Instances come from create, which returns ExtDataSource.instance() rather than
 * building a new object.
 */
package com.garmin.pnd.eldapp.hos;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * C++ definition for the interface to update data common to (and sent to) dezl Core from the HOS side.
 */
public abstract class IExtDataSource {
  public abstract void setRunningOnDezl(boolean platform);

  /**
   * Despite its name, this returns whatever ExtDataSource.instance() supplies.
   */
  public static IExtDataSource create() { return ExtDataSource.instance(); }

  private static final class CppProxy extends IExtDataSource {
    private final long nativeRef;

    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

    public void destroy() {
      // The old value from getAndSet lets only the first destroy call free the native object.
      boolean destroyed = this.destroyed.getAndSet(true);
      if (!destroyed) nativeDestroy(this.nativeRef);
    }

    protected void finalize() throws java.lang.Throwable {
      destroy();
      super.finalize();
    }

    @Override
    public void setRunningOnDezl(boolean platform)
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      // The flag is forwarded unchanged, with only the assertion-time destroyed check.
      native_setRunningOnDezl(this.nativeRef, platform);
    }

    private native void native_setRunningOnDezl(long _nativeRef, boolean platform);
  }
}
