package com.garmin.pnd.eldapp.reports;

import com.garmin.pnd.eldapp.accounts.ILoginViewModel;
import com.garmin.pnd.eldapp.backup.UsbDrive;
import com.garmin.pnd.eldapp.iop.Packet;
import com.garmin.pnd.eldapp.iop.RequestManager;
import com.garmin.pnd.eldapp.localization.TextHandle;

import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * The report over Bluetooth PAN, through the adapter (iop/Packet PAN): the adapter finds the
 * officer's device and makes a passkey for the officer to confirm, reports the link, then hands
 * the ELD output file sent to its pan drive on to the officer's device. Each step runs on the
 * caller's thread (the submit task's) and waits for the adapter's answer; the observer hears the
 * steps there. endPanProcess ends a process that waits, quietly.
 */
public class BluetoothPan extends IBluetoothPan {
    private static final String DRIVE = "pan";
    // The adapter looks for the officer's device this long, and the officer has this long to
    // confirm the passkey.
    private static final long FIND_TIMEOUT_MS = 30000;
    private static final long PAIR_TIMEOUT_MS = 120000;
    private static final long SEND_TIMEOUT_MS = 30000;

    private static final BluetoothPan sInstance = new BluetoothPan();

    private final Object mLock = new Object();
    private volatile IPanObserver mObserver;
    private volatile boolean mAdminMode;
    private volatile String mAnnotation = "";
    private volatile boolean mSuccessful;
    // The adapter's answers in the process under way, null until given.
    private volatile String mPasskey;
    private volatile String mPeer;
    private volatile Boolean mConnected;
    private volatile Boolean mDelivered;
    private volatile boolean mEnded;

    static IBluetoothPan instance() {
        return sInstance;
    }

    /**
     * Takes the adapter's PAN messages.
     */
    public static void receive(Packet packet) {
        if (packet.type != Packet.PAN) {
            return;
        }
        synchronized (sInstance.mLock) {
            if ("K".equals(packet.text(0))) {
                sInstance.mPeer = packet.text(2);
                sInstance.mPasskey = packet.text(1);
            } else if ("C".equals(packet.text(0))) {
                sInstance.mConnected = "1".equals(packet.text(1));
            } else if ("R".equals(packet.text(0))) {
                sInstance.mDelivered = "1".equals(packet.text(1));
            }
            sInstance.mLock.notifyAll();
        }
    }

    /**
     * Waits until the condition holds, the process ends or the time is up; whether it holds in a
     * process not ended.
     */
    private boolean await(BooleanSupplier condition, long timeout) {
        long end = System.currentTimeMillis() + timeout;
        synchronized (mLock) {
            while (!condition.getAsBoolean() && !mEnded && System.currentTimeMillis() < end) {
                try {
                    mLock.wait(Math.max(1, end - System.currentTimeMillis()));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            return condition.getAsBoolean() && !mEnded;
        }
    }

    @Override
    public void startPanProcess() {
        synchronized (mLock) {
            mPasskey = null;
            mPeer = null;
            mConnected = null;
            mDelivered = null;
            mEnded = false;
            mSuccessful = false;
        }
        IPanObserver observer = mObserver;
        if (observer != null) {
            observer.updateConnectStatus(TextHandle.text("PAN_WAITING"));
        }
        RequestManager.send(Packet.PAN, "S");
        if (await(() -> mPasskey != null || mConnected != null, FIND_TIMEOUT_MS) && mPasskey != null && (observer = mObserver) != null) {
            observer.sendPasskey(Integer.parseInt(mPasskey), mPeer);
            observer.updateConnectStatus(TextHandle.text("PAN_CONFIRM_PASSKEY"));
        }
        await(() -> mConnected != null, PAIR_TIMEOUT_MS);
        observer = mObserver;
        if (mEnded || observer == null) {
            return;
        }
        if (Boolean.TRUE.equals(mConnected)) {
            observer.connectSuccess();
        } else {
            observer.connectFailure();
            observer.displayPopup(TextHandle.text("BLUETOOTH"), TextHandle.text("PAN_CONNECT_FAILED"));
        }
    }

    /**
     * Sends the ELD output file of the config's dates and vehicles over the link startPanProcess
     * made: of the config's driver in admin mode, else of the logged-on driver; the annotation set
     * is its comment.
     */
    @Override
    public SubmitResponse sendReportViaBtPan(ReportConfig config) {
        if (mEnded || !Boolean.TRUE.equals(mConnected)) {
            return new SubmitResponse(false, TextHandle.text("PAN_CONNECT_FAILED"), "");
        }
        IPanObserver observer = mObserver;
        if (observer != null) {
            observer.updateReportStatus(TextHandle.text("PAN_SENDING"));
        }
        OutputFile file = ReportsViewModel.outputFile(mAdminMode ? config.getDriverId() : ILoginViewModel.create().getActiveUserId(), config, mAnnotation);
        UsbDrive.write(DRIVE, file.getName(), file.getText().getBytes(StandardCharsets.UTF_8), percent -> { });
        mSuccessful = await(() -> mDelivered != null, SEND_TIMEOUT_MS) && mDelivered;
        String message = TextHandle.text(mSuccessful ? "PAN_REPORT_SENT" : "PAN_REPORT_FAILED");
        observer = mObserver;
        if (!mEnded && observer != null) {
            if (mSuccessful) {
                observer.reportSuccess();
            } else {
                observer.reportFailure();
            }
            observer.displayPopup(TextHandle.text("BLUETOOTH"), message);
        }
        return new SubmitResponse(mSuccessful, message, "");
    }

    @Override
    public void registerObserver(IPanObserver observer) {
        mObserver = observer;
    }

    @Override
    public void endPanProcess() {
        synchronized (mLock) {
            mEnded = true;
            mLock.notifyAll();
        }
        RequestManager.send(Packet.PAN, "X");
    }

    @Override
    public void unregisterObserver() {
        mObserver = null;
    }

    @Override
    public boolean isSuccessful() {
        return mSuccessful;
    }

    @Override
    public void setAnnotation(String annotation) {
        mAnnotation = annotation == null ? "" : annotation;
    }

    @Override
    public void setAdminMode(boolean adminMode) {
        mAdminMode = adminMode;
    }
}
