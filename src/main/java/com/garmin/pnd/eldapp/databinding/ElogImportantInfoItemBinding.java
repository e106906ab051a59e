/*
 * Exposes three views of elog_important_info_item as non-null fields: the title TextView
 * mRoadsideInfoTitle, the ImageView mArrow and the WebView mExpandedText. The inflate overloads
 * create the layout and return its binding, and the bind overloads wrap an existing tree. The
 * overloads without a component argument use DataBindingUtil.getDefaultComponent() and delegate to
 * the deprecated ones.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

/**
 * Typed handles to the views of R.layout.elog_important_info_item.
 */
public abstract class ElogImportantInfoItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView mArrow;

    @NonNull
    public final WebView mExpandedText;

    @NonNull
    public final TextView mRoadsideInfoTitle;

    /**
     * The parameters follow alphabetical field order. Each has a different type, so passing the
     * views in the wrong order fails to compile instead of misassigning fields.
     */
    public ElogImportantInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView mArrow, WebView mExpandedText, TextView mRoadsideInfoTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mArrow = mArrow;
        this.mExpandedText = mExpandedText;
        this.mRoadsideInfoTitle = mRoadsideInfoTitle;
    }

    /**
     * Inflates detached with the default component; the caller adds the root to a parent.
     */
    @NonNull
    public static ElogImportantInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ElogImportantInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent leaves the root's XML layout attributes unresolved.
        return ViewDataBinding.<ElogImportantInfoItemBinding>inflateInternal(inflater, R.layout.elog_important_info_item, null, false, component);
    }

    /**
     * The given root supplies the layout parameters whether or not the view is attached to it.
     */
    @NonNull
    public static ElogImportantInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ElogImportantInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // All inflate paths load R.layout.elog_important_info_item through inflateInternal.
        return ViewDataBinding.<ElogImportantInfoItemBinding>inflateInternal(inflater, R.layout.elog_important_info_item, root, attachToRoot, component);
    }

    /**
     * Use this when the item tree already exists, for example after inflating it another way.
     */
    public static ElogImportantInfoItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ElogImportantInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on bind resolving the binding for R.layout.elog_important_info_item.
        return (ElogImportantInfoItemBinding)bind(component, view, R.layout.elog_important_info_item);
    }
}
