/*
 * Collects a new driver profile on a form and hands it to a driver-info view model created for the
 * add-driver page. Every text field, spinner and switch pushes its current value into the view
 * model as it changes, so the view model holds the form state and the activity keeps none of it.
 * Saving clears all field errors, asks the view model to save, and shows the per-field errors that
 * the view model reports through a DriverInfoObserver registered only while the activity is
 * resumed. A first-time-setup flag, read from the launch intent or from saved state, decides what
 * leaving the page does: it either logs the admin out or completes setup and starts MainActivity.
 */
package com.garmin.pnd.eldapp.accounts;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.LockOutBaseActivity;
import com.garmin.pnd.eldapp.MainActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.Util;
import com.garmin.pnd.eldapp.baseobservers.DriverInfoObserver;
import com.garmin.pnd.eldapp.databinding.ActivityAddDriverViewBinding;
import com.garmin.pnd.eldapp.eld.EntryType;
import com.garmin.pnd.eldapp.setup.SetupViewModel;

public class AddDriverActivity extends LockOutBaseActivity
{
    /**
     * Intent extra key, read as a boolean in onCreate. A launcher that omits it gets the normal,
     * non-setup behaviour, because the default passed there is false.
     */
    public static final String TRIGGER_TYPE_FIRST_TIME_SETUP = "FirstTimeSetup";
    /**
     * Bundle key under which mIsFirstTimeSetup survives recreation, so a restored activity keeps
     * its mode without reading the intent again.
     */
    private static final String IS_FTS = "isFts";
    ActivityAddDriverViewBinding mBinding;
    /**
     * Holds the form's values. Every listener in setTextChangeCallbacks writes into it, and
     * saveProfile works from what it holds rather than from the views.
     */
    private IDriverInfoViewModel mDriverInfoViewModel;
    private boolean mIsFirstTimeSetup = false;

    /**
     * Removes the error text and the reserved error space from every field layout, so that after a
     * save attempt only the errors reported for that attempt are visible.
     */
    private void clearError()
    {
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
     * Wires each form control to its view model setter. Text fields report on every edit with the
     * whole current text, not just the change, so the view model always matches the screen; typing
     * "Ann" calls setFirstName three times, with "A", "An" and "Ann".
     */
    private void setTextChangeCallbacks()
    {
        mBinding.driverInfo.mFirstName.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                mDriverInfoViewModel.setFirstName(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable)
            {

            }
        });

        mBinding.driverInfo.mLastName.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                mDriverInfoViewModel.setLastName(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable)
            {

            }
        });

        mBinding.driverInfo.mLicenseNum.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                mDriverInfoViewModel.setLicenseNum(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable)
            {

            }
        });

        mBinding.driverInfo.mJurisdiction.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {
                // Jurisdiction is passed as the selected item's text rather than its position.
                // With no selected item the view model gets an empty string instead of null.
                Object obj = mBinding.driverInfo.mJurisdiction.getSelectedItem();
                String text = "";
                if (obj != null)
                {
                    text = obj.toString();
                }
                mDriverInfoViewModel.setJurisdiction(text);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {

            }
        });

        mBinding.driverInfo.mDriverId.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                mDriverInfoViewModel.setUsername(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable)
            {

            }
        });

        mBinding.driverInfo.mExempt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b)
            {
                // Toggling exemption enables the notes field only when exempt and empties it
                // either way. The empty text fires the notes watcher below, so the view model's
                // notes are reset to "" as well, and notes typed before a toggle never carry over.
                mDriverInfoViewModel.setExempt(b);
                mBinding.driverInfo.mExemptNotes.setEnabled(b);
                mBinding.driverInfo.mExemptNotes.setText("");
            }
        });

        mBinding.driverInfo.mExemptNotes.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                mDriverInfoViewModel.setExemptionNotes(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable)
            {

            }
        });

        mBinding.driverInfo.mCarrierName.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                mDriverInfoViewModel.setCarrierName(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable)
            {

            }
        });

        mBinding.driverInfo.mCarrierUsdot.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                mDriverInfoViewModel.setCarrierUsdotId(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable)
            {

            }
        });

        mBinding.driverInfo.mCarrierAddress.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                mDriverInfoViewModel.setCarrierAddress(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable)
            {

            }
        });
        // Unlike jurisdiction, these spinners pass the selected position, so the view model maps
        // an index back onto the lists it supplied in onCreate; position 0 means the first entry
        // of getTimeZoneList.
        mBinding.driverInfo.mTimeZone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {
                mDriverInfoViewModel.setTimeZone(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {
            }
        });

        // Hour, minute and second pass their positions in the number adapters built in onCreate
        // with sizes 24, 60 and 60.
        mBinding.driverInfo.mHour.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {
                mDriverInfoViewModel.setHour(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {
            }
        });
        mBinding.driverInfo.mMinute.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {
                mDriverInfoViewModel.setMinute(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {
            }
        });
        mBinding.driverInfo.mSecond.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {
                mDriverInfoViewModel.setSecond(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {
            }
        });
        mBinding.driverInfo.mWeeklyRule.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {
                mDriverInfoViewModel.setWeeklyRuleSet(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {
            }
        });
        mBinding.driverInfo.mLoadType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {
                mDriverInfoViewModel.setLoadRuleSet(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {
            }
        });
        // These switches only forward their state when it changes; like the exempt switch, their
        // starting state is not pushed by a listener.
        mBinding.driverInfo.mPersonalConveyance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b)
            {
                mDriverInfoViewModel.setAllowPersonalConveyance(b);
            }
        });
        mBinding.driverInfo.mYardMoves.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b)
            {
                mDriverInfoViewModel.setAllowYardMoves(b);
            }
        });
    }

    /**
     * Both cancel and a successful save go through here. Outside first-time setup, the admin
     * session is logged out before closing, so returning needs a new admin login. During
     * first-time setup, the setup ends here: MainActivity is started and finishAffinity() removes
     * every activity of this task beneath it.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        if (!mIsFirstTimeSetup)
        {
            ILoginViewModel.create().logoutAdmin();
            finish();
        }
        else
        {
            // Setup is marked complete before MainActivity is started, so the new activity is
            // launched only after that call returns.
            SetupViewModel.completeSetup();
            Intent exitIntent = new Intent(this, MainActivity.class);
            startActivity(exitIntent);
            finishAffinity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_driver_view);
        mBinding.toolbar.mToolbar.setTitle(R.string.STR_ADD_PROFILE);

        setSupportActionBar(mBinding.toolbar.mToolbar);

        // Saved state takes priority over the intent: on recreation the restored value is used
        // even though the same intent is still delivered.
        if (savedInstanceState != null)
        {
            mIsFirstTimeSetup = savedInstanceState.getBoolean(IS_FTS);
        }
        else
        {
            mIsFirstTimeSetup = getIntent().getBooleanExtra(TRIGGER_TYPE_FIRST_TIME_SETUP, false);
        }
        // The view model has to exist before the adapters and listeners below, because both read
        // from it or write into it.
        mDriverInfoViewModel = IDriverInfoViewModel.create(PageType.ADD_DRIVER);

        // Adapters are attached before the listeners are set. Android spinners report their first
        // selection after layout, so each spinner's setter receives position 0, or for
        // jurisdiction the text at position 0, without any user action.
        mBinding.driverInfo.mJurisdiction.setAdapter(Util.getStringArrayAdapter(this, mDriverInfoViewModel.getJurisdictionList()));
        mBinding.driverInfo.mTimeZone.setAdapter(Util.getStringArrayAdapter(this, mDriverInfoViewModel.getTimeZoneList()));
        mBinding.driverInfo.mWeeklyRule.setAdapter(Util.getStringArrayAdapter(this, mDriverInfoViewModel.getWeeklyRuleSetList()));
        mBinding.driverInfo.mLoadType.setAdapter(Util.getStringArrayAdapter(this, mDriverInfoViewModel.getLoadTypeRuleSetList()));

        mBinding.driverInfo.mHour.setAdapter(Util.getNumberArrayAdapter(this, 24));
        mBinding.driverInfo.mMinute.setAdapter(Util.getNumberArrayAdapter(this, 60));
        mBinding.driverInfo.mSecond.setAdapter(Util.getNumberArrayAdapter(this, 60));

        setTextChangeCallbacks();

        // Entry restrictions are applied after the text watchers. The carrier address field gets
        // no restriction here.
        Util.setEntryRestrictions(EntryType.CARRIER_NAME, mBinding.driverInfo.mCarrierName);
        Util.setEntryRestrictions(EntryType.CARRIER_NUM, mBinding.driverInfo.mCarrierUsdot);
        Util.setEntryRestrictions(EntryType.LICENSE_NUM, mBinding.driverInfo.mLicenseNum);
        Util.setEntryRestrictions(EntryType.USERNAME, mBinding.driverInfo.mDriverId);
        Util.setEntryRestrictions(EntryType.FIRST_NAME, mBinding.driverInfo.mFirstName);
        Util.setEntryRestrictions(EntryType.LAST_NAME, mBinding.driverInfo.mLastName);
        Util.setEntryRestrictions(EntryType.ANNOTATION, mBinding.driverInfo.mExemptNotes);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.add_driver_action_menu, menu);
        // The exempt switch listener runs only on a change, so the notes field's enabled state is
        // synced here once the menu is built. With an unchecked switch, the notes field starts
        // disabled.
        mBinding.driverInfo.mExemptNotes.setEnabled(mBinding.driverInfo.mExempt.isChecked());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Returns true for both cancel and save, whether or not the save succeeded, so the
        // framework treats the item as handled. Any other item returns false for default handling.
        boolean retVal = true;
        int id = item.getItemId();
        if ( id == R.id.action_cancel )
        {
            onBackPressed();
        }
        else if (id == R.id.action_save)
        {
            // Errors are cleared before saving so that a field fixed since the last attempt loses
            // its old message. A failed save leaves the activity open with whatever errors the
            // observer reported.
            clearError();
            boolean isSaved = mDriverInfoViewModel.saveProfile();
            if (isSaved)
            {
                // A successful save leaves through the same path as cancel, so the logout or the
                // setup completion happens in both cases.
                onBackPressed();
            }
        }
        else
        {
            retVal = false;
        }

        return retVal;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Removal here pairs with registration in onResume, so the observer is attached only while
        // the activity is resumed and never registered twice.
        mDriverInfoViewModel.unregisterObserver(mDriverInfoObserver);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // A report issued while the activity is paused does not reach these views.
        mDriverInfoViewModel.registerObserver(mDriverInfoObserver);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Written before the superclass call, so the value is in the bundle that onCreate reads
        // back on recreation.
        outState.putBoolean(IS_FTS, mIsFirstTimeSetup);
        super.onSaveInstanceState(outState);
    }

    /**
     * Each report marks one field by setting its message and enabling the error area of that
     * field's layout. The license number and driver id layouts can show either a required message
     * or a duplicate message, whichever was reported last.
     */
    private DriverInfoObserver mDriverInfoObserver = new DriverInfoObserver()
    {
        @Override
        public void reportCarrierAddressRequired()
        {
            mBinding.driverInfo.mCarrierAddressLayout.setError(getString(R.string.STR_REQUIRED));
            mBinding.driverInfo.mCarrierAddressLayout.setErrorEnabled(true);
        }

        @Override
        public void reportCarrierNameRequired()
        {
            mBinding.driverInfo.mCarrierNameLayout.setError(getString(R.string.STR_REQUIRED));
            mBinding.driverInfo.mCarrierNameLayout.setErrorEnabled(true);
        }

        @Override
        public void reportCarrierUsdotIdRequired()
        {
            mBinding.driverInfo.mCarrierUsdotLayout.setError(getString(R.string.STR_REQUIRED));
            mBinding.driverInfo.mCarrierUsdotLayout.setErrorEnabled(true);
        }

        @Override
        public void reportDuplicateLicenseNumber()
        {
            mBinding.driverInfo.mLicenseNumLayout.setError(getString(R.string.STR_DUPLICATE_LICENSE_ERROR));
            mBinding.driverInfo.mLicenseNumLayout.setErrorEnabled(true);
        }

        @Override
        public void reportDuplicateUsername()
        {
            mBinding.driverInfo.mDriverIdLayout.setError(getString(R.string.STR_USERNAME_TAKEN));
            mBinding.driverInfo.mDriverIdLayout.setErrorEnabled(true);
        }

        @Override
        public void reportExemptionNotesRequired()
        {
            mBinding.driverInfo.mExemptNotesLayout.setError(getString(R.string.STR_REQUIRED));
            mBinding.driverInfo.mExemptNotesLayout.setErrorEnabled(true);
        }

        @Override
        public void reportFirstNameRequired()
        {
            mBinding.driverInfo.mFirstNameLayout.setError(getString(R.string.STR_REQUIRED));
            mBinding.driverInfo.mFirstNameLayout.setErrorEnabled(true);
        }

        @Override
        public void reportLastNameRequired()
        {
            mBinding.driverInfo.mLastNameLayout.setError(getString(R.string.STR_REQUIRED));
            mBinding.driverInfo.mLastNameLayout.setErrorEnabled(true);
        }

        @Override
        public void reportLicenseNumRequired()
        {
            mBinding.driverInfo.mLicenseNumLayout.setError(getString(R.string.STR_REQUIRED));
            mBinding.driverInfo.mLicenseNumLayout.setErrorEnabled(true);
        }

        @Override
        public void reportUsernameRequired()
        {
            mBinding.driverInfo.mDriverIdLayout.setError(getString(R.string.STR_REQUIRED));
            mBinding.driverInfo.mDriverIdLayout.setErrorEnabled(true);
        }
    };
}
