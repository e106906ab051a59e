/*
 * Connects SettingsFragment preference rows to their handlers, with mode picking which fragment
 * method runs on click. The change callback ignores mode and forwards to onPndToggled, so every
 * instance registered as a change listener behaves the same. Each handler's boolean result is
 * returned to the preference framework, which treats it as whether the event was handled.
 */
package com.garmin.pnd.eldapp;

import androidx.preference.Preference;

public final class SettingsPreferenceListener implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {
    public final int mode;
    /**
     * This fragment is passed into every handler and is held for the listener's lifetime.
     */
    public final SettingsFragment fragment;

    public SettingsPreferenceListener(SettingsFragment settingsFragment, int mode) {
        this.mode = mode;
        this.fragment = settingsFragment;
    }

    @Override // androidx.preference.Preference.OnPreferenceChangeListener
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        return SettingsFragment.onPndToggled(this.fragment, preference, newValue);
    }

    @Override // androidx.preference.Preference.OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        int mode = this.mode;
        SettingsFragment settingsFragment = this.fragment;
        // Modes are sparse: 4, 5, 7 and 8 have no case. Those values, like any value below 0 or
        // above 14, reach the default and open inspection help.
        switch (mode) {
            case 0:
                return SettingsFragment.openDriverSummary(settingsFragment, preference);
            case 1:
                return SettingsFragment.openOnlineHelp(settingsFragment, preference);
            case 2:
                return SettingsFragment.openDiagnosticLogging(settingsFragment, preference);
            case 3:
                return SettingsFragment.openLegalInformation(settingsFragment, preference);
            case 6:
                return SettingsFragment.runDiagnosticsInBackground(settingsFragment, preference);
            case 9:
                return SettingsFragment.openNotificationSettings(settingsFragment, preference);
            case 10:
                return SettingsFragment.openElogScreen(settingsFragment, preference);
            case 11:
                return SettingsFragment.openDiagnosticsScreen(settingsFragment, preference);
            case 12:
                return SettingsFragment.openBackupRestore(settingsFragment, preference);
            case 13:
                return SettingsFragment.countVersionPress(settingsFragment, preference);
            case 14:
                return SettingsFragment.openAdapterSetup(settingsFragment, preference);
            default:
                return SettingsFragment.openInspectionHelp(settingsFragment, preference);
        }
    }
}
