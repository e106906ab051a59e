/*
 * Compound view that inflates a password field and a retype field with their titles and hint, then
 * wires keyboard actions and error display. Callers pick one of two keyboard modes. In enter mode,
 * Done in the first field finishes. In create mode, Next moves to the retype field and Done there
 * finishes. Text changes go to a PasswordEntryListener, Done goes to DoneInterface, and errors are
 * set and cleared by the caller.
 */
package com.garmin.pnd.eldapp.accounts;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.databinding.LayoutPasswordEntryBinding;

public class PasswordEntry extends LinearLayout {

	/**
	 * Assigned in init, which every constructor calls, so the other methods can use it.
	 */
	private LayoutPasswordEntryBinding mBinding;
	/**
	 * Read by the text watchers on each change rather than captured when they are added.
	 */
	private PasswordEntryListener mEventListener;
	/**
	 * Must be set before the user presses Done in either keyboard mode, because the editor
	 * listeners call it without a null check.
	 */
	private DoneInterface mDone;

	public PasswordEntry(Context context) {
		super(context);
		init(context, null, 0);
	}

	public PasswordEntry(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}

	public PasswordEntry(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}

	/**
	 * Returns the field's own Editable, which is the live buffer rather than a copy of the text.
	 */
	public Editable getPassword() {
		return mBinding.mPasswordText.getText();
	}

	public Editable getPasswordRetype() {
		return mBinding.mRetypePassword.getText();
	}

	public void setDoneListener(DoneInterface done) {
		mDone = done;
	}

	public void setPasswordHint(CharSequence hint) {
		mBinding.mPasswordText.setHint(hint);
	}

	/**
	 * Undoes both setError and setMismatchError, including the red tint on each field's visibility
	 * toggle icon.
	 */
	public void clearError() {
		mBinding.mPasswordTextLayout.setError(null);
		mBinding.mPasswordTextLayout.setErrorEnabled(false);
		mBinding.mPasswordTextLayout.getPasswordVisibilityToggleDrawable().clearColorFilter();
		mBinding.mRetypePasswordTextLayout.setError(null);
		mBinding.mRetypePasswordTextLayout.setErrorEnabled(false);
		mBinding.mRetypePasswordTextLayout.getPasswordVisibilityToggleDrawable().clearColorFilter();
	}

	/**
	 * Reveals the hint, both titles and the retype row, which start in whatever state the layout
	 * gives them.
	 */
	public void requirePasswordReentry() {
        mBinding.mHint.setVisibility(VISIBLE);
		mBinding.mConfirmTitle.setVisibility(VISIBLE);
		mBinding.mCreateTitle.setVisibility(VISIBLE);
		mBinding.mRetypeLayout.setVisibility(VISIBLE);
	}

	public void setCreatePasswordIme() {
	    mBinding.mPasswordText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
	    mBinding.mPasswordText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Next moves focus to the retype field. Any other action returns false, so the
                // default handling applies.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    mBinding.mRetypePassword.requestFocus();
                    handled = true;
                }
                return handled;
            }
        });
        mBinding.mRetypePassword.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mBinding.mRetypePassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mDone.onDone();
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * Replaces the first field's editor listener set by setCreatePasswordIme, but leaves the
     * retype field's listener in place.
     */
    public void setEnterPasswordIme() {
        mBinding.mPasswordText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mBinding.mPasswordText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mDone.onDone();
                    handled = true;
                }
                return handled;
            }
        });
    }

	/**
	 * Puts the error on the first field only; mismatch errors go on the retype field through
	 * setMismatchError.
	 */
	public void setError(String err) {
		mBinding.mPasswordTextLayout.setError(err);
		mBinding.mPasswordTextLayout.setErrorEnabled(true);
		mBinding.mPasswordTextLayout.getPasswordVisibilityToggleDrawable()
				.setColorFilter(ContextCompat.getColor(getContext(),
						R.color.errorRed), PorterDuff.Mode.SRC_ATOP);
	}

	public void setMismatchError() {
		mBinding.mRetypePasswordTextLayout.setError(getResources().getString(R.string.STR_PASSWORD_MISMATCH));
		mBinding.mRetypePasswordTextLayout.setErrorEnabled(true);
		mBinding.mRetypePasswordTextLayout.getPasswordVisibilityToggleDrawable()
				.setColorFilter(ContextCompat.getColor(getContext(),
					R.color.errorRed), PorterDuff.Mode.SRC_ATOP);
	}

	/**
	 * Each call adds another pair of watchers. Because they read mEventListener, two calls send
	 * each change twice to the latest listener.
	 */
	public void setPasswordEntryListener(PasswordEntryListener passwordEntryListener) {
		mEventListener = passwordEntryListener;
		setTextChangeCallbacks();
	}

	public void setTitle(String title) {
		mBinding.mCreateTitle.setText(title);
		mBinding.mCreateTitle.setVisibility(VISIBLE);
	}

	public interface DoneInterface {
		void onDone();
	}

	private void init(Context context, AttributeSet attrs, int defStyle) {
		LayoutInflater inflater = LayoutInflater.from(context);
		mBinding = DataBindingUtil.inflate(inflater, R.layout.layout_password_entry, this, true);
		// Done is the default action; setCreatePasswordIme changes it to Next.
		mBinding.mPasswordText.setImeOptions(EditorInfo.IME_ACTION_DONE);
	}


	private void setTextChangeCallbacks() {
		mBinding.mPasswordText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// charSequence is the field's whole text after the change, so typing a then b
				// reports a and then ab, and a deletion reports the shortened text.
				mEventListener.onPasswordEntered(charSequence.toString());
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
		mBinding.mRetypePassword.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				mEventListener.onPasswordVerified(charSequence.toString());
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
	}
}
