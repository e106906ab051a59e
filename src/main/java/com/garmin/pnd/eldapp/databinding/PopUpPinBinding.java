/*
 * Typed view holder for R.layout.pop_up_pin with two TextViews, mFriendlyName and mPin. Callers
 * set their contents directly through these fields. Instances come from inflate or bind. The
 * overloads without a component forward DataBindingUtil's default component to the deprecated
 * overloads, which pass R.layout.pop_up_pin to ViewDataBinding.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

/**
 * Typed handles to the views of R.layout.pop_up_pin.
 */
public abstract class PopUpPinBinding extends ViewDataBinding {
    @NonNull
    public final TextView mFriendlyName;

    @NonNull
    public final TextView mPin;

    /**
     * Both arguments are TextViews, so swapping them would compile but put each text in the other
     * view. The subclass passes slot 1 first and slot 2 second.
     */
    public PopUpPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView mFriendlyName, TextView mPin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mFriendlyName = mFriendlyName;
        this.mPin = mPin;
    }

    @NonNull
    public static PopUpPinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false return the tree unattached.
        return ViewDataBinding.<PopUpPinBinding>inflateInternal(inflater, R.layout.pop_up_pin, null, false, component);
    }

    @NonNull
    public static PopUpPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the tree is added to root. The binding is returned either way.
        return ViewDataBinding.<PopUpPinBinding>inflateInternal(inflater, R.layout.pop_up_pin, root, attachToRoot, component);
    }

    public static PopUpPinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopUpPinBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for pop_up_pin's layout id, so the view should be that layout's root.
        return (PopUpPinBinding)bind(component, view, R.layout.pop_up_pin);
    }
}
