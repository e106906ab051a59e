package com.garmin.pnd.eldapp.vehicle;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garmin.pnd.eldapp.AddDialog;
import com.garmin.pnd.eldapp.EldDialogFragment;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.databinding.FragmentVehicleBinding;
import com.garmin.pnd.eldapp.eld.EntryType;
import com.garmin.pnd.eldapp.eld.IAdapter;
import com.garmin.pnd.eldapp.eld.IVehicleObserver;

/**
 * A {@link Fragment} that controls the vehicle information page of the app.
 */
public class VehicleProfileFragment extends Fragment {
    /**
     * Each tag is used when showing its dialog and again in onCreateView to find it after
     * recreation, so both uses must stay identical.
     */
    private static final String VIN_DIALOG = "vinDialog";
    private static final String CMV_DIALOG = "cmvDialog";
    private static final String CMV_HELP_DIALOG = "cmvHelpDialog";

    /**
     * The binding that allows for the user to modify inputs to this Fragment.
     */
    private FragmentVehicleBinding mBinding;

    /**
     * Reference that is used to access the Eld adapter.
     */
    private IAdapter mAdapter;

    /**
     * onNewVehicle posts to the main looper so refreshVehicleInfo changes views on the UI thread,
     * whichever thread delivers the callback.
     */
    private IVehicleObserver mObserver = new IVehicleObserver() {
        @Override
        public void onNewVehicle() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    refreshVehicleInfo();
                }
            });
        }

        @Override
        public void confirmVehicle(long sequenceId, String vin, String cmvId) {}

        @Override
        public void dismissVehicleConfirmation() {}
    };


    /**
     * Pulls the current VIN and CMV from the adapter and enables each field only when the adapter
     * allows it to be edited. Runs on every resume and for each new vehicle.
     */
    private void refreshVehicleInfo() {
        mBinding.mVin.setText(mAdapter.getVin());
        mBinding.mVin.setEnabled(mAdapter.isVinModifiable());

        mBinding.mCmv.setText(mAdapter.getCmv());
        mBinding.mCmv.setEnabled(mAdapter.isCmvIdModifiable());
    }

    private void setOnClickListeners() {
        // Listen for clicks on the Create Report button.
        mBinding.mCreateDvirReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start the DVIR reporting wizard.
                // Pass intent data so wizard knows to reset itself.
                Intent intent = new Intent(getActivity(), DvirWizardActivity.class);
                intent.putExtra("resetWizard", true);

                startActivity(intent);
            }
        });

        // Listen for clicks on the User VIN text.
        mBinding.mVin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shown on the activity's fragment manager, not the child manager, because that is
                // where onCreateView looks the dialogs up after recreation.
                EditVinDialog dialog = new EditVinDialog();

                // The VIN dialog refreshes both fields while the CMV dialog refreshes only the
                // CMV; onCreateView repeats the same split for restored dialogs.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // Set the most recent values for the Vin and CMV Text objects.
                        mBinding.mVin.setText(mAdapter.getVin());
                        mBinding.mCmv.setText(mAdapter.getCmv());
                    }
                });

                // Show the Edit Dialog to manually modify the User Vin.
                dialog.show(getActivity().getSupportFragmentManager(), VIN_DIALOG);
            }
        });

        // Listen for clicks on the CMV text.
        mBinding.mCmv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditCmvDialog dialog = new EditCmvDialog();

                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // Set the most recent value for the CMV text object.
                        mBinding.mCmv.setText(mAdapter.getCmv());
                    }
                });

                // Show the Edit Dialog to manually modify the CMV String.
                dialog.show(getActivity().getSupportFragmentManager(), CMV_DIALOG);
            }
        });

        // Listen for clicks on the CMV Help button.
        mBinding.mHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Show the CMV help Dialog.
                CmvHelpDialog dialog = new CmvHelpDialog();
                dialog.show(getActivity().getSupportFragmentManager(), CMV_HELP_DIALOG);
            }
        });
    }

    /**
     * Overriding the method provided by the Fragment class. This method creates the View associated with this Fragment.
     *
     * @param inflater The LayoutInflate that is responsible for initializing the Binding for the Fragment.
     * @param container The ViewGroup that will contain the Fragment after it is initialized.
     * @param savedInstanceState If the Fragment was destroyed and then recreated, this Data allows it to be restored.
     * @return The inflated and initialized View object associated with the Fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_vehicle, container, false);

        mAdapter = IAdapter.create();
        // Registered here and removed in onDestroyView, so callbacks follow the view's lifetime
        // and mBinding is already set when they arrive.
        mAdapter.registerVehicleObserver(mObserver);

        // If the fragment has been previously created, check to see if there are any addDialogs that are currently open.
        // If there are, reset their dismiss listeners to notify this fragment when the active AddDialog is closed.
        if(savedInstanceState != null) {
            // The dialogs outlive this fragment's view, and the listeners set at click time were
            // made by the earlier fragment instance, so new ones are attached that update this
            // instance's mBinding.
            FragmentManager manager = getActivity().getSupportFragmentManager();

            EditCmvDialog cmvDialog = (EditCmvDialog)manager.findFragmentByTag(CMV_DIALOG);
            if(cmvDialog != null) {
                cmvDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // Set the most recent value for the CMV text object.
                        mBinding.mCmv.setText(mAdapter.getCmv());
                    }
                });
            }

            EditVinDialog vinDialog = (EditVinDialog)manager.findFragmentByTag(VIN_DIALOG);
            if(vinDialog != null) {
                vinDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // Set the most recent values for the user Vin and CMV text objects.
                        mBinding.mVin.setText(mAdapter.getVin());
                        mBinding.mCmv.setText(mAdapter.getCmv());
                    }
                });
            }
        }

        setOnClickListeners();

        return mBinding.getRoot();
    }

    /**
     * Overriding the method provided by the Fragment class. This method will be executed once this Fragment's View is destroyed.
     */
    @Override
    public void onDestroyView() {
        mAdapter.unregisterVehicleObserver(mObserver);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume so changes made elsewhere, such as in the confirmation popup,
        // appear here.
        refreshVehicleInfo();
    }

    /**
     * A Dialog Fragment that can be used to modify the cmv to override the default behavior of {@link AddDialog}.
     */
    public static class EditCmvDialog extends AddDialog {
        /**
         * The base dialog is configured first and built last by super.onCreateDialog; the field
         * starts with the adapter's current CMV.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Set the title for the Dialog.
            super.setText(0, R.string.STR_CMV, R.string.STR_ENTER_NUMBER);

            // Set the initial value of the EditTextInput field.
            IAdapter mAdapter = IAdapter.create();
            setEditTextInput(mAdapter.getCmv());

            // Specify that the type of entry is going to be for a CMV.
            setEntryType(EntryType.CMV);

            // Acquire the Dialog from the base class.
            return super.onCreateDialog(savedInstanceState);
        }

        /**
         * Saves the modified Cmv value to the associated Cmv.
         * @param value The updated value for the CMV that the user entered.
         */
        @Override
        public void record(String value) {
            IAdapter mAdapter = IAdapter.create();
            // Writes straight to the adapter; there is no validate override here, so only the base
            // class checks apply to the CMV.
            mAdapter.setCmv(value);
        }
    }

    /**
     * A Dialog Fragment that can be used to modify the vin to override the default behavior of {@link AddDialog}.
     */
    public static class EditVinDialog extends AddDialog {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Set the title for the Dialog.
            super.setText(0, R.string.STR_VIN, R.string.STR_ENTER_NUMBER);

            // Set the minimum length that the Vin must be to be valid.
            IAdapter adapter = IAdapter.create();
            // Only a minimum length is set here; validate supplies the further VIN check.
            super.setMinLength(adapter.getVinLength());

            // Set the error text for the Dialog.
            super.setErrorText(getString(R.string.STR_INVALID_VIN));

            // Set the default text to be the current vin.
            setEditTextInput(adapter.getVin());

            // Specify that the type of entry is going to be for a VIN.
            setEntryType(EntryType.VIN);

            // Retrieve the Dialog from the superclass and return it.
            return super.onCreateDialog(savedInstanceState);
        }

        /**
         * Overriding the method provided by the {@link AddDialog} class. Records the modified vin to the associated adapter.
         * @param value The updated value for the Vin that the user entered.
         */
        @Override
        public void record(String value) {
            IAdapter mAdapter = IAdapter.create();
            mAdapter.setVin(value);
        }

        /**
         * Overriding the method provided by the {@link AddDialog} class. Verifies that the vin given is valid.
         * @param input The input value to verify.
         * @return True if the given input is allowed, otherwise false.
         */
        @Override
        public boolean validate(String input) {
            IAdapter mAdapter = IAdapter.create();
            // The same adapter check the confirmation popup runs before it confirms a VIN.
            return mAdapter.isValidVin(input);
        }
    }

    /**
     * A dialog that will display information about the CMV String.
     */
    public static class CmvHelpDialog extends EldDialogFragment {

        /**
         * This method is responsible for creating the {@link Dialog} required in this class.
         * @param savedInstanceState If this class is being recreated from a previous configuration.
         * @return The {@link Dialog} required in this class.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Holds only a message and has no state to save; it uses the default theme, unlike the
            // confirmation popup.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            builder.setMessage(R.string.STR_CMV_HELP);

            builder.setPositiveButton(R.string.STR_OK, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // DialogFragment.dismiss also removes the fragment, so the dialog is not
                    // restored after recreation.
                    dismiss();
                }
            });

            return builder.create();
        }
    }
}
