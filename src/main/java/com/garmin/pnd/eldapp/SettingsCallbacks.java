/*
 * Bundles several callbacks into one class, so an instance can serve as a Firebase library version
 * extractor, an activity-result callback, and a preference click and change listener. Only the
 * version extractor reads mode. The other three callbacks forward to the same static handler
 * whatever mode holds.
 */
package com.garmin.pnd.eldapp;

import android.content.Context;

import androidx.activity.result.ActivityResultCallback;
import androidx.preference.Preference;

import com.garmin.pnd.eldapp.accounts.AdminSettingsFragment;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.util.Map;

public final class SettingsCallbacks implements ActivityResultCallback, Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener, LibraryVersionComponent.VersionExtractor {
    public final int mode;

    public SettingsCallbacks(int mode) {
        this.mode = mode;
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public final String extract(Object source) {
        int mode = this.mode;
        // The source given to the extractor is cast to Context, so a non-Context source fails with
        // ClassCastException.
        Context context = (Context) source;
        switch (mode) {
            case 8:
                return FirebaseCommonRegistrar.b(context);
            case 9:
                return FirebaseCommonRegistrar.c(context);
            case 10:
                return FirebaseCommonRegistrar.d(context);
            // Any mode outside 8 to 10, including 0, selects this fallback extractor; for example,
            // a mode of 3 behaves like the default.
            default:
                return FirebaseCommonRegistrar.a(context);
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        // Expects the activity result to be a Map, as a multiple-permission request produces, and
        // forwards it without reading it here.
        PermissionFailureActivity.onPermissionsResult((Map) result);
    }

    @Override // androidx.preference.Preference.OnPreferenceChangeListener
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        return AdminSettingsFragment.handleYardMovesExemptionChanged(preference, newValue);
    }

    @Override // androidx.preference.Preference.OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        return SettingsFragment.scheduleDelayedTask(preference);
    }
}
