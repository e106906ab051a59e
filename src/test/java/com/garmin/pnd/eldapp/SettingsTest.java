/*
 * Checks the driver's settings tab, the offline fallback of its online help and the legal
 * information screen, all under FreshProcessRunner. The settingsTab helper builds an administrator
 * and a driver, logs the driver in from the home screen and switches the workspace to its settings
 * tab. It then returns the settings fragment, so tests can press preferences by their string key.
 * Each press idles the main looper and pops the next started activity from the application's
 * shadow, so one press yields one intent. Legal rows are pressed through their button area, and
 * their intents are read from that activity's shadow.
 */
package com.garmin.pnd.eldapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.Preference;

import com.garmin.pnd.eldapp.accounts.AccountsHost;
import com.garmin.pnd.eldapp.accounts.DriverSummaryActivity;
import com.garmin.pnd.eldapp.accounts.EnterPasswordActivity;
import com.garmin.pnd.eldapp.backuprestore.BackupRestoreActivity;
import com.garmin.pnd.eldapp.diagnostics.DiagnosticsActivity;
import com.garmin.pnd.eldapp.setup.ViewDocumentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The driver's settings tab: each item opens what it names; online help and legal
 * information with the licences.
 */
@RunWith(FreshProcessRunner.class)
public class SettingsTest {

    @Test
    public void eachItemOpensWhatItNames() {
        SettingsFragment settings = settingsTab();
        // A null result from click means nothing was started, and the getComponent call on it then
        // ends the test with an exception rather than an assertion message.
        assertEquals(DriverSummaryActivity.class.getName(), click(settings, R.string.STR_PROFILE_SUMMARY).getComponent().getClassName());
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, click(settings, R.string.STR_NOTIFICATIONS).getAction());
        assertEquals(ELogActivity.class.getName(), click(settings, R.string.STR_ELOG).getComponent().getClassName());
        assertEquals(DiagnosticsActivity.class.getName(), click(settings, R.string.STR_DIAGNOSTICS_AND_MALFUNCTIONS).getComponent().getClassName());
        Intent backup = click(settings, R.string.STR_BACK_UP_DATA);
        assertEquals(BackupRestoreActivity.class.getName(), backup.getComponent().getClassName());
        // The backup item reuses the backup and restore screen, and the PAGE_VARIANT extra narrows
        // it to backup only.
        assertEquals(BackupRestoreActivity.BACKUP_ONLY, backup.getStringExtra(BackupRestoreActivity.PAGE_VARIANT));
        assertEquals(AdapterSetupActivity.class.getName(), click(settings, R.string.STR_ADAPTER_SETUP).getComponent().getClassName());
        assertEquals(InspectionHelpActivity.class.getName(), click(settings, R.string.STR_INSPECTION_HELP).getComponent().getClassName());
        assertEquals("https://support.example/eld/manual", click(settings, R.string.STR_VIEW_ONLINE_HELP).getDataString());
        assertEquals(LegalInformationActivity.class.getName(), click(settings, R.string.STR_LEGAL_INFORMATION).getComponent().getClassName());

        // Five presses on the version switch diagnostic logging on, and its item opens its page
        for (int i = 0; i < 5; i++) {
            // Each press goes through click, so the main looper is idled between presses and any
            // intent a press starts is popped and dropped.
            click(settings, R.string.STR_APP_VERSION);
        }
        // The logging item is looked up by the same string key the tab uses; after the fifth press
        // it must be visible.
        assertTrue(settings.findPreference(settings.getString(R.string.STR_DIAGNOSTIC_LOGGING)).isVisible());
        assertEquals(DiagnosticsLoggingActivity.class.getName(), click(settings, R.string.STR_DIAGNOSTIC_LOGGING).getComponent().getClassName());

        // Log out checks for uncertified days off the main thread first
        click(settings, R.string.STR_LOG_OUT);
        // Polls at most 50 times with a 20 ms sleep each, so about one second, idling the main
        // looper so results posted back by the background check run. It stops as soon as the
        // dialog fragment tagged logoutConfirmation is attached.
        for (int i = 0; i < 50 && settings.requireActivity().getSupportFragmentManager().findFragmentByTag("logoutConfirmation") == null; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag rather than swallowing it, and the loop goes on
                // polling.
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(settings.requireActivity().getSupportFragmentManager().findFragmentByTag("logoutConfirmation"));
    }

    @Test
    public void offlineTheOnlineHelpOpensTheManualCopy() {
        SettingsFragment settings = settingsTab();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info makes the app see no connection, so the help item falls back
        // to the local document viewer.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Intent manual = click(settings, R.string.STR_VIEW_ONLINE_HELP);
        assertEquals(ViewDocumentActivity.class.getName(), manual.getComponent().getClassName());
        // The viewer gets a file URL under the Android asset root, built from the path the viewer
        // itself reports, in the urlExtra extra.
        assertEquals("file:///android_asset/" + ViewDocumentActivity.getUserManualPath(), manual.getStringExtra("urlExtra"));
    }

    @Test
    public void legalInformationListsTheDocumentsAndEachLicence() {
        Home.start();
        // The legal screen is opened directly by intent, without a logged-in driver.
        Activity legal = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), LegalInformationActivity.class));
        ViewGroup documents = legal.findViewById(R.id.mDocumentList);
        assertEquals("End User License Agreement", rowTitle(documents, 0));

        // Row 0 opens the viewer on a bundled asset, while row 1 starts an intent carrying a data
        // URI instead of a viewer extra.
        assertEquals("file:///android_asset/documents/eula.html", tap(legal, documents, 0).getStringExtra("urlExtra"));
        assertEquals("https://support.example/eld/privacy", tap(legal, documents, 1).getDataString());
        assertEquals("Kotlin", rowTitle(documents, 8));
        // The intent from the licence row is itself opened as an activity, and the licence text is
        // read from its mLicense view.
        Activity licence = AppHost.open(tap(legal, documents, 8));
        assertTrue(((TextView) licence.findViewById(R.id.mLicense)).getText().toString()
                .startsWith("Copyright JetBrains s.r.o. and Kotlin Programming Language contributors\n\nLicensed under the Apache License, Version 2.0"));
    }

    /**
     * A driver's workspace after the login on the home screen, on its settings tab.
     */
    private static SettingsFragment settingsTab() {
        // The administrator must exist before the driver profile is made.
        AccountsHost.admin();
        int dana = AccountsHost.driver("Dana", "dana", "K100");
        // Sets the driver's password and marks the profile reviewed, so the password login below
        // goes straight to the workspace.
        AccountsHost.firstLogin(dana, "K100");
        Activity home = Home.start();
        AccountsHost.tap(home, "Dana Driver");
        // Fails with an AssertionError if the home screen started anything other than the password
        // screen.
        Activity login = AccountsHost.open(home, EnterPasswordActivity.class);
        AccountsHost.type(login, R.id.mPasswordText, AccountsHost.PASSWORD);
        AccountsHost.click(login.findViewById(R.id.mLogin));
        ActiveDriverAccountActivity workspace = AccountsHost.open(login, ActiveDriverAccountActivity.class);
        workspace.findViewById(R.id.action_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes each intent it returns, so this empty loop discards every
        // activity started so far. A later click then sees only the intent its own press started.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the workspace's own prompts on opening
        }
        // The fragment tag is the one the workspace uses for its settings tab; a wrong tag would
        // give null here.
        return (SettingsFragment) workspace.getSupportFragmentManager().findFragmentByTag("Settings Fragment");
    }

    /**
     * Looks the preference up by its string key, so a key missing from the tab gives null and a
     * NullPointerException on the click.
     */
    private static Intent click(SettingsFragment settings, int key) {
        Preference item = settings.findPreference(settings.getString(key));
        item.performClick();
        // Idling runs the work the click posts to the main thread before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Rows are indexed by child position in the document list, so row 8 is the ninth row laid out.
     */
    private static String rowTitle(ViewGroup documents, int row) {
        return ((TextView) documents.getChildAt(row).findViewById(R.id.mMainText)).getText().toString();
    }

    private static Intent tap(Activity legal, ViewGroup documents, int row) {
        documents.getChildAt(row).findViewById(R.id.mButtonArea).performClick();
        // Reads from the legal activity's shadow, not the application's as click does.
        return shadowOf(legal).getNextStartedActivity();
    }
}
