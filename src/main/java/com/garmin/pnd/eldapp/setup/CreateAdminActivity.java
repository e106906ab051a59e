/*
 * Collects the administrator's first name, last name, username and password, and creates the
 * account through an ADD_ADMIN driver-info view model. Text watchers push each edit into the view
 * model, so it holds the values as typed. Next, or Done on the password entry, clears the errors
 * shown and asks the view model to create the administrator. Validation failures come back through
 * a DriverInfoObserver, registered only between onResume and onPause, which marks the fields to
 * correct.
 */
package com.garmin.pnd.eldapp.setup;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.EldBaseActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.Util;
import com.garmin.pnd.eldapp.accounts.AddDriverActivity;
import com.garmin.pnd.eldapp.accounts.IDriverInfoViewModel;
import com.garmin.pnd.eldapp.accounts.PageType;
import com.garmin.pnd.eldapp.accounts.PasswordEntry;
import com.garmin.pnd.eldapp.accounts.PasswordEntryListener;
import com.garmin.pnd.eldapp.baseobservers.DriverInfoObserver;
import com.garmin.pnd.eldapp.databinding.ActivityCreateAdminBinding;
import com.garmin.pnd.eldapp.eld.EntryType;

/**
 * First setup step: creates the administrator account, then opens the first driver profile.
 */
public class CreateAdminActivity extends EldBaseActivity implements PasswordEntry.DoneInterface {
    private ActivityCreateAdminBinding mBinding;
    private IDriverInfoViewModel mDriverInfoViewModel;

    /**
     * Each callback marks the field named by a failed check. The text-input layouts get both a
     * message and an enabled error state, while the password entry takes its own error calls.
     */
    private DriverInfoObserver mDriverInfoObserver = new DriverInfoObserver() {
        @Override
        public void reportDuplicateUsername() {
            mBinding.mUsernameLayout.setError(getString(R.string.STR_USERNAME_TAKEN));
            mBinding.mUsernameLayout.setErrorEnabled(true);
        }
        @Override
        public void reportFirstNameRequired() {
            mBinding.mFirstNameLayout.setError(getString(R.string.STR_REQUIRED));
            mBinding.mFirstNameLayout.setErrorEnabled(true);
        }
        @Override
        public void reportLastNameRequired() {
            mBinding.mLastNameLayout.setError(getString(R.string.STR_REQUIRED));
            mBinding.mLastNameLayout.setErrorEnabled(true);
        }
        @Override
        public void reportUsernameRequired() {
            mBinding.mUsernameLayout.setError(getString(R.string.STR_REQUIRED));
            mBinding.mUsernameLayout.setErrorEnabled(true);
        }
        @Override
        public void reportInvalidPassword() {
            mBinding.mPassword.setError(getString(R.string.STR_PASSWORD_INVALID));
        }
        @Override
        public void reportMismatchedPasswords() {
            // Unlike the other reports, no message is passed here; the mismatch is shown through
            // the entry's own call.
            mBinding.mPassword.setMismatchError();
        }
    };

    /**
     * Resets every field an observer callback can mark, so errors from an earlier attempt do not
     * linger when the user tries again. The layouts get both their message and their error state
     * reset, mirroring how the callbacks set them.
     */
    private void clearErrors() {
        mBinding.mFirstNameLayout.setError(null);
        mBinding.mFirstNameLayout.setErrorEnabled(false);
        mBinding.mLastNameLayout.setError(null);
        mBinding.mLastNameLayout.setErrorEnabled(false);
        mBinding.mUsernameLayout.setError(null);
        mBinding.mUsernameLayout.setErrorEnabled(false);
        mBinding.mPassword.clearError();
    }

    /**
     * Pushes each edit into the view model as it happens, so createAdmin works from the current
     * text without reading the views. The password entry reports the first entry and the retyped
     * one through separate callbacks.
     */
    private void setTextChangeCallbacks() {
        mBinding.mFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The argument s holds the whole new text, so every keystroke replaces the stored
                // value. Clearing the field stores an empty string.
                mDriverInfoViewModel.setFirstName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mBinding.mLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mDriverInfoViewModel.setLastName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mBinding.mUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mDriverInfoViewModel.setUsername(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mBinding.mPassword.setPasswordEntryListener(new PasswordEntryListener() {
            @Override
            public void onPasswordEntered(String enteredPassword) {
                mDriverInfoViewModel.setPassword(enteredPassword);
            }

            @Override
            public void onPasswordVerified(String reEnteredPassword) {
                mDriverInfoViewModel.setPasswordRetyped(reEnteredPassword);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_admin);
        mBinding.toolbar.mToolbar.setTitle(R.string.STR_CREATE_ADMIN);
        setSupportActionBar(mBinding.toolbar.mToolbar);

        // Created before setTextChangeCallbacks runs, because the watchers write into this view
        // model.
        mDriverInfoViewModel = IDriverInfoViewModel.create(PageType.ADD_ADMIN);
        // With this activity as done listener, finishing the password entry runs onDone, which
        // acts like Next.
        mBinding.mPassword.setDoneListener(this);
        mBinding.mPassword.setCreatePasswordIme();
        mBinding.mPassword.requirePasswordReentry();
        setTextChangeCallbacks();
        // Applies the input limits for each entry type to its matching field.
        Util.setEntryRestrictions(EntryType.USERNAME, mBinding.mUsername);
        Util.setEntryRestrictions(EntryType.FIRST_NAME, mBinding.mFirstName);
        Util.setEntryRestrictions(EntryType.LAST_NAME, mBinding.mLastName);
    }

    /**
     * onDone also calls this, with a null view, so the view argument must not be used here.
     */
    public void onNextClicked(View view) {
        clearErrors();
        // On false the observer has marked the fields to correct.
        if (mDriverInfoViewModel.createAdmin()) {
            Intent intent = new Intent(this, AddDriverActivity.class);
            // The extra tells AddDriverActivity that it is opened as part of the first-time setup.
            intent.putExtra(AddDriverActivity.TRIGGER_TYPE_FIRST_TIME_SETUP, true);
            startActivity(intent);
            // The administrator exists now, so Back must not offer to create it again.
            finish();
        }
    }

    /**
     * The observer is removed here and added back in onResume. Field marks therefore happen only
     * while the screen is in front, and a paused screen is not left registered as a listener.
     */
    @Override
    public void onPause() {
        super.onPause();
        mDriverInfoViewModel.unregisterObserver(mDriverInfoObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        mDriverInfoViewModel.registerObserver(mDriverInfoObserver);
    }

    @Override
    public void onDone() {
        onNextClicked(null);
    }
}
