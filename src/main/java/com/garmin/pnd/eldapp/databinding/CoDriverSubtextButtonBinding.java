/*
 * Holds typed references to the co-driver button's root area, its main and subtext labels, and its
 * two icons; the concrete subclass fills them from its mapped slots. Static factories inflate
 * co_driver_subtext_button or wrap a view already inflated from it. Overloads without a component
 * hand the default component to their twins, which pass the layout id to ViewDataBinding.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

/**
 * Binding for co_driver_subtext_button. mCoDriverButtonArea is the root and takes the clicks.
 */
public abstract class CoDriverSubtextButtonBinding extends ViewDataBinding {
  /**
   * This is the same object as getRoot(), since the subclass passes slot 0 here.
   */
  @NonNull
  public final LinearLayout mCoDriverButtonArea;

  @NonNull
  public final TextView mCoDriverMainText;

  @NonNull
  public final TextView mCoDriverPrimarySubtext;

  @NonNull
  public final ImageView mCoDriverRightIcon;

  @NonNull
  public final ImageView mIcon;

  /**
   * The parameters run in alphabetical id order, so slots 0, 2, 3, 4 and 1 arrive in that
   * sequence.
   */
  public CoDriverSubtextButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mCoDriverButtonArea, TextView mCoDriverMainText,
      TextView mCoDriverPrimarySubtext, ImageView mCoDriverRightIcon, ImageView mIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCoDriverButtonArea = mCoDriverButtonArea;
    this.mCoDriverMainText = mCoDriverMainText;
    this.mCoDriverPrimarySubtext = mCoDriverPrimarySubtext;
    this.mCoDriverRightIcon = mCoDriverRightIcon;
    this.mIcon = mIcon;
  }

  @NonNull
  public static CoDriverSubtextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoDriverSubtextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root's layout attributes have nothing to resolve against, and the
    // caller must attach the view.
    return ViewDataBinding.<CoDriverSubtextButtonBinding>inflateInternal(inflater, R.layout.co_driver_subtext_button, null, false, component);
  }

  @NonNull
  public static CoDriverSubtextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When a parent is given, its layout params are applied; with attachToRoot false the caller
    // still adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoDriverSubtextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoDriverSubtextButtonBinding>inflateInternal(inflater, R.layout.co_driver_subtext_button, root, attachToRoot, component);
  }

  public static CoDriverSubtextButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoDriverSubtextButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (CoDriverSubtextButtonBinding)bind(component, view, R.layout.co_driver_subtext_button);
  }
}
