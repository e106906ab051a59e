/*
 * Checks that the status screen shows what the paired adapter reports. The rule brings the app up
 * with the adapter connected, the test sets the adapter's identity and vehicle values, and each
 * field of the opened screen is then read as text.
 */
package com.garmin.pnd.eldapp;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.garmin.pnd.eldapp.eld.IAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(FreshProcessRunner.class)
@Config(shadows = {EldAdapterStandIn.Device.class, EldAdapterStandIn.Radio.class})
public class ELogActivityTest {
    @Rule
    public final AppWithAdapter mApp = new AppWithAdapter(true);

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The status screen shows the adapter's identity, the vehicle it reads and its values.
     */
    @Test
    public void showsTheAdapterAndVehicle() {
        EldAdapterStandIn adapter = mApp.adapter();
        adapter.setUnitId("ELD-3307");
        adapter.setVin("1M8GDM9AXKP042788");
        adapter.setEngineOn(true);
        adapter.setOdometer(120345);
        adapter.setEngineHours(4321);
        adapter.setFirmware("3.21");
        // The screen opens only after the app's adapter layer reports the firmware version just
        // set.
        AppHost.waitFor(() -> "3.21".equals(IAdapter.create().getFirmwareDescription()));
        Activity elog = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), ELogActivity.class));
        // The odometer text is awaited rather than asserted, because the screen fills its fields
        // after it opens; once it shows, the other fields are checked directly.
        AppHost.waitFor(() -> text(elog, R.id.mTotalMiles).equals("120345"));
        assertEquals(elog.getString(R.string.STR_CONNECTED), text(elog, R.id.mConnectionStatus));
        assertEquals("ELD-3307", text(elog, R.id.mSerialNumber));
        assertEquals("3.21", text(elog, R.id.mFirmwareVersion));
        assertEquals("1M8GDM9AXKP042788", text(elog, R.id.mVin));
        assertEquals(elog.getString(R.string.STR_ENGINE_ON), text(elog, R.id.mEngineState));
        assertEquals("4321", text(elog, R.id.mTotalEngineHours));
        // No speed is set in this test, and the screen is expected to show 0.
        assertEquals("0", text(elog, R.id.mCurrentSpeed));
    }
}
