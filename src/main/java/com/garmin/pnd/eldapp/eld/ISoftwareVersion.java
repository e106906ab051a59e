package com.garmin.pnd.eldapp.eld;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Exposes only static calls that forward straight to native code.
 */
public abstract class ISoftwareVersion {
  /**
   * Notifies the version code by which future changelog requests
   * should be filtered.
   */
  public static void updateVersionCode(int versionCode) {
    // Affects which version code later getChangeLog requests are filtered by.
    CppProxy.updateVersionCode(versionCode);
  }

  /**
   * Returns a localized snippet listing feature changes
   * and bugfixes for the given version code.
   * @return a localized snippet listing feature changes
   */
  public static String getChangeLog(int versionCode) {
    return CppProxy.getChangeLog(versionCode);
  }

  public static final class CppProxy extends ISoftwareVersion {
    private final long nativeRef;
    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      // A zero handle is refused, so any proxy holds a nonzero handle.
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    public void _djinni_private_destroy() {
      // getAndSet makes nativeDestroy run at most once per proxy.
      boolean destroyed = this.destroyed.getAndSet(true);
      if (!destroyed) nativeDestroy(this.nativeRef);
    }
    public void finalize() throws Throwable {
      _djinni_private_destroy();
      super.finalize();
    }

    public static String getChangeLog(int versionCode) { return SoftwareVersion.changeLog(versionCode); }

    public static void updateVersionCode(int versionCode) { SoftwareVersion.storeVersionCode(versionCode); }

    private native void nativeDestroy(long nativeRef);
  }
}
