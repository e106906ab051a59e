/*
 * Tracks yard-move suggestions by byte id. suggest hands out the next id, marks it as the open one
 * and tells every observer. withdraw clears the open id and tells observers to drop all
 * suggestions. accept and reject act only on the open id and close it first, so an answer to an
 * older or withdrawn suggestion records nothing.
 */
package com.garmin.pnd.eldapp.eld;

import com.garmin.pnd.eldapp.hos.DutyClock;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Offers the driver a yard move when the vehicle starts moving while the driver is on duty, and
 * hands the answer to the records. One suggestion is open at a time.
 */
public class YardMovesSuggester extends IYardMovesSuggester {
    private static final YardMovesSuggester sInstance = new YardMovesSuggester();
    private final CopyOnWriteArrayList<IYardMovesSuggestionObserver> mObservers = new CopyOnWriteArrayList<>();
    private byte mNextId;
    /**
     * Null when no suggestion is open; only one id is open at a time, and each new suggest
     * replaces it.
     */
    private Byte mOpen;

    static IYardMovesSuggester instance() {
        return sInstance;
    }

    public static void suggest(String text) {
        byte id;
        synchronized (sInstance) {
            // The byte wraps from 127 to -128; close compares ids only for equality.
            id = sInstance.mNextId++;
            sInstance.mOpen = id;
        }
        for (IYardMovesSuggestionObserver observer : sInstance.mObservers) {
            observer.suggest(id, text);
        }
    }

    public static void withdraw() {
        synchronized (sInstance) {
            sInstance.mOpen = null;
        }
        for (IYardMovesSuggestionObserver observer : sInstance.mObservers) {
            observer.withdrawAll();
        }
    }

    private synchronized boolean close(byte id) {
        // Example: suggestions 0 then 1 leave 1 open, so accept(0) finds no match and records
        // nothing.
        boolean open = mOpen != null && mOpen == id;
        if (open) {
            mOpen = null;
        }
        return open;
    }

    @Override
    public void accept(byte suggestion_id, String suggestion_text) {
        if (close(suggestion_id)) {
            DutyClock.acceptYardMove(suggestion_text);
        }
    }

    @Override
    public void registerObserver(IYardMovesSuggestionObserver observer) {
        mObservers.addIfAbsent(observer);
    }

    @Override
    public void reject(byte suggestion_id) {
        if (close(suggestion_id)) {
            DutyClock.rejectYardMove();
        }
    }

    @Override
    public void unregisterObserver(IYardMovesSuggestionObserver observer) {
        mObservers.remove(observer);
    }
}
