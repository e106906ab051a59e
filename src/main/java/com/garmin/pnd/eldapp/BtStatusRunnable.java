/*
 * Wraps one of two BtConnectionStatusFragment actions in a Runnable so it can be posted to run
 * later. Mode 0 runs the status search lambda, and any other mode runs the go-to-next-step lambda.
 */
package com.garmin.pnd.eldapp;

public final class BtStatusRunnable implements Runnable {
    public final int mode;
    public final BtConnectionStatusFragment fragment;

    public BtStatusRunnable(BtConnectionStatusFragment btConnectionStatusFragment, int mode) {
        this.mode = mode;
        this.fragment = btConnectionStatusFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        // The fragment is held as a plain field, so it stays reachable until this runnable has run
        // or been dropped.
        BtConnectionStatusFragment btConnectionStatusFragment = this.fragment;
        switch (mode) {
            case 0:
                BtConnectionStatusFragment.invokeSearchForStatusLambda(btConnectionStatusFragment);
                return;
            default:
                BtConnectionStatusFragment.invokeGoToNextStepLambda(btConnectionStatusFragment);
                return;
        }
    }
}
