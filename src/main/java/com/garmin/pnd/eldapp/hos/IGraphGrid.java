/*
 * Declares a duty-status graph that sets a day and returns large or small renderings as strings,
 * plus a proxy that forwards each call with a stored native handle. create returns
 * GraphGrid.newGraph(). The width and height arguments are Java shorts, limited to 32767.
 */
package com.garmin.pnd.eldapp.hos;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * C++ definition for the HOS duty status graph.
 */
public abstract class IGraphGrid {
  /**
   * The size and the showAllActivity flag go to native code unchanged, and the result comes back
   * as a String.
   */
  public abstract String getLargeGraph(short width, short height, boolean showAllActivity);

  public abstract String getSmallGraph(short width, short height, boolean showAllActivity);

  public abstract void setDay(IDateType date);

  /**
   * Each call asks GraphGrid.newGraph() for an instance; nothing is cached here.
   */
  public static IGraphGrid create() { return GraphGrid.newGraph(); }

  private static final class CppProxy extends IGraphGrid {
    private final long nativeRef;

    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

    public void destroy() {
      boolean destroyed = this.destroyed.getAndSet(true);
      // Releases the native graph only when the flag was previously false.
      if (!destroyed) nativeDestroy(this.nativeRef);
    }

    protected void finalize() throws java.lang.Throwable {
      destroy();
      super.finalize();
    }

    @Override
    public String getLargeGraph(short width, short height, boolean showAllActivity)
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      // No Java-side range check is made; zero or negative sizes reach native code.
      return native_getLargeGraph(this.nativeRef, width, height, showAllActivity);
    }

    private native String native_getLargeGraph(long _nativeRef, short width, short height, boolean showAllActivity);

    @Override
    public String getSmallGraph(short width, short height, boolean showAllActivity)
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      return native_getSmallGraph(this.nativeRef, width, height, showAllActivity);
    }

    private native String native_getSmallGraph(long _nativeRef, short width, short height, boolean showAllActivity);

    @Override
    public void setDay(IDateType day)
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      // The parameter is named day here and date in the abstract declaration; the IDateType value
      // is forwarded unchanged.
      native_setDay(this.nativeRef, day);
    }

    private native void native_setDay(long _nativeRef, IDateType day);
  }
}
