/*
 * Banner fragment that shows one of two warnings, ELD adapter disconnected or not compliant, and
 * routes its button either to a help dialog or to the diagnostics screen. The host sets the two
 * flags through the update...State setters and then calls updateLayout. updateLayout picks the
 * variant, with disconnection taking priority, and reports whether the banner is needed at all.
 */
package com.garmin.pnd.eldapp;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.garmin.pnd.eldapp.databinding.FragmentErrorBannerBinding;
import com.garmin.pnd.eldapp.diagnostics.DiagnosticsActivity;

public class ErrorBannerFragment extends Fragment {

    /**
     * Explains the connection failure for the disconnected variant; its OK button only dismisses
     * it.
     */
    public static class AdapterDisconnectedMessage extends EldDialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_PopupTheme);
            builder.setMessage(R.string.STR_CONNECTION_FAILED_HELP);
            builder.setTitle(R.string.STR_CONNECTION_FAILED);
            builder.setPositiveButton(R.string.STR_OK, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dismiss();
                }
            });

            return builder.create();
        }
    }

    public enum PageType {
        DISCONNECTED,
        NOT_COMPLIANT
    }

    private FragmentErrorBannerBinding mBinding;
    /**
     * Starts as NOT_COMPLIANT, so a button press before any updateLayout opens diagnostics.
     */
    private PageType mCurrentVariant = PageType.NOT_COMPLIANT;
    private boolean mIsDisconnected = false;
    private boolean mIsNotCompliant = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_error_banner, container, false);

        mBinding.mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts on the variant chosen by the last updateLayout call, not on the current
                // flags.
                if (PageType.DISCONNECTED == mCurrentVariant) {
                    AdapterDisconnectedMessage dialog = new AdapterDisconnectedMessage();
                    dialog.show(getActivity().getSupportFragmentManager(), "adapterDisconnectedDialog");
                } else {
                    Intent intent = new Intent(getActivity(), DiagnosticsActivity.class);
                    startActivity(intent);
                }
            }
        });

        return mBinding.getRoot();
    }


    /**
     * Writes to mBinding, so onCreateView must have run first. Example: with both flags true,
     * DISCONNECTED wins; with both false, the text and variant stay as they were and the method
     * returns false.
     */
    public boolean updateLayout() {
        if (mIsDisconnected) {
            mCurrentVariant = PageType.DISCONNECTED;
            mBinding.mText.setText(R.string.STR_ELD_ADAPTOR_DISCONNECTED);
        } else if (mIsNotCompliant) {
            mCurrentVariant = PageType.NOT_COMPLIANT;
            mBinding.mText.setText(R.string.STR_COMPLIANCE_BANNER);
        }
        return mIsDisconnected || mIsNotCompliant;
    }

    /**
     * Only stores the flag; nothing changes on screen until updateLayout runs.
     */
    public void updateDisconnectedState(boolean disconnected) {
        mIsDisconnected = disconnected;
    }

    public void updateNotCompliantState(boolean notCompliant) {
        mIsNotCompliant = notCompliant;
    }

}
