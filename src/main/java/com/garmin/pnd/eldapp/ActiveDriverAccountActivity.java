/*
 * Hosts the signed-in driver's main screen. A bottom bar switches among hours, vehicle, inspection
 * and settings fragments that share one container; they are shown or hidden rather than replaced,
 * and the selected tab survives recreation. On a fresh start, login and driving-confirmation
 * extras from the launching intent decide whether to prompt for a duty status, pending logs or
 * uncertified days. Logout first checks for uncertified days on a worker thread, then shows a
 * confirmation on the main thread, deferring it to onResume when the screen is not in the
 * foreground. The diagnostics and yard moves observers are registered in onResume and unregistered
 * in onPause.
 */
package com.garmin.pnd.eldapp;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garmin.pnd.eldapp.accounts.ILoginViewModel;
import com.garmin.pnd.eldapp.accounts.LogoutConfirmationDialog;
import com.garmin.pnd.eldapp.databinding.ActivityDriverAccountViewBinding;
import com.garmin.pnd.eldapp.diagnostics.DiagnosticsActivity;
import com.garmin.pnd.eldapp.diagnostics.ICurrentDiagnosticsObserverViewModel;
import com.garmin.pnd.eldapp.diagnostics.IDiagnosticsViewModel;
import com.garmin.pnd.eldapp.eld.IPreferences;
import com.garmin.pnd.eldapp.eld.StoredSettings;
import com.garmin.pnd.eldapp.hos.AdverseConditionsPopupActivity;
import com.garmin.pnd.eldapp.hos.CertifyLogsActivity;
import com.garmin.pnd.eldapp.hos.DutyStatusFragment;
import com.garmin.pnd.eldapp.hos.HoursFragment;
import com.garmin.pnd.eldapp.hos.IPendingLogs;
import com.garmin.pnd.eldapp.hos.IRodsViewModel;
import com.garmin.pnd.eldapp.reports.CreateRodsReportActivity;
import com.garmin.pnd.eldapp.reports.InspectionFragment;
import com.garmin.pnd.eldapp.vehicle.VehicleFragment;
import com.google.android.material.snackbar.Snackbar;

import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implementing DatePickerFragment.OnDateSet lets a date picker hosted here hand the chosen date to
 * the records-of-duty view model.
 */
public class ActiveDriverAccountActivity extends LockOutBaseActivity implements DatePickerFragment.OnDateSet {

    /**
     * Intent extra key. When it is true on a fresh start, and neither of the earlier cases in
     * onCreate applies, the duty status list is pushed.
     */
    public static final String DRIVING_CONFIRMATION = "drivingConfirmation";
    /**
     * Intent extra key marking a launch straight after login; its value is also passed to a newly
     * created HoursFragment in its arguments.
     */
    public static final String IS_LOGIN = "isLogin";

    /**
     * Bundle key under which onSaveInstanceState stores the menu id of the selected bottom-bar
     * item.
     */
    private static final String RESTORE_TAB = "restoreTab";

    /**
     * These tags let onCreate and navToTab find fragments that the FragmentManager restored after
     * recreation, so no duplicate is added.
     */
    private static final String HOURS_FRAGMENT_TAG = "Hours Fragment";
    private static final String INSPECTION_FRAGMENT_TAG = "Inspection Fragment";
    private static final String SETTINGS_FRAGMENT_TAG = "Settings Fragment";
    private static final String VEHICLE_FRAGMENT_TAG = "Vehicle Fragment";
    /**
     * On a fresh start this intent action triggers a GPS check. On every resume it sends the hours
     * fragment to its remaining hours page.
     */
    private static final String SHOW_HOURS_PAGE = "com.garmin.pnd.eldapp.intent.action.SHOW_HOURS_PAGE";

    ActivityDriverAccountViewBinding mBinding;

    private ILoginViewModel          mLoginViewModel;
    private IDiagnosticsViewModel    mDiagnosticsViewModel;
    private IRodsViewModel           mRodsViewModel;

    private HoursFragment      mHoursFragment;
    private InspectionFragment mInspectionFragment;

    Menu             optionsMenu;

    /**
     * One-shot flag. It is copied from mIsLogin in onCreate and cleared once the login argument is
     * given to a new HoursFragment, so only the first hours fragment receives it.
     */
    private boolean mCheckUnidentified = false;
    private boolean mIsLogin           = false;
    /**
     * Menu id of the visible tab, such as R.id.action_hours; it is saved and restored under
     * RESTORE_TAB.
     */
    private int     mCurrentTab;

    /**
     * mForeground is true between onResume and onPause. mLoggingOut records a logout check that
     * finished while paused, so onResume shows the confirmation later.
     */
    private boolean mForeground   = false;
    private boolean mLoggingOut   = false;

    SettingsFragment mSettingsFragment;
    private VehicleFragment mVehicleFragment;

    /**
     * Request code for CreateRodsReportActivity; onActivityResult matches it to show the export
     * message.
     */
    private final int EXPORT_REPORT_CODE = 2;

    /**
     * Both observers are created once per activity and are attached and detached on each resume
     * and pause.
     */
    private final ICurrentDiagnosticsObserverViewModel mDiagnosticsObserver = new ActiveDriverAccountActivity.EldAppDiagnosticsObserverViewModel(this);
    private final YardMovesSuggestionObserver          mYardMovesSuggestionObserver = new YardMovesSuggestionObserver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_driver_account_view);
        mLoginViewModel = ILoginViewModel.create();
        mDiagnosticsViewModel = IDiagnosticsViewModel.create();
        mRodsViewModel = IRodsViewModel.create();
        // The rods view model must know the active user before any tab loads; onResume sets the
        // same value again.
        mRodsViewModel.setDriver(mLoginViewModel.getActiveUserId());

        mBinding.mToolbar.setTitle(mLoginViewModel.getActiveUserName());
        setSupportActionBar(mBinding.mToolbar);

        ActionBar bar = getSupportActionBar();
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setDisplayShowHomeEnabled(true);
        setupBottomBar();

        boolean confirmationCheck = false;
        // Extras are read only on a fresh start. After recreation mIsLogin and confirmationCheck
        // stay false, so the login prompts are not repeated.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            mIsLogin = intent.getBooleanExtra(IS_LOGIN, false);
            confirmationCheck = intent.getBooleanExtra(DRIVING_CONFIRMATION, false);

        }
        // Copying the login flag arms the one-shot handoff of IS_LOGIN to the first HoursFragment
        // that navToTab creates.
        mCheckUnidentified = mIsLogin;

        //Checking to see if the activity was restored or created new.
        if (savedInstanceState != null) {
            // Fragments already reattached by the FragmentManager are looked up by tag, so the
            // fields point at the live instances and not at new copies.
            mCurrentTab = savedInstanceState.getInt(RESTORE_TAB);
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment hoursFrag = fragmentManager.findFragmentByTag(HOURS_FRAGMENT_TAG);
            if (hoursFrag != null) {
                mHoursFragment = (HoursFragment) hoursFrag;
            }
            Fragment vehicleFrag = fragmentManager.findFragmentByTag(VEHICLE_FRAGMENT_TAG);
            if (vehicleFrag != null) {
                mVehicleFragment = (VehicleFragment) vehicleFrag;
            }
            Fragment inspectionFrag = fragmentManager.findFragmentByTag(INSPECTION_FRAGMENT_TAG);
            if (inspectionFrag != null){
                mInspectionFragment = (InspectionFragment) inspectionFrag;
            }
            Fragment settingsFrag = fragmentManager.findFragmentByTag(SETTINGS_FRAGMENT_TAG);
            if (settingsFrag != null){
                mSettingsFragment = (SettingsFragment) settingsFrag;
            }
        } else {
            // A fresh start always opens on the hours tab, which adds HoursFragment through
            // navToTab.
            mCurrentTab = R.id.action_hours;
            //Start up at hours tab
            navToTab(R.id.action_hours);
        }

        // For a restored tab other than hours, clicking its bottom-bar item view routes through
        // the listener from setupBottomBar, which calls navToTab to show that fragment.
        if (R.id.action_hours != mCurrentTab) {
            mBinding.mBottomBar.findViewById(mCurrentTab).performClick();
        }

        // Bring up Yard Moves Exemption pop up if needed
        if (savedInstanceState == null && mLoginViewModel.showYmExemptionInfo()) {
            new YmExemptionDialog().show(getSupportFragmentManager(), "ymExemptionDialog");
        }

        // Three cases, and only the first that applies runs. A driver with no duty status on a
        // fresh start gets the duty status list plus the help screen. Otherwise a login checks
        // uncertified days and pending logs. Otherwise a driving confirmation request opens the
        // duty status list.
        if (savedInstanceState == null && !mRodsViewModel.hasDutyStatus()) {
            pushDutyStatusList();
            startActivity(new Intent(ActiveDriverAccountActivity.this, DriverHelpActivity.class));
        }
        else if (mIsLogin) {
            checkCertifyPrompt(false);
            checkPending();
        }
        else if (confirmationCheck) {
            pushDutyStatusList();
        }
        String intentAction = getIntent().getAction();
        // The GPS error dialog is considered only on a fresh start opened with the SHOW_HOURS_PAGE
        // action.
        if (savedInstanceState == null && SHOW_HOURS_PAGE.equals(intentAction)) {
            if (!PermissionUtil.checkGpsEnabled(this))
            {
                final DialogFragment gpsErrDialog = new GpsErrorDialogFragment();
                gpsErrDialog.show(getSupportFragmentManager(), "GpsErrorDialog");
            }
        }
    }

    /**
     * Runs the uncertified-days query on a single-use executor, then posts to the main looper to
     * open CertifyLogsActivity with currentDayId false. With logout true it also shows the logout
     * confirmation now, or flags it for onResume when paused. The login path passes false and only
     * opens the certify screen.
     */
    private void checkCertifyPrompt(final boolean logout) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        final Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            // A separate view model instance is created on the worker thread for this query.
            boolean unCertifiedDays = IRodsViewModel.create().areAnyDaysUncertified();
            handler.post(() -> {
                if(unCertifiedDays) {
                    Intent intent = new Intent(ActiveDriverAccountActivity.this,CertifyLogsActivity.class);
                    intent.putExtra("currentDayId", false);
                    startActivity(intent);
                }

                if(logout)
                {
                    if (mForeground) {
                        pushLogoutConfirmation();
                    }
                    else {
                        mLoggingOut = true;
                    }
                }
            });
        });
        // shutdown lets the already-submitted task run to completion and then releases the thread.
        executor.shutdown();

    }

    private void checkPending() {
        // The pending logs dialog appears only when at least one pending log exists.
        if(IPendingLogs.create().getPendingLogs().size()>0) {
            new PendingLogsDialog().show(getSupportFragmentManager(),"pendingDialog");
        }

    }

    /**
     * Display the appropriate fragment (and hide all others) for the value
     * @param tab
     *      A selected menu ID
     */
    private void navToTab(int tab) {
		// The app bar is expanded so the toolbar is visible on every tab switch.
		mBinding.mAppbar.setExpanded(true, true);

        FragmentManager fragMgr = getSupportFragmentManager();
        // All changes go into one transaction. The chosen fragment is added if the manager lacks
        // it and is then shown, and every other fragment already created is hidden. Fragments are
        // never removed, so each keeps its state between tabs.
        FragmentTransaction trans = fragMgr.beginTransaction();
        trans.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);

        if (tab == R.id.action_hours) {
            Fragment hoursFrag = fragMgr.findFragmentByTag(HOURS_FRAGMENT_TAG);
            if (hoursFrag != null) {
                mHoursFragment = (HoursFragment) hoursFrag;
                // Selecting the hours tab again reloads the existing fragment instead of creating
                // a new one.
                mHoursFragment.reload();
            } else {
                mHoursFragment = new HoursFragment();
                trans.add(R.id.mFragmentContainer, mHoursFragment, HOURS_FRAGMENT_TAG);

                // Example: after a login, mIsLogin is true. The first HoursFragment gets
                // IS_LOGIN=true and the flag is cleared, so a later re-creation of the fragment
                // gets no arguments.
                if (mCheckUnidentified) {
                    Bundle args = new Bundle();
                    args.putBoolean(IS_LOGIN, mIsLogin);
                    mHoursFragment.setArguments(args);
                    mCheckUnidentified = false;
                }
            }
            trans.show(mHoursFragment);
            // Only the hours and vehicle fragments get showTabs and hideTabs calls; inspection and
            // settings are only shown or hidden.
            mHoursFragment.showTabs();
            // Extra hide for cases when one fragment re-added and other not re-added yet
            if (mVehicleFragment != null) {
                trans.hide(mVehicleFragment);
                mVehicleFragment.hideTabs();
            }
            if (mInspectionFragment != null) {
                trans.hide(mInspectionFragment);
            }
            if (mSettingsFragment != null){
                trans.hide(mSettingsFragment);
            }
        } else if (tab == R.id.action_vehicle) {
            Fragment vehicleFrag = fragMgr.findFragmentByTag(VEHICLE_FRAGMENT_TAG);
            if (vehicleFrag != null) {
                mVehicleFragment = (VehicleFragment) vehicleFrag;
            } else {
                mVehicleFragment  = new VehicleFragment();
                trans.add(R.id.mFragmentContainer, mVehicleFragment, VEHICLE_FRAGMENT_TAG);
            }
            trans.show(mVehicleFragment);
            mVehicleFragment.showTabs();
            if (mHoursFragment!=null) {
                trans.hide(mHoursFragment);
                mHoursFragment.hideTabs();
            }
            if (mInspectionFragment != null) {
                trans.hide(mInspectionFragment);
            }
            if (mSettingsFragment != null){
                trans.hide(mSettingsFragment);
            }
        } else if (tab == R.id.action_inspection) {
            // The inspection help dialog is shown while the login view model asks for it, and the
            // seen setting is stored immediately.
            if (mLoginViewModel.showInspectionDialog()) {
                InspectionDialog dialog = new InspectionDialog();
                dialog.show(getSupportFragmentManager(),"inspectionDialog");
                IPreferences.getInstance().setSettingValue(StoredSettings.INSPECTION_DIALOG_SEEN_SETTING, true);
            }

            Fragment inspectionFrag = fragMgr.findFragmentByTag(INSPECTION_FRAGMENT_TAG);
            if (inspectionFrag != null) {
                mInspectionFragment = (InspectionFragment) inspectionFrag;
                // Returning to an existing inspection fragment asks it to refresh its report.
                mInspectionFragment.requestReportUpdate();
            } else {
                mInspectionFragment = new InspectionFragment();
                trans.add(R.id.mFragmentContainer, mInspectionFragment, INSPECTION_FRAGMENT_TAG);
            }
            trans.show(mInspectionFragment);
            if (mHoursFragment!=null) {
                trans.hide(mHoursFragment);
                mHoursFragment.hideTabs();
            }
            if (mVehicleFragment!=null)
            {
                trans.hide(mVehicleFragment);
                mVehicleFragment.hideTabs();
            }
            if (mSettingsFragment != null){
                trans.hide(mSettingsFragment);
            }
        } else if (tab == R.id.action_settings) {
            Fragment settingsFrag = fragMgr.findFragmentByTag(SETTINGS_FRAGMENT_TAG);
            if (settingsFrag != null) {
                mSettingsFragment = (SettingsFragment) settingsFrag;
            } else {
                mSettingsFragment = new SettingsFragment();
                trans.add(R.id.mFragmentContainer, mSettingsFragment, SETTINGS_FRAGMENT_TAG);
            }
            trans.show(mSettingsFragment);

            if (mHoursFragment!=null) {
                trans.hide(mHoursFragment);
                mHoursFragment.hideTabs();
            }
            if (mVehicleFragment!=null)
            {
                trans.hide(mVehicleFragment);
                mVehicleFragment.hideTabs();
            }
            if (mInspectionFragment != null) {
                trans.hide(mInspectionFragment);
            }
        }
        // commitAllowingStateLoss lets a tab switch go through even after state was saved.
        // executePendingTransactions applies it at once, so later lookups by tag find the added
        // fragments. An id that matches no branch commits an empty transaction but still becomes
        // mCurrentTab.
        trans.setTransition(FragmentTransaction.TRANSIT_NONE);
        trans.commitAllowingStateLoss();
        fragMgr.executePendingTransactions();

        // Update current tab
        mCurrentTab = tab;
    }

    /**
     * Arrange the bottom bar
     */
    private void setupBottomBar() {
        Util.disableShiftMode(mBinding.mBottomBar);

        // Each selection hides the soft keyboard for the focused view, passing a null token when
        // nothing has focus, before switching tabs. Returning true marks the item as selected.
        mBinding.mBottomBar.setOnNavigationItemSelectedListener(
                item -> {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow((getCurrentFocus()==null) ? null : getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    navToTab(item.getItemId());
                    return true;
                }
        );
    }

    /**
     * Fragment-result request key, dialog tag and result bundle key used with
     * AdverseConditionsPopupActivity, which is shown here as a DialogFragment.
     */
    private final static String ADVERSE_CONDITIONS_REQUEST = "adverseConditionsRequest";
    private final static String ADVERSE_CONDITIONS_DIALOG = "adverseConditionsDialog";
    private final static String ADVERSE_RESULT = "result";

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.hos_action_menu, menu);
        // The menu is kept so the diagnostics observer can change the malfunction icon. The field
        // is null until this method runs, and the observer checks for that.
        optionsMenu = menu;

        // Update the current display status of malfunction indicator image
        mDiagnosticsViewModel.checkDiagnostics();

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for each handled item. Any other id returns false, leaving the default
        // handling to the framework.
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.action_duty_status) {
            pushDutyStatusList();
            return true;
        } else if (id == R.id.action_malfunction) {
            Intent diagnosticsIntent = new Intent(this, DiagnosticsActivity.class);
            startActivity(diagnosticsIntent);
            return true;
        } else if (id == R.id.action_adverse_conditions) {
            DialogFragment adverseDialogFragment = new AdverseConditionsPopupActivity();
            FragmentManager fragmentManager = getSupportFragmentManager();
            // The result listener is registered, with this activity as lifecycle owner, before the
            // dialog is shown, so the dialog's result reaches onAdverseConditionsResult.
            fragmentManager.setFragmentResultListener(ADVERSE_CONDITIONS_REQUEST, this,
                    (requestKey, result) -> onAdverseConditionsResult(this, requestKey, result));
            adverseDialogFragment.show(getSupportFragmentManager(), ADVERSE_CONDITIONS_DIALOG);
            return true;
        }

        else if(id == R.id.action_create_report) {
            Intent intent = new Intent(this,CreateRodsReportActivity.class);
            startActivityForResult(intent,EXPORT_REPORT_CODE);
            return true;
        }
        else if(id == R.id.action_log_out)
        {
            // Logout starts with the uncertified-days check; the confirmation follows in the
            // posted callback.
            checkCertifyPrompt(true);
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only export results that carry data are handled here, showing a non-empty ResultMsg in a
        // snackbar. Every other result goes to the superclass.
        if(EXPORT_REPORT_CODE == requestCode && data!=null)
        {

            String result = data.getStringExtra("ResultMsg");
            if(!result.isEmpty()) {
                Snackbar.make(mBinding.mainContent, result, Snackbar.LENGTH_LONG).show();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    private void pushDutyStatusList() {
        DutyStatusFragment dutyStatusFragment = new DutyStatusFragment();
        dutyStatusFragment.show(getSupportFragmentManager(), dutyStatusFragment.getTag());
    }

    private void pushLogoutConfirmation() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        LogoutConfirmationDialog logoutConfirmationDialog = new LogoutConfirmationDialog();
        logoutConfirmationDialog.show(fragmentManager, "logoutConfirmation");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering stops indicator updates while the screen is not visible; onResume
        // registers the observer again.
        mForeground = false;
        mDiagnosticsViewModel.unregisterObserver(mDiagnosticsObserver);

        // Unregister the yard moves suggestion observer
        mYardMovesSuggestionObserver.unregister();
    }

    @Override
    public void onResume() {
        super.onResume();
        mForeground = true;
        // The observer is registered before checkDiagnostics, so the current indicator state
        // reaches it.
        mDiagnosticsViewModel.registerObserver(mDiagnosticsObserver);

        // Update the malfunction indicator icon
        mDiagnosticsViewModel.checkDiagnostics();

        // The foreground service's diagnostic image is refreshed only while that service reports
        // it is running.
        if (EldForegroundService.isRunning()) {
            EldForegroundService.getInstance().updateDiagnosticImage();
        }

        mRodsViewModel.setDriver(mLoginViewModel.getActiveUserId());

        // Register the yard moves suggestion observer
        mYardMovesSuggestionObserver.register();

        String intentAction = getIntent().getAction();
        // Because this runs on every resume, the hours fragment returns to the remaining hours
        // page each time while the launching intent keeps this action.
        if (SHOW_HOURS_PAGE.equals(intentAction) && mHoursFragment!=null) {
            mHoursFragment.goToRemainingHoursPage();
        }

        // A logout check that finished while the activity was paused shows its confirmation now,
        // and the flag is cleared so it appears once.
        if(mLoggingOut)
        {
            pushLogoutConfirmation();
            mLoggingOut = false;
        }
    }

    /**
     * Inspection help pop-up whose OK button only dismisses it; navToTab records the seen setting.
     */
    public static class InspectionDialog extends EldDialogFragment {
        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(getActivity(), R.style.AppTheme_PopupTheme);
            builder.setTitle(R.string.STR_INSPECTION_DIALOG_TITLE);
            builder.setView(R.layout.pop_up_inspection_help);
            builder.setPositiveButton(R.string.STR_OK, (dialog, which) -> onInspectionConfirmed(this, dialog, which));
            return builder.create();
        }

        private static void onInspectionConfirmed(final InspectionDialog pInspectionDialog,
                                   final DialogInterface pDialogInterface,
                                   final int pI) {
            pInspectionDialog.dismiss();
        }
    }

    /**
     * Pending logs notice whose single button dismisses the dialog.
     */
    public static class PendingLogsDialog extends EldDialogFragment {
        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(getActivity(), R.style.AppTheme_PopupTheme);
            builder.setPositiveButton(R.string.STR_VIEW_LOGS, (dialog, which) -> onPendingLogsConfirmed(this, dialog, which));
            builder.setMessage(R.string.STR_PENDING_LOGS_MESSAGE);
            return builder.create();
        }

        private static void onPendingLogsConfirmed(final PendingLogsDialog pPendingLogsDialog,
                                               final DialogInterface pDialogInterface,
                                               final int pI) {
            pPendingLogsDialog.dismiss();
        }
    }

    /**
     * Yard moves exemption notice. Writing the seen setting in onDismiss records it whether the
     * dialog closes through OK or any other dismissal.
     */
    public static class YmExemptionDialog extends EldDialogFragment {
        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final AlertDialog.Builder builder =
                    new AlertDialog.Builder(getActivity(), R.style.AppTheme_PopupTheme);
            builder.setPositiveButton(R.string.STR_OK, (dialog, which) -> onYmExemptionConfirmed(this, dialog, which));
            builder.setMessage(R.string.STR_YARD_MOVE_EXEMPTION_POP_UP);
            return builder.create();
        }

        private static void onYmExemptionConfirmed(final YmExemptionDialog ymExemptionDialog,
                                                   final DialogInterface dialog,
                                                   final int which) {
            ymExemptionDialog.dismiss();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            IPreferences.getInstance().setSettingValue(StoredSettings.YARD_MOVES_EXEMPTION_MESSAGE_SEEN_SETTING, true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The tab id is written before super so the restored bundle holds it for onCreate.
        outState.putInt(RESTORE_TAB, mCurrentTab);
        super.onSaveInstanceState(outState);
    }

    /**
     * Diagnostics observer that reflects indicator changes in the activity's menu and settings
     * tab. It posts all work to the main looper, because the setIndicatorImage callback may arrive
     * on another thread.
     */
    private static final class EldAppDiagnosticsObserverViewModel
        extends ICurrentDiagnosticsObserverViewModel
    {
        private final ActiveDriverAccountActivity activity;

        public EldAppDiagnosticsObserverViewModel(
            final ActiveDriverAccountActivity pActiveDriverAccountActivity)
        {
            activity = pActiveDriverAccountActivity;
        }

        @Override
        public void setIndicatorImage(final String pFilename) {
            // Since we will be doing GUI work here, we need to get
            // the work executed on the Android UI thread.
            (new Handler(Looper.getMainLooper())).post(new Runnable() {
                public void run() {
                    // Both guards are needed: the menu may not have been created yet, and the
                    // settings fragment may not exist or may not be attached.
                    if (activity.optionsMenu != null) {
                        activity.optionsMenu.findItem(R.id.action_malfunction).setIcon(Util.getImageResID(pFilename));
                    }
                    if (activity.mSettingsFragment != null && activity.mSettingsFragment.isAdded()){
                        activity.mSettingsFragment.updateNumDiagnosticEvents();
                    }
                }
            });
        }
    }

    /**
     * Static handler that takes the activity as a parameter. It shows the dialog's non-empty
     * result message in a long snackbar.
     */
    private static void onAdverseConditionsResult(
        ActiveDriverAccountActivity activity, String requestKey, Bundle result)
    {
        String message = result.getString(ADVERSE_RESULT);
        if(!message.isEmpty()) {
            Snackbar snackbar = Snackbar.make(activity.mBinding.mainContent, message, Snackbar.LENGTH_LONG);
            TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
            // The snackbar text is allowed up to five lines so longer adverse-conditions messages
            // are not cut to the default length.
            tv.setMaxLines(5);
            snackbar.show();
        }
    }

    @Override
    public void onDateSet(final int pPickerId, final Calendar pDate) {
        final IRodsViewModel rodsViewModel = IRodsViewModel.create();
        rodsViewModel.setSelectedDate(pDate.getTime());
    }
}
