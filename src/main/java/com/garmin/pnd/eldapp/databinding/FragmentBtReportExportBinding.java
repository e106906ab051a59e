/*
 * Gives typed access to four views of fragment_bt_report_export (a TextView, a Button and two
 * StatusItem views). It also offers static factories that either inflate that layout or wrap a
 * view already inflated from it. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with the same layout id, and each bind overload ends in ViewDataBinding.bind. Overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.StatusItem;

/**
 * Typed handles to the views of R.layout.fragment_bt_report_export.
 */
public abstract class FragmentBtReportExportBinding extends ViewDataBinding {
    @NonNull
    public final TextView mAdapterName;

    @NonNull
    public final Button mEnablePairing;

    @NonNull
    public final StatusItem mPairingStatusItem;

    @NonNull
    public final StatusItem mSendingStatusItem;

    /**
     * Subclasses pass in the views already found in the inflated tree. The fields are final, so
     * they are set once here and never point at other views later. _localFieldCount goes to
     * ViewDataBinding, where it sizes the table of observed fields.
     */
    public FragmentBtReportExportBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView mAdapterName, Button mEnablePairing, StatusItem mPairingStatusItem,
            StatusItem mSendingStatusItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mAdapterName = mAdapterName;
        this.mEnablePairing = mEnablePairing;
        this.mPairingStatusItem = mPairingStatusItem;
        this.mSendingStatusItem = mSendingStatusItem;
    }

    @NonNull
    public static FragmentBtReportExportBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the tree is inflated detached and gets no layout params from a
        // parent until the caller adds the root somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBtReportExportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentBtReportExportBinding>inflateInternal(inflater, R.layout.fragment_bt_report_export, null, false, component);
    }

    @NonNull
    public static FragmentBtReportExportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; false uses root only to build layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBtReportExportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBtReportExportBinding>inflateInternal(inflater, R.layout.fragment_bt_report_export, root, attachToRoot, component);
    }

    public static FragmentBtReportExportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBtReportExportBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only because the layout id picks this layout's binding class, so the view
        // must be the root of a fragment_bt_report_export tree.
        return (FragmentBtReportExportBinding)bind(component, view, R.layout.fragment_bt_report_export);
    }
}
