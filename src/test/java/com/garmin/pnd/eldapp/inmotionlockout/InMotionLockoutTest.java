/*
 * Checks the in-motion lockout against a shadowed ELD adapter held by the AppWithAdapter rule.
 * Setting the adapter's speed to 30 makes the vehicle move, and setting it to 0 stops it. Tests
 * then follow the current screen to the lockout activity, or watch the display manager's timeout
 * flag. AppHost.follow and AppHost.waitFor give the app's asynchronous handling of the adapter
 * reports time to act before the assertions.
 */
package com.garmin.pnd.eldapp.inmotionlockout;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.garmin.pnd.eldapp.AppHost;
import com.garmin.pnd.eldapp.AppWithAdapter;
import com.garmin.pnd.eldapp.EldAdapterStandIn;
import com.garmin.pnd.eldapp.FreshProcessRunner;
import com.garmin.pnd.eldapp.MainActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.accounts.AccountsHost;
import com.garmin.pnd.eldapp.accounts.EnterPasswordActivity;
import com.garmin.pnd.eldapp.hwm.IDisplayManager;
import com.garmin.pnd.eldapp.hwm.IDisplayObserver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The vehicle's motion, as the adapter stand-in reports it: the screens are locked while it moves
 * and released when it stops, the co-driver can take over from the lockout; the display
 * may time out only while it stands.
 */
@RunWith(FreshProcessRunner.class)
@Config(shadows = {EldAdapterStandIn.Device.class, EldAdapterStandIn.Radio.class})
public class InMotionLockoutTest {
    @Rule
    public final AppWithAdapter mApp = new AppWithAdapter(true);

    @Test
    public void movingLocksTheScreensAndStoppingReleasesThem() {
        mApp.adapter().setSpeed(30);
        Activity lockout = AppHost.follow(mApp.screen());
        assertTrue(lockout instanceof InMotionNoDriverActivity);
        // Back does not leave the lockout while the vehicle moves; the activity keeps running.
        lockout.onBackPressed();
        assertFalse(lockout.isFinishing());

        mApp.adapter().setSpeed(0);
        // The stop is handled asynchronously, so the test polls until the lockout finishes itself.
        AppHost.waitFor(lockout::isFinishing);
    }

    @Test
    public void coDriverTakesOverWhileMoving() {
        AccountsHost.admin();
        int dana = AccountsHost.driver("Dana", "dana", "K100");
        // Cody logs on first and drives; Dana is the co-driver
        int cody = AccountsHost.driver("Cody", "cody", "K200");
        AccountsHost.firstLogin(cody, "K200");
        AccountsHost.firstLogin(dana, "K100");
        // Back on the home screen, which leaves no driver active.
        Activity home = AppHost.open(new Intent(mApp.screen(), MainActivity.class));
        mApp.adapter().setSpeed(30);
        Activity lockout = AppHost.follow(home);
        assertTrue(lockout instanceof InMotionLoggedInActivity);
        assertEquals("Dana Driver", ((TextView) lockout.findViewById(R.id.mCoDriverPrimarySubtext)).getText().toString());

        lockout.findViewById(R.id.mCoDriverButtonArea).performClick();
        Activity password = AppHost.follow(lockout);
        assertTrue(password instanceof EnterPasswordActivity);
        // The password screen gets Dana's id in the "userId" extra. The default of -1 marks a
        // missing extra.
        assertEquals(dana, password.getIntent().getIntExtra("userId", -1));
    }

    @Test
    public void displayMayTimeOutOnlyWhileTheVehicleStands() {
        // Counts the observer's calls, so each speed change can be waited for as exactly one more
        // change.
        AtomicInteger changes = new AtomicInteger();
        IDisplayManager.addObserver(new IDisplayObserver() {
            @Override
            public void allowTimeoutChanged() {
                changes.incrementAndGet();
            }
        });
        // The timeout is allowed before any motion is reported.
        assertTrue(IDisplayManager.allowTimeout());
        mApp.adapter().setSpeed(30);
        // Moving makes one change that forbids the timeout; the stop makes the second change,
        // which allows it again.
        AppHost.waitFor(() -> changes.get() == 1);
        assertFalse(IDisplayManager.allowTimeout());
        mApp.adapter().setSpeed(0);
        AppHost.waitFor(() -> changes.get() == 2);
        assertTrue(IDisplayManager.allowTimeout());
    }
}
