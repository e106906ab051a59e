/*
 * Shows the setup introduction and routes from it. Next continues the first setup at the
 * adapter-installation step, while Restore opens the backup screen limited to restoring.
 */
package com.garmin.pnd.eldapp.setup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.EldBaseActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.backuprestore.BackupRestoreActivity;
import com.garmin.pnd.eldapp.databinding.ActivityBeginSetupBinding;

/**
 * First setup step: tells what the setup does, and offers to restore a backup instead.
 */
public class BeginSetupActivity extends EldBaseActivity {
    private ActivityBeginSetupBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_begin_setup);
        mBinding.toolbar.mToolbar.setTitle(R.string.STR_SETUP);
        setSupportActionBar(mBinding.toolbar.mToolbar);
    }

    /**
     * Neither handler calls finish, so this screen stays on the back stack and Back returns to it.
     */
    public void onNextClicked(View view) {
        startActivity(new Intent(this, InstallAdaptorActivity.class));
    }

    public void onRestoreClicked(View view) {
        Intent intent = new Intent(this, BackupRestoreActivity.class);
        // The RESTORE_ONLY variant tells BackupRestoreActivity to offer only the restore page.
        intent.putExtra(BackupRestoreActivity.PAGE_VARIANT, BackupRestoreActivity.RESTORE_ONLY);
        startActivity(intent);
    }
}
