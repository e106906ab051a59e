/*
 * Holds typed references to activity_legal_documents: the LinearLayout mDocumentList and the
 * included toolbar binding. Static inflate overloads create that layout through inflateInternal,
 * and bind overloads wrap a view already inflated from it. The overloads without a component pass
 * DataBindingUtil's default. The subclass constructor sets the final fields once.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

/**
 * Typed handles to the views in R.layout.activity_legal_documents: the toolbar and the list the
 * document buttons are added to.
 */
public abstract class ActivityLegalDocumentsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout mDocumentList;

    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Subclasses pass the views taken from their mapped slots in this parameter order.
     */
    public ActivityLegalDocumentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout mDocumentList, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mDocumentList = mDocumentList;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityLegalDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLegalDocumentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // Inflated with no parent and not attached.
        return ViewDataBinding.<ActivityLegalDocumentsBinding>inflateInternal(inflater, R.layout.activity_legal_documents, null, false, _bindingComponent);
    }

    @NonNull
    public static ActivityLegalDocumentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLegalDocumentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // root supplies layout params when given, and attachToRoot decides whether the view is
        // also added to it.
        return ViewDataBinding.<ActivityLegalDocumentsBinding>inflateInternal(inflater, R.layout.activity_legal_documents, root, attachToRoot, _bindingComponent);
    }

    public static ActivityLegalDocumentsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLegalDocumentsBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // For this cast to hold, the view must be the root of an activity_legal_documents layout.
        return (ActivityLegalDocumentsBinding)bind(_bindingComponent, view, R.layout.activity_legal_documents);
    }
}
