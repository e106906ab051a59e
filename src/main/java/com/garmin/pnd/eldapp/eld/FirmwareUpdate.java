/*
 * Follows adapter firmware updates from the packets passed to receive, whose first field is P for
 * progress, D for done or E for error. Each packet updates the updating flag, the stored failure
 * text and the test counters, then reaches every registered observer. The stored failure keeps
 * isCompliant false until a later D clears it. The test mode sends the start and stop commands and
 * zeroes the counters, which receive then fills.
 */
package com.garmin.pnd.eldapp.eld;

import com.garmin.pnd.eldapp.EldDatabase;
import com.garmin.pnd.eldapp.diagnostics.IDiagnosticsViewModel;
import com.garmin.pnd.eldapp.iop.Packet;
import com.garmin.pnd.eldapp.iop.RequestManager;
import com.garmin.pnd.eldapp.localization.ITextHandle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The adapter's firmware updates as the adapter reports them. An adapter whose last update failed
 * is not compliant until an update completes.
 */
public class FirmwareUpdate extends IFirmwareUpdate {
    private static final String FAILED = "firmware_failed";
    private static final FirmwareUpdate sInstance = new FirmwareUpdate();

    private final CopyOnWriteArrayList<IFirmwareUpdateObserver> mObservers = new CopyOnWriteArrayList<>();
    /**
     * True only while the last packet was progress, so onDisconnect reports a drop only in
     * mid-update.
     */
    private volatile boolean mUpdating;
    private volatile boolean mTestRunning;
    private int mTestsDone;
    private int mTestsFailed;

    static IFirmwareUpdate instance() {
        return sInstance;
    }

    static void receive(Packet packet) {
        String state = packet.text(0);
        // Every packet sets this, so a D or E packet ends the updating state.
        sInstance.mUpdating = "P".equals(state);
        if ("D".equals(state)) {
            EldDatabase.setState(FAILED, null);
            sInstance.mTestsDone++;
        } else if ("E".equals(state)) {
            // The error text in field 1 is kept as the failure marker; a later D stores null and
            // clears it.
            EldDatabase.setState(FAILED, packet.text(1));
            sInstance.mTestsFailed++;
        }
        for (IFirmwareUpdateObserver observer : sInstance.mObservers) {
            if ("P".equals(state)) {
                observer.sendUpdateProgress(ITextHandle.getInstance().getTextWithParameters("FIRMWARE_PERCENT", new ArrayList<>(Arrays.asList(packet.text(1)))));
            } else if ("D".equals(state)) {
                observer.sendUpdateDone();
            } else {
                observer.sendUpdateError(packet.text(1));
            }
        }
    }

    /**
     * The link dropped; an update under way can't be followed any more.
     */
    static void onDisconnect() {
        // Checking and then clearing the flag means a second disconnect before new progress tells
        // observers nothing.
        if (sInstance.mUpdating) {
            sInstance.mUpdating = false;
            for (IFirmwareUpdateObserver observer : sInstance.mObservers) {
                observer.sendBluetoothDisconnect();
            }
        }
    }

    @Override
    public boolean isCompliant() {
        // Not compliant after a failed update, or while a malfunction is active.
        return EldDatabase.getState(FAILED) == null
                && IDiagnosticsViewModel.create().getMalfunctions().isEmpty();
    }

    @Override
    public boolean isFirmwareUpdateTestRunning() {
        return mTestRunning;
    }

    /**
     * The adapter runs updates over and over until the test stops; the counts start again.
     */
    @Override
    public void startFirmwareUpdateTest() {
        mTestRunning = true;
        // The counters restart here, so the stats text covers only results since this start; for
        // example, four reported results with one error show 3 done and 1 failed.
        mTestsDone = 0;
        mTestsFailed = 0;
        RequestManager.send(Packet.FIRMWARE, "T");
    }

    @Override
    public void stopFirmwareUpdateTest() {
        mTestRunning = false;
        RequestManager.send(Packet.FIRMWARE, "X");
    }

    @Override
    public String getFirmwareTestStats() {
        return ITextHandle.getInstance().getTextWithParameters("FIRMWARE_TEST_STATS",
                new ArrayList<>(Arrays.asList(String.valueOf(mTestsDone), String.valueOf(mTestsFailed))));
    }

    @Override
    public void registerFirmwareUpdateObserver(IFirmwareUpdateObserver observer) {
        // An observer that registers twice is kept once and gets each message once.
        mObservers.addIfAbsent(observer);
    }

    @Override
    public void unregisterFirmwareUpdateObserver(IFirmwareUpdateObserver observer) {
        mObservers.remove(observer);
    }
}
