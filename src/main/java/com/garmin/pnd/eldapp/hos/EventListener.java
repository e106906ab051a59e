package com.garmin.pnd.eldapp.hos;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app-wide change events of the records of duty status. One listener is shared; its observers
 * hear every change, on the thread that made it.
 */
public class EventListener extends IEventListener {
    private static final EventListener sInstance = new EventListener();
    private final CopyOnWriteArrayList<IEventObserver> mObservers = new CopyOnWriteArrayList<>();

    static IEventListener instance() {
        return sInstance;
    }

    /**
     * Tells the observers that records changed, and checks the limits against them.
     */
    static void changed() {
        sInstance.handleDutyStatusChange();
    }

    @Override
    public void addObserver(IEventObserver observer) {
        mObservers.addIfAbsent(observer);
    }

    @Override
    public void removeObserver(IEventObserver observer) {
        mObservers.remove(observer);
    }

    @Override
    public void handleDutyStatusChange() {
        for (IEventObserver observer : mObservers) {
            observer.updateDutyStatusList();
        }
        ViolationListener.check();
    }

    /**
     * An engine power change ends no record but changes what the duty-status lists show.
     */
    @Override
    public void handleEngineEvent(byte status) {
        handleDutyStatusChange();
    }

    @Override
    public void handleLogsCertified() {
        for (IEventObserver observer : mObservers) {
            observer.updateCertifyLogsIcon();
        }
    }
}
