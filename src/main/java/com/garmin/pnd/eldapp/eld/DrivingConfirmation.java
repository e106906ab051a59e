package com.garmin.pnd.eldapp.eld;

import android.os.Handler;
import android.os.Looper;

import com.garmin.pnd.eldapp.accounts.CurrentDriverViewModel;
import com.garmin.pnd.eldapp.accounts.ICurrentDriverViewModel;
import com.garmin.pnd.eldapp.accounts.ILoginViewModel;
import com.garmin.pnd.eldapp.localization.TextHandle;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Asks a driving driver whether they are still driving. When the vehicle stops while the current
 * driver's status is Driving, a confirmation is scheduled STOPPED_SECONDS later; moving again, or
 * a status other than Driving, before the answer cancels it. The vehicle's motion is read from the
 * adapter once a second while an observer is set.
 */
public class DrivingConfirmation extends IDrivingConfirmation {
    private static final int STOPPED_SECONDS = 5 * 60;
    private static final long WATCH_INTERVAL_MS = 1000;

    private static DrivingConfirmation sInstance;
    private final CopyOnWriteArrayList<IDrivingConfirmationObserver> mObservers = new CopyOnWriteArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mWasMoving;
    private boolean mPending;
    private byte mId;

    private final Runnable mWatch = new Runnable() {
        @Override
        public void run() {
            boolean moving = IAdapter.create().isInMotion();
            if (mWasMoving && !moving && isCurrentDriverDriving()) {
                mPending = true;
                mId++;
                for (IDrivingConfirmationObserver observer : mObservers) {
                    observer.scheduleDrivingConfirmation(mId, STOPPED_SECONDS);
                }
            } else if (mPending && (moving || !isCurrentDriverDriving())) {
                cancel();
            }
            mWasMoving = moving;
            mHandler.postDelayed(this, WATCH_INTERVAL_MS);
        }
    };

    static synchronized IDrivingConfirmation instance() {
        if (sInstance == null) {
            sInstance = new DrivingConfirmation();
        }
        return sInstance;
    }

    @Override
    public String getConfirmationDescriptionText() {
        return TextHandle.text("DRIVING_CONFIRMATION_DESC");
    }

    /**
     * No: the driver chooses a new duty status, on the screen when the driver is the one logged in
     * there, otherwise after entering the password.
     */
    @Override
    public void handleConfirmationResponse(boolean positiveResponse) {
        cancel();
        if (!positiveResponse) {
            int driverId = CurrentDriverViewModel.currentDriver();
            for (IDrivingConfirmationObserver observer : mObservers) {
                if (driverId == ILoginViewModel.create().getActiveUserId()) {
                    observer.pushDutyStatusPrompt();
                } else {
                    observer.displayConfirmPassword(driverId);
                }
            }
        }
    }

    @Override
    public void setObserver(IDrivingConfirmationObserver observer) {
        mObservers.add(observer);
        mHandler.removeCallbacks(mWatch);
        mWasMoving = IAdapter.create().isInMotion();
        mHandler.postDelayed(mWatch, WATCH_INTERVAL_MS);
    }

    @Override
    public void removeObserver(IDrivingConfirmationObserver observer) {
        mObservers.remove(observer);
        if (mObservers.isEmpty()) {
            mHandler.removeCallbacks(mWatch);
        }
    }

    private void cancel() {
        mPending = false;
        for (IDrivingConfirmationObserver observer : mObservers) {
            observer.cancelDrivingConfirmation(mId);
        }
    }

    private static boolean isCurrentDriverDriving() {
        return TextHandle.text("DRIVING").equals(ICurrentDriverViewModel.create().getCurrentDriverStatus());
    }
}
