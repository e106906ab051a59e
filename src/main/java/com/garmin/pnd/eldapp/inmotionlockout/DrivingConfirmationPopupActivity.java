/*
 * Asks the driver to confirm driving status in a dialog that cannot be cancelled and reports the
 * answer through IDrivingConfirmation. A yes answer finishes the activity; a no answer only
 * dismisses the dialog, leaving the activity open until a local broadcast or a duty-status event
 * arrives. The PUSH_DUTY_STATUS_PROMPT broadcast opens a DutyStatusFragment, deferred through a
 * pending flag if fragment state is already saved, while PUSH_PASSWORD_PAGE or a duty-status list
 * update finishes the activity.
 */
package com.garmin.pnd.eldapp.inmotionlockout;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garmin.pnd.eldapp.EldDialogFragment;
import com.garmin.pnd.eldapp.LockOutBaseActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.baseobservers.EventObserver;
import com.garmin.pnd.eldapp.eld.IDrivingConfirmation;
import com.garmin.pnd.eldapp.hos.DutyStatusFragment;
import com.garmin.pnd.eldapp.hos.IEventListener;

public class DrivingConfirmationPopupActivity extends LockOutBaseActivity
{

    private IEventListener mEventListener;

    /**
     * Set when a prompt arrives after state was saved; onResume retries it.
     */
    private boolean mDutyStatusPromptPending = false;

    private void showDutyStatusPrompt()
    {
        // Showing a DialogFragment after state is saved throws IllegalStateException, so the
        // prompt is postponed rather than shown.
        if (getSupportFragmentManager().isStateSaved()) {
            mDutyStatusPromptPending = true;
            return;
        }
        mDutyStatusPromptPending = false;
        DutyStatusFragment temp = new DutyStatusFragment();
        temp.setFinishActivity(true);
        temp.show(getSupportFragmentManager(), temp.getTag());
    }

    private final EventObserver mEventObserver = new EventObserver()
    {
        public void updateDutyStatusList()
        {
            // Posting to the main looper makes finish() run on the UI thread whatever thread
            // delivers the callback.
            new Handler(Looper.getMainLooper()).post((new Runnable()
            {
                @Override
                public void run()
                {
                    finish();
                }
            }));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        mEventListener = IEventListener.getInstance();

        IntentFilter filter = new IntentFilter("PUSH_DUTY_STATUS_PROMPT");
        filter.addAction("PUSH_PASSWORD_PAGE");
        // Registered in onCreate and removed in onDestroy, the receiver stays active while paused,
        // which is why the prompt needs the pending flag.
        LocalBroadcastManager.getInstance(this).registerReceiver(mPushDutyStatusReceiver, filter);

        // On recreation the fragment manager restores the dialog itself, so it is only added on a
        // fresh start.
        if (savedInstanceState == null) {
            (new DrivingConfirmationDialog()).show(getSupportFragmentManager(), "driving");
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(mPushDutyStatusReceiver);
    }

    public static class DrivingConfirmationDialog extends EldDialogFragment
    {
        @Override
        @NonNull
        public Dialog onCreateDialog(Bundle savedInstanceState)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            builder.setTitle(R.string.STR_CONFIRM_DRIVING_STATUS);

            builder.setMessage(IDrivingConfirmation.create().getConfirmationDescriptionText());

            builder.setPositiveButton(R.string.STR_YES, (dialog, which) -> handlePositiveClick(this, dialog, which));

            builder.setNegativeButton(R.string.STR_NO, (dialog, which) -> handleNegativeClick(this, dialog, which));

            // Neither back nor a tap outside can dismiss it; the driver must pick an answer.
            this.setCancelable(false);
            Dialog temp = builder.create();
            temp.setCanceledOnTouchOutside(false);

            return temp;
        }

        static void handlePositiveClick(DrivingConfirmationDialog aDrivingConfirmationDialog1, DialogInterface dialog, int which)
        {
            IDrivingConfirmation.create().handleConfirmationResponse(true);
            aDrivingConfirmationDialog1.requireActivity().finish();
        }

        static void handleNegativeClick(DrivingConfirmationDialog aDrivingConfirmationDialog1, DialogInterface dialog, int which)
        {
            // The dialog is dismissed before reporting false, and the activity is kept open.
            aDrivingConfirmationDialog1.dismiss();
            IDrivingConfirmation.create().handleConfirmationResponse(false);
        }
    }

    @Override
    public void onPause()
    {
        // The observer is attached only while resumed, pairing with onResume.
        mEventListener.removeObserver(mEventObserver);
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        mEventListener.addObserver(mEventObserver);

        // Retries a prompt that was deferred while state was saved.
        if (mDutyStatusPromptPending) {
            showDutyStatusPrompt();
        }
    }

    private final BroadcastReceiver mPushDutyStatusReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // The filter admits only these two actions, so getAction() is non-null here.
            if (intent.getAction().equals("PUSH_DUTY_STATUS_PROMPT")) {
                (new Handler(Looper.getMainLooper())).post((new Runnable()
                {
                    @Override
                    public void run()
                    {
                        showDutyStatusPrompt();
                    }
                }));
            }
            else if (intent.getAction().equals("PUSH_PASSWORD_PAGE")) {
                // Finishes immediately, unlike the prompt, which is posted to the main looper.
                finish();
            }
        }
    };

}
