package com.garmin.pnd.eldapp.iop;

import com.garmin.pnd.eldapp.backup.UsbDrive;
import com.garmin.pnd.eldapp.eld.Adapter;
import com.garmin.pnd.eldapp.reports.BluetoothPan;

/**
 * Takes each packet SppClient reads from the adapter and hands its message to the core.
 */
public class IopPacketHandler extends IIopPacketHandler
{
    private static final IopPacketHandler sInstance = new IopPacketHandler();

    static IIopPacketHandler instance()
    {
        return sInstance;
    }

    @Override
    public void deserializePacket(byte[] packet)
    {
        Packet message = Packet.decode(packet);
        if (message != null)
        {
            Adapter.receive(message);
            UsbDrive.receive(message);
            BluetoothPan.receive(message);
        }
    }
}
