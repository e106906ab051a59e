package com.garmin.pnd.eldapp.iop;

/**
 * The core's way to the adapter: messages go out through the IPacketManager the app registered at
 * launch (PacketManagerImpl), which drops them while no adapter is connected.
 */
public class RequestManager extends IRequestManager
{
    private static RequestManager sInstance;
    private final IPacketManager mPacketManager;

    private RequestManager(IPacketManager packetManager)
    {
        mPacketManager = packetManager;
    }

    static synchronized IRequestManager register(IPacketManager packetManager)
    {
        sInstance = new RequestManager(packetManager);
        return sInstance;
    }

    static synchronized IRequestManager instance()
    {
        return sInstance;
    }

    /**
     * Sends one message (see Packet) to the adapter.
     */
    public static void send(byte type, Object... fields)
    {
        RequestManager manager = (RequestManager) instance();
        if (manager != null)
        {
            manager.mPacketManager.sendPacket(Packet.encode(type, fields));
        }
    }
}
