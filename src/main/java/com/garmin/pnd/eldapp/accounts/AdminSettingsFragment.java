/*
 * Builds the administrator settings screen from the admin_preferences XML and wires three entries:
 * a backup item, a validate-data item and a yard-moves exemption switch. Each click item gets an
 * AdminSettingsClickListener built with this fragment and an index. The public static entry points
 * at the bottom forward to the private handlers, which start BackupRestoreActivity or
 * ValidateFilesActivity. The switch starts from the value stored in the default SharedPreferences,
 * and each toggle is handed to IPreferences.handleSettingChanged.
 */
package com.garmin.pnd.eldapp.accounts;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;

import com.garmin.pnd.eldapp.ELDApplication;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.backuprestore.BackupRestoreActivity;
import com.garmin.pnd.eldapp.eld.IPreferences;
import com.garmin.pnd.eldapp.eld.StoredSettings;
import com.garmin.pnd.eldapp.filevalidation.ValidateFilesActivity;

public class AdminSettingsFragment extends PreferenceFragmentCompat{

    private boolean openBackupRestore(Preference preference) {
        try {
            Intent intent = new Intent(getActivity(), BackupRestoreActivity.class);
            // The extra is keyed by a plain string, so the receiving activity must read the exact
            // PageVariant key to see BackupOnly.
            intent.putExtra("PageVariant", "BackupOnly");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns true whether or not the launch worked, so the click always counts as handled.
        return true;
    }

    private boolean openValidateFiles(Preference preference) {
        try {
            Intent intent = new Intent(getActivity(), ValidateFilesActivity.class);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    private static boolean handleYardMovesExemptionChanged(Preference preference, Object newValue) {
        // The switch preference delivers its new state as a Boolean, so the cast holds for this
        // listener; returning true tells the preference to accept and keep the new checked state.
        IPreferences.getInstance().handleSettingChanged(StoredSettings.YARD_MOVES_EXEMPTION_SETTING, (Boolean) newValue);
        return true;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.admin_preferences);

        //BACK UP DATA
        Preference backupDataOption = findPreference(getString(R.string.STR_BACK_UP_DATA));
        // The listener holds this fragment, which onBackUpDataClicked and onValidateDataClicked
        // need in order to call the private instance handlers.
        backupDataOption.setOnPreferenceClickListener(new AdminSettingsClickListener(this, 0));

        //VALIDATE DATA
        Preference validateDataOption = findPreference(getString(R.string.STR_VALIDATE_DATA));
        validateDataOption.setOnPreferenceClickListener(new AdminSettingsClickListener(this, 1));

        //YARD MOVES EXEMPTION SETTING
        SwitchPreferenceCompat yardMovesExemptionSetting = (SwitchPreferenceCompat)findPreference(getString(R.string.STR_YARD_MOVE_EXEMPTION));
        // The stored value is read with the key and default that IPreferences gives, so the switch
        // matches the saved setting when the screen opens; the default applies when nothing is
        // stored yet.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ELDApplication.getInstance().getBaseContext());
        IPreferences preferences =IPreferences.getInstance();
        yardMovesExemptionSetting.setChecked(prefs.getBoolean(preferences.getSettingKey(StoredSettings.YARD_MOVES_EXEMPTION_SETTING),
                preferences.getSettingDefault(StoredSettings.YARD_MOVES_EXEMPTION_SETTING)));
        // A static method reference is enough here because the handler needs no fragment state,
        // only the setting id and the new value.
        yardMovesExemptionSetting.setOnPreferenceChangeListener(AdminSettingsFragment::onYardMovesExemptionChanged);
    }

    // Entry points used by the listener classes to reach the private handlers above
    public static boolean onYardMovesExemptionChanged(Preference preference, Object newValue) {
        return handleYardMovesExemptionChanged(preference, newValue);
    }

    public static boolean onBackUpDataClicked(AdminSettingsFragment fragment, Preference preference) {
        return fragment.openBackupRestore(preference);
    }

    public static boolean onValidateDataClicked(AdminSettingsFragment fragment, Preference preference) {
        return fragment.openValidateFiles(preference);
    }
}
