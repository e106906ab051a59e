/*
 * Runs the main screen, which lists the driver accounts and reacts to login, user, duty-status and
 * connection events. onCreate builds the binding and view models, opens any screen a notification
 * asked for, starts the background services, asks the user to turn on Bluetooth if it is off,
 * checks for updates and attaches the banner fragments. onResume rebuilds the account list and
 * registers four observers, and onPause removes the same four, so callbacks arrive only while the
 * screen is in the foreground. Each observer posts its work through runOnUiThread before it
 * touches views or starts activities. The observers share mBinding and mErrorBanner with the
 * lifecycle methods.
 */
package com.garmin.pnd.eldapp;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.accounts.AccountInfo;
import com.garmin.pnd.eldapp.accounts.AdminPasswordActivity;
import com.garmin.pnd.eldapp.accounts.CreatePasswordActivity;
import com.garmin.pnd.eldapp.accounts.EnterPasswordActivity;
import com.garmin.pnd.eldapp.accounts.ICurrentDriverViewModel;
import com.garmin.pnd.eldapp.accounts.ILoginViewModel;
import com.garmin.pnd.eldapp.accounts.PageType;
import com.garmin.pnd.eldapp.baseobservers.ConnectionObserver;
import com.garmin.pnd.eldapp.baseobservers.EventObserver;
import com.garmin.pnd.eldapp.baseobservers.LoginObserver;
import com.garmin.pnd.eldapp.baseobservers.UsersObserver;
import com.garmin.pnd.eldapp.crashlytics.EldCrashlytics;
import com.garmin.pnd.eldapp.databinding.ActivityMainBinding;
import com.garmin.pnd.eldapp.databinding.ImageSubtextButtonBinding;
import com.garmin.pnd.eldapp.diagnostics.DiagnosticsActivity;
import com.garmin.pnd.eldapp.eld.IAdapter;
import com.garmin.pnd.eldapp.eld.IFirmwareUpdate;
import com.garmin.pnd.eldapp.eld.ISoftwareVersion;
import com.garmin.pnd.eldapp.hos.IEventListener;
import com.garmin.pnd.eldapp.inmotionlockout.DrivingConfirmationPopupActivity;
import com.garmin.pnd.eldapp.ratings.UserRatingBannerFragment;
import com.garmin.pnd.eldapp.setup.ISetupViewModel;
import com.garmin.pnd.eldapp.syc.Module;
import com.garmin.pnd.eldapp.updatechecker.UpdateChecker;
import com.google.android.material.snackbar.Snackbar;

public class MainActivity extends LockOutBaseActivity {
    /**
     * Inside the anonymous Runnables, this refers to the Runnable, so intents use this field as
     * the activity context.
     */
    private MainActivity mThis = this;

    ActivityMainBinding mBinding;

    private ErrorBannerFragment mErrorBanner;
    private IAdapter mAdapter;
    private IEventListener mEventListener;
    private ILoginViewModel mLoginViewModel;

    /**
     * Each callback opens its password or limit screen on the UI thread and passes the user id as
     * the "userId" extra.
     */
    private UsersObserver mUsersObserver = new UsersObserver() {
        //*************************************************************************************************************
        @Override
        public void displayAdminPassword(final int aUserId) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(mThis, AdminPasswordActivity.class);
                    intent.putExtra("userId", aUserId);
                    // The admin password screen opens here in ADMIN_VIEW mode; addDriverClicked
                    // opens the same screen in ADD_DRIVER mode.
                    intent.putExtra("page", PageType.ADMIN_VIEW);
                    startActivity(intent);
                }
            });
        }

        //*************************************************************************************************************
        @Override
        public void displayCreatePassword(final int aUserId) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(mThis, CreatePasswordActivity.class);
                    intent.putExtra("userId", aUserId);
                    startActivity(intent);
                }
            });
        }

        //*************************************************************************************************************
        @Override
        public void displayEnterPassword(final int aUserId) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(mThis, EnterPasswordActivity.class);
                    intent.putExtra("userId", aUserId);
                    startActivity(intent);
                }
            });
        }

        //*************************************************************************************************************
        @Override
        public void displayMaxUsers() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EldDialogFragment dialog = new MaxUsersPopupActivity();
                    dialog.show(getSupportFragmentManager(), "maxUsersDialog");
                }
            });
        }
    };

    /**
     * When a duty status changes, the whole account list is rebuilt so that status icons and
     * subtexts match the new state.
     */
    private EventObserver mEventObserver = new EventObserver() {
        //*************************************************************************************************************
        @Override
        public void updateDutyStatusList() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    createAccountList();
                }
            });
        }
    };

    private LoginObserver mLoginObserver = new LoginObserver() {
        //*************************************************************************************************************
        @Override
        public void displayAccountActivity(final int userId, final boolean aReconfirm) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(mThis, ActiveDriverAccountActivity.class);
                    // "isLogin" is true for a first login and false when the driver is asked to
                    // reconfirm; the user id is not forwarded.
                    intent.putExtra("isLogin", !aReconfirm);
                    startActivity(intent);
                }
            });
        }
    };

    /**
     * On each connection change, the banner's disconnected flag is set first, and then
     * updateLayout's result decides whether the banner container is VISIBLE or GONE.
     */
    private ConnectionObserver mConnectionObserver = new ConnectionObserver() {
        @Override
        public void onConnect() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mErrorBanner.updateDisconnectedState(false);
                    mBinding.mErrorBanner.setVisibility(mErrorBanner.updateLayout() ? View.VISIBLE : View.GONE);
                }
            });
        }

        @Override
        public void onDisconnect() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mErrorBanner.updateDisconnectedState(true);
                    mBinding.mErrorBanner.setVisibility(mErrorBanner.updateLayout() ? View.VISIBLE : View.GONE);
                }
            });
        }
    };

    //*************************************************************************************************************
    private void createAccountList() {
        // Refreshes the users and then rebuilds the list from scratch; without removeAllViews,
        // each resume or duty event would add a second copy of every row. With 3 users, rows 0, 1
        // and 2 are inserted at positions 0, 1 and 2, in the view model's order.
        mLoginViewModel.refreshUsersList(false);
        mBinding.mAccountsList.removeAllViews();
        int numberOfUsers = mLoginViewModel.getNumberOfUsers();

        for (int i = 0; i < numberOfUsers; i++) {
            // The content root is passed only so the row's layout params resolve; attachToRoot is
            // false because the row is added to mAccountsList at the end of the loop.
            ImageSubtextButtonBinding impButton = DataBindingUtil.inflate(getLayoutInflater(), R.layout.image_subtext_button,
                    findViewById(android.R.id.content), false);

            AccountInfo account = mLoginViewModel.getAccount(i);
            impButton.mIcon.setImageResource(Util.getImageResID(account.getStatusIconHndl()));
            // The listener reads the user id back from this tag, and the int cast relies on the
            // tag being the Integer set here.
            impButton.mButtonArea.setTag(account.getUserId());

            impButton.mButtonArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int userId = (int) view.getTag();
                    mLoginViewModel.nameClicked(userId);
                }
            });

            impButton.mMainText.setText(account.getNameWithAlert());
            // Admin accounts are drawn in gold and all other accounts in the normal active text
            // colour.
            impButton.mMainText.setTextColor(account.getAdmin() ? ContextCompat.getColor(this, R.color.adminGold)
                    : ContextCompat.getColor(this, R.color.activeText));

            impButton.mPrimarySubtext.setText(mLoginViewModel.getUserSubtext(account.getUserId()));
            // Each row gets its own current-driver view model, which this row's right-icon
            // listener captures.
            final ICurrentDriverViewModel currentDriverViewModel = ICurrentDriverViewModel.create();
            impButton.mPrimarySubtext.setTextColor(currentDriverViewModel.isActiveDriver(account.getUserId())
                    ? ContextCompat.getColor(this, R.color.linkText)
                    : ContextCompat.getColor(this, R.color.inactiveText));

            impButton.mRightIcon.setImageResource(Util.getImageResID(currentDriverViewModel.getDriverIcon(account.getUserId())));
            // INVISIBLE keeps the icon's space in the row, so text stays aligned whether or not
            // the driver is logged on.
            impButton.mRightIconArea.setVisibility(currentDriverViewModel.isDriverLoggedOn(account.getUserId()) ?  View.VISIBLE : View.INVISIBLE);
            impButton.mRightIcon.setTag(account.getUserId());
            impButton.mRightIcon.setClickable(true);
            impButton.mRightIcon.setEnabled(currentDriverViewModel.enableDriverButton(account.getUserId()));

            // Tapping the right icon makes that user the current driver and rebuilds every row, so
            // that icons and enabled states update across the list; a long snackbar then shows the
            // driving message.
            impButton.mRightIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int userId = (int) view.getTag();
                    currentDriverViewModel.setCurrentDriver(userId);
                    createAccountList();
                    Snackbar.make(mBinding.mCoordinator, currentDriverViewModel.getIsDrivingMessage(), Snackbar.LENGTH_LONG).show();
                }
            });

            mBinding.mAccountsList.addView(impButton.getRoot(), i);
        }
    }

    //*************************************************************************************************************
    private void showNewFeaturesPopup(@NonNull String description) {
        // Started from the application context rather than the activity, so FLAG_ACTIVITY_NEW_TASK
        // is required.
        Intent intent = new Intent(ELDApplication.getInstance().getApplicationContext(), PopupActivity.class);
        intent.putExtra("title", getString(R.string.STR_WHATS_NEW));
        intent.putExtra("description", description);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        ELDApplication.getInstance().startActivity(intent);
    }

    //*************************************************************************************************************
    public void addDriverClicked(@SuppressWarnings("unused") View view) {
        // The view parameter is unused. The admin password screen opens for the admin user id in
        // ADD_DRIVER mode.
        Intent intent = new Intent(mThis, AdminPasswordActivity.class);
        intent.putExtra("userId", mLoginViewModel.getAdminUserId());
        intent.putExtra("page", PageType.ADD_DRIVER);
        startActivity(intent);
    }

    //*************************************************************************************************************
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // Setup the ViewModel for this view
        mLoginViewModel = ILoginViewModel.create();
        mAdapter = IAdapter.create();
        mEventListener = IEventListener.getInstance();

        // A diagnostics or driving-confirmation notification opens its screen on top of this one.
        String trigger = savedInstanceState == null ? getIntent().getStringExtra("NotificationTrigger") : null;
        // The trigger is read only on a fresh creation, so recreating the activity after rotation
        // does not open the screen again.
        if (trigger != null && trigger.equals("DiagNotification")) {
            startActivity(new Intent(this, DiagnosticsActivity.class));
        } else if (trigger != null && trigger.equals("DrivingNotification")) {
            startActivity(new Intent(this, DrivingConfirmationPopupActivity.class));
        }

        // Anything thrown while starting the foreground service is logged and swallowed, so the
        // main screen still opens.
        try {
            startService(new Intent(this, EldForegroundService.class));
        } catch (Throwable t) {
            EldCrashlytics.logException(t);
        }

        // The data service starts only on the device type that ELDApplication checks for, with the
        // same log-and-continue handling.
        if (ELDApplication.isRunningOnGarminDevice()) {
            try {
                startService(new Intent(this, PndDataService.class));
            } catch (Throwable t) {
                EldCrashlytics.logException(t);
            }
        }

        BluetoothAdapter bluetoothAdapter = BluetoothUtil.getAdapter(this);
        // The prompt appears only when an adapter is supported and disabled; devices without
        // Bluetooth support get no dialog.
        if (BluetoothUtil.checkSupported(bluetoothAdapter) && !BluetoothUtil.checkEnabled(bluetoothAdapter)) {
            // Bluetooth is not enabled, prompt the user to enable it
            EldDialogFragment dialog = new EnableBluetoothDialogFragment();
            dialog.show(getSupportFragmentManager(), "btDialog");
        }

        // The version check runs once per fresh creation and not when the activity is recreated
        // from saved state.
        if (savedInstanceState == null) {
            UpdateChecker.checkVersion();
        }

        // Check if any warnings need to be displayed
        checkComplianceWarnings();

        // Must be created or restored here because onResume and the connection callbacks
        // dereference mErrorBanner.
        mErrorBanner = (ErrorBannerFragment) getSupportFragmentManager().findFragmentById(R.id.mErrorBanner);
        // After recreation, the fragment manager restores the banner and findFragmentById returns
        // it; adding it only when it is null avoids two banners in the container.
        if (mErrorBanner == null) {
            mErrorBanner = new ErrorBannerFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.mErrorBanner, mErrorBanner).commit();
        }

        // The rating banner shows itself while the user may be asked to rate the app.
        if (savedInstanceState == null) {
            // On recreation the rating banner is restored by the fragment manager, so it is added
            // only on a fresh start.
            getSupportFragmentManager().beginTransaction().add(R.id.mUserRatingBanner, new UserRatingBannerFragment()).commit();
        }


        // The changelog is skipped during first setup. An empty changelog shows nothing; otherwise
        // the popup is shown and the current version code is recorded.
        if (!ISetupViewModel.isFirstSetup()) {
            int appVersionCode = Module.getInterface().getAppVersionInt();
            String description = ISoftwareVersion.getChangeLog(appVersionCode);
            if (!description.isEmpty()) {
                showNewFeaturesPopup(description);
                ISoftwareVersion.updateVersionCode(appVersionCode);
            }
        }
    }

    //*************************************************************************************************************
    @Override
    public void onPause() {
        super.onPause();
        // Removes the same observer instances that onResume registered; the two methods must stay
        // paired, or events reach a paused screen or register twice.
        mLoginViewModel.removeUsersObserver(mUsersObserver);
        mLoginViewModel.removeLoginObserver(mLoginObserver);
        mAdapter.unregisterObserver(mConnectionObserver);
        mEventListener.removeObserver(mEventObserver);
    }

    //*************************************************************************************************************
    @Override
    public void onResume() {
        // Active users are cleared, with false, before the base resume runs and before the list is
        // rebuilt.
        this.mLoginViewModel.clearActiveUsers(false);
        super.onResume();
        // The list is built before the observers register, so it reflects the state at resume, and
        // later events rebuild it again.
        createAccountList();
        mLoginViewModel.setUsersObserver(mUsersObserver);
        mLoginViewModel.setLoginObserver(mLoginObserver);
        mAdapter.registerObserver(mConnectionObserver);
        mEventListener.addObserver(mEventObserver);

        // getInstance is used only while the service reports running, because its start in
        // onCreate may have failed.
        if (EldForegroundService.isRunning()) {
            EldForegroundService.getInstance().updateDiagnosticImage();
        }

        // Events that fired while the screen was paused were not observed, so the banner flags are
        // set again from the current connection and firmware compliance.
        mErrorBanner.updateDisconnectedState(!mAdapter.isConnected());
        mErrorBanner.updateNotCompliantState(!IFirmwareUpdate.create().isCompliant());

        // Run this at the end of the run loop rather than immediately
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                mBinding.mErrorBanner.setVisibility(mErrorBanner.updateLayout() ? View.VISIBLE : View.GONE);
            }
        });
    }

    //*************************************************************************************************************
    public static class EnableBluetoothDialogFragment extends EldDialogFragment {
        /**
         * Continue only dismisses the dialog; Settings opens the Bluetooth settings and leaves the
         * dialog open.
         */
        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_PopupTheme);

            // Set the dialog title and message strings
            builder.setTitle(R.string.STR_BLUETOOTH_DISABLED);
            builder.setMessage(R.string.STR_BLUETOOTH_DISABLED_DESC);

            // Set the Positive button and Negative button text and listeners
            builder.setPositiveButton(R.string.STR_CONTINUE, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dismiss();
                }
            });
            builder.setNegativeButton(R.string.STR_SETTINGS, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                    // Starts the settings activity only if one resolves the intent, which avoids
                    // an ActivityNotFoundException on devices without that screen.
                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            });

            return builder.create();
        }
    }

    //*************************************************************************************************************
    public static class MaxUsersPopupActivity extends EldDialogFragment {
        /**
         * Shown by displayMaxUsers, with a single OK button that dismisses it.
         */
        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_PopupTheme);

            // Set the dialog message string
            builder.setMessage(getString(R.string.STR_MAX_USERS_PROMPT));

            builder.setPositiveButton(R.string.STR_OK, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dismiss();
                }
            });

            return builder.create();
        }
    }
}
