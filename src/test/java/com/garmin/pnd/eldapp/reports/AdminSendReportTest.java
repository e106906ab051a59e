package com.garmin.pnd.eldapp.reports;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.garmin.pnd.eldapp.AppHost;
import com.garmin.pnd.eldapp.AppWithAdapter;
import com.garmin.pnd.eldapp.EldAdapterStandIn;
import com.garmin.pnd.eldapp.FreshProcessRunner;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.accounts.AccountsHost;
import com.garmin.pnd.eldapp.accounts.EditDriverRecordsActivity;
import com.garmin.pnd.eldapp.accounts.ILoginViewModel;
import com.garmin.pnd.eldapp.accounts.PageType;
import com.garmin.pnd.eldapp.hos.DutyEvents;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(FreshProcessRunner.class)
@Config(shadows = {EldAdapterStandIn.Device.class, EldAdapterStandIn.Radio.class})
public class AdminSendReportTest {
    @Rule
    public final AppWithAdapter mApp = new AppWithAdapter(true);

    /**
     * From a driver's records the administrator picks the first day, the vehicle (Save waits
     * for one) and an annotation, and saves the report: the driver's records screen says so, and
     * the ELD output file holds the vehicle, the annotation and the records of the days picked.
     */
    @Test
    public void administratorSavesTheReportOfADriversVehicle() throws Exception {
        int driver = ReportsHost.driver();
        // One driving record at 9:00 on day 1, with 1500 among its values. The CSV check looks for
        // both of these.
        ReportsHost.record(driver, ReportsHost.dayStart(1) + 9 * ReportsHost.HOUR, ReportsHost.DRIVING, "Olathe KS", "", 1500, 1);
        ILoginViewModel login = ILoginViewModel.create();
        login.attemptLogin(login.getAdminUserId(), AccountsHost.PASSWORD, true, PageType.ADMIN_VIEW);
        // The records screen takes the driver's id in the "userId" extra.
        Activity records = AppHost.open(new Intent(mApp.screen(), EditDriverRecordsActivity.class).putExtra("userId", driver));
        AccountsHost.menu(records, R.id.action_create_report);
        AdminSendReportActivity send = AppHost.next(records, AdminSendReportActivity.class);

        AccountsHost.click(send.findViewById(R.id.mStart));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate start = ReportsHost.date(ReportsHost.dayStart(1));
        picker.updateDate(start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth());
        AccountsHost.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Save stays disabled after the first day is picked, and becomes enabled only once the
        // vehicle is tapped.
        assertFalse(send.findViewById(R.id.mSaveReport).isEnabled());
        AccountsHost.tap(send, ReportsHost.VIN);
        assertTrue(send.findViewById(R.id.mSaveReport).isEnabled());
        AccountsHost.type(send, R.id.mAnnotation, "Audit copy");
        send.findViewById(R.id.mSaveReport).performClick();
        // Saving finishes the screen asynchronously. returnResult then delivers its result to the
        // records screen, which shows the saved message.
        AppHost.waitFor(send::isFinishing);
        ReportsHost.returnResult(send, records);

        assertNotNull(AccountsHost.find(records.getWindow().getDecorView(), records.getString(R.string.STR_RODS_REPORT_SAVED)));
        String csv = ReportsHost.savedCsv();
        // The output file must hold a row starting with 1, T-42 and the vehicle, the annotation,
        // and the day-1 record. In that record, 9 * HOUR after the day's start is written as
        // 090000 after the mmddyy date, followed by 1500.
        assertTrue(csv, csv.contains("\r\n1,T-42," + ReportsHost.VIN + ",") && csv.contains(",Audit copy,")
                && csv.contains(",1,2,1,3," + CreateRodsReportTest.mmddyy(start) + ",090000,1500,"));
    }

    /**
     * The administrator turns the device while the first day's picker is open: the day then
     * picked is the report's first day.
     */
    @Test
    public void theFirstDayPickedAfterTurningTheDeviceIsKept() {
        int driver = ReportsHost.driver();
        ILoginViewModel login = ILoginViewModel.create();
        login.attemptLogin(login.getAdminUserId(), AccountsHost.PASSWORD, true, PageType.ADMIN_VIEW);
        // The screen is built directly, with the driver's id in USER_ID, so that its controller
        // can recreate it.
        ActivityController<AdminSendReportActivity> send = Robolectric.buildActivity(AdminSendReportActivity.class,
                new Intent(mApp.screen(), AdminSendReportActivity.class).putExtra(AdminSendReportActivity.USER_ID, driver)).setup();
        AccountsHost.click(send.get().findViewById(R.id.mStart));
        AppHost.idle();
        // The device turns while the first day's picker is open.
        send.recreate();
        AppHost.idle();

        // After recreate, the picker is reached through its "datePicker" dialog fragment in the
        // new activity, not through the latest dialog.
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) send.get().getSupportFragmentManager().findFragmentByTag("datePicker")).getDialog();
        LocalDate start = ReportsHost.date(ReportsHost.dayStart(1));
        picker.updateDate(start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth());
        AccountsHost.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // The day picked in the restored dialog appears on the first-day button of the recreated
        // screen.
        assertEquals(DutyEvents.dateText(ReportsHost.dayStart(1)), ((TextView) send.get().findViewById(R.id.mStart)).getText().toString());
    }
}
