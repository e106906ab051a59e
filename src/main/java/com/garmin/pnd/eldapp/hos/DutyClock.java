package com.garmin.pnd.eldapp.hos;

import android.os.Handler;
import android.os.Looper;

import com.garmin.pnd.eldapp.accounts.CurrentDriverViewModel;
import com.garmin.pnd.eldapp.accounts.DutyStatusReader;
import com.garmin.pnd.eldapp.eld.IAdapter;
import com.garmin.pnd.eldapp.eld.IVehicleInfoObserver;
import com.garmin.pnd.eldapp.eld.YardMovesSuggester;

/**
 * The core's clock, on the main looper: each second it follows the vehicle's motion (driving of the
 * current driver, or of nobody when no driver is logged on; a yard move offered to a driver on duty
 * who may make one), and every 30 seconds it checks the driver's limits. Started with the app, it
 * also keeps the odometer and engine hours the adapter last sent, and answers the accounts core's
 * questions about duty status.
 */
public final class DutyClock {
    private static final long TICK = 1000;
    private static final int CHECK_TICKS = 30;

    private static Handler sHandler;
    private static int sTicks;
    private static boolean sMoving;
    private static int sYardMoveDriver;
    private static long sYardMoveSince = -1;
    private static volatile int sOdometer = -1;
    private static volatile int sEngineHours = -1;

    private static final IVehicleInfoObserver sVehicleInfo = new IVehicleInfoObserver() {
        @Override
        public void updateVehicleInfo(String engineState, int totalDistance, int engineHours, byte speed) {
            sOdometer = totalDistance;
            sEngineHours = engineHours;
        }
    };

    private DutyClock() {
    }

    static synchronized void start() {
        DutyStatusReader.register(new DriverStatusReader());
        IAdapter.create().registerVehicleInfoObserver(sVehicleInfo);
        if (sHandler != null) {
            sHandler.removeCallbacksAndMessages(null);
        }
        sHandler = new Handler(Looper.getMainLooper());
        sHandler.post(DutyClock::tick);
    }

    private static synchronized void tick() {
        boolean moving = IAdapter.create().isInMotion();
        if (moving != sMoving) {
            sMoving = moving;
            if (moving) {
                started();
            } else {
                stopped();
            }
        }
        if (++sTicks % CHECK_TICKS == 0) {
            ViolationListener.check();
        }
        sHandler.postDelayed(DutyClock::tick, TICK);
    }

    /**
     * The odometer (miles) and engine hours the adapter last sent, -1 before it sent them.
     */
    static int odometer() {
        return sOdometer;
    }

    static int engineHours() {
        return sEngineHours;
    }

    private static void started() {
        long now = DutyEvents.now();
        int driver = CurrentDriverViewModel.currentDriver();
        if (!DutyEvents.isLoggedOn(driver)) {
            DutyEvents.record(DutyEvents.UNIDENTIFIED, DutyEvents.DRIVING, now, DutyEvents.currentLocation(), "", DutyEvents.AUTO);
            return;
        }
        DutyEvents.Event e = DutyEvents.statusAt(driver, now);
        byte status = e == null ? DutyEvents.OFF_DUTY : e.mStatus;
        if (status == DutyEvents.DRIVING || status == DutyEvents.PERSONAL_CONVEYANCE || status == DutyEvents.YARD_MOVE) {
            return;
        }
        if (status == DutyEvents.ON_DUTY && DutyEvents.allowed(DutyEvents.YARD_MOVE, DutyEvents.driverInfo(driver))) {
            sYardMoveDriver = driver;
            sYardMoveSince = now;
            YardMovesSuggester.suggest(DutyEvents.text("YARD_MOVE_SUGGESTION"));
            return;
        }
        DutyEvents.record(driver, DutyEvents.DRIVING, now, DutyEvents.currentLocation(), "", DutyEvents.AUTO);
    }

    private static void stopped() {
        if (sYardMoveSince >= 0) {
            // Unanswered, the movement was driving.
            YardMovesSuggester.withdraw();
            answerYardMove(DutyEvents.DRIVING, "");
        }
        DutyEvents.Event unidentified = DutyEvents.statusAt(DutyEvents.UNIDENTIFIED, DutyEvents.now());
        if (unidentified != null && unidentified.mStatus == DutyEvents.DRIVING) {
            DutyEvents.record(DutyEvents.UNIDENTIFIED, DutyEvents.OFF_DUTY, DutyEvents.now(), DutyEvents.currentLocation(), "", DutyEvents.AUTO);
        }
    }

    /**
     * The driver's answer to the yard move offered: a yard move with the driver's annotation, or
     * driving the ELD records, from when the vehicle started moving.
     */
    private static synchronized void answerYardMove(byte status, String annotation) {
        if (sYardMoveSince < 0) {
            return;
        }
        DutyEvents.record(sYardMoveDriver, status, sYardMoveSince, DutyEvents.currentLocation(), annotation,
                status == DutyEvents.YARD_MOVE ? DutyEvents.DRIVER : DutyEvents.AUTO);
        sYardMoveSince = -1;
    }

    public static void acceptYardMove(String annotation) {
        answerYardMove(DutyEvents.YARD_MOVE, annotation);
    }

    public static void rejectYardMove() {
        answerYardMove(DutyEvents.DRIVING, "");
    }
}
