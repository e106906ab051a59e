/*
 * Gives typed access to nine views of the fragment_hos layout. These include the add record and
 * date picker buttons, the certify and export image buttons, an error banner frame, a WebView
 * graph, a progress bar, a list container, and the CoordinatorLayout. Callers inflate the layout
 * or bind to an already inflated root. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and delegates to the matching component-taking overload.
 * That overload passes this layout's resource id to ViewDataBinding and casts the returned binding
 * to this type.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

public abstract class FragmentHosBinding extends ViewDataBinding {
  @NonNull
  public final Button mAddRecord;

  @NonNull
  public final ImageButton mCertifyLogs;

  @NonNull
  public final CoordinatorLayout mCoordinator;

  @NonNull
  public final Button mDatePicker;

  @NonNull
  public final FrameLayout mErrorBanner;

  @NonNull
  public final ImageButton mExportLogs;

  @NonNull
  public final WebView mGraphView;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final LinearLayout mRodsList;

  /**
   * Views arrive in the fields' alphabetical order, not layout order; the subclass picks each one
   * out of its bindings array, so the argument order must match this list exactly.
   */
  public FragmentHosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button mAddRecord, ImageButton mCertifyLogs, CoordinatorLayout mCoordinator,
      Button mDatePicker, FrameLayout mErrorBanner, ImageButton mExportLogs, WebView mGraphView,
      ProgressBar mProgressBar, LinearLayout mRodsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAddRecord = mAddRecord;
    this.mCertifyLogs = mCertifyLogs;
    this.mCoordinator = mCoordinator;
    this.mDatePicker = mDatePicker;
    this.mErrorBanner = mErrorBanner;
    this.mExportLogs = mExportLogs;
    this.mGraphView = mGraphView;
    this.mProgressBar = mProgressBar;
    this.mRodsList = mRodsList;
  }

  public static FragmentHosBinding bind(@NonNull View view) {
    // The view should be the root of an inflated fragment_hos layout, since the base bind is told
    // this layout's id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component and forwards to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHosBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHosBinding)bind(component, view, R.layout.fragment_hos);
  }

  @Deprecated
  @NonNull
  public static FragmentHosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource id selects fragment_hos; root and attachToRoot pass through unchanged to
    // inflateInternal.
    return (FragmentHosBinding)inflateInternal(inflater, R.layout.fragment_hos, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned CoordinatorLayout is not
    // attached to any container.
    return (FragmentHosBinding)inflateInternal(inflater, R.layout.fragment_hos, null, false, component);
  }
}
