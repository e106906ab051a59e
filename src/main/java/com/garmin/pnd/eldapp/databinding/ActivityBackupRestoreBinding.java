/*
 * Holds typed references to the views of activity_backup_restore: two LinearLayouts, a
 * CoordinatorLayout, two TextViews, a ProgressBar and the included toolbar's binding. The
 * constructor stores them once in public final fields; a subclass pulls them from the inflated
 * hierarchy and passes them in. Callers get an instance through the inflate or bind overloads, and
 * each one ends in ViewDataBinding with R.layout.activity_backup_restore.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

/**
 * Typed handles to the views of R.layout.activity_backup_restore.
 */
public abstract class ActivityBackupRestoreBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout mBackupButton;

    @NonNull
    public final CoordinatorLayout mCoordinator;

    @NonNull
    public final LinearLayout mList;

    @NonNull
    public final TextView mNoneText;

    @NonNull
    public final TextView mRestoreTitle;

    @NonNull
    public final ProgressBar mSpinner;

    /**
     * Binding of the included toolbar layout, reached as a child binding rather than as a View.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * The view parameters arrive in field order; _localFieldCount tells the superclass how many
     * observed fields to track.
     */
    public ActivityBackupRestoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout mBackupButton, CoordinatorLayout mCoordinator, LinearLayout mList,
            TextView mNoneText, TextView mRestoreTitle, ProgressBar mSpinner,
            ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mBackupButton = mBackupButton;
        this.mCoordinator = mCoordinator;
        this.mList = mList;
        this.mNoneText = mNoneText;
        this.mRestoreTitle = mRestoreTitle;
        this.mSpinner = mSpinner;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityBackupRestoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBackupRestoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return ViewDataBinding.<ActivityBackupRestoreBinding>inflateInternal(inflater, R.layout.activity_backup_restore, null, false, component);
    }

    @NonNull
    public static ActivityBackupRestoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Fills in the default component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBackupRestoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The component is typed as Object here and passed on unchanged.
        return ViewDataBinding.<ActivityBackupRestoreBinding>inflateInternal(inflater, R.layout.activity_backup_restore, root, attachToRoot, component);
    }

    public static ActivityBackupRestoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBackupRestoreBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a hierarchy already inflated from this layout and casts the library's
        // ViewDataBinding result.
        return (ActivityBackupRestoreBinding)bind(component, view, R.layout.activity_backup_restore);
    }
}
