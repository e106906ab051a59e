package com.garmin.pnd.eldapp;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stands in for the ELD adapter, the vehicle unit the app reaches over Bluetooth SPP, in host runs
 * (Robolectric). It appears as a nearby Bluetooth device named and classed as BluetoothUtil
 * expects, answers the RFCOMM socket SppClient opens, speaks the app's packet format (iop/Packet:
 * type byte, length-prefixed fields, 16 doubled, ending 16, 3) and reports the vehicle values the
 * run sets; it keeps the files sent to its USB drive in a folder and serves them back, keeps a
 * log of the chosen vehicle values while the app has it logging, and pairs over Bluetooth PAN with
 * an officer's device the run puts in range, keeping the files that device received.
 *
 * A test class using it runs with
 *     {@code @Config(shadows = {EldAdapterStandIn.Device.class, EldAdapterStandIn.Radio.class})}
 * API:
 *     EldAdapterStandIn adapter = EldAdapterStandIn.attach(true);  // in range, paired with the phone
 *     EldAdapterStandIn.attach(false);        // in range, not paired: discovery finds it, the app pairs
 *     adapter.setVin(vin); setSpeed(mph); setEngineOn(on); setOdometer(miles); setEngineHours(hours);
 *     adapter.setDiagnostics(codes...); setUnitId(id); setModel(model);
 *     adapter.setFirmware(version); setUsbDrive(present)   // each reaches the app at once when linked
 *     adapter.updateFirmware(version); failFirmwareUpdate(code)   // an update with its progress
 *     adapter.setPanPeer(name)                 // an officer's device in range for PAN (null: none)
 *     adapter.enterPasskey(pin)                // the officer confirms pairing with that passkey
 *     adapter.logChannels(); usbFolder(); panFolder()   // what the app did
 *     adapter.detach();                        // out of range: the link drops, calls to it fail
 *     adapter.hangUp();                        // closes its end of the link once; calls still reach it
 * Attaching switches the phone's Bluetooth on and grants the app its Bluetooth permissions.
 * The USB drive: a FILE message (drive "usb") writes its bytes into usbFolder() at its offset; a
 * REQUEST "L" is answered with a LIST of the folder, a REQUEST "F" with a name by that file in FILE
 * messages of 128 bytes.
 * PAN: a PAN "S" is answered with K, a new passkey and the peer's name (C 0 when no peer is in
 * range); enterPasskey answers C 1 when the passkey matches, else C 0. A FILE to drive "pan" goes
 * to panFolder(), and R 1 follows its last bytes.
 */
public class EldAdapterStandIn {
    private static final String ADDRESS = "0E:1D:00:00:00:01";
    private static volatile EldAdapterStandIn sAttached;

    private final BluetoothDevice mDevice;
    private final File mUsbFolder;
    private final File mPanFolder;
    private final ConcurrentLinkedQueue<byte[]> mOutbox = new ConcurrentLinkedQueue<>();
    private final ByteArrayOutputStream mLog = new ByteArrayOutputStream();
    private volatile boolean mLinked;
    private volatile boolean mLogging;
    private volatile String mLogChannels = "0000";
    private volatile String mVin = "";
    private volatile String mUnitId = "";
    private volatile String mModel = "";
    private volatile String mFirmware = "";
    private volatile boolean mUsbDrive;
    private volatile int mSpeed;
    private volatile boolean mEngineOn;
    private volatile int mOdometer;
    private volatile int mEngineHours;
    private volatile String[] mDiagnostics = new String[0];
    private volatile String mPanPeer;
    private volatile String mPasskey;
    private volatile boolean mHangUp;

    private EldAdapterStandIn(BluetoothDevice device) throws IOException {
        mDevice = device;
        mUsbFolder = Files.createTempDirectory("eld-usb").toFile();
        mPanFolder = Files.createTempDirectory("eld-pan").toFile();
    }

    public static EldAdapterStandIn attach(boolean paired) {
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bluetooth).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BluetoothUtil.Permissions);
        BluetoothDevice device = bluetooth.getRemoteDevice(ADDRESS);
        // Named by the app's own pattern: its text, with the first choice of each group.
        String pattern = ReflectionHelpers.getStaticField(BluetoothUtil.class, "ELD_FRIENDLY_NAME");
        shadowOf(device).setName(pattern.replaceAll("^\\(\\?i:(.*)\\)$", "$1")
                .replaceAll("\\(([^|)]*)[^)]*\\)", "$1").replace(".*", " adapter"));
        shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, BluetoothClass.Service.CAPTURE | BluetoothClass.Device.Major.PERIPHERAL)));
        try {
            sAttached = new EldAdapterStandIn(device);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        if (paired) {
            sAttached.bond();
        }
        return sAttached;
    }

    public void detach() {
        if (sAttached == this) {
            sAttached = null;
        }
    }

    public void hangUp() {
        mHangUp = true;
    }

    /**
     * What the app asked to log: engine hours, engine state, miles, speed, 1 or 0 each.
     */
    public String logChannels() {
        return mLogChannels;
    }

    public File usbFolder() {
        return mUsbFolder;
    }

    public File panFolder() {
        return mPanFolder;
    }

    public void setPanPeer(String name) {
        mPanPeer = name;
    }

    public void enterPasskey(String pin) {
        post(packet('B', "C", pin.equals(mPasskey) ? "1" : "0"));
    }

    public void setVin(String vin) {
        mVin = vin;
        post(status());
    }

    public void setUnitId(String unitId) {
        mUnitId = unitId;
        post(status());
    }

    public void setModel(String model) {
        mModel = model;
        post(status());
    }

    public void setFirmware(String version) {
        mFirmware = version;
        post(status());
    }

    public void setUsbDrive(boolean present) {
        mUsbDrive = present;
        post(status());
    }

    public void setSpeed(int mph) {
        mSpeed = mph;
        vehicleChanged();
    }

    public void setEngineOn(boolean on) {
        mEngineOn = on;
        vehicleChanged();
    }

    public void setOdometer(int miles) {
        mOdometer = miles;
        vehicleChanged();
    }

    public void setEngineHours(int hours) {
        mEngineHours = hours;
        vehicleChanged();
    }

    public void setDiagnostics(String... codes) {
        mDiagnostics = codes;
        post(packet('D', (Object[]) codes));
    }

    /**
     * Installs a firmware version, reporting its progress, then its new status.
     */
    public void updateFirmware(String version) {
        for (int percent = 0; percent <= 100; percent += 50) {
            post(packet('U', "P", String.valueOf(percent)));
        }
        post(packet('U', "D"));
        mFirmware = version;
        post(status());
    }

    public void failFirmwareUpdate(String code) {
        post(packet('U', "P", "0"));
        post(packet('U', "E", code));
    }

    private void bond() {
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(mDevice).setBondState(BluetoothDevice.BOND_BONDED);
        Set<BluetoothDevice> bonded = new HashSet<>(bluetooth.getBondedDevices());
        bonded.add(mDevice);
        shadowOf(bluetooth).setBondedDevices(bonded);
    }

    private byte[] status() {
        return packet('S', mUnitId, mModel, mFirmware, mVin, mUsbDrive ? "1" : "0");
    }

    private byte[] vehicle() {
        return packet('V', String.valueOf(mSpeed), mEngineOn ? "1" : "0", String.valueOf(mOdometer),
                String.valueOf(mEngineHours));
    }

    private synchronized void vehicleChanged() {
        if (mLogging) {
            String[] values = {String.valueOf(mEngineHours), mEngineOn ? "1" : "0", String.valueOf(mOdometer), String.valueOf(mSpeed)};
            StringBuilder line = new StringBuilder(String.valueOf(System.currentTimeMillis()));
            for (int i = 0; i < values.length; i++) {
                line.append(',').append(mLogChannels.charAt(i) == '1' ? values[i] : "");
            }
            byte[] bytes = line.append('\n').toString().getBytes(StandardCharsets.UTF_8);
            mLog.write(bytes, 0, bytes.length);
        }
        post(vehicle());
    }

    /**
     * Sends a message to the app once the link is up; what is set before reaches it on request.
     */
    private void post(byte[] packet) {
        if (mLinked) {
            mOutbox.add(packet);
        }
    }

    /**
     * A message framed as the app reads it: type, each field as a length byte and its bytes, every
     * 16 doubled, then 16, 3.
     */
    private static byte[] packet(char type, Object... fields) {
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        message.write(type);
        for (Object field : fields) {
            byte[] bytes = field instanceof byte[] ? (byte[]) field : field.toString().getBytes(StandardCharsets.UTF_8);
            message.write(bytes.length);
            message.write(bytes, 0, bytes.length);
        }
        ByteArrayOutputStream framed = new ByteArrayOutputStream();
        for (byte b : message.toByteArray()) {
            framed.write(b);
            if (b == 16) {
                framed.write(16);
            }
        }
        framed.write(16);
        framed.write(3);
        return framed.toByteArray();
    }

    /**
     * The socket SppClient connects: served on one thread for as long as the app keeps it open and
     * the adapter stays in range. When that thread ends the app's reads fail, as a dropped
     * Bluetooth link makes them.
     */
    private void serve(BluetoothSocket socket) {
        new Thread(() -> {
            try {
                for (int i = 0; i < 500 && !socket.isConnected(); i++) {
                    Thread.sleep(10);
                }
                if (!socket.isConnected()) {
                    return;
                }
                InputStream fromApp = shadowOf(socket).getOutputStreamSink();
                OutputStream toApp = shadowOf(socket).getInputStreamFeeder();
                mLinked = true;
                toApp.write(status());
                ByteArrayOutputStream message = new ByteArrayOutputStream();
                boolean escape = false;
                while (sAttached == this && socket.isConnected()) {
                    while (fromApp.available() > 0) {
                        int b = fromApp.read();
                        if (escape && b == 3) {
                            answer(message.toByteArray(), toApp);
                            message.reset();
                        } else if (escape || b != 16) {
                            message.write(b);
                        }
                        escape = !escape && b == 16;
                    }
                    for (byte[] packet = mOutbox.poll(); packet != null; packet = mOutbox.poll()) {
                        toApp.write(packet);
                    }
                    if (mHangUp) {
                        mHangUp = false;
                        toApp.close();
                        break;
                    }
                    Thread.sleep(10);
                }
            } catch (IOException | InterruptedException e) {
                // The app's end of the link is gone.
            }
            mLinked = false;
            mOutbox.clear();
        }, "EldAdapterStandIn").start();
    }

    private void answer(byte[] message, OutputStream toApp) throws IOException {
        List<String> fields = new ArrayList<>();
        List<byte[]> raw = new ArrayList<>();
        for (int at = 1; at < message.length; at += 1 + (message[at] & 0xFF)) {
            byte[] field = Arrays.copyOfRange(message, at + 1, at + 1 + (message[at] & 0xFF));
            raw.add(field);
            fields.add(new String(field, StandardCharsets.UTF_8));
        }
        switch (message[0]) {
            case 'R':
                for (char what : fields.get(0).toCharArray()) {
                    if (what == 'S') {
                        toApp.write(status());
                    } else if (what == 'V') {
                        toApp.write(vehicle());
                    } else if (what == 'D') {
                        toApp.write(packet('D', (Object[]) mDiagnostics));
                    } else if (what == 'O') {
                        sendFile(toApp, "log", "vehicle.log", mLog.toByteArray());
                        toApp.write(packet('L', "log", "vehicle.log"));
                    } else if (what == 'L') {
                        List<Object> names = new ArrayList<>(Arrays.asList("usb"));
                        names.addAll(Arrays.asList(mUsbFolder.list()));
                        toApp.write(packet('L', names.toArray()));
                    } else if (what == 'F' && new File(mUsbFolder, fields.get(1)).isFile()) {
                        sendFile(toApp, "usb", fields.get(1), Files.readAllBytes(new File(mUsbFolder, fields.get(1)).toPath()));
                    }
                }
                break;
            case 'G':
                synchronized (this) {
                    mLogging = "1".equals(fields.get(0));
                    if (mLogging) {
                        mLogChannels = fields.get(1);
                    }
                }
                toApp.write(packet('G', mLogging ? "1" : "0"));
                break;
            case 'U':
                if ("T".equals(fields.get(0))) {
                    updateFirmware(mFirmware);
                }
                break;
            case 'F':
                long offset = Long.parseLong(fields.get(3));
                try (RandomAccessFile file = new RandomAccessFile(new File("pan".equals(fields.get(0)) ? mPanFolder : mUsbFolder, fields.get(1)), "rw")) {
                    if (offset == 0) {
                        file.setLength(0);
                    }
                    file.seek(offset);
                    file.write(raw.get(4));
                }
                if ("pan".equals(fields.get(0)) && offset + raw.get(4).length >= Long.parseLong(fields.get(2))) {
                    toApp.write(packet('B', "R", "1"));
                }
                break;
            case 'B':
                if ("S".equals(fields.get(0))) {
                    String peer = mPanPeer;
                    mPasskey = String.format("%06d", new Random().nextInt(1000000));
                    toApp.write(peer == null ? packet('B', "C", "0") : packet('B', "K", mPasskey, peer));
                } else if ("X".equals(fields.get(0))) {
                    mPasskey = null;
                }
                break;
            default:
                break;
        }
    }

    private static void sendFile(OutputStream toApp, String drive, String name, byte[] data) throws IOException {
        int offset = 0;
        do {
            byte[] chunk = Arrays.copyOfRange(data, offset, Math.min(data.length, offset + 128));
            toApp.write(packet('F', drive, name, String.valueOf(data.length), String.valueOf(offset), chunk));
            offset += 128;
        } while (offset < data.length);
    }

    /**
     * The phone's side of the stand-in's device: sockets to it reach the stand-in while it is in
     * range (else their connect fails), and pairing with it succeeds.
     */
    @Implements(BluetoothDevice.class)
    public static class Device extends ShadowBluetoothDevice {
        @RealObject
        private BluetoothDevice mReal;

        @Implementation
        protected BluetoothSocket createInsecureRfcommSocketToServiceRecord(java.util.UUID uuid) throws IOException {
            if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                throw new IOException("Bluetooth is off");
            }
            BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
            EldAdapterStandIn adapter = sAttached;
            if (adapter != null && adapter.mDevice.equals(mReal)) {
                adapter.serve(socket);
            } else {
                socket.close();
            }
            return socket;
        }

        @Implementation
        protected boolean createBond() {
            EldAdapterStandIn adapter = sAttached;
            if (adapter == null || !adapter.mDevice.equals(mReal)) {
                return super.createBond();
            }
            adapter.bond();
            Intent intent = new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            intent.putExtra(BluetoothDevice.EXTRA_DEVICE, mReal);
            intent.putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED);
            RuntimeEnvironment.getApplication().sendBroadcast(intent);
            return true;
        }

        @Resetter
        public static void reset() {
            ShadowBluetoothDevice.reset();
        }
    }

    /**
     * The phone's radio: discovery finds the stand-in while it is in range and not paired.
     */
    @Implements(BluetoothAdapter.class)
    public static class Radio extends ShadowBluetoothAdapter {
        @Implementation
        protected boolean startDiscovery() {
            boolean started = super.startDiscovery();
            EldAdapterStandIn adapter = sAttached;
            if (started && adapter != null && adapter.mDevice.getBondState() != BluetoothDevice.BOND_BONDED) {
                Intent intent = new Intent(BluetoothDevice.ACTION_FOUND);
                intent.putExtra(BluetoothDevice.EXTRA_DEVICE, adapter.mDevice);
                RuntimeEnvironment.getApplication().sendBroadcast(intent);
            }
            return started;
        }

        @Implementation
        protected boolean cancelDiscovery() {
            boolean discovering = isDiscovering();
            boolean cancelled = super.cancelDiscovery();
            if (discovering) {
                RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
            }
            return cancelled;
        }

        @Resetter
        public static void reset() {
            ShadowBluetoothAdapter.reset();
            sAttached = null;
        }
    }
}
