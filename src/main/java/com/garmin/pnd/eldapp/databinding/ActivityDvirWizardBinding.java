/*
 * Exposes the wizard layout's inspection list container, the number value and its label, the
 * equipment selection label and the included toolbar binding. Factories called without a component
 * use the default one and forward to overloads that give the layout id to the library. The library
 * returns an instance of the concrete subclass holding the located views.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

/**
 * Typed handles to the views of R.layout.activity_dvir_wizard.
 */
public abstract class ActivityDvirWizardBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout mInspectionList;

    @NonNull
    public final TextView mNumber;

    @NonNull
    public final TextView mNumberLabel;

    @NonNull
    public final TextView mSelectEquipmentLabel;

    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Arguments follow field order. The subclass maps its slots 5, 3, 2, 4 and 1 onto them in that
     * order.
     */
    public ActivityDvirWizardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout mInspectionList, TextView mNumber, TextView mNumberLabel,
            TextView mSelectEquipmentLabel, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mInspectionList = mInspectionList;
        this.mNumber = mNumber;
        this.mNumberLabel = mNumberLabel;
        this.mSelectEquipmentLabel = mSelectEquipmentLabel;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityDvirWizardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDvirWizardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached from any parent; attaching is left to the caller.
        return ViewDataBinding.<ActivityDvirWizardBinding>inflateInternal(inflater, R.layout.activity_dvir_wizard, null, false, component);
    }

    @NonNull
    public static ActivityDvirWizardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Resolves the default component and reuses the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDvirWizardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDvirWizardBinding>inflateInternal(inflater, R.layout.activity_dvir_wizard, root, attachToRoot, component);
    }

    public static ActivityDvirWizardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDvirWizardBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a view inflated from activity_dvir_wizard, because the cast depends on
        // it.
        return (ActivityDvirWizardBinding)bind(component, view, R.layout.activity_dvir_wizard);
    }
}
