/*
 * Declares the Java side of an edit view model for one duty-status record, and a proxy that
 * forwards every call to a native object. Callers get an instance from create, which passes the
 * record to EditRodsViewModel.edit. Each proxy method checks, when assertions are on, that the
 * proxy is not yet destroyed. It then passes the stored native handle and its own arguments to a
 * matching native method and returns that method's result unchanged. The getters hand back dates
 * as java.util.Date, but setStartDate and setEndDate take IDateType, so a date read here must be
 * converted before it can be set again.
 */
package com.garmin.pnd.eldapp.hos;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * C++ definition for the view model in a driver's editable records of duty status.
 */
public abstract class IEditRodsViewModel {
  public abstract boolean checkSave();

  public abstract String getCoDriverName();

  public abstract int getDriverIndex();

  public abstract ArrayList<String> getDriverList();

  public abstract String getDriverName();

  public abstract int getDutyStatusIndex();

  public abstract Date getEarliestValidDate();

  public abstract Date getEndDate();

  public abstract String getEndDateString();

  public abstract ITimeType getEndTime();

  public abstract String getEndTimeString();

  public abstract Date getLatestValidDate();

  /**
   * Both length limits are Java bytes, so they range from -128 to 127; a limit above 127 cannot
   * arrive here as a positive value.
   */
  public abstract byte getMaxAnnotationLength();

  public abstract byte getMaxLocationLength();

  public abstract Date getStartDate();

  public abstract String getStartDateString();

  public abstract ITimeType getStartTime();

  public abstract String getStartTimeString();

  public abstract ArrayList<String> getStatusList();

  public abstract boolean isAdminUnidentifiedView();

  public abstract boolean isDrivingRecord();

  /**
   * Takes no argument, unlike setObserver, so the caller cannot name which observer to detach.
   */
  public abstract void removeObserver();

  public abstract String saveEdit();

  public abstract void setAnnotation(String annotation);

  public abstract void setDriver(int selection);

  public abstract void setDutyStatus(int selection);

  public abstract void setEndDate(IDateType newdate);

  public abstract void setEndTime(ITimeType endtime);

  public abstract void setLocation(String location);

  public abstract void setObserver(IEditRodsObserver view);

  public abstract void setStartDate(IDateType newdate);

  public abstract void setStartTime(ITimeType starttime);

  public abstract void swapDrivers();

  public abstract boolean validateData();

  /**
   * Does no work of its own: the record goes straight to EditRodsViewModel.edit, and that call
   * decides what is built or returned, including for a null rod.
   */
  public static IEditRodsViewModel create(IRods rod) { return EditRodsViewModel.edit(rod); }

  /**
   * Wraps one native object by its handle. No code in this file calls the private constructor.
   */
  private static final class CppProxy extends IEditRodsViewModel {
    /**
     * Passed as the first argument to every native call and to nativeDestroy. Because it is final,
     * each proxy stays tied to a single native object for its whole life.
     */
    private final long nativeRef;

    /**
     * Kept in an AtomicBoolean so that destroy can read and set it in one indivisible step.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      // Refusing a zero handle here means every later native call in this proxy receives a nonzero
      // handle.
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

    public void destroy() {
      // getAndSet returns the old value. The first call sees false and frees the native object;
      // any later call sees true and skips it. So an explicit destroy followed by finalization
      // still frees the object only once.
      boolean destroyed = this.destroyed.getAndSet(true);
      if (!destroyed) nativeDestroy(this.nativeRef);
    }

    /**
     * Falls back to destroy when a caller never calls it. This runs on the garbage collector's
     * finalizer thread, at a time that cannot be predicted.
     */
    protected void finalize() throws java.lang.Throwable {
      destroy();
      super.finalize();
    }

    @Override
    public boolean checkSave()
    {
      // The assert is checked only when the JVM runs with assertions enabled. Otherwise this line
      // does nothing, and the call goes on to the native method with the stored handle.
      assert !this.destroyed.get() : "trying to use a destroyed object";
      return native_checkSave(this.nativeRef);
    }

    private native boolean native_checkSave(long _nativeRef);

    @Override
    public String getCoDriverName()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      return native_getCoDriverName(this.nativeRef);
    }

    private native String native_getCoDriverName(long _nativeRef);

    @Override
    public int getDriverIndex()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      return native_getDriverIndex(this.nativeRef);
    }

    private native int native_getDriverIndex(long _nativeRef);

    @Override
    public ArrayList<String> getDriverList()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      // The list comes back from the native method exactly as built there; this wrapper neither
      // copies nor filters it.
      return native_getDriverList(this.nativeRef);
    }

    private native ArrayList<String> native_getDriverList(long _nativeRef);

    @Override
    public String getDriverName()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      return native_getDriverName(this.nativeRef);
    }

    private native String native_getDriverName(long _nativeRef);

    @Override
    public int getDutyStatusIndex()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      return native_getDutyStatusIndex(this.nativeRef);
    }

    private native int native_getDutyStatusIndex(long _nativeRef);

    @Override
    public Date getEarliestValidDate()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      // This and getLatestValidDate are plain native reads. No Java-side check ties either of them
      // to the start or end date.
      return native_getEarliestValidDate(this.nativeRef);
    }

    private native Date native_getEarliestValidDate(long _nativeRef);

    @Override
    public Date getEndDate()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      return native_getEndDate(this.nativeRef);
    }

    private native Date native_getEndDate(long _nativeRef);

    @Override
    public String getEndDateString()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      return native_getEndDateString(this.nativeRef);
    }

    private native String native_getEndDateString(long _nativeRef);

    @Override
    public ITimeType getEndTime()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      return native_getEndTime(this.nativeRef);
    }

    private native ITimeType native_getEndTime(long _nativeRef);

    @Override
    public String getEndTimeString()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      return native_getEndTimeString(this.nativeRef);
    }

    private native String native_getEndTimeString(long _nativeRef);

    @Override
    public Date getLatestValidDate()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      return native_getLatestValidDate(this.nativeRef);
    }

    private native Date native_getLatestValidDate(long _nativeRef);

    @Override
    public byte getMaxAnnotationLength()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      // The byte is returned without any widening or sign handling, so a caller comparing it with
      // a string length gets the signed value.
      return native_getMaxAnnotationLength(this.nativeRef);
    }

    private native byte native_getMaxAnnotationLength(long _nativeRef);

    @Override
    public byte getMaxLocationLength()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      return native_getMaxLocationLength(this.nativeRef);
    }

    private native byte native_getMaxLocationLength(long _nativeRef);

    @Override
    public Date getStartDate()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      return native_getStartDate(this.nativeRef);
    }

    private native Date native_getStartDate(long _nativeRef);

    @Override
    public String getStartDateString()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      return native_getStartDateString(this.nativeRef);
    }

    private native String native_getStartDateString(long _nativeRef);

    @Override
    public ITimeType getStartTime()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      return native_getStartTime(this.nativeRef);
    }

    private native ITimeType native_getStartTime(long _nativeRef);

    @Override
    public String getStartTimeString()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      return native_getStartTimeString(this.nativeRef);
    }

    private native String native_getStartTimeString(long _nativeRef);

    @Override
    public ArrayList<String> getStatusList()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      return native_getStatusList(this.nativeRef);
    }

    private native ArrayList<String> native_getStatusList(long _nativeRef);

    @Override
    public boolean isAdminUnidentifiedView()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      return native_isAdminUnidentifiedView(this.nativeRef);
    }

    private native boolean native_isAdminUnidentifiedView(long _nativeRef);

    @Override
    public boolean isDrivingRecord()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      return native_isDrivingRecord(this.nativeRef);
    }

    private native boolean native_isDrivingRecord(long _nativeRef);

    @Override
    public void removeObserver()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      native_removeObserver(this.nativeRef);
    }

    private native void native_removeObserver(long _nativeRef);

    @Override
    public String saveEdit()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      // The String result comes straight from the native save. The wrapper does not call checkSave
      // or validateData first, so a caller that needs those checks must make them itself.
      return native_saveEdit(this.nativeRef);
    }

    private native String native_saveEdit(long _nativeRef);

    @Override
    public void setAnnotation(String annotation)
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      // The annotation goes to native code as given. There is no Java-side check against
      // getMaxAnnotationLength or for null.
      native_setAnnotation(this.nativeRef, annotation);
    }

    private native void native_setAnnotation(long _nativeRef, String annotation);

    @Override
    public void setDriver(int selection)
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      // The int selection is forwarded without any bounds check against getDriverList.
      native_setDriver(this.nativeRef, selection);
    }

    private native void native_setDriver(long _nativeRef, int selection);

    @Override
    public void setDutyStatus(int selection)
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      native_setDutyStatus(this.nativeRef, selection);
    }

    private native void native_setDutyStatus(long _nativeRef, int selection);

    @Override
    public void setEndDate(IDateType newdate)
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      native_setEndDate(this.nativeRef, newdate);
    }

    private native void native_setEndDate(long _nativeRef, IDateType newdate);

    @Override
    public void setEndTime(ITimeType endtime)
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      native_setEndTime(this.nativeRef, endtime);
    }

    private native void native_setEndTime(long _nativeRef, ITimeType endtime);

    @Override
    public void setLocation(String location)
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      // Like setAnnotation, this forwards the string with no check against getMaxLocationLength.
      native_setLocation(this.nativeRef, location);
    }

    private native void native_setLocation(long _nativeRef, String location);

    @Override
    public void setObserver(IEditRodsObserver view)
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      // Hands the Java observer object to native code. Detaching it later goes through
      // removeObserver, which takes no argument.
      native_setObserver(this.nativeRef, view);
    }

    private native void native_setObserver(long _nativeRef, IEditRodsObserver view);

    @Override
    public void setStartDate(IDateType newdate)
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      native_setStartDate(this.nativeRef, newdate);
    }

    private native void native_setStartDate(long _nativeRef, IDateType newdate);

    @Override
    public void setStartTime(ITimeType starttime)
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      native_setStartTime(this.nativeRef, starttime);
    }

    private native void native_setStartTime(long _nativeRef, ITimeType starttime);

    @Override
    public void swapDrivers()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      // Takes no arguments; whatever the swap changes happens entirely in native code.
      native_swapDrivers(this.nativeRef);
    }

    private native void native_swapDrivers(long _nativeRef);

    @Override
    public boolean validateData()
    {
      assert !this.destroyed.get() : "trying to use a destroyed object";
      return native_validateData(this.nativeRef);
    }

    private native boolean native_validateData(long _nativeRef);
  }
}
