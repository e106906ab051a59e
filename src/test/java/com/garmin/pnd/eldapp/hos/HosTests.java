package com.garmin.pnd.eldapp.hos;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garmin.pnd.eldapp.ActiveDriverAccountActivity;
import com.garmin.pnd.eldapp.AppHost;
import com.garmin.pnd.eldapp.ELDApplication;
import com.garmin.pnd.eldapp.accounts.AccountConstants;
import com.garmin.pnd.eldapp.accounts.AccountsHost;
import com.garmin.pnd.eldapp.accounts.IDriverInfoViewModel;
import com.garmin.pnd.eldapp.accounts.ILoginViewModel;
import com.garmin.pnd.eldapp.accounts.PageType;
import com.garmin.pnd.eldapp.setup.SetupViewModel;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the hours-of-service tests share: drivers made and logged on through the accounts core,
 * their records, the driver's workspace opened by a login, and finding views by their text.
 */
final class HosTests {
    private HosTests() {
    }

    /**
     * A driver made as AddDriverActivity makes it (yard moves and personal conveyance allowed),
     * after the first login: logged on and active. Returns its id.
     */
    static int driver(String name, boolean seventyHours) {
        return driver(name, seventyHours, false);
    }

    static int driver(String name, boolean seventyHours, boolean passengers) {
        ELDApplication.getInstance().launch();
        if (ILoginViewModel.create().getAdminUserId() == AccountConstants.INVALID_USER_ID) {
            AccountsHost.admin();
        }
        IDriverInfoViewModel form = IDriverInfoViewModel.create(PageType.ADD_DRIVER);
        form.setFirstName(name);
        form.setLastName("Driver");
        form.setUsername(name.toLowerCase());
        form.setLicenseNum("L-" + name);
        form.setJurisdiction("KS");
        form.setCarrierName("Plains Freight");
        form.setCarrierUsdotId("1234567");
        form.setCarrierAddress("1 Main St, Olathe KS");
        form.setWeeklyRuleSet(seventyHours ? 1 : 0);
        form.setLoadRuleSet(passengers ? 1 : 0);
        form.setAllowYardMoves(true);
        form.setAllowPersonalConveyance(true);
        form.saveProfile();
        ILoginViewModel login = ILoginViewModel.create();
        login.refreshUsersList(true);
        int driver = AccountConstants.INVALID_USER_ID;
        for (int i = 0; i < login.getNumberOfUsers(); i++) {
            if (login.getAccount(i).getUserName().equals(name.toLowerCase())) {
                driver = login.getAccount(i).getUserId();
            }
        }
        AccountsHost.firstLogin(driver, "L-" + name);
        return driver;
    }

    /**
     * The driver logs in again and is the active user.
     */
    static void logIn(int driver) {
        ILoginViewModel login = ILoginViewModel.create();
        login.logoutAdmin();
        login.attemptLogin(driver, AccountsHost.PASSWORD, false, PageType.ACCOUNT_MAIN);
    }

    /**
     * The administrator logs in and works in the administrator's area.
     */
    static void administrator() {
        ILoginViewModel login = ILoginViewModel.create();
        login.attemptLogin(login.getAdminUserId(), AccountsHost.PASSWORD, true, PageType.ADMIN_VIEW);
        login.clearActiveUsers(false);
    }

    static void event(int driver, long time, byte status) {
        DutyEvents.Event e = new DutyEvents.Event();
        e.mDriver = driver;
        e.mTime = time;
        e.mStatus = status;
        e.mOrigin = DutyEvents.DRIVER;
        DutyEvents.insert(e);
    }

    /**
     * Records of the driver with these statuses and lengths, the last ending now, after 20 days
     * off duty; returns when the last ends.
     */
    static long timeline(int driver, Object... timeline) {
        long now = System.currentTimeMillis();
        long time = now;
        for (int i = 1; i < timeline.length; i += 2) {
            time -= (Long) timeline[i];
        }
        event(driver, time - 20 * DutyEvents.DAY, DutyEvents.OFF_DUTY);
        for (int i = 0; i < timeline.length; i += 2) {
            event(driver, time, (Byte) timeline[i]);
            time += (Long) timeline[i + 1];
        }
        return now;
    }

    /**
     * The app started (after its first setup) and the driver's login with the password: the
     * workspace it opens.
     */
    static ActiveDriverAccountActivity workspace(int driver) {
        SetupViewModel.completeSetup();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        return workspace(AppHost.start(), driver);
    }

    /**
     * From the home screen, the driver's login with the password (the driver logged off before):
     * the workspace it opens.
     */
    static ActiveDriverAccountActivity workspace(Activity home, int driver) {
        logIn(driver);
        ILoginViewModel.create().logoutActiveUser();
        ActiveDriverAccountActivity workspace = AccountsHost.workspace(home, driver);
        AppHost.idle();
        return workspace;
    }

    static ArrayList<String> texts(View view) {
        ArrayList<String> texts = new ArrayList<>();
        collect(view, texts, new ArrayList<>(), null);
        return texts;
    }

    /**
     * The shown view with that text.
     */
    static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        collect(root, new ArrayList<>(), found, text);
        if (found.isEmpty()) {
            throw new AssertionError("No view shows " + text + " in " + texts(root));
        }
        return found.get(0);
    }

    static void click(View root, String text) {
        find(root, text).performClick();
        AppHost.idle();
    }

    private static void collect(View view, ArrayList<String> texts, ArrayList<View> found, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
            if (((TextView) view).getText().toString().equals(text)) {
                found.add(view);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, found, text);
            }
        }
    }
}
