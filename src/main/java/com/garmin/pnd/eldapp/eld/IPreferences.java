package com.garmin.pnd.eldapp.eld;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps both the IManagedPreferences interface for observing stored 
 * preference changes and the domain logic that acts on a preference change.
 * 
 */
public abstract class IPreferences {
  /**
   * Allows filtered lookup of available settings from this object by type
   */
  public abstract String getSettingKey(StoredSettings value_type);

  /**
   * Default values for saved settings before their first read.
   * Allows filtered lookup of available settings from this object by type.
   */
  public abstract boolean getSettingDefault(StoredSettings value_type);

  /**
   * Allows filtered read of a stored setting from this object by type.
   */
  public abstract boolean getSettingValue(StoredSettings value_type);

  /**
   * Performs supplementary domain actions for a setting change, without storing the change.
   */
  public abstract void handleSettingChanged(StoredSettings value_type, boolean new_value);

  /**
   * Simply stores the given value in the preference service.
   */
  public abstract void setSettingValue(StoredSettings value_type, boolean new_value);

  /**
   * Builds a native-backed instance around the given managed preferences store.
   */
  public static IPreferences create(IManagedPreferences canonical) {
    return CppProxy.create(canonical);
  }

  /**
   * @return the shared native instance
   */
  public static IPreferences getInstance() {
    return CppProxy.getInstance();
  }

  /**
   * @return the managed preferences used by the native side
   */
  public static IManagedPreferences getManagedPreferences() {
    return CppProxy.getManagedPreferences();
  }

  /**
   * Holds a native handle; each setting call passes nativeRef plus the StoredSettings value
   * unchanged.
   */
  public static final class CppProxy extends IPreferences {
    private final long nativeRef;
    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      // A zero handle is refused, so a constructed proxy always carries a nonzero handle.
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    public void _djinni_private_destroy() {
      // Only the first call to destroy reaches nativeDestroy; later calls, including the one from
      // finalize, see true and do nothing.
      boolean destroyed = this.destroyed.getAndSet(true);
      if (!destroyed) nativeDestroy(this.nativeRef);
    }
    /**
     * Safety net for proxies that were never destroyed; it runs only when the collector finalizes
     * the object.
     */
    public void finalize() throws Throwable {
      _djinni_private_destroy();
      super.finalize();
    }

    public boolean getSettingDefault(StoredSettings value_type)
    {
      return native_getSettingDefault(this.nativeRef, value_type);
    }
    private native boolean native_getSettingDefault(long _nativeRef, StoredSettings value_type);

    public String getSettingKey(StoredSettings value_type)
    {
      return native_getSettingKey(this.nativeRef, value_type);
    }
    private native String native_getSettingKey(long _nativeRef, StoredSettings value_type);

    public boolean getSettingValue(StoredSettings value_type)
    {
      return native_getSettingValue(this.nativeRef, value_type);
    }
    private native boolean native_getSettingValue(long _nativeRef, StoredSettings value_type);

    /**
     * Only forwards the change for its side effects; per the contract above it does not store the
     * value.
     */
    public void handleSettingChanged(StoredSettings value_type, boolean new_value)
    {
      native_handleSettingChanged(this.nativeRef, value_type, new_value);
    }
    private native void native_handleSettingChanged(long _nativeRef, StoredSettings value_type, boolean new_value);

    /**
     * Only stores the value; per the contract above, the domain actions in handleSettingChanged
     * are not run here.
     */
    public void setSettingValue(StoredSettings value_type, boolean new_value)
    {
      native_setSettingValue(this.nativeRef, value_type, new_value);
    }
    private native void native_setSettingValue(long _nativeRef, StoredSettings value_type, boolean new_value);

    public static IPreferences create(IManagedPreferences canonical) { return Preferences.register(canonical); }

    /**
     * @return the shared native instance
     */
    public static IPreferences getInstance() { return Preferences.instance(); }

    /**
     * @return the managed preferences used by the native side
     */
    public static IManagedPreferences getManagedPreferences() { return Preferences.managedPreferences(); }

    private native void nativeDestroy(long nativeRef);
  }
}
