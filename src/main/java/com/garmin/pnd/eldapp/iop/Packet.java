package com.garmin.pnd.eldapp.iop;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * One message of the adapter link. A message is its type byte, then each field as a length byte
 * and that many bytes (text is UTF-8, numbers are decimal text). On the wire every 16 (DLE) of the
 * message is sent twice and the packet ends with 16, 3 (DLE ETX), the framing SppClient reads; it
 * drops a packet longer than 519 bytes, so a file travels in chunks of 128 bytes.
 *
 * Types, from the adapter (A) or the app (P):
 * REQUEST     P: what to report, one letter per type (S, V, D), or O for the log files, L for
 *                the list of the USB drive, F and a file name for that file of the USB drive.
 * STATUS      A: unit id, model, firmware version, VIN, USB drive present (1 or 0).
 * VEHICLE     A: speed (mph), engine on (1 or 0), odometer (miles), engine hours.
 * DIAGNOSTICS A: the active diagnostic and malfunction codes.
 * FIRMWARE    A: P and the percentage done while updating, D when done, E and a code on failure.
 *             P: T to start a test update, X to stop it.
 * LOGGING     P: 1 and what to log as four flags, 1 or 0 each (engine hours, engine state, miles,
 *                speed), or 0 to stop.
 *             A: 1 or 0, whether the adapter logs.
 * FILE        A and P: drive (usb or log; pan for the officer's device over Bluetooth PAN), file
 *                name, file size, offset, the bytes from there.
 * LIST        A: drive, then the names of the files sent from it or stored on it.
 * PAN         P: S to pair with the officer's device, X to end the link.
 *             A: K, the passkey (six digits) and the officer's device name; C and 1 or 0, whether
 *                the link is up; R and 1 or 0, whether the file sent to the pan drive reached the
 *                officer's device.
 */
public final class Packet {
    public static final byte REQUEST = 'R';
    public static final byte STATUS = 'S';
    public static final byte VEHICLE = 'V';
    public static final byte DIAGNOSTICS = 'D';
    public static final byte FIRMWARE = 'U';
    public static final byte LOGGING = 'G';
    public static final byte FILE = 'F';
    public static final byte LIST = 'L';
    public static final byte PAN = 'B';

    private static final int DLE = 16;
    private static final int ETX = 3;

    public final byte type;
    private final List<byte[]> mFields;

    private Packet(byte type, List<byte[]> fields) {
        this.type = type;
        mFields = fields;
    }

    /**
     * The framed packet of a message; each field is a String or a byte[].
     */
    public static byte[] encode(byte type, Object... fields) {
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        message.write(type);
        for (Object field : fields) {
            byte[] bytes = field instanceof byte[] ? (byte[]) field : field.toString().getBytes(StandardCharsets.UTF_8);
            message.write(bytes.length);
            message.write(bytes, 0, bytes.length);
        }
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        for (byte b : message.toByteArray()) {
            packet.write(b);
            if (b == DLE) {
                packet.write(DLE);
            }
        }
        packet.write(DLE);
        packet.write(ETX);
        return packet.toByteArray();
    }

    /**
     * The message of a packet as SppClient hands it on (doubled 16s, ending 16, 3), or null when
     * its fields don't add up.
     */
    public static Packet decode(byte[] packet) {
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        for (int i = 0; i < packet.length; i++) {
            if (packet[i] == DLE && ++i < packet.length && packet[i] == ETX) {
                break;
            }
            if (i < packet.length) {
                message.write(packet[i]);
            }
        }
        byte[] bytes = message.toByteArray();
        if (bytes.length == 0) {
            return null;
        }
        List<byte[]> fields = new ArrayList<>();
        int at = 1;
        while (at < bytes.length) {
            int length = bytes[at] & 0xFF;
            if (at + 1 + length > bytes.length) {
                return null;
            }
            byte[] field = new byte[length];
            System.arraycopy(bytes, at + 1, field, 0, length);
            fields.add(field);
            at += 1 + length;
        }
        return new Packet(bytes[0], fields);
    }

    public int count() {
        return mFields.size();
    }

    public byte[] bytes(int index) {
        return index < mFields.size() ? mFields.get(index) : new byte[0];
    }

    /**
     * The field as text, empty when the message has no such field.
     */
    public String text(int index) {
        return new String(bytes(index), StandardCharsets.UTF_8);
    }

    /**
     * The field as a whole number, 0 when it is empty.
     */
    public int number(int index) {
        String text = text(index);
        return text.isEmpty() ? 0 : Integer.parseInt(text);
    }
}
