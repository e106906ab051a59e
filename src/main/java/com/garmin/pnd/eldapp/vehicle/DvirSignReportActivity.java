/*
 * Final step of the DVIR wizard: the driver types their name, and submitting checks it against the
 * wizard. An accepted name leads to PDF generation and a share chooser that also offers saving
 * through DvirSaveReportActivity. The chooser is given a PendingIntent broadcast that fires when
 * the user picks a share target; the receiver then sets mCloseWizardOnResume, and the next
 * onResume returns to ActiveDriverAccountActivity. The receiver is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.garmin.pnd.eldapp.vehicle;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.garmin.pnd.eldapp.ActiveDriverAccountActivity;
import com.garmin.pnd.eldapp.dvir.IDvirWizard;
import com.garmin.pnd.eldapp.ELDApplication;
import com.garmin.pnd.eldapp.IntentUtil;
import com.garmin.pnd.eldapp.LockOutBaseActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.databinding.ActivityDvirSignReportBinding;

import java.io.File;

import me.drakeet.support.toast.ToastCompat;

public class DvirSignReportActivity extends LockOutBaseActivity
{
    /**
     * Sent only through the PendingIntent built in promptReportOptions; the receiver is registered
     * as not exported, so other apps cannot deliver it.
     */
    private static final String ACTION_SEND_REPORT_OPTION_PICKED =
            "com.garmin.intent.ACTION_SEND_REPORT_OPTION_PICKED";

    ActivityDvirSignReportBinding mBinding;
    IDvirWizard mWizard;

    /**
     * Set by the receiver while the chooser is in front and read when this screen resumes; nothing
     * resets it.
     */
    boolean mCloseWizardOnResume = false;
    private final BroadcastReceiver mOptionPickedReceiver = new BroadcastReceiver()
    {
        @Override public void onReceive(Context context,Intent intent)
        {
            if (ACTION_SEND_REPORT_OPTION_PICKED.equals(intent.getAction()))
            {
                mCloseWizardOnResume = true;
            }
        }
    };


    //---------------------------------------------------------------------
    // Private Methods
    //---------------------------------------------------------------------

    private void closeWizard()
    {
        Intent intent = new Intent(this,ActiveDriverAccountActivity.class);
        // CLEAR_TOP finishes every activity above an existing ActiveDriverAccountActivity, this
        // screen included, which ends the wizard.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void createReport()
    {
        // On failure the toast is shown and the user stays on this screen to try again.
        if (!mWizard.generatePdfReport())
        {
            handleReportError();
        }
        else
        {
            promptReportOptions();
        }
    }

    private void handleReportError()
    {
        ToastCompat.makeText(
                ELDApplication.getInstance().getApplicationContext(),
                R.string.STR_ERROR_CREATING_DVIR_REPORT,
                Toast.LENGTH_LONG).show();
    }

    /**
     * Send report to output options list.
     *
     */
    private void promptReportOptions()
    {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);

        // The authority must match a FileProvider declared for the app and the file must lie in
        // one of its configured paths, otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this,
                                             getString(R.string.app_authorities),
                                             new File(mWizard.getStreamingPath()));

        emailIntent.setType("application/pdf");
        emailIntent.putExtra(Intent.EXTRA_STREAM,uri);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every submission.
        PendingIntent pi = PendingIntent.getBroadcast(this, 0,
                new Intent(ACTION_SEND_REPORT_OPTION_PICKED),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        if (pi != null)
        {
            Intent chooserIntent = IntentUtil.createChooser(emailIntent,
                    getString(R.string.STR_SEND_REPORT),
                    pi.getIntentSender());

            Intent saveReportIntent = new Intent(this, DvirSaveReportActivity.class);
            // Initial intents are listed ahead of the share targets, which adds the local save
            // option.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    new Intent[]{saveReportIntent});

            startActivity(chooserIntent);
        }
        else
        {
            handleReportError();
        }
    }

    private void setError(String msg)
    {
        mBinding.mNameLayout.setErrorEnabled(true);
        mBinding.mNameLayout.setError(msg);

        // Make sure the hint in NOT hidden by error
        mBinding.mNameLayout.setHintEnabled(true);
        // Shows the expected author name as the hint beside the error.
        mBinding.mNameLayout.setHint(mWizard.getReportAuthor());
    }

    private boolean signatureConfirmed()
    {
        // Ends true only when the name is non-empty and checkSignature accepts it; both error
        // branches leave it false.
        boolean validationError = false;

        // Clears the previous attempt's error before validating again.
        mBinding.mNameLayout.setErrorEnabled(false);
        mBinding.mNameLayout.setError(null);

        String name = mBinding.mName.getText().toString();
        if (name.isEmpty())
        {
            setError(getString(R.string.STR_REQUIRED));
        }
        else if (!mWizard.checkSignature(name))
        {
            setError(getString(R.string.STR_DVIR_LEGAL_SIGN_OFF_ERROR));
        }
        else
        {
            validationError = true;
        }

        return validationError;
    }

    //-------------------------------------------------------------------------
    // Public Methods
    //-------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_dvir_sign_report);
        mBinding.toolbar.mToolbar.setTitle(R.string.STR_SIGN_REPORT);
        setSupportActionBar(mBinding.toolbar.mToolbar);

        mWizard = IDvirWizard.getInstance();

        ContextCompat.registerReceiver(this, mOptionPickedReceiver,
                new IntentFilter(ACTION_SEND_REPORT_OPTION_PICKED), ContextCompat.RECEIVER_NOT_EXPORTED);

        mBinding.mSubmitButton.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View view)
            {
                if (signatureConfirmed())
                {
                    createReport();
                }
            }
        });
    }

    @Override public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.previous_menu,menu);
        return true;
    }

    @Override protected void onDestroy()
    {
        // Pairs with the registration in onCreate, so the receiver does not outlive the activity.
        unregisterReceiver(mOptionPickedReceiver);

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean success = true;

        switch (item.getItemId())
        {
            case R.id.action_previous:
                finish();
                break;

            default:
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                success = super.onOptionsItemSelected(item);
        }

        return success;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // True only after a share target was picked, so returning from a cancelled chooser leaves
        // the user on this screen.
        if (mCloseWizardOnResume)
        {
            closeWizard();
        }
    }
}
