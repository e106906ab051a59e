/*
 * Hosts the firmware update UI, driven by intents that carry a progress text, an error code, a
 * disconnect flag or a finish flag. Progress keeps a non-cancelable progress dialog open, and a
 * disconnect shows a connection-failed dialog; each of these dismisses the other kind. An error
 * hands off to FirmwareFailedActivity and finishes. Each dialog calls back into the activity from
 * its onDestroy to null its field, and the activity finishes once both fields are null.
 */
package com.garmin.pnd.eldapp;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

public class FirmwareUpdateActivity extends LockOutBaseActivity {

    /**
     * Connection-failed dialog; its onDestroy clears mErrorDialog in the activity passed to
     * setBackground.
     */
    public static class ConnectionFailedDialogFragment extends EldDialogFragment {

        private FirmwareUpdateActivity mBackgroundActivity;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Retaining keeps the fragment and its fields across configuration changes, so the
            // activity back-reference stays set.
            setRetainInstance(true);

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.STR_CONNECTION_FAILED);
            builder.setMessage(getString(R.string.STR_CONNECTION_FAILED_HELP));
            builder.setPositiveButton(R.string.STR_OK, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dismiss();
                }
            });

            return builder.create();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (mBackgroundActivity != null) {
                mBackgroundActivity.clearError();
            }
        }

        /**
         * Sets the activity notified when this dialog is destroyed
         */
        public void setBackground(FirmwareUpdateActivity background) {
            mBackgroundActivity = background;
        }

    }

    /**
     * Progress dialog whose message can be set before or after the dialog exists.
     */
    public static class FirmwareUpdateDialogFragment extends EldDialogFragment {

        private FirmwareUpdateActivity mBackgroundActivity;
        private AlertDialog mDialog;
        private String mMessage;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            setRetainInstance(true);

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.STR_FIRMWARE_UPDATING_TITLE);
            // A buffered message is applied once and then dropped; if the dialog is recreated, it
            // shows no message until setMessage is called again.
            if (mMessage != null) {
                builder.setMessage(mMessage);
                mMessage = null;
            }

            mDialog = builder.create();

            return mDialog;
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (mBackgroundActivity != null) {
                mBackgroundActivity.clearUpdate();
            }
        }

        public void setMessage(String message) {
            // Before onCreateDialog has run, the text is buffered in mMessage; afterwards it
            // updates the live dialog directly.
            if (mDialog != null) {
                mDialog.setMessage(message);
            } else {
                mMessage = message;
            }
        }

        /**
         * Sets the activity notified when this dialog is destroyed
         */
        public void setBackground(FirmwareUpdateActivity background) {
            mBackgroundActivity = background;
        }
    }

    public static final String DISCONNECT_MSG = "disconnectMsg";
    public static final String ERROR_MSG = "errMsg";
    public static final String UPDATE_PERCENT_MSG = "updatePercent";
    public static final String FINISH_MSG = "finishMsg";

    // Dialogs
    private FirmwareUpdateDialogFragment mUpdateDialog;
    private ConnectionFailedDialogFragment mErrorDialog;

    /**
     * Only the first matching extra is handled, in the order progress, error, disconnect, finish.
     * Example: an intent with updatePercent "40%" and an errMsg only advances progress. With no
     * extras at all, the activity finishes; extras holding none of these keys do nothing.
     */
    private void handleIntentExtra(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            String updatePercent = extras.getString(UPDATE_PERCENT_MSG);
            String errorMessage = extras.getString(ERROR_MSG);
            if (updatePercent != null && !updatePercent.isEmpty()) {
                sendUpdateProgress(updatePercent);
            } else if (errorMessage != null && !errorMessage.isEmpty()) {
                pushUpdateError(errorMessage);
            } else if (extras.getBoolean(DISCONNECT_MSG, false)) {
                sendBtError();
            } else if (extras.getBoolean(FINISH_MSG, false)) {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Reached through clearError and clearUpdate from each dialog's onDestroy; finishes only when
     * neither dialog is tracked.
     */
    public void checkFinish() {
        // Do we have any dialogs still open?
        if (mUpdateDialog == null && mErrorDialog == null) {
            finish();
        }
    }

    public void clearError() {
        mErrorDialog = null;
        checkFinish();
    }

    public void clearUpdate() {
        mUpdateDialog = null;
        checkFinish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The launch intent goes through the same dispatch as later intents delivered to
        // onNewIntent.
        handleIntentExtra(getIntent());
        // Add this flag to keep screen on while updating
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later intents delivered to this existing instance are dispatched the same way as the
        // launch intent.
        handleIntentExtra(intent);
    }

    public void pushUpdateError(String errCode) {
        Intent intent = new Intent(this, FirmwareFailedActivity.class);
        intent.putExtra(FirmwareFailedActivity.ERROR_CODE, errCode);
        // Starts the failure screen in a new task before this activity finishes.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        // Dismissing removes each dialog fragment, whose onDestroy then calls back into the
        // activity; finish runs right after in either case.
        if (mErrorDialog != null) {
            mErrorDialog.dismiss();
        }

        if (mUpdateDialog != null) {
            mUpdateDialog.dismiss();
        }

        finish();
    }

    public void sendBtError() {
        // Repeated disconnect intents reuse the open dialog instead of stacking new ones.
        if (mErrorDialog == null) {
            mErrorDialog = new ConnectionFailedDialogFragment();
            mErrorDialog.setBackground(this);
            mErrorDialog.show(getSupportFragmentManager(), "firmwareErrorDialog");
        }

        // The progress dialog's onDestroy nulls mUpdateDialog, and the activity keeps running
        // because mErrorDialog is still set.
        if (mUpdateDialog != null) {
            mUpdateDialog.dismiss();
        }
    }

    public void sendUpdateProgress(String message) {
        // setMessage runs before show, so the text is buffered and applied in onCreateDialog.
        // Example: a first "10%" creates the dialog with that text, and a later "20%" updates the
        // live dialog's message.
        if (mUpdateDialog == null) {
            mUpdateDialog = new FirmwareUpdateDialogFragment();
            mUpdateDialog.setBackground(this);
            mUpdateDialog.setCancelable(false);
            mUpdateDialog.setMessage(message);
            mUpdateDialog.show(getSupportFragmentManager(), "firmwareUpdateDialog");
        } else {
            mUpdateDialog.setMessage(message);
        }

        // Progress replaces a pending connection error; once that dialog's onDestroy clears
        // mErrorDialog, the activity keeps running because mUpdateDialog is set.
        if (mErrorDialog != null) {
            mErrorDialog.dismiss();
        }
    }
}
