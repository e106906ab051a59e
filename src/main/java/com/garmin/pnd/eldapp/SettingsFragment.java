/*
 * Builds the app's settings screen from a preference XML resource and wires its entries to click
 * or change handlers, many of which start another activity and print any exception instead of
 * failing. onCreatePreferences creates the adapter and firmware handles, fills in summaries, and
 * hides or removes entries based on the platform version, whether the PND data service has started
 * and whether adapter diagnostic logging is enabled. Logging out checks for uncertified days on a
 * worker thread, then passes the result to the main thread to drive the certification screen and
 * logout dialog. While the fragment is resumed, connection observers post summary updates onto the
 * main looper, and onPause unregisters them.
 */
package com.garmin.pnd.eldapp;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.garmin.pnd.eldapp.accounts.DriverSummaryActivity;
import com.garmin.pnd.eldapp.accounts.ILoginViewModel;
import com.garmin.pnd.eldapp.accounts.LogoutConfirmationDialog;
import com.garmin.pnd.eldapp.backuprestore.BackupRestoreActivity;
import com.garmin.pnd.eldapp.baseobservers.ConnectionObserver;
import com.garmin.pnd.eldapp.bt.server.BluetoothPndWrapperService;
import com.garmin.pnd.eldapp.crashlytics.ICrashlyticsHandle;
import com.garmin.pnd.eldapp.diagnostics.DiagnosticsActivity;
import com.garmin.pnd.eldapp.diagnostics.IDiagnosticsViewModel;
import com.garmin.pnd.eldapp.eld.IAdapter;
import com.garmin.pnd.eldapp.eld.IAdapterDiagnostics;
import com.garmin.pnd.eldapp.eld.IFirmwareUpdate;
import com.garmin.pnd.eldapp.eld.IGeolocation;
import com.garmin.pnd.eldapp.hos.CertifyLogsActivity;
import com.garmin.pnd.eldapp.hos.IRodsViewModel;
import com.garmin.pnd.eldapp.pnd.IPndConnectionObserver;
import com.garmin.pnd.eldapp.pnd.IPndViewModel;
import com.garmin.pnd.eldapp.ratings.RatingTestActivity;
import com.garmin.pnd.eldapp.sensors.Position;
import com.garmin.pnd.eldapp.settings.IHelpDocument;
import com.garmin.pnd.eldapp.setup.ViewDocumentActivity;
import com.garmin.pnd.eldapp.updatechecker.UpdateChecker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SettingsFragment extends PreferenceFragmentCompat {

    /**
     * Version-entry taps needed to turn on adapter diagnostic logging; only the tap that makes the
     * count exactly equal to this triggers it.
     */
    private static final int ENABLE_DIAGNOSTIC_LOGGING_PRESS_COUNT = 5;

    private Preference eLog;
    private IAdapter mAdapter;
    private IFirmwareUpdate mFirmware;
    private Preference mFwTest;
    private Preference position;
    /**
     * Starts at zero for each fragment instance and is never reset, so taps after the fifth have
     * no further effect.
     */
    private int mVersionButtonPresses = 0;
    private Preference mAdapterDiagnosticsPref;
    /**
     * Stays null when the PND data service had already started at creation, which is why onResume
     * and onPause null-check it before touching observers.
     */
    IPndViewModel mPnd;
    SwitchPreferenceCompat mPndPref;

    /**
     * Passes the active user's id as the "userId" extra; any failure, including from the login
     * view model, is printed and the click is still reported as handled.
     */
    private boolean openDriverSummary(Preference preference) {
        try {
            Intent intent = new Intent(getActivity(), DriverSummaryActivity.class);
            int userId = ILoginViewModel.create().getActiveUserId();
            intent.putExtra("userId", userId);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    private void showLogoutDialog(boolean certifyFirst){
        FragmentActivity activity = getActivity();

        if(activity != null){
            // The confirmation dialog below is shown right after starting the certification
            // activity, without waiting for that activity to finish.
            if(certifyFirst){
                // Let the driver certify outstanding days first
                Intent intent = new Intent(activity, CertifyLogsActivity.class);
                intent.putExtra("currentDayId", false);
                startActivity(intent);
            }

            // getActivity() can be null once the fragment is detached, which is possible here
            // because this runs from a handler post after background work.
            LogoutConfirmationDialog logoutDialog = new LogoutConfirmationDialog();
            logoutDialog.show(activity.getSupportFragmentManager(), "logoutConfirmation");
        }
    }


    /**
     * The change listener receives the switch's proposed value as an Object; returning true lets
     * the switch keep it.
     */
    private boolean onPndToggled(Preference preference, Object newValue) {
        boolean connectPnd = (boolean) newValue;
        // The preference is stored before the summary is read, so the summary reflects the newly
        // chosen state.
        mPnd.setPndPreference(connectPnd);

        mPndPref.setSummary(mPnd.getConnectionStatus());
        if (connectPnd) {
            // The isRunning checks make repeated toggles idempotent: the service is started only
            // if not already running and stopped only if it is.
            if(!BluetoothPndWrapperService.isRunning())
                BluetoothPndWrapperService.start(requireActivity().getApplicationContext());
        } else {
            if(BluetoothPndWrapperService.isRunning())
                BluetoothPndWrapperService.stop(requireActivity().getApplicationContext());
        }
        return true;
    }


    private boolean openInspectionHelp(Preference preference) {
        try {
            Intent intent = new Intent(getActivity(), InspectionHelpActivity.class);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    private boolean openOnlineHelp(Preference preference) {
        try {
            String userManual = ViewDocumentActivity.getUserManualPath();
            // Builds a network-dependent intent whose online target is the help document URL and
            // whose offline fallback is the bundled user manual under the app's assets folder.
            Intent intent = NetworkRequiredPopupActivity.createNetworkRelatedIntent(requireActivity().getApplicationContext(), getString(R.string.STR_VIEW_ONLINE_HELP), IHelpDocument.getUrl(), "file:///android_asset/" + userManual);
            intent.putExtra("offlineWarningExtra", true);
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    private boolean openDiagnosticLogging(Preference preference) {
        try {
            Intent intent = new Intent(getListView().getContext(), DiagnosticsLoggingActivity.class);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    private boolean openLegalInformation(Preference preference) {
        try {
            Intent intent = new Intent(getListView().getContext(), LegalInformationActivity.class);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Runs on the executor thread: the uncertified-days query happens here, and only the UI work
     * is posted back to the main-thread handler.
     */
    private void refreshCertificationStatus(Handler handler){
        IRodsViewModel rodsViewModel = IRodsViewModel.create();
        boolean hasUncertifiedUpdates = rodsViewModel.areAnyDaysUncertified();

        handler.post(() -> {
           showLogoutDialog(hasUncertifiedUpdates);
        });
    }

    private boolean openRatingTest(Preference preference) {
        try {
            Intent intent = new Intent(getActivity(), RatingTestActivity.class);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    private static boolean scheduleDelayedTask(Preference preference) {
        final Handler handler = new Handler(Looper.getMainLooper());

        handler.postDelayed(SettingsFragment::triggerVersionCheck, 5000);
        return true;
    }

    // Checks for uncertified days off the main thread, then starts the logout flow
    private boolean runDiagnosticsInBackground(Preference preference) {
        try {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());

            executor.execute(() -> refreshCertificationStatus(handler));
            executor.shutdown();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    private boolean openNotificationSettings(Preference preference) {
        // ACTION_APP_NOTIFICATION_SETTINGS exists only from Android O, matching the version check
        // that decides whether this handler is attached at all.
        Intent intent = new Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, requireActivity().getPackageName());
        startActivity(intent);
        return true;
    }


    private boolean openElogScreen(Preference preference) {
        try {
            Intent intent = new Intent(getListView().getContext(), ELogActivity.class);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    private boolean openDiagnosticsScreen(Preference preference) {
        try {
            Intent intent = new Intent(getListView().getContext(), DiagnosticsActivity.class);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }


    private boolean openBackupRestore(Preference preference) {
        try {
            Intent intent = new Intent(getActivity(), BackupRestoreActivity.class);
            // The "BackupOnly" variant extra selects which page layout the backup activity shows.
            intent.putExtra("PageVariant", "BackupOnly");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    private boolean countVersionPress(Preference preference) {
        try {
            mVersionButtonPresses++;

            // For example, taps one to four only increment the counter, the fifth enables logging
            // and reveals the entry, and a sixth makes the count 6 so this branch never runs
            // again.
            if(mVersionButtonPresses == ENABLE_DIAGNOSTIC_LOGGING_PRESS_COUNT){
                // Enable diagnostic logging
                mAdapter.setDiagnosticLoggingEnabled(true);
                // Visibility follows what the adapter reports after the call rather than assuming
                // the enable succeeded.
                mAdapterDiagnosticsPref.setVisible(mAdapter.isDiagnosticLoggingEnabled());
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }

    private boolean openAdapterSetup(Preference preference) {
        try {
            Intent intent = new Intent(getListView().getContext(), AdapterSetupActivity.class);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }


    private void setPosition() {
        try {
            // The sensors module is fetched again on the next lines, so the null check only guards
            // the moment of this read.
            if(com.garmin.pnd.eldapp.sensors.Module.getSensors() != null) {
                IGeolocation geolocationProvider = IGeolocation.create();
                Position position = com.garmin.pnd.eldapp.sensors.Module.getSensors().getPosition();
                this.position.setTitle(geolocationProvider.getPosition(position.getLatitude(), position.getLongitude()));
                this.position.setSummary(geolocationProvider.getGeolocation(position.getLatitude(), position.getLongitude()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean updatePosition(Preference preference) {
        setPosition();
        return true;
    }

    private static boolean runDiagnosticsTest(Preference preference) {
        IDiagnosticsViewModel.create().testDiag();
        return true;
    }

    private static boolean forceCrashlyticsAssert(Preference preference) {
        ICrashlyticsHandle.forceAssert();
        return true;
    }

    private static boolean forceCrash(Preference preference) {
        ICrashlyticsHandle.crash();
        return true;
    }

    private static boolean forceDbgError(Preference preference) {
        ICrashlyticsHandle.dbgError();
        return true;
    }

    private static boolean forceRtl(Preference preference) {
        ICrashlyticsHandle.rtl();
        return true;
    }

    /**
     * Relies on mFirmware having been created in onCreatePreferences; the stop handler below has
     * the same precondition.
     */
    private boolean startFirmwareTest(Preference preference) {
        mFirmware.startFirmwareUpdateTest();
        return true;
    }

    private boolean stopFirmwareTest(Preference preference) {
        mFirmware.stopFirmwareUpdateTest();
        return true;
    }

    private static void triggerVersionCheck() {
        UpdateChecker.checkVersion(9999);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Both handles must exist before the summaries and listeners below use them; mAdapter is
        // dereferenced directly later without a null check.
        mAdapter = IAdapter.create();
        mFirmware = IFirmwareUpdate.create();

        addPreferencesFromResource(R.xml.preferences);


        Preference profileSummary = findPreference(getString(R.string.STR_PROFILE_SUMMARY));

        if (profileSummary != null) {
            profileSummary.setOnPreferenceClickListener(this::openDriverSummary);
        }

        Preference logout = findPreference(getString(R.string.STR_LOG_OUT));
        if (logout != null) {
            logout.setOnPreferenceClickListener(this::runDiagnosticsInBackground);
        }

        Preference notifications = findPreference(getString(R.string.STR_NOTIFICATIONS));
        if (notifications != null) {
	        // On older platforms the entry is hidden rather than wired, so no handler that needs
	        // the newer settings action is ever attached.
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

		        notifications.setOnPreferenceClickListener(this::openNotificationSettings);
	        } else {
		        notifications.setVisible(false); // Hide on unsupported Android versions
	        }
        }

        // Unlike most lookups here, eLog is not null-checked, so the preference XML must contain
        // this key or the next two lines throw.
        eLog = findPreference(getString(R.string.STR_ELOG));
        setConnectionStatus( IAdapter.create().isConnected());
        eLog.setOnPreferenceClickListener(this::openElogScreen);

        Preference diagnostics = findPreference(getString(R.string.STR_DIAGNOSTICS_AND_MALFUNCTIONS));
        updateNumDiagnosticEvents();
        if (diagnostics != null) {
            diagnostics.setOnPreferenceClickListener(this::openDiagnosticsScreen);
        }

        Preference backupRestore = findPreference(getString(R.string.STR_BACK_UP_DATA));
        if (backupRestore != null) {
            backupRestore.setOnPreferenceClickListener(this::openBackupRestore);
        }

        setVersionName();

        Preference appVersion = findPreference(getString(R.string.STR_APP_VERSION));
        if (appVersion != null) {
            appVersion.setOnPreferenceClickListener(this::countVersionPress);
        }

        Preference adapterSetup = findPreference(getString(R.string.STR_ADAPTER_SETUP));
        if(adapterSetup != null) {
            adapterSetup.setOnPreferenceClickListener(this::openAdapterSetup);
        }

        // When the PND data service is not running, the switch is bound to the view model;
        // otherwise the Bluetooth wrapper service is stopped and the switch is removed from the
        // System category.
        if(!PndDataService.hasStarted()) {
            mPnd = IPndViewModel.create();
            mPndPref = findPreference(getString(R.string.STR_CONNECT_PND));
            if (mPndPref != null) {
                mPndPref.setSummary(mPnd.getConnectionStatus());
                mPndPref.setChecked(mPnd.getPndPreference());
                mPndPref.setOnPreferenceChangeListener(this::onPndToggled);
            }
        }
        else{
            if(BluetoothPndWrapperService.isRunning())
                BluetoothPndWrapperService.stop(requireActivity().getApplicationContext());

            // This local shadows the field, so in this branch the field mPndPref stays null along
            // with mPnd.
            SwitchPreferenceCompat mPndPref = findPreference(getString(R.string.STR_CONNECT_PND));
            PreferenceCategory parent = findPreference(getString(R.string.STR_SYSTEM));
            if(parent != null){
                parent.removePreference(mPndPref);
            }
        }

        Preference inspectionHelp = findPreference(getString(R.string.STR_INSPECTION_HELP));
        if (inspectionHelp != null) {
            inspectionHelp.setOnPreferenceClickListener(this::openInspectionHelp);
        }

        Preference onlineHelp = findPreference(getString(R.string.STR_VIEW_ONLINE_HELP));
        if( onlineHelp != null ) {
            onlineHelp.setOnPreferenceClickListener(this::openOnlineHelp );
        }

        Preference eLogModelNum = findPreference(getString(R.string.STR_ELOG_MODEL_NUMBER));
        if( eLogModelNum != null ) {
            eLogModelNum.setSummary(mAdapter.getModelNum());
        }

        // Assigned before updateDiagnosticsLoggingSummary, which writes to this field; the entry
        // starts hidden unless logging is already enabled.
        mAdapterDiagnosticsPref = findPreference(getString(R.string.STR_DIAGNOSTIC_LOGGING));
        updateDiagnosticsLoggingSummary();
        mAdapterDiagnosticsPref.setOnPreferenceClickListener(this::openDiagnosticLogging);//reroute to diag logging page
        mAdapterDiagnosticsPref.setVisible(mAdapter.isDiagnosticLoggingEnabled());

        Preference legalInfo = findPreference(getString(R.string.STR_LEGAL_INFORMATION));
        if(legalInfo != null) {
            legalInfo.setOnPreferenceClickListener(this::openLegalInformation);
        }

        ///////////////////TEST PAGES///////////////////////
        PreferenceCategory debuggingPage = findPreference("Test Pages");

        // Removing the whole category from the screen drops every entry inside it, so none of its
        // handlers can be reached from the UI.
        getPreferenceScreen().removePreference(debuggingPage);
    }

    final void setConnectionStatus(boolean isConnected) {
        // Uses the resource-id overload of setSummary, so the localized connected or disconnected
        // string is resolved by the preference.
        eLog.setSummary(isConnected ? R.string.STR_CONNECTED : R.string.STR_DISCONNECTED);
    }

    /**
     * Callbacks post to the main looper so preference summaries are only changed on the UI thread,
     * whatever thread invokes onConnect or onDisconnect.
     */
    private final ConnectionObserver mConnectionObserver = new ConnectionObserver() {
        @Override
        public void onConnect() {
            new Handler(Looper.getMainLooper()).post(this::runOnConnect);
        }

        private void runOnConnect() {
            setConnectionStatus(true);
        }

        @Override
        public void onDisconnect() {
            new Handler(Looper.getMainLooper()).post(this::runOnDisconnect);
        }

        private void runOnDisconnect() {
            setConnectionStatus(false);
        }

    };

    /**
     * Registered only when mPnd is non-null; in that case mPndPref may still be null if the switch
     * key is missing from the XML.
     */
    private final IPndConnectionObserver mPndConnectionObserver = new IPndConnectionObserver() {
        @Override
        public void onConnectionStatusChange() {
            new Handler(Looper.getMainLooper()).post(this::runOnConnectionStatusChange);
        }

        private void runOnConnectionStatusChange() {
            mPndPref.setSummary(mPnd.getConnectionStatus());
        }
    };

    /**
     * Sets a fixed version string as the summary rather than reading it from the package.
     */
    private void setVersionName() {
        Preference appVersion = findPreference(getString(R.string.STR_APP_VERSION));
        if (appVersion != null) {
            appVersion.setSummary("8.80");
        }
    }

    @Override
    public void onResume() {
        // Summaries are refreshed on every resume because observers are unregistered while paused,
        // so changes during that time are not seen.
        updateNumDiagnosticEvents();
        // Registration here is paired with unregistration in onPause, keeping at most one
        // registration of each observer while the fragment is visible.
        mAdapter.registerObserver(mConnectionObserver);
        if(mPnd != null) {
            mPnd.registerPndConnectionObserver(mPndConnectionObserver);
        }

        // Reads the current state after registering, so a connection change between registration
        // and this call is still caught by the observer.
        setConnectionStatus(IAdapter.create().isConnected());
        updateDiagnosticsLoggingSummary();
        super.onResume();
    }

    @Override
    public void onPause() {
        mAdapter.unregisterObserver(mConnectionObserver);
        if (mPnd != null){
            mPnd.unregisterPndConnectionObserver(mPndConnectionObserver);
        }
        super.onPause();
    }

    /**
     * Public so other classes can refresh the diagnostic event count; it looks the preference up
     * each time instead of caching it.
     */
    public void updateNumDiagnosticEvents() {
        Preference diagnostics = findPreference(getString(R.string.STR_DIAGNOSTICS_AND_MALFUNCTIONS));
        if (diagnostics != null) {
            diagnostics.setSummary(IDiagnosticsViewModel.create().getNumEventsString());
        }
    }

    private void updateDiagnosticsLoggingSummary() {
        // When logging is disabled the summary is left unchanged; the entry is hidden in that case
        // anyway.
        if (mAdapter.isDiagnosticLoggingEnabled()) {
            IAdapterDiagnostics diagnostics = IAdapterDiagnostics.create();
            mAdapterDiagnosticsPref.setSummary(diagnostics.isLogging() ? getString(R.string.STR_LOGGING_IN_PROGRESS) : getString(R.string.STR_DISABLED));
        }
    }
}
