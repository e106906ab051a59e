/*
 * Typed view holder for R.layout.pop_up_vehicle_info, exposing two titled entries. One is a plain
 * EditText with its title TextView. The other is a Material TextInputEditText with its title and a
 * TextInputLayout. The constructor stores the five views it is given. Callers obtain an instance
 * through inflate, which builds a new tree from the layout, or bind, which wraps an existing one.
 * Overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated overloads, which pass the layout id to ViewDataBinding.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typed handles to the views of R.layout.pop_up_vehicle_info.
 */
public abstract class PopUpVehicleInfoBinding extends ViewDataBinding {
    /**
     * A plain EditText. Of the two entries, only mVinEntry has a TextInputLayout field beside it
     * for Material hint and error display.
     */
    @NonNull
    public final EditText mCmvIdEntry;

    @NonNull
    public final TextView mCmvIdTitle;

    @NonNull
    public final TextInputEditText mVinEntry;

    /**
     * The TextInputLayout field paired by name with mVinEntry.
     */
    @NonNull
    public final TextInputLayout mVinEntryLayout;

    @NonNull
    public final TextView mVinTitle;

    /**
     * Views are assigned in parameter order. The two title TextViews share a type, so swapping
     * them would compile but bind the wrong views.
     */
    public PopUpVehicleInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText mCmvIdEntry, TextView mCmvIdTitle, TextInputEditText mVinEntry,
            TextInputLayout mVinEntryLayout, TextView mVinTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mCmvIdEntry = mCmvIdEntry;
        this.mCmvIdTitle = mCmvIdTitle;
        this.mVinEntry = mVinEntry;
        this.mVinEntryLayout = mVinEntryLayout;
        this.mVinTitle = mVinTitle;
    }

    @NonNull
    public static PopUpVehicleInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpVehicleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated tree is returned unattached.
        return ViewDataBinding.<PopUpVehicleInfoBinding>inflateInternal(inflater, R.layout.pop_up_vehicle_info, null, false, component);
    }

    @NonNull
    public static PopUpVehicleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The caller's root and attachToRoot are kept. Only the default component is added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpVehicleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the tree is added to root. The binding is returned in both
        // cases.
        return ViewDataBinding.<PopUpVehicleInfoBinding>inflateInternal(inflater, R.layout.pop_up_vehicle_info, root, attachToRoot, component);
    }

    public static PopUpVehicleInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopUpVehicleInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for the pop_up_vehicle_info layout id, so the view should be that
        // layout's root.
        return (PopUpVehicleInfoBinding)bind(component, view, R.layout.pop_up_vehicle_info);
    }
}
