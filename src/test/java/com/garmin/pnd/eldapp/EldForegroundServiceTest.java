/*
 * Reads the foreground service's notification through Robolectric's notification manager. It
 * checks that the notification's title and text move from connected to searching when the adapter
 * leaves range.
 */
package com.garmin.pnd.eldapp;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.garmin.pnd.eldapp.eld.IAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(FreshProcessRunner.class)
@Config(shadows = {EldAdapterStandIn.Device.class, EldAdapterStandIn.Radio.class})
public class EldForegroundServiceTest {
    @Rule
    public final AppWithAdapter mApp = new AppWithAdapter(true);

    private static String text(String key) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Looks up the notification posted under id 42 and returns one of its text extras; with no
        // notification under that id, the extras lookup throws.
        return shadowOf(manager).getNotification(42).extras.getString(key);
    }

    /**
     * The ongoing notification tells whether the adapter is connected.
     */
    @Test
    public void notificationFollowsTheAdapter() {
        EldForegroundService service = EldForegroundService.getInstance();
        assertEquals(service.getString(R.string.STR_ELOG), text(Notification.EXTRA_TITLE));
        assertEquals(service.getString(R.string.STR_CONNECTED_TO_ELD), text(Notification.EXTRA_TEXT));
        // Takes the adapter out of range mid-test; the notification is read again only after the
        // wait shows the app has lost the connection.
        mApp.adapter().detach();
        AppHost.waitFor(() -> !IAdapter.create().isConnected());
        assertEquals(service.getString(R.string.STR_SEARCHING_FOR_ADAPTER), text(Notification.EXTRA_TITLE));
        assertEquals(service.getString(R.string.STR_DISCONNECTED_FROM_ELD), text(Notification.EXTRA_TEXT));
    }
}
