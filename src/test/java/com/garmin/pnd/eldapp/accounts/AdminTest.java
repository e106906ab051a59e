/*
 * Drives the administrator's flows through the real screens and view models: password login,
 * adding drivers with field checks, the administrator area and its log out, editing a driver or
 * the administrator's own profile, deactivation, password reset and the yard moves setting.
 * Accounts come from AccountsHost, and screens are opened by intent or by following the intent the
 * previous screen started. The login helper attaches a LoginObserver, attempts a login, and
 * records which callback fired. It then detaches the observer and logs the user out, so it can be
 * called repeatedly in one test.
 */
package com.garmin.pnd.eldapp.accounts;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.garmin.pnd.eldapp.ActiveAdminAccountActivity;
import com.garmin.pnd.eldapp.AppHost;
import com.garmin.pnd.eldapp.FreshProcessRunner;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.baseobservers.LoginObserver;
import com.garmin.pnd.eldapp.eld.IPreferences;
import com.garmin.pnd.eldapp.eld.StoredSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import static com.garmin.pnd.eldapp.accounts.AccountsHost.PASSWORD;
import static com.garmin.pnd.eldapp.accounts.AccountsHost.click;
import static com.garmin.pnd.eldapp.accounts.AccountsHost.dialog;
import static com.garmin.pnd.eldapp.accounts.AccountsHost.error;
import static com.garmin.pnd.eldapp.accounts.AccountsHost.menu;
import static com.garmin.pnd.eldapp.accounts.AccountsHost.message;
import static com.garmin.pnd.eldapp.accounts.AccountsHost.next;
import static com.garmin.pnd.eldapp.accounts.AccountsHost.open;
import static com.garmin.pnd.eldapp.accounts.AccountsHost.press;
import static com.garmin.pnd.eldapp.accounts.AccountsHost.tap;
import static com.garmin.pnd.eldapp.accounts.AccountsHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The administrator's login and area, and the rules they rest on.
 */
@RunWith(FreshProcessRunner.class)
public class AdminTest {
    /**
     * Logs the administrator in through the view model with the ADMIN_VIEW page, then opens the
     * administrator area. The activity returned by AppHost.start serves only as the intent's
     * context.
     */
    private static Activity adminArea() {
        int admin = AccountsHost.admin();
        ILoginViewModel.create().attemptLogin(admin, PASSWORD, true, PageType.ADMIN_VIEW);
        return AppHost.open(new Intent(AppHost.start(), ActiveAdminAccountActivity.class));
    }

    private static Activity editDriver(int driver) {
        // The edit screen picks its driver from the userId extra.
        Intent intent = new Intent(AppHost.start(), EditDriverActivity.class);
        intent.putExtra("userId", driver);
        return AppHost.open(intent);
    }

    private static MenuItem save(Activity screen) {
        // Returns the toolbar's save item itself, so tests can check whether it is enabled without
        // pressing it.
        return ((Toolbar) screen.findViewById(R.id.mToolbar)).getMenu().findItem(R.id.action_save);
    }

    /**
     * What a login of the user shows next: "account", "review" or "wrong".
     */
    private static String login(int user, String password) {
        // A one-element array lets the anonymous observer write the result; it stays empty if no
        // callback fires before attemptLogin returns.
        final String[] shown = {""};
        ILoginViewModel login = ILoginViewModel.create();
        LoginObserver observer = new LoginObserver() {
            @Override
            public void displayAccountActivity(int userId, boolean reconfirm) {
                shown[0] = "account";
            }

            @Override
            public void displayReviewDriver(int userId) {
                shown[0] = "review";
            }

            @Override
            public void reportWrongPassword() {
                shown[0] = "wrong";
            }
        };
        login.setLoginObserver(observer);
        login.attemptLogin(user, password, false, PageType.ACCOUNT_MAIN);
        // Removing the observer and logging out leaves no active user and no listener behind, so a
        // later call starts from the same state.
        login.removeLoginObserver(observer);
        login.logoutActiveUser();
        return shown[0];
    }

    @Test
    public void administratorLogsInWithThePassword() {
        AccountsHost.admin();
        Activity home = AccountsHost.home();
        tap(home, "Ada Admin");
        Activity screen = open(home, AdminPasswordActivity.class);
        // As on a device, the home screen under the password screen is paused and stops hearing logins.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        assertEquals(View.GONE, screen.findViewById(R.id.mForgot).getVisibility());
        type(screen, R.id.mPasswordText, "wrong");
        click(screen.findViewById(R.id.mLogin));
        // The password check reports back asynchronously, so the test waits until the field layout
        // shows an error.
        AppHost.waitFor(() -> error(screen, R.id.mPasswordTextLayout) != null);
        assertEquals("Password is Incorrect", error(screen, R.id.mPasswordTextLayout));

        type(screen, R.id.mPasswordText, PASSWORD);
        click(screen.findViewById(R.id.mLogin));
        // next polls the screen and then the application, about 50 rounds of 100 ms idling plus a
        // 20 ms sleep, and returns null if nothing starts.
        assertEquals(ActiveAdminAccountActivity.class.getName(), next(screen).getComponent().getClassName());
        assertTrue(ILoginViewModel.create().isAdminLoggedIn());
    }

    @Test
    public void administratorAddsADriverWithAFreeUsernameAndLicence() {
        AccountsHost.admin();
        AccountsHost.driver("Dana", "dana", "K100");
        Activity home = AccountsHost.home();
        tap(home, R.string.STR_ADD_PROFILE);
        Activity password = open(home, AdminPasswordActivity.class);
        type(password, R.id.mPasswordText, PASSWORD);
        click(password.findViewById(R.id.mLogin));
        Activity screen = open(password, AddDriverActivity.class);

        type(screen, R.id.mFirstName, "Eli");
        type(screen, R.id.mLastName, "Driver");
        type(screen, R.id.mLicenseNum, "K100");
        ((Spinner) screen.findViewById(R.id.mJurisdiction)).setSelection(IDriverInfoViewModel.create(PageType.ADD_DRIVER).getJurisdictionDisplayIndexByString("KS"));
        // The username is the administrator's, and licence K100 already belongs to the first
        // driver, so saving must flag both fields.
        type(screen, R.id.mDriverId, "admin");
        type(screen, R.id.mCarrierName, "Plains Freight");
        type(screen, R.id.mCarrierUsdot, "1234567");
        type(screen, R.id.mCarrierAddress, "1 Main St, Olathe KS");
        menu(screen, R.id.action_save);
        assertEquals(screen.getString(R.string.STR_USERNAME_TAKEN), error(screen, R.id.mDriverIdLayout));
        assertEquals(screen.getString(R.string.STR_DUPLICATE_LICENSE_ERROR), error(screen, R.id.mLicenseNumLayout));
        // A failed save keeps the screen open for correction.
        assertFalse(screen.isFinishing());

        // The fields keep to their entry restrictions: capitals, digits, lengths, allowed characters.
        type(screen, R.id.mLicenseNum, "k200");
        type(screen, R.id.mCarrierUsdot, "12345678901");
        type(screen, R.id.mDriverId, "eli driver");
        // Lowercase k200 becomes K200, the eleven-digit USDOT number keeps its first nine digits,
        // and a username with a space is refused entirely, leaving the field empty.
        assertEquals("K200", ((TextView) screen.findViewById(R.id.mLicenseNum)).getText().toString());
        assertEquals("123456789", ((TextView) screen.findViewById(R.id.mCarrierUsdot)).getText().toString());
        assertEquals("", ((TextView) screen.findViewById(R.id.mDriverId)).getText().toString());
        type(screen, R.id.mDriverId, "eli");
        menu(screen, R.id.action_save);
        assertTrue(screen.isFinishing());
        // A successful save closes the screen and logs the administrator out.
        assertFalse(ILoginViewModel.create().isAdminLoggedIn());
        ILoginViewModel login = ILoginViewModel.create();
        login.refreshUsersList(false);
        // Administrator plus two drivers gives three users, with the newest driver at index 2.
        assertEquals(3, login.getNumberOfUsers());
        assertEquals("eli", login.getAccount(2).getUserName());
    }

    @Test
    public void administratorAreaListsProfilesAndSettingsAndLogsOut() {
        Activity area = adminArea();
        int dana = AccountsHost.driver("Dana", "dana", "K100");
        int fay = AccountsHost.driver("Fay", "fay", "K300");
        IDriverInfoViewModel.create(PageType.EDIT_DRIVER).toggleProfileActivation(fay);
        // The area is reopened after the drivers are added and one is deactivated, so its list is
        // built from the new profiles.
        area = AppHost.open(new Intent(area, ActiveAdminAccountActivity.class));

        assertNotNull(AccountsHost.find(area.getWindow().getDecorView(), area.getString(R.string.STR_DEACTIVATED)));
        tap(area, "Dana Driver");
        Intent records = next(area);
        assertEquals(EditDriverRecordsActivity.class.getName(), records.getComponent().getClassName());
        // A -1 default makes a missing userId extra fail the comparison.
        assertEquals(dana, records.getIntExtra("userId", -1));
        tap(area, "Ada Admin");
        assertEquals(EditAdminActivity.class.getName(), next(area).getComponent().getClassName());

        click(area.findViewById(R.id.action_admin_settings));
        // The settings action swaps the fragment in the area's container instead of starting an
        // activity.
        assertTrue(((FragmentActivity) area).getSupportFragmentManager().findFragmentById(R.id.mFragmentContainer)
                instanceof AdminSettingsFragment);

        menu(area, R.id.action_log_out);
        assertTrue(area.isFinishing());
        assertFalse(ILoginViewModel.create().isAdminLoggedIn());
    }

    @Test
    public void administratorEditsADriverWhoThenReviewsTheProfile() {
        AccountsHost.admin();
        int dana = AccountsHost.driver("Dana", "dana", "K100");
        AccountsHost.firstLogin(dana, "K100");
        ILoginViewModel.create().logoutActiveUser();
        Activity screen = editDriver(dana);
        // Save stays disabled until a field differs from the stored profile.
        assertFalse(save(screen).isEnabled());

        type(screen, R.id.mLastName, "Drover");
        assertTrue(save(screen).isEnabled());
        menu(screen, R.id.action_save);
        assertTrue(screen.isFinishing());
        assertEquals("Profile of Dana Drover saved", ShadowToast.getTextOfLatestToast());
        assertEquals("Dana Drover", ILoginViewModel.create().getAccountName(dana));
        // After an administrator edit, the driver's next login goes to the profile review instead
        // of the account.
        assertEquals("review", login(dana, PASSWORD));
    }

    @Test
    public void deactivatedDriverCannotLogInUntilReactivated() {
        AccountsHost.admin();
        int dana = AccountsHost.driver("Dana", "dana", "K100");
        AccountsHost.firstLogin(dana, "K100");
        Activity screen = editDriver(dana);
        // While the profile is active, the button offers deactivation; the same button reactivates
        // it later.
        assertEquals(screen.getString(R.string.STR_DEACTIVATE_PROFILE), ((Button) screen.findViewById(R.id.mDeactivate)).getText().toString());
        click(screen.findViewById(R.id.mDeactivate));
        assertEquals("Deactivate the profile of Dana Driver? The driver can no longer log in.", message(dialog()));
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());
        // Deactivating also logs the driver off.
        assertFalse(ICurrentDriverViewModel.create().isDriverLoggedOn(dana));
        assertEquals("wrong", login(dana, PASSWORD));
        ILoginViewModel list = ILoginViewModel.create();
        list.refreshUsersList(false);
        // Two profiles exist, yet the refreshed list counts one; with false, the earlier test
        // counted the administrator, so the deactivated driver is the one left out.
        assertEquals(1, list.getNumberOfUsers());

        screen = editDriver(dana);
        // A deactivated profile opens with its fields disabled.
        assertFalse(screen.findViewById(R.id.mFirstName).isEnabled());
        click(screen.findViewById(R.id.mDeactivate));
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        // The profile was reviewed at first login, so the reactivated driver goes straight to the
        // account.
        assertEquals("account", login(dana, PASSWORD));
    }

    @Test
    public void resetPasswordMakesTheDriverCreateANewOne() {
        AccountsHost.admin();
        int dana = AccountsHost.driver("Dana", "dana", "K100");
        AccountsHost.firstLogin(dana, "K100");
        ILoginViewModel.create().logoutActiveUser();
        Activity screen = editDriver(dana);
        assertTrue(screen.findViewById(R.id.mResetPassword).isEnabled());
        click(screen.findViewById(R.id.mResetPassword));
        assertEquals(screen.getString(R.string.STR_RESET_PASSWORD_POP_UP), message(dialog()));
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(screen.getString(R.string.STR_PASSWORD_RESET), ShadowToast.getTextOfLatestToast());
        Intent admin = next(screen);
        assertEquals(ActiveAdminAccountActivity.class.getName(), admin.getComponent().getClassName());
        // CLEAR_TOP returns to the existing administrator area and drops the screens above it.
        assertTrue((admin.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // After the reset, the old password is refused.
        assertEquals("wrong", login(dana, PASSWORD));
        Activity home = AccountsHost.home();
        tap(home, "Dana Driver");
        // The driver without a password is sent to create one from the home screen.
        assertEquals(CreatePasswordActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void administratorEditsOwnProfile() {
        int admin = AccountsHost.admin();
        AccountsHost.driver("Dana", "dana", "K100");
        Intent intent = new Intent(AppHost.start(), EditAdminActivity.class);
        intent.putExtra("userId", admin);
        Activity screen = AppHost.open(intent);
        assertEquals("Ada", ((TextView) screen.findViewById(R.id.mFirstName)).getText().toString());

        type(screen, R.id.mUsername, "dana");
        menu(screen, R.id.action_save);
        // The administrator's new username is checked against drivers' usernames too.
        assertEquals(screen.getString(R.string.STR_USERNAME_TAKEN), error(screen, R.id.mUsernameLayout));
        type(screen, R.id.mUsername, "boss");
        menu(screen, R.id.action_save);
        assertTrue(screen.isFinishing());
        assertEquals("boss", IDriverInfoViewModel.create(PageType.EDIT_ADMIN).getDriverInfo(admin).getUsername());
    }

    @Test
    public void yardMovesExemptionSwitchReachesTheDrivers() {
        Activity area = adminArea();
        click(area.findViewById(R.id.action_admin_settings));
        // The drivers' exemption information stays off until the administrator turns the setting
        // on.
        assertFalse(ILoginViewModel.create().showYmExemptionInfo());
        tap(area, R.string.STR_YARD_MOVE_EXEMPTION);
        // Tapping the setting row stores the switch as a stored setting, which the login view
        // model then reads.
        assertTrue(IPreferences.getInstance().getSettingValue(StoredSettings.YARD_MOVES_EXEMPTION_SETTING));
        assertTrue(ILoginViewModel.create().showYmExemptionInfo());
    }
}
