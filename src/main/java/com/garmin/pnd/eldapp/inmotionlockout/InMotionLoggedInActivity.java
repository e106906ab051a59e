/*
 * In-motion lockout screen for a signed-in driver, showing duty status in the action bar, a
 * co-driver banner, a diagnostics icon and an hours-remaining fragment. Four observers
 * (diagnostics, users, login, duty events) are attached in onResume and detached in onPause, and
 * each hands its work to the UI thread before touching views or starting activities. Duty-status
 * events refresh the banner and action bar, while user and login callbacks open the password or
 * account screen.
 */
package com.garmin.pnd.eldapp.inmotionlockout;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.garmin.pnd.eldapp.ActiveDriverAccountActivity;
import com.garmin.pnd.eldapp.EldForegroundService;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.Util;
import com.garmin.pnd.eldapp.accounts.EnterPasswordActivity;
import com.garmin.pnd.eldapp.accounts.ICurrentDriverViewModel;
import com.garmin.pnd.eldapp.accounts.ILoginViewModel;
import com.garmin.pnd.eldapp.baseobservers.EventObserver;
import com.garmin.pnd.eldapp.baseobservers.LoginObserver;
import com.garmin.pnd.eldapp.baseobservers.UsersObserver;
import com.garmin.pnd.eldapp.databinding.ActivityInMotionViewBinding;
import com.garmin.pnd.eldapp.databinding.CoDriverSubtextButtonBinding;
import com.garmin.pnd.eldapp.diagnostics.ICurrentDiagnosticsObserverViewModel;
import com.garmin.pnd.eldapp.diagnostics.IDiagnosticsViewModel;
import com.garmin.pnd.eldapp.hos.HoursRemainingFragment;
import com.garmin.pnd.eldapp.hos.IEventListener;

public class InMotionLoggedInActivity extends InMotionActivityBaseClass
{
    ActivityInMotionViewBinding mBinding;

    private IDiagnosticsViewModel mDiagnosticsViewModel;
    private ILoginViewModel mLoginViewModel;

    IEventListener mEventListener;
    private ICurrentDriverViewModel mCurrentDriverViewModel;

    /**
     * Held so diagnostics callbacks can change the malfunction icon once the menu has been
     * inflated.
     */
    private Menu mOptionsMenu;

    private ICurrentDiagnosticsObserverViewModel mDiagnosticsObserver = new ICurrentDiagnosticsObserverViewModel()
    {
        @Override
        public void setIndicatorImage(String aIcon)
        {
            final String icon = aIcon;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Icon updates arriving before the menu exists are skipped;
                    // onCreateOptionsMenu calls checkDiagnostics again so the icon is refreshed
                    // once the menu is set.
                    if (mOptionsMenu != null) {
                        MenuItem menuItem = mOptionsMenu.findItem(R.id.action_malfunction);
                        // The icon name from the view model is mapped to a drawable resource id by
                        // Util.getImageResID.
                        int resourceID = Util.getImageResID(icon);
                        menuItem.setIcon(resourceID);
                    }
                }
            });
        }
    };

    private UsersObserver mUsersObserver = new UsersObserver()
    {
        @Override
        public void displayEnterPassword(int aUserId)
        {
            final int userId = aUserId;
            // runOnUiThread makes the activity start happen on the UI thread; the user id is
            // passed as the userId extra.
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    Intent intent = new Intent(getApplicationContext(), EnterPasswordActivity.class);
                    intent.putExtra("userId", userId);
                    startActivity(intent);
                }
            });
        }
    };

    private LoginObserver mLoginObserver = new LoginObserver()
    {
        @Override
        public void displayAccountActivity(int aUserId, boolean aReconfirm)
        {
            final boolean reconfirm = aReconfirm;
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    Intent intent = new Intent(getApplicationContext(), ActiveDriverAccountActivity.class);
                    // isLogin is the inverse of reconfirm: a reconfirm value of true opens the
                    // account screen with isLogin false, and false gives isLogin true.
                    intent.putExtra("isLogin", !reconfirm);
                    startActivity(intent);
                }
            });
        }
    };

    EventObserver mEventObserver = new EventObserver()
    {
        public void updateDutyStatusList()
        {
            // The refresh runs on the main looper 100 ms after the event, rebuilding the co-driver
            // banner and the action bar title, subtitle and icon.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    setupCoDriverBanner();

                    getSupportActionBar().setSubtitle(mCurrentDriverViewModel.getCurrentDriverName());

                    getSupportActionBar().setIcon(Util.getImageResID(mCurrentDriverViewModel.getCurrentDriverStatusIcon()));

                    getSupportActionBar().setTitle(mCurrentDriverViewModel.getCurrentDriverStatus());
                }
            }, 100);
        }
    };

    private void setupFragments()
    {
        FragmentTransaction footerTransaction = getSupportFragmentManager().beginTransaction();
        Fragment footerFragment = new HoursRemainingFragment();

        Bundle args = new Bundle();
        args.putBoolean("HideSummaryArg", true);
        footerFragment.setArguments(args);

        footerTransaction.add(R.id.mFragmentContainer, footerFragment);
        footerTransaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_in_motion_view);

        mDiagnosticsViewModel = IDiagnosticsViewModel.create();
        mLoginViewModel = ILoginViewModel.create();
        mCurrentDriverViewModel = ICurrentDriverViewModel.create();

        mEventListener = IEventListener.getInstance();

        // The toolbar must become the support action bar before any getSupportActionBar() call,
        // including those in onResume and the event refresh.
        setSupportActionBar(mBinding.toolbar.mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Only on a fresh start: after recreation the fragment manager restores the added
        // fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            setupFragments();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.in_motion_action_menu, menu);
        mOptionsMenu = menu;
        // Rechecks now that the menu exists, so the malfunction icon can be set.
        mDiagnosticsViewModel.checkDiagnostics();

        return true;
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Each removal pairs with a registration in onResume, so no callbacks reach the activity
        // while paused.
        mDiagnosticsViewModel.unregisterObserver(mDiagnosticsObserver);
        mLoginViewModel.removeUsersObserver(mUsersObserver);
        mLoginViewModel.removeLoginObserver(mLoginObserver);
        mEventListener.removeObserver(mEventObserver);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        mLoginViewModel.clearActiveUsers(true);
        mDiagnosticsViewModel.registerObserver(mDiagnosticsObserver);
        mDiagnosticsViewModel.checkDiagnostics();
        // getInstance() is only called when isRunning() reports the service running.
        if (EldForegroundService.isRunning()) {
            EldForegroundService.getInstance().updateDiagnosticImage();
        }
        mLoginViewModel.setUsersObserver(mUsersObserver);
        mLoginViewModel.setLoginObserver(mLoginObserver);
        mEventListener.addObserver(mEventObserver);

        // Banner and action bar are filled directly on resume, since events sent while paused were
        // not observed.
        setupCoDriverBanner();

        getSupportActionBar().setTitle(mCurrentDriverViewModel.getCurrentDriverStatus());
        getSupportActionBar().setSubtitle(mCurrentDriverViewModel.getCurrentDriverName());
        getSupportActionBar().setIcon(Util.getImageResID(mCurrentDriverViewModel.getCurrentDriverStatusIcon()));
    }

    private void setupCoDriverBanner()
    {
        // Clearing first keeps repeated calls, from each resume and each duty event, from stacking
        // banners; with no co-driver the banner is left empty but its visibility is not changed.
        mBinding.toolbar.mCoDriverBanner.removeAllViews();
        if (mCurrentDriverViewModel.hasCoDriver()) {
            // Inflated against the content view for layout parameters but not attached; it is
            // added to the banner below.
            CoDriverSubtextButtonBinding coDriverBinding =
                    DataBindingUtil.inflate(getLayoutInflater(), R.layout.co_driver_subtext_button, findViewById(android.R.id.content), false);
            coDriverBinding.mIcon.setImageResource(Util.getImageResID(mCurrentDriverViewModel.getCoDriverStatusIcon()));
            // The co-driver id travels in the view tag; the click handler reads it back with an
            // int cast, so the tag must hold an Integer.
            coDriverBinding.mCoDriverButtonArea.setTag(mCurrentDriverViewModel.getCoDriverUserId());
            coDriverBinding.mCoDriverButtonArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int userId = (int)view.getTag();
                    mLoginViewModel.nameClicked(userId);
                }
            });
            coDriverBinding.mCoDriverMainText.setText(R.string.STR_CO_DRIVER);
            coDriverBinding.mCoDriverPrimarySubtext.setText(mCurrentDriverViewModel.getCoDriverName());
            coDriverBinding.mCoDriverRightIcon.setImageResource(R.drawable.img_stepper_arw_nxt);
            coDriverBinding.mCoDriverRightIcon.setVisibility(View.VISIBLE);
            coDriverBinding.mCoDriverRightIcon.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
            mBinding.toolbar.mCoDriverBanner.addView(coDriverBinding.getRoot());
            mBinding.toolbar.mCoDriverBanner.setVisibility(View.VISIBLE);
        }
    }
}
