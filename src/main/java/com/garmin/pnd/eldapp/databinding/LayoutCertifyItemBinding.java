/*
 * Gives typed, final handles to the eight views of the layout_certify_item layout, among them a
 * WebView and two buttons, plus static factories that create or wrap such a binding. The inflate
 * overloads go through ViewDataBinding.inflateInternal with R.layout.layout_certify_item, and the
 * bind overloads go through the base bind with the same id. Overloads that take no component use
 * DataBindingUtil's default. The concrete subclass does the view lookup and passes the results to
 * the constructor.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

public abstract class LayoutCertifyItemBinding extends ViewDataBinding {
  @NonNull
  public final Button mAgree;

  @NonNull
  public final ImageView mArrow;

  @NonNull
  public final TextView mCertifyDesc;

  @NonNull
  public final TextView mDate;

  @NonNull
  public final RelativeLayout mDateItem;

  @NonNull
  public final LinearLayout mExpanded;

  /**
   * This WebView is exposed like any other view; content loading and its lifecycle are left to the
   * code that uses the binding.
   */
  @NonNull
  public final WebView mGraphView;

  @NonNull
  public final Button mNotReady;

  /**
   * The base class stores the component, root and observed-field count first; the eight views are
   * then assigned once.
   */
  public LayoutCertifyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button mAgree, ImageView mArrow, TextView mCertifyDesc, TextView mDate,
      RelativeLayout mDateItem, LinearLayout mExpanded, WebView mGraphView, Button mNotReady) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAgree = mAgree;
    this.mArrow = mArrow;
    this.mCertifyDesc = mCertifyDesc;
    this.mDate = mDate;
    this.mDateItem = mDateItem;
    this.mExpanded = mExpanded;
    this.mGraphView = mGraphView;
    this.mNotReady = mNotReady;
  }

  @NonNull
  public static LayoutCertifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves the default component at call time and delegates.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCertifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root must be added to a
    // container.
    return ViewDataBinding.<LayoutCertifyItemBinding>inflateInternal(inflater, R.layout.layout_certify_item, null, false, component);
  }

  @NonNull
  public static LayoutCertifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCertifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutCertifyItemBinding>inflateInternal(inflater, R.layout.layout_certify_item, root, attachToRoot, component);
  }

  public static LayoutCertifyItemBinding bind(@NonNull View view) {
    // Wraps an existing view inflated from layout_certify_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCertifyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind chooses the binding class from the layout id, so the view must come from
    // layout_certify_item or the cast fails.
    return (LayoutCertifyItemBinding)bind(component, view, R.layout.layout_certify_item);
  }
}
