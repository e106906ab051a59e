/*
 * Sends outgoing packet bytes over the SPP client that BluetoothWrapperService holds, and
 * registers itself with the request manager when constructed.
 */
package com.garmin.pnd.eldapp.iop;

import android.content.Context;

import com.garmin.pnd.eldapp.bt.client.SppClient;
import com.garmin.pnd.eldapp.bt.server.BluetoothWrapperService;

public class PacketManagerImpl extends IPacketManager
{
    public PacketManagerImpl(Context context)
    {
        // Register this packet manager with the native request manager.
        IRequestManager.create(this);
    }

    @Override
    public void sendPacket(byte[] buffer)
    {
        final SppClient client = BluetoothWrapperService.getSppClient();
        // With no client or no connection the packet is dropped, with no retry and no error to the
        // caller.
        if (client != null && client.isConnected())
        {
            try
            {
                if (!client.sendIopRequest(buffer))
                {
                    getClass().getSimpleName();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
