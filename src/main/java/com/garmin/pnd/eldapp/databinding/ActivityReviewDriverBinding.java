/*
 * Gives typed access to the review-driver screen. It exposes only two included layout bindings:
 * driverInfo, a ReviewDriverInfoViewBinding, and toolbar, a ToolbarBinding. Static inflate methods
 * create the binding from R.layout.activity_review_driver, and bind methods wrap a view that
 * already exists. The forms without a component use DataBindingUtil's default and forward it to
 * the deprecated overloads.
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

public abstract class ActivityReviewDriverBinding extends ViewDataBinding {
    @NonNull
    public final ReviewDriverInfoViewBinding driverInfo;

    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Both child bindings are stored as given; there are no plain view fields.
     */
    public ActivityReviewDriverBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ReviewDriverInfoViewBinding driverInfo, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.driverInfo = driverInfo;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityReviewDriverBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with the default component, no parent and no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReviewDriverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies the layout params, and the view is added to root only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityReviewDriverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_review_driver and returns its binding,
        // narrowed by the type argument.
        return ViewDataBinding.<ActivityReviewDriverBinding>inflateInternal(inflater, R.layout.activity_review_driver, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityReviewDriverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with root null and attachToRoot false.
        return ViewDataBinding.<ActivityReviewDriverBinding>inflateInternal(inflater, R.layout.activity_review_driver, null, false, component);
    }

    public static ActivityReviewDriverBinding bind(@NonNull View view) {
        // Wraps an existing view of this layout using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReviewDriverBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Builds or finds the binding for view and narrows it to ActivityReviewDriverBinding.
        return (ActivityReviewDriverBinding)bind(component, view, R.layout.activity_review_driver);
    }
}
