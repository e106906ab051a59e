/*
 * Lists legal documents as tappable rows: a bundled end-user license, a privacy policy, then one
 * row per license record from ILicenseViewModel. The list is cleared and rebuilt on every
 * onResume, so rows are never duplicated and always reflect the current records. The first two
 * rows go through addUrlItem, which opens either a local document viewer or an intent built by
 * NetworkRequiredPopupActivity. License rows open ViewLicenseActivity with the record's title and
 * text as extras.
 */
package com.garmin.pnd.eldapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.databinding.ActivityLegalDocumentsBinding;
import com.garmin.pnd.eldapp.databinding.ImageSubtextButtonBinding;
import com.garmin.pnd.eldapp.settings.ILicenseViewModel;
import com.garmin.pnd.eldapp.settings.IPrivacyPolicy;
import com.garmin.pnd.eldapp.settings.LicenseRecord;
import com.garmin.pnd.eldapp.setup.ViewDocumentActivity;

public class LegalInformationActivity extends LockOutBaseActivity
{
    ActivityLegalDocumentsBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_legal_documents);

        mBinding.toolbar.mToolbar.setTitle(ILicenseViewModel.getTitle());
        setSupportActionBar(mBinding.toolbar.mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
        case android.R.id.home:
            onBackPressed();
            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on every resume, after the base class's in-motion lockout check, so the list is
        // rebuilt each time the screen returns to the foreground.
        getDocumentList();
    }

    private void addUrlItem(String aTitle, String aUrl)
    {
        // A null local URL means a click on this row always takes the network-related path.
        addUrlItem(aTitle, aUrl, null);
    }

    private void addUrlItem(final String aTitle, final String aUrl, final String aLocalUrl)
    {
        // The content view is passed only so the row gets layout params; attachToRoot is false,
        // and the row is added to mDocumentList at the end of the method.
        final ImageSubtextButtonBinding buttonView = DataBindingUtil.inflate(getLayoutInflater(), R.layout.image_subtext_button, (ViewGroup) findViewById(android.R.id.content), false);

        buttonView.mIcon.setVisibility(View.GONE);
        // Don't offset the icon
        buttonView.mButtonArea.setPadding((int)getResources().getDimension(R.dimen.activity_horizontal_margin),
                (int)getResources().getDimension(R.dimen.button_list_padding),
                (int)getResources().getDimension(R.dimen.activity_horizontal_margin),
                (int)getResources().getDimension(R.dimen.button_list_padding));

        buttonView.mButtonArea.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                final Context context = getApplicationContext();
                final Intent intent;
                // The local viewer is used only when the local URL equals aUrl. The EULA row
                // passes the same asset path twice and opens ViewDocumentActivity directly; the
                // privacy policy row passes null and goes through NetworkRequiredPopupActivity.
                if (aLocalUrl != null && aLocalUrl.equals(aUrl))
                {
                    // This is a local asset path so we won't need to check for internet access
                    intent = new Intent(context, ViewDocumentActivity.class);
                    intent.putExtra("urlExtra", aLocalUrl);
                    intent.putExtra("titleExtra", aTitle);
                }
                else
                {
                    // The helper receives the title, the remote URL and the local fallback, which
                    // is null for rows added through the two-argument overload.
                    intent = NetworkRequiredPopupActivity.createNetworkRelatedIntent(context, aTitle, aUrl, aLocalUrl);
                }

                startActivity(intent);
            }
        });

        buttonView.mMainText.setText(aTitle);
        buttonView.mPrimarySubtext.setText(R.string.STR_PRESS_TO_READ);
        mBinding.mDocumentList.addView(buttonView.getRoot());
    }

    private void getDocumentList()
    {
        // Always rebuild the list
        mBinding.mDocumentList.removeAllViews();

        // Passing the same asset URL as both remote and local address selects the offline branch
        // in addUrlItem.
        addUrlItem(getString(R.string.STR_EULA_TITLE), "file:///android_asset/" + ViewDocumentActivity.getEulaPath(),
                "file:///android_asset/" + ViewDocumentActivity.getEulaPath());

        addUrlItem(getString(R.string.STR_PRIVACY_POLICY), IPrivacyPolicy.getUrl());

        // Rows follow the order returned by getLicenses; an empty list leaves only the two fixed
        // rows.
        for (final LicenseRecord rec : ILicenseViewModel.getLicenses())
        {
            final String docTitle = rec.getTitle();
            // Uses the same row styling as addUrlItem, but the click opens the license text in
            // place of a URL.
            final ImageSubtextButtonBinding buttonView = DataBindingUtil.inflate(getLayoutInflater(), R.layout.image_subtext_button, (ViewGroup) findViewById(android.R.id.content), false);

            buttonView.mIcon.setVisibility(View.GONE);
            // Don't offset the icon
            buttonView.mButtonArea.setPadding((int)getResources().getDimension(R.dimen.activity_horizontal_margin),
                    (int)getResources().getDimension(R.dimen.button_list_padding),
                    (int)getResources().getDimension(R.dimen.activity_horizontal_margin),
                    (int)getResources().getDimension(R.dimen.button_list_padding));

            buttonView.mButtonArea.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    final Intent intent = new Intent(getApplicationContext(), ViewLicenseActivity.class);
                    intent.putExtra("title", docTitle);
                    // rec.getText() is read when the row is clicked, not when it is built.
                    intent.putExtra("text", rec.getText());
                    startActivity(intent);
                }
            });

            buttonView.mMainText.setText(docTitle);
            buttonView.mPrimarySubtext.setText(R.string.STR_PRESS_TO_READ);
            // Rows are appended in loop order below the EULA and privacy policy rows added earlier
            // in this rebuild.
            mBinding.mDocumentList.addView(buttonView.getRoot());

        }
    }
}
