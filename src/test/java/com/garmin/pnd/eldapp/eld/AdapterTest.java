package com.garmin.pnd.eldapp.eld;

import com.garmin.pnd.eldapp.FreshProcessRunner;
import com.garmin.pnd.eldapp.iop.Packet;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(FreshProcessRunner.class)
public class AdapterTest {
    private static final String VIN = "1M8GDM9AXKP042788";
    private final List<String> mAsked = new ArrayList<>();
    private final IVehicleObserver mObserver = new IVehicleObserver() {
        @Override
        public void confirmVehicle(long sequence, String vin, String cmv) {
            mAsked.add(sequence + " " + vin + " " + cmv);
        }

        @Override
        public void dismissVehicleConfirmation() {
            mAsked.add("dismissed");
        }

        @Override
        public void onNewVehicle() {
        }
    };

    private static void status(String vin) {
        Adapter.receive(Packet.decode(Packet.encode(Packet.STATUS, "U-1", "M-1", "1.0", vin, "0")));
    }

    /**
     * A VIN has 17 characters, none of them I, O or Q, and its ninth is the check digit (10 is X).
     */
    @Test
    public void vinRules() {
        IAdapter adapter = IAdapter.create();
        assertTrue(adapter.isValidVin(VIN));
        assertTrue(adapter.isValidVin("11111111111111111"));
        assertFalse(adapter.isValidVin("1M8GDM9A1KP042788"));
        assertFalse(adapter.isValidVin("1M8GDM9AXKP04278"));
        assertFalse(adapter.isValidVin("1M8GDM9AXKPO42788"));
    }

    /**
     * A VIN the adapter reads from another vehicle is offered once; only the answer to that offer
     * makes it the vehicle, and a later offer of that VIN brings the CMV number given.
     */
    @Test
    public void anotherVehicleIsConfirmedOnce() {
        IAdapter adapter = IAdapter.create();
        adapter.registerVehicleObserver(mObserver);
        adapter.setVin("11111111111111111");
        adapter.setCmv("T-1");
        adapter.onConnect();
        status(VIN);
        status(VIN);
        assertEquals(1, mAsked.size());
        long sequence = Long.parseLong(mAsked.get(0).split(" ")[0]);
        adapter.confirmVehicleFromUserInput(sequence + 1, VIN, "T-9");
        assertEquals("T-1", adapter.getCmv());
        adapter.confirmVehicleFromUserInput(sequence, VIN, "T-7");
        assertEquals("dismissed", mAsked.get(1));
        adapter.onDisconnect();
        assertEquals(VIN, adapter.getVin());
        assertEquals("T-7", adapter.getCmv());

        adapter.setVin("11111111111111111");
        adapter.onConnect();
        status(VIN);
        assertEquals((sequence + 1) + " " + VIN + " T-7", mAsked.get(2));
    }
}
