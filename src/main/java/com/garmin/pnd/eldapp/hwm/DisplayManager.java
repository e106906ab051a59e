package com.garmin.pnd.eldapp.hwm;

import android.os.Handler;
import android.os.Looper;

import com.garmin.pnd.eldapp.eld.IAdapter;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The display may time out while the vehicle stands still; while it moves the screen stays on.
 * With observers added, the vehicle's motion is read from the adapter once a second and each
 * change is told to them.
 */
public class DisplayManager extends IDisplayManager {
    private static final long WATCH_INTERVAL_MS = 1000;
    private static final CopyOnWriteArrayList<IDisplayObserver> sObservers = new CopyOnWriteArrayList<>();
    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static boolean sAllowTimeout;

    private static final Runnable sWatch = new Runnable() {
        @Override
        public void run() {
            boolean allow = timeoutAllowed();
            if (allow != sAllowTimeout) {
                sAllowTimeout = allow;
                for (IDisplayObserver observer : sObservers) {
                    observer.allowTimeoutChanged();
                }
            }
            sHandler.postDelayed(this, WATCH_INTERVAL_MS);
        }
    };

    static void add(IDisplayObserver observer) {
        sHandler.removeCallbacks(sWatch);
        boolean allow = timeoutAllowed();
        if (allow != sAllowTimeout) {
            sAllowTimeout = allow;
            for (IDisplayObserver existing : sObservers) {
                existing.allowTimeoutChanged();
            }
        }
        sObservers.add(observer);
        sHandler.postDelayed(sWatch, WATCH_INTERVAL_MS);
    }

    static boolean timeoutAllowed() {
        return !IAdapter.create().isInMotion();
    }

    static void remove(IDisplayObserver observer) {
        sObservers.remove(observer);
        if (sObservers.isEmpty()) {
            sHandler.removeCallbacks(sWatch);
        }
    }
}
