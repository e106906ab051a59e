/*
 * Exercises the roadside inspection flow: the workspace's inspection page, and the three ways of
 * sending its report, namely USB to the adapter's drive, Bluetooth to a paired device, and a web
 * service. Each test seeds a driver with an on-duty record through inspectionPage, then reaches
 * SendInspectionActivity through sendScreen, which confirms the popup raised by the send button.
 * dialogSaying polls until the popup on screen carries a given message. ReportsHost.returnResult
 * hands each finished screen's result back to the screen that started it. The record's odometer of
 * 2000 becomes engine hours of 50 in ReportsHost.record, so ",2000,50," marks the record in every
 * CSV that is sent.
 */
package com.garmin.pnd.eldapp.reports;

import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garmin.pnd.eldapp.ActiveDriverAccountActivity;
import com.garmin.pnd.eldapp.AppHost;
import com.garmin.pnd.eldapp.AppWithAdapter;
import com.garmin.pnd.eldapp.EldAdapterStandIn;
import com.garmin.pnd.eldapp.FreshProcessRunner;
import com.garmin.pnd.eldapp.InspectionHelpActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.accounts.AccountsHost;
import com.garmin.pnd.eldapp.eld.IAdapter;
import com.garmin.pnd.eldapp.hos.DutyEvents;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(FreshProcessRunner.class)
@Config(shadows = {EldAdapterStandIn.Device.class, EldAdapterStandIn.Radio.class})
public class InspectionTest {
    @Rule
    public final AppWithAdapter mApp = new AppWithAdapter(true);

    /**
     * The driver (with a record an hour ago) on the workspace's inspection page.
     */
    private ActiveDriverAccountActivity inspectionPage() {
        int driver = ReportsHost.driver();
        // Odometer 2000 gives engine hours 2000 / 40 = 50 in ReportsHost.record, the pair each
        // sent CSV is searched for.
        ReportsHost.record(driver, System.currentTimeMillis() - ReportsHost.HOUR, ReportsHost.ON_DUTY, "Olathe KS", "", 2000, 1);
        ActiveDriverAccountActivity workspace = AccountsHost.workspace(mApp.screen(), driver);
        AccountsHost.click(workspace.findViewById(R.id.action_inspection));
        // Runs pending work so the inspection page is built before the workspace is returned.
        AppHost.idle();
        return workspace;
    }

    /**
     * The send button of the inspection page, confirmed, opens the transports.
     */
    private static SendInspectionActivity sendScreen(ActiveDriverAccountActivity workspace) {
        AccountsHost.click(workspace.findViewById(R.id.mGoToSend));
        // The send button asks for confirmation first, and only the positive button leads on to
        // the transport screen.
        AccountsHost.press(AccountsHost.dialog(), DialogInterface.BUTTON_POSITIVE);
        return AppHost.next(workspace, SendInspectionActivity.class);
    }

    private static AlertDialog dialogSaying(String message) {
        AlertDialog[] shown = new AlertDialog[1];
        // Each poll stores the current dialog, so the one returned is the dialog whose message
        // matched. A popup with any other text keeps the wait going.
        AppHost.waitFor(() -> (shown[0] = AccountsHost.dialog()) != null && message.equals(AccountsHost.message(shown[0])));
        return shown[0];
    }

    /**
     * The inspection page shows a page for each of the eight days, today's last and chosen,
     * with the driver, the graph and today's record.
     */
    @Test
    public void theInspectorViewShowsTheDriversRecords() {
        ActiveDriverAccountActivity workspace = inspectionPage();
        ViewPager pager = workspace.findViewById(R.id.mReport);
        // Waits until the pager has an adapter with eight pages, one for today and one for each of
        // the seven days before.
        AppHost.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 8);
        // Index 7 is the last of the zero-based pages, today's, and it is selected when the page
        // opens.
        assertEquals(7, pager.getCurrentItem());
        WebView page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(7).getView().findViewById(R.id.mReportView);
        // Reads the page's HTML from the last data the shadow WebView was given through
        // loadDataWithBaseURL.
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Dana Driver (dana)") && html.contains("<svg") && html.contains("<td>Olathe KS</td>")
                && html.contains(DutyEvents.dateText(System.currentTimeMillis())));
    }

    /**
     * From the transports the help opens (with the adapter's model); USB waits for
     * the password, writes the report to the drive on the adapter, and the inspection page tells
     * the driver once the popup is confirmed.
     */
    @Test
    public void theReportReachesTheDriveOnTheAdapter() throws Exception {
        // The adapter reports a model and a connected USB drive. The wait lets the app see the
        // drive before the page is built.
        mApp.adapter().setModel("GL-100");
        mApp.adapter().setUsbDrive(true);
        AppHost.waitFor(() -> IAdapter.create().isUsbConnected());
        ActiveDriverAccountActivity workspace = inspectionPage();
        SendInspectionActivity send = sendScreen(workspace);
        AccountsHost.click(send.findViewById(R.id.mInspectionHelp));
        InspectionHelpActivity help = AppHost.next(send, InspectionHelpActivity.class);
        // The help screen shows the model number that was set on the adapter.
        assertEquals("GL-100", ((TextView) help.findViewById(R.id.mModelNum)).getText().toString());

        AccountsHost.tap(send, R.string.STR_USB);
        SendInspectionUsbActivity usb = AppHost.next(send, SendInspectionUsbActivity.class);
        // Send stays disabled until a password is typed.
        assertFalse(usb.findViewById(R.id.mSendReport).isEnabled());
        ((EditText) usb.findViewById(R.id.mPasswordText)).setText(AccountsHost.PASSWORD);
        AccountsHost.click(usb.findViewById(R.id.mSendReport));
        // Sending writes one file into the adapter's USB folder, and that file's name is part of
        // the confirmation message checked next.
        AppHost.waitFor(() -> mApp.adapter().usbFolder().listFiles().length == 1);
        File[] files = mApp.adapter().usbFolder().listFiles();
        String message = usb.getString(R.string.STR_REPORT_SAVED_USB, files[0].getName());
        AccountsHost.press(dialogSaying(message), DialogInterface.BUTTON_POSITIVE);
        // Confirming the popup finishes the USB screen. Its result is handed to the send screen,
        // which then finishes and hands its own result to the workspace, where the same message
        // must appear.
        assertTrue(usb.isFinishing());
        ReportsHost.returnResult(usb, send);
        assertTrue(send.isFinishing());
        ReportsHost.returnResult(send, workspace);
        assertNotNull(AccountsHost.find(workspace.getWindow().getDecorView(), message));

        String csv = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
        // The file must hold the record's odometer and engine hours, and its check values must
        // agree when its lines are split on newlines.
        assertTrue(csv, csv.contains(",2000,50,") && OutputFile.checksOut(csv.split("\n")));
    }

    /**
     * Over Bluetooth the adapter pairs with the officer's device, whose officer confirms the
     * passkey shown; the report with the driver's annotation reaches that device.
     */
    @Test
    public void theReportGoesOverBluetoothToTheOfficersDevice() throws Exception {
        // The adapter will offer a PAN peer under this name, which the pairing dialog must show.
        mApp.adapter().setPanPeer("Officer tablet");
        ActiveDriverAccountActivity workspace = inspectionPage();
        SendInspectionActivity send = sendScreen(workspace);
        AccountsHost.type(send, R.id.mAnnotation, "Scale house 4");
        AccountsHost.tap(send, R.string.STR_BLUETOOTH);
        SendInspectionBluetoothActivity bluetooth = AppHost.next(send, SendInspectionBluetoothActivity.class);
        AccountsHost.click(bluetooth.findViewById(R.id.mEnablePairing));

        DialogFragment[] pairing = new DialogFragment[1];
        // Polls until the pairing fragment is attached under its tag and has built its dialog,
        // since the lookups below go through that dialog.
        AppHost.waitFor(() -> (pairing[0] = (DialogFragment) bluetooth.getSupportFragmentManager().findFragmentByTag("btPairDialog")) != null
                && pairing[0].getDialog() != null);
        assertEquals("Officer tablet", ((TextView) pairing[0].getDialog().findViewById(R.id.mFriendlyName)).getText().toString());
        // The PIN shown in the dialog is entered on the adapter side as the peer's passkey, after
        // which the popup saying the report was sent must appear.
        mApp.adapter().enterPasskey(((TextView) pairing[0].getDialog().findViewById(R.id.mPin)).getText().toString());
        AccountsHost.press(dialogSaying(bluetooth.getString(R.string.STR_PAN_REPORT_SENT)), DialogInterface.BUTTON_POSITIVE);
        assertTrue(bluetooth.isFinishing());

        File[] files = mApp.adapter().panFolder().listFiles();
        String csv = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
        // The annotation typed on the send screen arrives as its own CSV field in the PAN folder's
        // file, together with the record's odometer and engine hours.
        assertTrue(csv, csv.contains(",Scale house 4,") && csv.contains(",2000,50,"));
    }

    /**
     * Sending by web service, and a failed send: the web service's instructions show; while the officers' service
     * can't be reached the popup says so and the screen stays; then the service accepts the
     * report, the popup shows its answer and the screen closes.
     */
    @Test
    public void theReportGoesToTheWebServiceOnceItCanBeReached() {
        // Starting the report service and closing it at once leaves nothing answering, so the
        // first send gets the unreachable popup.
        ReportServiceStandIn.start().close();
        ActiveDriverAccountActivity workspace = inspectionPage();
        SendInspectionActivity send = sendScreen(workspace);
        AccountsHost.tap(send, R.string.STR_WEB_SERVICE);
        SendInspectionTelematicActivity web = AppHost.next(send, SendInspectionTelematicActivity.class);
        assertEquals(web.getString(R.string.STR_WEB_SERVICE_INSTRUCTIONS), ((TextView) web.findViewById(R.id.mInstructions)).getText().toString());
        ((EditText) web.findViewById(R.id.mEmail)).setText("officer@dot.example");

        AccountsHost.click(web.findViewById(R.id.mSendReport));
        AccountsHost.press(dialogSaying(web.getString(R.string.STR_SERVICE_UNREACHABLE)), DialogInterface.BUTTON_POSITIVE);
        // After that failure the screen stays open, so the send can be tried again.
        assertFalse(web.isFinishing());

        // try-with-resources closes this service when the block ends, whether the assertions pass
        // or fail.
        try (ReportServiceStandIn service = ReportServiceStandIn.start()) {
            AccountsHost.click(web.findViewById(R.id.mSendReport));
            AppHost.waitFor(() -> service.submissions().size() == 1);
            String[] received = service.submissions().get(0);
            // The popup's text is "Accepted " followed by the third field the service recorded,
            // which ties the answer shown to the service's reply.
            AccountsHost.press(dialogSaying("Accepted " + received[2]), DialogInterface.BUTTON_POSITIVE);
            assertTrue(web.isFinishing());
            // The first two fields of the submission are the transport name and the email typed,
            // and the fourth is the CSV itself.
            assertEquals("WEB_SERVICE officer@dot.example", received[0] + " " + received[1]);
            assertTrue(received[3], received[3].contains(",2000,50,"));
        }
    }
}
