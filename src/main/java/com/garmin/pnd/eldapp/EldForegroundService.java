/*
 * Keeps a foreground notification alive that shows the ELD adapter's connection state and a
 * diagnostics status icon. onCreate registers three listeners: an adapter connection observer, a
 * diagnostics observer and a local broadcast receiver for Bluetooth-service start and stop
 * actions. Each listener routes into updateOrStartForeground, updateForeground or stopForeground.
 * mForegroundStarted records whether startForeground succeeded, so a later event either reposts
 * the notification under the same id or promotes the service. Static sInstance and sRunning,
 * guarded by sLock, let other code reach the live instance, and onDestroy clears them and
 * unregisters every listener.
 */
package com.garmin.pnd.eldapp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garmin.pnd.eldapp.baseobservers.ConnectionObserver;
import com.garmin.pnd.eldapp.bt.server.BluetoothWrapperService;
import com.garmin.pnd.eldapp.crashlytics.EldCrashlytics;
import com.garmin.pnd.eldapp.diagnostics.ICurrentDiagnosticsObserverViewModel;
import com.garmin.pnd.eldapp.diagnostics.IDiagnosticsViewModel;
import com.garmin.pnd.eldapp.eld.IAdapter;

public class EldForegroundService extends EldBaseService {
    /**
     * Set in onCreate and cleared in onDestroy, both under sLock, so it is null whenever no
     * instance is alive.
     */
    private static EldForegroundService sInstance;
    private static boolean sRunning;
    private static final Object sLock = new Object();
    private static final int FOREGROUND_NOTIFICATION_ID = 42;
    /**
     * Small icon used by the next getNotification call; the diagnostics observer rewrites it.
     */
    private int mNotificationIcon = R.drawable.img_icon_elog_statusbar_ok;
    private IAdapter mAdapter;
    /**
     * True only after startForeground returned without throwing; stopForeground resets it to
     * false.
     */
    private boolean mForegroundStarted = false;
    private IDiagnosticsViewModel mDiagnosticsViewModel;

    public static EldForegroundService getInstance() {
        synchronized (sLock) {
            return sInstance;
        }
    }

    private final BroadcastReceiver mBluetoothServiceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // On a start broadcast, the service is promoted to the foreground if it is not there
            // yet; otherwise only the notification is refreshed.
            if ("com.garmin.android.private.action.eld.adapter.BLUETOOTH_SERVICE_STARTED".equals(action)) {
                updateOrStartForeground();
            } else if ("com.garmin.android.private.action.eld.adapter.BLUETOOTH_SERVICE_STOPPED".equals(action)) {
                // If Bluetooth stops while the data service still runs, the service stays in the
                // foreground with refreshed text; otherwise it leaves the foreground and its
                // notification is removed.
                if (PndDataService.hasStarted()) {
                    updateForeground();
                } else {
                    stopForeground();
                }
            }
        }
    };

    private final ConnectionObserver mConnectionObserver = new ConnectionObserver() {
        @Override
        public void onConnect() {
            updateOrStartForeground();
        }

        @Override
        public void onDisconnect() {
            // A disconnect only refreshes the notification and never leaves the foreground, so the
            // notification switches to the searching and disconnected wording.
            updateForeground();
        }
    };

    private final ICurrentDiagnosticsObserverViewModel mDiagnosticsObserver = new ICurrentDiagnosticsObserverViewModel() {
        @Override
        public void setIndicatorImage(String imageName) {
            int drawableResID = Util.getImageResID(imageName);
            // Maps the four diagnostics indicator images to status-bar icons; the dymy image and
            // any unmatched name both fall back to the ok icon.
            if (drawableResID == R.drawable.img_topnav_errchk_dnmn) {
                mNotificationIcon = R.drawable.img_icon_elog_statusbar_err_both;
            } else if (drawableResID == R.drawable.img_topnav_errchk_dnmy) {
                mNotificationIcon = R.drawable.img_icon_elog_statusbar_err_diag;
            } else if (drawableResID == R.drawable.img_topnav_errchk_dymn) {
                mNotificationIcon = R.drawable.img_icon_elog_statusbar_err_malf;
            } else if (drawableResID == R.drawable.img_topnav_errchk_dymy) {
                mNotificationIcon = R.drawable.img_icon_elog_statusbar_ok;
            } else {
                mNotificationIcon = R.drawable.img_icon_elog_statusbar_ok;
            }

            // Before the service is in the foreground there is no notification to refresh, so the
            // icon is only stored; startForeground uses it later when it builds one.
            if (mForegroundStarted) {
                updateForeground();
            }
        }
    };

    private Notification getNotification() {
        Intent intent = new Intent(this, NotificationHub.class);
        intent.setAction("DIAGNOSTIC_ACTION");
        intent.putExtra("NotificationTrigger", "DiagNotification");
        // A tap opens NotificationHub with a diagnostic action and trigger extra; FLAG_IMMUTABLE
        // is required for PendingIntents on recent Android releases.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        // The title and text both follow the adapter's live state: connected gives the ELD title
        // with connected text, otherwise a searching title with disconnected text.
        boolean connected = mAdapter.isConnected();
        String text = connected ? getString(R.string.STR_CONNECTED_TO_ELD) : getString(R.string.STR_DISCONNECTED_FROM_ELD);
        String title = connected ? getString(R.string.STR_ELOG) : getString(R.string.STR_SEARCHING_FOR_ADAPTER);

        // setOnlyAlertOnce keeps the repeated notify calls from updateForeground from alerting
        // again, and setOngoing stops the user from swiping the notification away.
        return new NotificationCompat.Builder(this, "com.garmin.pnd.eldapp.ntfctns.show_info")
                .setSmallIcon(mNotificationIcon)
                .setContentTitle(title)
                .setContentText(text)
                .setGroup("ELD_FOREGROUND_GROUP")
                .setOngoing(true)
                .setContentIntent(pendingIntent)
                .setOnlyAlertOnce(true)
                .build();
    }

    public static boolean isRunning() {
        synchronized (sLock) {
            return sRunning;
        }
    }

    private void startForeground() {
        try {
            // From Android Q on, the foreground service type is passed explicitly;
            // connected-device and location are combined into one mask.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(FOREGROUND_NOTIFICATION_ID,
                        getNotification(),
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE
                                | ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
            } else {
                startForeground(FOREGROUND_NOTIFICATION_ID, getNotification());
            }
            mForegroundStarted = true;
        } catch (Exception e) {
            EldCrashlytics.logException(e);
            mForegroundStarted = false;
        }
    }

    private void stopForeground() {
        // Passing true also removes the notification from the status bar.
        stopForeground(true);
        mForegroundStarted = false;
    }

    private void updateForeground() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting under the same id that startForeground used replaces the foreground notification
        // in place.
        notificationManager.notify(FOREGROUND_NOTIFICATION_ID, getNotification());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Published before the observers are registered, so getInstance already returns this
        // service if a callback fires during setup.
        synchronized (sLock) {
            sRunning = true;
            sInstance = this;
        }

        mAdapter = IAdapter.create();
        mAdapter.registerObserver(mConnectionObserver);

        // The service only goes foreground at creation if the adapter is already connected or the
        // data service is running; otherwise it waits for a connect or Bluetooth-start event.
        if (mAdapter.isConnected() || PndDataService.hasStarted()) {
            startForeground();
        }

        mDiagnosticsViewModel = IDiagnosticsViewModel.create();
        mDiagnosticsViewModel.registerObserver(mDiagnosticsObserver);
        // Requests a diagnostics check right after registering, so any result the view model
        // reports reaches mDiagnosticsObserver.
        mDiagnosticsViewModel.checkDiagnostics();

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.garmin.android.private.action.eld.adapter.BLUETOOTH_SERVICE_STARTED");
        filter.addAction("com.garmin.android.private.action.eld.adapter.BLUETOOTH_SERVICE_STOPPED");
        LocalBroadcastManager.getInstance(this).registerReceiver(mBluetoothServiceReceiver, filter);
        // Handles a Bluetooth service that was already running before this receiver was
        // registered, because its start broadcast could not have been received here.
        if (BluetoothWrapperService.isRunning()) {
            updateOrStartForeground();
        }
    }

    @Override
    public void onDestroy() {
        // Cleared first, so callers stop getting this instance while the teardown below runs.
        synchronized (sLock) {
            sRunning = false;
            sInstance = null;
        }
        mAdapter.unregisterObserver(mConnectionObserver);
        mDiagnosticsViewModel.unregisterObserver(mDiagnosticsObserver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBluetoothServiceReceiver);
        super.onDestroy();
    }

    /**
     * Does nothing until onCreate has created the view model.
     */
    public void updateDiagnosticImage() {
        if (mDiagnosticsViewModel != null) {
            mDiagnosticsViewModel.checkDiagnostics();
        }
    }

    /**
     * Shared entry point for connect events and Bluetooth start broadcasts, and available to
     * outside callers through getInstance.
     */
    public void updateOrStartForeground() {
        if (mForegroundStarted) {
            updateForeground();
        } else {
            startForeground();
        }
    }
}
