/*
 * Lets the user edit the first name, last name and username of the account whose id arrives in the
 * userId extra. onCreate loads the current DriverInfo into the three fields, then adds watchers
 * that push each edit into an EDIT_ADMIN driver-info view model, then applies entry restrictions.
 * The view model enables or disables the Save menu item through the observer's enableSave
 * callback. Save calls updateProfile: on success a toast appears and the screen closes, otherwise
 * validation errors arrive through the observer, which is attached only while the activity is
 * resumed.
 */
package com.garmin.pnd.eldapp.accounts;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.LockOutBaseActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.Util;
import com.garmin.pnd.eldapp.baseobservers.DriverInfoObserver;
import com.garmin.pnd.eldapp.databinding.ActivityEditAdminBinding;
import com.garmin.pnd.eldapp.eld.EntryType;

import me.drakeet.support.toast.ToastCompat;

public class EditAdminActivity extends LockOutBaseActivity {
    private IDriverInfoViewModel mDriverInfoViewModel;
    private int mUserId;
    private MenuItem mSave;
    private ActivityEditAdminBinding mBinding;

    private DriverInfoObserver mDriverInfoObserver = new DriverInfoObserver() {
        @Override
        public void enableSave(boolean enable) {
            // mSave stays null until onCreateOptionsMenu runs, so an enableSave call that comes
            // before the menu exists is dropped; checkEnableSave in onCreateOptionsMenu asks again
            // once the item is there.
            if (mSave != null) {
                mSave.setEnabled(enable);
            }
        }
        @Override
        public void reportDuplicateUsername() {
            // Both the duplicate and the required username reports write to mUsernameLayout, so
            // whichever arrives last is the message shown.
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
    };

    /**
     * Called right before each updateProfile so that errors from an earlier attempt do not linger
     * next to fields that are now valid.
     */
    private void clearErrors(){
        mBinding.mFirstNameLayout.setError(null);
        mBinding.mFirstNameLayout.setErrorEnabled(false);
        mBinding.mLastNameLayout.setError(null);
        mBinding.mLastNameLayout.setErrorEnabled(false);
        mBinding.mUsernameLayout.setError(null);
        mBinding.mUsernameLayout.setErrorEnabled(false);
    }

    private void fillTextFields() {
        // Uses the id from the intent as is, including -1 when the extra is missing.
        DriverInfo driverInfo = mDriverInfoViewModel.getDriverInfo(mUserId);
        mBinding.mFirstName.setText(driverInfo.getFirstName());
        mBinding.mLastName.setText(driverInfo.getLastName());
        mBinding.mUsername.setText(driverInfo.getUsername());
    }

    private void setTextChangeCallbacks() {
        mBinding.mFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each watcher sends the field's full current text on every change, so the view
                // model always mirrors what is on screen.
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

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_admin);
        mUserId = getIntent().getIntExtra("userId", -1);
        mBinding.toolbar.mToolbar.setTitle(R.string.STR_EDIT_PROFILE);
        setSupportActionBar(mBinding.toolbar.mToolbar);
        mDriverInfoViewModel = IDriverInfoViewModel.create(PageType.EDIT_ADMIN);
        // The fields are filled before the watchers are added, so loading the stored values never
        // calls the view model's setters; only later user edits do. Swapping these two calls would
        // push the loaded values into the view model as if they were edits.
        fillTextFields();
        setTextChangeCallbacks();
        Util.setEntryRestrictions(EntryType.USERNAME, mBinding.mUsername);
        Util.setEntryRestrictions(EntryType.FIRST_NAME, mBinding.mFirstName);
        Util.setEntryRestrictions(EntryType.LAST_NAME, mBinding.mLastName);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_driver_action_menu, menu);
        mSave = menu.findItem(R.id.action_save);
        // With mSave now assigned, this asks the view model to work out again whether saving is
        // allowed, so an enableSave result can finally reach the menu item.
        mDriverInfoViewModel.checkEnableSave();
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch(item.getItemId()){
            case R.id.action_cancel:
                // Cancel closes the screen without calling updateProfile.
                finish();
                break;
            case R.id.action_save:
                clearErrors();
                if (mDriverInfoViewModel.updateProfile(mUserId)) {
                    // The application context is used because this activity finishes right after
                    // show(), while the toast is still on screen.
                    ToastCompat toast = ToastCompat.makeText(getApplicationContext(), mDriverInfoViewModel.getProfileSavedString(mUserId), Toast.LENGTH_LONG);
                    toast.show();
                    finish();
                }
                break;
            default:
                // Items this menu does not handle return false so normal menu handling can
                // continue.
                return false;
        }
        return true;
    }
    @Override
    public void onPause() {
        super.onPause();
        // Detaching while paused means error and save-state callbacks only reach the views while
        // the screen is in front; onResume attaches the observer again.
        mDriverInfoViewModel.unregisterObserver(mDriverInfoObserver);
    }
    @Override
    public void onResume() {
        super.onResume();
        mDriverInfoViewModel.registerObserver(mDriverInfoObserver);
    }

}
