/*
 * Password screen for one account, opened with a user id and a driving-confirmation flag. The
 * login button is enabled only while the password field is non-empty. A login attempt runs on a
 * worker thread, and its outcome comes back through a LoginObserver that is registered only while
 * the activity is resumed. Success opens either the active-driver account screen or the
 * review-driver screen and finishes this one. A wrong password shows an error and allows a new
 * attempt, while mAttemptLogin blocks overlapping attempts.
 */
package com.garmin.pnd.eldapp.accounts;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.ActiveDriverAccountActivity;
import com.garmin.pnd.eldapp.EldBaseActivity;
import com.garmin.pnd.eldapp.EldDialogFragment;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.baseobservers.LoginObserver;
import com.garmin.pnd.eldapp.databinding.ActivityEnterPasswordBinding;

public class EnterPasswordActivity extends EldBaseActivity implements  PasswordEntry.DoneInterface
{
    /**
     * Read from the "userId" extra, -1 if absent; used for the title, the prompt text and the
     * login call.
     */
    private int mUserId;
    /**
     * Lets intents built inside anonymous Runnables refer to the activity, where this would mean
     * the Runnable.
     */
    private EnterPasswordActivity mThis = this;
    private ILoginViewModel mLoginViewModel;
    /**
     * Not used on this screen; it is forwarded unchanged to ActiveDriverAccountActivity on
     * success.
     */
    private boolean mDrivingConfirmation;
    /**
     * True while an attempt is pending. Only reportWrongPassword clears it, so after success it
     * stays set while the activity finishes.
     */
    private boolean mAttemptLogin;
    private ActivityEnterPasswordBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_enter_password);

        Intent myIntent = getIntent();
        mUserId = myIntent.getIntExtra("userId", -1);

        mDrivingConfirmation = myIntent.getBooleanExtra("drivingConfirmation", false);
        mAttemptLogin = false;

        mLoginViewModel = ILoginViewModel.create();

        mBinding.toolbar.mToolbar.setTitle(mLoginViewModel.getAccountName(mUserId));
        setSupportActionBar(mBinding.toolbar.mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The keyboard's done action calls onDone, which takes the same guarded path as the login
        // button.
        mBinding.mPassword.setDoneListener(this);
        mBinding.mPassword.setEnterPasswordIme();
        mBinding.mLogin.setText(mLoginViewModel.getPasswordEntryString(mUserId));
        mBinding.mPassword.setPasswordEntryListener(new PasswordEntryListener()
        {
            @Override
            public void onPasswordEntered(String passwordText)
            {
                // For example, an empty field disables the button and one typed character enables
                // it.
                mBinding.mLogin.setEnabled(passwordText.length() > 0);
            }

            @Override
            public void onPasswordVerified(String verifyText)
            {
                //Do Nothing
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // The toolbar's up arrow behaves exactly like the back button.
                onBackPressed();
                return true;
            default:
                return false;
        }
    }

    public void onForgotClicked(View view)
    {
        EldDialogFragment dialog = new ForgotPasswordPopupActivity();
        dialog.show(getSupportFragmentManager(), "forgotPasswordDialog");
    }


    /**
     * Static nested fragment, so the fragment manager can recreate it without an outer activity
     * instance; its only button dismisses the prompt.
     */
    public static class ForgotPasswordPopupActivity extends EldDialogFragment
    {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_PopupTheme);
            builder.setMessage(getString(R.string.STR_FORGOT_PASSWORD_PROMPT));
            builder.setPositiveButton(R.string.STR_OK, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int id)
                {
                    dismiss();
                }
            });

            // Create the AlertDialog object and return it
            return builder.create();
        }
    }


    @Override
    public void onPause()
    {
        super.onPause();
        // Removed while paused so login results cannot start activities or show errors in the
        // background.
        mLoginViewModel.removeLoginObserver(mLoginObserver);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        mLoginViewModel.setLoginObserver(mLoginObserver);
    }

    public void onLoginClicked(View view)
    {
        // A double tap starts only one thread; later taps are ignored until reportWrongPassword
        // resets the flag.
        if (!mAttemptLogin)
        {
            mAttemptLogin = true;
            // attemptLogin runs off the UI thread; the password is read from the view on that
            // worker thread, and the result arrives through mLoginObserver.
            Thread tid = new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    mLoginViewModel.attemptLogin(mUserId, mBinding.mPassword.getPassword().toString(), false, PageType.ACCOUNT_MAIN);
                }
            });
            tid.start();
        }
    }

    /**
     * Its callbacks may arrive on the login worker thread, so each one moves its UI work onto the
     * main thread with runOnUiThread.
     */
    private LoginObserver mLoginObserver = new LoginObserver()
    {
        @Override
        public void displayAccountActivity(final int userId, final boolean aReconfirm)
        {
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    Intent intent = new Intent(mThis, ActiveDriverAccountActivity.class);
                    // For example, aReconfirm true gives isLogin false.
                    intent.putExtra("isLogin", !aReconfirm);
                    intent.putExtra("drivingConfirmation", mDrivingConfirmation);
                    startActivity(intent);
                    // Finishing here means pressing back on the next screen does not return to the
                    // password prompt.
                    finish();
                }
            });
        }

        @Override
        public void reportWrongPassword()
        {
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // Allows a new attempt after a wrong password.
                    mAttemptLogin = false;
                    mBinding.mPassword.setError("Password is Incorrect");
                }
            });
        }

        @Override
        public void displayReviewDriver(int userId)
        {
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    Intent intent = new Intent(mThis, ReviewDriverActivity.class);
                    // Sends the id this screen was opened with, not the callback's userId
                    // argument.
                    intent.putExtra("userId", mUserId);
                    startActivity(intent);
                    finish();
                }
            });
        }

    };

    @Override
    public void onDone()
    {
        onLoginClicked(null);
    }
}
