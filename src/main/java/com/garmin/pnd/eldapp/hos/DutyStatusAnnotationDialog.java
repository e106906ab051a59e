/*
 * Shows an alert dialog that asks for an annotation, a location or both before a chosen duty
 * status is recorded. The opener sets the status byte and the flags through the setters before
 * showing it. After a rotation, onCreateDialog restores those fields from the saved bundle, then
 * builds the view and registers the view model's error and dialog observers. Confirm, from the
 * positive button or the keyboard Done action, calls record, which dismisses only when the view
 * model validates the input. On destroy outside a configuration change, the finish and logout
 * flags are acted on, and a cancel clears them beforehand.
 */
package com.garmin.pnd.eldapp.hos;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garmin.pnd.eldapp.EldDialogFragment;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.Util;
import com.garmin.pnd.eldapp.accounts.ILoginViewModel;
import com.garmin.pnd.eldapp.databinding.AnnotationLocationPromptBinding;
import com.garmin.pnd.eldapp.eld.EntryType;

public class DutyStatusAnnotationDialog extends EldDialogFragment {
    /**
     * Bundle keys for the five state fields; onSaveInstanceState writes them and onCreateDialog
     * reads them back under the same keys.
     */
    private static final String STATUS_ARG = "statusArg";
    private static final String LOCATION_ARG = "locationArg";
    private static final String ANNOTATION_ARG = "annotationArg";
    private static final String FINISH_ARG = "finishArg";
    private static final String LOGOUT_ARG = "logoutArg";

    /**
     * Duty status index passed to validateData and setNewDutyStatus; set by setStatus before
     * showing, or restored from the bundle.
     */
    private byte mStatus;
    /**
     * A new view model is created in each onCreateDialog, and its observers are detached in
     * onDestroy.
     */
    private IChangeDutyStatus mChangeDutyStatusViewModel;

    // Instance variables for restoring state upon dialog rebuild when device rotates
    private boolean mUseLocation = false;
    private boolean mUseAnnotation = false;
    /**
     * When true and the fragment is destroyed outside a configuration change, onDestroy finishes
     * the host activity.
     */
    private boolean mFinishActivity = false;
    /**
     * When true, onDestroy logs out the active user; onCancel resets this flag and mFinishActivity
     * together, so cancelling a logout prompt neither logs out nor finishes.
     */
    private boolean mLogoutUser = false;

    /**
     * Assigned in onCreateDialog; the observers, clearErrors and record all use it, so they rely
     * on that having run.
     */
    private AnnotationLocationPromptBinding mBinding;

    // ErrorObserver for displaying errors on entry of annotation and location
    private IChangeDutyStatusErrorObserver mChangeDutyStatusErrorObserver = new IChangeDutyStatusErrorObserver() {
        @Override
        public void showAnnotationNeeded(String annotationError) {
            mBinding.mAnnotationLayout.setErrorEnabled(true);
            mBinding.mAnnotationLayout.setError(annotationError);
        }

        @Override
        public void showLocationNeeded(String locationError) {
            mBinding.mLocationLayout.setErrorEnabled(true);
            mBinding.mLocationLayout.setError(locationError);
        }
    };

    /**
     * Lets the view model request the passenger-carry sleeper berth notice, shown as a separate
     * dialog on the activity's fragment manager under the tag sleeperBerthDialog.
     */
    private IChangeDutyStatusDialogObserver mChangeDutyStatusDialogObserver = new IChangeDutyStatusDialogObserver() {
        @Override
        public void showPassengerCarrySBDialog() {
            PassengerCarrySBUnsupportedDialog dialog = new PassengerCarrySBUnsupportedDialog();
            dialog.show(getActivity().getSupportFragmentManager(), "sleeperBerthDialog");
        }
    };

    /** Clear errors on either EditText **/
    private void clearErrors() {
        // Each error is nulled and then disabled, so a message from an earlier failed confirm does
        // not carry over into the next attempt.
        mBinding.mLocationLayout.setError(null);
        mBinding.mLocationLayout.setErrorEnabled(false);

        mBinding.mAnnotationLayout.setError(null);
        mBinding.mAnnotationLayout.setErrorEnabled(false);
    }

    private void clearProgressBar() {
        // Sends the local progress action with HideProgressBarFlag set to true; DutyStatusFragment
        // sends the same action without this extra when a status is tapped.
        Intent progressIntent = new Intent("RodsProgressbarLocalBroadcast");
        progressIntent.putExtra("HideProgressBarFlag", true);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(progressIntent);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling while a logout is pending drops both flags, so onDestroy then neither logs
        // out nor finishes the activity.
        if (mLogoutUser) {
            mLogoutUser = false;
            mFinishActivity = false;
        }

        clearProgressBar();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_PopupTheme);

        // Inflated against the content view for layout parameters but not attached (last argument
        // false); the builder takes the root through setView.
        mBinding =
                DataBindingUtil.inflate(
                        getActivity().getLayoutInflater(),
                        R.layout.annotation_location_prompt,
                        (ViewGroup) getActivity().findViewById(android.R.id.content),
                        false
                );
        // The setters are not called again after a rotation, so the fields come back from the
        // bundle that onSaveInstanceState wrote.
        if (savedInstanceState != null) {
            mStatus = savedInstanceState.getByte(STATUS_ARG);
            mUseLocation = savedInstanceState.getBoolean(LOCATION_ARG);
            mUseAnnotation = savedInstanceState.getBoolean(ANNOTATION_ARG);
            mFinishActivity = savedInstanceState.getBoolean(FINISH_ARG);
            mLogoutUser = savedInstanceState.getBoolean(LOGOUT_ARG);
        }

        mChangeDutyStatusViewModel = IChangeDutyStatus.create();
        mChangeDutyStatusViewModel.setErrorObserver(mChangeDutyStatusErrorObserver);
        mChangeDutyStatusViewModel.setDialogObserver(mChangeDutyStatusDialogObserver);

        builder.setView(mBinding.getRoot());
        // In location mode the title asks to confirm the location; otherwise it is the annotation
        // title.
        builder.setTitle(mUseLocation ? R.string.STR_CONFIRM_LOCATION : R.string.STR_ANNOTATION);
        // Registered with no listener so that the button exists; its real click handler is
        // attached after show().
        builder.setPositiveButton(R.string.STR_CONFIRM, null);
        builder.setNegativeButton(R.string.STR_CANCEL, new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which){
                clearProgressBar();
            }
        });

        AlertDialog alertDialog = builder.create();
        // An outside touch does not cancel, so the prompt ends only through Confirm, Cancel or
        // back.
        alertDialog.setCanceledOnTouchOutside(false);


        // setIme can run before show because it looks the positive button up only when Done is
        // pressed.
        setIme(alertDialog);
        alertDialog.show();

        // Needed so that when the dialog is dismissed it doesn't dismiss on an Error
        Button positive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                record(mBinding.mAnnotation.getText().toString(), mBinding.mLocation.getText().toString());
            }
        });

        // Only the requested inputs are made visible; both appear when a status needs both an
        // annotation and a location.
        if (mUseLocation) {
            mBinding.mSummary.setVisibility(View.VISIBLE);
            mBinding.mLocation.setVisibility(View.VISIBLE);
            mBinding.mLocationHint.setVisibility(View.VISIBLE);
        }

        if (mUseAnnotation) {
            mBinding.mAnnotation.setVisibility(View.VISIBLE);
        }

        // Entry restrictions come from Util for each field type and are applied to both fields,
        // even when one stays hidden.
        Util.setEntryRestrictions(EntryType.ANNOTATION, mBinding.mAnnotation);
        Util.setEntryRestrictions(EntryType.LOCATION, mBinding.mLocation);

        return alertDialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These run on any destroy while the flags are still set, except during a configuration
        // change, when the rebuilt dialog keeps the flags. Cancel has already cleared them by this
        // point.
        boolean changingConfigurations = getActivity().isChangingConfigurations();
        if (mFinishActivity && !changingConfigurations) {
            getActivity().finish();
        }

        if (mLogoutUser && !changingConfigurations) {
            ILoginViewModel.create().logoutActiveUser();
        }

        // Observers are detached on every destroy, including a rotation, because the rebuilt
        // dialog creates its own view model and registers again.
        mChangeDutyStatusViewModel.removeErrorObserver();
        mChangeDutyStatusViewModel.removeDialogObserver();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putByte(STATUS_ARG, mStatus);
        outState.putBoolean(LOCATION_ARG, mUseLocation);
        outState.putBoolean(ANNOTATION_ARG, mUseAnnotation);
        outState.putBoolean(FINISH_ARG, mFinishActivity);
        outState.putBoolean(LOGOUT_ARG, mLogoutUser);
        super.onSaveInstanceState(outState);
    }

    /**
     * Reached from Confirm and from the keyboard Done action. It clears errors first and then
     * passes both strings to the view model. validateData reports any missing input through the
     * error observer, and the status is set and the dialog dismissed only when validation passes.
     */
    public void record(String annotation, String location) {

        clearErrors();
        mChangeDutyStatusViewModel.setAnnotation(annotation);
        mChangeDutyStatusViewModel.setLocation(location);

        if (mChangeDutyStatusViewModel.validateData(mStatus)) {
            mChangeDutyStatusViewModel.setNewDutyStatus(mStatus);
            dismiss();
        }

        // Runs whether or not validation passed, so the error states just set or cleared are
        // redrawn.
        mBinding.getRoot().refreshDrawableState();
    }

    /**
     * The setters are meant to be called by the opener before show(); after a rotation the bundle
     * supplies these values instead.
     */
    public void setFinishActivity(boolean finishActivity) {
        mFinishActivity = finishActivity;
    }

    public void setLogoutUser(boolean logoutUser) {
        mLogoutUser = logoutUser;
    }

    public void setStatus(byte status) {
        mStatus = status;
    }

    public void setUseAnnotation(boolean useAnnotation) {
        mUseAnnotation = useAnnotation;
    }

    public void setUseLocation(boolean useLocation) {
        mUseLocation = useLocation;
    }

    public void setIme(final AlertDialog alertDialog){
        // Done is bound to the annotation field when an annotation is requested and otherwise to
        // the location field; for example, a location-only prompt binds it to mLocation.
        TextView editText = mUseAnnotation ? mBinding.mAnnotation : mBinding.mLocation;

        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                // Done goes through performClick, so it follows the same validate-then-dismiss
                // path as tapping Confirm; other actions return false and keep their default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Button b = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    b.performClick();
                    handled = true;
                }
                return handled;
            }
        });
    }
}
