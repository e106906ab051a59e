package com.garmin.pnd.eldapp.accounts;

import com.garmin.pnd.eldapp.EldDatabase;
import com.garmin.pnd.eldapp.eld.IAdapter;
import com.garmin.pnd.eldapp.hos.DutyStatus;
import com.garmin.pnd.eldapp.localization.ITextHandle;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The team on this ELD: the logged-on drivers (at most two), of whom one is the current driver, the
 * one at the wheel, and the other the co-driver. The current driver is kept in the core's state;
 * when none is chosen, or the chosen one logged off, it is the first driver who logged on.
 */
public class CurrentDriverViewModel extends ICurrentDriverViewModel {
    private static final String CURRENT_DRIVER = "current_driver";
    private static final CurrentDriverViewModel sInstance = new CurrentDriverViewModel();

    static ICurrentDriverViewModel instance() {
        return sInstance;
    }

    /**
     * The driver at the wheel, or INVALID_USER_ID when no driver is logged on.
     */
    public static int currentDriver() {
        ArrayList<Users.User> team = Users.loggedOn();
        String chosen = EldDatabase.getState(CURRENT_DRIVER);
        for (Users.User u : team) {
            if (String.valueOf(u.mId).equals(chosen)) {
                return u.mId;
            }
        }
        return team.isEmpty() ? AccountConstants.INVALID_USER_ID : team.get(0).mId;
    }

    private static Users.User coDriver() {
        int current = currentDriver();
        for (Users.User u : Users.loggedOn()) {
            if (u.mId != current) {
                return u;
            }
        }
        return null;
    }

    /**
     * A driver who logs off stops being the chosen current driver.
     */
    static void forget(int userId) {
        if (String.valueOf(userId).equals(EldDatabase.getState(CURRENT_DRIVER))) {
            EldDatabase.setState(CURRENT_DRIVER, null);
        }
    }

    static String statusName(int userId) {
        DutyStatus status = DutyStatusReader.statusOf(userId);
        return status == null ? "" : status.getName();
    }

    static String statusIcon(int userId) {
        DutyStatus status = DutyStatusReader.statusOf(userId);
        return status == null ? "" : status.getIcon();
    }

    @Override
    public String getCurrentDriverName() {
        return LoginViewModel.instance().getAccountName(currentDriver());
    }

    @Override
    public String getCurrentDriverStatusIcon() {
        return statusIcon(currentDriver());
    }

    @Override
    public String getCurrentDriverStatus() {
        return statusName(currentDriver());
    }

    @Override
    public boolean isCurrentDriver(int userId) {
        return userId != AccountConstants.INVALID_USER_ID && userId == currentDriver();
    }

    /**
     * The wheel icon beside a logged-on driver: lit for the current driver.
     */
    @Override
    public String getDriverIcon(int userId) {
        return isCurrentDriver(userId) ? "img_icon_current_driver" : "img_icon_co_driver";
    }

    @Override
    public boolean isDriverLoggedOn(int userId) {
        Users.User u = Users.get(userId);
        return u != null && u.mLoggedOn > 0;
    }

    /**
     * A driver on the team is active on this ELD.
     */
    @Override
    public boolean isActiveDriver(int userId) {
        return isDriverLoggedOn(userId);
    }

    @Override
    public String getIsDrivingMessage() {
        return ITextHandle.getInstance().getTextWithParameters("IS_DRIVING",
                new ArrayList<>(Collections.singletonList(getCurrentDriverName())));
    }

    @Override
    public void setCurrentDriver(int userId) {
        if (isDriverLoggedOn(userId)) {
            EldDatabase.setState(CURRENT_DRIVER, String.valueOf(userId));
        }
    }

    @Override
    public int getCoDriverUserId() {
        Users.User u = coDriver();
        return u == null ? AccountConstants.INVALID_USER_ID : u.mId;
    }

    @Override
    public String getCoDriverStatusIcon() {
        return statusIcon(getCoDriverUserId());
    }

    @Override
    public String getCoDriverName() {
        Users.User u = coDriver();
        return u == null ? "" : u.name();
    }

    @Override
    public boolean hasCoDriver() {
        return coDriver() != null;
    }

    /**
     * Another logged-on driver can take the wheel only while the vehicle stands still.
     */
    @Override
    public boolean enableDriverButton(int userId) {
        return isDriverLoggedOn(userId) && !isCurrentDriver(userId) && !IAdapter.create().isInMotion();
    }
}
