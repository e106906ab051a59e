/*
 * Tests the backup and restore pages against a simulated adapter supplied by the AppWithAdapter
 * rule and the shadow classes in @Config. The rule's adapter() decides whether a USB drive is
 * present and exposes the folder a backup is written to, and each test waits on that state with
 * AppHost.waitFor before touching the views. The cases cover backing up from the administrator's
 * area and from the reminder, restoring from the setup screen, the restore list picking up a new
 * backup, the backup button's state across pause and resume, and a file read that arrives in slow
 * chunks.
 */
package com.garmin.pnd.eldapp.backuprestore;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.garmin.pnd.eldapp.ActiveAdminAccountActivity;
import com.garmin.pnd.eldapp.AppHost;
import com.garmin.pnd.eldapp.AppWithAdapter;
import com.garmin.pnd.eldapp.EldAdapterStandIn;
import com.garmin.pnd.eldapp.FreshProcessRunner;
import com.garmin.pnd.eldapp.MainActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.accounts.AccountsHost;
import com.garmin.pnd.eldapp.accounts.ILoginViewModel;
import com.garmin.pnd.eldapp.accounts.PageType;
import com.garmin.pnd.eldapp.backup.IBackUpViewModel;
import com.garmin.pnd.eldapp.backup.UsbDrive;
import com.garmin.pnd.eldapp.eld.IAdapter;
import com.garmin.pnd.eldapp.eld.IPreferences;
import com.garmin.pnd.eldapp.eld.StoredSettings;
import com.garmin.pnd.eldapp.iop.Packet;
import com.garmin.pnd.eldapp.setup.BeginSetupActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.FutureTask;

import static com.garmin.pnd.eldapp.accounts.AccountsHost.click;
import static com.garmin.pnd.eldapp.accounts.AccountsHost.dialog;
import static com.garmin.pnd.eldapp.accounts.AccountsHost.find;
import static com.garmin.pnd.eldapp.accounts.AccountsHost.next;
import static com.garmin.pnd.eldapp.accounts.AccountsHost.open;
import static com.garmin.pnd.eldapp.accounts.AccountsHost.press;
import static com.garmin.pnd.eldapp.accounts.AccountsHost.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(FreshProcessRunner.class)
@Config(shadows = {EldAdapterStandIn.Device.class, EldAdapterStandIn.Radio.class})
public class BackupRestoreActivityTest {
    // Gives each test the app screen to start activities from and the adapter object whose drive
    // and files the tests control.
    @Rule
    public final AppWithAdapter mApp = new AppWithAdapter(true);

    // Presses the backup button and returns only once the coordinator layout shows the
    // backup-complete text, so callers can then read the progress bar and the drive folder.
    private static void backUp(Activity screen) {
        click(screen.findViewById(R.id.mButtonArea));
        AppHost.waitFor(() -> find(screen.findViewById(R.id.mCoordinator), screen.getString(R.string.STR_BACKUP_COMPLETE)) != null);
    }

    /**
     * Restores the one backup the restore page lists, confirmed: the screen the app ends on.
     */
    public static Activity restoreTheListedBackup(Activity restore) {
        ViewGroup list = restore.findViewById(R.id.mList);
        // The list fills asynchronously; the wait expects exactly one row, so a drive holding two
        // backups would leave it unmet.
        AppHost.waitFor(() -> list.getChildCount() == 1);
        click(list.getChildAt(0));
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        // follow returns the activity the confirmed restore leads to, which callers then check.
        return AppHost.follow(restore);
    }

    /**
     * The administrator's "back up" opens the backup page, whose button works only while the
     * adapter has a drive; the backup then goes to the drive, its progress shown. The reminder
     * leads to the same page.
     */
    @Test
    public void backsUpToTheAdaptersDrive() {
        // The administrator is logged in through the view model with the ADMIN_VIEW page, so the
        // admin area opens already signed in.
        ILoginViewModel.create().attemptLogin(AccountsHost.admin(), AccountsHost.PASSWORD, true, PageType.ADMIN_VIEW);
        Activity area = AppHost.open(new Intent(mApp.screen(), ActiveAdminAccountActivity.class));
        click(area.findViewById(R.id.action_admin_settings));
        tap(area, R.string.STR_BACK_UP_DATA);
        Activity backup = open(area, BackupRestoreActivity.class);
        View button = backup.findViewById(R.id.mButtonArea);
        // With no drive attached the button is not clickable; attaching one makes it clickable
        // only after the page hears of the change, hence the wait.
        assertFalse(button.isClickable());

        mApp.adapter().setUsbDrive(true);
        AppHost.waitFor(button::isClickable);
        backUp(backup);
        // A finished backup leaves the progress bar at 100 and exactly one file in the drive
        // folder.
        assertEquals(100, ((ProgressBar) backup.findViewById(R.id.mProgressBar)).getProgress());
        assertEquals(1, mApp.adapter().usbFolder().list().length);

        // The reminder's positive button starts the backup page in its BACKUP_ONLY variant.
        Activity reminder = AppHost.open(new Intent(mApp.screen(), BackUpReminderPopUpActivity.class));
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(BackupRestoreActivity.BACKUP_ONLY, next(reminder).getStringExtra(BackupRestoreActivity.PAGE_VARIANT));
    }

    /**
     * A backup restored from the drive, where the setup offers it, brings back the accounts
     * and settings it held; the app then shows them.
     */
    @Test
    public void restoreBringsBackTheBackedUpData() {
        // The backup captures the administrator, one driver and the yard-moves setting set to
        // true. Adding a second driver and clearing the setting afterwards means a working restore
        // shows up as the second driver gone and the setting true again.
        AccountsHost.admin();
        AccountsHost.driver("Dana", "dana", "K1234567");
        IPreferences.getInstance().setSettingValue(StoredSettings.YARD_MOVES_EXEMPTION_SETTING, true);
        mApp.adapter().setUsbDrive(true);
        // The app itself must report the USB drive connected before the backup page opens.
        AppHost.waitFor(() -> IAdapter.create().isUsbConnected());
        Intent page = new Intent(mApp.screen(), BackupRestoreActivity.class);
        backUp(AppHost.open(page.putExtra(BackupRestoreActivity.PAGE_VARIANT, BackupRestoreActivity.BACKUP_ONLY)));
        AccountsHost.driver("Eli", "eli", "K7654321");
        IPreferences.getInstance().setSettingValue(StoredSettings.YARD_MOVES_EXEMPTION_SETTING, false);

        Activity begin = AppHost.open(new Intent(mApp.screen(), BeginSetupActivity.class));
        tap(begin, R.string.STR_RESTORE_TITLE);
        Activity home = restoreTheListedBackup(open(begin, BackupRestoreActivity.class));
        assertEquals(MainActivity.class, home.getClass());
        assertNotNull(find(home.getWindow().getDecorView(), "Dana Driver"));
        assertNull(find(home.getWindow().getDecorView(), "Eli Driver"));
        assertTrue(IPreferences.getInstance().getSettingValue(StoredSettings.YARD_MOVES_EXEMPTION_SETTING));
    }

    /**
     * A backup made while the restore page is open shows up in its list.
     */
    @Test
    public void theRestorePageListsABackupMadeWhileItIsOpen() {
        mApp.adapter().setUsbDrive(true);
        AppHost.waitFor(() -> IAdapter.create().isUsbConnected());
        Intent page = new Intent(mApp.screen(), BackupRestoreActivity.class);
        // The restore page opens on an empty drive and is allowed to settle with idle, so the row
        // that later appears can only come from the backup sent while it is open.
        Activity restore = AppHost.open(page.putExtra(BackupRestoreActivity.PAGE_VARIANT, BackupRestoreActivity.RESTORE_ONLY));
        AppHost.idle();
        IBackUpViewModel.getInstance().sendBackupViaUsb();
        ViewGroup list = restore.findViewById(R.id.mList);
        AppHost.waitFor(() -> list.getChildCount() == 1);
    }

    /**
     * The backup button stays off while a backup runs, also when the page comes back, and is on
     * again when the backup ends while the page is out of sight.
     */
    @Test
    public void theBackupButtonIsOffWhileABackupRuns() {
        mApp.adapter().setUsbDrive(true);
        Intent page = new Intent(mApp.screen(), BackupRestoreActivity.class).putExtra(BackupRestoreActivity.PAGE_VARIANT, BackupRestoreActivity.BACKUP_ONLY);
        // A controller is used so the test can pause and resume the page itself.
        ActivityController<BackupRestoreActivity> backup = Robolectric.buildActivity(BackupRestoreActivity.class, page).setup();
        View button = backup.get().findViewById(R.id.mButtonArea);
        AppHost.waitFor(button::isClickable);
        click(button);
        // Pausing and resuming during the backup must not switch the button back on.
        backup.pause().resume();
        assertFalse(button.isClickable());
        // The backup then ends while the page is paused, and the button becomes clickable again
        // with one file written.
        backup.pause();
        AppHost.waitFor(button::isClickable);
        assertEquals(1, mApp.adapter().usbFolder().list().length);
    }

    /**
     * A backup the drive sends in small pieces over more than ten seconds is read whole.
     */
    @Test
    public void aBackupThatArrivesSlowlyIsReadWhole() throws Exception {
        // 1536 bytes split into 128-byte chunks gives 12 chunks, one per second, so the last
        // arrives after about 12 seconds, more than ten. The fixed seed 1 makes the data the same
        // on every run.
        byte[] data = new byte[1536];
        new Random(1).nextBytes(data);
        // UsbDrive.read blocks until the whole file is in, so it runs on its own thread through a
        // FutureTask while this thread feeds chunks; its progress callback is ignored.
        FutureTask<byte[]> read = new FutureTask<>(() -> UsbDrive.read("b.zip", percent -> { }));
        new Thread(read).start();
        for (int offset = 0; offset < data.length; offset += 128) {
            Thread.sleep(1000);
            byte[] chunk = Arrays.copyOfRange(data, offset, offset + 128);
            // Each chunk is encoded as a FILE packet carrying the total length and its offset,
            // then decoded again, before receive is given it.
            UsbDrive.receive(Packet.decode(Packet.encode(Packet.FILE, "usb", "b.zip", String.valueOf(data.length), String.valueOf(offset), chunk)));
        }
        // get waits for the reader to finish; the bytes must match in full and in order.
        assertArrayEquals(data, read.get());
    }
}
