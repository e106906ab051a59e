package com.garmin.pnd.eldapp.backuprestore;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garmin.pnd.eldapp.AppHost;
import com.garmin.pnd.eldapp.AppWithAdapter;
import com.garmin.pnd.eldapp.EldAdapterStandIn;
import com.garmin.pnd.eldapp.FreshProcessRunner;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.eld.IAdapter;
import com.garmin.pnd.eldapp.eld.IPreferences;
import com.garmin.pnd.eldapp.eld.StoredSettings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(FreshProcessRunner.class)
@Config(shadows = {EldAdapterStandIn.Device.class, EldAdapterStandIn.Radio.class})
public class BackupRestoreActivityTest {
    @Rule
    public final AppWithAdapter mApp = new AppWithAdapter(true);

    private static boolean shows(View view, int text) {
        if (view instanceof TextView && view.getContext().getString(text).equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static void answerYes() {
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private Activity open(String variant) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BackupRestoreActivity.class);
        return AppHost.open(intent.putExtra(BackupRestoreActivity.PAGE_VARIANT, variant));
    }

    private static void backUp(Activity screen) {
        screen.findViewById(R.id.mButtonArea).performClick();
        AppHost.waitFor(() -> shows(screen.findViewById(R.id.mCoordinator), R.string.STR_BACKUP_COMPLETE));
    }

    /**
     * J58: the reminder leads to the backup page, whose button works only while the adapter has a
     * drive; the backup then goes to the drive, its progress shown.
     */
    @Test
    public void backsUpToTheAdaptersDrive() {
        Activity reminder = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), BackUpReminderPopUpActivity.class));
        answerYes();
        Activity backup = AppHost.follow(reminder);
        assertTrue(backup instanceof BackupRestoreActivity);
        assertFalse(backup.findViewById(R.id.mButtonArea).isClickable());

        mApp.adapter().setUsbDrive(true);
        AppHost.waitFor(() -> backup.findViewById(R.id.mButtonArea).isClickable());
        backUp(backup);
        assertEquals(100, ((ProgressBar) backup.findViewById(R.id.mProgressBar)).getProgress());
        assertEquals(1, mApp.adapter().usbFolder().list().length);
    }

    /**
     * J59: a backup restored from the drive brings back the data and settings it held.
     */
    @Test
    public void restoreBringsBackTheBackedUpData() {
        mApp.adapter().setUsbDrive(true);
        AppHost.waitFor(() -> IAdapter.create().isUsbConnected());
        IAdapter.create().setCmv("T-1");
        IPreferences.getInstance().setSettingValue(StoredSettings.YARD_MOVES_EXEMPTION_SETTING, true);
        backUp(open(BackupRestoreActivity.BACKUP_ONLY));
        IAdapter.create().setCmv("T-2");
        IPreferences.getInstance().setSettingValue(StoredSettings.YARD_MOVES_EXEMPTION_SETTING, false);

        Activity restore = open(BackupRestoreActivity.RESTORE_ONLY);
        ViewGroup list = restore.findViewById(R.id.mList);
        AppHost.waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        answerYes();
        AppHost.follow(restore);
        assertEquals("T-1", IAdapter.create().getCmv());
        assertTrue(IPreferences.getInstance().getSettingValue(StoredSettings.YARD_MOVES_EXEMPTION_SETTING));
    }
}
