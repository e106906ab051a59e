/*
 * Tests the rate-the-app prompt held by the UserRatingPromptManager singleton, and the banner and
 * dialog on the home screen. The prompt is due after five device connections and five days with no
 * negative event, and it is cleared by a dismissal. Every test first calls Home.prepare. Because
 * the app's start records a negative event, each test moves that event's timestamp five days back
 * before counting connections. Reading whether the prompt shows first idles the main looper, so
 * that posted updates reach the value.
 */
package com.garmin.pnd.eldapp.ratings;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garmin.pnd.eldapp.FreshProcessRunner;
import com.garmin.pnd.eldapp.Home;
import com.garmin.pnd.eldapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rate-the-app prompt: its rule and the banner on the home screen.
 */
@RunWith(FreshProcessRunner.class)
public class UserRatingTest {
    /**
     * 86 400 seconds in a day, times 1000: 86 400 000 ms.
     */
    private static final long DAY_MS = 86400L * 1000;

    @Test
    public void bannerLeadsAPleasedUserToTheStore() {
        FragmentActivity home = homeWithThePromptDue();
        // The banner is the parent of the positive button, so its visibility covers all of the
        // banner's buttons.
        View banner = (View) home.findViewById(R.id.userRatingPositiveButton).getParent();
        assertEquals(View.VISIBLE, banner.getVisibility());

        banner.findViewById(R.id.userRatingPositiveButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        UserRatingFragment dialog = (UserRatingFragment) home.getSupportFragmentManager().findFragmentByTag("userRatingDialog");
        // The first button of the dialog opened by the positive face leads to the Play Store page
        // of the app's package.
        dialog.getDialog().findViewById(R.id.firstButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("http://play.google.com/store/apps/details?id=com.garmin.pnd.eldapp", store.getDataString());
        // After the store opens, the banner is hidden.
        assertEquals(View.GONE, banner.getVisibility());
    }

    /**
     * The dialog a neutral face opens stays whole when the device turns: it still offers the
     * support center.
     */
    @Test
    public void ratingDialogStaysWholeWhenTheDeviceTurns() {
        FragmentActivity home = homeWithThePromptDue();
        // A second activity is built from the home screen's class and intent, so that recreate can
        // be called on its controller.
        ActivityController<? extends FragmentActivity> turned = Robolectric.buildActivity(home.getClass(), home.getIntent()).setup();
        turned.get().findViewById(R.id.userRatingNeutralButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate turns the device with the dialog open. The dialog is then found again by its
        // tag in the new activity.
        turned.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        UserRatingFragment dialog = (UserRatingFragment) turned.get().getSupportFragmentManager().findFragmentByTag("userRatingDialog");
        assertEquals(turned.get().getString(R.string.STR_VISIT_SUPPORT_CENTER),
                ((TextView) dialog.getDialog().findViewById(R.id.firstButton)).getText().toString());
    }

    @Test
    public void promptNeedsFiveConnectionsFiveCalmDaysAndNoDismissal() {
        Home.prepare();
        UserRatingPromptManager manager = UserRatingPromptManager.getInstance();
        fiveDaysSinceTheLastNegativeEvent();
        // Four connections leave the prompt hidden; the fifth shows it.
        for (int i = 0; i < 4; i++) {
            manager.notifyDeviceConnected();
        }
        assertFalse(shown(manager));
        manager.notifyDeviceConnected();
        assertTrue(shown(manager));

        // A negative event starts both the count and the five days again
        manager.notifyNegativeEvent();
        // The negative event hides the prompt at once, and five new connections are not enough
        // until five days have passed again.
        assertFalse(shown(manager));
        for (int i = 0; i < 5; i++) {
            manager.notifyDeviceConnected();
        }
        assertFalse(shown(manager));
        fiveDaysSinceTheLastNegativeEvent();
        // poke makes the manager evaluate its rule again after the timestamp is moved back, with
        // no new connection.
        manager.poke();
        assertTrue(shown(manager));

        // A dismissal hides the prompt even though the counts and the days still qualify.
        manager.promptDismissed();
        assertFalse(shown(manager));
    }

    /**
     * Meets both conditions before Home.start, so the banner is visible when the home screen
     * opens.
     */
    private static FragmentActivity homeWithThePromptDue() {
        Home.prepare();
        fiveDaysSinceTheLastNegativeEvent();
        for (int i = 0; i < 5; i++) {
            UserRatingPromptManager.getInstance().notifyDeviceConnected();
        }
        return (FragmentActivity) Home.start();
    }

    /**
     * The app's start counts its environment check (the signature never matches here) as a
     * negative event; the test moves it five days back.
     */
    private static void fiveDaysSinceTheLastNegativeEvent() {
        // Sets the timestamp on the manager's counter field directly: now minus 5 * 86 400 000 ms.
        UserRatingPromptManager.getInstance().mRatingsCounter.setLastNegativeEventTimestamp(System.currentTimeMillis() - 5 * DAY_MS);
    }

    /**
     * The idle lets posted work update the prompt value. The value is then unboxed to a boolean.
     */
    private static boolean shown(UserRatingPromptManager manager) {
        shadowOf(Looper.getMainLooper()).idle();
        return manager.showRatingPrompt().getValue();
    }
}
