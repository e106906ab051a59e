/*
 * Checks the home screen's account list: how the administrator's row is drawn, which screen
 * tapping each kind of account opens, how the two logged-on drivers of a team swap who drives, and
 * that another driver is turned away while the team is full. Rows are found by the name text they
 * show, climbed up to their row view by row, and the screen a tap starts is read with next.
 */
package com.garmin.pnd.eldapp.accounts;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garmin.pnd.eldapp.FreshProcessRunner;
import com.garmin.pnd.eldapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import static com.garmin.pnd.eldapp.accounts.AccountsHost.click;
import static com.garmin.pnd.eldapp.accounts.AccountsHost.dialog;
import static com.garmin.pnd.eldapp.accounts.AccountsHost.find;
import static com.garmin.pnd.eldapp.accounts.AccountsHost.message;
import static com.garmin.pnd.eldapp.accounts.AccountsHost.next;
import static com.garmin.pnd.eldapp.accounts.AccountsHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The home screen's account list, the team's current driver and the full team.
 */
@RunWith(FreshProcessRunner.class)
public class HomeScreenTest {
    /**
     * Finds the view showing the given text and walks up its parents until it reaches the
     * mButtonArea view, which holds that account's row; the text must sit inside such a view.
     */
    private static View row(Activity home, String name) {
        View view = find(home.getWindow().getDecorView(), name);
        while (view.getId() != R.id.mButtonArea) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void homeListsTheAccountsAndOpensEachOnesLogin() {
        int admin = AccountsHost.admin();
        int dana = AccountsHost.driver("Dana", "dana", "K100");
        int eli = AccountsHost.driver("Eli", "eli", "K200");
        // After firstLogin and logout the first driver has a password, while the second never
        // logged in, so their taps lead to password entry and to password creation respectively.
        AccountsHost.firstLogin(dana, "K100");
        ILoginViewModel.create().logoutActiveUser();
        Activity home = AccountsHost.home();

        TextView adminName = (TextView) find(home.getWindow().getDecorView(), "Ada Admin");
        assertEquals(ContextCompat.getColor(home, R.color.adminGold), adminName.getCurrentTextColor());
        assertEquals(home.getString(R.string.STR_ADMINISTRATOR),
                ((TextView) row(home, "Ada Admin").findViewById(R.id.mPrimarySubtext)).getText().toString());

        tap(home, "Dana Driver");
        Intent intent = next(home);
        assertEquals(EnterPasswordActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(dana, intent.getIntExtra("userId", -1));
        tap(home, "Eli Driver");
        intent = next(home);
        assertEquals(CreatePasswordActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(eli, intent.getIntExtra("userId", -1));
        // The administrator's row opens the admin password screen with its own user id and the
        // ADMIN_VIEW page extra.
        tap(home, "Ada Admin");
        intent = next(home);
        assertEquals(AdminPasswordActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(admin, intent.getIntExtra("userId", -1));
        assertEquals(PageType.ADMIN_VIEW, intent.getSerializableExtra("page"));
    }

    @Test
    public void teamDriverTakesTheWheel() {
        AccountsHost.admin();
        int dana = AccountsHost.driver("Dana", "dana", "K100");
        int eli = AccountsHost.driver("Eli", "eli", "K200");
        AccountsHost.firstLogin(dana, "K100");
        AccountsHost.firstLogin(eli, "K200");
        Activity home = AccountsHost.home();

        View danaIcon = row(home, "Dana Driver").findViewById(R.id.mRightIcon);
        View eliIcon = row(home, "Eli Driver").findViewById(R.id.mRightIcon);
        // Both logged-on drivers show a right icon; the current driver's is disabled and the
        // other's is enabled, so only the driver not at the wheel can be clicked to take over.
        assertEquals(View.VISIBLE, ((View) danaIcon.getParent()).getVisibility());
        assertFalse(danaIcon.isEnabled());
        assertTrue(eliIcon.isEnabled());

        // Clicking the enabled icon makes that driver current and the former current driver the
        // co-driver, and the home screen says who is driving.
        click(eliIcon);
        ICurrentDriverViewModel team = ICurrentDriverViewModel.create();
        assertTrue(team.isCurrentDriver(eli));
        assertEquals(dana, team.getCoDriverUserId());
        assertTrue(find(home.getWindow().getDecorView(), "Eli Driver is driving.") != null);
        // Looked up afresh after the switch, the former driver's icon is now the enabled one.
        assertTrue(row(home, "Dana Driver").findViewById(R.id.mRightIcon).isEnabled());
    }

    @Test
    public void driverOutsideAFullTeamIsRefused() {
        AccountsHost.admin();
        int dana = AccountsHost.driver("Dana", "dana", "K100");
        int eli = AccountsHost.driver("Eli", "eli", "K200");
        // With two drivers logged on the team is full, so tapping a third driver starts no
        // activity and shows the max-users prompt instead.
        AccountsHost.driver("Fay", "fay", "K300");
        AccountsHost.firstLogin(dana, "K100");
        AccountsHost.firstLogin(eli, "K200");
        Activity home = AccountsHost.home();

        tap(home, "Fay Driver");
        assertNull(next(home));
        assertEquals(home.getString(R.string.STR_MAX_USERS_PROMPT), message(dialog()));

        // A driver of the team still gets in.
        tap(home, "Dana Driver");
        assertEquals(EnterPasswordActivity.class.getName(), next(home).getComponent().getClassName());
    }
}
