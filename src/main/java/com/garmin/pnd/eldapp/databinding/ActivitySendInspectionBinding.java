/*
 * Holds typed references to the views of the activity_send_inspection layout: one final field per
 * view that has an id, plus the binding of the included toolbar layout. The constructor fills
 * every field once, and none is reassigned afterwards. The inflate overloads and bind(View) have
 * no component parameter; they supply DataBindingUtil's default component and call the overloads
 * marked @Deprecated. Those overloads pass R.layout.activity_send_inspection to ViewDataBinding,
 * which builds the instance, so callers reach the views through these fields instead of looking
 * them up by id.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

public abstract class ActivitySendInspectionBinding extends ViewDataBinding {
  @NonNull
  public final EditText mAnnotation;

  @NonNull
  public final LinearLayout mDataTransferSection;

  @NonNull
  public final LinearLayout mDateRangeSection;

  @NonNull
  public final EditText mEnd;

  @NonNull
  public final LinearLayout mFileOptionsSection;

  @NonNull
  public final Button mInspectionHelp;

  @NonNull
  public final LinearLayout mOutputFileCommentSection;

  @NonNull
  public final Button mSaveReport;

  @NonNull
  public final ProgressBar mSpinner;

  @NonNull
  public final EditText mStart;

  @NonNull
  public final LinearLayout mSupportSection;

  @NonNull
  public final LinearLayout mVehicleList;

  /**
   * This is the binding of the included toolbar layout, not a View. The toolbar's own views are
   * reached through that binding's fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Each view reference is stored exactly as passed. _localFieldCount goes straight to
   * ViewDataBinding; ActivitySendInspectionBindingImpl passes 1.
   */
  public ActivitySendInspectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText mAnnotation, LinearLayout mDataTransferSection, LinearLayout mDateRangeSection, EditText mEnd,
      LinearLayout mFileOptionsSection, Button mInspectionHelp, LinearLayout mOutputFileCommentSection,
      Button mSaveReport, ProgressBar mSpinner, EditText mStart, LinearLayout mSupportSection,
      LinearLayout mVehicleList, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAnnotation = mAnnotation;
    this.mDataTransferSection = mDataTransferSection;
    this.mDateRangeSection = mDateRangeSection;
    this.mEnd = mEnd;
    this.mFileOptionsSection = mFileOptionsSection;
    this.mInspectionHelp = mInspectionHelp;
    this.mOutputFileCommentSection = mOutputFileCommentSection;
    this.mSaveReport = mSaveReport;
    this.mSpinner = mSpinner;
    this.mStart = mStart;
    this.mSupportSection = mSupportSection;
    this.mVehicleList = mVehicleList;
    this.toolbar = toolbar;
  }

  /**
   * If root is non-null it supplies layout parameters. The hierarchy is added to root only when
   * attachToRoot is true, and otherwise returns unattached.
   */
  @NonNull
  public static ActivitySendInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySendInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the inflated root gets no layout parameters from a container and the
    // caller must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySendInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_send_inspection under the given root and returns the
    // binding made for that layout.
    return ViewDataBinding.<ActivitySendInspectionBinding>inflateInternal(inflater, R.layout.activity_send_inspection, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySendInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySendInspectionBinding>inflateInternal(inflater, R.layout.activity_send_inspection, null, false, component);
  }

  /**
   * Wraps a view that is already inflated rather than inflating a new one. The view is expected to
   * be the root of activity_send_inspection.
   */
  public static ActivitySendInspectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySendInspectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast matches the binding that ViewDataBinding resolves for the view with this layout id.
    return (ActivitySendInspectionBinding)bind(component, view, R.layout.activity_send_inspection);
  }
}
