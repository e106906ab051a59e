/*
 * Declares the typed view fields for the driver info layout and the static factories that inflate
 * it or attach to an existing view of it. Fifteen pairs of TextViews, each a value and its label,
 * are exposed as public final fields that only the constructor sets; a subclass supplies them
 * after finding them in the inflated tree. Every inflate and bind overload resolves to
 * R.layout.review_driver_info_view. When no binding component is given, the default one from
 * DataBindingUtil is used.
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

public abstract class ReviewDriverInfoViewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView mCarrierAddress;
    /**
     * Each value field is followed by its label field. The fields run in alphabetical order, and
     * the constructor takes them in that same order.
     */
    @NonNull
    public final TextView mCarrierAddressLabel;
    @NonNull
    public final TextView mCarrierName;
    @NonNull
    public final TextView mCarrierNameLabel;
    @NonNull
    public final TextView mCarrierUsdot;
    @NonNull
    public final TextView mCarrierUsdotLabel;
    @NonNull
    public final TextView mDriverId;
    @NonNull
    public final TextView mDriverIdLabel;
    @NonNull
    public final TextView mExempt;
    @NonNull
    public final TextView mExemptLabel;
    /**
     * mExemptNotes and its label form their own pair, separate from mExempt.
     */
    @NonNull
    public final TextView mExemptNotes;
    @NonNull
    public final TextView mExemptNotesLabel;
    @NonNull
    public final TextView mJurisdiction;
    @NonNull
    public final TextView mJurisdictionLabel;
    @NonNull
    public final TextView mLicenseNum;
    @NonNull
    public final TextView mLicenseNumLabel;
    @NonNull
    public final TextView mLoadType;
    @NonNull
    public final TextView mLoadTypeLabel;
    @NonNull
    public final TextView mName;
    @NonNull
    public final TextView mNameLabel;
    /**
     * mPersonalConveyance and mYardMoves, further down, are value views like the rest, each with a
     * Label twin.
     */
    @NonNull
    public final TextView mPersonalConveyance;
    @NonNull
    public final TextView mPersonalConveyanceLabel;
    @NonNull
    public final TextView mStartTime;
    @NonNull
    public final TextView mStartTimeLabel;
    @NonNull
    public final TextView mTimeZone;
    @NonNull
    public final TextView mTimeZoneLabel;
    @NonNull
    public final TextView mWeeklyRule;
    @NonNull
    public final TextView mWeeklyRuleLabel;
    @NonNull
    public final TextView mYardMoves;
    @NonNull
    public final TextView mYardMovesLabel;

    /**
     * Takes thirty views by position, so a caller must pass them in the declared field order. All
     * of them are TextViews, so swapping two arguments still compiles but puts text into the wrong
     * view.
     */
    public ReviewDriverInfoViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView mCarrierAddress, TextView mCarrierAddressLabel, TextView mCarrierName, TextView mCarrierNameLabel, TextView mCarrierUsdot, TextView mCarrierUsdotLabel, TextView mDriverId, TextView mDriverIdLabel, TextView mExempt, TextView mExemptLabel, TextView mExemptNotes, TextView mExemptNotesLabel, TextView mJurisdiction, TextView mJurisdictionLabel, TextView mLicenseNum, TextView mLicenseNumLabel, TextView mLoadType, TextView mLoadTypeLabel, TextView mName, TextView mNameLabel, TextView mPersonalConveyance, TextView mPersonalConveyanceLabel, TextView mStartTime, TextView mStartTimeLabel, TextView mTimeZone, TextView mTimeZoneLabel, TextView mWeeklyRule, TextView mWeeklyRuleLabel, TextView mYardMoves, TextView mYardMovesLabel) {
        // _localFieldCount goes to ViewDataBinding unchanged; the subclass passes 0 because it
        // observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.mCarrierAddress = mCarrierAddress;
        this.mCarrierAddressLabel = mCarrierAddressLabel;
        this.mCarrierName = mCarrierName;
        this.mCarrierNameLabel = mCarrierNameLabel;
        this.mCarrierUsdot = mCarrierUsdot;
        this.mCarrierUsdotLabel = mCarrierUsdotLabel;
        this.mDriverId = mDriverId;
        this.mDriverIdLabel = mDriverIdLabel;
        this.mExempt = mExempt;
        this.mExemptLabel = mExemptLabel;
        this.mExemptNotes = mExemptNotes;
        this.mExemptNotesLabel = mExemptNotesLabel;
        this.mJurisdiction = mJurisdiction;
        this.mJurisdictionLabel = mJurisdictionLabel;
        this.mLicenseNum = mLicenseNum;
        this.mLicenseNumLabel = mLicenseNumLabel;
        this.mLoadType = mLoadType;
        this.mLoadTypeLabel = mLoadTypeLabel;
        this.mName = mName;
        this.mNameLabel = mNameLabel;
        this.mPersonalConveyance = mPersonalConveyance;
        this.mPersonalConveyanceLabel = mPersonalConveyanceLabel;
        this.mStartTime = mStartTime;
        this.mStartTimeLabel = mStartTimeLabel;
        this.mTimeZone = mTimeZone;
        this.mTimeZoneLabel = mTimeZoneLabel;
        this.mWeeklyRule = mWeeklyRule;
        this.mWeeklyRuleLabel = mWeeklyRuleLabel;
        this.mYardMoves = mYardMoves;
        this.mYardMovesLabel = mYardMovesLabel;
    }
    @NonNull
    public static ReviewDriverInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil and inflates with no parent, so the new
        // view is not attached to anything.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Kept for callers that pass a binding component explicitly. The untyped Object is forwarded
     * as is.
     */
    @Deprecated
    @NonNull
    public static ReviewDriverInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // inflateInternal returns a ViewDataBinding. The cast holds because the layout id given is
        // the one this type binds.
        return (ReviewDriverInfoViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.review_driver_info_view, null, false, bindingComponent);
    }
    @NonNull
    public static ReviewDriverInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component. When attachToRoot is true,
        // the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ReviewDriverInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Passing root lets the inflated view take layout parameters from that parent even when
        // attachToRoot is false.
        return (ReviewDriverInfoViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.review_driver_info_view, root, attachToRoot, bindingComponent);
    }
    public static ReviewDriverInfoViewBinding bind(@NonNull View view) {
        // Binds a view that is already inflated rather than creating a new tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ReviewDriverInfoViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes the layout id so the library can pick the binding class for
        // review_driver_info_view.
        return (ReviewDriverInfoViewBinding)bind(bindingComponent, view, R.layout.review_driver_info_view);
    }
}
