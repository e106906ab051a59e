package com.garmin.pnd.eldapp;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.garmin.pnd.eldapp.setup.ViewDocumentActivity;

/**
 * Network required Popup Activity
 */
public class NetworkRequiredPopupActivity extends LockOutBaseActivity {

    /**
     * Create an intent related to network specific actions, and fall back to a backup
     * if there is no network present, and no backup URL entered.
     * @param aContext The context to use to give to the intent
     * @param aTitle The title of the activity to link to
     * @param aNetworkUrl The URL to go to if we have network
     * @param aDocumentName The URL of the asset URL to go to if there is no network
     * @return The intent to execute.
     */
    public static Intent createNetworkRelatedIntent(@NonNull Context aContext,
                                                    @NonNull String aTitle,
                                                    @NonNull String aNetworkUrl,
                                                    @Nullable String aDocumentName) {
        // Three outcomes: offline with a local document gives the document viewer; offline without
        // one gives the network-required popup; online gives a view intent for aNetworkUrl.
        Intent intent;
        try {
            // Check to see if we have network
            ConnectivityManager connMgr = (ConnectivityManager)
                    aContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null result means there is no active network.
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

            // The local document is used only when offline. When a network is present,
            // aDocumentName is ignored.
            if (networkInfo == null && aDocumentName != null) {
                // We don't have network, fall back to backup URL
                intent = new Intent(aContext, ViewDocumentActivity.class);
                intent.putExtra("urlExtra", aDocumentName);
                intent.putExtra("titleExtra", aTitle);
            } else if (networkInfo == null) {
                // No network, no local. Display dialog that says we need network
                intent = new Intent(aContext, NetworkRequiredPopupActivity.class);
            } else {
                // Use the network specified
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(aNetworkUrl));
            }
        } catch (Exception e) {
            // Something went wrong, bring back the screen that tells the user that we need connection
            intent = new Intent(aContext, NetworkRequiredPopupActivity.class);
        }

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If this is the first time the activity is being created,
        // set it up with an InfoDialog fragment
        if (savedInstanceState == null) {
            EldDialogFragment dialog = new InfoDialog();
            dialog.show(getSupportFragmentManager(), "networkRequiredPopupDialog");
        }
    }

    /**
     * Dialog fragment used to display the Info popup
     */
    public static class InfoDialog extends EldDialogFragment {
        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_PopupTheme);

            // Set the dialog message string
            builder.setMessage(getString(R.string.STR_CONNECTION_REQUIRED));

            builder.setPositiveButton(R.string.STR_OK, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dismiss();
                    // Finishing the host closes this activity as well, since its only purpose is
                    // to show this dialog.
                    getActivity().finish();
                }
            });

            return builder.create();
        }
    }
}
