/*
 * Declares a list view model for freight entries, and a proxy that forwards each call with a
 * stored native handle. It has no factory of its own; IFreightViewModelFactory provides instances.
 * Observers are attached and detached by object through addObserver and removeObserver.
 * canAddFreight and the descriptor limits and character set are exposed so a caller can check
 * input before recordFreight. Entries come back as FreightInfo objects and are deleted by an int
 * id.
 */
package com.garmin.pnd.eldapp.hos;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * C++ definition for the freight/trailer UI class.
 */
public abstract class IFreightViewModel {

  public abstract void addObserver(IFreightObserver observer);

  public abstract boolean canAddFreight();

  /**
   * The id is forwarded as given. Nothing on the Java side checks that it matches an entry from
   * getFreight.
   */
  public abstract void deleteFreightById(int id);

  public abstract String getAddFreightString();

  /**
   * Formatting is done in native code; the Date goes across unchanged.
   */
  public abstract String getDateString(Date date);

  public abstract String getDescriptorPromptString();

  public abstract ArrayList<FreightInfo> getFreight();

  /**
   * This and getMinDescriptorLength are signed Java bytes, so each lies between -128 and 127.
   */
  public abstract byte getMaxDescriptorLength();

  public abstract byte getMinDescriptorLength();

  public abstract String getValidDescriptorCharacters();

  /**
   * This has no Java-side validation. A descriptor outside the length limits or the character set
   * reaches native code unchanged, so callers must check it themselves.
   */
  public abstract void recordFreight(String descriptor, Date startDate, Date endDate);

  public abstract void removeObserver(IFreightObserver observer);

  private static final class CppProxy extends IFreightViewModel {
    private final long nativeRef;

    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    /**
     * A nonzero handle is required here, so each later native call receives a nonzero value.
     */
    private CppProxy(long nativeRef) {
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

    public void destroy() {
      // getAndSet(true) returns false only to the first caller, so nativeDestroy runs at most
      // once.
      boolean destroyed = this.destroyed.getAndSet(true);
      if (!destroyed) nativeDestroy(this.nativeRef);
    }

    protected void finalize() throws java.lang.Throwable {
      destroy();
      super.finalize();
    }

    @Override
    public void addObserver(IFreightObserver observer)
    {
      // Evaluated only with assertions enabled; otherwise the observer is forwarded straight away.
      assert !this.destroyed.get() : "trying to use a destroyed object";
      native_addObserver(this.nativeRef, observer);
    }

    private native void native_addObserver(long _nativeRef, IFreightObserver observer);

    @Override
    public boolean canAddFreight()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      return native_canAddFreight(this.nativeRef);
    }

    private native boolean native_canAddFreight(long _nativeRef);

    @Override
    public void deleteFreightById(int id)
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      native_deleteFreightById(this.nativeRef, id);
    }

    private native void native_deleteFreightById(long _nativeRef, int id);

    @Override
    public String getAddFreightString()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      return native_getAddFreightString(this.nativeRef);
    }

    private native String native_getAddFreightString(long _nativeRef);

    @Override
    public String getDateString(Date date)
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      return native_getDateString(this.nativeRef, date);
    }

    private native String native_getDateString(long _nativeRef, Date date);

    @Override
    public String getDescriptorPromptString()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      return native_getDescriptorPromptString(this.nativeRef);
    }

    private native String native_getDescriptorPromptString(long _nativeRef);

    @Override
    public ArrayList<FreightInfo> getFreight()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      // The list is returned from native code without copying.
      return native_getFreight(this.nativeRef);
    }

    private native ArrayList<FreightInfo> native_getFreight(long _nativeRef);

    @Override
    public byte getMaxDescriptorLength()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      return native_getMaxDescriptorLength(this.nativeRef);
    }

    private native byte native_getMaxDescriptorLength(long _nativeRef);

    @Override
    public byte getMinDescriptorLength()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      return native_getMinDescriptorLength(this.nativeRef);
    }

    private native byte native_getMinDescriptorLength(long _nativeRef);

    @Override
    public String getValidDescriptorCharacters()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      return native_getValidDescriptorCharacters(this.nativeRef);
    }

    private native String native_getValidDescriptorCharacters(long _nativeRef);

    @Override
    public void recordFreight(String freightDescriptor, Date freightStart, Date freightEnd)
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      // The three values pass straight through. The parameter names differ from the abstract
      // declaration, but their order and types are the same.
      native_recordFreight(this.nativeRef, freightDescriptor, freightStart, freightEnd);
    }

    private native void native_recordFreight(long _nativeRef, String freightDescriptor, Date freightStart, Date freightEnd);

    @Override
    public void removeObserver(IFreightObserver observer)
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      native_removeObserver(this.nativeRef, observer);
    }

    private native void native_removeObserver(long _nativeRef, IFreightObserver observer);
  }
}
