/*
 * Gives typed access to the views of the activity_create_freight layout, either by inflating that
 * layout or by binding to a view that is already inflated. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or its static bind, always with
 * R.layout.activity_create_freight. The shorter overloads supply DataBindingUtil's default
 * component, which may be null. The concrete subclass looks up the views and passes them to the
 * constructor, so each final field is set once before the binding is returned.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

public abstract class ActivityCreateFreightBinding extends ViewDataBinding {

    @NonNull
    public final CoordinatorLayout mCoordinator;

    @NonNull
    public final EditText mDescriptor;

    @NonNull
    public final EditText mEnd;

    @NonNull
    public final TextView mFreightTitle;

    @NonNull
    public final EditText mStart;

    /**
     * The included toolbar layout comes with its own binding, not a bare view. The subclass
     * registers it as a contained binding, so toolbar rebinds follow this binding.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * _localFieldCount sizes the base class's table of observed fields. The subclass passes 1
     * because the toolbar binding uses local field 0.
     */
    public ActivityCreateFreightBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CoordinatorLayout mCoordinator, EditText mDescriptor, EditText mEnd, TextView mFreightTitle,
            EditText mStart, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mCoordinator = mCoordinator;
        this.mDescriptor = mDescriptor;
        this.mEnd = mEnd;
        this.mFreightTitle = mFreightTitle;
        this.mStart = mStart;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityCreateFreightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCreateFreightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // With a null parent and attachToRoot false, the root view stays detached, and its
        // layout_* attributes are not applied against any parent.
        return (ActivityCreateFreightBinding) ViewDataBinding.<ActivityCreateFreightBinding>inflateInternal(inflater, R.layout.activity_create_freight, null, false, _bindingComponent);
    }

    @NonNull
    public static ActivityCreateFreightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCreateFreightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (ActivityCreateFreightBinding) ViewDataBinding.<ActivityCreateFreightBinding>inflateInternal(inflater, R.layout.activity_create_freight, root, attachToRoot, _bindingComponent);
    }

    public static ActivityCreateFreightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCreateFreightBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // Static ViewDataBinding.bind picks the binding class by layout id. The cast therefore
        // holds only when view is the root of an inflated activity_create_freight.
        return (ActivityCreateFreightBinding)bind(_bindingComponent, view, R.layout.activity_create_freight);
    }
}
