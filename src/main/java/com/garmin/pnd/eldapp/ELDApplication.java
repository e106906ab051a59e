/*
 * Application subclass that owns process-wide startup. On creation it records the singleton,
 * initializes Firebase Crashlytics, watches the process lifecycle and registers two Bluetooth
 * broadcast receivers. launch() later installs the shared handlers and powers up, then
 * initializes, every registered module, after which getModule() starts returning them. Whenever
 * the process comes to the foreground, the observer rechecks location permission. Then, 200 ms
 * later on the main thread, it starts the Bluetooth wrapper services and, once first setup is
 * past, the ELD foreground service. One static lock, sLock, guards the instance, the launched flag
 * and the start and stop paths.
 */
package com.garmin.pnd.eldapp;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import com.garmin.pnd.eldapp.bt.BluetoothStateReceiver;
import com.garmin.pnd.eldapp.bt.PndAclConnectReceiver;
import com.garmin.pnd.eldapp.bt.server.BluetoothPndWrapperService;
import com.garmin.pnd.eldapp.bt.server.BluetoothWrapperService;
import com.garmin.pnd.eldapp.crashlytics.EldCrashlytics;
import com.garmin.pnd.eldapp.crashlytics.ICrashlyticsHandle;
import com.garmin.pnd.eldapp.eld.IAdapter;
import com.garmin.pnd.eldapp.eld.IPreferences;
import com.garmin.pnd.eldapp.globalobservers.GlobalObservers;
import com.garmin.pnd.eldapp.iop.IPacketManager;
import com.garmin.pnd.eldapp.iop.PacketManagerImpl;
import com.garmin.pnd.eldapp.localization.DateTimeFormatter;
import com.garmin.pnd.eldapp.localization.IFormatters;
import com.garmin.pnd.eldapp.localization.ILocalReaders;
import com.garmin.pnd.eldapp.localization.ITextHandle;
import com.garmin.pnd.eldapp.localization.Strings;
import com.garmin.pnd.eldapp.localization.TimeZoneReader;
import com.garmin.pnd.eldapp.pnd.IPndViewModel;
import com.garmin.pnd.eldapp.ratings.RatingCriteriaCounter;
import com.garmin.pnd.eldapp.ratings.UserRatingPromptManager;
import com.garmin.pnd.eldapp.setup.ISetupViewModel;
import com.garmin.pnd.eldapp.utl.IAssertHandler;
import com.garmin.pnd.eldapp.utl.UtlInterface;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class ELDApplication extends MultiDexApplication {
    /**
     * Static lock shared by every synchronized block here; Java monitors are reentrant, so
     * checkLocationPermissions can call getModule while already holding it.
     */
    private static final Object sLock = new Object();
    private static ELDApplication sInstance = null;
    /**
     * Set by launch(); until it is true, getModule returns null and checkLocationPermissions does
     * nothing.
     */
    private static boolean sIsLibraryLaunched = false;
    private static final String TAG = ELDApplication.class.getSimpleName();
    private NotificationUtils mNotificationUtils;
    //list of modules in the app
    private final Map<String, IModule> mModules;

    /**
     * Receivers mapped to their filters in insertion order; setupReceivers fills and registers
     * them, and teardownReceivers unregisters and empties them.
     */
    private final Map<BroadcastReceiver, IntentFilter> mReceivers = new LinkedHashMap<>();
    private IPacketManager mPacketManager;
    private IAssertHandler mAssertHandler;

    private boolean mAppInForeground = false;
    /**
     * Tracks whether Sensors has been initialized for the current permission state; it is cleared
     * whenever fine location permission is not effective, so a later grant initializes Sensors
     * again.
     */
    private boolean mLocationEnabled = false;
    /**
     * Kept as one Runnable instance so onStop can cancel exactly the callback that onStart posted.
     */
    private final Runnable mStartBtServices = () -> ELDApplication.startBluetoothServices();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /***
     * Add new modules to the ELD application by adding an entry to the mModules Map. Give the new
     * feature a unique ID
     */
    public ELDApplication() {
        // LinkedHashMap keeps insertion order, so launch processes RTL, SYC, Sensors, Network in
        // that order; the keys are the names getModule looks up.
        mModules = new LinkedHashMap<>();
        mModules.put( "RTL", new com.garmin.pnd.eldapp.rtl.Module() );
        mModules.put( "SYC", new com.garmin.pnd.eldapp.syc.Module() );
        mModules.put( "Sensors", new com.garmin.pnd.eldapp.sensors.Module() );
        mModules.put( "Network", new com.garmin.pnd.eldapp.network.Module() );
    }

    private void checkLocationPermissions() {
        synchronized (sLock) {
            if (sIsLibraryLaunched) {
                // A revoked permission resets the flag. A granted one with the flag false
                // initializes Sensors and sets the flag, so repeated foreground starts do not
                // reinitialize it while permission stays granted.
                if (PermissionUtil.checkPermissionIsEffective(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    mLocationEnabled = false;
                } else if (!mLocationEnabled) {
                    //Location permission granted and location is not enabled so initialize/enable the location module.
                    IModule sensors = this.getModule("Sensors");
                    if (sensors != null) {
                        sensors.Initialize();
                        mLocationEnabled = true;
                    }
                }
            }
        }
    }

    public static ELDApplication getInstance() {
        synchronized (sLock) {
            return sInstance;
        }
    }

    private static void handleStrictModeViolation(Throwable aError) {
        // Violations with these hash codes are ignored
        switch (aError.hashCode()) {
            // Violations whose hashCode equals either of these values are dropped before the stack
            // trace is inspected.
            case -2119751953:
            case 102544417:
                aError.getMessage();
                return;
        }

        StackTraceElement[] stackTrace = aError.getStackTrace();
        String[] ignoredClasses = {"androidx.appcompat.widget.DropDownListView", "androidx.appcompat.widget.ViewUtils",
                "androidx.databinding.DataBindingUtil", "androidx.transition.Visibility",
                "org.chromium.media.AudioManagerAndroid"};

        // Violations raised from these library classes are ignored
        for (StackTraceElement stackTraceElement : stackTrace) {
            // A match in any frame drops the violation; matching is by substring of the class
            // name, so inner classes of these also match.
            for (String ignoredClass : ignoredClasses) {
                if (stackTraceElement.getClassName().contains(ignoredClass)) {
                    return;
                }
            }
        }
        aError.toString();
        aError.printStackTrace();
        // Only violations that pass both filters are printed and sent to Crashlytics.
        EldCrashlytics.logException(aError);
    }

    /**
     * True when the GPS location provider is switched on.
     */
    public static boolean isLocationServiceEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A null LocationManager yields false rather than throwing.
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean isRunningOnGarminDevice() {
        // Exact, case-sensitive comparison with the manufacturer string the device reports.
        return "Garmin".equals(Build.MANUFACTURER);
    }

    private void setupReceivers() {
        BroadcastReceiver receiver = new BluetoothStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction( BluetoothAdapter.ACTION_STATE_CHANGED );
        filter.addAction( BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED );
        // The first receiver gets adapter state and connection-state changes; the second gets only
        // ACL connection events.
        mReceivers.put( receiver, filter );
        receiver = new PndAclConnectReceiver();
        filter = new IntentFilter();
        filter.addAction( BluetoothDevice.ACTION_ACL_CONNECTED );
        mReceivers.put( receiver, filter );

        // Registers each entry on the application, so these receivers stay registered for the
        // process unless teardownReceivers runs.
        for( Map.Entry<BroadcastReceiver, IntentFilter> entry : mReceivers.entrySet() ) {
            registerReceiver( entry.getKey(), entry.getValue() );
        }
    }

    public static void startBluetoothServices() {
        synchronized (sLock) {
            // Holding sLock serializes this with stopBluetoothServices and launch; nothing happens
            // if onCreate has not yet set the instance.
            ELDApplication application = getInstance();

            if (application != null) {
                application.startBluetoothWrapperService();
                // During first setup the foreground service is not started, and the ELD wrapper
                // service below is skipped as well.
                if (!ISetupViewModel.isFirstSetup()) {
                    application.startEldForegroundService();
                }
            }
        }
    }

    private void startBluetoothWrapperService() {

        if (BluetoothUtil.checkEffective(this) != 0) {
            // Don't start the BluetoothWrapperService if Bluetooth is not usable
            return;
        }

        // if PND service enabled, start it
        if(IPndViewModel.create().getPndPreference()){
            // The PND wrapper service depends only on the PND preference, not on whether an ELD
            // device is stored.
            BluetoothPndWrapperService.start(this);
        }

        if(BluetoothUtil.getEldDevice(this) != null){
            if (!ISetupViewModel.isFirstSetup()) {
                BluetoothWrapperService.start(this);
            }
        } else{
            // Regardless of preferences, if there isn't an ELD device, make sure
            // the service is not running.
            if (!IAdapter.create().isConnected()) {
                // Don't stop service here if an ELD device is currently connected.
                BluetoothWrapperService.stop(this);
            }
        }
    }

    private void startEldForegroundService() {
        // The start request is skipped when the service reports itself running; any Throwable from
        // startService is logged to Crashlytics instead of propagating to the caller or the
        // delayed Runnable.
        if (!EldForegroundService.isRunning()) {
            try {
                startService(new Intent(this, EldForegroundService.class));
            } catch (Throwable aError) {
                EldCrashlytics.logException(aError);
            }
        }
    }

    public static void stopBluetoothServices() {
        synchronized (sLock) {
            ELDApplication application = getInstance();
            if (application != null) {
                // Each service is stopped only if it reports itself running, under the same lock
                // as the start path.
                if (BluetoothWrapperService.isRunning()) {
                    BluetoothWrapperService.stop(application);
                }
                if (BluetoothPndWrapperService.isRunning()) {
                    BluetoothPndWrapperService.stop(application);
                }
            }
        }
    }

    private void teardownReceivers() {
        for( Map.Entry<BroadcastReceiver, IntentFilter> entry : mReceivers.entrySet() ) {
            // Unregisters every receiver, then empties the map so the next setupReceivers call
            // registers only its own new receivers.
            unregisterReceiver( entry.getKey() );
        }
        mReceivers.clear();
    }

    /***
     * Find the requested module and return a reference so it can be used.
     * @param aModuleName is the entry in the mModules hash map
     * @return a reference to the module, or null if the module is not found or the library
     * has not been launched.
     */
    public IModule getModule( String aModuleName) {
        synchronized (sLock) {
            // Reading the flag under sLock means a caller racing launch sees either null or a
            // module that has been powered up and initialized.
            return sIsLibraryLaunched ? mModules.get(aModuleName) : null;
        }
    }

    /***
     * Sets up the shared handlers once and powers up and initializes all modules.
     */
    public void launch() {
        synchronized (sLock) {
            // The block runs at most once per process; later calls only set the flag again.
            if (!sIsLibraryLaunched) {
                CopiedAssetCache.manageGfsAssets(getApplicationContext());
                ITextHandle.create(new Strings(getApplicationContext()));
                IFormatters.create(new DateTimeFormatter());
                ILocalReaders.create(new TimeZoneReader());
                IPreferences.create(new ManagedPreferences());
                mPacketManager = new PacketManagerImpl(getApplicationContext());
                mAssertHandler = IAssertHandler.create(new UtlInterface());
                //Set the interface used to log exceptions
                ICrashlyticsHandle.create(new EldCrashlytics());
                // power and initialize all modules
                for (Map.Entry<String, IModule> entry : mModules.entrySet()) {
                    String key = entry.getKey();
                    IModule feature = entry.getValue();
                    // All modules get PowerUp in this loop before the next loop calls Initialize
                    // on any of them.
                    feature.PowerUp();
                }
                for (Map.Entry<String, IModule> entry : mModules.entrySet()) {
                    String key = entry.getKey();
                    IModule feature = entry.getValue();
                    feature.Initialize();
                }
                // Observers are set up last, once the handlers and all modules exist.
                GlobalObservers.setupObservers();
            }
            // Set inside the same lock as the work above, so getModule cannot expose modules
            // partway through launch.
            sIsLibraryLaunched = true;
        }
    }

    @Override
    public void onCreate(){
        super.onCreate();
        synchronized (sLock) {
            // Published under sLock, so other threads calling getInstance block until the whole of
            // onCreate has finished.
            sInstance = this;

            // Initialize Firebase for Crashlytics
            FirebaseApp.initializeApp(this);

            mNotificationUtils = new NotificationUtils(this);

            // mAppObserver is declared further down but is an instance field, so it is already
            // built when onCreate runs; its onStart fires each time the process enters the
            // foreground.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(mAppObserver);

            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

            UserRatingPromptManager.Init(new RatingCriteriaCounter(getApplicationContext()));

            new EnvironmentCheck().Check(this);

            // Receivers are registered last, after Crashlytics and the rating manager are set up.
            setupReceivers();
        }
    }

    private final LifecycleObserver mAppObserver = new DefaultLifecycleObserver() {
        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onStart(owner);
            mAppInForeground = true;

            // The permission check runs at once on the main thread; the service start is deferred
            // by the post below.
            checkLocationPermissions();

            // Wait a short time before attempting to start/restart any of the services.
            // BluetoothServicesDelay is 200 ms and is unboxed to the long that postDelayed takes.
            mMainHandler.postDelayed(mStartBtServices, BluetoothServicesDelay);
        }

        @Override
        public void onStop(@NonNull LifecycleOwner owner) {
            // Cancelling the pending start means a foreground visit shorter than the delay starts
            // no services.
            mMainHandler.removeCallbacks(mStartBtServices);

            mAppInForeground = false;
            DefaultLifecycleObserver.super.onStop(owner);
        }
    };

    public boolean isAppInForeground() { return mAppInForeground; }
    /**
     * Declared after mAppObserver, but it is read only when onStart runs, and by then construction
     * has assigned it.
     */
    private final Integer BluetoothServicesDelay = 200;
}
