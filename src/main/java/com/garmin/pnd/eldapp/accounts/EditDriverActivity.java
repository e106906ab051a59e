/*
 * Edits an existing driver profile chosen by the "userId" intent extra. onCreate loads the stored
 * DriverInfo from the view model into the form, locks the form when the driver is inactive, and
 * then attaches listeners that push each edit back into the view model. The view model answers
 * through mDriverInfoObserver, which is registered only between onResume and onPause: it toggles
 * the Save menu item and puts error text on individual fields. Save clears old errors and asks the
 * view model to update the profile, closing the page on success. A nested dialog fragment
 * deactivates or reactivates the profile and then closes this page too.
 */
package com.garmin.pnd.eldapp.accounts;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.EldDialogFragment;
import com.garmin.pnd.eldapp.LockOutBaseActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.Util;
import com.garmin.pnd.eldapp.baseobservers.DriverInfoObserver;
import com.garmin.pnd.eldapp.databinding.ActivityEditDriverBinding;
import com.garmin.pnd.eldapp.eld.EntryType;

import me.drakeet.support.toast.ToastCompat;

public class EditDriverActivity extends LockOutBaseActivity {
    /**
     * Data-binding handle for activity_edit_driver; the form widgets sit under its driverInfo
     * include.
     */
    private ActivityEditDriverBinding mBinding;
    private IDriverInfoViewModel mDriverInfoViewModel;
    /**
     * Id of the driver being edited, taken from the intent in onCreate; -1 when the extra is
     * absent.
     */
    private int mUserId;
    /**
     * Save menu item, null until onCreateOptionsMenu runs, so observer callbacks must check it
     * first.
     */
    private MenuItem mSave;
    /**
     * Receives validation results from the view model and shows them on the matching
     * TextInputLayout. Each report method sets the message and turns on the error slot for one
     * field; clearError is the only place that removes them.
     */
    private DriverInfoObserver mDriverInfoObserver = new DriverInfoObserver() {
        @Override
        public void enableSave(boolean enabled){
            // The view model can call enableSave before the options menu exists (for example from
            // checkEnableSave in onResume), so a null item is skipped rather than dereferenced.
            if (mSave != null){
                mSave.setEnabled(enabled);
            }
        }
        @Override
        public void reportUsernameRequired(){
            mBinding.driverInfo.mDriverIdLayout.setError(getString(R.string.STR_REQUIRED));
            mBinding.driverInfo.mDriverIdLayout.setErrorEnabled(true);
        }
        @Override
        public void reportDuplicateUsername(){
            // The username field and the empty-username case share one layout, so whichever report
            // arrives last decides the message shown.
            mBinding.driverInfo.mDriverIdLayout.setError(getString(R.string.STR_USERNAME_TAKEN));
            mBinding.driverInfo.mDriverIdLayout.setErrorEnabled(true);
        }
        @Override
        public void reportLicenseNumRequired(){
            mBinding.driverInfo.mLicenseNumLayout.setError(getString(R.string.STR_REQUIRED));
            mBinding.driverInfo.mLicenseNumLayout.setErrorEnabled(true);
        }
        @Override
        public void reportDuplicateLicenseNumber(){
            // Like the username errors, a required and a duplicate license number share
            // mLicenseNumLayout.
            mBinding.driverInfo.mLicenseNumLayout.setError(getString(R.string.STR_DUPLICATE_LICENSE_ERROR));
            mBinding.driverInfo.mLicenseNumLayout.setErrorEnabled(true);
        }
        @Override
        public void reportFirstNameRequired(){
            mBinding.driverInfo.mFirstNameLayout.setError(getString(R.string.STR_REQUIRED));
            mBinding.driverInfo.mFirstNameLayout.setErrorEnabled(true);
        }
        @Override
        public void reportLastNameRequired(){
            mBinding.driverInfo.mLastNameLayout.setError(getString(R.string.STR_REQUIRED));
            mBinding.driverInfo.mLastNameLayout.setErrorEnabled(true);
        }
        @Override
        public void reportExemptionNotesRequired(){
            mBinding.driverInfo.mExemptNotesLayout.setError(getString(R.string.STR_REQUIRED));
            mBinding.driverInfo.mExemptNotesLayout.setErrorEnabled(true);
        }
        @Override
        public void reportCarrierNameRequired(){
            mBinding.driverInfo.mCarrierNameLayout.setError(getString(R.string.STR_REQUIRED));
            mBinding.driverInfo.mCarrierNameLayout.setErrorEnabled(true);
        }
        @Override
        public void reportCarrierUsdotIdRequired(){
            mBinding.driverInfo.mCarrierUsdotLayout.setError(getString(R.string.STR_REQUIRED));
            mBinding.driverInfo.mCarrierUsdotLayout.setErrorEnabled(true);
        }
        @Override
        public void reportCarrierAddressRequired(){
            mBinding.driverInfo.mCarrierAddressLayout.setError(getString(R.string.STR_REQUIRED));
            mBinding.driverInfo.mCarrierAddressLayout.setErrorEnabled(true);
        }
    };

    /**
     * Clears out errors (usernames, licenses, etc). Called before saving the profile.
     *
     */
    private void clearError(){
        // Both calls are needed for each layout: setError(null) drops the text, and
        // setErrorEnabled(false) removes the space reserved for the error line. Running this
        // before updateProfile means that after a save attempt only errors reported during that
        // attempt are visible.
        mBinding.driverInfo.mLicenseNumLayout.setError(null);
        mBinding.driverInfo.mLicenseNumLayout.setErrorEnabled(false);
        mBinding.driverInfo.mDriverIdLayout.setError(null);
        mBinding.driverInfo.mDriverIdLayout.setErrorEnabled(false);
        mBinding.driverInfo.mFirstNameLayout.setError(null);
        mBinding.driverInfo.mFirstNameLayout.setErrorEnabled(false);
        mBinding.driverInfo.mLastNameLayout.setError(null);
        mBinding.driverInfo.mLastNameLayout.setErrorEnabled(false);
        mBinding.driverInfo.mLicenseNumLayout.setError(null);
        mBinding.driverInfo.mLicenseNumLayout.setErrorEnabled(false);
        mBinding.driverInfo.mDriverIdLayout.setError(null);
        mBinding.driverInfo.mDriverIdLayout.setErrorEnabled(false);
        mBinding.driverInfo.mExemptNotesLayout.setError(null);
        mBinding.driverInfo.mExemptNotesLayout.setErrorEnabled(false);
        mBinding.driverInfo.mCarrierNameLayout.setError(null);
        mBinding.driverInfo.mCarrierNameLayout.setErrorEnabled(false);
        mBinding.driverInfo.mCarrierUsdotLayout.setError(null);
        mBinding.driverInfo.mCarrierUsdotLayout.setErrorEnabled(false);
        mBinding.driverInfo.mCarrierAddressLayout.setError(null);
        mBinding.driverInfo.mCarrierAddressLayout.setErrorEnabled(false);
    }

    /**
     * Checks whether or not the exemption notes box should be active.
     *
     */
    private void checkExemptNotes(){
        // Notes are editable only when both conditions hold. An exempt but inactive driver gets a
        // disabled box, and an active driver who is not exempt also gets a disabled box. The page
        // mode does not cover this field, so this call sets its state.
        mBinding.driverInfo.mExemptNotes.setEnabled(mDriverInfoViewModel.isDriverActive(mUserId) && (mDriverInfoViewModel.getDriverInfo(mUserId).getExempt()) ? true : false);
    }

    /**
     * Clicking the deactivate/reactivate profile button will bring up a prompt asking if you
     * want to perform the task.
     *
     */
    public void deactivateClicked(View v){
        // The dialog gets this activity's view model instance and driver id through setters, so
        // the toggle acts on the same state the form shows.
        DeactivateProfileDialog dialog = new DeactivateProfileDialog();
        dialog.setDriverInfoViewModel(mDriverInfoViewModel);
        dialog.setUserName(mUserId);
        dialog.show(getSupportFragmentManager(), "deactivateDialog");
    }

    /**
     * Fills the text fields with the current stored info of the driver.
     *
     */
    private void fillTextFields(){
        // Read once per onCreate. Listeners are attached only after this method runs, so the
        // setText and setSelection calls here do not fire the TextWatchers or the exempt checkbox
        // listener. The stored exemption notes therefore are not wiped by the checkbox handler.
        DriverInfo driver = mDriverInfoViewModel.getDriverInfo(mUserId);
        mBinding.driverInfo.mFirstName.setText(driver.getFirstName());
        mBinding.driverInfo.mLastName.setText(driver.getLastName());
        mBinding.driverInfo.mLicenseNum.setText(driver.getLicenseNum());
        // The jurisdiction spinner is positioned by looking up the stored string, while its
        // listener later sends the selected item's text back, not its position.
        mBinding.driverInfo.mJurisdiction.setSelection(mDriverInfoViewModel.getJurisdictionDisplayIndexByString(driver.getJurisdiction()));
        mBinding.driverInfo.mDriverId.setText(driver.getUsername());

        mBinding.driverInfo.mExempt.setChecked(driver.getExempt());
        mBinding.driverInfo.mExemptNotes.setText(driver.getExemptionNotes());

        mBinding.driverInfo.mCarrierName.setText(driver.getCarrierName());
        mBinding.driverInfo.mCarrierUsdot.setText(driver.getCarrierUsdotId());
        mBinding.driverInfo.mCarrierAddress.setText(driver.getCarrierAddress());

        // These three spinners map stored values to display indexes through the view model, and
        // their listeners send raw positions back. The view model is therefore responsible for
        // both directions of the mapping.
        mBinding.driverInfo.mTimeZone.setSelection(mDriverInfoViewModel.getTimeZoneDisplayIndexByValue(driver.getTimeZone()));
        mBinding.driverInfo.mWeeklyRule.setSelection(mDriverInfoViewModel.getWeeklyRuleSetDisplayIndexByValue(driver.getWeeklyRuleSet()));
        mBinding.driverInfo.mLoadType.setSelection(mDriverInfoViewModel.getLoadTypeRuleSetDisplayIndexByValue(driver.getLoadTypeRuleSet()));
        // Stored hour, minute and second are used directly as spinner positions, matching the
        // adapters built with 24, 60 and 60 in onCreate; the listeners send positions back
        // unchanged.
        mBinding.driverInfo.mHour.setSelection(driver.getHour());
        mBinding.driverInfo.mMinute.setSelection(driver.getMinute());
        mBinding.driverInfo.mSecond.setSelection(driver.getSecond());
        mBinding.driverInfo.mPersonalConveyance.setChecked(driver.getAllowPersonalConveyance());
        mBinding.driverInfo.mYardMoves.setChecked(driver.getAllowYardMoves());
        // Label depends on the driver's current state, so the same button serves both deactivate
        // and reactivate.
        mBinding.mDeactivate.setText(mDriverInfoViewModel.getDeactivateProfileString(mUserId));
    }

    /**
     * Sets the page to be editable or not.
     *
     */
    private void setPageMode(){
        // An inactive driver gets a read-only form. The deactivate button is not touched here, so
        // it stays usable to reactivate the profile. The exemption notes box is set separately by
        // checkExemptNotes.
        final boolean editable = mDriverInfoViewModel.isDriverActive(mUserId);

        // This value lasts only until onResume, which sets the reset button again from
        // hasPassword.
        mBinding.mResetPassword.setEnabled(editable);
        mBinding.driverInfo.mFirstName.setEnabled(editable);
        mBinding.driverInfo.mLastName.setEnabled(editable);
        mBinding.driverInfo.mLicenseNum.setEnabled(editable);
        mBinding.driverInfo.mJurisdiction.setEnabled(editable);
        mBinding.driverInfo.mDriverId.setEnabled(editable);

        mBinding.driverInfo.mExempt.setEnabled(editable);

        mBinding.driverInfo.mCarrierName.setEnabled(editable);
        mBinding.driverInfo.mCarrierUsdot.setEnabled(editable);
        mBinding.driverInfo.mCarrierAddress.setEnabled(editable);

        mBinding.driverInfo.mTimeZone.setEnabled(editable);
        mBinding.driverInfo.mWeeklyRule.setEnabled(editable);
        mBinding.driverInfo.mLoadType.setEnabled(editable);
        mBinding.driverInfo.mHour.setEnabled(editable);
        mBinding.driverInfo.mMinute.setEnabled(editable);
        mBinding.driverInfo.mSecond.setEnabled(editable);
        mBinding.driverInfo.mYardMoves.setEnabled(editable);
    }

    /**
     * Sets all the text change callbacks needed. Every time a field has its text modified, we
     * add an appropriate callback here to notify the view model of the change.
     *
     */
    private void setTextChangeCallbacks() {
        // onTextChanged passes the whole current text, not the changed slice. Typing "Al" into an
        // empty field calls setFirstName("A") and then setFirstName("Al"). The same pattern is
        // used for every text field below.
        mBinding.driverInfo.mFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mDriverInfoViewModel.setFirstName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        mBinding.driverInfo.mLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mDriverInfoViewModel.setLastName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        mBinding.driverInfo.mLicenseNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mDriverInfoViewModel.setLicenseNum(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        mBinding.driverInfo.mJurisdiction.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter item is read instead of using position, so the view model gets the
                // jurisdiction text. A null selection is sent as an empty string.
                Object selectedItem = mBinding.driverInfo.mJurisdiction.getSelectedItem();
                String selection = selectedItem != null ? selectedItem.toString() : "";
                mDriverInfoViewModel.setJurisdiction(selection);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mBinding.driverInfo.mDriverId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mDriverInfoViewModel.setUsername(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        mBinding.driverInfo.mExempt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Any change to the exempt box discards the notes text. setText("") fires the
                // notes TextWatcher, so the view model also receives setExemptionNotes("").
                // Unchecking gives disabled, empty notes; checking gives enabled, empty notes the
                // user must fill in.
                mDriverInfoViewModel.setExempt(isChecked);
                mBinding.driverInfo.mExemptNotes.setEnabled(isChecked);
                mBinding.driverInfo.mExemptNotes.setText("");
            }
        });
        mBinding.driverInfo.mExemptNotes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mDriverInfoViewModel.setExemptionNotes(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        mBinding.driverInfo.mCarrierName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mDriverInfoViewModel.setCarrierName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        mBinding.driverInfo.mCarrierUsdot.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mDriverInfoViewModel.setCarrierUsdotId(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        mBinding.driverInfo.mCarrierAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mDriverInfoViewModel.setCarrierAddress(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        mBinding.driverInfo.mTimeZone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the position is passed, which indexes the list that getTimeZoneList
                // supplied to the adapter in onCreate.
                mDriverInfoViewModel.setTimeZone(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mBinding.driverInfo.mHour.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position equals the hour value because fillTextFields selects the stored hour by
                // position; minute and second below work the same way.
                mDriverInfoViewModel.setHour(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mBinding.driverInfo.mMinute.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mDriverInfoViewModel.setMinute(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mBinding.driverInfo.mSecond.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mDriverInfoViewModel.setSecond(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mBinding.driverInfo.mWeeklyRule.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mDriverInfoViewModel.setWeeklyRuleSet(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mBinding.driverInfo.mLoadType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The weekly and load rule spinners also send positions, which index the lists
                // from getWeeklyRuleSetList and getLoadTypeRuleSetList.
                mDriverInfoViewModel.setLoadRuleSet(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mBinding.driverInfo.mPersonalConveyance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mDriverInfoViewModel.setAllowPersonalConveyance(isChecked);
            }
        });
        mBinding.driverInfo.mYardMoves.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mDriverInfoViewModel.setAllowYardMoves(isChecked);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_driver);
        // With the extra absent, -1 is passed to every view model call without a check.
        mUserId = getIntent().getIntExtra("userId", -1);

        mBinding.toolbar.mToolbar.setTitle(R.string.STR_EDIT_PROFILE);
        setSupportActionBar(mBinding.toolbar.mToolbar);

        // A fresh view model for the edit-driver page is created on every onCreate, including
        // after recreation. The adapters below must be set before fillTextFields, because it
        // positions the spinners.
        mDriverInfoViewModel = IDriverInfoViewModel.create(PageType.EDIT_DRIVER);

        mBinding.driverInfo.mJurisdiction.setAdapter(Util.getStringArrayAdapter(this, mDriverInfoViewModel.getJurisdictionList()));
        mBinding.driverInfo.mTimeZone.setAdapter(Util.getStringArrayAdapter(this, mDriverInfoViewModel.getTimeZoneList()));
        mBinding.driverInfo.mWeeklyRule.setAdapter(Util.getStringArrayAdapter(this, mDriverInfoViewModel.getWeeklyRuleSetList()));
        mBinding.driverInfo.mLoadType.setAdapter(Util.getStringArrayAdapter(this, mDriverInfoViewModel.getLoadTypeRuleSetList()));
        // The counts bound the positions used for time: hour 0 to 23, minute and second 0 to 59
        // when positions equal values.
        mBinding.driverInfo.mHour.setAdapter(Util.getNumberArrayAdapter(this, 24));
        mBinding.driverInfo.mMinute.setAdapter(Util.getNumberArrayAdapter(this, 60));
        mBinding.driverInfo.mSecond.setAdapter(Util.getNumberArrayAdapter(this, 60));
        // The order matters. Fields are filled before listeners exist, so loading does not echo
        // values back. Page mode and the notes state run after filling, so they see the stored
        // exempt flag.
        fillTextFields();
        setPageMode();
        checkExemptNotes();
        setTextChangeCallbacks();

        // Each field gets input rules for its own EntryType through Util. The exemption notes use
        // the annotation rules.
        Util.setEntryRestrictions(EntryType.CARRIER_NAME, mBinding.driverInfo.mCarrierName);
        Util.setEntryRestrictions(EntryType.CARRIER_NUM, mBinding.driverInfo.mCarrierUsdot);
        Util.setEntryRestrictions(EntryType.LICENSE_NUM, mBinding.driverInfo.mLicenseNum);
        Util.setEntryRestrictions(EntryType.USERNAME, mBinding.driverInfo.mDriverId);
        Util.setEntryRestrictions(EntryType.FIRST_NAME, mBinding.driverInfo.mFirstName);
        Util.setEntryRestrictions(EntryType.LAST_NAME, mBinding.driverInfo.mLastName);
        Util.setEntryRestrictions(EntryType.ANNOTATION, mBinding.driverInfo.mExemptNotes);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Shares the menu resource of the add-driver page; only action_save and action_cancel are
        // handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.add_driver_action_menu, menu);
        mSave = menu.findItem(R.id.action_save);
        // Save starts disabled until the view model reports, through enableSave, that the form can
        // be saved.
        mSave.setEnabled(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                clearError();
                // On failure the page stays open, and the observer's report callbacks mark the
                // offending fields. The event is still consumed by returning true.
                if (mDriverInfoViewModel.updateProfile(mUserId)){
                    // The toast uses the application context so it can outlive this activity,
                    // which finishes right after.
                    ToastCompat.makeText(getApplicationContext(), mDriverInfoViewModel.getProfileSavedString(mUserId), ToastCompat.LENGTH_LONG).show();
                    finish();
                }
                return true;
            case R.id.action_cancel:
                finish();
                return true;
            default:
                break;
        }
        // Unhandled items return false so the framework can handle them.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with registration in onResume, so the view model does not call
        // into a paused activity's views.
        mDriverInfoViewModel.unregisterObserver(mDriverInfoObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        mDriverInfoViewModel.registerObserver(mDriverInfoObserver);
        // Re-evaluates save state once the observer is attached, so the menu reflects edits made
        // before the activity last paused.
        mDriverInfoViewModel.checkEnableSave();
        // This overrides the setting from setPageMode. For example, an inactive driver who has a
        // password gets an enabled reset button after resume.
        mBinding.mResetPassword.setEnabled(mDriverInfoViewModel.hasPassword(mUserId));
    }

    public void resetPasswordClicked(View v) {
        // Shown as a fragment through the support fragment manager with the "resetDialog" tag. It
        // receives only the user id.
        ResetPasswordPopupActivity resetPasswordPopupActivity = new ResetPasswordPopupActivity();
        resetPasswordPopupActivity.setUser(mUserId);
        resetPasswordPopupActivity.show(getSupportFragmentManager(), "resetDialog");
    }

    /**
     * Confirmation dialog for toggling profile activation. On first show, the host passes the view
     * model and id through the setters. After recreation those setters are not called again, so
     * the dialog rebuilds its state from the saved bundle.
     */
    public static class DeactivateProfileDialog extends EldDialogFragment {
        private static final String USER_NAME = "userName";
        private IDriverInfoViewModel mDriverInfoViewModel;
        /**
         * Holds the driver's numeric id despite its name; it is saved under USER_NAME.
         */
        private int mUserName;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Only on recreation: the id comes back from the bundle and a new edit-driver view
            // model is created for it, because the instance passed by the host was lost.
            if (savedInstanceState != null){
                mUserName = savedInstanceState.getInt(USER_NAME);
                mDriverInfoViewModel = IDriverInfoViewModel.create(PageType.EDIT_DRIVER);
                mDriverInfoViewModel.getDriverInfo(mUserName);
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_PopupTheme);
            // The button label and message both come from the view model for this driver, so the
            // same dialog reads as deactivate or reactivate.
            builder.setPositiveButton(mDriverInfoViewModel.getDeactivateString(mUserName), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // After the toggle, the hosting activity is finished, so the edit page closes
                    // instead of showing the old active state.
                    mDriverInfoViewModel.toggleProfileActivation(mUserName);
                    dismiss();
                    getActivity().finish();
                }
            });
            builder.setNegativeButton(R.string.STR_CANCEL, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dismiss();
                }
            });
            builder.setMessage(mDriverInfoViewModel.getDeactivatePopupString(mUserName));
            return builder.create();
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            // Stores the id so onCreate can restore it when the fragment is recreated.
            outState.putInt(USER_NAME, mUserName);
            super.onSaveInstanceState(outState);
        }

        /**
         * Must be called before show on a fresh instance, since onCreateDialog uses the view model
         * immediately.
         */
        public void setDriverInfoViewModel(IDriverInfoViewModel viewModel) {
            mDriverInfoViewModel = viewModel;
        }

        /**
         * Also needed before show; it sets which driver the dialog's strings and toggle refer to.
         */
        public void setUserName(int userName) {
            mUserName = userName;
        }
    }

}
