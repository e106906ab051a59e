package com.garmin.pnd.eldapp.eld;

/**
 * The core's settings: values are kept by the app's IManagedPreferences under the key the core
 * names, which for a managed setting is the app's own key.
 */
public class Preferences extends IPreferences {
  private static Preferences sInstance;
  private final IManagedPreferences mManaged;

  private Preferences(IManagedPreferences managed) {
    mManaged = managed;
  }

  static synchronized IPreferences register(IManagedPreferences canonical) {
    sInstance = new Preferences(canonical);
    return sInstance;
  }

  static synchronized IPreferences instance() {
    return sInstance;
  }

  static synchronized IManagedPreferences managedPreferences() {
    return sInstance == null ? null : sInstance.mManaged;
  }

  @Override
  public String getSettingKey(StoredSettings value_type) {
    return mManaged.isKeyManaged(value_type) ? mManaged.getInternalKey(value_type) : value_type.name();
  }

  /**
   * Every setting starts off: no dialog seen yet, no yard-moves exemption.
   */
  @Override
  public boolean getSettingDefault(StoredSettings value_type) {
    return false;
  }

  @Override
  public boolean getSettingValue(StoredSettings value_type) {
    return mManaged.getSettingValue(value_type);
  }

  /**
   * Granting the yard-moves exemption makes drivers see its notice again.
   */
  @Override
  public void handleSettingChanged(StoredSettings value_type, boolean new_value) {
    if (value_type == StoredSettings.YARD_MOVES_EXEMPTION_SETTING && new_value) {
      setSettingValue(StoredSettings.YARD_MOVES_EXEMPTION_MESSAGE_SEEN_SETTING, false);
    }
  }

  @Override
  public void setSettingValue(StoredSettings value_type, boolean new_value) {
    mManaged.setSettingValue(value_type, new_value);
  }
}
