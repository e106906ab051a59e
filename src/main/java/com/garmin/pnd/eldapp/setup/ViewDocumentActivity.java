package com.garmin.pnd.eldapp.setup;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.EldBaseActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.databinding.ActivityViewDocumentBinding;

/**
 * Shows one document, a bundled asset or a web page, under the title it is given.
 */
public class ViewDocumentActivity extends EldBaseActivity {
    /**
     * Paths of the app's own documents, relative to the assets folder.
     */
    private static final String EULA_PATH = "documents/eula.html";
    private static final String USER_MANUAL_PATH = "documents/user_manual.html";

    private ActivityViewDocumentBinding mBinding;

    public static String getEulaPath() {
        return EULA_PATH;
    }

    public static String getUserManualPath() {
        return USER_MANUAL_PATH;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_view_document);

        mBinding.toolbar.mToolbar.setTitle(getIntent().getStringExtra("titleExtra"));
        setSupportActionBar(mBinding.toolbar.mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Set by callers that fall back to the local copy when there is no network.
        if (getIntent().getBooleanExtra("offlineWarningExtra", false)) {
            mBinding.mOfflineWarning.setVisibility(View.VISIBLE);
        }
        mBinding.mDocument.loadUrl(getIntent().getStringExtra("urlExtra"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
