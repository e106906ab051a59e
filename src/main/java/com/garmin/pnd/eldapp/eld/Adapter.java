package com.garmin.pnd.eldapp.eld;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garmin.pnd.eldapp.EldDatabase;
import com.garmin.pnd.eldapp.diagnostics.IDiagnosticsViewModel;
import com.garmin.pnd.eldapp.iop.Packet;
import com.garmin.pnd.eldapp.iop.RequestManager;
import com.garmin.pnd.eldapp.localization.TextHandle;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The ELD adapter as the core knows it: the link state the Bluetooth service reports, and the
 * adapter's identity and vehicle values from what it sends. The vehicle (VIN and CMV number) is
 * the one last confirmed or entered; a VIN the adapter reads from another vehicle is offered to
 * the driver for confirmation.
 */
public class Adapter extends IAdapter {
    private static final String UNIT_ID = "adapter_unit_id";
    private static final String MODEL = "adapter_model";
    private static final String FIRMWARE = "adapter_firmware";
    private static final String VIN = "vehicle_vin";
    private static final String CMV = "vehicle_cmv";
    private static final String DIAGNOSTIC_LOGGING = "adapter_diagnostic_logging";

    private static final byte VIN_LENGTH = 17;
    // VIN characters (no I, O or Q) and the value each counts for in the check digit.
    private static final String VIN_CHARACTERS = "0123456789ABCDEFGHJKLMNPRSTUVWXYZ";
    private static final String VIN_VALUES = "012345678912345678123457923456789";
    private static final int[] VIN_WEIGHTS = {8, 7, 6, 5, 4, 3, 2, 10, 0, 9, 8, 7, 6, 5, 4, 3, 2};
    private static final byte CMV_MIN = 1;
    private static final byte CMV_MAX = 10;
    // From this speed (mph) on the vehicle is in motion.
    private static final int IN_MOTION_SPEED = 5;
    // An adapter that sends nothing for this long after a request has timed out.
    private static final long RESPONSE_TIMEOUT_MS = 30000;

    private static final Adapter sInstance = new Adapter();

    private final CopyOnWriteArrayList<IConnectionObserver> mObservers = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<IVehicleObserver> mVehicleObservers = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<IVehicleInfoObserver> mVehicleInfoObservers = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<IResponseObserver> mResponseObservers = new CopyOnWriteArrayList<>();

    private volatile boolean mConnected;
    private volatile boolean mResponding;
    private volatile boolean mConnectionFailed;
    private volatile long mRequestTime;
    private volatile long mPacketTime;
    private volatile String mAdapterVin = "";
    private volatile boolean mUsb;
    private volatile int mSpeed;
    // The vehicle confirmation asked for, 0 when none is open.
    private long mConfirmation;
    private long mSequence;
    private String mConfirmationVin;

    static IAdapter instance() {
        return sInstance;
    }

    /**
     * Takes a message the adapter sent.
     */
    public static void receive(Packet packet) {
        sInstance.mPacketTime = System.currentTimeMillis();
        sInstance.mResponding = sInstance.mConnected;
        switch (packet.type) {
            case Packet.STATUS:
                sInstance.onStatus(packet);
                break;
            case Packet.VEHICLE:
                sInstance.onVehicle(packet);
                break;
            case Packet.DIAGNOSTICS:
                onDiagnostics(packet);
                break;
            case Packet.FIRMWARE:
                FirmwareUpdate.receive(packet);
                break;
            default:
                AdapterDiagnostics.receive(packet);
                break;
        }
    }

    private void onStatus(Packet packet) {
        EldDatabase.setState(UNIT_ID, packet.text(0));
        EldDatabase.setState(MODEL, packet.text(1));
        EldDatabase.setState(FIRMWARE, packet.text(2));
        mAdapterVin = packet.text(3);
        // A status that comes before the link is reported connected leaves the drive unknown.
        setUsb(mConnected && "1".equals(packet.text(4)));
        if (mConnected && !mAdapterVin.isEmpty() && !mAdapterVin.equals(state(VIN))) {
            askConfirmation(mAdapterVin);
        }
    }

    private void setUsb(boolean usb) {
        if (usb != mUsb) {
            mUsb = usb;
            for (IConnectionObserver observer : mObservers) {
                observer.onUsbStatusChange(usb);
            }
        }
    }

    private void askConfirmation(String vin) {
        long sequence;
        synchronized (this) {
            if (vin.equals(mConfirmationVin)) {
                return;
            }
            mConfirmationVin = vin;
            sequence = mConfirmation = ++mSequence;
        }
        String cmv = "";
        try (Cursor cursor = EldDatabase.get().rawQuery("SELECT cmv FROM adapter_vehicle WHERE vin = ?", new String[] {vin})) {
            if (cursor.moveToFirst()) {
                cmv = cursor.getString(0);
            }
        }
        for (IVehicleObserver observer : mVehicleObservers) {
            observer.confirmVehicle(sequence, vin, cmv);
        }
    }

    private void onVehicle(Packet packet) {
        boolean moving = isInMotion();
        mSpeed = packet.number(0);
        String engine = TextHandle.text("1".equals(packet.text(1)) ? "ENGINE_ON" : "ENGINE_OFF");
        for (IVehicleInfoObserver observer : mVehicleInfoObservers) {
            observer.updateVehicleInfo(engine, packet.number(2), packet.number(3), (byte) mSpeed);
        }
        if (isInMotion() != moving) {
            MotionListener.instance().handleMotionStatus();
        }
    }

    /**
     * Keeps the codes the adapter reports active, each with the time it was first reported, for
     * the diagnostics to read; they check again when the codes change.
     */
    private static void onDiagnostics(Packet packet) {
        Set<String> codes = new HashSet<>();
        for (int i = 0; i < packet.count(); i++) {
            codes.add(packet.text(i));
        }
        boolean changed = false;
        SQLiteDatabase db = EldDatabase.get();
        try (Cursor cursor = db.rawQuery("SELECT code FROM adapter_diagnostic", null)) {
            while (cursor.moveToNext()) {
                if (!codes.remove(cursor.getString(0))) {
                    db.execSQL("DELETE FROM adapter_diagnostic WHERE code = ?", new Object[] {cursor.getString(0)});
                    changed = true;
                }
            }
        }
        for (String code : codes) {
            db.execSQL("INSERT INTO adapter_diagnostic (code, since) VALUES (?, ?)", new Object[] {code, System.currentTimeMillis()});
            changed = true;
        }
        if (changed) {
            IDiagnosticsViewModel.create().checkDiagnostics();
        }
    }

    private static String state(String name) {
        String value = EldDatabase.getState(name);
        return value == null ? "" : value;
    }

    private void request(String what) {
        mRequestTime = System.currentTimeMillis();
        RequestManager.send(Packet.REQUEST, what);
    }

    private boolean isSilent() {
        return mRequestTime > mPacketTime && System.currentTimeMillis() - mRequestTime > RESPONSE_TIMEOUT_MS;
    }

    private void storeVehicle(String vin, String cmv) {
        EldDatabase.setState(VIN, vin);
        EldDatabase.setState(CMV, cmv);
        EldDatabase.get().execSQL("INSERT OR REPLACE INTO adapter_vehicle (vin, cmv) VALUES (?, ?)", new Object[] {vin, cmv});
    }

    @Override
    public void registerVehicleObserver(IVehicleObserver observer) {
        mVehicleObservers.addIfAbsent(observer);
    }

    @Override
    public void unregisterVehicleObserver(IVehicleObserver observer) {
        mVehicleObservers.remove(observer);
    }

    @Override
    public void registerObserver(IConnectionObserver listener) {
        mObservers.addIfAbsent(listener);
    }

    @Override
    public void unregisterObserver(IConnectionObserver listener) {
        mObservers.remove(listener);
    }

    @Override
    public void registerVehicleInfoObserver(IVehicleInfoObserver observer) {
        mVehicleInfoObservers.addIfAbsent(observer);
    }

    @Override
    public void unregisterVehicleInfoObserver(IVehicleInfoObserver observer) {
        mVehicleInfoObservers.remove(observer);
    }

    @Override
    public void registerResponseObserver(IResponseObserver observer) {
        mResponseObservers.addIfAbsent(observer);
    }

    @Override
    public void unregisterResponseObserver(IResponseObserver observer) {
        mResponseObservers.remove(observer);
    }

    /**
     * The adapter answers with its vehicle values, which reach the vehicle info observers.
     */
    @Override
    public void refreshVehicleInfo() {
        if (mConnected) {
            request("V");
        }
    }

    /**
     * The VIN the connected adapter reads, else the vehicle's.
     */
    @Override
    public String getVin() {
        String vin = mConnected ? mAdapterVin : "";
        return vin.isEmpty() ? state(VIN) : vin;
    }

    @Override
    public void setVin(String vin) {
        storeVehicle(vin, state(CMV));
        for (IVehicleObserver observer : mVehicleObservers) {
            observer.onNewVehicle();
        }
    }

    @Override
    public String getCmv() {
        return state(CMV);
    }

    @Override
    public void setCmv(String cmv) {
        storeVehicle(state(VIN), cmv);
    }

    @Override
    public boolean isConnected() {
        return mConnected;
    }

    @Override
    public boolean isResponding() {
        return mResponding;
    }

    @Override
    public boolean isTimedOut() {
        return mConnectionFailed || (mConnected && isSilent());
    }

    @Override
    public boolean isInMotion() {
        return mConnected && mSpeed >= IN_MOTION_SPEED;
    }

    @Override
    public boolean isUsbConnected() {
        return mConnected && mUsb;
    }

    /**
     * The link is down: the speed is no longer known and a vehicle confirmation still open lapses.
     */
    @Override
    public void onDisconnect() {
        boolean moving = isInMotion();
        mConnected = false;
        mResponding = false;
        mSpeed = 0;
        synchronized (this) {
            mConfirmation = 0;
            mConfirmationVin = null;
        }
        for (IConnectionObserver observer : mObservers) {
            observer.onDisconnect();
        }
        setUsb(false);
        FirmwareUpdate.onDisconnect();
        if (moving) {
            MotionListener.instance().handleMotionStatus();
        }
    }

    /**
     * The link is up: the adapter is asked for its status, vehicle values and diagnostics.
     */
    @Override
    public void onConnect() {
        mConnected = true;
        mConnectionFailed = false;
        mResponding = false;
        request("SVD");
        for (IConnectionObserver observer : mObservers) {
            observer.onConnect();
        }
    }

    @Override
    public void onConnectionFailed() {
        mConnectionFailed = true;
    }

    /**
     * Clears a failed connection; a link whose adapter stopped answering is dropped and dialled
     * again.
     */
    @Override
    public void resetConnect() {
        mConnectionFailed = false;
        if (mConnected && isSilent()) {
            for (IResponseObserver observer : mResponseObservers) {
                observer.stopConnection();
                observer.startConnection();
            }
        }
    }

    @Override
    public String getFirmwareDescription() {
        return state(FIRMWARE);
    }

    @Override
    public String getUnitId() {
        return state(UNIT_ID);
    }

    @Override
    public String getModelNum() {
        return state(MODEL);
    }

    @Override
    public byte getVinLength() {
        return VIN_LENGTH;
    }

    @Override
    public byte getCmvMin() {
        return CMV_MIN;
    }

    @Override
    public byte getCmvMax() {
        return CMV_MAX;
    }

    @Override
    public boolean isCmvIdModifiable() {
        return true;
    }

    /**
     * A VIN the connected adapter reads can't be changed by hand.
     */
    @Override
    public boolean isVinModifiable() {
        return !mConnected || mAdapterVin.isEmpty();
    }

    /**
     * 17 VIN characters whose weighted values, modulo 11, give the ninth (10 is X).
     */
    @Override
    public boolean isValidVin(String vin) {
        if (vin == null || vin.length() != VIN_LENGTH) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < VIN_LENGTH; i++) {
            int at = VIN_CHARACTERS.indexOf(vin.charAt(i));
            if (at < 0) {
                return false;
            }
            sum += (VIN_VALUES.charAt(at) - '0') * VIN_WEIGHTS[i];
        }
        return vin.charAt(8) == "0123456789X".charAt(sum % 11);
    }

    /**
     * Answers the confirmation asked for with this sequence id; the vehicle becomes the current
     * one.
     */
    @Override
    public void confirmVehicleFromUserInput(long vehicleId, String vin, String strCmvId) {
        synchronized (this) {
            if (vehicleId != mConfirmation) {
                return;
            }
            mConfirmation = 0;
            mConfirmationVin = null;
        }
        storeVehicle(vin, strCmvId);
        for (IVehicleObserver observer : mVehicleObservers) {
            observer.dismissVehicleConfirmation();
            observer.onNewVehicle();
        }
    }

    @Override
    public boolean isDiagnosticLoggingEnabled() {
        return "1".equals(state(DIAGNOSTIC_LOGGING));
    }

    @Override
    public void setDiagnosticLoggingEnabled(boolean enabled) {
        EldDatabase.setState(DIAGNOSTIC_LOGGING, enabled ? "1" : "0");
    }
}
