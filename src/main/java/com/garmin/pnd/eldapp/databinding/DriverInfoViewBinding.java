/*
 * Gives callers typed, non-null references to the 26 id-bearing views of the driver_info_view
 * layout: eight text fields, each with its TextInputLayout wrapper, three switches and seven
 * spinners. The constructor fills the fields once, from views that a subclass has already located.
 * The static inflate overloads create the layout and return its binding, and the bind overloads
 * wrap a view tree that already exists. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, so both forms act the same
 * when the default component is wanted.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for driver_info_view, the editable driver profile form used by the add and edit
 * screens.
 */
public abstract class DriverInfoViewBinding extends ViewDataBinding {

    /**
     * Each TextInputEditText field has a matching field with the Layout suffix; the
     * TextInputLayout is the wrapper that draws the hint and error text, and the edit text inside
     * it holds what was typed.
     */
    @NonNull
    public final TextInputEditText mCarrierAddress;

    @NonNull
    public final TextInputLayout mCarrierAddressLayout;

    @NonNull
    public final TextInputEditText mCarrierName;

    @NonNull
    public final TextInputLayout mCarrierNameLayout;

    @NonNull
    public final TextInputEditText mCarrierUsdot;

    @NonNull
    public final TextInputLayout mCarrierUsdotLayout;

    @NonNull
    public final TextInputEditText mDriverId;

    @NonNull
    public final TextInputLayout mDriverIdLayout;

    @NonNull
    public final SwitchCompat mExempt;

    @NonNull
    public final TextInputEditText mExemptNotes;

    @NonNull
    public final TextInputLayout mExemptNotesLayout;

    @NonNull
    public final TextInputEditText mFirstName;

    @NonNull
    public final TextInputLayout mFirstNameLayout;

    @NonNull
    public final Spinner mHour;

    @NonNull
    public final Spinner mJurisdiction;

    @NonNull
    public final TextInputEditText mLastName;

    @NonNull
    public final TextInputLayout mLastNameLayout;

    @NonNull
    public final TextInputEditText mLicenseNum;

    @NonNull
    public final TextInputLayout mLicenseNumLayout;

    @NonNull
    public final Spinner mLoadType;

    @NonNull
    public final Spinner mMinute;

    @NonNull
    public final SwitchCompat mPersonalConveyance;

    @NonNull
    public final Spinner mSecond;

    @NonNull
    public final Spinner mTimeZone;

    @NonNull
    public final Spinner mWeeklyRule;

    @NonNull
    public final SwitchCompat mYardMoves;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. The view arguments
     * come in alphabetical field order, not layout order. Because the types repeat, the compiler
     * cannot catch two TextInputEditText or two Spinner arguments passed in the wrong order, and
     * the mistake would leave a field holding the wrong widget.
     */
    public DriverInfoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputEditText mCarrierAddress, TextInputLayout mCarrierAddressLayout,
            TextInputEditText mCarrierName, TextInputLayout mCarrierNameLayout,
            TextInputEditText mCarrierUsdot, TextInputLayout mCarrierUsdotLayout,
            TextInputEditText mDriverId, TextInputLayout mDriverIdLayout, SwitchCompat mExempt,
            TextInputEditText mExemptNotes, TextInputLayout mExemptNotesLayout,
            TextInputEditText mFirstName, TextInputLayout mFirstNameLayout, Spinner mHour,
            Spinner mJurisdiction, TextInputEditText mLastName, TextInputLayout mLastNameLayout,
            TextInputEditText mLicenseNum, TextInputLayout mLicenseNumLayout, Spinner mLoadType,
            Spinner mMinute, SwitchCompat mPersonalConveyance, Spinner mSecond, Spinner mTimeZone,
            Spinner mWeeklyRule, SwitchCompat mYardMoves) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mCarrierAddress = mCarrierAddress;
        this.mCarrierAddressLayout = mCarrierAddressLayout;
        this.mCarrierName = mCarrierName;
        this.mCarrierNameLayout = mCarrierNameLayout;
        this.mCarrierUsdot = mCarrierUsdot;
        this.mCarrierUsdotLayout = mCarrierUsdotLayout;
        this.mDriverId = mDriverId;
        this.mDriverIdLayout = mDriverIdLayout;
        this.mExempt = mExempt;
        this.mExemptNotes = mExemptNotes;
        this.mExemptNotesLayout = mExemptNotesLayout;
        this.mFirstName = mFirstName;
        this.mFirstNameLayout = mFirstNameLayout;
        this.mHour = mHour;
        this.mJurisdiction = mJurisdiction;
        this.mLastName = mLastName;
        this.mLastNameLayout = mLastNameLayout;
        this.mLicenseNum = mLicenseNum;
        this.mLicenseNumLayout = mLicenseNumLayout;
        this.mLoadType = mLoadType;
        this.mMinute = mMinute;
        this.mPersonalConveyance = mPersonalConveyance;
        this.mSecond = mSecond;
        this.mTimeZone = mTimeZone;
        this.mWeeklyRule = mWeeklyRule;
        this.mYardMoves = mYardMoves;
    }

    /**
     * Inflates with no parent and no attachment, using the default component; the returned
     * getRoot() is detached, so the caller must add it to a container.
     */
    @NonNull
    public static DriverInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DriverInfoViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // A null parent means the root's XML layout attributes are not turned into layout
        // parameters, because there is no parent type to build them from.
        return ViewDataBinding.<DriverInfoViewBinding>inflateInternal(inflater, R.layout.driver_info_view, null, false, _bindingComponent);
    }

    /**
     * Passing a parent lets the root's layout attributes be resolved against it; with attachToRoot
     * false the view is still not added, and the caller adds it.
     */
    @NonNull
    public static DriverInfoViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DriverInfoViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Every inflate overload ends here or at the no-parent inflateInternal call, always with
        // R.layout.driver_info_view; a null component is allowed.
        return ViewDataBinding.<DriverInfoViewBinding>inflateInternal(inflater, R.layout.driver_info_view, root, attachToRoot, _bindingComponent);
    }

    /**
     * Wraps a tree already inflated from driver_info_view instead of creating new views.
     */
    public static DriverInfoViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DriverInfoViewBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast relies on bind resolving the binding for R.layout.driver_info_view, so the view
        // passed in should be the root of that layout.
        return (DriverInfoViewBinding)bind(_bindingComponent, view, R.layout.driver_info_view);
    }
}
