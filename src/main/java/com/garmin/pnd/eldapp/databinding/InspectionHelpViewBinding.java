/*
 * Gives typed handles to the views of the inspection_help_view layout, with mRoadsideInfo holding
 * a nested ElogImportantInfoItemBinding rather than a view. The static inflate and bind overloads
 * pass R.layout.inspection_help_view to ViewDataBinding.inflateInternal or to the base bind, and
 * they use DataBindingUtil's default component when none is given. In the subclass shown, the
 * nested binding is watched as local field 0, and invalidation, pending checks, lifecycle owner
 * and execution are passed on to it.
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

public abstract class InspectionHelpViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView mAppSwVersion;

  @NonNull
  public final Button mFmcsaRegisteredEldList;

  @NonNull
  public final TextView mModelNum;

  @NonNull
  public final Button mOnlineHelp;

  @NonNull
  public final Button mReferenceGuide;

  /**
   * A child binding for an included layout; reach its views through this object, not through
   * findViewById on the root.
   */
  @NonNull
  public final ElogImportantInfoItemBinding mRoadsideInfo;

  /**
   * The five views and the child binding are all supplied by the subclass after the base
   * constructor has run.
   */
  public InspectionHelpViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mAppSwVersion, Button mFmcsaRegisteredEldList, TextView mModelNum,
      Button mOnlineHelp, Button mReferenceGuide, ElogImportantInfoItemBinding mRoadsideInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAppSwVersion = mAppSwVersion;
    this.mFmcsaRegisteredEldList = mFmcsaRegisteredEldList;
    this.mModelNum = mModelNum;
    this.mOnlineHelp = mOnlineHelp;
    this.mReferenceGuide = mReferenceGuide;
    this.mRoadsideInfo = mRoadsideInfo;
  }

  @NonNull
  public static InspectionHelpViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Looks up the default component at call time and delegates.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InspectionHelpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached; the caller adds the root to a parent.
    return ViewDataBinding.<InspectionHelpViewBinding>inflateInternal(inflater, R.layout.inspection_help_view, null, false, component);
  }

  @NonNull
  public static InspectionHelpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the default component is added to the caller's arguments.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InspectionHelpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<InspectionHelpViewBinding>inflateInternal(inflater, R.layout.inspection_help_view, root, attachToRoot, component);
  }

  public static InspectionHelpViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InspectionHelpViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding class from inspection_help_view, so the view must come from
    // that layout.
    return (InspectionHelpViewBinding)bind(component, view, R.layout.inspection_help_view);
  }
}
