/*
 * Screen that sends an inspection report, over the transport named in a ReportConfig, to an email
 * address the user types in. onCreate restores the config from saved state or from the launching
 * intent, picks an ISendMethod for its transport and fills in title, instructions and icon. The
 * send button is enabled only while the adapter reports a connection; a ConnectionObserver,
 * registered between onResume and onPause, tracks this in an AtomicBoolean. A valid address starts
 * SubmitReportAsyncTask, whose reply hides the spinner and opens PopUpFragment; pressing OK after
 * a successful reply finishes the activity.
 */
package com.garmin.pnd.eldapp.reports;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.EldDialogFragment;
import com.garmin.pnd.eldapp.LockOutBaseActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.baseobservers.ConnectionObserver;
import com.garmin.pnd.eldapp.databinding.ActivitySendInspectionTelematicBinding;
import com.garmin.pnd.eldapp.eld.IAdapter;
import com.garmin.pnd.eldapp.utl.UtlInterface;

import java.util.concurrent.atomic.AtomicBoolean;

public class SendInspectionTelematicActivity extends LockOutBaseActivity
                                             implements View.OnClickListener,
                                                        SubmitReportAsyncTask.ISubmitHandler
{
    private ActivitySendInspectionTelematicBinding mBinding;
    private IAdapter               mAdapter;
    /**
     * Chosen in onCreate from the config's transport; supplies the title, the instructions and the
     * type that picks the icon.
     */
    private ISendMethod            mMethod;
    /**
     * Mutable copy of the report settings; its email is overwritten from the text box on each send
     * attempt, and immutable snapshots of it are what get submitted and saved in the instance
     * state.
     */
    private MutableReportConfig    mConfig = new MutableReportConfig();
    /**
     * True from a valid send until handleSubmitResponse runs, so clicks in between start no second
     * submission.
     */
    private boolean                mSubmitting = false;
    /**
     * Written by the observer callbacks, which then post the button update to the main looper, and
     * read by updateSend on the main thread.
     */
    private AtomicBoolean          mAdapterConnected = new AtomicBoolean(false);
    /**
     * Each connect or disconnect stores the new state before scheduling updateSend, so the posted
     * update reads the latest value.
     */
    private ConnectionObserver mConnectionObserver = new ConnectionObserver()
                                                         {
                                                             @Override
                                                             public void onConnect()
                                                             {
                                                                 super.onConnect();
                                                                 mAdapterConnected.set(true);
                                                                 adapterConnectionChanged();
                                                             }

                                                             @Override
                                                             public void onDisconnect()
                                                             {
                                                                 super.onDisconnect();
                                                                 mAdapterConnected.set(false);
                                                                 adapterConnectionChanged();
                                                             }

                                                             private void adapterConnectionChanged()
                                                             {
                                                                 // Posting to the main looper keeps setEnabled on the
                                                                 // UI thread, whichever thread delivered the
                                                                 // callback.
                                                                 new Handler(Looper.getMainLooper()).post(
                                                                         new Runnable()
                                                                         {
                                                                             @Override
                                                                             public void run()
                                                                             {
                                                                                 updateSend();
                                                                             }
                                                                         });
                                                             }
                                                         };


    /**
     * Validates the typed address and, if it passes, starts the submission; does nothing while a
     * submission is already running.
     */
    private void sendReport()
    {
        if (!mSubmitting)
        {
            boolean valid;

            // Copied into the config before validation, so the submitted snapshot carries what the
            // user typed last.
            mConfig.email = mBinding.mEmail.getText().toString();

            // Valid means non-empty and matching the platform email pattern; for example, text
            // without an @ fails and shows the required-field error under the box.
            valid = !TextUtils.isEmpty(mConfig.email) &&
                    Patterns.EMAIL_ADDRESS.matcher(mConfig.email).matches();

            // The error state follows validity on every attempt, so a corrected entry clears an
            // earlier error.
            mBinding.mEmailGroup.setErrorEnabled(!valid);

            if (valid)
            {
                mBinding.mEmailGroup.setError(null);
                // Set before the task starts so that the check at the top ignores a second click
                // during the submission.
                mSubmitting = true;
                mBinding.mSpinner.setVisibility(View.VISIBLE);
                // Hands the task an immutable snapshot of the config; the reply comes back through
                // handleSubmitResponse, posted to the main looper.
                SubmitReportAsyncTask.execute(this, mConfig.immutable());
            }
            else
            {
                mBinding.mEmailGroup.setError(getString(R.string.STR_REQUIRED));
            }
        }
    }


    @Override
    public void onClick(View aView)
    {
        // Only the send button triggers a send; any other view routed here is ignored.
        if (mBinding.mSendReport == aView)
        {
            sendReport();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu aMenu)
    {
        // The menu supplies the cancel item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.send_report_action_menu, aMenu);
        return true;
    }


    @Override
    public void onCreate(Bundle aBundle)
    {
        Intent intent;

        super.onCreate(aBundle);

        // A saved bundle takes priority over the intent, so a recreated screen keeps the config,
        // including the email captured by the last send attempt.
        if (aBundle != null)
        {
            mConfig.update((ReportConfig) aBundle.getParcelable("reportConfig"));
        }
        else
        {
            intent = getIntent();
            mConfig.update((ReportConfig) intent.getParcelableExtra("reportConfig"));
        }

        // The method depends on the transport, so it must be picked after the config is restored
        // and before the views are filled from it.
        mMethod = ISendMethod.get(mConfig.transport);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_send_inspection_telematic);

        mAdapter = IAdapter.create();

        mBinding.toolbar.mToolbar.setTitle(mMethod.title());
        setSupportActionBar(mBinding.toolbar.mToolbar);

        mBinding.mTitle.setText(mMethod.title());
        mBinding.mInstructions.setText(mMethod.instructions());

        // Only email and web service set an icon; any other type leaves the image as inflated.
        switch (mMethod.type())
        {
            case EMAIL:
                mBinding.mIcon.setImageResource(R.drawable.ic_email_white_24dp);
                break;

            case WEB_SERVICE:
                mBinding.mIcon.setImageResource(R.drawable.ic_cloud_upload_white_24dp);
                break;

            default: break;
        }

        mBinding.mSendReport.setOnClickListener(this);
        // Reads the connection state once here because the observer is not registered until
        // onResume.
        mAdapterConnected.set(mAdapter.isConnected());
        updateSend();
    }


    @Override
    public void onSaveInstanceState(Bundle aBundle)
    {
        super.onSaveInstanceState(aBundle);
        // Saves a snapshot that onCreate restores in place of the intent extra.
        aBundle.putParcelable("reportConfig", mConfig.immutable());
    }


    @Override
    public void onPause()
    {
        super.onPause();
        // Unregistered while paused so connection changes stop updating the screen; onResume
        // registers it again.
        mAdapter.unregisterObserver(mConnectionObserver);
    }


    @Override
    public void onResume()
    {
        super.onResume();
        mAdapter.registerObserver(mConnectionObserver);
        // Re-reads the state after registering, since changes during the pause were not observed.
        mAdapterConnected.set(mAdapter.isConnected());
        updateSend();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem aItem)
    {
        boolean handled;

        // Cancel closes the screen without sending; other items go to the base class.
        if (aItem.getItemId() == R.id.action_cancel)
        {
            finish();
            handled = true;
        }
        else
        {
            handled = super.onOptionsItemSelected(aItem);
        }

        return handled;
    }


    @Override
    public void handleSubmitResponse(SubmitResponse aResponse)
    {
        // Cleared whatever the outcome, so the user can send again after a failure.
        mSubmitting = false;
        mBinding.mSpinner.setVisibility(View.GONE);
        displayPopup(aResponse);
    }


    private void updateSend()
    {
        // Enabling depends only on the adapter connection; the address is checked at click time
        // instead.
        boolean enabled = mAdapterConnected.get();

        mBinding.mSendReport.setEnabled(enabled);
    }


    private void displayPopup(final SubmitResponse aResponse)
    {
        // Posted to the main looper, so the dialog shows after the current callback has returned.
        new Handler(Looper.getMainLooper()).post
        (
            new Runnable()
            {
                @Override
                public void run()
                {
                    // The tag check keeps a later reply from opening a second dialog while one is
                    // still showing.
                    if (getSupportFragmentManager().findFragmentByTag("verificationDialog") == null)
                    {
                        // show() can throw IllegalStateException, for example once the activity
                        // has saved its state; the failure is then passed to reportAssert with the
                        // first stack frame's file and line instead of propagating.
                        try
                        {
                            PopUpFragment dialog = new PopUpFragment();

                            dialog.setSubmitResponse(aResponse);
                            dialog.show(getSupportFragmentManager(), "verificationDialog");
                        }
                        catch (IllegalStateException aException)
                        {
                            String message = aException.getMessage();
                            StackTraceElement[] elements = aException.getStackTrace();

                            new UtlInterface().reportAssert
                            (message, elements[0].getFileName(), elements[0].getLineNumber(), 0, message);
                        }
                    }
                }
            }
        );
    }



    /**
     * Dialog that shows a SubmitResponse; the activity sets the response before show(), and the
     * saved bundle carries it across recreation.
     */
    public static class PopUpFragment extends EldDialogFragment
    {
        private static final String SUBMIT_RESPONSE = "submitResponse";

        private SubmitResponse mResponse;


        @Override
        public void onCreate(Bundle aBundle)
        {
            super.onCreate(aBundle);

            if (aBundle != null)
            {
                // Restores the response on recreation, when setSubmitResponse was not called on
                // the new instance.
                mResponse = aBundle.getParcelable(SUBMIT_RESPONSE);
            }
        }


        /**
         * Create the dialog displaying the detailed message.
         *
         * @param aIgnored The unused bundle containing prior instance state information.
         *
         * @return The dialog.
         */
        @Override
        public Dialog onCreateDialog(Bundle aIgnored)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_PopupTheme);

            // The message becomes the title only when it is non-empty; the details always form the
            // body.
            if (!mResponse.getMessage().isEmpty())
            {
                builder.setTitle(mResponse.mMessage);
            }

            builder.setMessage(mResponse.mDetails);

            builder.setPositiveButton(R.string.STR_OK,
                                      new DialogInterface.OnClickListener()
                                      {
                                          @Override
                                          public void onClick(DialogInterface aDialog, int aButton)
                                          {
                                              // If the send was successful, then close
                                              // out this page as well.
                                              if (mResponse.mSuccess)
                                              {
                                                  // On success the activity returns RESULT_OK with the
                                                  // message as the ResultMsg extra and closes; after a
                                                  // failure only the dialog closes, leaving the form
                                                  // open for another try.
                                                  getActivity().setResult(RESULT_OK, new Intent().putExtra("ResultMsg", mResponse.getMessage()));
                                                  getActivity().finish();
                                              }

                                              dismiss();
                                          }
                                      });

            return  builder.create();
        }


        /**
         * Save the detailed message information.
         *
         * @param aBundle The bundle into which information is saved to duplicate the state of
         *                the object.
         */
        @Override
        public void onSaveInstanceState(Bundle aBundle)
        {
            // Stored under the same key that onCreate reads back.
            aBundle.putParcelable(SUBMIT_RESPONSE, mResponse);
            super.onSaveInstanceState(aBundle);
        }


        /**
         * Must be called before show(), since onCreateDialog reads the response.
         */
        public void setSubmitResponse(SubmitResponse aResponse)
        {
            mResponse = aResponse;
        }
    }
}
