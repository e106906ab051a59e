/*
 * Routes a preference click to one of two static handlers on AdminSettingsFragment, chosen by the
 * index fixed at construction.
 */
package com.garmin.pnd.eldapp.accounts;

import androidx.preference.Preference;

public final class AdminSettingsClickListener implements Preference.OnPreferenceClickListener
{
    public final int index;
    public final AdminSettingsFragment fragment;

    public AdminSettingsClickListener(AdminSettingsFragment fragment, int index)
    {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference)
    {
        // Only index 0 backs up data; every other value, including negatives, falls through to
        // validating data.
        switch (this.index)
        {
            default:
                return AdminSettingsFragment.onValidateDataClicked(this.fragment, preference);
            case 0:
                return AdminSettingsFragment.onBackUpDataClicked(this.fragment, preference);
        }
    }
}
