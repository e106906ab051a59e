package com.garmin.pnd.eldapp;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of the app's services. A service can be started in a fresh process before any activity
 * has run, so the core is launched here; launch() does nothing once it has run.
 */
public abstract class EldBaseService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        ELDApplication.getInstance().launch();
    }

    /**
     * Started services are not bound. A service that is bound overrides this.
     */
    @Override
    public IBinder onBind(Intent aIntent) {
        return null;
    }
}
