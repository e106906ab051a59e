/*
 * Listeners are held only through weak references in a shared list, so an observer hears
 * violations only while the object returned by register stays reachable. check uses the driver
 * from ViolationTimers.driver and computes their HoursOfService only when that driver is logged
 * on. It skips each violation that is already acknowledged in the database or already handed out,
 * and turns each remaining one into one ViolationNotification given to every live observer.
 */
package com.garmin.pnd.eldapp.hos;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each new violation of the logged-on driver to the observers, once, while the listener made
 * for them is kept. Creating one starts the core's clock.
 */
public class ViolationListener extends IViolationListener {
    private static final CopyOnWriteArrayList<WeakReference<ViolationListener>> sListeners = new CopyOnWriteArrayList<>();
    // Violations handed out but not yet acknowledged.
    private static final Set<String> sShown = ConcurrentHashMap.newKeySet();

    private final IViolationObserver mObserver;

    private ViolationListener(IViolationObserver observer) {
        mObserver = observer;
    }

    static IViolationListener register(IViolationObserver observer) {
        ViolationListener listener = new ViolationListener(observer);
        sListeners.add(new WeakReference<>(listener));
        DutyClock.start();
        return listener;
    }

    static void check() {
        // Pruning collected listeners first lets the early return skip the hours computation once
        // none are left.
        sListeners.removeIf(listener -> listener.get() == null);
        if (sListeners.isEmpty()) {
            return;
        }
        int driver = ViolationTimers.driver();
        if (!DutyEvents.isLoggedOn(driver)) {
            return;
        }
        for (long[] violation : new HoursOfService(driver).mViolations) {
            // The key is driver, rule and time, e.g. driver 7, rule 0, time 500 gives "7:0:500";
            // add returns false on a repeat, so each violation is handed out once per process
            // until acknowledged.
            if (ViolationNotification.acknowledged(driver, violation) || !sShown.add(driver + ":" + violation[0] + ":" + violation[1])) {
                continue;
            }
            ViolationNotification notification = new ViolationNotification(driver, (int) violation[0], violation[1]);
            for (WeakReference<ViolationListener> reference : sListeners) {
                ViolationListener listener = reference.get();
                if (listener != null) {
                    listener.mObserver.showNotification(notification);
                }
            }
        }
    }
}
