/*
 * Runs without the adapter: Home.start launches the app, and switching the GPS provider of the
 * location manager's shadow off and on makes checkDiagnostics raise or clear the positioning
 * malfunction. The tests then check the view model's lists and strings, the indicator images sent
 * to a registered observer, the popup and list activities, the notification posted while the
 * process is stopped, and the GPS error dialog on the diagnostics page.
 */
package com.garmin.pnd.eldapp.diagnostics;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.garmin.pnd.eldapp.AppHost;
import com.garmin.pnd.eldapp.FreshProcessRunner;
import com.garmin.pnd.eldapp.Home;
import com.garmin.pnd.eldapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Malfunctions and data diagnostics: the core's own check raises the positioning
 * malfunction while location services are off; the list, the popup and the notification show it.
 */
@RunWith(FreshProcessRunner.class)
public class DiagnosticsTest {

    @Test
    public void positioningMalfunctionRaisedAndCleared() {
        Home.start();
        List<String> images = new ArrayList<>();
        // Records every indicator image the view model sends, so the last entry reflects the
        // latest check.
        ICurrentDiagnosticsObserverViewModel indicator = new ICurrentDiagnosticsObserverViewModel() {
            @Override
            public void setIndicatorImage(String imageName) {
                images.add(imageName);
            }
        };
        IDiagnosticsViewModel diagnostics = IDiagnosticsViewModel.create();
        diagnostics.registerObserver(indicator);

        // With GPS off one check yields a single malfunction with code L and no data diagnostics,
        // and the count string reads one active event.
        locationService(false);
        diagnostics.checkDiagnostics();
        assertEquals("img_topnav_errchk_dymn", images.get(images.size() - 1));
        assertEquals("L", diagnostics.getMalfunctions().get(0).getCode());
        assertTrue(diagnostics.getDataDiagnostics().isEmpty());
        assertEquals("Active events: 1", diagnostics.getNumEventsString());

        locationService(true);
        diagnostics.checkDiagnostics();
        // The observer is removed only after the second check, so it has already received the
        // cleared image.
        diagnostics.unregisterObserver(indicator);
        assertEquals("img_topnav_errchk_dymy", images.get(images.size() - 1));
        assertTrue(diagnostics.getAllDiagnostics().isEmpty());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.STR_NO_DIAGNOSTICS), diagnostics.getNumEventsString());
    }

    @Test
    public void newMalfunctionPopsUpAndViewErrorsListsIt() {
        Activity home = Home.start();
        locationService(false);
        IDiagnosticsViewModel.create().checkDiagnostics();

        Activity popup = AppHost.follow(home);
        assertTrue(popup instanceof DiagnosticsPopupActivity);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity list = AppHost.follow(popup);
        assertTrue(list instanceof DiagnosticsActivity);
        assertEquals("L - Positioning compliance", row(list, R.id.mTitle));
    }

    @Test
    public void theListComingBackShowsNoneOnceEveryEventCleared() {
        Home.start();
        locationService(false);
        IDiagnosticsViewModel.create().checkDiagnostics();
        // Built with a controller so the test can pause and resume it; the list is visible while
        // the malfunction is active.
        ActivityController<DiagnosticsActivity> page = Robolectric.buildActivity(DiagnosticsActivity.class).setup();
        assertEquals(View.VISIBLE, page.get().findViewById(R.id.mDiagList).getVisibility());

        // The malfunction clears while the page is paused, and on resume the list is hidden and
        // the no-diagnostics text is shown.
        page.pause();
        locationService(true);
        IDiagnosticsViewModel.create().checkDiagnostics();
        page.resume();
        assertEquals(View.GONE, page.get().findViewById(R.id.mDiagList).getVisibility());
        assertEquals(View.VISIBLE, page.get().findViewById(R.id.mNoneText).getVisibility());
    }

    @Test
    public void inTheBackgroundANotificationOpensTheList() {
        Home.start();
        // The process is marked stopped before the check, so the malfunction is reported as a
        // notification; get(0) expects it to be the first one posted.
        foreground(false);
        locationService(false);
        IDiagnosticsViewModel.create().checkDiagnostics();

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Positioning compliance", shadowOf(notification).getContentText());
        // The process is marked resumed before the notification's saved intent is opened.
        foreground(true);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        Activity list = AppHost.follow(AppHost.open(tap));
        assertTrue(list instanceof DiagnosticsActivity);
        assertEquals("L - Positioning compliance", row(list, R.id.mTitle));
    }

    @Test
    public void locationOffOnTheDiagnosticPageShowsTheGpsError() {
        Home.start();
        locationService(false);
        // The page is opened with the show-diagnostic action and an explicit class; with GPS off
        // it adds the fragment tagged GpsErrorDialog.
        Intent show = new Intent("com.garmin.pnd.eldapp.intent.action.SHOW_DIAGNOSTIC_PAGE")
                .setClass(RuntimeEnvironment.getApplication(), DiagnosticsActivity.class);
        DiagnosticsActivity page = (DiagnosticsActivity) AppHost.open(show);
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("GpsErrorDialog"));

        locationService(true);
        // Opened again with GPS on, the page adds no such fragment.
        page = (DiagnosticsActivity) AppHost.open(show);
        assertNull(page.getSupportFragmentManager().findFragmentByTag("GpsErrorDialog"));
    }

    /**
     * Reads the given field of the first row of the diagnostics list.
     */
    private static String row(Activity list, int field) {
        LinearLayout rows = list.findViewById(R.id.mDiagList);
        return ((TextView) rows.getChildAt(0).findViewById(field)).getText().toString();
    }

    /**
     * Only the GPS provider is switched, which is what the positioning check here responds to.
     */
    private static void locationService(boolean on) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    /**
     * The whole app leaving the front or coming back, as the process lifecycle reports it.
     */
    private static void foreground(boolean front) {
        // The process lifecycle is cast to LifecycleRegistry so the test can push ON_STOP or
        // ON_RESUME itself.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(front ? Lifecycle.Event.ON_RESUME : Lifecycle.Event.ON_STOP);
    }
}
