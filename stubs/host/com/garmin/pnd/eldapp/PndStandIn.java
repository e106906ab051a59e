package com.garmin.pnd.eldapp;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.ParcelUuid;

import com.garmin.pnd.eldapp.bt.server.BluetoothPndShareService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stands in for a PND companion device (the navigator in the cab that shows the driver's data) in
 * host runs (Robolectric). It is paired with the phone as a hands-free device, named, classed and
 * advertising its service as BluetoothPndShareService looks for; it answers the RFCOMM socket the
 * app opens to that service, reads the app's HTTP requests, keeps their bodies and answers each
 * with a status line.
 *
 * A test class using it runs with
 *     {@code @Config(shadows = {PndStandIn.Device.class})}
 * (its Device includes the ELD adapter stand-in's, so both can be in range at once).
 * API:
 *     PndStandIn pnd = PndStandIn.attach();  // in range and paired
 *     pnd.isLinked(); pnd.received()          // the link is up; the bodies received, oldest first
 *     pnd.leave();                            // out of range: the link drops
 *     pnd.hangUp();                           // closes its end of the link once, staying in range
 *     pnd.comeBack();                         // in range again: it links with the phone, as a
 *                                             // paired hands-free device does (ACL_CONNECTED)
 * Attaching switches the phone's Bluetooth on and grants the app its Bluetooth permissions.
 */
public class PndStandIn {
    private static final String ADDRESS = "0E:1D:00:00:00:02";
    private static final Pattern CONTENT_LENGTH = Pattern.compile("(?i)\r\nContent-Length: *(\\d+)");
    private static final byte[] NO_CONTENT = "HTTP/1.0 204 No Content\r\n\r\n".getBytes(StandardCharsets.US_ASCII);
    private static volatile PndStandIn sAttached;

    private final BluetoothDevice mDevice;
    private final List<String> mReceived = new ArrayList<>();
    private volatile boolean mInRange = true;
    private volatile boolean mLinked;
    private volatile boolean mHangUp;

    private PndStandIn(BluetoothDevice device) {
        mDevice = device;
    }

    public static PndStandIn attach() {
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bluetooth).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BluetoothUtil.Permissions);
        BluetoothDevice device = bluetooth.getRemoteDevice(ADDRESS);
        // Named, classed and advertising its service by the app's own constants.
        shadowOf(device).setName(ReflectionHelpers.getStaticField(BluetoothPndShareService.class, "DEZL_NAME"));
        shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, BluetoothClass.Service.AUDIO | BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE)));
        shadowOf(device).setUuids(new ParcelUuid[] {new ParcelUuid(service())});
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        Set<BluetoothDevice> bonded = new HashSet<>(bluetooth.getBondedDevices());
        bonded.add(device);
        shadowOf(bluetooth).setBondedDevices(bonded);
        sAttached = new PndStandIn(device);
        return sAttached;
    }

    private static UUID service() {
        return ReflectionHelpers.getStaticField(BluetoothPndShareService.class, "PND_DEZL_UUID");
    }

    public BluetoothDevice device() {
        return mDevice;
    }

    public boolean isLinked() {
        return mLinked;
    }

    public synchronized List<String> received() {
        return new ArrayList<>(mReceived);
    }

    public void leave() {
        mInRange = false;
    }

    public void hangUp() {
        mHangUp = true;
    }

    public void comeBack() {
        mInRange = true;
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, mDevice));
    }

    /**
     * The socket the app connects: served on one thread while the app keeps it open and the PND
     * stays in range. When that thread ends the app's reads fail, as a dropped link makes them.
     */
    private void serve(BluetoothSocket socket) {
        new Thread(() -> {
            try {
                for (int i = 0; i < 500 && !socket.isConnected(); i++) {
                    Thread.sleep(10);
                }
                InputStream fromApp = shadowOf(socket).getOutputStreamSink();
                OutputStream toApp = shadowOf(socket).getInputStreamFeeder();
                ByteArrayOutputStream request = new ByteArrayOutputStream();
                mLinked = socket.isConnected();
                while (mInRange && socket.isConnected()) {
                    while (fromApp.available() > 0) {
                        request.write(fromApp.read());
                        String text = request.toString(StandardCharsets.UTF_8.name());
                        int headerEnd = text.indexOf("\r\n\r\n");
                        Matcher length = CONTENT_LENGTH.matcher(text);
                        if (headerEnd >= 0 && length.find() && request.size() == headerEnd + 4 + Integer.parseInt(length.group(1))) {
                            synchronized (this) {
                                mReceived.add(text.substring(headerEnd + 4));
                            }
                            request.reset();
                            toApp.write(NO_CONTENT);
                        }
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
        }, "PndStandIn").start();
    }

    /**
     * The phone's side of the stand-in's device: a socket to its service reaches the stand-in
     * while it is in range, else its connect fails.
     */
    @Implements(BluetoothDevice.class)
    public static class Device extends EldAdapterStandIn.Device {
        @RealObject
        private BluetoothDevice mReal;

        @Implementation
        protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) throws IOException {
            PndStandIn pnd = sAttached;
            if (pnd == null || !pnd.mDevice.equals(mReal)) {
                return super.createRfcommSocketToServiceRecord(uuid);
            }
            // A socket that knows its remote device, as the app asks it for the device.
            BluetoothSocket socket = ReflectionHelpers.callStaticMethod(ShadowBluetoothSocket.class, "create",
                    ReflectionHelpers.ClassParameter.from(BluetoothDevice.class, mReal));
            if (pnd.mInRange && uuid.equals(service()) && BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                pnd.serve(socket);
            } else {
                socket.close();
            }
            return socket;
        }

        @Resetter
        public static void reset() {
            EldAdapterStandIn.Device.reset();
            sAttached = null;
        }
    }
}
