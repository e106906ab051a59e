package com.garmin.pnd.eldapp.accounts;

import com.garmin.pnd.eldapp.eld.IPreferences;
import com.garmin.pnd.eldapp.eld.StoredSettings;
import com.garmin.pnd.eldapp.localization.TextHandle;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Logins: the account list, the password checks and who uses the app now. The active user is the
 * driver whose workspace is open (none while the account list shows); the administrator is logged
 * in while the administrator's screens are open. Logged-on drivers stay logged on until they log
 * out. One instance is shared; its observers hear every result, on the thread that asked.
 */
public class LoginViewModel extends ILoginViewModel {
    private static final LoginViewModel sInstance = new LoginViewModel();

    private final CopyOnWriteArrayList<IUsersObserverViewModel> mUsersObservers = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<ILoginObserverViewModel> mLoginObservers = new CopyOnWriteArrayList<>();
    private ArrayList<Users.User> mUsers;
    private volatile int mActiveUserId = AccountConstants.INVALID_USER_ID;
    private volatile boolean mAdminLoggedIn;

    static LoginViewModel instance() {
        return sInstance;
    }

    /**
     * Logs the driver on (joining the team) and makes the driver the active user.
     */
    void logOn(int userId) {
        Users.User u = Users.get(userId);
        if (u.mLoggedOn == 0) {
            Users.setLoggedOn(userId, System.currentTimeMillis());
        }
        mActiveUserId = userId;
    }

    /**
     * Logs the driver off; the other driver of the team becomes the current driver.
     */
    void logOff(int userId) {
        CurrentDriverViewModel.forget(userId);
        Users.setLoggedOn(userId, 0);
        if (mActiveUserId == userId) {
            mActiveUserId = AccountConstants.INVALID_USER_ID;
        }
    }

    private synchronized ArrayList<Users.User> users() {
        if (mUsers == null) {
            mUsers = Users.list(true);
        }
        return mUsers;
    }

    /**
     * The account list: the home screen leaves deactivated drivers out, the administrator's
     * profile list shows them too.
     */
    @Override
    public synchronized void refreshUsersList(boolean noRefreshUsers) {
        mUsers = Users.list(noRefreshUsers);
    }

    @Override
    public boolean isAdminLoggedIn() {
        return mAdminLoggedIn;
    }

    @Override
    public void logoutAdmin() {
        mAdminLoggedIn = false;
    }

    @Override
    public void logoutActiveUser() {
        int userId = mActiveUserId;
        if (userId != AccountConstants.INVALID_USER_ID) {
            logOff(userId);
        }
    }

    @Override
    public void removeActiveUser() {
        mActiveUserId = AccountConstants.INVALID_USER_ID;
    }

    @Override
    public void removeLoginObserver(ILoginObserverViewModel obs) {
        mLoginObservers.remove(obs);
    }

    @Override
    public void removeUsersObserver(IUsersObserverViewModel obs) {
        mUsersObservers.remove(obs);
    }

    @Override
    public void setLoginObserver(ILoginObserverViewModel obs) {
        if (obs != null) {
            mLoginObservers.addIfAbsent(obs);
        }
    }

    @Override
    public void setUsersObserver(IUsersObserverViewModel obs) {
        if (obs != null) {
            mUsersObservers.addIfAbsent(obs);
        }
    }

    @Override
    public String getUserSubtext(int id) {
        Users.User u = Users.get(id);
        if (u == null) {
            return "";
        }
        if (u.mAdmin) {
            return TextHandle.text("ADMINISTRATOR");
        }
        if (!u.mActive) {
            return TextHandle.text("DEACTIVATED");
        }
        if (u.mLoggedOn > 0) {
            String status = CurrentDriverViewModel.statusName(id);
            return status.isEmpty() ? TextHandle.text("LOGGED_IN") : status;
        }
        return TextHandle.text(u.hasPassword() ? "LOGGED_OUT" : "NO_PASSWORD");
    }

    @Override
    public int getNumberOfUsers() {
        return users().size();
    }

    @Override
    public String getAccountName(int id) {
        Users.User u = Users.get(id);
        return u == null ? "" : u.name();
    }

    @Override
    public AccountInfo getAccount(int id) {
        Users.User u = users().get(id);
        return new AccountInfo(u.mAdmin, u.name(), u.name(), u.mAdmin ? "" : CurrentDriverViewModel.statusIcon(u.mId), u.mId,
                u.mUsername);
    }

    /**
     * The driver whose workspace is open, else the administrator while logged in.
     */
    @Override
    public int getActiveUserId() {
        if (mActiveUserId == AccountConstants.INVALID_USER_ID && mAdminLoggedIn) {
            return getAdminUserId();
        }
        return mActiveUserId;
    }

    @Override
    public int getAdminUserId() {
        Users.User admin = Users.admin();
        return admin == null ? AccountConstants.INVALID_USER_ID : admin.mId;
    }

    /**
     * Checks the password. The administrator goes on to the page asked for; a driver logs on, and
     * sees the profile first while it has not been reviewed. A driver already logged on only
     * confirms it is them. Any successful login makes the user active, whatever SetActiveUser says
     * (the administrator's pages pass true, a driver's false).
     */
    @Override
    public void attemptLogin(int id, String password, boolean SetActiveUser, PageType pageType) {
        Users.User u = Users.get(id);
        if (u == null || !u.mActive || !Users.checkPassword(u, password)) {
            for (ILoginObserverViewModel obs : mLoginObservers) {
                obs.reportWrongPassword();
            }
            return;
        }
        if (u.mAdmin) {
            mAdminLoggedIn = true;
            for (ILoginObserverViewModel obs : mLoginObservers) {
                if (pageType == PageType.ADD_DRIVER) {
                    obs.displayAddDriver(id);
                } else {
                    obs.displayAccountActivity(id, false);
                }
            }
            return;
        }
        boolean reconfirm = u.mLoggedOn > 0;
        logOn(id);
        for (ILoginObserverViewModel obs : mLoginObservers) {
            if (!u.mReviewed) {
                obs.displayReviewDriver(id);
            } else {
                obs.displayAccountActivity(id, reconfirm);
            }
        }
    }

    /**
     * An account picked from the list: the administrator's password, a new (or reset) driver's
     * password creation, or a driver's password. A driver who is not on the team cannot log on
     * while the team is full; a deactivated driver cannot log on at all.
     */
    @Override
    public void nameClicked(int id) {
        Users.User u = Users.get(id);
        if (u == null || !u.mActive) {
            return;
        }
        for (IUsersObserverViewModel obs : mUsersObservers) {
            if (u.mAdmin) {
                obs.displayAdminPassword(id);
            } else if (u.mLoggedOn == 0 && Users.loggedOn().size() >= Users.MAX_LOGGED_ON) {
                obs.displayMaxUsers();
            } else if (!u.hasPassword()) {
                obs.displayCreatePassword(id);
            } else {
                obs.displayEnterPassword(id);
            }
        }
    }

    @Override
    public void editProfileClicked(int id) {
        Users.User u = Users.get(id);
        if (u == null) {
            return;
        }
        for (IUsersObserverViewModel obs : mUsersObservers) {
            if (u.mAdmin) {
                obs.displayEditAdmin(id);
            } else {
                obs.displayEditDriver(id);
            }
        }
    }

    @Override
    public String getPasswordEntryString(int id) {
        Users.User u = Users.get(id);
        return TextHandle.text(u != null && u.mLoggedOn > 0 ? "CONTINUE" : "LOG_IN");
    }

    /**
     * Restores the user who was active when the screen was saved.
     */
    @Override
    public void restoreActiveOperative(int id) {
        Users.User u = Users.get(id);
        if (u == null) {
            return;
        }
        if (u.mAdmin) {
            mAdminLoggedIn = true;
        } else if (u.mLoggedOn > 0) {
            mActiveUserId = id;
        }
    }

    @Override
    public boolean showInspectionDialog() {
        return !IPreferences.getInstance().getSettingValue(StoredSettings.INSPECTION_DIALOG_SEEN_SETTING);
    }

    @Override
    public boolean reconfirmActiveUserPassword(String password) {
        Users.User u = Users.get(mActiveUserId);
        return u != null && Users.checkPassword(u, password);
    }

    @Override
    public boolean needsDutyStatusChangeOnLogout() {
        return DutyStatusReader.driving(mActiveUserId);
    }

    @Override
    public String getActiveUserName() {
        return getAccountName(getActiveUserId());
    }

    @Override
    public String getActiveUserLogoutConfirmationString() {
        return TextHandle.text("LOGOUT_CONFIRMATION");
    }

    @Override
    public String getActiveUserLogoutConfirmationNegativeString() {
        return TextHandle.text("LOG_OUT");
    }

    @Override
    public String getActiveUserLogoutConfirmationPositiveString() {
        return TextHandle.text("CHANGE_DUTY_STATUS");
    }

    @Override
    public String getActiveUserLogoutConfirmationTitleString() {
        return getActiveUserName();
    }

    @Override
    public void clearActiveUsers(boolean clearAdmin) {
        mActiveUserId = AccountConstants.INVALID_USER_ID;
        if (clearAdmin) {
            mAdminLoggedIn = false;
        }
    }

    /**
     * The yard-moves exemption notice shows until it has been seen once after the exemption was
     * granted.
     */
    @Override
    public boolean showYmExemptionInfo() {
        IPreferences preferences = IPreferences.getInstance();
        return preferences.getSettingValue(StoredSettings.YARD_MOVES_EXEMPTION_SETTING)
                && !preferences.getSettingValue(StoredSettings.YARD_MOVES_EXEMPTION_MESSAGE_SEEN_SETTING);
    }

    @Override
    public boolean isAdmin(int id) {
        Users.User u = Users.get(id);
        return u != null && u.mAdmin;
    }
}
