/*
 * Abstract binding for the Bluetooth-connection setup step. It exposes only the included toolbar's
 * binding, and static factories either inflate the layout or wrap a view that was inflated
 * elsewhere. Each overload without a component argument delegates to its deprecated twin with
 * DataBindingUtil's default component. That twin calls ViewDataBinding's inflateInternal or bind
 * with the activity_connect_via_bluetooth_step resource id.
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

/**
 * Binding for activity_connect_via_bluetooth_step, a first-setup step.
 */
public abstract class ActivityConnectViaBluetoothStepBinding extends ViewDataBinding {

    /**
     * Holds the binding object of the included toolbar layout, not a view; the toolbar's own views
     * are reached through it.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Called by the concrete subclass once it has located the views; the local field count is
     * handed unchanged to ViewDataBinding.
     */
    public ActivityConnectViaBluetoothStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityConnectViaBluetoothStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityConnectViaBluetoothStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // With a null parent and attachToRoot false, the tree is inflated detached and gets no
        // layout parameters from a parent.
        return ViewDataBinding.<ActivityConnectViaBluetoothStepBinding>inflateInternal(inflater, R.layout.activity_connect_via_bluetooth_step, null, false, _bindingComponent);
    }

    @NonNull
    public static ActivityConnectViaBluetoothStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityConnectViaBluetoothStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // When attachToRoot is true the inflated tree is added to root; when false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ActivityConnectViaBluetoothStepBinding>inflateInternal(inflater, R.layout.activity_connect_via_bluetooth_step, root, attachToRoot, _bindingComponent);
    }

    public static ActivityConnectViaBluetoothStepBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityConnectViaBluetoothStepBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast holds only when view is the root of an inflated
        // activity_connect_via_bluetooth_step layout.
        return (ActivityConnectViaBluetoothStepBinding)bind(_bindingComponent, view, R.layout.activity_connect_via_bluetooth_step);
    }
}
