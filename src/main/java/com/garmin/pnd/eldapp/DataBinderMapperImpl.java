/*
 * Maps layout resource ids and root-view tags to binding objects for the androidx data binding
 * library. A static table turns each R.layout id into a dense local number from 1 to 86.
 * getDataBinder reads the root view's tag and routes that number to one of two switch methods by
 * (number-1)/50; there the exact tag string picks the binding class to construct, and four layouts
 * accept both a "layout/" and a "layout-land/" tag, each building a different class. getLayoutId
 * runs the reverse path, from a tag string back to an R.layout id, through InnerLayoutIdLookup,
 * and convertBrIdToString names the binding variable ids held in InnerBrLookup. All tables are
 * filled once in static initializers and are only read afterwards.
 */
package com.garmin.pnd.eldapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.databinding.ActivityAdapterSetupBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityAddDriverViewBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityAddRecordViewBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityAdminAccountViewBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityBackupRestoreBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityBeginSetupBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityBeginSetupBindingLandImpl;
import com.garmin.pnd.eldapp.databinding.ActivityCertifyLogsBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityConnectViaBluetoothStepBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityCreateAdminBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityCreateFreightBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityCreatePasswordBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityCreateRodsReportBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityDiagnosticsBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityDiagnosticsLoggingBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityDiagnosticsLoggingPrivacyBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityDriverAccountViewBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityDriverHelpBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityDvirSignReportBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityDvirWizardBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityDvirWizardSummaryBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityEditAdminBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityEditDriverBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityEditDriverRecordsBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityElogBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityEnterPasswordBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityErrorBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityErrorBindingLandImpl;
import com.garmin.pnd.eldapp.databinding.ActivityFullHosGraphBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityInMotionNoDriverBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityInMotionViewBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityInspectionHelpBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityInstallAdaptorBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityLegalDocumentsBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityLoadingBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityMainBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityMainBindingLandImpl;
import com.garmin.pnd.eldapp.databinding.ActivityPndDutyStatusChangeBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityRatingTestBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityRecapBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityReviewDriverBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityReviewLogsBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityRodsViewBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivitySendInspectionBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivitySendInspectionBluetoothBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivitySendInspectionTelematicBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivitySendInspectionUsbBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityTermsOfUseBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityViewDocumentBindingImpl;
import com.garmin.pnd.eldapp.databinding.ActivityViewLicenseBindingImpl;
import com.garmin.pnd.eldapp.databinding.AnnotationLocationPromptBindingImpl;
import com.garmin.pnd.eldapp.databinding.CoDriverSubtextButtonBindingImpl;
import com.garmin.pnd.eldapp.databinding.DriverInfoViewBindingImpl;
import com.garmin.pnd.eldapp.databinding.DvirSummaryItemBindingImpl;
import com.garmin.pnd.eldapp.databinding.ElogImportantInfoItemBindingImpl;
import com.garmin.pnd.eldapp.databinding.FragmentAdminTabBindingImpl;
import com.garmin.pnd.eldapp.databinding.FragmentBtConnectionStatusBindingImpl;
import com.garmin.pnd.eldapp.databinding.FragmentBtReportExportBindingImpl;
import com.garmin.pnd.eldapp.databinding.FragmentDutyStatusBottomViewBindingImpl;
import com.garmin.pnd.eldapp.databinding.FragmentErrorBannerBindingImpl;
import com.garmin.pnd.eldapp.databinding.FragmentHosBindingImpl;
import com.garmin.pnd.eldapp.databinding.FragmentHoursRemainingBindingImpl;
import com.garmin.pnd.eldapp.databinding.FragmentInspectionBindingImpl;
import com.garmin.pnd.eldapp.databinding.FragmentInspectionReportBindingImpl;
import com.garmin.pnd.eldapp.databinding.FragmentPendingBindingImpl;
import com.garmin.pnd.eldapp.databinding.FragmentShippingBindingImpl;
import com.garmin.pnd.eldapp.databinding.FragmentTabsBindingImpl;
import com.garmin.pnd.eldapp.databinding.FragmentUserRatingBannerBindingImpl;
import com.garmin.pnd.eldapp.databinding.FragmentUserRatingBindingImpl;
import com.garmin.pnd.eldapp.databinding.FragmentVehicleBindingImpl;
import com.garmin.pnd.eldapp.databinding.HoursRemainingBarBindingImpl;
import com.garmin.pnd.eldapp.databinding.HoursRemainingBarBindingLandImpl;
import com.garmin.pnd.eldapp.databinding.ImageSubtextButtonBindingImpl;
import com.garmin.pnd.eldapp.databinding.InspectionHelpViewBindingImpl;
import com.garmin.pnd.eldapp.databinding.LayoutCertifyItemBindingImpl;
import com.garmin.pnd.eldapp.databinding.LayoutDiagnosticDescBindingImpl;
import com.garmin.pnd.eldapp.databinding.LayoutInspectionItemBindingImpl;
import com.garmin.pnd.eldapp.databinding.LayoutPasswordEntryBindingImpl;
import com.garmin.pnd.eldapp.databinding.LayoutStatusItemBindingImpl;
import com.garmin.pnd.eldapp.databinding.MarginSeparatorBindingImpl;
import com.garmin.pnd.eldapp.databinding.PopUpAddBindingImpl;
import com.garmin.pnd.eldapp.databinding.PopUpInspectionHelpBindingImpl;
import com.garmin.pnd.eldapp.databinding.PopUpPinBindingImpl;
import com.garmin.pnd.eldapp.databinding.PopUpVehicleInfoBindingImpl;
import com.garmin.pnd.eldapp.databinding.ReviewDriverInfoViewBindingImpl;
import com.garmin.pnd.eldapp.databinding.SettingsWarningBindingImpl;
import com.garmin.pnd.eldapp.databinding.StepperBindingImpl;
import com.garmin.pnd.eldapp.databinding.ToolbarBindingImpl;
import com.garmin.pnd.eldapp.databinding.ToolbarInMotionBindingImpl;
import com.garmin.pnd.eldapp.databinding.ViolationBannerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each override below answers only for the layouts in its own tables and gives back null or 0 for
 * anything else; collectDependencies names one more mapper to consult alongside this one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder uses its > 0 test to mean "not one of these layouts". The numbers run without
   * gaps up to 86, in the same order as the static puts, the switch cases and the tag map below.
   */
  private static final int LAYOUT_ACTIVITYADAPTERSETUP = 1;

  private static final int LAYOUT_ACTIVITYADDDRIVERVIEW = 2;

  private static final int LAYOUT_ACTIVITYADDRECORDVIEW = 3;

  private static final int LAYOUT_ACTIVITYADMINACCOUNTVIEW = 4;

  private static final int LAYOUT_ACTIVITYBACKUPRESTORE = 5;

  private static final int LAYOUT_ACTIVITYBEGINSETUP = 6;

  private static final int LAYOUT_ACTIVITYCERTIFYLOGS = 7;

  private static final int LAYOUT_ACTIVITYCONNECTVIABLUETOOTHSTEP = 8;

  private static final int LAYOUT_ACTIVITYCREATEADMIN = 9;

  private static final int LAYOUT_ACTIVITYCREATEFREIGHT = 10;

  private static final int LAYOUT_ACTIVITYCREATEPASSWORD = 11;

  private static final int LAYOUT_ACTIVITYCREATERODSREPORT = 12;

  private static final int LAYOUT_ACTIVITYDIAGNOSTICS = 13;

  private static final int LAYOUT_ACTIVITYDIAGNOSTICSLOGGING = 14;

  private static final int LAYOUT_ACTIVITYDIAGNOSTICSLOGGINGPRIVACY = 15;

  private static final int LAYOUT_ACTIVITYDRIVERACCOUNTVIEW = 16;

  private static final int LAYOUT_ACTIVITYDRIVERHELP = 17;

  private static final int LAYOUT_ACTIVITYDVIRSIGNREPORT = 18;

  private static final int LAYOUT_ACTIVITYDVIRWIZARD = 19;

  private static final int LAYOUT_ACTIVITYDVIRWIZARDSUMMARY = 20;

  private static final int LAYOUT_ACTIVITYEDITADMIN = 21;

  private static final int LAYOUT_ACTIVITYEDITDRIVER = 22;

  private static final int LAYOUT_ACTIVITYEDITDRIVERRECORDS = 23;

  private static final int LAYOUT_ACTIVITYELOG = 24;

  private static final int LAYOUT_ACTIVITYENTERPASSWORD = 25;

  private static final int LAYOUT_ACTIVITYERROR = 26;

  private static final int LAYOUT_ACTIVITYFULLHOSGRAPH = 27;

  private static final int LAYOUT_ACTIVITYINMOTIONNODRIVER = 28;

  private static final int LAYOUT_ACTIVITYINMOTIONVIEW = 29;

  private static final int LAYOUT_ACTIVITYINSPECTIONHELP = 30;

  private static final int LAYOUT_ACTIVITYINSTALLADAPTOR = 31;

  private static final int LAYOUT_ACTIVITYLEGALDOCUMENTS = 32;

  private static final int LAYOUT_ACTIVITYLOADING = 33;

  private static final int LAYOUT_ACTIVITYMAIN = 34;

  private static final int LAYOUT_ACTIVITYPNDDUTYSTATUSCHANGE = 35;

  private static final int LAYOUT_ACTIVITYRATINGTEST = 36;

  private static final int LAYOUT_ACTIVITYRECAP = 37;

  private static final int LAYOUT_ACTIVITYREVIEWDRIVER = 38;

  private static final int LAYOUT_ACTIVITYREVIEWLOGS = 39;

  private static final int LAYOUT_ACTIVITYRODSVIEW = 40;

  private static final int LAYOUT_ACTIVITYSENDINSPECTION = 41;

  private static final int LAYOUT_ACTIVITYSENDINSPECTIONBLUETOOTH = 42;

  private static final int LAYOUT_ACTIVITYSENDINSPECTIONTELEMATIC = 43;

  private static final int LAYOUT_ACTIVITYSENDINSPECTIONUSB = 44;

  private static final int LAYOUT_ACTIVITYTERMSOFUSE = 45;

  private static final int LAYOUT_ACTIVITYVIEWDOCUMENT = 46;

  private static final int LAYOUT_ACTIVITYVIEWLICENSE = 47;

  private static final int LAYOUT_ANNOTATIONLOCATIONPROMPT = 48;

  private static final int LAYOUT_CODRIVERSUBTEXTBUTTON = 49;

  /**
   * Number 50 is the last one routed to internalGetViewDataBinding0, because in integer division
   * (50-1)/50 = 0.
   */
  private static final int LAYOUT_DRIVERINFOVIEW = 50;

  /**
   * Number 51 is the first one routed to internalGetViewDataBinding1, because (51-1)/50 = 1. If a
   * layout's number moves across this boundary, its case must move to the other switch method as
   * well. Otherwise the lookup falls through that method's switch and returns null.
   */
  private static final int LAYOUT_DVIRSUMMARYITEM = 51;

  private static final int LAYOUT_ELOGIMPORTANTINFOITEM = 52;

  private static final int LAYOUT_FRAGMENTADMINTAB = 53;

  private static final int LAYOUT_FRAGMENTBTCONNECTIONSTATUS = 54;

  private static final int LAYOUT_FRAGMENTBTREPORTEXPORT = 55;

  private static final int LAYOUT_FRAGMENTDUTYSTATUSBOTTOMVIEW = 56;

  private static final int LAYOUT_FRAGMENTERRORBANNER = 57;

  private static final int LAYOUT_FRAGMENTHOS = 58;

  private static final int LAYOUT_FRAGMENTHOURSREMAINING = 59;

  private static final int LAYOUT_FRAGMENTINSPECTION = 60;

  private static final int LAYOUT_FRAGMENTINSPECTIONREPORT = 61;

  private static final int LAYOUT_FRAGMENTPENDING = 62;

  private static final int LAYOUT_FRAGMENTSHIPPING = 63;

  private static final int LAYOUT_FRAGMENTTABS = 64;

  private static final int LAYOUT_FRAGMENTUSERRATING = 65;

  private static final int LAYOUT_FRAGMENTUSERRATINGBANNER = 66;

  private static final int LAYOUT_FRAGMENTVEHICLE = 67;

  private static final int LAYOUT_HOURSREMAININGBAR = 68;

  private static final int LAYOUT_IMAGESUBTEXTBUTTON = 69;

  private static final int LAYOUT_INSPECTIONHELPVIEW = 70;

  private static final int LAYOUT_LAYOUTCERTIFYITEM = 71;

  private static final int LAYOUT_LAYOUTDIAGNOSTICDESC = 72;

  private static final int LAYOUT_LAYOUTINSPECTIONITEM = 73;

  private static final int LAYOUT_LAYOUTPASSWORDENTRY = 74;

  private static final int LAYOUT_LAYOUTSTATUSITEM = 75;

  private static final int LAYOUT_MARGINSEPARATOR = 76;

  private static final int LAYOUT_POPUPADD = 77;

  private static final int LAYOUT_POPUPINSPECTIONHELP = 78;

  private static final int LAYOUT_POPUPPIN = 79;

  private static final int LAYOUT_POPUPVEHICLEINFO = 80;

  private static final int LAYOUT_REVIEWDRIVERINFOVIEW = 81;

  private static final int LAYOUT_SETTINGSWARNING = 82;

  private static final int LAYOUT_STEPPER = 83;

  private static final int LAYOUT_TOOLBAR = 84;

  private static final int LAYOUT_TOOLBARINMOTION = 85;

  /**
   * Highest local number: (86-1)/50 = 1, so it lands in the second switch. A layout numbered 101
   * or higher would compute bucket 2, and getDataBinder has no case for bucket 2, so that layout's
   * binding would come back null.
   */
  private static final int LAYOUT_VIOLATIONBANNER = 86;

  /**
   * Keyed by R.layout resource id, with the local number above as the value. The initial capacity
   * of 86 matches the 86 puts in the static block, one per layout. Landscape variants get no key
   * of their own here, because they share their portrait layout's R.layout id and are told apart
   * only by tag.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(86);

  static {
    // Each put pairs one R.layout id with its local number. The block runs once, when the class is
    // initialized, so the table is full before any getDataBinder call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_adapter_setup, LAYOUT_ACTIVITYADAPTERSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_driver_view, LAYOUT_ACTIVITYADDDRIVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_record_view, LAYOUT_ACTIVITYADDRECORDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_admin_account_view, LAYOUT_ACTIVITYADMINACCOUNTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_backup_restore, LAYOUT_ACTIVITYBACKUPRESTORE);
    // activity_begin_setup gets a single entry here, although two tag strings map to it in
    // InnerLayoutIdLookup. The tag, not this table, decides between its portrait and landscape
    // binding classes.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_begin_setup, LAYOUT_ACTIVITYBEGINSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_certify_logs, LAYOUT_ACTIVITYCERTIFYLOGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_connect_via_bluetooth_step, LAYOUT_ACTIVITYCONNECTVIABLUETOOTHSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_admin, LAYOUT_ACTIVITYCREATEADMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_freight, LAYOUT_ACTIVITYCREATEFREIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_password, LAYOUT_ACTIVITYCREATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_rods_report, LAYOUT_ACTIVITYCREATERODSREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_diagnostics, LAYOUT_ACTIVITYDIAGNOSTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_diagnostics_logging, LAYOUT_ACTIVITYDIAGNOSTICSLOGGING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_diagnostics_logging_privacy, LAYOUT_ACTIVITYDIAGNOSTICSLOGGINGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_driver_account_view, LAYOUT_ACTIVITYDRIVERACCOUNTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_driver_help, LAYOUT_ACTIVITYDRIVERHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dvir_sign_report, LAYOUT_ACTIVITYDVIRSIGNREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dvir_wizard, LAYOUT_ACTIVITYDVIRWIZARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dvir_wizard_summary, LAYOUT_ACTIVITYDVIRWIZARDSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_admin, LAYOUT_ACTIVITYEDITADMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_driver, LAYOUT_ACTIVITYEDITDRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_driver_records, LAYOUT_ACTIVITYEDITDRIVERRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_elog, LAYOUT_ACTIVITYELOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enter_password, LAYOUT_ACTIVITYENTERPASSWORD);
    // One entry for activity_error, whose two tag forms are told apart later in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_error, LAYOUT_ACTIVITYERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_hos_graph, LAYOUT_ACTIVITYFULLHOSGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_in_motion_no_driver, LAYOUT_ACTIVITYINMOTIONNODRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_in_motion_view, LAYOUT_ACTIVITYINMOTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inspection_help, LAYOUT_ACTIVITYINSPECTIONHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_install_adaptor, LAYOUT_ACTIVITYINSTALLADAPTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_legal_documents, LAYOUT_ACTIVITYLEGALDOCUMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loading, LAYOUT_ACTIVITYLOADING);
    // One entry for activity_main, which also has two tag forms resolved in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pnd_duty_status_change, LAYOUT_ACTIVITYPNDDUTYSTATUSCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rating_test, LAYOUT_ACTIVITYRATINGTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recap, LAYOUT_ACTIVITYRECAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_driver, LAYOUT_ACTIVITYREVIEWDRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_logs, LAYOUT_ACTIVITYREVIEWLOGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rods_view, LAYOUT_ACTIVITYRODSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_inspection, LAYOUT_ACTIVITYSENDINSPECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_inspection_bluetooth, LAYOUT_ACTIVITYSENDINSPECTIONBLUETOOTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_inspection_telematic, LAYOUT_ACTIVITYSENDINSPECTIONTELEMATIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_inspection_usb, LAYOUT_ACTIVITYSENDINSPECTIONUSB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_of_use, LAYOUT_ACTIVITYTERMSOFUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_document, LAYOUT_ACTIVITYVIEWDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_license, LAYOUT_ACTIVITYVIEWLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.annotation_location_prompt, LAYOUT_ANNOTATIONLOCATIONPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.co_driver_subtext_button, LAYOUT_CODRIVERSUBTEXTBUTTON);
    // Last entry in the first bucket, local number 50.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.driver_info_view, LAYOUT_DRIVERINFOVIEW);
    // First entry in the second bucket, local number 51.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dvir_summary_item, LAYOUT_DVIRSUMMARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.elog_important_info_item, LAYOUT_ELOGIMPORTANTINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_admin_tab, LAYOUT_FRAGMENTADMINTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bt_connection_status, LAYOUT_FRAGMENTBTCONNECTIONSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bt_report_export, LAYOUT_FRAGMENTBTREPORTEXPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_duty_status_bottom_view, LAYOUT_FRAGMENTDUTYSTATUSBOTTOMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_error_banner, LAYOUT_FRAGMENTERRORBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hos, LAYOUT_FRAGMENTHOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hours_remaining, LAYOUT_FRAGMENTHOURSREMAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inspection, LAYOUT_FRAGMENTINSPECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inspection_report, LAYOUT_FRAGMENTINSPECTIONREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pending, LAYOUT_FRAGMENTPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shipping, LAYOUT_FRAGMENTSHIPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tabs, LAYOUT_FRAGMENTTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_rating, LAYOUT_FRAGMENTUSERRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_rating_banner, LAYOUT_FRAGMENTUSERRATINGBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle, LAYOUT_FRAGMENTVEHICLE);
    // hours_remaining_bar is the only layout in the second bucket with two accepted tags; it still
    // needs just this one entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hours_remaining_bar, LAYOUT_HOURSREMAININGBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_subtext_button, LAYOUT_IMAGESUBTEXTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inspection_help_view, LAYOUT_INSPECTIONHELPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_certify_item, LAYOUT_LAYOUTCERTIFYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_diagnostic_desc, LAYOUT_LAYOUTDIAGNOSTICDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_inspection_item, LAYOUT_LAYOUTINSPECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_password_entry, LAYOUT_LAYOUTPASSWORDENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_status_item, LAYOUT_LAYOUTSTATUSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.margin_separator, LAYOUT_MARGINSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_up_add, LAYOUT_POPUPADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_up_inspection_help, LAYOUT_POPUPINSPECTIONHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_up_pin, LAYOUT_POPUPPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_up_vehicle_info, LAYOUT_POPUPVEHICLEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_driver_info_view, LAYOUT_REVIEWDRIVERINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_warning, LAYOUT_SETTINGSWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stepper, LAYOUT_STEPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_in_motion, LAYOUT_TOOLBARINMOTION);
    // Last put. After it the table holds 86 keys, which matches the constant range 1 to 86.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.violation_banner, LAYOUT_VIOLATIONBANNER);
  }

  /**
   * Builds the binding for a layout with a single root view. Example: a view inflated from
   * activity_error with the tag "layout-land/activity_error_0" looks up local number 26, then
   * (26-1)/50 = 0, so internalGetViewDataBinding0 returns an ActivityErrorBindingLandImpl. An
   * unknown layoutId returns null without touching the view. A known layout with a null tag throws
   * a RuntimeException, and a known layout with any unlisted tag throws an
   * IllegalArgumentException from the switch.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Converts the resource id to the dense local number. For example, R.layout.fragment_hos gives
    // 58, while an id absent from the table gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This test guards both the tag read and the dispatch, so the tag of a layout this mapper does
    // not know is never inspected here.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so every comparison in the chosen case is made
      // against the same object.
      final Object tag = view.getTag();
      // Checked before dispatch, so a missing tag fails the same way for all 86 layouts, before
      // any case-specific message can be produced.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits the 86 cases between two methods of at most 50 cases each. Integer division of
      // (number-1) by 50 gives 0 for numbers 1 to 50 and 1 for 51 to 86; for example, 58 gives
      // 57/50 = 1.
      switch((localizedLayoutId-1)/50) {
        // Local numbers 1 to 50, from activity_adapter_setup through driver_info_view.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Local numbers 51 to 86, from dvir_summary_item through violation_banner.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layoutId, or for a bucket index with no case above. Null signals that
    // this mapper has no binding for the request.
    return null;
  }

  /**
   * Holds cases 1 to 50. Each case accepts only the exact tag strings listed for its layout and
   * builds the matching binding class from the caller's component and view. Any other tag,
   * including a tag object that is not a String, falls through to an IllegalArgumentException that
   * quotes the received tag.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Switches on the local number, not on the R.layout id, so the case labels are the constants
    // declared at the top of the class.
    switch(localizedLayoutId) {
      // The usual single-variant shape: one accepted tag string and one binding class.
      case  LAYOUT_ACTIVITYADAPTERSETUP: {
        // The string literal is the receiver of equals, so a tag of any type is compared without a
        // cast, and only an equal String matches.
        if ("layout/activity_adapter_setup_0".equals(tag)) {
          return new ActivityAdapterSetupBindingImpl(component, view);
        }
        // Throwing here, instead of returning null, reports a view whose tag does not fit its
        // layout at once, rather than treating it like a layout this mapper does not know.
        throw new IllegalArgumentException("The tag for activity_adapter_setup is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDDRIVERVIEW: {
        if ("layout/activity_add_driver_view_0".equals(tag)) {
          return new ActivityAddDriverViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_driver_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDRECORDVIEW: {
        if ("layout/activity_add_record_view_0".equals(tag)) {
          return new ActivityAddRecordViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_record_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADMINACCOUNTVIEW: {
        if ("layout/activity_admin_account_view_0".equals(tag)) {
          return new ActivityAdminAccountViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_admin_account_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBACKUPRESTORE: {
        if ("layout/activity_backup_restore_0".equals(tag)) {
          return new ActivityBackupRestoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_backup_restore is invalid. Received: " + tag);
      }
      // One of four layouts with two accepted tags, where each tag builds a different binding
      // class.
      case  LAYOUT_ACTIVITYBEGINSETUP: {
        if ("layout/activity_begin_setup_0".equals(tag)) {
          return new ActivityBeginSetupBindingImpl(component, view);
        }
        // The "layout-land/" prefix is Android's landscape resource qualifier; here it selects the
        // Land binding class for the same layout.
        if ("layout-land/activity_begin_setup_0".equals(tag)) {
          return new ActivityBeginSetupBindingLandImpl(component, view);
        }
        // Reached only when the tag matches neither the portrait form nor the landscape form.
        throw new IllegalArgumentException("The tag for activity_begin_setup is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCERTIFYLOGS: {
        if ("layout/activity_certify_logs_0".equals(tag)) {
          return new ActivityCertifyLogsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_certify_logs is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONNECTVIABLUETOOTHSTEP: {
        if ("layout/activity_connect_via_bluetooth_step_0".equals(tag)) {
          return new ActivityConnectViaBluetoothStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_connect_via_bluetooth_step is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEADMIN: {
        if ("layout/activity_create_admin_0".equals(tag)) {
          return new ActivityCreateAdminBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_admin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEFREIGHT: {
        if ("layout/activity_create_freight_0".equals(tag)) {
          return new ActivityCreateFreightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_freight is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEPASSWORD: {
        if ("layout/activity_create_password_0".equals(tag)) {
          return new ActivityCreatePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATERODSREPORT: {
        if ("layout/activity_create_rods_report_0".equals(tag)) {
          return new ActivityCreateRodsReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_rods_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIAGNOSTICS: {
        if ("layout/activity_diagnostics_0".equals(tag)) {
          return new ActivityDiagnosticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_diagnostics is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIAGNOSTICSLOGGING: {
        if ("layout/activity_diagnostics_logging_0".equals(tag)) {
          return new ActivityDiagnosticsLoggingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_diagnostics_logging is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIAGNOSTICSLOGGINGPRIVACY: {
        if ("layout/activity_diagnostics_logging_privacy_0".equals(tag)) {
          return new ActivityDiagnosticsLoggingPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_diagnostics_logging_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDRIVERACCOUNTVIEW: {
        if ("layout/activity_driver_account_view_0".equals(tag)) {
          return new ActivityDriverAccountViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_driver_account_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDRIVERHELP: {
        if ("layout/activity_driver_help_0".equals(tag)) {
          return new ActivityDriverHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_driver_help is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDVIRSIGNREPORT: {
        if ("layout/activity_dvir_sign_report_0".equals(tag)) {
          return new ActivityDvirSignReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dvir_sign_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDVIRWIZARD: {
        if ("layout/activity_dvir_wizard_0".equals(tag)) {
          return new ActivityDvirWizardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dvir_wizard is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDVIRWIZARDSUMMARY: {
        if ("layout/activity_dvir_wizard_summary_0".equals(tag)) {
          return new ActivityDvirWizardSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dvir_wizard_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITADMIN: {
        if ("layout/activity_edit_admin_0".equals(tag)) {
          return new ActivityEditAdminBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_admin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITDRIVER: {
        if ("layout/activity_edit_driver_0".equals(tag)) {
          return new ActivityEditDriverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_driver is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITDRIVERRECORDS: {
        if ("layout/activity_edit_driver_records_0".equals(tag)) {
          return new ActivityEditDriverRecordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_driver_records is invalid. Received: " + tag);
      }
      // Trace: local number 24 gives (24-1)/50 = 0, so getDataBinder sends activity_elog to this
      // method; only the tag "layout/activity_elog_0" is accepted.
      case  LAYOUT_ACTIVITYELOG: {
        if ("layout/activity_elog_0".equals(tag)) {
          return new ActivityElogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_elog is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYENTERPASSWORD: {
        if ("layout/activity_enter_password_0".equals(tag)) {
          return new ActivityEnterPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_enter_password is invalid. Received: " + tag);
      }
      // activity_error also accepts two tags, and the portrait form is tested first.
      case  LAYOUT_ACTIVITYERROR: {
        if ("layout/activity_error_0".equals(tag)) {
          return new ActivityErrorBindingImpl(component, view);
        }
        // The landscape form builds ActivityErrorBindingLandImpl instead of the portrait class.
        if ("layout-land/activity_error_0".equals(tag)) {
          return new ActivityErrorBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_error is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFULLHOSGRAPH: {
        if ("layout/activity_full_hos_graph_0".equals(tag)) {
          return new ActivityFullHosGraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_full_hos_graph is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINMOTIONNODRIVER: {
        if ("layout/activity_in_motion_no_driver_0".equals(tag)) {
          return new ActivityInMotionNoDriverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_in_motion_no_driver is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINMOTIONVIEW: {
        if ("layout/activity_in_motion_view_0".equals(tag)) {
          return new ActivityInMotionViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_in_motion_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSPECTIONHELP: {
        if ("layout/activity_inspection_help_0".equals(tag)) {
          return new ActivityInspectionHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inspection_help is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSTALLADAPTOR: {
        if ("layout/activity_install_adaptor_0".equals(tag)) {
          return new ActivityInstallAdaptorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_install_adaptor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLEGALDOCUMENTS: {
        if ("layout/activity_legal_documents_0".equals(tag)) {
          return new ActivityLegalDocumentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_legal_documents is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOADING: {
        if ("layout/activity_loading_0".equals(tag)) {
          return new ActivityLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loading is invalid. Received: " + tag);
      }
      // For activity_main the landscape tag is tested before the portrait one. The two strings
      // differ, so the order does not change which class gets built.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout-land/activity_main_0".equals(tag)) {
          return new ActivityMainBindingLandImpl(component, view);
        }
        // The portrait form of activity_main builds ActivityMainBindingImpl.
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPNDDUTYSTATUSCHANGE: {
        if ("layout/activity_pnd_duty_status_change_0".equals(tag)) {
          return new ActivityPndDutyStatusChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pnd_duty_status_change is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRATINGTEST: {
        if ("layout/activity_rating_test_0".equals(tag)) {
          return new ActivityRatingTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rating_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECAP: {
        if ("layout/activity_recap_0".equals(tag)) {
          return new ActivityRecapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recap is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREVIEWDRIVER: {
        if ("layout/activity_review_driver_0".equals(tag)) {
          return new ActivityReviewDriverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_review_driver is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREVIEWLOGS: {
        if ("layout/activity_review_logs_0".equals(tag)) {
          return new ActivityReviewLogsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_review_logs is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRODSVIEW: {
        if ("layout/activity_rods_view_0".equals(tag)) {
          return new ActivityRodsViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rods_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSENDINSPECTION: {
        if ("layout/activity_send_inspection_0".equals(tag)) {
          return new ActivitySendInspectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_inspection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSENDINSPECTIONBLUETOOTH: {
        if ("layout/activity_send_inspection_bluetooth_0".equals(tag)) {
          return new ActivitySendInspectionBluetoothBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_inspection_bluetooth is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSENDINSPECTIONTELEMATIC: {
        if ("layout/activity_send_inspection_telematic_0".equals(tag)) {
          return new ActivitySendInspectionTelematicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_inspection_telematic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSENDINSPECTIONUSB: {
        if ("layout/activity_send_inspection_usb_0".equals(tag)) {
          return new ActivitySendInspectionUsbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_inspection_usb is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTERMSOFUSE: {
        if ("layout/activity_terms_of_use_0".equals(tag)) {
          return new ActivityTermsOfUseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_terms_of_use is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIEWDOCUMENT: {
        if ("layout/activity_view_document_0".equals(tag)) {
          return new ActivityViewDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_view_document is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIEWLICENSE: {
        if ("layout/activity_view_license_0".equals(tag)) {
          return new ActivityViewLicenseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_view_license is invalid. Received: " + tag);
      }
      case  LAYOUT_ANNOTATIONLOCATIONPROMPT: {
        if ("layout/annotation_location_prompt_0".equals(tag)) {
          return new AnnotationLocationPromptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for annotation_location_prompt is invalid. Received: " + tag);
      }
      case  LAYOUT_CODRIVERSUBTEXTBUTTON: {
        if ("layout/co_driver_subtext_button_0".equals(tag)) {
          return new CoDriverSubtextButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for co_driver_subtext_button is invalid. Received: " + tag);
      }
      // Last case in this method, local number 50. A layout numbered 51 or higher must get its
      // case in internalGetViewDataBinding1 instead.
      case  LAYOUT_DRIVERINFOVIEW: {
        if ("layout/driver_info_view_0".equals(tag)) {
          return new DriverInfoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for driver_info_view is invalid. Received: " + tag);
      }
    }
    // Reached only when the method is called with a number that has no case here. getDataBinder
    // sends only 1 to 50 to this method, and each of those cases either returns or throws.
    return null;
  }

  /**
   * Holds cases 51 to 86, with the same tag rules as internalGetViewDataBinding0: an exact tag
   * match builds the binding, and any other tag throws an IllegalArgumentException.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // A number below 51 that reached this switch would find no case and yield null. For that
    // reason the bucket formula in getDataBinder and the placement of the cases must stay in step.
    switch(localizedLayoutId) {
      // First case of the second bucket, local number 51.
      case  LAYOUT_DVIRSUMMARYITEM: {
        if ("layout/dvir_summary_item_0".equals(tag)) {
          return new DvirSummaryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dvir_summary_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ELOGIMPORTANTINFOITEM: {
        if ("layout/elog_important_info_item_0".equals(tag)) {
          return new ElogImportantInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for elog_important_info_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADMINTAB: {
        if ("layout/fragment_admin_tab_0".equals(tag)) {
          return new FragmentAdminTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_admin_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBTCONNECTIONSTATUS: {
        if ("layout/fragment_bt_connection_status_0".equals(tag)) {
          return new FragmentBtConnectionStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bt_connection_status is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBTREPORTEXPORT: {
        if ("layout/fragment_bt_report_export_0".equals(tag)) {
          return new FragmentBtReportExportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bt_report_export is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDUTYSTATUSBOTTOMVIEW: {
        if ("layout/fragment_duty_status_bottom_view_0".equals(tag)) {
          return new FragmentDutyStatusBottomViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_duty_status_bottom_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTERRORBANNER: {
        if ("layout/fragment_error_banner_0".equals(tag)) {
          return new FragmentErrorBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_error_banner is invalid. Received: " + tag);
      }
      // Trace: fragment_hos has local number 58, and (58-1)/50 = 1, so getDataBinder sends it
      // here. The tag "layout/fragment_hos_0" then builds a FragmentHosBindingImpl.
      case  LAYOUT_FRAGMENTHOS: {
        if ("layout/fragment_hos_0".equals(tag)) {
          return new FragmentHosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hos is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOURSREMAINING: {
        if ("layout/fragment_hours_remaining_0".equals(tag)) {
          return new FragmentHoursRemainingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hours_remaining is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINSPECTION: {
        if ("layout/fragment_inspection_0".equals(tag)) {
          return new FragmentInspectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inspection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINSPECTIONREPORT: {
        if ("layout/fragment_inspection_report_0".equals(tag)) {
          return new FragmentInspectionReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inspection_report is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPENDING: {
        if ("layout/fragment_pending_0".equals(tag)) {
          return new FragmentPendingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pending is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHIPPING: {
        if ("layout/fragment_shipping_0".equals(tag)) {
          return new FragmentShippingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shipping is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABS: {
        if ("layout/fragment_tabs_0".equals(tag)) {
          return new FragmentTabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tabs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERRATING: {
        if ("layout/fragment_user_rating_0".equals(tag)) {
          return new FragmentUserRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERRATINGBANNER: {
        if ("layout/fragment_user_rating_banner_0".equals(tag)) {
          return new FragmentUserRatingBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_rating_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVEHICLE: {
        if ("layout/fragment_vehicle_0".equals(tag)) {
          return new FragmentVehicleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vehicle is invalid. Received: " + tag);
      }
      // The only layout in this bucket with a landscape tag; the portrait form is tested first.
      case  LAYOUT_HOURSREMAININGBAR: {
        if ("layout/hours_remaining_bar_0".equals(tag)) {
          return new HoursRemainingBarBindingImpl(component, view);
        }
        // The landscape form builds HoursRemainingBarBindingLandImpl.
        if ("layout-land/hours_remaining_bar_0".equals(tag)) {
          return new HoursRemainingBarBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hours_remaining_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGESUBTEXTBUTTON: {
        if ("layout/image_subtext_button_0".equals(tag)) {
          return new ImageSubtextButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_subtext_button is invalid. Received: " + tag);
      }
      case  LAYOUT_INSPECTIONHELPVIEW: {
        if ("layout/inspection_help_view_0".equals(tag)) {
          return new InspectionHelpViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inspection_help_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCERTIFYITEM: {
        if ("layout/layout_certify_item_0".equals(tag)) {
          return new LayoutCertifyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_certify_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIAGNOSTICDESC: {
        if ("layout/layout_diagnostic_desc_0".equals(tag)) {
          return new LayoutDiagnosticDescBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_diagnostic_desc is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINSPECTIONITEM: {
        if ("layout/layout_inspection_item_0".equals(tag)) {
          return new LayoutInspectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_inspection_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPASSWORDENTRY: {
        if ("layout/layout_password_entry_0".equals(tag)) {
          return new LayoutPasswordEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_password_entry is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTATUSITEM: {
        if ("layout/layout_status_item_0".equals(tag)) {
          return new LayoutStatusItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_status_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MARGINSEPARATOR: {
        if ("layout/margin_separator_0".equals(tag)) {
          return new MarginSeparatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for margin_separator is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPADD: {
        if ("layout/pop_up_add_0".equals(tag)) {
          return new PopUpAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_up_add is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPINSPECTIONHELP: {
        if ("layout/pop_up_inspection_help_0".equals(tag)) {
          return new PopUpInspectionHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_up_inspection_help is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPPIN: {
        if ("layout/pop_up_pin_0".equals(tag)) {
          return new PopUpPinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_up_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPVEHICLEINFO: {
        if ("layout/pop_up_vehicle_info_0".equals(tag)) {
          return new PopUpVehicleInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_up_vehicle_info is invalid. Received: " + tag);
      }
      case  LAYOUT_REVIEWDRIVERINFOVIEW: {
        if ("layout/review_driver_info_view_0".equals(tag)) {
          return new ReviewDriverInfoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for review_driver_info_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSWARNING: {
        if ("layout/settings_warning_0".equals(tag)) {
          return new SettingsWarningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_warning is invalid. Received: " + tag);
      }
      case  LAYOUT_STEPPER: {
        if ("layout/stepper_0".equals(tag)) {
          return new StepperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stepper is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBAR: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARINMOTION: {
        if ("layout/toolbar_in_motion_0".equals(tag)) {
          return new ToolbarInMotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_in_motion is invalid. Received: " + tag);
      }
      // Last case, local number 86, the top of the range covered by the lookup table.
      case  LAYOUT_VIOLATIONBANNER: {
        if ("layout/violation_banner_0".equals(tag)) {
          return new ViolationBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for violation_banner is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 51 to 86. getDataBinder sends only 51 to 86 here, and each
    // of those cases either returns or throws.
    return null;
  }

  /**
   * Variant for a binding whose layout has several root views. For known layouts it checks the
   * first view's tag, but no branch constructs a binding: every call either throws on a missing
   * tag or returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null and empty arrays return null before views[0] is read, since reading views[0] on either
    // would throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same local-number lookup as the single-view method, giving 0 for any layout absent from
    // the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts have their first view's tag checked; for unknown layouts no view is read.
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is inspected; the array's other elements are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that gets past the tag check, whether the layout is known or not.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id. Example: both "layout/activity_main_0"
   * and "layout-land/activity_main_0" return R.layout.activity_main, because InnerLayoutIdLookup
   * stores both keys with that same value.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0 before the map is touched.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for any tag that is not among the 90 stored keys; the match is
    // exact and case-sensitive.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes a found id. 0 stands for "not found", so a caller cannot tell a null tag from an
    // unknown one.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered in InnerBrLookup for a binding variable id. Id 0 gives "_all", id
   * 1 gives "vm", and any other id gives null, because SparseArray.get returns null for an absent
   * key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists other mappers to consult alongside this one; here that is a single instance of the
   * base-adapters mapper from the androidx data binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance is created on every call, and this class keeps no reference to it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static holder for the id-to-name table behind convertBrIdToString. Its private constructor
   * means it is never instantiated, and the map is filled once, when the class initializes.
   */
  public static class InnerBrLookup {
    /**
     * A capacity of 2 matches the two entries put below; ids are the keys and names the values.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }

    private InnerBrLookup() {}
  }

  /**
   * Static holder for the tag-to-layout table behind getLayoutId. Several keys may share one
   * value, because four layouts each have both a "layout/" key and a "layout-land/" key.
   */
  public static class InnerLayoutIdLookup {
    /**
     * 90 keys in all: one for each of the 86 layouts plus the four landscape tags. The field is
     * package-private, so only code in this package can read it directly.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(90);

    static {
      // Keys are the same tag strings the switch methods test with equals. A key whose text
      // differed from its case literal would let getLayoutId succeed while getDataBinder throws
      // for the same tag.
      sKeys.put("layout/activity_adapter_setup_0", com.garmin.pnd.eldapp.R.layout.activity_adapter_setup);
      sKeys.put("layout/activity_add_driver_view_0", com.garmin.pnd.eldapp.R.layout.activity_add_driver_view);
      sKeys.put("layout/activity_add_record_view_0", com.garmin.pnd.eldapp.R.layout.activity_add_record_view);
      sKeys.put("layout/activity_admin_account_view_0", com.garmin.pnd.eldapp.R.layout.activity_admin_account_view);
      sKeys.put("layout/activity_backup_restore_0", com.garmin.pnd.eldapp.R.layout.activity_backup_restore);
      // Portrait key for activity_begin_setup; the next line adds its landscape key with the same
      // value.
      sKeys.put("layout/activity_begin_setup_0", com.garmin.pnd.eldapp.R.layout.activity_begin_setup);
      // A second key for the same R.layout id, so getLayoutId maps either tag form to the one
      // layout.
      sKeys.put("layout-land/activity_begin_setup_0", com.garmin.pnd.eldapp.R.layout.activity_begin_setup);
      sKeys.put("layout/activity_certify_logs_0", com.garmin.pnd.eldapp.R.layout.activity_certify_logs);
      sKeys.put("layout/activity_connect_via_bluetooth_step_0", com.garmin.pnd.eldapp.R.layout.activity_connect_via_bluetooth_step);
      sKeys.put("layout/activity_create_admin_0", com.garmin.pnd.eldapp.R.layout.activity_create_admin);
      sKeys.put("layout/activity_create_freight_0", com.garmin.pnd.eldapp.R.layout.activity_create_freight);
      sKeys.put("layout/activity_create_password_0", com.garmin.pnd.eldapp.R.layout.activity_create_password);
      sKeys.put("layout/activity_create_rods_report_0", com.garmin.pnd.eldapp.R.layout.activity_create_rods_report);
      sKeys.put("layout/activity_diagnostics_0", com.garmin.pnd.eldapp.R.layout.activity_diagnostics);
      sKeys.put("layout/activity_diagnostics_logging_0", com.garmin.pnd.eldapp.R.layout.activity_diagnostics_logging);
      sKeys.put("layout/activity_diagnostics_logging_privacy_0", com.garmin.pnd.eldapp.R.layout.activity_diagnostics_logging_privacy);
      sKeys.put("layout/activity_driver_account_view_0", com.garmin.pnd.eldapp.R.layout.activity_driver_account_view);
      sKeys.put("layout/activity_driver_help_0", com.garmin.pnd.eldapp.R.layout.activity_driver_help);
      sKeys.put("layout/activity_dvir_sign_report_0", com.garmin.pnd.eldapp.R.layout.activity_dvir_sign_report);
      sKeys.put("layout/activity_dvir_wizard_0", com.garmin.pnd.eldapp.R.layout.activity_dvir_wizard);
      sKeys.put("layout/activity_dvir_wizard_summary_0", com.garmin.pnd.eldapp.R.layout.activity_dvir_wizard_summary);
      sKeys.put("layout/activity_edit_admin_0", com.garmin.pnd.eldapp.R.layout.activity_edit_admin);
      sKeys.put("layout/activity_edit_driver_0", com.garmin.pnd.eldapp.R.layout.activity_edit_driver);
      sKeys.put("layout/activity_edit_driver_records_0", com.garmin.pnd.eldapp.R.layout.activity_edit_driver_records);
      sKeys.put("layout/activity_elog_0", com.garmin.pnd.eldapp.R.layout.activity_elog);
      sKeys.put("layout/activity_enter_password_0", com.garmin.pnd.eldapp.R.layout.activity_enter_password);
      // Portrait key for activity_error; its landscape twin follows with the identical value.
      sKeys.put("layout/activity_error_0", com.garmin.pnd.eldapp.R.layout.activity_error);
      // Landscape key for activity_error, with the same value as its portrait key.
      sKeys.put("layout-land/activity_error_0", com.garmin.pnd.eldapp.R.layout.activity_error);
      sKeys.put("layout/activity_full_hos_graph_0", com.garmin.pnd.eldapp.R.layout.activity_full_hos_graph);
      sKeys.put("layout/activity_in_motion_no_driver_0", com.garmin.pnd.eldapp.R.layout.activity_in_motion_no_driver);
      sKeys.put("layout/activity_in_motion_view_0", com.garmin.pnd.eldapp.R.layout.activity_in_motion_view);
      sKeys.put("layout/activity_inspection_help_0", com.garmin.pnd.eldapp.R.layout.activity_inspection_help);
      sKeys.put("layout/activity_install_adaptor_0", com.garmin.pnd.eldapp.R.layout.activity_install_adaptor);
      sKeys.put("layout/activity_legal_documents_0", com.garmin.pnd.eldapp.R.layout.activity_legal_documents);
      sKeys.put("layout/activity_loading_0", com.garmin.pnd.eldapp.R.layout.activity_loading);
      // activity_main's landscape key is put before its portrait key, matching the order of its
      // switch case. HashMap insertion order has no effect on lookups.
      sKeys.put("layout-land/activity_main_0", com.garmin.pnd.eldapp.R.layout.activity_main);
      sKeys.put("layout/activity_main_0", com.garmin.pnd.eldapp.R.layout.activity_main);
      sKeys.put("layout/activity_pnd_duty_status_change_0", com.garmin.pnd.eldapp.R.layout.activity_pnd_duty_status_change);
      sKeys.put("layout/activity_rating_test_0", com.garmin.pnd.eldapp.R.layout.activity_rating_test);
      sKeys.put("layout/activity_recap_0", com.garmin.pnd.eldapp.R.layout.activity_recap);
      sKeys.put("layout/activity_review_driver_0", com.garmin.pnd.eldapp.R.layout.activity_review_driver);
      sKeys.put("layout/activity_review_logs_0", com.garmin.pnd.eldapp.R.layout.activity_review_logs);
      sKeys.put("layout/activity_rods_view_0", com.garmin.pnd.eldapp.R.layout.activity_rods_view);
      sKeys.put("layout/activity_send_inspection_0", com.garmin.pnd.eldapp.R.layout.activity_send_inspection);
      sKeys.put("layout/activity_send_inspection_bluetooth_0", com.garmin.pnd.eldapp.R.layout.activity_send_inspection_bluetooth);
      sKeys.put("layout/activity_send_inspection_telematic_0", com.garmin.pnd.eldapp.R.layout.activity_send_inspection_telematic);
      sKeys.put("layout/activity_send_inspection_usb_0", com.garmin.pnd.eldapp.R.layout.activity_send_inspection_usb);
      sKeys.put("layout/activity_terms_of_use_0", com.garmin.pnd.eldapp.R.layout.activity_terms_of_use);
      sKeys.put("layout/activity_view_document_0", com.garmin.pnd.eldapp.R.layout.activity_view_document);
      sKeys.put("layout/activity_view_license_0", com.garmin.pnd.eldapp.R.layout.activity_view_license);
      sKeys.put("layout/annotation_location_prompt_0", com.garmin.pnd.eldapp.R.layout.annotation_location_prompt);
      sKeys.put("layout/co_driver_subtext_button_0", com.garmin.pnd.eldapp.R.layout.co_driver_subtext_button);
      sKeys.put("layout/driver_info_view_0", com.garmin.pnd.eldapp.R.layout.driver_info_view);
      sKeys.put("layout/dvir_summary_item_0", com.garmin.pnd.eldapp.R.layout.dvir_summary_item);
      sKeys.put("layout/elog_important_info_item_0", com.garmin.pnd.eldapp.R.layout.elog_important_info_item);
      sKeys.put("layout/fragment_admin_tab_0", com.garmin.pnd.eldapp.R.layout.fragment_admin_tab);
      sKeys.put("layout/fragment_bt_connection_status_0", com.garmin.pnd.eldapp.R.layout.fragment_bt_connection_status);
      sKeys.put("layout/fragment_bt_report_export_0", com.garmin.pnd.eldapp.R.layout.fragment_bt_report_export);
      sKeys.put("layout/fragment_duty_status_bottom_view_0", com.garmin.pnd.eldapp.R.layout.fragment_duty_status_bottom_view);
      sKeys.put("layout/fragment_error_banner_0", com.garmin.pnd.eldapp.R.layout.fragment_error_banner);
      // Maps "layout/fragment_hos_0" back to R.layout.fragment_hos, the layout that the switch
      // traced above builds from the same tag.
      sKeys.put("layout/fragment_hos_0", com.garmin.pnd.eldapp.R.layout.fragment_hos);
      sKeys.put("layout/fragment_hours_remaining_0", com.garmin.pnd.eldapp.R.layout.fragment_hours_remaining);
      sKeys.put("layout/fragment_inspection_0", com.garmin.pnd.eldapp.R.layout.fragment_inspection);
      sKeys.put("layout/fragment_inspection_report_0", com.garmin.pnd.eldapp.R.layout.fragment_inspection_report);
      sKeys.put("layout/fragment_pending_0", com.garmin.pnd.eldapp.R.layout.fragment_pending);
      sKeys.put("layout/fragment_shipping_0", com.garmin.pnd.eldapp.R.layout.fragment_shipping);
      sKeys.put("layout/fragment_tabs_0", com.garmin.pnd.eldapp.R.layout.fragment_tabs);
      sKeys.put("layout/fragment_user_rating_0", com.garmin.pnd.eldapp.R.layout.fragment_user_rating);
      sKeys.put("layout/fragment_user_rating_banner_0", com.garmin.pnd.eldapp.R.layout.fragment_user_rating_banner);
      sKeys.put("layout/fragment_vehicle_0", com.garmin.pnd.eldapp.R.layout.fragment_vehicle);
      // Portrait key for hours_remaining_bar, the one two-tag layout after number 50.
      sKeys.put("layout/hours_remaining_bar_0", com.garmin.pnd.eldapp.R.layout.hours_remaining_bar);
      // Landscape key for hours_remaining_bar, the fourth and last shared value in the map.
      sKeys.put("layout-land/hours_remaining_bar_0", com.garmin.pnd.eldapp.R.layout.hours_remaining_bar);
      sKeys.put("layout/image_subtext_button_0", com.garmin.pnd.eldapp.R.layout.image_subtext_button);
      sKeys.put("layout/inspection_help_view_0", com.garmin.pnd.eldapp.R.layout.inspection_help_view);
      sKeys.put("layout/layout_certify_item_0", com.garmin.pnd.eldapp.R.layout.layout_certify_item);
      sKeys.put("layout/layout_diagnostic_desc_0", com.garmin.pnd.eldapp.R.layout.layout_diagnostic_desc);
      sKeys.put("layout/layout_inspection_item_0", com.garmin.pnd.eldapp.R.layout.layout_inspection_item);
      sKeys.put("layout/layout_password_entry_0", com.garmin.pnd.eldapp.R.layout.layout_password_entry);
      sKeys.put("layout/layout_status_item_0", com.garmin.pnd.eldapp.R.layout.layout_status_item);
      sKeys.put("layout/margin_separator_0", com.garmin.pnd.eldapp.R.layout.margin_separator);
      sKeys.put("layout/pop_up_add_0", com.garmin.pnd.eldapp.R.layout.pop_up_add);
      sKeys.put("layout/pop_up_inspection_help_0", com.garmin.pnd.eldapp.R.layout.pop_up_inspection_help);
      sKeys.put("layout/pop_up_pin_0", com.garmin.pnd.eldapp.R.layout.pop_up_pin);
      sKeys.put("layout/pop_up_vehicle_info_0", com.garmin.pnd.eldapp.R.layout.pop_up_vehicle_info);
      sKeys.put("layout/review_driver_info_view_0", com.garmin.pnd.eldapp.R.layout.review_driver_info_view);
      sKeys.put("layout/settings_warning_0", com.garmin.pnd.eldapp.R.layout.settings_warning);
      sKeys.put("layout/stepper_0", com.garmin.pnd.eldapp.R.layout.stepper);
      sKeys.put("layout/toolbar_0", com.garmin.pnd.eldapp.R.layout.toolbar);
      sKeys.put("layout/toolbar_in_motion_0", com.garmin.pnd.eldapp.R.layout.toolbar_in_motion);
      // Final key, which brings the map to 90 entries.
      sKeys.put("layout/violation_banner_0", com.garmin.pnd.eldapp.R.layout.violation_banner);
    }

    /**
     * Private constructor: the class is used only through its static map and is never
     * instantiated.
     */
    private InnerLayoutIdLookup() {}
  }
}
