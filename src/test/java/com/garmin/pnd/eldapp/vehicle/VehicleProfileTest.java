/*
 * Tests entering the vehicle's VIN and CMV number through the vehicle tab's entry dialogs. The
 * entry helper opens a field's dialog, types a value, presses OK and runs the main looper, then
 * returns the dialog so a test can tell from isShowing whether the value was accepted: an accepted
 * entry closes it, a refused one keeps it open with an error on the field.
 */
package com.garmin.pnd.eldapp.vehicle;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.garmin.pnd.eldapp.FreshProcessRunner;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.eld.IAdapter;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import static com.garmin.pnd.eldapp.accounts.AccountsHost.click;
import static com.garmin.pnd.eldapp.vehicle.VehicleHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(FreshProcessRunner.class)
public class VehicleProfileTest {
    private static AlertDialog entry(Activity workspace, int field, String value) {
        click(workspace.findViewById(field));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.mIdEntry)).setText(value);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the OK handler's posted work finish before the dialog's state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * The driver enters the VIN (one with a wrong check digit is refused) and the CMV number.
     */
    @Test
    public void driverSetsTheVinAndCmvNumber() {
        Activity workspace = VehicleHost.vehicleTab();
        // This VIN differs from the valid one only in its ninth character, the check digit
        // position, so it is refused and IAdapter keeps an empty VIN.
        AlertDialog dialog = entry(workspace, R.id.mVin, "1M8GDM9A1KP042788");
        assertTrue(dialog.isShowing());
        assertEquals(workspace.getString(R.string.STR_INVALID_VIN),
                ((TextInputLayout) dialog.findViewById(R.id.mIdEntryLayout)).getError().toString());
        assertEquals("", IAdapter.create().getVin());

        // Cancelling closes the refused dialog before the valid entry opens a new one.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        dialog = entry(workspace, R.id.mVin, "1M8GDM9AXKP042788");
        assertFalse(dialog.isShowing());
        assertEquals("1M8GDM9AXKP042788", text(workspace, R.id.mVin));
        dialog = entry(workspace, R.id.mCmv, "T-42");
        assertFalse(dialog.isShowing());
        assertEquals("T-42", text(workspace, R.id.mCmv));
        // Both values reach IAdapter as well as the tab's fields.
        assertEquals("1M8GDM9AXKP042788", IAdapter.create().getVin());
        assertEquals("T-42", IAdapter.create().getCmv());
    }
}
