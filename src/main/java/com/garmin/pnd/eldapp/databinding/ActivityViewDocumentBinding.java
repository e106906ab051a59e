/*
 * Gives typed access to the web view, the offline warning text and the included toolbar of the
 * activity_view_document layout. Static factories either inflate that layout or wrap a view
 * already inflated from it. Overloads without a component argument pass the default component to
 * their twins, which give the layout id to ViewDataBinding to build the concrete binding.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

/**
 * Binding for activity_view_document: the document view and its offline note.
 */
public abstract class ActivityViewDocumentBinding extends ViewDataBinding {

    /**
     * The binding only holds this WebView; nothing here loads content into it, so callers must do
     * that.
     */
    @NonNull
    public final WebView mDocument;

    /**
     * No binding expression sets this TextView, so any change to its text or visibility must come
     * from code that holds this binding.
     */
    @NonNull
    public final TextView mOfflineWarning;

    /**
     * This is the binding of the included toolbar layout rather than its root view.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    public ActivityViewDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            WebView mDocument, TextView mOfflineWarning, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mDocument = mDocument;
        this.mOfflineWarning = mOfflineWarning;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityViewDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityViewDocumentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // There is no parent and attachToRoot is false, so the caller attaches the returned root
        // itself.
        return ViewDataBinding.<ActivityViewDocumentBinding>inflateInternal(inflater, R.layout.activity_view_document, null, false, _bindingComponent);
    }

    @NonNull
    public static ActivityViewDocumentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityViewDocumentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ActivityViewDocumentBinding>inflateInternal(inflater, R.layout.activity_view_document, root, attachToRoot, _bindingComponent);
    }

    public static ActivityViewDocumentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityViewDocumentBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (ActivityViewDocumentBinding)bind(_bindingComponent, view, R.layout.activity_view_document);
    }
}
