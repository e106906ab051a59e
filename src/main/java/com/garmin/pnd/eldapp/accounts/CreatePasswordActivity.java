/*
 * Screen where the account whose id arrives in the userId extra sets a password and enters a
 * license number. Input from the password widget and the license field is pushed into a
 * DRIVER_PASSWORD driver-info view model as the user types. onLoginClicked runs from the login
 * view or from the password widget's done action and asks the view model to save. On success it
 * opens ReviewDriverActivity for the same user and closes; on failure the view model reports
 * errors through the observer, which is attached only between onResume and onPause.
 */
package com.garmin.pnd.eldapp.accounts;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.LockOutBaseActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.baseobservers.DriverInfoObserver;
import com.garmin.pnd.eldapp.databinding.ActivityCreatePasswordBinding;

public class CreatePasswordActivity extends LockOutBaseActivity implements PasswordEntry.DoneInterface {
    private ILoginViewModel mLoginViewModel;
    private IDriverInfoViewModel mDriverInfoViewModel;
    private int mUserId;
    private ActivityCreatePasswordBinding mBinding;

    private DriverInfoObserver mDriverInfoObserver = new DriverInfoObserver() {
        @Override
        public void reportWrongLicenseNumber() {
            mBinding.mLicenseLayout.setError(getString(R.string.STR_WRONG_LICENSE_NUMBER));
            mBinding.mLicenseLayout.setErrorEnabled(true);
        }

        @Override
        public void reportInvalidPassword() {
            // The invalid-password and mismatch reports both go to the password widget, so a later
            // report replaces an earlier one on the same field.
            mBinding.mPassword.setError(getString(R.string.STR_PASSWORD_INVALID));
        }

        @Override
        public void reportMismatchedPasswords() {
            mBinding.mPassword.setMismatchError();
        }
    };

    /**
     * Run before every save attempt so that only errors from the current attempt stay visible.
     */
    private void clearErrors(){
        mBinding.mLicenseLayout.setError(null);
        mBinding.mLicenseLayout.setErrorEnabled(false);
        mBinding.mPassword.clearError();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_password);
        // Falls back to -1 when the extra is missing; that value is passed unchanged to
        // getAccountName and saveAccountPassword.
        mUserId = getIntent().getIntExtra("userId", -1);
        mLoginViewModel = ILoginViewModel.create();
        mDriverInfoViewModel = IDriverInfoViewModel.create(PageType.DRIVER_PASSWORD);
        mBinding.toolbar.mToolbar.setTitle(mLoginViewModel.getAccountName(mUserId));
        setSupportActionBar(mBinding.toolbar.mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mBinding.mPassword.setDoneListener(this);
        mBinding.mPassword.setCreatePasswordIme();
        mBinding.mPassword.requirePasswordReentry();
        mBinding.mPassword.setPasswordEntryListener(new PasswordEntryListener() {
            @Override
            public void onPasswordEntered(String enteredPassword) {
                // The first and the retyped password reach the view model separately, which lets
                // the view model compare them during saveAccountPassword.
                mDriverInfoViewModel.setPassword(enteredPassword);
            }

            @Override
            public void onPasswordVerified(String reEnteredPassword) {
                mDriverInfoViewModel.setPasswordRetyped(reEnteredPassword);
            }
        });

        mBinding.mLicense.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged fires on every edit and sends the whole current text, so the view
                // model always holds the field's latest full value.
                mDriverInfoViewModel.setLicenseNum(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**
     * The view argument is never read, which is why onDone can call this with null.
     */
    public void onLoginClicked(View v) {
        clearErrors();
        if (mDriverInfoViewModel.saveAccountPassword(mUserId)) {
            Intent intent = new Intent(this, ReviewDriverActivity.class);
            intent.putExtra("userId", mUserId);
            startActivity(intent);
            // Finishing removes this screen from the back stack, so Back from the review screen
            // does not return to password entry.
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        // Other items return false so normal menu handling can continue.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering while paused keeps error callbacks from reaching views of a screen that is
        // not in front; onResume registers the observer again.
        mDriverInfoViewModel.unregisterObserver(mDriverInfoObserver);
    }
    @Override
    public void onResume() {
        super.onResume();
        mDriverInfoViewModel.registerObserver(mDriverInfoObserver);
    }

    @Override
    public void onDone(){
        onLoginClicked(null);
    }
}
