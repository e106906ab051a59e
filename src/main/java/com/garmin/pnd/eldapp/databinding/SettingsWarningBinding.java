/*
 * Declares the binding type for the settings warning layout, which exposes no child views. It also
 * provides the static factories that inflate R.layout.settings_warning or attach to an existing
 * view of it.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

public abstract class SettingsWarningBinding extends ViewDataBinding {

    /**
     * Takes no views beyond the root. The subclass keeps its own reference to the root.
     */
    public SettingsWarningBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static SettingsWarningBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the default component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SettingsWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, and nothing is attached.
        return (SettingsWarningBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings_warning, null, false, bindingComponent);
    }
    @NonNull
    public static SettingsWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SettingsWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SettingsWarningBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings_warning, root, attachToRoot, bindingComponent);
    }
    public static SettingsWarningBinding bind(@NonNull View view) {
        // Binds an existing view instead of inflating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SettingsWarningBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets the library choose the binding class for settings_warning.
        return (SettingsWarningBinding)bind(bindingComponent, view, R.layout.settings_warning);
    }
}
