/*
 * Screen that sends a report to an inspector's USB device after the user re-enters their password.
 * The send button needs three conditions: a non-empty password typed, a USB connection reported by
 * the adapter, and the reports view model confirming the device as an inspector's; checkUsbStatus
 * refreshes the last two on create, on resume and on each USB status change. A click with the
 * correct password runs SubmitReportAsyncTask with the intent's ReportConfig. The outcome text
 * arrives through ReportsObserver notices and is shown in PopUpFragment, whose OK button finishes
 * the activity when the view model reports USB success. Both observers are registered only between
 * onResume and onPause.
 */
package com.garmin.pnd.eldapp.reports;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.EldDialogFragment;
import com.garmin.pnd.eldapp.LockOutBaseActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.accounts.ILoginViewModel;
import com.garmin.pnd.eldapp.accounts.PasswordEntryListener;
import com.garmin.pnd.eldapp.baseobservers.ConnectionObserver;
import com.garmin.pnd.eldapp.baseobservers.ReportsObserver;
import com.garmin.pnd.eldapp.databinding.ActivitySendInspectionUsbBinding;
import com.garmin.pnd.eldapp.eld.IAdapter;

public class SendInspectionUsbActivity extends LockOutBaseActivity
                                       implements View.OnClickListener,
                                                  SubmitReportAsyncTask.ISubmitHandler
{
    private ActivitySendInspectionUsbBinding mBinding;
    private IAdapter                         mAdapter;
    private IReportsViewModel                mReportsViewModel;
    private ILoginViewModel                  mLoginViewModel;
    /**
     * Taken from the launching intent; its annotation goes to the view model and the whole config
     * is submitted as is.
     */
    private ReportConfig                     mReportConfig;
    /**
     * True while the password box is non-empty; set by the entry listener.
     */
    private boolean                          mPasswordEntered = false;
    /**
     * USB connection state as last read in checkUsbStatus.
     */
    private boolean                          mUsbReady = false;
    /**
     * Only refreshed while USB is connected, so after a disconnect it keeps its old value; the
     * button still stays disabled then because mUsbReady is false.
     */
    private boolean                          mIsInspectorUsb = false;
    /**
     * Set when a submission starts and cleared in handleSubmitResponse; onClick ignores the send
     * button while it is true.
     */
    private boolean                          mPressed = false;

    /**
     * USB changes are posted to the main looper, so checkUsbStatus, which enables the button, runs
     * on the UI thread.
     */
    private ConnectionObserver   mConnectionObserver = new ConnectionObserver()
                                                           {
                                                               @Override
                                                               public void onUsbStatusChange(boolean aIsConnected)
                                                               {
                                                                   new Handler(Looper.getMainLooper()).post
                                                                   (
                                                                       new Runnable()
                                                                       {
                                                                           @Override
                                                                           public void run()
                                                                           {
                                                                               checkUsbStatus();
                                                                           }
                                                                       }
                                                                   );
                                                               }
                                                           };

    /**
     * Receives the view model's notices, which carry the text of the send outcome, and shows them
     * in the popup on the main thread.
     */
    private ReportsObserver mReportsObserver = new ReportsObserver()
                                               {
                                                   @Override
                                                   public void displayPopupNotification(final String aNotice)
                                                   {
                                                       new Handler(Looper.getMainLooper()).post
                                                       (
                                                           new Runnable()
                                                           {
                                                               @Override
                                                               public void run()
                                                               {
                                                                   displayPopup(aNotice);
                                                               }
                                                           }
                                                       );
                                                   }

                                                   @Override
                                                   public void displaySendStatus(String aMessage)
                                                   {
                                                       // Status messages take the same posting path as
                                                       // notices, so both end up in the same popup.
                                                       displayPopupNotification(aMessage);
                                                   }
                                               };

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.send_report_action_menu, menu);

        return true;
    }


    @Override
    public void onCreate(Bundle aBundle)
    {
        super.onCreate(aBundle);

        // No saved-state branch: the config always comes from the intent, which getIntent returns
        // again after recreation.
        mReportConfig = (ReportConfig) getIntent().getParcelableExtra("reportConfig");

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_send_inspection_usb);
        mReportsViewModel = IReportsViewModel.getInstance();
        mLoginViewModel = ILoginViewModel.create();
        mAdapter = IAdapter.create();
        mBinding.toolbar.mToolbar.setTitle(R.string.STR_USB);

        setSupportActionBar(mBinding.toolbar.mToolbar);

        // The password field doubles as the identity check for the send.
        mBinding.mPassword.setTitle(getString(R.string.STR_CONFIRM_IDENTITY));

        mBinding.mPassword.setPasswordEntryListener
        (
            new PasswordEntryListener()
            {
                @Override
                public void onPasswordEntered(String aPassword)
                {
                    // Only emptiness matters here; the password itself is checked against the
                    // active user at send time.
                    mPasswordEntered = !aPassword.isEmpty();
                    updateSend();
                }

                // Left empty because sendReport performs its own check.
                @Override
                public void onPasswordVerified(String aPassword)
                {
                }
            }
        );

        mBinding.mSendReport.setOnClickListener(this);

        // First check, made before any observer is registered; onResume repeats it.
        checkUsbStatus();
    }


    @Override
    public void onPause()
    {
        super.onPause();
        // Both observers stop while paused, so no notices or USB changes reach the screen until
        // onResume.
        mReportsViewModel.unregisterObserver(mReportsObserver);
        mAdapter.unregisterObserver(mConnectionObserver);
    }


    @Override
    public void onResume()
    {
        super.onResume();
        mReportsViewModel.registerObserver(mReportsObserver);
        mAdapter.registerObserver(mConnectionObserver);

        // Checked again because USB may have changed while the observers were off.
        checkUsbStatus();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem aItem)
    {
        boolean handled;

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
        // Only resets the spinner and the click guard; the result text reaches the user through
        // ReportsObserver notices instead.
        mBinding.mSpinner.setVisibility(View.GONE);
        mPressed = false;
    }


    @Override
    public void onClick(View aView)
    {
        // The mPressed guard ignores clicks while a submission is running.
        if ((mBinding.mSendReport == aView) && !mPressed)
        {
            sendReport();
        }
    }


    private void checkUsbStatus()
    {
        mUsbReady = mAdapter.isUsbConnected();

        if (mUsbReady)
        {
            // The inspector check is made only while USB is connected.
            mIsInspectorUsb = mReportsViewModel.verifyInspectorDevice();
        }

        updateSend();
    }


    private void displayPopup(final String aText)
    {
        // A notice arriving while a popup with this tag is still showing is dropped, not queued.
        if (getSupportFragmentManager().findFragmentByTag("verificationDialog") == null)
        {
            PopUpFragment dialog = new PopUpFragment();

            dialog.setText(aText);
            dialog.show(getSupportFragmentManager(), "verificationDialog");
        }
    }


    private void sendReport()
    {
        String password = mBinding.mPassword.getPassword().toString();

        // A wrong password shows an error on the password box and submits nothing; the button
        // stays enabled for another try.
        if (!mLoginViewModel.reconfirmActiveUserPassword(password))
        {
            mBinding.mPassword.setError(getString(R.string.STR_INCORRECT_PASSWORD));
        }
        else
        {
            mBinding.mSpinner.setVisibility(View.VISIBLE);
            mPressed = true;
            // These view model updates are made on the UI thread before the task starts, so they
            // come before the send.
            mReportsViewModel.resetDates();
            mReportsViewModel.setAnnotation(mReportConfig.getAnnotation());
            SubmitReportAsyncTask.execute(this, mReportConfig);
        }
    }


    private void updateSend()
    {
        // All three must hold; for example, with a password typed and USB connected but the device
        // not confirmed as an inspector's, the button stays disabled.
        boolean enabled = mPasswordEntered &&
                          mUsbReady &&
                          mIsInspectorUsb;

        mBinding.mSendReport.setEnabled(enabled);
    }


    /**
     * Dialog that shows plain text; whether the send succeeded is read from the view model, not
     * stored in the fragment.
     */
    public static class PopUpFragment extends EldDialogFragment
    {
        private static final String TEXT_RECOVER = "textRecover";

        String mText;

        public PopUpFragment()
        {
            // Empty until setText or the restored bundle replaces it.
            mText = "";
        }


        @Override
        public void onCreate(Bundle aBundle)
        {
            super.onCreate(aBundle);

            if (aBundle != null)
            {
                // Restores the text on recreation, when setText was not called on the new
                // instance.
                mText = aBundle.getString(TEXT_RECOVER);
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

            builder.setMessage(mText);

            builder.setPositiveButton(R.string.STR_OK,
                                      new DialogInterface.OnClickListener()
                                      {
                                          @Override
                                          public void onClick(DialogInterface aDialog, int aButton)
                                          {
                                              IReportsViewModel reportsViewModel;

                                              // Success is read from the shared view model when OK
                                              // is pressed, not when the dialog was built.
                                              reportsViewModel = IReportsViewModel.getInstance();

                                              // If the send was successful, then close
                                              // out this page as well.
                                              if (reportsViewModel.isUSBSuccessful())
                                              {
                                                  // Returns RESULT_OK with the shown text as the
                                                  // ResultMsg extra before closing the screen.
                                                  getActivity().setResult(RESULT_OK, new Intent().putExtra("ResultMsg", mText));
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
            aBundle.putString(TEXT_RECOVER, mText);
            super.onSaveInstanceState(aBundle);
        }


        /**
         * Must be called before show(), since onCreateDialog reads the text.
         */
        public void setText(String aText)
        {
            mText = aText;
        }
    }
}
