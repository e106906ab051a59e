/*
 * Gives typed, final handles to the seven views of the image_subtext_button layout and static
 * factories that create or wrap such a binding. The inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.image_subtext_button, and the bind overloads go
 * through the base bind with the same id. Overloads that take no component use DataBindingUtil's
 * default one. In the subclass shown, mButtonArea is the layout's root view itself, so it is also
 * what getRoot returns.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

public abstract class ImageSubtextButtonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mButtonArea;

  @NonNull
  public final ImageView mIcon;

  @NonNull
  public final TextView mMainText;

  @NonNull
  public final TextView mPrimarySubtext;

  @NonNull
  public final ImageButton mRightIcon;

  @NonNull
  public final LinearLayout mRightIconArea;

  @NonNull
  public final TextView mSecondarySubtext;

  /**
   * The base constructor runs first with the component, root and observed-field count; the seven
   * views are then stored once and cannot be replaced.
   */
  public ImageSubtextButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mButtonArea, ImageView mIcon, TextView mMainText, TextView mPrimarySubtext,
      ImageButton mRightIcon, LinearLayout mRightIconArea, TextView mSecondarySubtext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mButtonArea = mButtonArea;
    this.mIcon = mIcon;
    this.mMainText = mMainText;
    this.mPrimarySubtext = mPrimarySubtext;
    this.mRightIcon = mRightIcon;
    this.mRightIconArea = mRightIconArea;
    this.mSecondarySubtext = mSecondarySubtext;
  }

  @NonNull
  public static ImageSubtextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the deprecated overload called with the default component looked up now.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageSubtextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and the caller must attach it.
    return ViewDataBinding.<ImageSubtextButtonBinding>inflateInternal(inflater, R.layout.image_subtext_button, null, false, component);
  }

  @NonNull
  public static ImageSubtextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageSubtextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ImageSubtextButtonBinding>inflateInternal(inflater, R.layout.image_subtext_button, root, attachToRoot, component);
  }

  public static ImageSubtextButtonBinding bind(@NonNull View view) {
    // Wraps a view that must already contain image_subtext_button.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageSubtextButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind building the binding class for image_subtext_button.
    return (ImageSubtextButtonBinding)bind(component, view, R.layout.image_subtext_button);
  }
}
