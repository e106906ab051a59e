/*
 * Marks the yard-move exemption as the only managed setting and gives it a key taken from a string
 * resource. Setting values are read and written as booleans in the default SharedPreferences,
 * using the key and default that IPreferences provides.
 */
package com.garmin.pnd.eldapp;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.garmin.pnd.eldapp.eld.IManagedPreferences;
import com.garmin.pnd.eldapp.eld.IPreferences;
import com.garmin.pnd.eldapp.eld.StoredSettings;

/**
 * Implementation of {@link IManagedPreferences} to be used with the {@link IPreferences} interface
 */
public class ManagedPreferences extends IManagedPreferences {

    @Override
    public boolean isKeyManaged(StoredSettings aSetting) {
        // Only the yard-move exemption setting is managed; every other value returns false.
        return aSetting == StoredSettings.YARD_MOVES_EXEMPTION_SETTING;
    }

    @Override
    public String getInternalKey(StoredSettings aSetting) {
        // Unmanaged settings get an empty key.
        String key = "";

        if (aSetting == StoredSettings.YARD_MOVES_EXEMPTION_SETTING) {
            key = ELDApplication.getInstance().getResources().getString(R.string.STR_YARD_MOVE_EXEMPTION);
        }

        return key;
    }


    @Override
    public boolean getSettingValue(StoredSettings aSetting) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(
                ELDApplication.getInstance().getBaseContext());

        IPreferences preferences = IPreferences.getInstance();
        // If the key has never been written, the default from IPreferences is returned.
        return sharedPref.getBoolean(preferences.getSettingKey(aSetting), preferences.getSettingDefault(aSetting));
    }

    @Override
    public void setSettingValue(StoredSettings aSetting, boolean aValue) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(
                ELDApplication.getInstance().getBaseContext());
        SharedPreferences.Editor editor = sharedPref.edit();

        IPreferences preferences = IPreferences.getInstance();
        editor.putBoolean(preferences.getSettingKey(aSetting), aValue);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getSettingValue call right after this sees the new value.
        editor.apply();
    }
}
