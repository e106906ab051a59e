/*
 * Shows a dialog for each yard-move suggestion from the suggester and reports the driver's choice
 * back to it. suggest and withdrawAll may be called off the main thread, so both post their work
 * to the main looper. Each dialog is stored in two maps with its suggestion id and its binding.
 * The click and cancel handlers remove the entries for the dialog that fired, so each answer
 * reaches the right suggestion even when several dialogs exist, while mDialog and mBinding follow
 * only the latest one. Suggestions arrive only after register.
 */
package com.garmin.pnd.eldapp;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.databinding.AnnotationLocationPromptBinding;
import com.garmin.pnd.eldapp.eld.EntryType;
import com.garmin.pnd.eldapp.eld.IEntryRestriction;
import com.garmin.pnd.eldapp.eld.IYardMovesSuggester;
import com.garmin.pnd.eldapp.eld.IYardMovesSuggestionObserver;

import java.util.HashMap;
import java.util.Map;

public class YardMovesSuggestionObserver extends IYardMovesSuggestionObserver {
    AlertDialog mDialog;
    Context mContext;
    IYardMovesSuggester mYardMovesSuggester = IYardMovesSuggester.create();

    /**
     * Set on the main thread together with mDialog. The handlers answer for the id stored with the
     * dialog they belong to.
     */
    byte mSuggestionId;
    private TextWatcher mTextWatcher;
    private final Map<DialogInterface, Byte> mSuggestionIds = new HashMap<>();
    private final Map<DialogInterface, AnnotationLocationPromptBinding> mBindings = new HashMap<>();

    public YardMovesSuggestionObserver(Context context) {
        mContext = context;
    }

    private AnnotationLocationPromptBinding mBinding;

    /**
     * Save accepts the suggestion with the annotation text and Cancel rejects it. The map entries
     * are removed before acting, so the maps do not hold closed dialogs.
     */
    private DialogInterface.OnClickListener clickHandler = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int item) {
            AnnotationLocationPromptBinding binding = mBindings.remove(dialog);
            byte suggestionId = mSuggestionIds.remove(dialog);
            switch (item) {
                case DialogInterface.BUTTON_POSITIVE:
                    mYardMovesSuggester.accept(suggestionId, binding.mAnnotation.getText().toString());
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    mYardMovesSuggester.reject(suggestionId);
                    break;
            }

            binding.mAnnotation.removeTextChangedListener(mTextWatcher);
            // mDialog is cleared only when the closed dialog is the latest one, so an older dialog
            // closing does not make checkSaveEnabled or withdrawAll lose track of the newest.
            if (dialog == mDialog) {
                mDialog = null;
            }
        }
    };

    /**
     * Closing by back, by an outside touch or through withdrawAll rejects the suggestion tied to
     * that dialog.
     */
    private DialogInterface.OnCancelListener cancelHandler = new DialogInterface.OnCancelListener() {
        public void onCancel(DialogInterface dialog) {
            AnnotationLocationPromptBinding binding = mBindings.remove(dialog);
            mYardMovesSuggester.reject(mSuggestionIds.remove(dialog));
            binding.mAnnotation.removeTextChangedListener(mTextWatcher);
            if (dialog == mDialog) {
                mDialog = null;
            }
        }
    };

    /**
     * Save stays enabled only while the annotation length lies within the annotation restriction's
     * minimum and maximum; with limits of 4 and 60, a 3-character text disables it. Only the
     * latest dialog and binding are checked.
     */
    private void checkSaveEnabled() {
        if (mDialog != null) {
            mDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(
                    mBinding.mAnnotation.length() >= IEntryRestriction.getEntryRestrictions(EntryType.ANNOTATION).getMinValue()
                            && mBinding.mAnnotation.length() <= IEntryRestriction.getEntryRestrictions(EntryType.ANNOTATION).getMaxValue());
        }
    }


    @Override
    public void suggest(final byte suggestionId, final String suggestion) {
        //Because the suggestion handler may come in on a separate thread...the dialog window needs to be created on the UI thread
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            public void run() {
                // mContext must be an Activity. Its content view serves only as the parent for
                // layout parameters, and the inflated view becomes the dialog body instead.
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                mBinding = DataBindingUtil.inflate(
                        inflater, R.layout.annotation_location_prompt, (ViewGroup) ((Activity) mContext).findViewById(android.R.id.content), false);

                mBinding.mAnnotation.setVisibility(View.VISIBLE);
                Util.setEntryRestrictions(EntryType.ANNOTATION, mBinding.mAnnotation);
                // The annotation starts with preset text and the cursor at its end, and it passes
                // through the same input filters as other annotation fields.
                mBinding.mAnnotation.setText(R.string.STR_CHANGE_TO_YARD_MOVE);
                mBinding.mAnnotation.setSelection(mBinding.mAnnotation.getText().length());

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext, R.style.AppTheme_PopupTheme);
                alertDialogBuilder.setView(mBinding.getRoot());
                alertDialogBuilder.setMessage(suggestion);
                alertDialogBuilder.setPositiveButton(R.string.STR_SAVE, clickHandler);
                alertDialogBuilder.setNegativeButton(R.string.STR_CANCEL, clickHandler);
                alertDialogBuilder.setOnCancelListener(cancelHandler);

                mDialog = alertDialogBuilder.create();
                mSuggestionId = suggestionId;
                // The id and the binding are stored against the dialog before it is shown, so the
                // handlers always find them.
                mSuggestionIds.put(mDialog, suggestionId);
                mBindings.put(mDialog, mBinding);
                mDialog.show();

                // The check runs after show, because the dialog's buttons are only available once
                // it is shown.
                checkSaveEnabled();

                mTextWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Every edit re-runs the length check on the Save button.
                        checkSaveEnabled();
                    }
                };

                mBinding.mAnnotation.addTextChangedListener(mTextWatcher);
            }
        });
    }

    @Override
    public void withdrawAll() {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            public void run() {
                // Only the latest dialog is cancelled. Its cancel listener rejects that suggestion
                // and removes its map entries.
                if (mDialog != null) {
                    mBinding.mAnnotation.removeTextChangedListener(mTextWatcher);
                    mDialog.cancel();
                    mDialog = null;
                }
            }
        });
    }

    public void register() {
        mYardMovesSuggester.registerObserver(this);
    }

    public void unregister() {
        mYardMovesSuggester.unregisterObserver(this);
    }
}
