/*
 * Declares boolean settings keyed by StoredSettings: reading and writing each one, its internal
 * key string, and whether it is managed.
 */
package com.garmin.pnd.eldapp.eld;

public abstract class IManagedPreferences {
    public abstract String getInternalKey(StoredSettings id);

    public abstract boolean getSettingValue(StoredSettings id);

    public abstract void setSettingValue(StoredSettings id, boolean value);

    public abstract boolean isKeyManaged(StoredSettings id);
}
