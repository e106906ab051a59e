/*
 * Sends a report to an inspector device over a Bluetooth PAN link and shows its progress in two
 * status rows, pairing and sending. The Enable Pairing button toggles: a first press starts
 * SubmitReportAsyncTask with the config, and a press during a run ends the PAN process and resets
 * the rows. Progress returns through IPanObserver callbacks (passkey, step messages, connect and
 * report success or failure, disconnection) that drive the rows, the button label and
 * mPairingInProgress, the flag that decides whether a press starts or cancels. A separate
 * ConnectionObserver watches the ELD adapter, enabling the button only while it is connected and
 * ending a running PAN process on disconnect.
 */
package com.garmin.pnd.eldapp.reports;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.garmin.pnd.eldapp.EldDialogFragment;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.baseobservers.ConnectionObserver;
import com.garmin.pnd.eldapp.bt.server.BluetoothWrapperService;
import com.garmin.pnd.eldapp.databinding.FragmentBtReportExportBinding;
import com.garmin.pnd.eldapp.eld.IAdapter;

import java.util.Locale;

public class BtReportExportFragment extends Fragment
    implements View.OnClickListener, SubmitReportAsyncTask.ISubmitHandler {

    private IAdapter mAdapter;
    private FragmentBtReportExportBinding mBinding;
    /**
     * True from the start press until a report success or failure, a connect failure, a cancel or
     * an adapter disconnect; onDisconnection sets it true again so the button then acts as cancel.
     */
    private boolean mPairingInProgress = false;
    /**
     * Kept so connectSuccess and connectFailure can dismiss the passkey dialog that sendPasskey
     * showed.
     */
    private BtPairingDialogFragment mPairingDialog;
    private ReportConfig mConfig;
    /**
     * The run is started indirectly through SubmitReportAsyncTask, but this fragment ends it
     * directly and asks isSuccessful when the result popup is confirmed.
     */
    private IBluetoothPan mBluetoothPan;


    /**
     * Shows the adapter's friendly name and the pairing passkey; both must be set through update()
     * before show(), because onCreateDialog only copies the fields into the views.
     */
    public static class BtPairingDialogFragment extends EldDialogFragment {
        String mPasskey = "";
        String mDeviceName = "";

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the Builder class for convenient dialog construction
            AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity(), R.style.AppTheme_PopupTheme);
            View view = getActivity().getLayoutInflater().inflate(R.layout.pop_up_pin, null);
            builder.setView(view);
            final TextView vFriendlyName = view.findViewById(R.id.mFriendlyName);
            final TextView vPin = view.findViewById(R.id.mPin);
            vFriendlyName.setText(mDeviceName);
            vPin.setText(mPasskey);
            builder.setTitle(R.string.STR_PAIRING_TITLE);
            builder.setNegativeButton(R.string.STR_OK, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dismiss();
                }
            });
            // Create the AlertDialog object and return it
            return builder.create();
        }

        /**
         * Sets the passkey to display to the user for pairing.
         *
         * @param aPasskey    Passkey to display to the user.
         * @param aDeviceName Name present for device
         */
        public void update(int aPasskey, String aDeviceName) {
            //Set a minimum of 6 digits, will prepend 0 to passkey as needed
            mPasskey = String.format(Locale.getDefault(),"%06d", aPasskey);
            // Passkeys shorter than six digits are zero-padded, so 1234 shows as "001234" and
            // 123456 is unchanged; wider values are not cut.
            mDeviceName = aDeviceName;
        }
    }

    /**
     * The UI-changing callbacks post their view updates through runOnUiThread, while sendPasskey
     * shows its dialog on the thread that calls it.
     */
    private IPanObserver mPanObserver = new IPanObserver() {
        /**
         * Shows the bluetooth pairing dialog with the given passkey and friendly name.
         */
        @Override
        public void sendPasskey(int aPasskey, String aFriendlyName) {
            mPairingDialog = new BtPairingDialogFragment();
            mPairingDialog.update(aPasskey, aFriendlyName);
            mPairingDialog.show(getFragmentManager(), "btPairDialog");
        }

        @Override
        public void updateConnectStatus(final String aStepMessage) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBinding.mPairingStatusItem.nextStep(aStepMessage);
                }
            });
        }

        @Override
        public void updateReportStatus(final String aStepMessage) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBinding.mSendingStatusItem.nextStep(aStepMessage);
                }
            });
        }

        /**
         * Callback specifying that the connection process has failed.
         */
        @Override
        public void connectFailure() {
            // Acts only while a run is active, so a failure reported after cancel or completion
            // leaves the rows alone.
            if (mPairingInProgress) {
                if (mPairingDialog != null) {
                    mPairingDialog.dismiss();
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.mPairingStatusItem.processingFailed();
                        mBinding.mEnablePairing.setText(R.string.STR_ENABLE_PAIRING);
                    }
                });
                // Reset outside the runnable, so the flag changes at once while the row and label
                // updates run later on the UI thread.
                mPairingInProgress = false;
            }
        }

        /**
         * Callback specifying that the connection process is now successful.
         */
        @Override
        public void connectSuccess() {
            // Moves from the pairing row to the sending row; the flag stays true, so a press now
            // cancels the transfer.
            if (mPairingDialog != null) {
                mPairingDialog.dismiss();
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBinding.mPairingStatusItem.processingSuccessful();
                    mBinding.mSendingStatusItem.processing();
                }
            });
        }

        /**
         * Callback specifying that the report was successfully
         * sent to the Inspector device.
         */
        @Override
        public void reportSuccess() {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBinding.mSendingStatusItem.processingSuccessful();
                    mBinding.mEnablePairing.setText(R.string.STR_ENABLE_PAIRING);
                }
            });
            // Resets label and flag so the next press starts a new send.
            mPairingInProgress = false;
        }

        /**
         * Callback specifying that there was a failure in
         * sending the report to the Inspector device.
         */
        @Override
        public void reportFailure() {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBinding.mSendingStatusItem.processingFailed();
                    mBinding.mEnablePairing.setText(R.string.STR_ENABLE_PAIRING);
                }
            });
            mPairingInProgress = false;
        }

        /**
         * Callback specifying that the bluetooth connection was
         * lost or was not established.
         */
        @Override
        public void onDisconnection() {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBinding.mPairingStatusItem.processing();
                    mBinding.mSendingStatusItem.neutral();
                }
            });
            // The pairing row returns to processing and the sending row to neutral; the flag is
            // true so a press ends the PAN process.
            mPairingInProgress = true;
        }

        @Override
        public void displayPopup(final String aTitle, final String aMessage) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder builder =
                        new AlertDialog.Builder(getContext(), R.style.AppTheme_PopupTheme);
                    builder.setTitle(aTitle);
                    builder.setMessage(aMessage);
                    builder.setPositiveButton(R.string.STR_OK, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // OK returns the message as the activity result and closes only when
                            // the PAN helper reports success; otherwise the popup just closes and
                            // the fragment stays for a retry.
                            if (mBluetoothPan.isSuccessful()) {
                                getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("ResultMsg", aMessage));
                                getActivity().finish();
                            }
                        }
                    });
                    builder.show();
                }
            });

        }
    };

    /**
     * Tracks the ELD adapter connection, which is separate from the PAN link the pan observer
     * reports on.
     */
    private ConnectionObserver mConnectionObserver = new ConnectionObserver() {
        @Override
        public void onConnect() {
            super.onConnect();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    updateAdapterName();
                    mBinding.mEnablePairing.setText(R.string.STR_ENABLE_PAIRING);
                    enableSend(true);
                }
            });
        }

        @Override
        public void onDisconnect() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    updateAdapterName();
                    mBinding.mEnablePairing.setText(R.string.STR_ENABLE_PAIRING);
                    enableSend(false);
                    // A running PAN process is ended only if one was active; the flag and both
                    // rows are reset either way.
                    if (mPairingInProgress) {
                        mBluetoothPan.endPanProcess();
                    }
                    mPairingInProgress = false;
                    mBinding.mPairingStatusItem.neutral();
                    mBinding.mSendingStatusItem.neutral();
                }
            });
        }
    };

    @Override
    public void onClick(View v) {
        if (mBinding.mEnablePairing == v) {
            // Start branch; the else branch is the cancel path for a run in progress.
            if (mPairingInProgress == false) {
                mBinding.mEnablePairing.setText(R.string.STR_CANCEL_SEND);
                mPairingInProgress = true;
                mBinding.mPairingStatusItem.processing();
                mBinding.mSendingStatusItem.neutral();

                // The outcome arrives through mPanObserver, which is why handleSubmitResponse
                // ignores the response.
                SubmitReportAsyncTask.execute(this, mConfig);
            } else {
                mBluetoothPan.endPanProcess();
                mBinding.mEnablePairing.setText(R.string.STR_ENABLE_PAIRING);
                mPairingInProgress = false;
                mBinding.mPairingStatusItem.neutral();
                mBinding.mSendingStatusItem.neutral();
            }
        }
    }

    @Override
    public void handleSubmitResponse(SubmitResponse aResp) {
        //Do Nothing because result handled asynchronously via the pan observer
    }

    @Override
    public View onCreateView
        (LayoutInflater aInflater, ViewGroup aContainer, Bundle savedInstanceState) {

        //Check for intent parameters
        Intent intent = getActivity().getIntent();
        // The config is optional here; without the extra mConfig stays null and is passed to the
        // task as is.
        if (intent != null && intent.hasExtra("reportConfig")) {
            mConfig = intent.getParcelableExtra("reportConfig");
        }

        //Setup UI
        mBluetoothPan = IBluetoothPan.create();
        mAdapter = IAdapter.create();
        mBinding =
            DataBindingUtil.inflate(aInflater, R.layout.fragment_bt_report_export, aContainer, false);
        //Update status per service connectivity.
        updateAdapterName();
        //UI Interaction
        mBinding.mEnablePairing.setOnClickListener(this);
        // Initial button state; later changes come from the connection observer and onResume.
        enableSend(mAdapter.isConnected());

        return mBinding.getRoot();
    }

    private void updateAdapterName() {
        // The name comes from the BluetoothWrapperService singleton; if it is null while the
        // adapter is connected, the label keeps its previous text.
        if (mAdapter.isConnected()) {
            BluetoothWrapperService service = BluetoothWrapperService.getInstance();
            if (service != null) {
                mBinding.mAdapterName.setText(service.getBtFriendlyName());
                mBinding.mAdapterName.setEnabled(true);
            }
        } else {
            mBinding.mAdapterName.setText(R.string.STR_ELD_ADAPTOR_DISCONNECTED);
            mBinding.mAdapterName.setEnabled(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends any PAN process so a transfer does not outlive the fragment.
        mBluetoothPan.endPanProcess();
    }


    @Override
    public void onPause() {
        super.onPause();
        //Stop listening for passkey
        mBluetoothPan.unregisterObserver();
        mAdapter.unregisterObserver(mConnectionObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        //Register to receive BT Passkey
        mBluetoothPan.registerObserver(mPanObserver);
        mAdapter.registerObserver(mConnectionObserver);
        updateAdapterName();
        enableSend(mAdapter.isConnected());
    }

    /**
     * Only gates the pairing button; callers pass the adapter's connection state.
     */
    public void enableSend(boolean isConnected) {
        mBinding.mEnablePairing.setEnabled(isConnected);
    }
}
