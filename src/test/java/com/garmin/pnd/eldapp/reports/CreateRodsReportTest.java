/*
 * Drives the report screen the way a user would, from the driver's workspace menu, and checks the
 * files it writes. Both tests seed records through ReportsHost, open the workspace for that
 * driver, and reach CreateRodsReportActivity through the create-report menu item. export() clicks
 * Export and collects the chooser the screen starts; the share intent wrapped inside it lists the
 * written files. The first test reads those files from the view model's storage directory, and the
 * second reads the CSV saved in the documents folder. mmddyy is shared with OutputFileTest to
 * build the date field of CSV event lines.
 */
package com.garmin.pnd.eldapp.reports;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garmin.pnd.eldapp.ActiveDriverAccountActivity;
import com.garmin.pnd.eldapp.AppHost;
import com.garmin.pnd.eldapp.AppWithAdapter;
import com.garmin.pnd.eldapp.EldAdapterStandIn;
import com.garmin.pnd.eldapp.FreshProcessRunner;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.accounts.AccountsHost;
import com.garmin.pnd.eldapp.hos.DutyEvents;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(FreshProcessRunner.class)
@Config(shadows = {EldAdapterStandIn.Device.class, EldAdapterStandIn.Radio.class})
public class CreateRodsReportTest {
    // The rule supplies the app and its adapter for each test, and mApp.screen() is the screen the
    // workspace is opened from.
    @Rule
    public final AppWithAdapter mApp = new AppWithAdapter(true);

    /**
     * The driver picks the report's first day (no later than its last, which can't come before
     * it) and exports it with the HTML report: the share sheet gets the ELD output file, holding the
     * records of the dates and no earlier, and the HTML report.
     */
    @Test
    public void driverExportsTheReportOfTheDatesPicked() throws Exception {
        int driver = ReportsHost.driver();
        // Seeds an on-duty record four days ago with odometer 900 and a driving record two days
        // ago with odometer 1200, both at 08:00. Only the second falls in the range picked below,
        // and the check for ",900," relies on that.
        ReportsHost.record(driver, ReportsHost.dayStart(4) + 8 * ReportsHost.HOUR, ReportsHost.ON_DUTY, "Wichita KS", "", 900, 1);
        ReportsHost.record(driver, ReportsHost.dayStart(2) + 8 * ReportsHost.HOUR, ReportsHost.DRIVING, "Olathe KS", "", 1200, 1);
        ActiveDriverAccountActivity workspace = AccountsHost.workspace(mApp.screen(), driver);
        AccountsHost.menu(workspace, R.id.action_create_report);
        CreateRodsReportActivity create = AppHost.next(workspace, CreateRodsReportActivity.class);

        AccountsHost.click(create.findViewById(R.id.mStart));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The start picker can't go past today: its max date, reduced to a local date, must be
        // today's.
        assertEquals(ReportsHost.date(System.currentTimeMillis()), ReportsHost.date(picker.getDatePicker().getMaxDate()));
        LocalDate start = ReportsHost.date(ReportsHost.dayStart(2));
        // DatePicker months are zero-based while LocalDate months run 1 to 12, hence the minus
        // one.
        picker.updateDate(start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth());
        AccountsHost.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(DutyEvents.dateText(ReportsHost.dayStart(2)), ((TextView) create.findViewById(R.id.mStart)).getText().toString());
        AccountsHost.click(create.findViewById(R.id.mEnd));
        // After a start is chosen, the end picker's minimum has moved to that start, so the end
        // can't precede it. The dialog is dismissed without a choice, so the end date stays as it
        // was.
        assertEquals(start, ReportsHost.date(((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getMinDate()));
        ShadowDialog.getLatestDialog().dismiss();
        ((CompoundButton) create.findViewById(R.id.mAdditional)).setChecked(true);
        // With the additional box checked the share carries two files, the CSV first and the HTML
        // report second.
        Intent share = export(create).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> files = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, files.size());
        // The last path segment of each URI is the file's name in the view model's storage
        // directory, so the file is read back from there.
        String csv = new String(Files.readAllBytes(new File(IReportsViewModel.getInstance().getStorageDirectory(), files.get(0).getLastPathSegment()).toPath()));
        // The CSV must start with the output header and hold the driving record's line, with the
        // start date, 08:00 written as 080000, and odometer 1200.
        assertTrue(csv, csv.startsWith(OutputFile.HEADER) && csv.contains(",2,1,3," + mmddyy(start) + ",080000,1200,"));
        assertTrue(csv, !csv.contains(",900,"));
        String html = new String(Files.readAllBytes(new File(IReportsViewModel.getInstance().getStorageDirectory(), files.get(1).getLastPathSegment()).toPath()));
        assertTrue(html, html.contains("<td>Olathe KS</td>") && html.contains("<svg"));
    }

    /**
     * A report the driver saved is still there, with its records, after the driver exports another.
     */
    @Test
    public void aSavedReportOutlivesAnExport() throws Exception {
        int driver = ReportsHost.driver();
        ReportsHost.record(driver, ReportsHost.dayStart(0), ReportsHost.DRIVING, "Olathe KS", "", 1500, 1);
        ActiveDriverAccountActivity workspace = AccountsHost.workspace(mApp.screen(), driver);
        AccountsHost.menu(workspace, R.id.action_create_report);
        CreateRodsReportActivity save = AppHost.next(workspace, CreateRodsReportActivity.class);
        save.findViewById(R.id.mSaveReport).performClick();
        // Waits until saving has finished the first screen before a second report screen is opened
        // for the export.
        AppHost.waitFor(save::isFinishing);
        AccountsHost.menu(workspace, R.id.action_create_report);
        CreateRodsReportActivity export = AppHost.next(workspace, CreateRodsReportActivity.class);
        export(export);

        // After the export, the saved CSV still holds the midnight record (time 000000) with
        // odometer 1500.
        String csv = ReportsHost.savedCsv();
        assertTrue(csv, csv.contains(",000000,1500,"));
    }

    /**
     * Export: the share sheet it opens.
     */
    private static Intent export(CreateRodsReportActivity create) {
        create.findViewById(R.id.mExportReport).performClick();
        // A one-element array lets the polling lambda keep what it finds, since captured locals
        // must be effectively final.
        Intent[] chooser = new Intent[1];
        AppHost.waitFor(() -> {
            // Each poll drains every activity started so far and keeps the last chooser it saw.
            // Intents that are not choosers are passed over, so only a chooser ends the wait.
            for (Intent intent = shadowOf(create).getNextStartedActivity(); intent != null; intent = shadowOf(create).getNextStartedActivity()) {
                chooser[0] = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent : chooser[0];
            }
            return chooser[0] != null;
        });
        return chooser[0];
    }

    static String mmddyy(LocalDate date) {
        // Gives two zero-padded digits each for month, day and year modulo 100, the form of the
        // CSV's date field; month 3, for example, comes out as 03.
        return String.format("%02d%02d%02d", date.getMonthValue(), date.getDayOfMonth(), date.getYear() % 100);
    }
}
