/*
 * Walks the first-run setup from the launcher and checks the administrator form's rules. The two
 * flow tests attach an EldAdapterStandIn, grant location and notification permissions, and drive
 * each screen by tapping its labelled buttons. In finally they detach the adapter and stop the
 * Bluetooth and app services. The first test follows the steps to the home screen, then restarts
 * to show the setup is skipped. The second builds a backup, moves it onto the adapter's drive,
 * wipes the database and restores from the backup during setup.
 */
package com.garmin.pnd.eldapp.setup;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.garmin.pnd.eldapp.AppHost;
import com.garmin.pnd.eldapp.ELDApplication;
import com.garmin.pnd.eldapp.EldAdapterStandIn;
import com.garmin.pnd.eldapp.EldDatabase;
import com.garmin.pnd.eldapp.FreshProcessRunner;
import com.garmin.pnd.eldapp.MainActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.accounts.AccountsHost;
import com.garmin.pnd.eldapp.accounts.AddDriverActivity;
import com.garmin.pnd.eldapp.accounts.ILoginViewModel;
import com.garmin.pnd.eldapp.backup.IBackUpViewModel;
import com.garmin.pnd.eldapp.backuprestore.BackupRestoreActivity;
import com.garmin.pnd.eldapp.backuprestore.BackupRestoreActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import static com.garmin.pnd.eldapp.accounts.AccountsHost.error;
import static com.garmin.pnd.eldapp.accounts.AccountsHost.find;
import static com.garmin.pnd.eldapp.accounts.AccountsHost.menu;
import static com.garmin.pnd.eldapp.accounts.AccountsHost.next;
import static com.garmin.pnd.eldapp.accounts.AccountsHost.open;
import static com.garmin.pnd.eldapp.accounts.AccountsHost.tap;
import static com.garmin.pnd.eldapp.accounts.AccountsHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The first setup from the launcher on an empty store, and its rules.
 */
@RunWith(FreshProcessRunner.class)
@Config(shadows = {EldAdapterStandIn.Device.class, EldAdapterStandIn.Radio.class})
public class FirstSetupTest {
    private static final String PASSWORD = AccountsHost.PASSWORD;

    // Fills the five fields of the administrator form and taps Next, so a single call both enters
    // the values and triggers validation.
    private static void fillAdmin(Activity screen, String first, String last, String username, String password, String retyped) {
        type(screen, R.id.mFirstName, first);
        type(screen, R.id.mLastName, last);
        type(screen, R.id.mUsername, username);
        type(screen, R.id.mPasswordText, password);
        type(screen, R.id.mRetypePassword, retyped);
        tap(screen, R.string.STR_NEXT);
    }

    /**
     * Terms (and the licence), the steps, the adapter setup with the adapter nearby,
     * the administrator, the first driver, the home screen; the next start opens the home screen.
     */
    @Test
    public void freshInstallWalksToTheHomeScreenAndTheNextStartGoesStraightThere() {
        EldAdapterStandIn adapter = EldAdapterStandIn.attach(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        try {
            // With no database yet, the app starts on the terms-of-use screen.
            Activity terms = AppHost.start();
            assertEquals(TermsOfUseActivity.class, terms.getClass());
            tap(terms, R.string.STR_EULA_TITLE);
            // Tapping the EULA title opens the document screen on the EULA page in the app's
            // assets.
            Activity document = open(terms, ViewDocumentActivity.class);
            assertEquals("file:///android_asset/documents/eula.html",
                    shadowOf((WebView) document.findViewById(R.id.mDocument)).getLastLoadedUrl());

            tap(terms, R.string.STR_ACCEPT);
            Activity begin = open(terms, BeginSetupActivity.class);
            tap(begin, R.string.STR_NEXT);
            Activity install = open(begin, InstallAdaptorActivity.class);
            tap(install, R.string.STR_NEXT);
            Activity connect = open(install, ConnectViaBluetoothStepActivity.class);
            tap(connect, R.string.STR_NEXT);
            // Next on the Bluetooth step starts the adapter setup for a result. The test opens
            // that intent and waits for it to finish on its own, then delivers RESULT_CANCELED to
            // the step. The flow still moves on to the administrator screen after that.
            Intent adapterSetup = next(connect);
            Activity setup = AppHost.open(adapterSetup);
            AppHost.waitFor(setup::isFinishing);
            shadowOf(connect).receiveResult(adapterSetup, Activity.RESULT_CANCELED, null);

            Activity admin = open(connect, CreateAdminActivity.class);
            fillAdmin(admin, "Ada", "Admin", "admin", PASSWORD, PASSWORD);
            Activity driver = open(admin, AddDriverActivity.class);
            // Saving the administrator finishes that screen, but first setup stays on until the
            // first driver is saved.
            assertTrue(admin.isFinishing());
            assertTrue(ISetupViewModel.isFirstSetup());
            type(driver, R.id.mFirstName, "Dana");
            type(driver, R.id.mLastName, "Driver");
            type(driver, R.id.mLicenseNum, "K1234567");
            type(driver, R.id.mDriverId, "dana");
            type(driver, R.id.mCarrierName, "Plains Freight");
            type(driver, R.id.mCarrierUsdot, "1234567");
            type(driver, R.id.mCarrierAddress, "1 Main St, Olathe KS");
            // Saving the driver ends first setup and opens the home screen, which lists both
            // accounts.
            menu(driver, R.id.action_save);

            Activity home = open(driver, MainActivity.class);
            assertFalse(ISetupViewModel.isFirstSetup());
            assertNotNull(find(home.getWindow().getDecorView(), "Ada Admin"));
            assertNotNull(find(home.getWindow().getDecorView(), "Dana Driver"));

            // The app's process ends; the next start skips the setup.
            EldDatabase.closeDatabase();
            assertEquals(MainActivity.class, AppHost.start().getClass());
        } finally {
            // Cleanup runs whether the test passes or fails, so the adapter and background
            // services don't carry over into the next test.
            adapter.detach();
            ELDApplication.stopBluetoothServices();
            AppHost.stopServices();
        }
    }

    /**
     * At first setup, with the adapter paired and its drive holding a backup: Restore, offered
     * instead of the steps, lists the drive's backups, and the one restored brings back its
     * accounts on the home screen.
     */
    @Test
    public void restoreIsOfferedInsteadOfTheStepsAndListsTheDrivesBackups() throws Exception {
        EldAdapterStandIn adapter = EldAdapterStandIn.attach(true);
        adapter.setUsbDrive(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        try {
            // A backup made on another phone, set up, copied onto the drive; this phone holds nothing.
            SetupViewModel.completeSetup();
            AccountsHost.admin();
            AccountsHost.driver("Dana", "dana", "K1234567");
            // The backup is written to the app's external files folder. The wait ends once one
            // file is there, and that file is then moved into the adapter's USB folder under the
            // same name.
            IBackUpViewModel.getInstance().sendBackupViaUserFile();
            File made = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
            AppHost.waitFor(() -> made.list().length == 1);
            Files.move(made.listFiles()[0].toPath(), new File(adapter.usbFolder(), made.list()[0]).toPath());
            // Closing and deleting the database empties the store, so the next start shows the
            // terms again.
            EldDatabase.closeDatabase();
            RuntimeEnvironment.getApplication().deleteDatabase(EldDatabase.NAME);

            Activity terms = AppHost.start();
            tap(terms, R.string.STR_ACCEPT);
            Activity begin = open(terms, BeginSetupActivity.class);
            tap(begin, R.string.STR_RESTORE_TITLE);
            Activity restore = open(begin, BackupRestoreActivity.class);
            // Setup opens the restore screen in its restore-only variant, which is passed as an
            // intent extra.
            assertEquals(BackupRestoreActivity.RESTORE_ONLY, restore.getIntent().getStringExtra(BackupRestoreActivity.PAGE_VARIANT));
            // Restoring the listed backup leads to the home screen, where the restored driver must
            // appear.
            Activity home = BackupRestoreActivityTest.restoreTheListedBackup(restore);
            assertEquals(MainActivity.class, home.getClass());
            assertNotNull(find(home.getWindow().getDecorView(), "Dana Driver"));
        } finally {
            adapter.detach();
            ELDApplication.stopBluetoothServices();
            AppHost.stopServices();
        }
    }

    @Test
    public void administratorNeedsNamesUsernameAndAPasswordTypedTwice() {
        // Opens the administrator screen directly, with the started app's activity as the intent's
        // context.
        Activity screen = AppHost.open(new Intent(AppHost.start(), CreateAdminActivity.class));
        // With empty names and the password "abc", each name field reports it is required and the
        // password field reports an invalid password.
        fillAdmin(screen, "", "", "", "abc", "abc");
        assertEquals(screen.getString(R.string.STR_REQUIRED), error(screen, R.id.mFirstNameLayout));
        assertEquals(screen.getString(R.string.STR_REQUIRED), error(screen, R.id.mLastNameLayout));
        assertEquals(screen.getString(R.string.STR_REQUIRED), error(screen, R.id.mUsernameLayout));
        assertEquals(screen.getString(R.string.STR_PASSWORD_INVALID), error(screen, R.id.mPasswordTextLayout));

        type(screen, R.id.mFirstName, "Ada");
        type(screen, R.id.mLastName, "Admin");
        type(screen, R.id.mUsername, "admin");
        type(screen, R.id.mPasswordText, PASSWORD);
        type(screen, R.id.mRetypePassword, PASSWORD + "x");
        tap(screen, R.string.STR_NEXT);
        // Once the names are filled their errors clear, and only the mismatched retype is
        // reported. No administrator is stored (id -1), and the screen stays open.
        assertEquals(null, error(screen, R.id.mFirstNameLayout));
        assertEquals(screen.getString(R.string.STR_PASSWORD_MISMATCH), error(screen, R.id.mRetypePasswordTextLayout));
        assertEquals(-1, ILoginViewModel.create().getAdminUserId());
        assertFalse(screen.isFinishing());
    }
}
