/*
 * Screen for backing data up to USB and for picking a saved backup to restore; the intent's
 * PAGE_VARIANT decides whether it shows the backup button, the restore list, or both. A running
 * backup is tracked only by the visibility of the button's subtext: visible means busy, and the
 * button stays disabled until backupComplete hides it again. The view model's backup observer and
 * the adapter's USB observer post their view changes to the main looper. The list is fetched on a
 * worker thread, and tapping an entry opens RestoreConfirmation, which starts
 * LoadingRestoreActivity.
 */
package com.garmin.pnd.eldapp.backuprestore;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.EldDialogFragment;
import com.garmin.pnd.eldapp.LockOutBaseActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.backup.BackUpFile;
import com.garmin.pnd.eldapp.backup.IBackUpObserverViewModel;
import com.garmin.pnd.eldapp.backup.IBackUpViewModel;
import com.garmin.pnd.eldapp.baseobservers.ConnectionObserver;
import com.garmin.pnd.eldapp.bt.server.BluetoothWrapperService;
import com.garmin.pnd.eldapp.databinding.ActivityBackupRestoreBinding;
import com.garmin.pnd.eldapp.databinding.ImageSubtextButtonBinding;
import com.garmin.pnd.eldapp.eld.IAdapter;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackupRestoreActivity extends LockOutBaseActivity
{
    /* Use this to determine the desired state of the activity. */
    public static final String PAGE_VARIANT = "PageVariant";
    /**
     * Values for PAGE_VARIANT; a missing or different value shows both sections under the combined
     * title.
     */
    public static final String BACKUP_ONLY  = "BackupOnly";
    public static final String RESTORE_ONLY = "RestoreOnly";


    /* Member variables. */

    private IBackUpViewModel               mBackUpViewModel;
    private ActivityBackupRestoreBinding   mBinding;

    private ImageSubtextButtonBinding      mBackupButtonBinding;
    /**
     * Both flags start true and onCreate clears at most one of them; mBackupButtonBinding exists
     * only when mShowBackup is true, so each use of it checks the flag first.
     */
    private boolean                        mShowBackup = true;
    private boolean                        mShowRestore = true;

    /**
     * Source of the USB and connection state that enables the backup button and decides whether
     * the list can be fetched.
     */
    private IAdapter                       mAdapter;


    /* Set Up and Clean Up. */

    @Override
    public void onCreate(Bundle aSavedInstanceState)
    {
        super.onCreate(aSavedInstanceState);

        /* Bind to XML and view model. */
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_backup_restore);
        mBackUpViewModel = IBackUpViewModel.getInstance();
        mAdapter = IAdapter.create();

        /* Set up page based on activity variant. */
        String l_Variant = getIntent().getStringExtra(PAGE_VARIANT);
        int l_TitleKey = R.string.STR_BACKUP_RESTORE_TITLE;
        if (l_Variant != null && l_Variant.equals(BACKUP_ONLY))
        {
            mShowRestore = false;
            l_TitleKey = R.string.STR_BACK_UP_DATA;
        }
        else if (l_Variant != null && l_Variant.equals(RESTORE_ONLY))
        {
            mShowBackup = false;
            l_TitleKey = R.string.STR_RESTORE_TITLE;
        }
        mBinding.toolbar.mToolbar.setTitle(l_TitleKey);
        setSupportActionBar(mBinding.toolbar.mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The Bluetooth service is started if it is not already running (at first setup nothing
        // else starts it), so that the adapter's USB status reaches this page.
        if (!BluetoothWrapperService.isRunning())
        {
            BluetoothWrapperService.start(getApplication());
        }

        // Must come after mAdapter is created, since building the button reads the current USB
        // state from it.
        createBackupButton(getLayoutInflater(), findViewById(android.R.id.content));
    }


    /* App Bar Buttons. */

    @Override
    public boolean onOptionsItemSelected(MenuItem aItem)
    {
        switch (aItem.getItemId())
        {
        case android.R.id.home:
            onBackPressed();
            return true;
        default:
            return false;
        }
    }


    /* Life cycle handling. */

    @Override
    public void onPause()
    {
        super.onPause();
        // Observers live only between onResume and onPause, except that a running backup keeps
        // its observer until the page closes, so that its completion enables the button again.
        // Other changes made while paused are not delivered here, so onResume re-reads USB state
        // and the list.
        if (isFinishing() || !mShowBackup || View.GONE == mBackupButtonBinding.mPrimarySubtext.getVisibility())
        {
            // The !mShowBackup test short-circuits before mBackupButtonBinding is read, because
            // that binding is null on a restore-only page.
            mBackUpViewModel.removeBackUpObserver();
        }
        mAdapter.unregisterObserver(mConnectionObserver);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        mBackUpViewModel.setBackUpObserver(mBackUpObserver);
        mAdapter.registerObserver(mConnectionObserver);
        updateBackupButton(mAdapter.isUsbConnected());
        populatePreviousList();
    }


    /* Implementation. */

    private void createBackupButton(LayoutInflater aInflater, ViewGroup aContainer)
    {
        if (mShowBackup)
        {
            // Inflated without attaching, then inserted at index 0 of the mBackupButton container
            // so it comes before anything that container already holds.
            mBackupButtonBinding = DataBindingUtil.inflate(aInflater, R.layout.image_subtext_button, aContainer, false);
            mBackupButtonBinding.mMainText.setText(R.string.STR_BACK_UP_DATA_USB);
            mBackupButtonBinding.mPrimarySubtext.setVisibility(View.GONE);
            mBackupButtonBinding.mIcon.setImageResource(R.drawable.img_icon_inspctn_usb_nrml);
            mBackupButtonBinding.mButtonArea.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View aView)
                {
                    // Marking the page busy first disables the button before the native send
                    // starts, so a second tap cannot start another backup.
                    setBackingUp();
                    mBackUpViewModel.sendBackupViaUsb();
                }
            });
            mBinding.mBackupButton.addView(mBackupButtonBinding.getRoot(), 0);
            mBinding.mBackupButton.setVisibility(View.VISIBLE);
            // Enabled only if USB is already connected; otherwise the connection observer or
            // onResume enables it later.
            updateBackupButton(mAdapter.isUsbConnected());
        }
    }

    /**
     * Puts the page into the busy state. Both branches check the current visibility, so repeated
     * progress callbacks only change anything the first time.
     */
    private void setBackingUp()
    {
        if (View.GONE == mBinding.toolbar.mProgressBarLayout.getVisibility())
        {
            mBinding.toolbar.mProgressBarLayout.setVisibility(View.VISIBLE);

        }

        if (mShowBackup && View.GONE == mBackupButtonBinding.mPrimarySubtext.getVisibility())
        {
            // Passing false disables the button whatever the USB state is, before the subtext is
            // even made visible.
            updateBackupButton(false);
            mBackupButtonBinding.mPrimarySubtext.setVisibility(View.VISIBLE);
            mBackupButtonBinding.mPrimarySubtext.setText(R.string.STR_BACKING_UP);
        }
    }

    /**
     * Enabling needs both USB and no running backup. For example, USB true with the subtext
     * visible gives false, and USB false gives false; only USB true with the subtext gone gives
     * true.
     */
    private void updateBackupButton(boolean aUsbStatus)
    {
        if (mShowBackup)
        {
            // Stays disabled while a backup is in progress.
            boolean l_Enabled = aUsbStatus && View.GONE == mBackupButtonBinding.mPrimarySubtext.getVisibility();
            mBackupButtonBinding.mButtonArea.setClickable(l_Enabled);
            mBackupButtonBinding.mMainText.setEnabled(l_Enabled);
        }
    }


    /**
     * Clears the restore section and shows the spinner, then loads the list on a worker thread so
     * the native query does not block the main thread.
     */
    private void populatePreviousList()
    {
        if (mShowRestore)
        {
            mBinding.mList.removeAllViews();
            mBinding.mList.setVisibility(View.VISIBLE);
            mBinding.mRestoreTitle.setVisibility(View.VISIBLE);
            mBinding.mSpinner.setVisibility(View.VISIBLE);

            /* Fetch the backup list off the main thread, then show it on the main thread. */
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new Runnable() {
                @Override
                public void run()
                {
                    ArrayList<BackUpFile> files = new ArrayList<>();

                    // When not connected the list stays empty, so the page shows the no-backups
                    // text without querying.
                    if (mAdapter.isConnected())
                    {
                        files = mBackUpViewModel.getBackUpFiles();
                    }

                    final ArrayList<BackUpFile> finalFiles = files;

                    // Views may only be touched on the main thread, so the result is handed to the
                    // main looper.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run()
                        {

                            addBackupButtons(finalFiles);
                        }
                    });
                }
            });
            executor.shutdown();
        }
    }

    /**
     * Hides the spinner and rebuilds the list from scratch, so a later result from an overlapping
     * fetch replaces an earlier one instead of appending to it.
     */
    private void addBackupButtons(List<BackUpFile> aFiles)
    {
        mBinding.mSpinner.setVisibility(View.GONE);
        if(!aFiles.isEmpty())
        {
            mBinding.mList.removeAllViews();
            mBinding.mNoneText.setVisibility(View.GONE);

            for (BackUpFile l_File : aFiles)
            {
                Button l_Button = new Button(this);
                l_Button.setText(l_File.getDisplayName());
                // The tag carries the BackUpFile itself, so the click handler reads back exactly
                // the file this button was built for.
                l_Button.setTag(l_File);
                l_Button.setGravity(Gravity.LEFT);
                l_Button.setGravity(Gravity.CENTER_VERTICAL);
                l_Button.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View aView)
                    {
                        RestoreConfirmation l_Dialog = new RestoreConfirmation();
                        // setUp must run before show so the dialog has the file when it builds its
                        // message.
                        l_Dialog.setUp((BackUpFile) aView.getTag());
                        l_Dialog.show(getSupportFragmentManager(), "restore");
                    }
                });
                mBinding.mList.addView(l_Button);
            }
        }
        else
        {
            // An empty result, from no backups or no connection, clears old buttons and shows the
            // none text.
            mBinding.mList.removeAllViews();
            mBinding.mNoneText.setVisibility(View.VISIBLE);
        }
    }


    /* Djinni View Model Observers. */

    private IBackUpObserverViewModel               mBackUpObserver = new IBackUpObserverViewModel()
    {
        @Override
        public void backupComplete(final String aStatus)
        {
            // Callbacks may arrive off the main thread, so view changes are posted to the main
            // looper.
            new Handler(Looper.getMainLooper()).post(new Runnable()
            {
                @Override
                public void run()
                {
                    mBinding.toolbar.mProgressBarLayout.setVisibility(View.GONE);
                    if (mShowBackup)
                    {
                        // Hiding the subtext ends the busy state, so the updateBackupButton(true)
                        // call below can enable the button.
                        mBackupButtonBinding.mPrimarySubtext.setVisibility(View.GONE);
                    }
                    updateBackupButton(true);
                    Snackbar.make(mBinding.mCoordinator, aStatus, Snackbar.LENGTH_LONG).show();
                    // Reloads the list so it reflects the backup that just finished.
                    populatePreviousList();

                }
            });

        }

        @Override
        public void updateProgress(final int aProgressPercent)
        {
            new Handler(Looper.getMainLooper()).post(new Runnable()
            {
                @Override
                public void run()
                {
                    // Entering the busy state here too means progress from a backup that is
                    // already running, for example after the page was recreated, still shows the
                    // bar and disables the button.
                    setBackingUp();
                    mBinding.toolbar.mProgressBar.setProgress(aProgressPercent);
                }
            });

        }
    };

    // *** Native Android Observer to Adapter ***
    private ConnectionObserver mConnectionObserver  = new ConnectionObserver()
    {
        @Override
        public void onUsbStatusChange(final boolean aConnectionStatus)
        {
            new Handler(Looper.getMainLooper()).post(new Runnable()
            {
                @Override
                public void run()
                {
                    // A USB change both toggles the button, which stays disabled during a backup,
                    // and fetches the list again.
                    updateBackupButton(aConnectionStatus);
                    populatePreviousList();
                }
            });
        }
    };



    /* Dialog Fragment. */

    public static class RestoreConfirmation extends EldDialogFragment
    {
        /**
         * Same key string as LoadingRestoreActivity.FILE_ARGUMENT; it is used both for the saved
         * state here and for the intent extra that activity reads.
         */
        private static final String FILE_ARGUMENT = "backupFile";

        private BackUpFile mBackUp;

        /**
         * Android recreates fragments through this no-argument constructor, which is why the file
         * is passed with setUp and kept in the saved state instead of being a constructor
         * argument.
         */
        public RestoreConfirmation()
        {
            // Required empty public constructor
        }

        @Override
        public void onCreate(@Nullable Bundle aSavedInstanceState)
        {
            super.onCreate(aSavedInstanceState);
            // After recreation setUp is not called again, so the file comes back from the state
            // saved in onSaveInstanceState. onCreate runs before onCreateDialog, so the message
            // below can use it.
            if (aSavedInstanceState != null)
            {
                mBackUp = aSavedInstanceState.getParcelable(FILE_ARGUMENT);
            }
        }

        @Override
        public Dialog onCreateDialog(final Bundle aSavedInstanceState)
        {
            AlertDialog.Builder l_Builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_PopupTheme);
            // The prompt text comes from the view model for this specific file.
            l_Builder.setMessage(IBackUpViewModel.getInstance().getBackUpConfirmation(mBackUp));
            l_Builder.setPositiveButton(R.string.STR_RESTORE, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface aDialog, int aButton)
                {
                    Intent l_Next = new Intent(getActivity(), LoadingRestoreActivity.class);
                    l_Next.putExtra(FILE_ARGUMENT, mBackUp);
                    startActivity(l_Next);
                }
            });
            l_Builder.setNegativeButton(R.string.STR_CANCEL, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface aDialog, int aButton)
                {
                    dismiss();
                }
            });
            return l_Builder.create();
        }

        @Override
        public void onSaveInstanceState(Bundle aOutState)
        {
            aOutState.putParcelable(FILE_ARGUMENT, mBackUp);
            super.onSaveInstanceState(aOutState);
        }

        public void setUp(BackUpFile aFile)
        {
            mBackUp = aFile;
        }
    }
}
