package com.garmin.pnd.eldapp;

import android.content.Intent;

/**
 * Started service that passes the app's messages to the partner app on a Garmin device. Only
 * receivers holding the ELD_HYDRA_DATA_TRANSFER permission get them. sInstance, sRunning and
 * sStarted are read and written only under sLock.
 */
public class PndDataService extends EldBaseService {
    public static final String ACTION_NOTIFICATION = "com.garmin.pnd.eldapp.intent.action.PND_NOTIFICATION";
    public static final String EXTRA_MESSAGE = "extra.message";
    private static PndDataService sInstance;
    private static boolean sRunning;
    private static boolean sStarted;
    private static final Object sLock = new Object();

    public static PndDataService getInstance() {
        synchronized (sLock) {
            return sInstance;
        }
    }

    /**
     * True once startService has reached the service, until it is destroyed.
     */
    public static boolean hasStarted() {
        synchronized (sLock) {
            return sStarted;
        }
    }

    public static boolean isRunning() {
        synchronized (sLock) {
            return sRunning;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        synchronized (sLock) {
            sRunning = true;
            sInstance = this;
        }
    }

    @Override
    public int onStartCommand(Intent aIntent, int aFlags, int aStartId) {
        synchronized (sLock) {
            sStarted = true;
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        synchronized (sLock) {
            sRunning = false;
            sStarted = false;
            sInstance = null;
        }
        super.onDestroy();
    }

    public void sendNotification(String aMessage) {
        Intent intent = new Intent(ACTION_NOTIFICATION);
        intent.putExtra(EXTRA_MESSAGE, aMessage);
        sendBroadcast(intent, Manifest.permission.ELD_HYDRA_DATA_TRANSFER);
    }
}
