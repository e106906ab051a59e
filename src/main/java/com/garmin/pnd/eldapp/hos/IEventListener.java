/*
 * Declares a listener through which outside events reach native code, plus a proxy that forwards
 * each call with a stored native handle. getInstance returns whatever EventListener.instance()
 * yields. Observers are registered and removed by passing the same IEventObserver object to
 * addObserver and removeObserver. The three handle methods carry events inward; handleEngineEvent
 * carries a byte status, the others carry no data.
 */
package com.garmin.pnd.eldapp.hos;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * C++ definition for interface for the Java event listener - for monitoring conditions outside the app.
 */
public abstract class IEventListener {
  public abstract void addObserver(IEventObserver observer);

  public abstract void handleDutyStatusChange();

  public abstract void handleEngineEvent(byte status);

  public abstract void handleLogsCertified();

  public abstract void removeObserver(IEventObserver observer);

  /**
   * No caching happens here: every call asks EventListener.instance() afresh.
   */
  public static IEventListener getInstance() { return EventListener.instance(); }

  private static final class CppProxy extends IEventListener {
    private final long nativeRef;

    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      // A zero handle is rejected, so the native calls below never receive zero.
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

    public void destroy() {
      // The atomic swap lets only the first of several destroy calls, including the one from
      // finalize, reach nativeDestroy.
      boolean destroyed = this.destroyed.getAndSet(true);
      if (!destroyed) nativeDestroy(this.nativeRef);
    }

    protected void finalize() throws java.lang.Throwable {
      destroy();
      super.finalize();
    }

    @Override
    public void addObserver(IEventObserver observer)
    {
      // Only checked when assertions are enabled; the observer is then passed to native code as
      // given, including null.
      assert !this.destroyed.get() : "trying to use a destroyed object";
      native_addObserver(this.nativeRef, observer);
    }

    private native void native_addObserver(long _nativeRef, IEventObserver observer);

    @Override
    public void handleDutyStatusChange()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      native_handleDutyStatusChange(this.nativeRef);
    }

    private native void native_handleDutyStatusChange(long _nativeRef);

    @Override
    public void handleEngineEvent(byte status)
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      // The status byte is forwarded unchanged; any meaning its values carry is decided in native
      // code.
      native_handleEngineEvent(this.nativeRef, status);
    }

    private native void native_handleEngineEvent(long _nativeRef, byte status);

    @Override
    public void handleLogsCertified()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      native_handleLogsCertified(this.nativeRef);
    }

    private native void native_handleLogsCertified(long _nativeRef);

    @Override
    public void removeObserver(IEventObserver observer)
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      // To remove an observer, pass the same object given to addObserver; how native code matches
      // it is not visible here.
      native_removeObserver(this.nativeRef, observer);
    }

    private native void native_removeObserver(long _nativeRef, IEventObserver observer);
  }
}
