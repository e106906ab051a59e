/*
 * Exposes the views of activity_send_inspection_telematic as typed final fields: a
 * TextInputEditText, a TextInputLayout, an ImageView, two TextViews, a Button, a ProgressBar and
 * the included toolbar binding. The constructor only assigns references. The inflate overloads and
 * bind(View) without a component parameter supply the default component and delegate to the
 * overloads marked @Deprecated, which hand R.layout.activity_send_inspection_telematic to
 * ViewDataBinding.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivitySendInspectionTelematicBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText mEmail;

  @NonNull
  public final TextInputLayout mEmailGroup;

  @NonNull
  public final ImageView mIcon;

  @NonNull
  public final TextView mInstructions;

  @NonNull
  public final Button mSendReport;

  @NonNull
  public final ProgressBar mSpinner;

  @NonNull
  public final TextView mTitle;

  /**
   * This is the binding of the included toolbar layout, not a View.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Receives views in field order. ActivitySendInspectionTelematicBindingImpl reorders them from
   * their mapped slots before calling this.
   */
  public ActivitySendInspectionTelematicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText mEmail, TextInputLayout mEmailGroup, ImageView mIcon,
      TextView mInstructions, Button mSendReport, ProgressBar mSpinner, TextView mTitle,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mEmail = mEmail;
    this.mEmailGroup = mEmailGroup;
    this.mIcon = mIcon;
    this.mInstructions = mInstructions;
    this.mSendReport = mSendReport;
    this.mSpinner = mSpinner;
    this.mTitle = mTitle;
    this.toolbar = toolbar;
  }

  /**
   * A non-null root supplies layout parameters. The result is attached to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivitySendInspectionTelematicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySendInspectionTelematicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySendInspectionTelematicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_send_inspection_telematic under the given parent and
    // returns its binding.
    return ViewDataBinding.<ActivitySendInspectionTelematicBinding>inflateInternal(inflater, R.layout.activity_send_inspection_telematic, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySendInspectionTelematicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the returned root is unattached and the caller adds it to a
    // container.
    return ViewDataBinding.<ActivitySendInspectionTelematicBinding>inflateInternal(inflater, R.layout.activity_send_inspection_telematic, null, false, component);
  }

  /**
   * Binds a view that is already inflated as the root of this layout, using the default component.
   */
  public static ActivitySendInspectionTelematicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySendInspectionTelematicBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySendInspectionTelematicBinding)bind(component, view, R.layout.activity_send_inspection_telematic);
  }
}
