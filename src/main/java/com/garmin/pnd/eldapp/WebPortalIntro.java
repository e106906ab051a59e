/*
 * Shows the web portal title and description from IWebPortal, and lets the user share them through
 * an email chooser. It also keeps a stored preference flag recording that the intro was seen. The
 * flag is written only when the activity is destroyed, so the first showing still offers the
 * continue button and later showings hide it.
 */
package com.garmin.pnd.eldapp;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;

import com.garmin.pnd.eldapp.eld.IPreferences;
import com.garmin.pnd.eldapp.eld.StoredSettings;
import com.garmin.pnd.eldapp.settings.IWebPortal;
import com.garmin.pnd.eldapp.databinding.WebPortalIntroActivityBinding;

public class WebPortalIntro extends AppCompatActivity {

    private WebPortalIntroActivityBinding mBinding;

    /**
     * ACTION_SENDTO with a bare mailto: URI offers apps that handle mailto links; subject and body
     * reuse the on-screen title and description.
     */
    private void promptEmail() {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, IWebPortal.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, IWebPortal.getDescription());
        startActivity(Intent.createChooser(intent, IWebPortal.getTitle()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.web_portal_intro_activity);
        mBinding.mIntroTitle.setText(IWebPortal.getTitle());
        mBinding.mIntroDescription.setText(IWebPortal.getDescription());
        mBinding.mShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptEmail();
            }
        });

        IPreferences preferences = IPreferences.getInstance();
        // On a repeat visit, continue is hidden and never gets a listener, so back is the way out.
        if (preferences.getSettingValue(StoredSettings.WEB_PORTAL_INTRO_SEEN_SETTING)) {
            mBinding.mContinueButton.setVisibility(View.GONE);
        } else {
            mBinding.mContinueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        IPreferences preferences = IPreferences.getInstance();
        // Runs on any destroy, including back or a configuration change, so any later launch hides
        // continue.
        preferences.setSettingValue(StoredSettings.WEB_PORTAL_INTRO_SEEN_SETTING, true);
        super.onDestroy();
    }
}
