/*
 * An administrator screen whose bottom navigation bar switches one fragment container between a
 * profiles fragment and an admin settings fragment. The selected item id is kept in mCurrentTab,
 * written to the saved state and, when the activity is recreated, used to find and click the
 * matching bar item so the selection listener rebuilds that tab. Going back, or choosing the
 * toolbar log-out item, logs the admin out and finishes the activity, and each resume clears
 * active users with false.
 */
package com.garmin.pnd.eldapp;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garmin.pnd.eldapp.accounts.AdminSettingsFragment;
import com.garmin.pnd.eldapp.accounts.ILoginViewModel;
import com.garmin.pnd.eldapp.accounts.ProfilesFragment;
import com.garmin.pnd.eldapp.databinding.ActivityAdminAccountViewBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class ActiveAdminAccountActivity extends LockOutBaseActivity {

     /**
      * Bundle key under which the selected bar item id is saved and read back.
      */
     private static final String RESTORE_TAB = "restoreTab";
     ActivityAdminAccountViewBinding mBinding;
     private int mCurrentTab;

     private void setupBottomBar()
     {
         Util.disableShiftMode(mBinding.mBottomBar);
         mBinding.mBottomBar.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
             @Override
             public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                 FragmentManager fm = getSupportFragmentManager();
                 FragmentTransaction ft = fm.beginTransaction();
                 // An id matching neither case replaces nothing, yet it is still stored as the
                 // current tab and an empty transaction is committed.
                 switch (item.getItemId()) {
                     case R.id.action_profiles:
                         ProfilesFragment panicCategoryFragment = new ProfilesFragment();
                         ft.replace(R.id.mFragmentContainer, panicCategoryFragment);
                         break;
                     case R.id.action_admin_settings:
                         {
                             AdminSettingsFragment fragment = new AdminSettingsFragment();
                             ft.replace(R.id.mFragmentContainer, fragment);
                         }
                         break;
                 }
                 // Recorded so onSaveInstanceState can restore the same tab after recreation.
                 mCurrentTab = item.getItemId();
                 ft.commit();
                 return true;
             }
         });
     }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Admin logout runs on every back press, and the toolbar log-out path also comes through
        // here.
        ILoginViewModel.create().logoutAdmin();
        finish();
    }

    @Override
     public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);

         mBinding = DataBindingUtil.setContentView(this,R.layout.activity_admin_account_view);
         mBinding.toolbar.mToolbar.setTitle(R.string.STR_ADMINISTRATOR);
         setSupportActionBar(mBinding.toolbar.mToolbar);
         setupBottomBar();

         // Restored state re-selects the saved tab by clicking its bar view, which relies on the
         // saved id still being a bar item.
         if (savedInstanceState != null)
         {
             mCurrentTab =  savedInstanceState.getInt(RESTORE_TAB);
             View restoredMenu = mBinding.mBottomBar.findViewById(mCurrentTab);
             restoredMenu.performClick();
         }
         else
         {
             // On first launch the container is empty, so the profiles fragment is added directly
             // and its id becomes the default tab.
             mCurrentTab = R.id.action_profiles;
             ProfilesFragment fragment = new ProfilesFragment();
             FragmentManager manager = getSupportFragmentManager();
             FragmentTransaction ft = manager.beginTransaction();
             ft.add(R.id.mFragmentContainer, fragment);
             ft.commit();
         }
     }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
         getMenuInflater().inflate(R.menu.admin_view_toolbar_menu, menu);
         return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
         if (item.getItemId() == R.id.action_log_out)
         {
             // Reuses the back path so logout and finish happen in one place.
             onBackPressed();
             return true;
         }
         // Unhandled items return false so other handlers may process them.
         return false;
    }

     @Override
     public void onResume()
     {
         super.onResume();
         ILoginViewModel.create().clearActiveUsers(false);
     }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(RESTORE_TAB, mCurrentTab);
        super.onSaveInstanceState(outState);
    }
}
