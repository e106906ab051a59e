/*
 * Adapts one EldBaseActivity to three callback interfaces. Each event is forwarded to a static
 * handler on the activity classes, so a single object can be registered as the bottom-bar
 * listener, the fragment-result listener and the activity-result callback.
 */
package com.garmin.pnd.eldapp;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActiveAccountCallbacks implements BottomNavigationView.OnNavigationItemSelectedListener, FragmentResultListener, ActivityResultCallback {
    public final EldBaseActivity activity;

    public ActiveAccountCallbacks(EldBaseActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        EldBaseActivity.onLauncherResult(this.activity, (ActivityResult) result);
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        // The fragment-result and navigation callbacks cast the stored activity to
        // ActiveDriverAccountActivity, so those two registrations need that subclass or a
        // ClassCastException is thrown. The activity-result path accepts any EldBaseActivity.
        ActiveDriverAccountActivity.onAdverseConditionsResult((ActiveDriverAccountActivity) this.activity, requestKey, bundle);
    }

    @Override // com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        return ActiveDriverAccountActivity.onBottomBarItemSelected((ActiveDriverAccountActivity) this.activity, menuItem);
    }
}
