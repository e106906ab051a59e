package com.garmin.pnd.eldapp;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.databinding.PopUpAddBinding;
import com.garmin.pnd.eldapp.eld.EntryType;

/** PopUp EditText dialog interface. Main UI is created using: {@code pop_up_add.xml}. */
public class AddDialog extends EldDialogFragment {

    @Nullable
    private DialogInterface.OnDismissListener onDismissListener;

    /**
     * The resource ids in mHintText, mSubtext and mTitle are applied only when greater than 0.
     * Otherwise the matching view keeps what the layout defines.
     */
    private int mHintText;
    /**
     * Save stays disabled until the trimmed input has at least this many characters. With the
     * default of 1, input of only spaces never enables it.
     */
    private int mMinLength = 1;
    private int mSubtext;
    private int mTitle;

    @NonNull
    private EntryType mEntryType = EntryType.NONE;
    @NonNull
    private String mErrorText = "";
    @NonNull
    private String mEditTextInput;

    private PopUpAddBinding mBinding;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        //Obtain the builder object.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_PopupTheme);

        // The content view is passed as parent only to resolve the root's layout params.
        // attachToRoot is false because the builder owns the view.
        mBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(),
                                           R.layout.pop_up_add,
                                           getActivity().findViewById(android.R.id.content),
                                           false);
        View view = mBinding.getRoot();
        builder.setView(view);

        //Set the title
        if (mTitle>0)
            builder.setTitle(mTitle);

        //Set the sub-title.
        if (mSubtext > 0)
            mBinding.mHelpText.setText(mSubtext);

        //Set the hint over the EditText view
        if (mHintText > 0)
            mBinding.mIdEntry.setHint(mHintText);

        // show any previously entered input
        mBinding.mIdEntry.setText(mEditTextInput);

        // set unique mEntryType attributes to EditText for user input editing.
        if (mEntryType != EntryType.NONE)
            Util.setEntryRestrictions(mEntryType, mBinding.mIdEntry);

        //Buttons.
        //Since we are handling the positive button a little differently than just writing
        //a OnClickListener as the second parameter to this method, we first have to set the
        //button to null.
        builder.setPositiveButton (R.string.STR_SAVE, null);
        builder.setNegativeButton (R.string.STR_CANCEL, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(@Nullable DialogInterface dialogInterface, int i) {
                dismiss();
            }
        });

        final AlertDialog dialog = builder.create();
        // Touching outside does not close the dialog, so input leaves only through Save, Cancel or
        // back.
        dialog.setCanceledOnTouchOutside(false);

        // The dialog must be shown before getButton, because AlertDialog creates its buttons when
        // shown and returns null before that.
        dialog.show();

        /*
         * This is where we handle the special case of the Positive button.
         *
         * The listener is replaced after the dialog is shown so that the dialog
         * only closes when the entered value passes validation.
         */
        Button b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // Replacing the listener bypasses the builder's automatic dismiss. A value that fails
        // validation therefore leaves the dialog open with the error shown.
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The untrimmed text is validated and recorded, although only the trimmed length
                // enables Save.
                String sBcode = mBinding.mIdEntry.getText().toString();
                if (validate(sBcode)) {
                    // record runs only after validate accepts the value, and before dismiss.
                    record(sBcode);
                    dismiss();
                } else {
                    // The error state is switched on even when no message text is set.
                    mBinding.mIdEntryLayout.setErrorEnabled(true);
                    if (!mErrorText.isEmpty())
                        mBinding.mIdEntryLayout.setError(mErrorText);
                }
            }
        });

        mBinding.mIdEntry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(s.toString().trim().length()>= mMinLength);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // The prefilled text was set before the watcher was added, so it never fired. Save
        // therefore starts disabled until the user edits, even when the prefilled text is long
        // enough.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);

        // Set processing instructions upon completing data entry using the 'DONE' button.
        mBinding.mIdEntry.setImeOptions (EditorInfo.IME_ACTION_DONE);

        // Configure EditText View to detect completion of data entry, specifically
        // when the 'DONE' button is clicked. Programatically produces same results as
        // clicking the positive button for this dialog.
        mBinding.mIdEntry.setOnEditorActionListener(new TextView.OnEditorActionListener () {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean result = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Use the same tactic as the positive button to support sending a code.
                    // For example, validation performed here also.
                    if (dialog.getButton (AlertDialog.BUTTON_POSITIVE).isEnabled()) {
                        dialog.getButton (AlertDialog.BUTTON_POSITIVE).performClick();
                    }  // endif button okay to press

                    // DONE is reported as handled even when nothing was clicked.
                    result = true;
                } // endif "DONE"

                return (result);
            } // end onEditorAction
        });
        // end handling of positive button clicks.

        return dialog;
    } // end onCreateDialog ()

    @Override
    public void onDismiss (DialogInterface dialog)
    {
        // The fragment's own dismiss handling runs before the external listener.
        super.onDismiss(dialog);

    if (onDismissListener != null)
        onDismissListener.onDismiss(dialog);
    }

    /** Stores the titles and subtext values, which will be displayed on the popup dialog.<br>
     * @param title the title of the dialog.
     * @param subTextId the subtext that appears first on the PopUpAddBinding.
     * @param inputTitleId the hint that appears on the input EditText bar
     */
    public void setText(int title, int subTextId, int inputTitleId){
        // These ids are read only in onCreateDialog, so they must be set before the dialog is
        // created.
        this.mTitle = title;
        this.mSubtext = subTextId;
        this.mHintText = inputTitleId;
    }

    /**
     * This is a hook for the accepted value. It does nothing unless overridden.
     */
    public void record(String text){ }

    public void setEditTextInput (@NonNull final String editTextInput) { mEditTextInput = editTextInput; }

    /**
     * Constraints on data to be entered into EditText view determined by types in {@link EntryType}.
     * If set to NONE, then no entry restrictions are applied to the EditText view.
     * @param entryType enum type defining the constraints of data entered into EditText view.
     */
    public void setEntryType (@NonNull final EntryType entryType) { mEntryType = entryType; }

    public void setErrorText (@NonNull final String errorText) {mErrorText = errorText;}

    public void setMinLength(int minLength) { this.mMinLength = minLength; }

    public void setOnDismissListener ( @Nullable  DialogInterface.OnDismissListener onDismissListener)
    {
        this.onDismissListener = onDismissListener;
    }

    /**
     * This accepts every value unless overridden.
     */
    public boolean validate (@Nullable final String value) {
        boolean result = true;
        return (result);
    }

}
