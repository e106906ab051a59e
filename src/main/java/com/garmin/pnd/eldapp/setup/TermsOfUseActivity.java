/*
 * Shows the terms of use with a link to the full licence agreement. Accepting opens the setup
 * introduction and leaves this screen on the back stack.
 */
package com.garmin.pnd.eldapp.setup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.EldBaseActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.databinding.ActivityTermsOfUseBinding;

/**
 * First screen of the first setup. Accepting the terms leads to the setup steps.
 */
public class TermsOfUseActivity extends EldBaseActivity {
    private ActivityTermsOfUseBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_terms_of_use);
        mBinding.toolbar.mToolbar.setTitle(R.string.STR_TERMS_OF_USE);
        setSupportActionBar(mBinding.toolbar.mToolbar);
    }

    public void onEulaClicked(View view) {
        Intent intent = new Intent(this, ViewDocumentActivity.class);
        intent.putExtra("urlExtra", "file:///android_asset/" + ViewDocumentActivity.getEulaPath());
        intent.putExtra("titleExtra", getString(R.string.STR_EULA_TITLE));
        startActivity(intent);
    }

    public void onAcceptClicked(View view) {
        startActivity(new Intent(this, BeginSetupActivity.class));
    }
}
