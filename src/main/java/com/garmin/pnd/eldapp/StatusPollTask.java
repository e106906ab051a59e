package com.garmin.pnd.eldapp;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

/**
 * Checks the status of the application communication setup each time this timer fires.
 * This timer is set up in {@link BtConnectionStatusFragment}.
 * Uses the {@link #fragment} member to examine states (successful or failed) of the
 * current communication step.
 * If the current step has connected, the fragment advances to the next step.
 * If the current step has timed out, the current item is marked as failed on the UI thread.
 */
class StatusPollTask extends TimerTask {

    /**
     * This static helper lets the runnable call the private failure action.
     */
    private static void invokeRunFailureLambda(final StatusPollTask statusPollTask) { statusPollTask.runFailureAction(); }

    public StatusPollTask(BtConnectionStatusFragment fragment) {
        super();
        this.fragment = fragment;
    }

    private final BtConnectionStatusFragment fragment;

    @Override
    public void run() {
        // A connection seen in the same tick takes priority over a timeout. cancel stops later
        // runs of this task.
        if (fragment.isCurrentStepConnected()) {
            fragment.goToNextStep();
            cancel();
        }
        else if (fragment.isCurrentStepTimedOut())
        {
            // The count is reset so the next attempt or step starts from 0.
            fragment.mRetryCount = 0;
            // processingFailed changes views, so it is posted to the main thread instead of
            // running on the Timer thread.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new DelayedActionRunnable(this));
            cancel();
        }
    }
    /**
     * Marks the current status item as failed.
     */
    private void runFailureAction() {
        fragment.mCurrentItem.processingFailed();
    }
    private static class DelayedActionRunnable implements Runnable {
        private final StatusPollTask pollTask;
        private DelayedActionRunnable(final StatusPollTask pollTask) {
            this.pollTask = pollTask;
        }
        @Override
        public void run() {
            invokeRunFailureLambda(pollTask);
        }
    }

}
