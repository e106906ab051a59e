/*
 * Runs a restore of the backup passed in the intent and shows the view model's status text until
 * it finishes, then restarts the app from LaunchActivity in a fresh task. The restore observer is
 * attached before loadBackUp is called, detached on pause and attached again on resume. The back
 * key is ignored so the page cannot be left during a restore.
 */
package com.garmin.pnd.eldapp.backuprestore;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.LaunchActivity;
import com.garmin.pnd.eldapp.LockOutBaseActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.backup.BackUpFile;
import com.garmin.pnd.eldapp.backup.IBackUpViewModel;
import com.garmin.pnd.eldapp.backup.IRestoreObserverViewModel;
import com.garmin.pnd.eldapp.databinding.ActivityLoadingBinding;

public class LoadingRestoreActivity extends LockOutBaseActivity
{
    public static final String                   FILE_ARGUMENT = "backupFile";

    private IBackUpViewModel                     mBackUpViewModel;
    private ActivityLoadingBinding               mBinding;


    /* Set Up and Clean Up. */

    @Override
    public void onCreate(Bundle aSavedInstanceState)
    {
        super.onCreate(aSavedInstanceState);

        /* Bind to XML and view model. */
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_loading);
        mBackUpViewModel = IBackUpViewModel.getInstance();
        // Set before loadBackUp starts so status updates sent right away have a receiver.
        mBackUpViewModel.setRestoreObserver(mRestoreObserver);

        // Reads the BackUpFile that RestoreConfirmation put under the same "backupFile" key.
        BackUpFile l_BackUp = getIntent().getParcelableExtra(FILE_ARGUMENT);
        mBackUpViewModel.loadBackUp(l_BackUp);
    }


    /* Life Cycle*/

    @Override
    public void onPause()
    {
        super.onPause();
        // Status updates raised while paused are not received; the next text shown is whatever
        // arrives after onResume.
        mBackUpViewModel.removeRestoreObserver();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        mBackUpViewModel.setRestoreObserver(mRestoreObserver);
    }

    @Override
    public void onBackPressed()
    {
        //Do nothing during restore
    }



    /* Djinni View Model Observers. */

    private IRestoreObserverViewModel                 mRestoreObserver = new IRestoreObserverViewModel()
    {
        @Override
        public void updateRestoreStatus(final String aStatus)
        {
            // Posted to the main looper because the view model may call from another thread.
            new Handler(Looper.getMainLooper()).post(new Runnable()
            {
                @Override
                public void run()
                {
                    mBinding.mLoading.setText(aStatus);
                }
            });
        }

        @Override
        public void restoreComplete()
        {
            new Handler(Looper.getMainLooper()).post(new Runnable()
            {
                @Override
                public void run()
                {
                    mBinding.mLoading.setText(R.string.STR_RESTORE_COMPLETE);
                    // The app starts over from its launcher, which opens the screens of the
                    // restored data.
                    Intent l_Start = new Intent(LoadingRestoreActivity.this, LaunchActivity.class);
                    // CLEAR_TASK together with NEW_TASK removes every activity in the task,
                    // including this one and the backup pages, before the launcher starts.
                    l_Start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(l_Start);
                }
            });
        }
    };
}
