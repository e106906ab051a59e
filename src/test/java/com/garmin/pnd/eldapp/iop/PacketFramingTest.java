package com.garmin.pnd.eldapp.iop;

import com.garmin.pnd.eldapp.AppHost;
import com.garmin.pnd.eldapp.AppWithAdapter;
import com.garmin.pnd.eldapp.EldAdapterStandIn;
import com.garmin.pnd.eldapp.FreshProcessRunner;
import com.garmin.pnd.eldapp.eld.IAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(FreshProcessRunner.class)
@Config(shadows = {EldAdapterStandIn.Device.class, EldAdapterStandIn.Radio.class})
public class PacketFramingTest {
    @Rule
    public final AppWithAdapter mApp = new AppWithAdapter(true);

    /**
     * A 16 inside a message goes doubled and a 16, 3 inside it ends nothing, both ways: a file with
     * those bytes reaches the adapter's drive as it was, and a 16-character unit id (its length
     * byte is a 16) reaches the app.
     */
    @Test
    public void dleInsideAMessageIsData() throws Exception {
        byte[] data = {1, 16, 3, 16, 16, 3, 2};
        RequestManager.send(Packet.FILE, "usb", "report.bin", String.valueOf(data.length), "0", data);
        mApp.adapter().setUnitId("ELD-0123456789AB");
        AppHost.waitFor(() -> "ELD-0123456789AB".equals(IAdapter.create().getUnitId()));
        File file = new File(mApp.adapter().usbFolder(), "report.bin");
        AppHost.waitFor(() -> file.length() == data.length);
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));
    }

    /**
     * A packet longer than SppClient's 519 bytes is dropped, and the packets after it still arrive.
     */
    @Test
    public void oversizePacketIsDropped() {
        mApp.adapter().setFirmware("3.21");
        mApp.adapter().setModel("M-1");
        mApp.adapter().setUnitId("U".repeat(255));
        AppHost.waitFor(() -> IAdapter.create().getUnitId().length() == 255);
        // The status now takes 523 bytes.
        mApp.adapter().setModel("M".repeat(255));
        mApp.adapter().setSpeed(30);
        AppHost.waitFor(() -> IAdapter.create().isInMotion());
        assertEquals("M-1", IAdapter.create().getModelNum());
    }
}
