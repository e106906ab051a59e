package com.garmin.pnd.eldapp;

import android.app.Activity;

import com.garmin.pnd.eldapp.localization.Strings;
import com.garmin.pnd.eldapp.setup.TermsOfUseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The app's start: from the Application to the first screen, and the rules it rests on.
 */
@RunWith(FreshProcessRunner.class)
public class StartTest {
    @Test
    public void freshInstallOpensTermsOfUse() {
        Activity screen = AppHost.start();
        assertEquals(TermsOfUseActivity.class, screen.getClass());
    }

    @Test
    public void storeWithSetupDoneOpensTheHomeScreen() {
        Activity screen = Home.start();
        assertEquals(MainActivity.class, screen.getClass());
    }

    @Test
    public void launchBringsUpTheModulesOnce() {
        ELDApplication application = ELDApplication.getInstance();
        // Modules are handed out only after launch.
        assertNull(application.getModule("RTL"));
        application.launch();
        assertNotNull(application.getModule("RTL"));
        assertNotNull(application.getModule("Sensors"));
        assertNull(application.getModule("Unknown"));
    }

    @Test
    public void environmentCheckReportsTheRefusedSignature() {
        // The signature check always refuses, so the start counts a negative event for the rating
        // prompt (UtlInterface.reportAssert).
        long before = System.currentTimeMillis();
        new EnvironmentCheck().Check(ELDApplication.getInstance());
        long reported = android.preference.PreferenceManager.getDefaultSharedPreferences(ELDApplication.getInstance())
                .getLong("rating.last.negative.event.timestamp", 0);
        assertTrue(reported >= before);
    }

    @Test
    public void stringsAreLookedUpByName() {
        Strings strings = new Strings(ELDApplication.getInstance());
        assertEquals("OK", strings.getString("OK"));
        assertEquals("!Not Found!", strings.getString("NO_SUCH_TEXT"));
    }

    @Test
    public void assetsAreCopiedOnceForEachVersion() throws Exception {
        ELDApplication application = ELDApplication.getInstance();
        CopiedAssetCache.manageGfsAssets(application);
        File eula = new File(application.getFilesDir(), "assets/documents/eula.html");
        assertTrue(eula.exists());
        // The same version is not copied again, so a local change stays.
        try (FileOutputStream out = new FileOutputStream(eula)) {
            out.write("changed".getBytes());
        }
        CopiedAssetCache.manageGfsAssets(application);
        assertEquals(7, eula.length());
    }

    @Test
    public void assetCutShortByAFullDiskIsCopiedAgain() throws Exception {
        ELDApplication application = ELDApplication.getInstance();
        File eula = new File(application.getFilesDir(), "assets/documents/eula.html");
        eula.getParentFile().mkdirs();
        // The disk fills up during the copy, so the next start copies the asset again.
        Files.createSymbolicLink(eula.toPath(), Paths.get("/dev/full"));
        CopiedAssetCache.manageGfsAssets(application);
        eula.delete();
        try (FileOutputStream out = new FileOutputStream(eula)) {
            out.write("partial".getBytes());
        }
        CopiedAssetCache.manageGfsAssets(application);
        assertTrue(eula.length() > 7);
    }
}
