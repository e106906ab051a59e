package com.garmin.pnd.eldapp.accounts;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.garmin.pnd.eldapp.ActiveDriverAccountActivity;
import com.garmin.pnd.eldapp.AppHost;
import com.garmin.pnd.eldapp.BluetoothUtil;
import com.garmin.pnd.eldapp.ELDApplication;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.setup.SetupViewModel;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The accounts tests' part of the host: accounts made through the core's own forms, the app started
 * on its home screen, and a user's taps and typing.
 */
public final class AccountsHost {
    public static final String PASSWORD = "road1234";

    private AccountsHost() {
    }

    /**
     * The administrator, made as the first setup makes it (first name Ada, username admin).
     */
    public static int admin() {
        ELDApplication.getInstance().launch();
        IDriverInfoViewModel form = IDriverInfoViewModel.create(PageType.ADD_ADMIN);
        form.setFirstName("Ada");
        form.setLastName("Admin");
        form.setUsername("admin");
        form.setPassword(PASSWORD);
        form.setPasswordRetyped(PASSWORD);
        form.createAdmin();
        return ILoginViewModel.create().getAdminUserId();
    }

    /**
     * A new driver profile, made as AddDriverActivity makes it; returns its id.
     */
    public static int driver(String firstName, String username, String license) {
        ELDApplication.getInstance().launch();
        IDriverInfoViewModel form = IDriverInfoViewModel.create(PageType.ADD_DRIVER);
        form.setFirstName(firstName);
        form.setLastName("Driver");
        form.setUsername(username);
        form.setLicenseNum(license);
        form.setJurisdiction("KS");
        form.setCarrierName("Plains Freight");
        form.setCarrierUsdotId("1234567");
        form.setCarrierAddress("1 Main St, Olathe KS");
        form.saveProfile();
        ILoginViewModel login = ILoginViewModel.create();
        login.refreshUsersList(true);
        for (int i = 0; i < login.getNumberOfUsers(); i++) {
            if (login.getAccount(i).getUserName().equals(username)) {
                return login.getAccount(i).getUserId();
            }
        }
        throw new IllegalStateException(username);
    }

    /**
     * The driver's first login (password created with the licence check, profile accepted), which
     * leaves the driver logged on.
     */
    public static void firstLogin(int driver, String license) {
        IDriverInfoViewModel form = IDriverInfoViewModel.create(PageType.DRIVER_PASSWORD);
        form.setLicenseNum(license);
        form.setPassword(PASSWORD);
        form.setPasswordRetyped(PASSWORD);
        form.saveAccountPassword(driver);
        IDriverInfoViewModel.create(PageType.REVIEW_DRIVER).setActiveProfileReviewed();
    }

    /**
     * The app started after its first setup, with Bluetooth on and its permissions granted; the
     * home screen.
     */
    public static Activity home() {
        SetupViewModel.completeSetup();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BluetoothUtil.Permissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        return AppHost.start();
    }

    /**
     * From the home screen, the driver's login with the password: the workspace it opens. What the
     * home screen opened before is passed over.
     */
    public static ActiveDriverAccountActivity workspace(Activity home, int driver) {
        AppHost.idle();
        while (shadowOf(home).getNextStartedActivity() != null) {
            AppHost.idle();
        }
        Activity login = AppHost.open(new Intent(home, EnterPasswordActivity.class).putExtra("userId", driver));
        ((EditText) login.findViewById(R.id.mPasswordText)).setText(PASSWORD);
        login.findViewById(R.id.mLogin).performClick();
        return AppHost.next(login, ActiveDriverAccountActivity.class);
    }

    /**
     * The next activity the screen (or the app) starts, waiting for the app's own threads.
     */
    public static Intent next(Activity screen) {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(screen.getApplication()).getNextStartedActivity();
            }
            if (next != null) {
                return next;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return null;
    }

    /**
     * Opens the next activity the screen starts, checking that it is the one expected.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Activity screen, Class<T> expected) {
        Intent intent = next(screen);
        if (intent == null || intent.getComponent() == null || !intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getName() + ", started: " + intent);
        }
        return (T) AppHost.open(intent);
    }

    /**
     * The visible view showing the text.
     */
    public static View find(View view, CharSequence text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.toString().equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void tap(Activity screen, int text) {
        tap(screen, screen.getString(text));
    }

    public static void tap(Activity screen, CharSequence text) {
        View view = find(screen.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        // A row's text sits inside the clickable row.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /**
     * Chooses a toolbar menu item, as a tap on it does.
     */
    public static void menu(Activity screen, int item) {
        Toolbar toolbar = screen.findViewById(R.id.mToolbar);
        toolbar.getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static AlertDialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    public static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    public static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The error a text field's layout shows, or null.
     */
    public static String error(Activity screen, int layout) {
        CharSequence error = ((com.google.android.material.textfield.TextInputLayout) screen.findViewById(layout)).getError();
        return error == null ? null : error.toString();
    }
}
