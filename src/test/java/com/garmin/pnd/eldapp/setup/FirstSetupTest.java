package com.garmin.pnd.eldapp.setup;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.garmin.pnd.eldapp.AppHost;
import com.garmin.pnd.eldapp.EldDatabase;
import com.garmin.pnd.eldapp.FreshProcessRunner;
import com.garmin.pnd.eldapp.MainActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.accounts.AccountsHost;
import com.garmin.pnd.eldapp.accounts.AddDriverActivity;
import com.garmin.pnd.eldapp.accounts.ILoginViewModel;
import com.garmin.pnd.eldapp.backuprestore.BackupRestoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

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
 * The first setup (J9, J11, J12) from the launcher on an empty store, and its rules.
 */
@RunWith(FreshProcessRunner.class)
public class FirstSetupTest {
    private static final String PASSWORD = AccountsHost.PASSWORD;

    private static Activity createAdmin(String first, String last, String username, String password, String retyped) {
        Activity screen = AppHost.open(new Intent(AppHost.start(), CreateAdminActivity.class));
        type(screen, R.id.mFirstName, first);
        type(screen, R.id.mLastName, last);
        type(screen, R.id.mUsername, username);
        type(screen, R.id.mPasswordText, password);
        type(screen, R.id.mRetypePassword, retyped);
        tap(screen, R.string.STR_NEXT);
        return screen;
    }

    @Test
    public void freshStartWalksTermsDocumentsAndSteps() {
        Activity terms = AppHost.start();
        assertEquals(TermsOfUseActivity.class, terms.getClass());

        tap(terms, R.string.STR_EULA_TITLE);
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
        assertEquals("com.garmin.pnd.eldapp.AdapterSetupActivity", next(connect).getComponent().getClassName());
    }

    @Test
    public void restoreIsOfferedInsteadOfTheSteps() {
        Activity begin = AppHost.open(new Intent(AppHost.start(), BeginSetupActivity.class));
        tap(begin, R.string.STR_RESTORE_TITLE);
        Intent restore = next(begin);
        assertEquals(BackupRestoreActivity.class.getName(), restore.getComponent().getClassName());
        assertEquals(BackupRestoreActivity.RESTORE_ONLY, restore.getStringExtra(BackupRestoreActivity.PAGE_VARIANT));
    }

    @Test
    public void administratorIsCreatedThenTheFirstDriver() {
        Activity screen = createAdmin("Ada", "Admin", "admin", PASSWORD, PASSWORD);
        Intent firstDriver = next(screen);
        assertEquals(AddDriverActivity.class.getName(), firstDriver.getComponent().getClassName());
        assertTrue(firstDriver.getBooleanExtra(AddDriverActivity.TRIGGER_TYPE_FIRST_TIME_SETUP, false));
        assertTrue(screen.isFinishing());
        ILoginViewModel login = ILoginViewModel.create();
        assertEquals("Ada Admin", login.getAccountName(login.getAdminUserId()));
        assertTrue(ISetupViewModel.isFirstSetup());
    }

    @Test
    public void administratorNeedsNamesUsernameAndAPasswordTypedTwice() {
        Activity screen = createAdmin("", "", "", "abc", "abc");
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
        assertEquals(null, error(screen, R.id.mFirstNameLayout));
        assertEquals(screen.getString(R.string.STR_PASSWORD_MISMATCH), error(screen, R.id.mRetypePasswordTextLayout));
        assertEquals(-1, ILoginViewModel.create().getAdminUserId());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void firstDriverEndsTheSetupAndTheNextStartOpensTheHomeScreen() {
        AccountsHost.admin();
        Intent intent = new Intent(AppHost.start(), AddDriverActivity.class);
        intent.putExtra(AddDriverActivity.TRIGGER_TYPE_FIRST_TIME_SETUP, true);
        Activity screen = AppHost.open(intent);
        type(screen, R.id.mFirstName, "Dana");
        type(screen, R.id.mLastName, "Driver");
        type(screen, R.id.mLicenseNum, "K1234567");
        type(screen, R.id.mDriverId, "dana");
        type(screen, R.id.mCarrierName, "Plains Freight");
        type(screen, R.id.mCarrierUsdot, "1234567");
        type(screen, R.id.mCarrierAddress, "1 Main St, Olathe KS");
        menu(screen, R.id.action_save);

        Activity home = open(screen, MainActivity.class);
        assertFalse(ISetupViewModel.isFirstSetup());
        assertNotNull(find(home.getWindow().getDecorView(), "Dana Driver"));

        // The app's process ends; the next start skips the setup.
        EldDatabase.closeDatabase();
        assertEquals(MainActivity.class, AccountsHost.home().getClass());
    }
}
