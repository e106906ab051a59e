/*
 * Checks the popup that appears when the connected ELD adapter reports a VIN: the VIN field is
 * filled from the adapter, the confirm button stays off until a CMV number is entered, the CMV
 * field keeps at most ten characters, and confirming stores both values on IAdapter. The adapter
 * is EldAdapterStandIn, reached through its two shadows and the AppWithAdapter rule.
 */
package com.garmin.pnd.eldapp.vehicle;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.garmin.pnd.eldapp.AppHost;
import com.garmin.pnd.eldapp.AppWithAdapter;
import com.garmin.pnd.eldapp.EldAdapterStandIn;
import com.garmin.pnd.eldapp.FreshProcessRunner;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.eld.IAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(FreshProcessRunner.class)
@Config(shadows = {EldAdapterStandIn.Device.class, EldAdapterStandIn.Radio.class})
public class VehicleConfirmationTest {
    // A 17-character VIN that the adapter reports and that the popup and IAdapter must show
    // unchanged.
    private static final String VIN = "1M8GDM9AXKP042788";

    @Rule
    public final AppWithAdapter mApp = new AppWithAdapter(true);

    /**
     * The adapter reads another vehicle; the driver confirms it with its CMV number, which
     * takes 1 to 10 characters.
     */
    @Test
    public void driverConfirmsTheVehicleTheAdapterReads() {
        // The adapter sends the VIN to the app in a status message, and following the current
        // screen leads to the popup.
        mApp.adapter().setVin(VIN);
        Activity popup = AppHost.follow(mApp.screen());
        assertEquals(VehicleInfoPopupActivity.class, popup.getClass());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(VIN, ((EditText) dialog.findViewById(R.id.mVinEntry)).getText().toString());
        Button confirm = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertFalse(confirm.isEnabled());

        EditText cmv = dialog.findViewById(R.id.mCmvIdEntry);
        // Thirteen characters are cut to the first ten, and any non-empty number enables confirm.
        cmv.setText("TRUCK-0042-XL");
        assertEquals("TRUCK-0042", cmv.getText().toString());
        assertTrue(confirm.isEnabled());
        cmv.setText("");
        assertFalse(confirm.isEnabled());
        cmv.setText("T-42");
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming closes the popup and stores the reported VIN with the typed CMV number.
        assertTrue(popup.isFinishing());
        assertEquals(VIN, IAdapter.create().getVin());
        assertEquals("T-42", IAdapter.create().getCmv());
    }
}
