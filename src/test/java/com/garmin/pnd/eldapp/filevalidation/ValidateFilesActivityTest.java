/*
 * Tests write files into the adapter's USB folder, switch the drive on, log the administrator in
 * and go through the admin settings to ValidateFilesActivity. Rows are found by the file name in
 * mMainText, and their status is read from mPrimarySubtext; row and status are the only lookups.
 */
package com.garmin.pnd.eldapp.filevalidation;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garmin.pnd.eldapp.ActiveAdminAccountActivity;
import com.garmin.pnd.eldapp.AppHost;
import com.garmin.pnd.eldapp.AppWithAdapter;
import com.garmin.pnd.eldapp.EldAdapterStandIn;
import com.garmin.pnd.eldapp.FreshProcessRunner;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.accounts.AccountsHost;
import com.garmin.pnd.eldapp.accounts.ILoginViewModel;
import com.garmin.pnd.eldapp.accounts.PageType;
import com.garmin.pnd.eldapp.eld.IAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(FreshProcessRunner.class)
@Config(shadows = {EldAdapterStandIn.Device.class, EldAdapterStandIn.Radio.class})
public class ValidateFilesActivityTest {
    // A short report with header, event-list and end-of-file segments and CRLF line ends, which
    // the screen is expected to accept as valid.
    private static final byte[] REPORT = ("ELD File Header Segment:\r\nDOE,JANE,JDOE,TX,D1234567,B2\r\n"
            + "ELD Event List:\r\n1,1,1,060124,080000,1,1,0,0,0,46\r\nEnd of File:\r\n915C\r\n").getBytes(StandardCharsets.UTF_8);

    @Rule
    public final AppWithAdapter mApp = new AppWithAdapter(true);

    // Writes into the folder the adapter exposes as its drive; try-with-resources closes the
    // stream, and an existing file of that name is overwritten.
    private void put(String name, byte[] content) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(mApp.adapter().usbFolder(), name))) {
            out.write(content);
        }
    }

    /**
     * The row of that file's name, or null.
     */
    private static View row(ViewGroup list, String name) {
        // The first child whose main text equals the name wins; status() dereferences the row
        // directly, so it needs the row to be present.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.mMainText)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static String status(ViewGroup list, String name) {
        return ((TextView) row(list, name).findViewById(R.id.mPrimarySubtext)).getText().toString();
    }

    /**
     * The administrator's "validate data" lists the report files on the adapter's drive, and
     * each is validated when tapped; a damaged one is reported invalid.
     */
    @Test
    public void validatesTheReportFilesOnTheDrive() throws IOException {
        put("good.csv", REPORT);
        // Only the first 40 bytes are kept, so the file ends partway through the report.
        put("damaged.csv", Arrays.copyOf(REPORT, 40));
        // Same content under a .txt name; the list is expected to leave it out.
        put("notes.txt", REPORT);
        mApp.adapter().setUsbDrive(true);
        // The admin screens are entered only after the adapter reports the drive, so the list has
        // files to show.
        AppHost.waitFor(() -> IAdapter.create().isUsbConnected());

        ILoginViewModel.create().attemptLogin(AccountsHost.admin(), AccountsHost.PASSWORD, true, PageType.ADMIN_VIEW);
        Activity area = AppHost.open(new Intent(mApp.screen(), ActiveAdminAccountActivity.class));
        AccountsHost.click(area.findViewById(R.id.action_admin_settings));
        AccountsHost.tap(area, R.string.STR_VALIDATE_DATA);
        Activity screen = AccountsHost.open(area, ValidateFilesActivity.class);
        ViewGroup list = screen.findViewById(R.id.mList);
        // Two rows means the two .csv files and not the .txt one.
        AppHost.waitFor(() -> list.getChildCount() == 2);
        // Before any tap, a listed file shows as not validated.
        assertEquals(screen.getString(R.string.STR_FILE_NOT_VALIDATED), status(list, "good.csv"));
        row(list, "good.csv").performClick();
        AppHost.waitFor(() -> screen.getString(R.string.STR_FILE_VALID).equals(status(list, "good.csv")));
        row(list, "damaged.csv").performClick();
        AppHost.waitFor(() -> screen.getString(R.string.STR_FILE_INVALID).equals(status(list, "damaged.csv")));
        // Validating the damaged file leaves the earlier result on the good file unchanged.
        assertEquals(screen.getString(R.string.STR_FILE_VALID), status(list, "good.csv"));
    }
}
