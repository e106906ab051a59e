/*
 * Gives typed access to two Buttons and two LinearLayouts of fragment_shipping. It also offers
 * static factories that inflate that layout or wrap a view inflated from it. Each inflate overload
 * reaches ViewDataBinding.inflateInternal with the same layout id, and each bind overload reaches
 * ViewDataBinding.bind. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

/**
 * Typed handles to the views of R.layout.fragment_shipping.
 */
public abstract class FragmentShippingBinding extends ViewDataBinding {
    @NonNull
    public final Button mAddShipment;

    @NonNull
    public final Button mAddTrailer;

    @NonNull
    public final LinearLayout mShipmentList;

    @NonNull
    public final LinearLayout mTrailerList;

    /**
     * The subclass supplies these views from the mapped tree. The parameters take both Buttons
     * first and then both LinearLayouts, which differs from their slot order.
     */
    public FragmentShippingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button mAddShipment, Button mAddTrailer, LinearLayout mShipmentList,
            LinearLayout mTrailerList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mAddShipment = mAddShipment;
        this.mAddTrailer = mAddTrailer;
        this.mShipmentList = mShipmentList;
        this.mTrailerList = mTrailerList;
    }

    @NonNull
    public static FragmentShippingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the tree is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentShippingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentShippingBinding>inflateInternal(inflater, R.layout.fragment_shipping, null, false, component);
    }

    @NonNull
    public static FragmentShippingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // root may be null. With attachToRoot false it only provides layout params; true also adds
        // the tree to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentShippingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentShippingBinding>inflateInternal(inflater, R.layout.fragment_shipping, root, attachToRoot, component);
    }

    public static FragmentShippingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentShippingBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_shipping tree for the cast to hold.
        return (FragmentShippingBinding)bind(component, view, R.layout.fragment_shipping);
    }
}
