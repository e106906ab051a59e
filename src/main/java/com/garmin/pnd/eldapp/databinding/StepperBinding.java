/*
 * Declares the stepper binding, exposing two Buttons and a TabLayout as public final fields, along
 * with factories for R.layout.stepper. The constructor is the only place these fields are set, and
 * a subclass calls it after finding the views in the inflated tree. When no binding component is
 * passed, the inflate and bind overloads use the default one from DataBindingUtil.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;
import com.google.android.material.tabs.TabLayout;

public abstract class StepperBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button mNewer;
    @NonNull
    public final Button mOlder;
    @NonNull
    public final TabLayout mTabs;

    /**
     * Takes mNewer, mOlder and mTabs in field order. Both buttons share a type, so swapping them
     * still compiles.
     */
    public StepperBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button mNewer, Button mOlder, TabLayout mTabs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mNewer = mNewer;
        this.mOlder = mOlder;
        this.mTabs = mTabs;
    }
    @NonNull
    public static StepperBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static StepperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (StepperBinding) ViewDataBinding.inflateInternal(inflater, R.layout.stepper, null, false, bindingComponent);
    }
    @NonNull
    public static StepperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the new view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static StepperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (StepperBinding) ViewDataBinding.inflateInternal(inflater, R.layout.stepper, root, attachToRoot, bindingComponent);
    }
    public static StepperBinding bind(@NonNull View view) {
        // Binds an existing stepper view instead of inflating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StepperBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets the library choose the binding class for stepper.
        return (StepperBinding)bind(bindingComponent, view, R.layout.stepper);
    }
}
