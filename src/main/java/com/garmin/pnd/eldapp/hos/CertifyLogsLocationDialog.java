/*
 * Asks the driver to confirm a location before certifying the day given by setDate. Confirm
 * validates the typed text through the view model; on success it stores the location, certifies
 * the day and dismisses, otherwise the dialog stays open. Errors reach the field through
 * showLocationError on the observer registered with the view model. The field is prefilled with
 * any previously stored location, the keyboard's Done action presses Confirm, and the date
 * survives recreation as month, day and year in saved state.
 */
package com.garmin.pnd.eldapp.hos;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.EldDialogFragment;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.Util;
import com.garmin.pnd.eldapp.databinding.AnnotationLocationPromptBinding;
import com.garmin.pnd.eldapp.eld.EntryType;

public class CertifyLogsLocationDialog extends EldDialogFragment {
    private static final String MONTH_ARG = "monthArg";
    private static final String DAY_ARG = "dayArg";
    private static final String YEAR_ARG = "yearArg";
    private AnnotationLocationPromptBinding mBinding;
    private IRodsViewModel mRodsViewModel;
    /**
     * Set by setDate before showing, or restored from saved state. onSaveInstanceState reads it,
     * so it must be non-null by then.
     */
    private IDateType mDate;

    /**
     * Registered with the view model in onCreateDialog and removed in onDestroy. It turns on the
     * field's error display with the given message.
     */
    private ICertifyLogsDialogObserver mCertifyLogsDialogObserver = new ICertifyLogsDialogObserver() {
        @Override
        public void showLocationError(String message) {
            mBinding.mLocationLayout.setErrorEnabled(true);
            mBinding.mLocationLayout.setError(message);
        }
    };

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_PopupTheme);
        // The content view is passed only for layout parameters. Passing false leaves the inflated
        // view unattached, and the builder takes it instead.
        mBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.annotation_location_prompt,
            (ViewGroup) getActivity().findViewById(android.R.id.content), false);
        // A dialog rebuilt by Android gets its date back from the saved state, as setDate is not
        // called again.
        if (savedInstanceState != null) {
            mDate = new IDateType(savedInstanceState.getByte(MONTH_ARG), savedInstanceState.getByte(DAY_ARG),
                    savedInstanceState.getShort(YEAR_ARG));
        }
        mRodsViewModel = IRodsViewModel.create();
        mRodsViewModel.setCertifyLogsDialogObserver(mCertifyLogsDialogObserver);
        builder.setView(mBinding.getRoot());
        builder.setTitle(R.string.STR_CONFIRM_LOCATION);
        // The listener is left null here because AlertDialog dismisses after a button's own click
        // handler runs. Replacing the button's listener after show lets invalid input keep the
        // dialog open.
        builder.setPositiveButton(R.string.STR_CONFIRM, null);
        builder.setNegativeButton(R.string.STR_CANCEL, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        setIme(dialog);
        // getButton returns null until the dialog is shown, so show must come before attaching the
        // Confirm listener.
        dialog.show();

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                record(mBinding.mLocation.getText().toString());
            }
        });
        mBinding.mSummary.setVisibility(View.VISIBLE);
        mBinding.mLocation.setVisibility(View.VISIBLE);
        mBinding.mLocationHint.setVisibility(View.VISIBLE);
        // The annotation field is hidden but still takes up its space, while the location parts
        // are shown.
        mBinding.mAnnotation.setVisibility(View.INVISIBLE);
        String location = mRodsViewModel.getUserInputLocation();
        // An empty stored location means nothing to prefill. CertifyLogsActivity clears it when it
        // is destroyed.
        if (!location.equals("")){
            mBinding.mLocation.setText(location);
        }
        Util.setEntryRestrictions(EntryType.LOCATION, mBinding.mLocation);
        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putByte(MONTH_ARG, mDate.getMonth());
        outState.putByte(DAY_ARG, mDate.getDay());
        outState.putShort(YEAR_ARG, mDate.getYear());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Unregistering stops the view model from calling into this dialog's binding after
        // destruction.
        mRodsViewModel.setCertifyLogsDialogObserver(null);
    }

    public void record(String message) {
        // Any earlier error is cleared first, so only a message from this validation attempt
        // remains.
        mBinding.mLocationLayout.setError(null);
        mBinding.mLocationLayout.setErrorEnabled(false);

        // On failure nothing is stored or certified, and the dialog stays open for another
        // attempt.
        if (mRodsViewModel.validateLocation(message)) {
            mRodsViewModel.setUserInputLocation(message);
            mRodsViewModel.certifyLogs(mDate);
            dismiss();
        }
        mBinding.getRoot().refreshDrawableState();
    }

    public void setIme(AlertDialog dialog) {
        mBinding.mLocation.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mBinding.mLocation.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Done goes through the same Confirm listener, so validation applies exactly
                    // as for a tap.
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                    handled = true;
                }
                // Other editor actions return false so their default handling still runs.
                return handled;
            }
        });
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    /**
     * Must be called before the dialog is shown. After recreation the date comes from saved state
     * instead.
     */
    public void setDate(IDateType date){
        mDate = date;
    }
}
