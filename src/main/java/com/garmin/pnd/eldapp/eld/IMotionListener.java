/*
 * Exposes motion-lockout control as an abstract API whose only implementation here, CppProxy,
 * forwards each call to native code through a stored handle. Callers get the shared instance from
 * getInstance, attach an IMotionObserver with setObserver, and can detach it again with
 * removeObserver. Each proxy owns one native reference, which is released at most once.
 */
package com.garmin.pnd.eldapp.eld;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class IMotionListener {
  public abstract void checkForInMotionLockout();

  public abstract String getNotificationMessage();

  public abstract void handleMotionStatus();

  public abstract void removeObserver();

  public abstract void setObserver(IMotionObserver new_observer);

  /**
   * @return the shared native instance
   */
  public static IMotionListener getInstance() {
    // Delegates to CppProxy.getInstance, which returns MotionListener.instance() and does not call
    // native code itself.
    return CppProxy.getInstance();
  }

  public static final class CppProxy extends IMotionListener {
    private final long nativeRef;
    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      // A zero handle is refused at construction, so every later native call receives a non-zero
      // reference.
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    public void _djinni_private_destroy() {
      // getAndSet makes the release idempotent: an explicit destroy followed by finalize, or two
      // racing calls, reach nativeDestroy only once.
      boolean destroyed = this.destroyed.getAndSet(true);
      if (!destroyed) nativeDestroy(this.nativeRef);
    }
    public void finalize() throws Throwable {
      _djinni_private_destroy();
      super.finalize();
    }

    public void checkForInMotionLockout()
    {
      native_checkForInMotionLockout(this.nativeRef);
    }
    private native void native_checkForInMotionLockout(long _nativeRef);

    public String getNotificationMessage()
    {
      return native_getNotificationMessage(this.nativeRef);
    }
    private native String native_getNotificationMessage(long _nativeRef);

    public void handleMotionStatus()
    {
      native_handleMotionStatus(this.nativeRef);
    }
    private native void native_handleMotionStatus(long _nativeRef);

    public void removeObserver()
    {
      native_removeObserver(this.nativeRef);
    }
    private native void native_removeObserver(long _nativeRef);

    public void setObserver(IMotionObserver new_observer)
    {
      // The observer object is handed across to the native side, which decides when to call
      // pushInMotionPage and popInMotionPage.
      native_setObserver(this.nativeRef, new_observer);
    }
    private native void native_setObserver(long _nativeRef, IMotionObserver new_observer);

    /**
     * @return the shared native instance
     */
    public static IMotionListener getInstance() { return MotionListener.instance(); }

    /**
     * Called only through _djinni_private_destroy, which guards against a second release.
     */
    private native void nativeDestroy(long nativeRef);
  }
}
