/*
 * Keeps the app's side of the adapter's diagnostic log. startLogging stores the four channel
 * choices as a string of 1s and 0s under one database key and sends them in a LOGGING packet, and
 * stopLogging sends LOGGING with 0. The adapter's own LOGGING packets set the flag that isLogging
 * reports. sendLogs empties the local log folder and sends a request. The adapter answers with
 * FILE packets, each chunk written at its offset into a file in that folder, then a LIST packet
 * whose named files are zipped and handed to the observer as an e-mail.
 */
package com.garmin.pnd.eldapp.eld;

import com.garmin.pnd.eldapp.ELDApplication;
import com.garmin.pnd.eldapp.EldDatabase;
import com.garmin.pnd.eldapp.iop.Packet;
import com.garmin.pnd.eldapp.iop.RequestManager;
import com.garmin.pnd.eldapp.localization.TextHandle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The adapter's own diagnostic logging: the adapter logs the chosen vehicle values while asked to,
 * and sends its log files on request; they go out zipped by e-mail.
 */
public class AdapterDiagnostics extends IAdapterDiagnostics {
    // The four choices as 1 or 0: engine hours, engine state, vehicle miles, vehicle speed.
    private static final String CHANNELS = "adapter_log_channels";
    /**
     * Packets count only when their first text field equals this drive name; FILE and LIST packets
     * for any other drive are ignored.
     */
    private static final String LOG_DRIVE = "log";
    private static final AdapterDiagnostics sInstance = new AdapterDiagnostics();

    /**
     * Volatile because receive reads it on the packet path while registration comes from the UI;
     * receive copies it once, so the whole call uses one observer.
     */
    private volatile IAdapterDiagnosticsObserver mObserver;
    private volatile boolean mLogging;

    static IAdapterDiagnostics instance() {
        return sInstance;
    }

    private static File logFolder() {
        return new File(ELDApplication.getInstance().getFilesDir(), "adapter_logs");
    }

    /**
     * The adapter's logging state, its log files and, last, the list of the files it sent.
     */
    static void receive(Packet packet) {
        IAdapterDiagnosticsObserver observer = sInstance.mObserver;
        try {
            if (packet.type == Packet.LOGGING) {
                // Any first field other than exactly "1", including null, reads as not logging.
                sInstance.mLogging = "1".equals(packet.text(0));
                if (observer != null) {
                    observer.loggingStateChanged();
                }
            } else if (packet.type == Packet.FILE && LOG_DRIVE.equals(packet.text(0))) {
                // Only the last path element of the sent name is kept, so every chunk lands
                // directly in the log folder; rw mode creates the file on its first chunk, and a
                // chunk at offset 4096 fills from byte 4096 on.
                try (RandomAccessFile file = new RandomAccessFile(new File(logFolder(), new File(packet.text(1)).getName()), "rw")) {
                    file.seek(packet.number(3));
                    file.write(packet.bytes(4));
                }
            } else if (packet.type == Packet.LIST && LOG_DRIVE.equals(packet.text(0))) {
                ArrayList<String> files = new ArrayList<>();
                // Field 0 is the drive name, so one field means no files and the observer gets an
                // empty list; a zip that hits an IOException is also left out of the list.
                if (packet.count() > 1) {
                    File zip = new File(ELDApplication.getInstance().getFilesDir(), "adapter_logs.zip");
                    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
                        for (int i = 1; i < packet.count(); i++) {
                            String name = new File(packet.text(i)).getName();
                            out.putNextEntry(new ZipEntry(name));
                            // Each listed file must already be in the log folder from earlier FILE
                            // packets; the zip entry takes the bare file name.
                            Files.copy(new File(logFolder(), name).toPath(), out);
                            out.closeEntry();
                        }
                        // Reached only if every listed file was copied; the zip path is then the
                        // single attachment.
                        files.add(zip.getPath());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (observer != null) {
                    observer.pushEmail(files, TextHandle.text("ADAPTER_LOGS_EMAIL"), TextHandle.text("ADAPTER_LOGS_SUBJECT"));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static boolean channel(int index) {
        String channels = EldDatabase.getState(CHANNELS);
        // Indexes 0 to 3 follow the order startLogging writes; with no stored string every channel
        // reads as off.
        return channels != null && channels.charAt(index) == '1';
    }

    private static String flag(boolean value) {
        return value ? "1" : "0";
    }

    @Override
    public void registerObserver(IAdapterDiagnosticsObserver observer) {
        mObserver = observer;
    }

    @Override
    public void unregisterObserver() {
        mObserver = null;
    }

    /**
     * The adapter answers with the files of its log, then their list.
     */
    @Override
    public void sendLogs() {
        File folder = logFolder();
        // Clearing the folder before the request keeps chunks of an earlier transfer out of the
        // new files; mkdirs creates the folder on first use.
        folder.mkdirs();
        for (File file : folder.listFiles()) {
            file.delete();
        }
        RequestManager.send(Packet.REQUEST, "O");
    }

    @Override
    public boolean isLogging() {
        return mLogging;
    }

    @Override
    public boolean isEngineHoursEnabled() {
        return channel(0);
    }

    @Override
    public boolean isEngineStateEnabled() {
        return channel(1);
    }

    @Override
    public boolean isVehicleMilesEnabled() {
        return channel(2);
    }

    @Override
    public boolean isVehicleSpeedEnabled() {
        return channel(3);
    }

    @Override
    public void startLogging(boolean engineHours, boolean engineState, boolean vehicleMiles, boolean vehicleSpeed) {
        // Example: hours and speed only give "1001", which is stored so the is...Enabled getters
        // read the same choice back, and is sent after the start flag.
        String channels = flag(engineHours) + flag(engineState) + flag(vehicleMiles) + flag(vehicleSpeed);
        EldDatabase.setState(CHANNELS, channels);
        RequestManager.send(Packet.LOGGING, "1", channels);
    }

    @Override
    public void stopLogging() {
        RequestManager.send(Packet.LOGGING, "0");
    }

    @Override
    public String getLegalText() {
        return TextHandle.text("DIAGNOSTIC_LOGGING_LEGAL");
    }
}
