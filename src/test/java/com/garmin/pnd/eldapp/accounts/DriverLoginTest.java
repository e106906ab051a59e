/*
 * Drives the driver account screens end to end: password login, the forgotten-password prompt,
 * first-time password creation behind a licence check, the profile review, the profile summary and
 * logging out beside a co-driver. Each test builds an administrator and drivers through
 * AccountsHost, then moves from screen to screen by reading the intent a screen starts (next) or
 * by opening the next activity (open). Results are checked twice, on the views and in the view
 * models' state: the active user id, the current driver, whether a driver is logged on and whether
 * a password is saved.
 */
package com.garmin.pnd.eldapp.accounts;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.garmin.pnd.eldapp.ActiveDriverAccountActivity;
import com.garmin.pnd.eldapp.AppHost;
import com.garmin.pnd.eldapp.FreshProcessRunner;
import com.garmin.pnd.eldapp.MainActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.baseobservers.LoginObserver;

import org.junit.Test;
import org.junit.runner.RunWith;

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
import static org.junit.Assert.assertTrue;

/**
 * A driver's logins, profile review and summary and log out, and
 * the rules they rest on.
 */
@RunWith(FreshProcessRunner.class)
public class DriverLoginTest {
    /**
     * Types the password and presses login, and nothing more; the caller decides whether to wait
     * for a field error or read the activity the screen starts.
     */
    private static void login(Activity screen, String password) {
        type(screen, R.id.mPasswordText, password);
        click(screen.findViewById(R.id.mLogin));
    }

    @Test
    public void driverLogsInWithThePasswordAndAWrongOneIsRefused() {
        AccountsHost.admin();
        int dana = AccountsHost.driver("Dana", "dana", "K100");
        // firstLogin gives the driver a saved password, and the logout that follows leaves no
        // active user, so tapping the name opens the password screen rather than the
        // create-password one.
        AccountsHost.firstLogin(dana, "K100");
        ILoginViewModel.create().logoutActiveUser();
        Activity home = AccountsHost.home();
        tap(home, "Dana Driver");
        EnterPasswordActivity screen = open(home, EnterPasswordActivity.class);
        assertEquals(screen.getString(R.string.STR_LOG_IN), ((Button) screen.findViewById(R.id.mLogin)).getText().toString());

        // The wrong-password error is set asynchronously, so the test waits for it before reading
        // the text, and the driver must still be logged off.
        login(screen, "wrong");
        AppHost.waitFor(() -> error(screen, R.id.mPasswordTextLayout) != null);
        assertEquals("Password is Incorrect", error(screen, R.id.mPasswordTextLayout));
        assertFalse(ICurrentDriverViewModel.create().isDriverLoggedOn(dana));

        // The right password starts the driver workspace with isLogin set to true and makes the
        // driver both the active user and the current driver.
        login(screen, PASSWORD);
        Intent workspace = next(screen);
        assertEquals(ActiveDriverAccountActivity.class.getName(), workspace.getComponent().getClassName());
        assertTrue(workspace.getBooleanExtra("isLogin", false));
        assertEquals(dana, ILoginViewModel.create().getActiveUserId());
        assertTrue(ICurrentDriverViewModel.create().isCurrentDriver(dana));
    }

    @Test
    public void forgottenPasswordSendsTheDriverToTheAdministrator() {
        AccountsHost.admin();
        int dana = AccountsHost.driver("Dana", "dana", "K100");
        // The password screen is opened directly with only a userId extra, because the forgot
        // button's prompt dialog is all this test looks at.
        Intent intent = new Intent(AppHost.start(), EnterPasswordActivity.class);
        intent.putExtra("userId", dana);
        Activity screen = AppHost.open(intent);
        click(screen.findViewById(R.id.mForgot));
        assertEquals(screen.getString(R.string.STR_FORGOT_PASSWORD_PROMPT), message(dialog()));
    }

    @Test
    public void newDriverCreatesAPasswordAfterTheLicenceCheck() {
        AccountsHost.admin();
        int dana = AccountsHost.driver("Dana", "dana", "K100");
        Activity home = AccountsHost.home();
        tap(home, "Dana Driver");
        Activity screen = open(home, CreatePasswordActivity.class);
        // K999 does not match the K100 stored for the driver, so saving is refused with an error
        // on the licence field and no password is stored.
        type(screen, R.id.mLicense, "K999");
        type(screen, R.id.mPasswordText, PASSWORD);
        type(screen, R.id.mRetypePassword, PASSWORD);
        click(screen.findViewById(R.id.mSave));
        assertEquals(screen.getString(R.string.STR_WRONG_LICENSE_NUMBER), error(screen, R.id.mLicenseLayout));
        assertFalse(IDriverInfoViewModel.create(PageType.EDIT_DRIVER).hasPassword(dana));

        // Lower-case k100 passes against the stored K100. Saving then starts the review page for
        // the same user id and logs the driver on before the profile is reviewed.
        type(screen, R.id.mLicense, "k100");
        click(screen.findViewById(R.id.mSave));
        Intent review = next(screen);
        assertEquals(ReviewDriverActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(dana, review.getIntExtra("userId", -1));
        assertTrue(ICurrentDriverViewModel.create().isDriverLoggedOn(dana));
    }

    @Test
    public void driverDeclinesTheProfileThenAcceptsItAtTheNextLogin() {
        AccountsHost.admin();
        int dana = AccountsHost.driver("Dana", "dana", "K100");
        // The password is saved through the view model instead of the create-password screen, so
        // the profile is still unreviewed when the review page opens.
        IDriverInfoViewModel form = IDriverInfoViewModel.create(PageType.DRIVER_PASSWORD);
        form.setLicenseNum("K100");
        form.setPassword(PASSWORD);
        form.setPasswordRetyped(PASSWORD);
        form.saveAccountPassword(dana);
        Intent intent = new Intent(AppHost.start(), ReviewDriverActivity.class);
        intent.putExtra("userId", dana);
        Activity review = AppHost.open(intent);
        assertEquals("Dana Driver", ((TextView) review.findViewById(R.id.mName)).getText().toString());
        assertEquals("K100", ((TextView) review.findViewById(R.id.mLicenseNum)).getText().toString());
        // The weekly rule shown is the 60-hour, 7-day rule set, which this driver has as
        // AccountsHost.driver creates it.
        assertEquals(review.getString(R.string.STR_RULE_SET_60_HOUR_7_DAY), ((TextView) review.findViewById(R.id.mWeeklyRule)).getText().toString());

        // Declining needs a confirmation in the dialog; afterwards the main screen is started and
        // the driver is logged off again.
        menu(review, R.id.action_decline);
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(MainActivity.class.getName(), next(review).getComponent().getClassName());
        assertFalse(ICurrentDriverViewModel.create().isDriverLoggedOn(dana));

        // Not reviewed yet: the next login shows the profile again.
        Activity home = AccountsHost.home();
        tap(home, "Dana Driver");
        Activity password = open(home, EnterPasswordActivity.class);
        login(password, PASSWORD);
        // Because the profile was declined, a correct password leads to the review page again
        // rather than to the workspace.
        review = open(password, ReviewDriverActivity.class);
        menu(review, R.id.action_accept);
        Intent workspace = next(review);
        assertEquals(ActiveDriverAccountActivity.class.getName(), workspace.getComponent().getClassName());

        // Reviewed: a login goes straight to the workspace.
        final boolean[] reviewShown = {true};
        // reviewShown starts true and the observer clears it when displayAccountActivity is
        // called, so the assert passes only if this login reports the account activity. A
        // one-element array is used because a local captured by the anonymous class must be
        // effectively final.
        ILoginViewModel login = ILoginViewModel.create();
        login.setLoginObserver(new LoginObserver() {
            @Override
            public void displayAccountActivity(int userId, boolean reconfirm) {
                reviewShown[0] = false;
            }
        });
        // The login is attempted on the view model directly so the observer set just above
        // receives its outcome.
        login.attemptLogin(dana, PASSWORD, false, PageType.ACCOUNT_MAIN);
        assertFalse(reviewShown[0]);
    }

    @Test
    public void profileSummaryShowsTheActiveDriversProfile() {
        AccountsHost.admin();
        int dana = AccountsHost.driver("Dana", "dana", "K100");
        AccountsHost.firstLogin(dana, "K100");
        Intent intent = new Intent(AppHost.start(), DriverSummaryActivity.class);
        // The summary is opened for whichever user is active, which after firstLogin is this
        // driver.
        intent.putExtra("userId", ILoginViewModel.create().getActiveUserId());
        Activity summary = AppHost.open(intent);
        assertEquals(summary.getString(R.string.STR_PROFILE_SUMMARY),
                ((androidx.appcompat.widget.Toolbar) summary.findViewById(R.id.mToolbar)).getTitle().toString());
        assertEquals("dana", ((TextView) summary.findViewById(R.id.mDriverId)).getText().toString());
        assertEquals("KS", ((TextView) summary.findViewById(R.id.mJurisdiction)).getText().toString());
    }

    @Test
    public void driverLogsOutAndTheCoDriverTakesTheWheel() {
        AccountsHost.admin();
        int dana = AccountsHost.driver("Dana", "dana", "K100");
        int eli = AccountsHost.driver("Eli", "eli", "K200");
        // Both drivers log in, then the second to log in is made current, so the other becomes the
        // co-driver.
        AccountsHost.firstLogin(eli, "K200");
        AccountsHost.firstLogin(dana, "K100");
        ICurrentDriverViewModel.create().setCurrentDriver(dana);
        Intent intent = new Intent(AppHost.start(), ActiveDriverAccountActivity.class);
        Activity workspace = AppHost.open(intent);

        menu(workspace, R.id.action_log_out);
        // The logout dialog appears asynchronously; the test presses its negative button and then
        // checks that the workspace is finishing.
        AppHost.waitFor(() -> dialog() != null);
        press(dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(workspace.isFinishing());
        // After the logout the remaining driver is current with no co-driver, and the active user
        // id falls back to -1.
        ICurrentDriverViewModel team = ICurrentDriverViewModel.create();
        assertFalse(team.isDriverLoggedOn(dana));
        assertTrue(team.isCurrentDriver(eli));
        assertFalse(team.hasCoDriver());
        assertEquals(-1, ILoginViewModel.create().getActiveUserId());
    }
}
