package com.garmin.pnd.eldapp.vehicle;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.EldBaseActivity;
import com.garmin.pnd.eldapp.EldDialogFragment;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.Util;
import com.garmin.pnd.eldapp.databinding.PopUpVehicleInfoBinding;
import com.garmin.pnd.eldapp.eld.EntryType;
import com.garmin.pnd.eldapp.eld.IAdapter;
import com.garmin.pnd.eldapp.eld.IVehicleObserver;

/**
 * This activity is responsible for confirming the vehicle information with the user.
 */
public class VehicleInfoPopupActivity extends EldBaseActivity {

    /**
     * Keys used to retrieve data from the {@link Intent}.
     */
    public static final String VEHICLE_SEQUENCE_ID = "VEHICLE_SEQUENCE_ID";

    /**
     * Key for both the launching intent extra with the suggested VIN and the EntryDialog
     * saved-state entry for the VIN field text.
     */
    public static final String VIN = "RECOMMENDED_VIN";

    /**
     * Same dual use as VIN, here for the power unit (CMV ID) value.
     */
    public static final String POWERUNIT = "RECOMMENDED_POWERUNIT";

    /**
     * The Dialog that will allow the End User to enter in the information for the {@link VehicleInfoPopupActivity}.
     */
    private EntryDialog mDialog;

    /**
     * Only dismissVehicleConfirmation matters here; the other callbacks do nothing. Registered in
     * onCreate and removed in onDestroy.
     */
    private IVehicleObserver mVehicleObserver = new IVehicleObserver() {
        @Override
        public void onNewVehicle() {}

        @Override
        public void confirmVehicle(long sequenceId, String vin, String cmvId) {}

        /**
         * Once the vehicle confirmation is dismissed, this activity can be dismissed.
         */
        @Override
        public void dismissVehicleConfirmation() {
            // Ends the popup when the adapter dismisses the confirmation, independent of the
            // dialog's own Confirm button.
            finish();
        }
    };

    /**
     * This dialog is responsible for collecting the ID's and Vin numbers for the user and returning it to the Eld Adapter.
     */
    public static class EntryDialog extends EldDialogFragment {
        /**
         * Assigned in onCreateDialog; checkSave and the button handler read it, so it must be set
         * before either runs.
         */
        private IAdapter mAdapter;

        /**
         * The Binding for the dialog's layout.
         */
        private PopUpVehicleInfoBinding mBinding;

        /**
         * Vehicle Number information about that is being shared between the {@link EntryDialog} and the {@link VehicleInfoPopupActivity}.
         */
        private long mVehicleSequenceId;

        /**
         * Vin and Powerunit information that is being shared between the {@link EntryDialog} and the {@link VehicleInfoPopupActivity}.
         */
        private String mVin, mPowerUnit;

        /**
         * The retained instance keeps mAdapter, mVehicleSequenceId and the field values across
         * activity recreation. The sequence ID is never written to the saved-state Bundle, so it
         * survives only through retention.
         */
        public EntryDialog() {
            setRetainInstance(true);
        }

        /**
         * Checks that all the required inputs are satisfied.
         * @return True only if above conditions are met.
         */
        private boolean checkSave() {
            String vin = mBinding.mVinEntry.getText().toString();
            String cmv = mBinding.mCmvIdEntry.getText().toString();

            // VIN length must equal getVinLength exactly; CMV length must lie between getCmvMin
            // and getCmvMax inclusive and hold a non-whitespace character. With a CMV minimum of
            // 1, "   " passes the length test but fails the trim check.
            return vin.length() == mAdapter.getVinLength() && cmv.length() >= mAdapter.getCmvMin() && cmv.length() <= mAdapter.getCmvMax()
                    && !cmv.trim().isEmpty();
        }

        /**
         * After the dialog is created, reset the Vin and Powerunit information in the dialog from the passed in saved values.
         * @param savedInstanceState Bundle containing previously saved information.
         */
        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            // Reset the values of the mVin and mPowerUnit with the saved values.
            if(savedInstanceState != null) {
                // Overwrites any value given through setVin or setPowerUnit; getString yields null
                // when the key is absent.
                mVin = savedInstanceState.getString(VIN);
                mPowerUnit = savedInstanceState.getString(POWERUNIT);
            }
        }

        /**
         * Overriding the method provided by the DialogFragment class. This will create the dialog that will collect the inputs from the user.
         * @param bundle The previous saved information.
         * @return The Dialog that will be shown to collect the Vin and CMV IDs from the user.
         */
        @Override
        public Dialog onCreateDialog(Bundle bundle) {
            // Must come before checkSave and the click handler, both of which read mAdapter.
            mAdapter = IAdapter.create();

            // Generate the binding for the dialog
            LayoutInflater inflater = getActivity().getLayoutInflater();
            ViewGroup container = getActivity().findViewById(android.R.id.content);
            // The content view is passed only for layout parameters; attachToRoot false keeps the
            // view out of the activity's hierarchy, since the dialog hosts it.
            mBinding = DataBindingUtil.inflate(inflater, R.layout.pop_up_vehicle_info, container, false);

            // Generate a dialog to allow the vehicle to be confirmed.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_PopupTheme);
            builder.setView(mBinding.getRoot());
            builder.setTitle(R.string.STR_CONFIRM_VEHICLE);
            // Together with the key listener and setCanceledOnTouchOutside(false), this leaves
            // Confirm as the only way out.
            builder.setCancelable(false);

            // Populate the values in the dialog with the values given to this dialog.
            if(mBinding.mVinEntry != null) {
                Util.setEntryRestrictions(EntryType.VIN, mBinding.mVinEntry);
                mBinding.mVinEntry.setText(mVin);
                // A disabled field still counts in checkSave, so a read-only VIN must already have
                // the right length for Confirm to enable.
                mBinding.mVinEntry.setEnabled(mAdapter.isVinModifiable());
            }
            if(mBinding.mCmvIdEntry != null) {
                Util.setEntryRestrictions(EntryType.CMV, mBinding.mCmvIdEntry);
                mBinding.mCmvIdEntry.setText(mPowerUnit);
                mBinding.mCmvIdEntry.setEnabled(mAdapter.isCmvIdModifiable());
            }

            // Add a positive (confirm) button to the dialog.
            builder.setPositiveButton(R.string.STR_CONFIRM, null);
            // Shown here because AlertDialog.getButton returns null until the dialog is created
            // and shown; the button lookups below depend on it.
            final AlertDialog dialog = builder.create();
            dialog.show();

            // Override the positive buttons to have new behavior.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Check if the VIN is valid. If it is, dismiss the dialog.
                    String vin = mBinding.mVinEntry.getText().toString();
                    // Replacing the button's click listener drops the default auto-dismiss, so an
                    // invalid VIN keeps the dialog open with an error. isValidVin is checked on
                    // top of the length rules in checkSave.
                    if(mAdapter.isValidVin(vin)) {
                        // mVehicleSequenceId is 0 when the launching intent carried no extras.
                        mAdapter.confirmVehicleFromUserInput(mVehicleSequenceId, vin, mBinding.mCmvIdEntry.getText().toString());
                        // Removing the fragment leads to onDestroy, which finishes the activity.
                        dismiss();
                    }
                    else {
                        // Inform the user that the Vin was not valid.
                        mBinding.mVinEntryLayout.setErrorEnabled(true);
                        mBinding.mVinEntryLayout.setError(getString(R.string.STR_INVALID_VIN));
                    }
                }
            });

            // Listen for changes in the Vin entry so that the save button can be enabled/disabled accordingly.
            mBinding.mVinEntry.addTextChangedListener(new TextWatcher() {
                // These watchers are added after the initial setText calls, so those calls do not
                // trigger them; the explicit checkSave after the key listener sets the starting
                // button state.
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(checkSave());
                }

                @Override
                public void afterTextChanged(Editable editable) {}
            });

            // Listen for changes in the CMV Entry so that the save button can be enabled/disabled accordingly.
            mBinding.mCmvIdEntry.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(checkSave());
                }

                @Override
                public void afterTextChanged(Editable editable) {}
            });

            // Listen for key events so that the back button can be disabled.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                // Returning true consumes both the down and up events of Back, so Back never
                // closes the dialog; other keys pass through.
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    //  Disable the back button.
                    return (keyCode == KeyEvent.KEYCODE_BACK);
                }
            });

            // Initially enable the save button only if the inputs are satisfied.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(checkSave());

            // Disable the user from clicking outside of the dialog to dismiss.
            dialog.setCanceledOnTouchOutside(false);

            return dialog;
        }

        /**
         * Once the dialog is done, close the associated activity.
         */
        @Override
        public void onDestroy() {
            super.onDestroy();
            // With a retained instance this runs when the fragment is actually removed, not on
            // rotation, so closing the dialog ends the popup activity.
            getActivity().finish();
        }

        /**
         * Handle the teardown of the dialog before calling the super method of onDestroyView().
         */
        @Override
        public void onDestroyView() {
            // Clear the dismiss message of the retained dialog.
            if (getDialog() != null && getRetainInstance())
                getDialog().setDismissMessage(null);

            // Clearing the dismiss message before the retained dialog's view is torn down keeps
            // that teardown from sending a dismiss, which would otherwise remove the fragment
            // during a configuration change.
            super.onDestroyView();
        }

        /**
         * Whenever the state is saved, record the current values for the Vin and CMV Entry. These can be used in case
         * the dialog is ever restored.
         * @param outState The Bundle to save the current data to.
         */
        @Override
        public void onSaveInstanceState(Bundle outState) {
            // Saves the live field text, so user edits win over the values first given through
            // mVin and mPowerUnit. The keys match those read in onActivityCreated.
            outState.putString(VIN, mBinding.mVinEntry.getText().toString());
            outState.putString(POWERUNIT, mBinding.mCmvIdEntry.getText().toString());

            super.onSaveInstanceState(outState);
        }

        /**
         * Set the associated Powerunit with the dialog.
         * @param powerUnit The value to set mPowerUnit to.
         */
        public void setPowerUnit(String powerUnit) {
            mPowerUnit = powerUnit;
        }

        /**
         * Set the associated vehicle number with the dialog.
         * @param sequenceId The value to set mVehicleSequenceId to.
         */
        public void setVehicleSequenceId(long sequenceId) {
            mVehicleSequenceId = sequenceId;
        }

        /**
         * Set the associated Vin with the dialog.
         * @param vin The value to set mVin to.
         */
        public void setVin(String vin) {
            mVin = vin;
        }
    }

    /**
     * Used both as the fragment tag and as the key for putFragment and getFragment.
     */
    private static final String DIALOG_TAG = "vehicleInfoPopupDialog";

    /**
     * The creator of the {@link VehicleInfoPopupActivity}.
     * @param bundle The saved data used for re-creating the activity if terminated.
     */
    @Override
    public void onCreate(Bundle bundle) {
        // Registration happens on every creation, including recreation, and onDestroy balances it.
        super.onCreate(bundle);

        // Signup for vehicle notifications.
        IAdapter.create().registerVehicleObserver(mVehicleObserver);

        // If no previous data is saved, create the dialog.
        if(bundle == null) {
            // On recreation the fragment manager restores the dialog and onRestoreInstanceState
            // picks it up, so a second dialog must not be created here.
            mDialog = new EntryDialog();

            // Read the initial values supplied by the intent.
            Bundle extras = getIntent().getExtras();
            if(extras != null) {
                // Bundle falls back to 0 for a missing long and null for a missing string.
                mDialog.setVehicleSequenceId(extras.getLong(VEHICLE_SEQUENCE_ID));
                mDialog.setVin(extras.getString(VIN));
                mDialog.setPowerUnit(extras.getString(POWERUNIT));
            }

            // Populate the dialog box with the given data.
            mDialog.show(getSupportFragmentManager(), DIALOG_TAG);
        }
    }

    /**
     * Unregister this class from receiving Vehicle related updates.
     */
    @Override
    public void onDestroy() {
        IAdapter.create().unregisterVehicleObserver(mVehicleObserver);
        super.onDestroy();
    }

    /**
     * Whenever the activity is restored, reacquire the {@link EntryDialog} to continue.
     * @param bundle Bundle containing previous instance information if any to restore.
     */
    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        // Runs after onCreate, so on recreation mDialog stays null until this point.
        mDialog = (EntryDialog)getSupportFragmentManager().getFragment(bundle, DIALOG_TAG);
        super.onRestoreInstanceState(bundle);
    }

    /**
     * Whenever the activity is active, verify that the adapter is connected. If it's not, finish the activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the popup closes if the adapter disconnected while it was in
        // the background.
        if (!IAdapter.create().isConnected())
            finish();
    }

    /**
     * Capture the current state of this Activity.
     * @param outState The Bundle to save the current state of this activity to.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the shown dialog under DIALOG_TAG so onRestoreInstanceState can find it again.
        getSupportFragmentManager().putFragment(outState, DIALOG_TAG, mDialog);
    }
}
