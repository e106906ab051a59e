/*
 * Maps Android data binding layout resource IDs and root-view tag strings to binding objects for
 * the app's layouts, and turns small integer binding-variable IDs into their names. getLayoutId
 * turns a tag such as "layout/toolbar_0" into an R.layout ID, and getDataBinder turns that ID plus
 * an inflated root view into a ViewDataBinding. Four layouts have both a layout and a layout-land
 * file, and the ID alone cannot tell those files apart, so getDataBinder reads the view's tag
 * again to pick the implementation class. convertBrIdToString reads names from the static
 * InnerBrLookup table. Unknown inputs give 0 or null rather than an exception, except a missing or
 * unrecognised tag on those four dual layouts. No instance state is kept; all data lives in switch
 * statements and one static array.
 */
package android.databinding;

import android.view.View;

import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.databinding.ActivityAdapterSetupBinding;
import com.garmin.pnd.eldapp.databinding.ActivityAddDriverViewBinding;
import com.garmin.pnd.eldapp.databinding.ActivityAddRecordViewBinding;
import com.garmin.pnd.eldapp.databinding.ActivityAdminAccountViewBinding;
import com.garmin.pnd.eldapp.databinding.ActivityAdminSendReportBinding;
import com.garmin.pnd.eldapp.databinding.ActivityAdminSendReportUsbBinding;
import com.garmin.pnd.eldapp.databinding.ActivityBackupRestoreBinding;
import com.garmin.pnd.eldapp.databinding.ActivityBeginSetupBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityBeginSetupBindingLandImpl;
import com.garmin.pnd.eldapp.databinding.ActivityCertifyLogsBinding;
import com.garmin.pnd.eldapp.databinding.ActivityConnectViaBluetoothStepBinding;
import com.garmin.pnd.eldapp.databinding.ActivityCreateAdminBinding;
import com.garmin.pnd.eldapp.databinding.ActivityCreateFreightBinding;
import com.garmin.pnd.eldapp.databinding.ActivityCreatePasswordBinding;
import com.garmin.pnd.eldapp.databinding.ActivityCreateRodsReportBinding;
import com.garmin.pnd.eldapp.databinding.ActivityDiagnosticsBinding;
import com.garmin.pnd.eldapp.databinding.ActivityDiagnosticsLoggingBinding;
import com.garmin.pnd.eldapp.databinding.ActivityDiagnosticsLoggingPrivacyBinding;
import com.garmin.pnd.eldapp.databinding.ActivityDriverAccountViewBinding;
import com.garmin.pnd.eldapp.databinding.ActivityDriverHelpBinding;
import com.garmin.pnd.eldapp.databinding.ActivityDvirSignReportBinding;
import com.garmin.pnd.eldapp.databinding.ActivityDvirWizardBinding;
import com.garmin.pnd.eldapp.databinding.ActivityDvirWizardSummaryBinding;
import com.garmin.pnd.eldapp.databinding.ActivityEditAdminBinding;
import com.garmin.pnd.eldapp.databinding.ActivityEditDriverBinding;
import com.garmin.pnd.eldapp.databinding.ActivityEditDriverRecordsBinding;
import com.garmin.pnd.eldapp.databinding.ActivityElogBinding;
import com.garmin.pnd.eldapp.databinding.ActivityEmptyBinding;
import com.garmin.pnd.eldapp.databinding.ActivityEnterPasswordBinding;
import com.garmin.pnd.eldapp.databinding.ActivityErrorBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityErrorBindingLandImpl;
import com.garmin.pnd.eldapp.databinding.ActivityFullHosGraphBinding;
import com.garmin.pnd.eldapp.databinding.ActivityInMotionNoDriverBinding;
import com.garmin.pnd.eldapp.databinding.ActivityInMotionViewBinding;
import com.garmin.pnd.eldapp.databinding.ActivityInspectionHelpBinding;
import com.garmin.pnd.eldapp.databinding.ActivityInstallAdaptorBinding;
import com.garmin.pnd.eldapp.databinding.ActivityLegalDocumentsBinding;
import com.garmin.pnd.eldapp.databinding.ActivityLoadingBinding;
import com.garmin.pnd.eldapp.databinding.ActivityMainBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityMainBindingLandImpl;
import com.garmin.pnd.eldapp.databinding.ActivityPndDutyStatusChangeBinding;
import com.garmin.pnd.eldapp.databinding.ActivityRatingTestBinding;
import com.garmin.pnd.eldapp.databinding.ActivityRecapBinding;
import com.garmin.pnd.eldapp.databinding.ActivityReviewDriverBinding;
import com.garmin.pnd.eldapp.databinding.ActivityReviewLogsBinding;
import com.garmin.pnd.eldapp.databinding.ActivityRodsViewBinding;
import com.garmin.pnd.eldapp.databinding.ActivitySendInspectionBinding;
import com.garmin.pnd.eldapp.databinding.ActivitySendInspectionBluetoothBinding;
import com.garmin.pnd.eldapp.databinding.ActivitySendInspectionUsbBinding;
import com.garmin.pnd.eldapp.databinding.ActivityTermsOfUseBinding;
import com.garmin.pnd.eldapp.databinding.ActivityViewDocumentBinding;
import com.garmin.pnd.eldapp.databinding.ActivityViewLicenseBinding;
import com.garmin.pnd.eldapp.databinding.AnnotationLocationPromptBinding;
import com.garmin.pnd.eldapp.databinding.CoDriverSubtextButtonBinding;
import com.garmin.pnd.eldapp.databinding.DriverInfoViewBinding;
import com.garmin.pnd.eldapp.databinding.DvirSummaryItemBinding;
import com.garmin.pnd.eldapp.databinding.ElogImportantInfoItemBinding;
import com.garmin.pnd.eldapp.databinding.FragmentAdminTabBinding;
import com.garmin.pnd.eldapp.databinding.FragmentBtConnectionStatusBinding;
import com.garmin.pnd.eldapp.databinding.FragmentBtReportExportBinding;
import com.garmin.pnd.eldapp.databinding.FragmentDutyStatusBottomViewBinding;
import com.garmin.pnd.eldapp.databinding.FragmentErrorBannerBinding;
import com.garmin.pnd.eldapp.databinding.FragmentHosBinding;
import com.garmin.pnd.eldapp.databinding.FragmentHoursRemainingBinding;
import com.garmin.pnd.eldapp.databinding.FragmentInspectionBinding;
import com.garmin.pnd.eldapp.databinding.FragmentInspectionReportBinding;
import com.garmin.pnd.eldapp.databinding.FragmentPendingBinding;
import com.garmin.pnd.eldapp.databinding.FragmentShippingBinding;
import com.garmin.pnd.eldapp.databinding.FragmentTabsBinding;
import com.garmin.pnd.eldapp.databinding.FragmentUserRatingBannerBinding;
import com.garmin.pnd.eldapp.databinding.FragmentUserRatingBinding;
import com.garmin.pnd.eldapp.databinding.FragmentVehicleBinding;
import com.garmin.pnd.eldapp.databinding.HoursRemainingBarBindingImpl;
import com.garmin.pnd.eldapp.databinding.HoursRemainingBarBindingLandImpl;
import com.garmin.pnd.eldapp.databinding.ImageSubtextButtonBinding;
import com.garmin.pnd.eldapp.databinding.InspectionHelpViewBinding;
import com.garmin.pnd.eldapp.databinding.LayoutCertifyItemBinding;
import com.garmin.pnd.eldapp.databinding.LayoutDiagnosticDescBinding;
import com.garmin.pnd.eldapp.databinding.LayoutInspectionItemBinding;
import com.garmin.pnd.eldapp.databinding.LayoutPasswordEntryBinding;
import com.garmin.pnd.eldapp.databinding.LayoutStatusItemBinding;
import com.garmin.pnd.eldapp.databinding.MarginSeparatorBinding;
import com.garmin.pnd.eldapp.databinding.PopUpAddBinding;
import com.garmin.pnd.eldapp.databinding.PopUpInspectionHelpBinding;
import com.garmin.pnd.eldapp.databinding.PopUpPinBinding;
import com.garmin.pnd.eldapp.databinding.PopUpVehicleInfoBinding;
import com.garmin.pnd.eldapp.databinding.ReviewDriverInfoViewBinding;
import com.garmin.pnd.eldapp.databinding.SettingsWarningBinding;
import com.garmin.pnd.eldapp.databinding.StepperBinding;
import com.garmin.pnd.eldapp.databinding.ToolbarBinding;
import com.garmin.pnd.eldapp.databinding.ToolbarInMotionBinding;
import com.garmin.pnd.eldapp.databinding.ViolationBannerBinding;
import com.garmin.pnd.eldapp.databinding.WebPortalIntroActivityBinding;

/**
 * Package-private, so only code in android.databinding can reach it; only the constructor and the
 * single-view getDataBinder are public. A layout handled by this mapper needs a case in
 * getDataBinder and its tag strings in getLayoutId. A layout missing from either switch falls
 * through to null or 0 instead of failing loudly.
 */
class DataBinderMapper {
  /**
   * A static final int with a constant initializer is a compile-time constant, so any reader in
   * the same package gets the literal 16 inlined rather than a field read.
   */
  final static int TARGET_MIN_SDK = 16;

  /**
   * The class has no fields, so every instance behaves the same and instances can be created
   * freely. All lookup data sits in the switch statements and in the static InnerBrLookup.sKeys
   * array.
   */
  public DataBinderMapper() {
  }

  /**
   * Uses localId directly as an index into InnerBrLookup.sKeys. With the current table, 0 returns
   * "_all", 1 returns "vm", and any other value, such as -1 or 2, returns null.
   */
  String convertBrIdToString(int localId) {
    // Both bounds are checked, so a negative or too-large ID yields null instead of an
    // ArrayIndexOutOfBoundsException. The upper bound follows the array length, so adding names to
    // sKeys needs no change here.
    if (0 <= localId && localId < InnerBrLookup.sKeys.length) {
      return InnerBrLookup.sKeys[localId];
    }
    // An ID with no name gives null, not an exception, so callers must be ready for a null name.
    return null;
  }

  /**
   * Returns the binding for one inflated root view of the layout whose resource ID is layoutId,
   * passing bindingComponent through to the binding. Most layouts delegate to their binding
   * class's static bind(view, component). The four dual-folder layouts are built directly from an
   * implementation class chosen by the view's tag. An ID with no case returns null, while those
   * four layouts throw if the tag is absent or unexpected.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    
    // Every case ends in a return or a throw, so no case falls through into the next one, and the
    // order of the cases does not affect the result.
    switch(layoutId) {
                // Single-variant layouts need no tag check, because one binding class serves the
                // layout and its bind method attaches it to the view. The result is returned as
                // ViewDataBinding, so callers that need layout-specific fields must cast it to the
                // concrete binding type.
                case R.layout.activity_adapter_setup: {
          return ActivityAdapterSetupBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_add_driver_view: {
          return ActivityAddDriverViewBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_add_record_view: {
          return ActivityAddRecordViewBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_admin_account_view: {
          return ActivityAdminAccountViewBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_admin_send_report: {
          return ActivityAdminSendReportBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_admin_send_report_usb: {
          return ActivityAdminSendReportUsbBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_backup_restore: {
          return ActivityBackupRestoreBinding.bind(view, bindingComponent);
        }
                // R.layout.activity_begin_setup is shared by the portrait and landscape files, so
                // the ID cannot say which binding fits the inflated views. The root view's tag
                // names the source folder: "layout-land/activity_begin_setup_0" selects the Land
                // implementation and "layout/activity_begin_setup_0" selects the default one.
                case R.layout.activity_begin_setup: {
                      // The tag is read from the same view that is passed to the binding
                      // constructor, so that view must be the root of the inflated layout and not
                      // one of its children.
                      final Object tag = view.getTag();
          // A null tag is reported as a RuntimeException rather than a null return, so a root view
          // with no tag cannot silently produce a missing binding.
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
                      // The literal's equals is called with the Object tag, so a tag that is not a
                      // String compares false and ends in the IllegalArgumentException below
                      // rather than a ClassCastException.
                      if ("layout-land/activity_begin_setup_0".equals(tag)) {
              return new ActivityBeginSetupBindingLandImpl(bindingComponent, view);
            }
            if ("layout/activity_begin_setup_0".equals(tag)) {
              return new ActivityBeginSetupBindingImpl(bindingComponent, view);
            }
            // Any other non-null tag throws, including a tag that names a different layout, and
            // the received value is put in the message to show what was actually on the view.
            throw new IllegalArgumentException("The tag for activity_begin_setup is invalid. Received: " + tag);
        }
                case R.layout.activity_certify_logs: {
          return ActivityCertifyLogsBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_connect_via_bluetooth_step: {
          return ActivityConnectViaBluetoothStepBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_create_admin: {
          return ActivityCreateAdminBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_create_freight: {
          return ActivityCreateFreightBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_create_password: {
          return ActivityCreatePasswordBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_create_rods_report: {
          return ActivityCreateRodsReportBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_diagnostics: {
          return ActivityDiagnosticsBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_diagnostics_logging: {
          return ActivityDiagnosticsLoggingBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_diagnostics_logging_privacy: {
          return ActivityDiagnosticsLoggingPrivacyBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_driver_account_view: {
          return ActivityDriverAccountViewBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_driver_help: {
          return ActivityDriverHelpBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_dvir_sign_report: {
          return ActivityDvirSignReportBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_dvir_wizard: {
          return ActivityDvirWizardBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_dvir_wizard_summary: {
          return ActivityDvirWizardSummaryBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_edit_admin: {
          return ActivityEditAdminBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_edit_driver: {
          return ActivityEditDriverBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_edit_driver_records: {
          return ActivityEditDriverRecordsBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_elog: {
          return ActivityElogBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_empty: {
          return ActivityEmptyBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_enter_password: {
          return ActivityEnterPasswordBinding.bind(view, bindingComponent);
        }
                // Same tag dispatch as activity_begin_setup: the shared ID R.layout.activity_error
                // is resolved to the Land or default implementation by the root view's tag, and a
                // null or unknown tag throws.
                case R.layout.activity_error: {
                      final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
                      if ("layout-land/activity_error_0".equals(tag)) {
              return new ActivityErrorBindingLandImpl(bindingComponent, view);
            }
            if ("layout/activity_error_0".equals(tag)) {
              return new ActivityErrorBindingImpl(bindingComponent, view);
            }
            // A tag from another folder, such as "layout-port/activity_error_0", is non-null but
            // matches neither string here, so it also ends in this exception.
            throw new IllegalArgumentException("The tag for activity_error is invalid. Received: " + tag);
        }
                case R.layout.activity_full_hos_graph: {
          return ActivityFullHosGraphBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_in_motion_no_driver: {
          return ActivityInMotionNoDriverBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_in_motion_view: {
          return ActivityInMotionViewBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_inspection_help: {
          return ActivityInspectionHelpBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_install_adaptor: {
          return ActivityInstallAdaptorBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_legal_documents: {
          return ActivityLegalDocumentsBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_loading: {
          return ActivityLoadingBinding.bind(view, bindingComponent);
        }
                // Same tag dispatch, but the default tag is tested before the landscape one. The
                // two strings differ, so this order does not change which class is chosen.
                case R.layout.activity_main: {
                      final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
                      if ("layout/activity_main_0".equals(tag)) {
              return new ActivityMainBindingImpl(bindingComponent, view);
            }
            if ("layout-land/activity_main_0".equals(tag)) {
              return new ActivityMainBindingLandImpl(bindingComponent, view);
            }
            // A valid tag for a different layout, for example "layout/activity_error_0", also
            // lands here if it sits on a view passed with the activity_main ID, even though
            // getLayoutId accepts that tag.
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
                case R.layout.activity_pnd_duty_status_change: {
          return ActivityPndDutyStatusChangeBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_rating_test: {
          return ActivityRatingTestBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_recap: {
          return ActivityRecapBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_review_driver: {
          return ActivityReviewDriverBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_review_logs: {
          return ActivityReviewLogsBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_rods_view: {
          return ActivityRodsViewBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_send_inspection: {
          return ActivitySendInspectionBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_send_inspection_bluetooth: {
          return ActivitySendInspectionBluetoothBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_send_inspection_usb: {
          return ActivitySendInspectionUsbBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_terms_of_use: {
          return ActivityTermsOfUseBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_view_document: {
          return ActivityViewDocumentBinding.bind(view, bindingComponent);
        }
                case R.layout.activity_view_license: {
          return ActivityViewLicenseBinding.bind(view, bindingComponent);
        }
                // The remaining single-variant layouts, whatever their role, go through the same
                // static bind path as the activity layouts above.
                case R.layout.annotation_location_prompt: {
          return AnnotationLocationPromptBinding.bind(view, bindingComponent);
        }
                case R.layout.co_driver_subtext_button: {
          return CoDriverSubtextButtonBinding.bind(view, bindingComponent);
        }
                case R.layout.driver_info_view: {
          return DriverInfoViewBinding.bind(view, bindingComponent);
        }
                case R.layout.dvir_summary_item: {
          return DvirSummaryItemBinding.bind(view, bindingComponent);
        }
                case R.layout.elog_important_info_item: {
          return ElogImportantInfoItemBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_admin_tab: {
          return FragmentAdminTabBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_bt_connection_status: {
          return FragmentBtConnectionStatusBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_bt_report_export: {
          return FragmentBtReportExportBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_duty_status_bottom_view: {
          return FragmentDutyStatusBottomViewBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_error_banner: {
          return FragmentErrorBannerBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_hos: {
          return FragmentHosBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_hours_remaining: {
          return FragmentHoursRemainingBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_inspection: {
          return FragmentInspectionBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_inspection_report: {
          return FragmentInspectionReportBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_pending: {
          return FragmentPendingBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_shipping: {
          return FragmentShippingBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_tabs: {
          return FragmentTabsBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_user_rating: {
          return FragmentUserRatingBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_user_rating_banner: {
          return FragmentUserRatingBannerBinding.bind(view, bindingComponent);
        }
                case R.layout.fragment_vehicle: {
          return FragmentVehicleBinding.bind(view, bindingComponent);
        }
                // hours_remaining_bar also has portrait and landscape files, so, as with
                // activity_main, its tag chooses between HoursRemainingBarBindingImpl and
                // HoursRemainingBarBindingLandImpl.
                case R.layout.hours_remaining_bar: {
                      final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
                      if ("layout/hours_remaining_bar_0".equals(tag)) {
              return new HoursRemainingBarBindingImpl(bindingComponent, view);
            }
            if ("layout-land/hours_remaining_bar_0".equals(tag)) {
              return new HoursRemainingBarBindingLandImpl(bindingComponent, view);
            }
            // As in the other dual cases, a non-null tag that is neither of the two
            // hours_remaining_bar strings stops binding here, and the received tag is put in the
            // message.
            throw new IllegalArgumentException("The tag for hours_remaining_bar is invalid. Received: " + tag);
        }
                case R.layout.image_subtext_button: {
          return ImageSubtextButtonBinding.bind(view, bindingComponent);
        }
                case R.layout.inspection_help_view: {
          return InspectionHelpViewBinding.bind(view, bindingComponent);
        }
                case R.layout.layout_certify_item: {
          return LayoutCertifyItemBinding.bind(view, bindingComponent);
        }
                case R.layout.layout_diagnostic_desc: {
          return LayoutDiagnosticDescBinding.bind(view, bindingComponent);
        }
                case R.layout.layout_inspection_item: {
          return LayoutInspectionItemBinding.bind(view, bindingComponent);
        }
                case R.layout.layout_password_entry: {
          return LayoutPasswordEntryBinding.bind(view, bindingComponent);
        }
                case R.layout.layout_status_item: {
          return LayoutStatusItemBinding.bind(view, bindingComponent);
        }
                case R.layout.margin_separator: {
          return MarginSeparatorBinding.bind(view, bindingComponent);
        }
                case R.layout.pop_up_add: {
          return PopUpAddBinding.bind(view, bindingComponent);
        }
                case R.layout.pop_up_inspection_help: {
          return PopUpInspectionHelpBinding.bind(view, bindingComponent);
        }
                case R.layout.pop_up_pin: {
          return PopUpPinBinding.bind(view, bindingComponent);
        }
                case R.layout.pop_up_vehicle_info: {
          return PopUpVehicleInfoBinding.bind(view, bindingComponent);
        }
                case R.layout.review_driver_info_view: {
          return ReviewDriverInfoViewBinding.bind(view, bindingComponent);
        }
                case R.layout.settings_warning: {
          return SettingsWarningBinding.bind(view, bindingComponent);
        }
                case R.layout.stepper: {
          return StepperBinding.bind(view, bindingComponent);
        }
                case R.layout.toolbar: {
          return ToolbarBinding.bind(view, bindingComponent);
        }
                case R.layout.toolbar_in_motion: {
          return ToolbarInMotionBinding.bind(view, bindingComponent);
        }
                case R.layout.violation_banner: {
          return ViolationBannerBinding.bind(view, bindingComponent);
        }
                // This is the last case; once the switch ends, any unmatched ID falls to the null
                // return below.
                case R.layout.web_portal_intro_activity: {
          return WebPortalIntroActivityBinding.bind(view, bindingComponent);
        }
            }
    // Reached only when layoutId matches no case, for example the 0 that getLayoutId returns for
    // an unknown tag, so callers must handle a null binding.
    return null;
  }

  /**
   * Overload for a layout bound from several root views at once. It returns null for any layoutId
   * and any views array, so no layout handled here is bound through this path.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to the layout resource ID that getDataBinder switches on.
   * Tags follow the pattern folder/name_0, so "layout/toolbar_0" returns R.layout.toolbar. A null
   * or unlisted tag returns 0, which is never a valid Android resource ID, so 0 serves as the
   * not-found value.
   */
  int getLayoutId(String tag) {
        // This check has to come before the switch, because in Java switching on a null String
        // throws NullPointerException. Mapping null to 0 here keeps that from happening.
        if (tag == null) {
      return 0;
    }
    // A String switch matches by equals on the whole tag, so the folder prefix, the name and the
    // _0 suffix must all match exactly. For example, "layout/toolbar" without the suffix returns
    // 0.
    switch(tag) {
                // The cases follow no alphabetical order, and their order has no effect on a
                // String switch, so a new tag can be added anywhere in the list.
                case "layout/activity_full_hos_graph_0": {
                return R.layout.activity_full_hos_graph;
        }
                case "layout/activity_install_adaptor_0": {
                return R.layout.activity_install_adaptor;
        }
                case "layout/activity_add_record_view_0": {
                return R.layout.activity_add_record_view;
        }
                case "layout/activity_driver_help_0": {
                return R.layout.activity_driver_help;
        }
                case "layout/activity_send_inspection_bluetooth_0": {
                return R.layout.activity_send_inspection_bluetooth;
        }
                // Landscape tag for a dual layout. It returns the same ID as
                // "layout/activity_begin_setup_0" further down, so the folder is lost at this step
                // and getDataBinder has to read the tag again to pick the class.
                case "layout-land/activity_begin_setup_0": {
                return R.layout.activity_begin_setup;
        }
                case "layout/activity_error_0": {
                return R.layout.activity_error;
        }
                case "layout/pop_up_vehicle_info_0": {
                return R.layout.pop_up_vehicle_info;
        }
                case "layout/fragment_bt_report_export_0": {
                return R.layout.fragment_bt_report_export;
        }
                case "layout/stepper_0": {
                return R.layout.stepper;
        }
                case "layout/settings_warning_0": {
                return R.layout.settings_warning;
        }
                case "layout/web_portal_intro_activity_0": {
                return R.layout.web_portal_intro_activity;
        }
                case "layout/driver_info_view_0": {
                return R.layout.driver_info_view;
        }
                case "layout/activity_adapter_setup_0": {
                return R.layout.activity_adapter_setup;
        }
                case "layout/activity_dvir_wizard_0": {
                return R.layout.activity_dvir_wizard;
        }
                case "layout/image_subtext_button_0": {
                return R.layout.image_subtext_button;
        }
                case "layout/activity_view_license_0": {
                return R.layout.activity_view_license;
        }
                case "layout/co_driver_subtext_button_0": {
                return R.layout.co_driver_subtext_button;
        }
                case "layout/elog_important_info_item_0": {
                return R.layout.elog_important_info_item;
        }
                case "layout/activity_admin_send_report_usb_0": {
                return R.layout.activity_admin_send_report_usb;
        }
                case "layout/fragment_user_rating_0": {
                return R.layout.fragment_user_rating;
        }
                case "layout/activity_connect_via_bluetooth_step_0": {
                return R.layout.activity_connect_via_bluetooth_step;
        }
                case "layout/layout_password_entry_0": {
                return R.layout.layout_password_entry;
        }
                case "layout/activity_loading_0": {
                return R.layout.activity_loading;
        }
                case "layout/activity_pnd_duty_status_change_0": {
                return R.layout.activity_pnd_duty_status_change;
        }
                case "layout/activity_diagnostics_logging_0": {
                return R.layout.activity_diagnostics_logging;
        }
                case "layout/activity_send_inspection_0": {
                return R.layout.activity_send_inspection;
        }
                case "layout/margin_separator_0": {
                return R.layout.margin_separator;
        }
                case "layout/activity_edit_admin_0": {
                return R.layout.activity_edit_admin;
        }
                case "layout/activity_create_freight_0": {
                return R.layout.activity_create_freight;
        }
                case "layout/fragment_shipping_0": {
                return R.layout.fragment_shipping;
        }
                case "layout/fragment_user_rating_banner_0": {
                return R.layout.fragment_user_rating_banner;
        }
                case "layout/inspection_help_view_0": {
                return R.layout.inspection_help_view;
        }
                case "layout/fragment_tabs_0": {
                return R.layout.fragment_tabs;
        }
                // Pairs with "layout/hours_remaining_bar_0" below; both tags give
                // R.layout.hours_remaining_bar, and only the tag itself still tells the variants
                // apart.
                case "layout-land/hours_remaining_bar_0": {
                return R.layout.hours_remaining_bar;
        }
                // Pairs with "layout/activity_main_0" further down; both tags collapse to the
                // single ID R.layout.activity_main.
                case "layout-land/activity_main_0": {
                return R.layout.activity_main;
        }
                case "layout/activity_rating_test_0": {
                return R.layout.activity_rating_test;
        }
                case "layout/dvir_summary_item_0": {
                return R.layout.dvir_summary_item;
        }
                case "layout/activity_create_admin_0": {
                return R.layout.activity_create_admin;
        }
                case "layout/activity_edit_driver_0": {
                return R.layout.activity_edit_driver;
        }
                case "layout/fragment_hos_0": {
                return R.layout.fragment_hos;
        }
                case "layout/fragment_pending_0": {
                return R.layout.fragment_pending;
        }
                case "layout/activity_admin_send_report_0": {
                return R.layout.activity_admin_send_report;
        }
                case "layout/fragment_inspection_0": {
                return R.layout.fragment_inspection;
        }
                // Second tag for activity_error, alongside "layout/activity_error_0" above; both
                // return the same ID.
                case "layout-land/activity_error_0": {
                return R.layout.activity_error;
        }
                case "layout/layout_certify_item_0": {
                return R.layout.layout_certify_item;
        }
                case "layout/layout_inspection_item_0": {
                return R.layout.layout_inspection_item;
        }
                case "layout/review_driver_info_view_0": {
                return R.layout.review_driver_info_view;
        }
                case "layout/activity_in_motion_view_0": {
                return R.layout.activity_in_motion_view;
        }
                // Portrait counterpart of the "layout-land/hours_remaining_bar_0" entry; removing
                // either case would make that variant's tag return 0.
                case "layout/hours_remaining_bar_0": {
                return R.layout.hours_remaining_bar;
        }
                case "layout/activity_elog_0": {
                return R.layout.activity_elog;
        }
                case "layout/activity_review_driver_0": {
                return R.layout.activity_review_driver;
        }
                case "layout/fragment_admin_tab_0": {
                return R.layout.fragment_admin_tab;
        }
                case "layout/fragment_error_banner_0": {
                return R.layout.fragment_error_banner;
        }
                case "layout/fragment_hours_remaining_0": {
                return R.layout.fragment_hours_remaining;
        }
                // Portrait counterpart of "layout-land/activity_main_0"; both strings must stay
                // here and in getDataBinder's tag checks for each variant to bind.
                case "layout/activity_main_0": {
                return R.layout.activity_main;
        }
                case "layout/activity_create_rods_report_0": {
                return R.layout.activity_create_rods_report;
        }
                case "layout/activity_recap_0": {
                return R.layout.activity_recap;
        }
                case "layout/toolbar_0": {
                return R.layout.toolbar;
        }
                case "layout/activity_dvir_sign_report_0": {
                return R.layout.activity_dvir_sign_report;
        }
                case "layout/fragment_inspection_report_0": {
                return R.layout.fragment_inspection_report;
        }
                case "layout/activity_add_driver_view_0": {
                return R.layout.activity_add_driver_view;
        }
                case "layout/activity_enter_password_0": {
                return R.layout.activity_enter_password;
        }
                case "layout/fragment_duty_status_bottom_view_0": {
                return R.layout.fragment_duty_status_bottom_view;
        }
                case "layout/activity_terms_of_use_0": {
                return R.layout.activity_terms_of_use;
        }
                case "layout/fragment_vehicle_0": {
                return R.layout.fragment_vehicle;
        }
                case "layout/fragment_bt_connection_status_0": {
                return R.layout.fragment_bt_connection_status;
        }
                case "layout/activity_send_inspection_usb_0": {
                return R.layout.activity_send_inspection_usb;
        }
                case "layout/pop_up_inspection_help_0": {
                return R.layout.pop_up_inspection_help;
        }
                case "layout/activity_diagnostics_logging_privacy_0": {
                return R.layout.activity_diagnostics_logging_privacy;
        }
                case "layout/activity_rods_view_0": {
                return R.layout.activity_rods_view;
        }
                // Default-folder tag for activity_begin_setup, the partner of the landscape entry
                // near the top of this switch.
                case "layout/activity_begin_setup_0": {
                return R.layout.activity_begin_setup;
        }
                case "layout/activity_inspection_help_0": {
                return R.layout.activity_inspection_help;
        }
                case "layout/activity_admin_account_view_0": {
                return R.layout.activity_admin_account_view;
        }
                case "layout/activity_edit_driver_records_0": {
                return R.layout.activity_edit_driver_records;
        }
                case "layout/activity_review_logs_0": {
                return R.layout.activity_review_logs;
        }
                case "layout/annotation_location_prompt_0": {
                return R.layout.annotation_location_prompt;
        }
                case "layout/activity_in_motion_no_driver_0": {
                return R.layout.activity_in_motion_no_driver;
        }
                case "layout/activity_view_document_0": {
                return R.layout.activity_view_document;
        }
                case "layout/layout_diagnostic_desc_0": {
                return R.layout.layout_diagnostic_desc;
        }
                case "layout/activity_dvir_wizard_summary_0": {
                return R.layout.activity_dvir_wizard_summary;
        }
                case "layout/violation_banner_0": {
                return R.layout.violation_banner;
        }
                case "layout/activity_create_password_0": {
                return R.layout.activity_create_password;
        }
                case "layout/activity_legal_documents_0": {
                return R.layout.activity_legal_documents;
        }
                case "layout/pop_up_add_0": {
                return R.layout.pop_up_add;
        }
                case "layout/activity_diagnostics_0": {
                return R.layout.activity_diagnostics;
        }
                case "layout/pop_up_pin_0": {
                return R.layout.pop_up_pin;
        }
                case "layout/activity_backup_restore_0": {
                return R.layout.activity_backup_restore;
        }
                case "layout/activity_empty_0": {
                return R.layout.activity_empty;
        }
                case "layout/layout_status_item_0": {
                return R.layout.layout_status_item;
        }
                case "layout/activity_certify_logs_0": {
                return R.layout.activity_certify_logs;
        }
                case "layout/toolbar_in_motion_0": {
                return R.layout.toolbar_in_motion;
        }
                case "layout/activity_driver_account_view_0": {
                return R.layout.activity_driver_account_view;
        }
            }
    // Unlisted tags end here with 0, the same value as a null tag, so callers cannot tell the two
    // cases apart.
    return 0;
  }

  /**
   * A nested static class holding the name table. Java initialises it, and so builds the array,
   * only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * An entry's position in the array is its ID: index 0 is "_all" and index 1 is "vm". Inserting
     * or reordering entries changes the name that existing IDs return from convertBrIdToString.
     */
    static String[] sKeys = new String[] {
          "_all",
          "vm"
    };
  }
}
