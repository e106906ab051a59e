/*
 * Outgoing packet sink; each subclass decides how the buffer is transmitted.
 */
package com.garmin.pnd.eldapp.iop;

public abstract class IPacketManager
{
    public abstract void sendPacket(byte[] buffer);
}
