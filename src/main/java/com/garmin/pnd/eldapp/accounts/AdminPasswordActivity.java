/*
 * Asks for the password of the account named by the launch intent's userId and, after a successful
 * login, moves on to either the admin account page or the add-driver page. The login call runs on
 * a new thread. Its results come back through a LoginObserver that is attached only while the
 * activity is resumed, and each result hops to the UI thread before touching views or starting
 * activities. mAttemptLogin blocks a second login while one is pending.
 */
package com.garmin.pnd.eldapp.accounts;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.ActiveAdminAccountActivity;
import com.garmin.pnd.eldapp.LockOutBaseActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.baseobservers.LoginObserver;
import com.garmin.pnd.eldapp.databinding.ActivityEnterPasswordBinding;

public class AdminPasswordActivity extends LockOutBaseActivity implements PasswordEntry.DoneInterface
{
    /**
     * Reference to this activity, used as the Intent context inside the anonymous Runnables below.
     */
    private AdminPasswordActivity mThis = this;
    private ActivityEnterPasswordBinding mBinding;
    private ILoginViewModel mLoginViewModel;
    private PageType mPageType;
    private int mUserId;
    private boolean mAttemptLogin;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityEnterPasswordBinding)DataBindingUtil.setContentView(this, R.layout.activity_enter_password);
        mPageType = (PageType)getIntent().getSerializableExtra("page");
        // A missing extra yields -1, which is passed unchanged to getAccountName and attemptLogin.
        mUserId = getIntent().getIntExtra("userId", -1);

        mLoginViewModel = ILoginViewModel.create();

        mAttemptLogin = false;
        mBinding.mForgot.setVisibility(View.GONE);
        mBinding.mPassword.setPasswordHint(getString(R.string.STR_ENTER_ADMIN_PASSWORD));
        mBinding.toolbar.mToolbar.setTitle(mLoginViewModel.getAccountName(mUserId));

        setSupportActionBar(mBinding.toolbar.mToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        mBinding.mPassword.setDoneListener(this);
        mBinding.mPassword.setEnterPasswordIme();

        mBinding.mPassword.setPasswordEntryListener(new PasswordEntryListener()
        {
            @Override
            public void onPasswordEntered(String text)
            {
                // The login button is enabled only while the password is non-empty; deleting the
                // last character disables it again.
                mBinding.mLogin.setEnabled(text.length() > 0);
            }

            @Override
            public void onPasswordVerified(String text)
            {
            }
        });
    }

    public void onForgotClicked(View v)
    {
    }

    public void onLoginClicked(View v)
    {
        // The flag is set before the thread starts, so a second tap or Done press before a result
        // arrives is ignored. Only reportWrongPassword clears it, because the success paths finish
        // the activity.
        if (!mAttemptLogin)
        {
            mAttemptLogin = true;
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    mLoginViewModel.attemptLogin(mUserId, mBinding.mPassword.getPassword().toString(), true, mPageType);
                }
            }).start();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The up arrow enabled in onCreate behaves like back.
            case android.R.id.home:
                this.onBackPressed();
                return true;
        }
        return false;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        mLoginViewModel.removeLoginObserver(mLoginObserver);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        mLoginViewModel.setLoginObserver(mLoginObserver);
    }

    @Override
    public void onDone()
    {
        // The keyboard's Done action goes through the same guarded path as the login button; the
        // null view is never read.
        onLoginClicked(null);
    }

    private LoginObserver mLoginObserver = new LoginObserver()
    {
        @Override
        public void reportWrongPassword()
        {
            mAttemptLogin = false;
            AdminPasswordActivity.this.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    mBinding.mPassword.setError("Password is Incorrect");
                }
            });
        }

        @Override
        public void displayAccountActivity(int userId, boolean didResumeEld)
        {
            AdminPasswordActivity.this.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    Intent accountIntent = new Intent(mThis, ActiveAdminAccountActivity.class);
                    // SINGLE_TOP reuses an account page already at the top of the task instead of
                    // stacking another one. finish removes this password page, so back does not
                    // return to it.
                    accountIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(accountIntent);
                    finish();
                }
            });
        }

        @Override
        public void displayAddDriver(int userId)
        {
            AdminPasswordActivity.this.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // Started without the first-time-setup extra, so AddDriverActivity runs in its
                    // normal mode and logs the admin out when it is left.
                    Intent addDriverActivity = new Intent(mThis, AddDriverActivity.class);
                    startActivity(addDriverActivity);
                    finish();
                }
            });
        }
    };
}
