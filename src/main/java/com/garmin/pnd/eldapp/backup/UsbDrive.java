package com.garmin.pnd.eldapp.backup;

import com.garmin.pnd.eldapp.iop.Packet;
import com.garmin.pnd.eldapp.iop.RequestManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The USB drive on the adapter, reached over the adapter link (iop/Packet): a file is written to
 * it in FILE messages of 128 bytes; on request the adapter answers with the LIST of its files or
 * with one file in FILE messages. The calls that wait for an answer run off the main thread.
 */
public final class UsbDrive
{
    private static final String DRIVE = "usb";
    private static final int CHUNK = 128;
    // An answer that takes longer than this is not coming.
    private static final long TIMEOUT_MS = 10000;

    private static final Object sLock = new Object();
    private static List<String> sNames;
    private static String sFileName;
    private static byte[] sFile;
    private static int sReceived;
    private static Progress sProgress;

    /**
     * Hears the percentage of a file sent or read.
     */
    public interface Progress
    {
        void update(int aPercent);
    }

    private UsbDrive()
    {
    }

    /**
     * Takes the LIST and FILE messages of the drive.
     */
    public static void receive(Packet aPacket)
    {
        if (!DRIVE.equals(aPacket.text(0)))
        {
            return;
        }
        synchronized (sLock)
        {
            if (aPacket.type == Packet.LIST)
            {
                sNames = new ArrayList<>();
                for (int i = 1; i < aPacket.count(); i++)
                {
                    sNames.add(aPacket.text(i));
                }
            }
            else if (aPacket.type == Packet.FILE && aPacket.text(1).equals(sFileName))
            {
                if (sFile == null)
                {
                    sFile = new byte[aPacket.number(2)];
                }
                byte[] l_Bytes = aPacket.bytes(4);
                System.arraycopy(l_Bytes, 0, sFile, aPacket.number(3), l_Bytes.length);
                sReceived += l_Bytes.length;
                sProgress.update(sFile.length == 0 ? 100 : (int) (sReceived * 100L / sFile.length));
            }
            sLock.notifyAll();
        }
    }

    /**
     * The names of the files on the drive, or null when the adapter does not answer. One request
     * is open at a time.
     */
    public static synchronized List<String> list() throws InterruptedException
    {
        synchronized (sLock)
        {
            sNames = null;
            RequestManager.send(Packet.REQUEST, "L");
            long l_End = System.currentTimeMillis() + TIMEOUT_MS;
            while (sNames == null && System.currentTimeMillis() < l_End)
            {
                sLock.wait(TIMEOUT_MS);
            }
            return sNames;
        }
    }

    /**
     * The file's bytes, or null when it does not come whole; aProgress hears the percentage read.
     */
    public static synchronized byte[] read(String aName, Progress aProgress) throws InterruptedException
    {
        synchronized (sLock)
        {
            sFileName = aName;
            sFile = null;
            sReceived = 0;
            sProgress = aProgress;
            RequestManager.send(Packet.REQUEST, "F", aName);
            long l_End = System.currentTimeMillis() + TIMEOUT_MS;
            while ((sFile == null || sReceived < sFile.length) && System.currentTimeMillis() < l_End)
            {
                int l_Before = sReceived;
                sLock.wait(TIMEOUT_MS);
                if (sReceived > l_Before)
                {
                    l_End = System.currentTimeMillis() + TIMEOUT_MS;
                }
            }
            sFileName = null;
            return sFile != null && sReceived >= sFile.length ? sFile : null;
        }
    }

    /**
     * Sends the file to the drive; aProgress hears the percentage sent.
     */
    public static void write(String aName, byte[] aData, Progress aProgress)
    {
        write(DRIVE, aName, aData, aProgress);
    }

    /**
     * Sends the file to that drive of the adapter (its "pan" drive hands it on to the officer's
     * device) in FILE messages.
     */
    public static void write(String aDrive, String aName, byte[] aData, Progress aProgress)
    {
        for (int l_Offset = 0; l_Offset < aData.length; l_Offset += CHUNK)
        {
            byte[] l_Chunk = Arrays.copyOfRange(aData, l_Offset, Math.min(aData.length, l_Offset + CHUNK));
            RequestManager.send(Packet.FILE, aDrive, aName, String.valueOf(aData.length), String.valueOf(l_Offset), l_Chunk);
            aProgress.update((int) ((l_Offset + l_Chunk.length) * 100L / aData.length));
        }
    }
}
