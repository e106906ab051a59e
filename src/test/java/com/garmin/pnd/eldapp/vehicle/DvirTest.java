/*
 * Walks a driver through a vehicle inspection report from the vehicle tab: one inspection step per
 * unit (power unit, then trailer), a summary, a signature, and a PDF shared through a chooser
 * whose first extra choice saves the file. The class runs with PdfDocumentStandIn as a shadow, and
 * the PDF bytes the app produces contain the report's text in readable form. The helpers find an
 * inspection row by its item name and read a stream into a string whose characters match its bytes
 * one to one, so the shared and the saved report can be compared exactly.
 */
package com.garmin.pnd.eldapp.vehicle;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garmin.pnd.eldapp.AppHost;
import com.garmin.pnd.eldapp.FreshProcessRunner;
import com.garmin.pnd.eldapp.PdfDocumentStandIn;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.eld.IAdapter;
import com.garmin.pnd.eldapp.hos.IFreightViewModelFactory;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Date;

import static com.garmin.pnd.eldapp.accounts.AccountsHost.click;
import static com.garmin.pnd.eldapp.accounts.AccountsHost.next;
import static com.garmin.pnd.eldapp.accounts.AccountsHost.open;
import static com.garmin.pnd.eldapp.vehicle.VehicleHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(FreshProcessRunner.class)
@Config(shadows = {PdfDocumentStandIn.class})
public class DvirTest {
    // Scans the inspection list's children for the row whose item name equals item exactly; a
    // missing item fails the test rather than returning null.
    private static View row(Activity page, String item) {
        ViewGroup list = page.findViewById(R.id.mInspectionList);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (item.equals(((TextView) list.getChildAt(i).findViewById(R.id.mItemName)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no item " + item);
    }

    /**
     * Reads the stream to its end; the caller closes it (a provider's stream is left open: closing
     * its descriptor needs java.io opened to Robolectric).
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // read returns -1 at the end of the stream, which ends the loop; each positive count is
        // copied as is, so short reads are handled.
        for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
            bytes.write(buffer, 0, n);
        }
        // ISO-8859-1 maps each byte to exactly one char, so the string keeps every byte and two
        // such strings are equal only when their bytes are.
        return new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    /**
     * The driver inspects the power unit and the trailer (a defect needs its description),
     * signs the summary with the profile's name, and saves the PDF report, which opens.
     */
    @Test
    public void inspectionEndsInASignedSavedReport() throws IOException {
        Activity workspace = VehicleHost.vehicleTab();
        // The CMV and a current trailer are set before the wizard opens, so its two steps show
        // T-42 and TR-7.
        IAdapter.create().setCmv("T-42");
        IFreightViewModelFactory.createTrailers().recordFreight("TR-7", new Date(), new Date());
        click(workspace.findViewById(R.id.mCreateDvirReport));
        DvirWizardActivity unit = open(workspace, DvirWizardActivity.class);
        assertEquals("T-42", text(unit, R.id.mNumber));
        View tires = row(unit, "Tires");
        // Ticking Tires marks it defective; moving on without a description must set the required
        // error and start no next screen.
        click(tires.findViewById(R.id.mCheckBox));
        shadowOf(unit).clickMenuItem(R.id.action_next);
        assertEquals(unit.getString(R.string.STR_REQUIRED),
                ((TextInputLayout) tires.findViewById(R.id.mDescriptionLayout)).getError().toString());
        assertNull(next(unit));

        ((EditText) tires.findViewById(R.id.mDescription)).setText("Left front tread worn");
        shadowOf(unit).clickMenuItem(R.id.action_next);
        DvirWizardActivity trailer = open(unit, DvirWizardActivity.class);
        assertEquals("TR-7", text(trailer, R.id.mNumber));
        shadowOf(trailer).clickMenuItem(R.id.action_next);
        DvirWizardSummaryActivity summary = open(trailer, DvirWizardSummaryActivity.class);
        assertEquals(VehicleHost.DRIVER, text(summary, R.id.mReportAuthor));
        assertEquals(VehicleHost.CARRIER, text(summary, R.id.mMotorCarrier));
        ViewGroup units = summary.findViewById(R.id.mSummaryList);
        // Two rows, one per inspected unit; row 0 is the power unit carrying the Tires defect.
        assertEquals(2, units.getChildCount());
        assertEquals("Left front tread worn", ((TextView) units.getChildAt(0).findViewById(R.id.mPrimarySubtext)).getText().toString());
        ((EditText) summary.findViewById(R.id.mOdometer)).setText("120345");
        ((EditText) summary.findViewById(R.id.mInspectionLocation)).setText("Olathe, KS");
        shadowOf(summary).clickMenuItem(R.id.action_next);

        DvirSignReportActivity sign = open(summary, DvirSignReportActivity.class);
        ((EditText) sign.findViewById(R.id.mName)).setText("Someone Else");
        click(sign.findViewById(R.id.mSubmitButton));
        assertEquals(sign.getString(R.string.STR_DVIR_LEGAL_SIGN_OFF_ERROR),
                ((TextInputLayout) sign.findViewById(R.id.mNameLayout)).getError().toString());
        ((EditText) sign.findViewById(R.id.mName)).setText("dana  driver");
        click(sign.findViewById(R.id.mSubmitButton));
        Intent chooser = next(sign);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The report's content URI sits in the stream extra of the intent the chooser wraps.
        Uri report = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        String pdf = read(sign.getContentResolver().openInputStream(report));
        assertTrue(pdf.startsWith("%PDF"));
        assertTrue(pdf.contains("Tires: Left front tread worn"));
        assertTrue(pdf.contains("Signature: dana driver"));

        // The chooser's first initial intent targets DvirSaveReportActivity; opening it saves the
        // file and shows the saved toast.
        Intent save = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(DvirSaveReportActivity.class.getName(), save.getComponent().getClassName());
        AppHost.open(save);
        assertEquals(sign.getString(R.string.STR_FILE_SAVED), ShadowToast.getTextOfLatestToast());
        File[] saved = sign.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).listFiles();
        // A fresh process starts with an empty documents folder, so its one file is the saved
        // report, whose bytes must equal the shared ones.
        assertEquals(1, saved.length);
        try (InputStream in = new FileInputStream(saved[0])) {
            assertEquals(pdf, read(in));
        }
    }
}
