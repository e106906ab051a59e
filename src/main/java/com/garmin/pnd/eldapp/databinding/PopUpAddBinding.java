/*
 * Typed view holder for R.layout.pop_up_add, exposing its help text, its ID entry field and the
 * TextInputLayout paired with that field. Callers get an instance from inflate, which builds a new
 * tree, or from bind, which wraps an existing one. The overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated ones, which hand the layout id
 * to ViewDataBinding. The concrete subclass supplies all three views to the constructor, so they
 * are set before any caller sees the binding.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typed handles to the views of R.layout.pop_up_add.
 */
public abstract class PopUpAddBinding extends ViewDataBinding {
    @NonNull
    public final TextView mHelpText;

    @NonNull
    public final TextInputEditText mIdEntry;

    /**
     * Material's hint and error display for the entry is set on this TextInputLayout, not on
     * mIdEntry.
     */
    @NonNull
    public final TextInputLayout mIdEntryLayout;

    /**
     * Arguments are stored in parameter order. Swapping the views of matching type would bind them
     * wrongly without a compile error.
     */
    public PopUpAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView mHelpText, TextInputEditText mIdEntry, TextInputLayout mIdEntryLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mHelpText = mHelpText;
        this.mIdEntry = mIdEntry;
        this.mIdEntryLayout = mIdEntryLayout;
    }

    @NonNull
    public static PopUpAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the view tree comes back unattached.
        return ViewDataBinding.<PopUpAddBinding>inflateInternal(inflater, R.layout.pop_up_add, null, false, component);
    }

    @NonNull
    public static PopUpAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root. The binding is returned
        // in either case.
        return ViewDataBinding.<PopUpAddBinding>inflateInternal(inflater, R.layout.pop_up_add, root, attachToRoot, component);
    }

    public static PopUpAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopUpAddBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for the pop_up_add layout id, so the view should be the root of that
        // layout.
        return (PopUpAddBinding)bind(component, view, R.layout.pop_up_add);
    }
}
