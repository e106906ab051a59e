package com.garmin.pnd.eldapp.eld;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class IYardMovesSuggester {
  /**
   * Creates a new instance of this interface.
   * @return the new instance
   */
  public static IYardMovesSuggester create() {
    // Per the contract above, each call returns a new instance rather than a shared one.
    return CppProxy.create();
  }

  /**
   * Accepts the suggestion with the given id.
   * @param suggestion_id an index in a multi-valued list presented to users
   * @param suggestion_text a message
   */
  public abstract void accept(byte suggestion_id, String suggestion_text);

  /**
   * Registers the given observer to receive suggestions.
   * @param observer the object whose methods will be called with suggestions
   */
  public abstract void registerObserver(IYardMovesSuggestionObserver observer);

  /**
   * Rejects the suggestion with the given id.
   * @param suggestion_id an index in a multi-valued list presented to users
   */
  public abstract void reject(byte suggestion_id);

  /**
   * Unregisters the given observer so it stops receiving suggestions.
   * @param observer the object to remove
   */
  public abstract void unregisterObserver(IYardMovesSuggestionObserver observer);

  /**
   * Forwards each call with nativeRef; the native object lives until destroy or finalize releases
   * it.
   */
  public static final class CppProxy extends IYardMovesSuggester {
    private final long nativeRef;
    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      // A zero handle is refused, so any proxy holds a nonzero handle.
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    public void _djinni_private_destroy() {
      // Only the first destroy call releases the native object; repeat calls from finalize or
      // other threads see true and stop.
      boolean destroyed = this.destroyed.getAndSet(true);
      if (!destroyed) nativeDestroy(this.nativeRef);
    }
    /**
     * Releases the native object on collection if destroy was not called first.
     */
    public void finalize() throws Throwable {
      _djinni_private_destroy();
      super.finalize();
    }

    /**
     * suggestion_id is a Java byte, so ids above 127 arrive negative; for example 200 is passed as
     * -56.
     */
    public void accept(byte suggestion_id, String suggestion_text)
    {
      native_accept(this.nativeRef, suggestion_id, suggestion_text);
    }
    private native void native_accept(long _nativeRef, byte suggestion_id, String suggestion_text);

    public void registerObserver(IYardMovesSuggestionObserver observer)
    {
      native_registerObserver(this.nativeRef, observer);
    }
    private native void native_registerObserver(long _nativeRef, IYardMovesSuggestionObserver observer);

    public void reject(byte suggestion_id)
    {
      native_reject(this.nativeRef, suggestion_id);
    }
    private native void native_reject(long _nativeRef, byte suggestion_id);

    public void unregisterObserver(IYardMovesSuggestionObserver observer)
    {
      native_unregisterObserver(this.nativeRef, observer);
    }
    private native void native_unregisterObserver(long _nativeRef, IYardMovesSuggestionObserver observer);

    public static IYardMovesSuggester create() { return YardMovesSuggester.instance(); }

    private native void nativeDestroy(long nativeRef);
  }
}
