/*
 * The setters copy each edited value into mEdit, a working user record, and after each one compare
 * it with the stored user to switch Save on or off. The save methods validate mEdit and the typed
 * passwords, send every failure to each observer, and write through Users only when all checks
 * pass. A form that edits an existing profile must call getDriverInfo first, because that is what
 * gives mEdit its id and stored values. Time zones, weekly rule sets and load types appear as
 * localised texts but are stored as their positions in the arrays.
 */
package com.garmin.pnd.eldapp.accounts;

import com.garmin.pnd.eldapp.localization.ITextHandle;
import com.garmin.pnd.eldapp.localization.TextHandle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A profile form: the administrator's, a driver's, or a driver's new password. Each screen gets
 * its own instance holding the fields it edits (loaded by getDriverInfo); saving checks them and
 * stores them in the core's users. Observers are shared: every instance reports to all of them,
 * on the thread that asked.
 */
public class DriverInfoViewModel extends IDriverInfoViewModel {
    /**
     * Measured on the password exactly as typed, with no trimming, so four spaces pass.
     */
    private static final int MIN_PASSWORD_LENGTH = 4;
    /**
     * The jurisdiction is stored as its code text; a code not in this list is shown at position 0
     * ("AL").
     */
    private static final List<String> JURISDICTIONS = Arrays.asList("AL", "AK", "AZ", "AR", "CA", "CO", "CT", "DE", "DC",
            "FL", "GA", "HI", "ID", "IL", "IN", "IA", "KS", "KY", "LA", "ME", "MD", "MA", "MI", "MN", "MS", "MO", "MT", "NE",
            "NV", "NH", "NJ", "NM", "NY", "NC", "ND", "OH", "OK", "OR", "PA", "RI", "SC", "SD", "TN", "TX", "UT", "VT", "VA",
            "WA", "WV", "WI", "WY", "AB", "BC", "MB", "NB", "NL", "NS", "NT", "NU", "ON", "PE", "QC", "SK", "YT");
    /**
     * Texts of the home terminal time zones, of the weekly rule sets (60 hours in 7 days, 70 hours
     * in 8 days) and of the load types (property, passenger); a stored value is its position.
     */
    private static final String[] TIME_ZONES = {"TIME_ZONE_EASTERN", "TIME_ZONE_CENTRAL", "TIME_ZONE_MOUNTAIN",
            "TIME_ZONE_ARIZONA", "TIME_ZONE_PACIFIC", "TIME_ZONE_ALASKA", "TIME_ZONE_HAWAII"};
    private static final String[] WEEKLY_RULE_SETS = {"RULE_SET_60_HOUR_7_DAY", "RULE_SET_70_HOUR_8_DAY"};
    private static final String[] LOAD_TYPES = {"LOAD_TYPE_PROPERTY", "LOAD_TYPE_PASSENGER"};

    /**
     * Copy-on-write, so an observer may register or unregister while a report loop is running;
     * addIfAbsent keeps each observer in once, so it gets each report once.
     */
    private static final CopyOnWriteArrayList<IDriverInfoObserverViewModel> sObservers = new CopyOnWriteArrayList<>();

    /**
     * Nothing is written to the users until a save method passes its checks; its id tells
     * checkEnableSave and updateProfile which stored profile is being edited.
     */
    private final Users.User mEdit = new Users.User();
    /**
     * Kept outside mEdit, so they play no part in checkEnableSave; while they are empty,
     * checkPassword fails.
     */
    private String mPassword = "";
    private String mPasswordRetyped = "";

    /**
     * Only the starting value; getDriverInfo overwrites the admin flag from the stored user.
     */
    private DriverInfoViewModel(PageType pageType) {
        mEdit.mAdmin = pageType == PageType.ADD_ADMIN || pageType == PageType.EDIT_ADMIN;
    }

    static IDriverInfoViewModel newViewModel(PageType pageType) {
        return new DriverInfoViewModel(pageType);
    }

    private static ArrayList<String> texts(String[] names) {
        ArrayList<String> texts = new ArrayList<>();
        for (String name : names) {
            texts.add(TextHandle.text(name));
        }
        return texts;
    }

    private static String text(String name, String parameter) {
        return ITextHandle.getInstance().getTextWithParameters(name, new ArrayList<>(Collections.singletonList(parameter)));
    }

    /**
     * Clamps any out-of-range value to position 0. Example: index(5, WEEKLY_RULE_SETS) is 0
     * because the array holds 2 entries, index(1, WEEKLY_RULE_SETS) is 1, and index(-1, ...) is 0.
     */
    private static int index(int value, String[] names) {
        return value >= 0 && value < names.length ? value : 0;
    }

    private static boolean empty(String s) {
        return s.trim().isEmpty();
    }

    /**
     * Checks the fields of the profile, reporting each one that is missing or already taken.
     */
    private boolean checkProfile(int userId) {
        // Every check runs before any report, so each observer hears all failures in one pass
        // rather than only the first one.
        boolean firstName = !empty(mEdit.mFirstName);
        boolean lastName = !empty(mEdit.mLastName);
        boolean username = !empty(mEdit.mUsername);
        // Only checked when a username was entered. The user's own id is excluded so a profile
        // never clashes with itself; a new profile passes INVALID_USER_ID.
        boolean usernameFree = !username || !Users.usernameTaken(mEdit.mUsername, userId);
        boolean driver = !mEdit.mAdmin;
        // Licence, carrier and duplicate-licence checks apply only to drivers. Example: an
        // administrator form with an empty username gets only reportUsernameRequired, with no
        // duplicate or licence reports.
        boolean license = !driver || !empty(mEdit.mLicenseNum);
        boolean licenseFree = !driver || !license || !Users.licenseTaken(mEdit.mLicenseNum, mEdit.mJurisdiction, userId);
        boolean carrierName = !driver || !empty(mEdit.mCarrierName);
        boolean carrierUsdot = !driver || !empty(mEdit.mCarrierUsdotId);
        boolean carrierAddress = !driver || !empty(mEdit.mCarrierAddress);
        // Exemption notes are required only from a driver marked exempt.
        boolean notes = !driver || !mEdit.mExempt || !empty(mEdit.mExemptionNotes);
        for (IDriverInfoObserverViewModel obs : sObservers) {
            if (!firstName) {
                obs.reportFirstNameRequired();
            }
            if (!lastName) {
                obs.reportLastNameRequired();
            }
            if (!username) {
                obs.reportUsernameRequired();
            }
            if (!usernameFree) {
                obs.reportDuplicateUsername();
            }
            if (!license) {
                obs.reportLicenseNumRequired();
            }
            if (!licenseFree) {
                obs.reportDuplicateLicenseNumber();
            }
            if (!carrierName) {
                obs.reportCarrierNameRequired();
            }
            if (!carrierUsdot) {
                obs.reportCarrierUsdotIdRequired();
            }
            if (!carrierAddress) {
                obs.reportCarrierAddressRequired();
            }
            if (!notes) {
                obs.reportExemptionNotesRequired();
            }
        }
        return firstName && lastName && username && usernameFree && license && licenseFree && carrierName && carrierUsdot
                && carrierAddress && notes;
    }

    /**
     * A password has at least MIN_PASSWORD_LENGTH characters and is typed the same twice.
     */
    private boolean checkPassword() {
        boolean valid = mPassword.length() >= MIN_PASSWORD_LENGTH;
        boolean matching = mPassword.equals(mPasswordRetyped);
        // At most one password report per observer: a short password hides a mismatch. Example:
        // "abc" retyped as "abd" reports only the invalid password.
        for (IDriverInfoObserverViewModel obs : sObservers) {
            if (!valid) {
                obs.reportInvalidPassword();
            } else if (!matching) {
                obs.reportMismatchedPasswords();
            }
        }
        return valid && matching;
    }

    /**
     * Save is enabled for a new profile, and for a stored one once a field differs from it.
     */
    @Override
    public void checkEnableSave() {
        // A form with no id, or an id no longer stored, counts as new, so Save is enabled.
        Users.User stored = mEdit.mId == AccountConstants.INVALID_USER_ID ? null : Users.get(mEdit.mId);
        boolean enable = stored == null || !stored.sameProfile(mEdit);
        for (IDriverInfoObserverViewModel obs : sObservers) {
            obs.enableSave(enable);
        }
    }

    /**
     * Creates the administrator (during the first setup), or gives the one already created the
     * entered name and password.
     */
    @Override
    public boolean createAdmin() {
        Users.User admin = Users.admin();
        int adminId = admin == null ? AccountConstants.INVALID_USER_ID : admin.mId;
        // Run into a variable before the combined test, so the short-circuit on checkPassword
        // cannot skip the profile reports; both sets reach the observers in the same attempt.
        boolean profileOk = checkProfile(adminId);
        if (!checkPassword() || !profileOk) {
            return false;
        }
        if (admin == null) {
            // The id returned by insert is the one the password is stored under.
            adminId = Users.insert(mEdit, true);
        } else {
            // Gives mEdit the existing administrator's id so the update writes that row; the
            // password below replaces the old one.
            mEdit.mId = adminId;
            Users.updateProfile(mEdit);
        }
        Users.setPassword(adminId, mPassword);
        return true;
    }

    @Override
    public String getAcceptString() {
        return TextHandle.text("ACCEPT");
    }

    @Override
    public String getAllowYardMovesString() {
        return TextHandle.text("ALLOW_YARD_MOVES");
    }

    @Override
    public String getCarrierNameString() {
        return TextHandle.text("CARRIER_NAME");
    }

    @Override
    public String getCarrierUsdotString() {
        return TextHandle.text("CARRIER_USDOT");
    }

    @Override
    public String getDeactivatePopupString(int profileType) {
        // The argument is a user id: an active user gets the deactivate text, an inactive one the
        // reactivate text, each naming the account.
        return text(isDriverActive(profileType) ? "DEACTIVATE_POP_UP" : "REACTIVATE_POP_UP", LoginViewModel.instance().getAccountName(profileType));
    }

    @Override
    public String getDeactivateProfileString(int profileType) {
        return TextHandle.text(isDriverActive(profileType) ? "DEACTIVATE_PROFILE" : "REACTIVATE_PROFILE");
    }

    @Override
    public String getDeactivateString(int profileType) {
        return TextHandle.text(isDriverActive(profileType) ? "DEACTIVATE" : "REACTIVATE");
    }

    @Override
    public String getDeclineProfileString() {
        return TextHandle.text("DECLINE_PROFILE");
    }

    @Override
    public String getDeclineString() {
        return TextHandle.text("DECLINE");
    }

    @Override
    public String getDriverIdString() {
        return TextHandle.text("DRIVER_ID");
    }

    /**
     * The stored profile of the user, which this form then edits; null for an unknown user.
     */
    @Override
    public DriverInfo getDriverInfo(int profileType) {
        Users.User stored = Users.get(profileType);
        if (stored == null) {
            return null;
        }
        // Copying the id, admin flag and profile makes later setters and checkEnableSave compare
        // against this user; for an unknown id, mEdit is left untouched.
        mEdit.mId = stored.mId;
        mEdit.mAdmin = stored.mAdmin;
        mEdit.setProfile(stored);
        return stored.info();
    }

    @Override
    public String getDriverSummaryString() {
        return TextHandle.text("PROFILE_SUMMARY");
    }

    @Override
    public String getExemptDriverString() {
        return TextHandle.text("EXEMPT_DRIVER");
    }

    @Override
    public String getExemptionNotesString() {
        return TextHandle.text("EXEMPTION_NOTES");
    }

    @Override
    public String getHomeTimeZoneString() {
        return TextHandle.text("HOME_TIME_ZONE");
    }

    @Override
    public int getJurisdictionDisplayIndexByString(final String input) {
        return Math.max(0, JURISDICTIONS.indexOf(input));
    }

    @Override
    public ArrayList<String> getJurisdictionList() {
        // A fresh copy, so a caller can change the list without touching the constant.
        return new ArrayList<>(JURISDICTIONS);
    }

    @Override
    public String getJurisdictionString() {
        return TextHandle.text("JURISDICTION");
    }

    @Override
    public String getLicenseNumString() {
        return TextHandle.text("LICENSE_NUMBER");
    }

    @Override
    public int getLoadTypeRuleSetDisplayIndexByValue(int ruleSetId) {
        return index(ruleSetId, LOAD_TYPES);
    }

    @Override
    public ArrayList<String> getLoadTypeRuleSetList() {
        return texts(LOAD_TYPES);
    }

    @Override
    public String getLoadTypeRuleSetString() {
        return TextHandle.text("LOAD_TYPE_RULE_SET");
    }

    @Override
    public String getLoadTypeRuleSetStringByValue(int ruleSetId) {
        return TextHandle.text(LOAD_TYPES[index(ruleSetId, LOAD_TYPES)]);
    }

    @Override
    public String getNameString() {
        return TextHandle.text("NAME");
    }

    @Override
    public String getProfileRemovedString(int driverType) {
        return text("PROFILE_REMOVED", LoginViewModel.instance().getAccountName(driverType));
    }

    @Override
    public String getProfileSavedString(int driverType) {
        return text("PROFILE_SAVED", LoginViewModel.instance().getAccountName(driverType));
    }

    @Override
    public String getReviewDriverString() {
        return TextHandle.text("REVIEW_PROFILE");
    }

    @Override
    public int getTimeZoneDisplayIndexByValue(int tzId) {
        return index(tzId, TIME_ZONES);
    }

    @Override
    public ArrayList<String> getTimeZoneList() {
        return texts(TIME_ZONES);
    }

    @Override
    public String getTimeZoneStringByValue(int tzId) {
        return TextHandle.text(TIME_ZONES[index(tzId, TIME_ZONES)]);
    }

    @Override
    public int getTimeZoneValueByDisplayIndex(int tzIndex) {
        // Display position and stored value are the same number; only the range is enforced.
        return index(tzIndex, TIME_ZONES);
    }

    @Override
    public int getWeeklyRuleSetDisplayIndexByValue(int ruleSetId) {
        return index(ruleSetId, WEEKLY_RULE_SETS);
    }

    @Override
    public ArrayList<String> getWeeklyRuleSetList() {
        return texts(WEEKLY_RULE_SETS);
    }

    @Override
    public String getWeeklyRuleSetString() {
        return TextHandle.text("WEEKLY_RULE_SET");
    }

    @Override
    public String getWeeklyRuleSetStringByValue(int ruleSetId) {
        return TextHandle.text(WEEKLY_RULE_SETS[index(ruleSetId, WEEKLY_RULE_SETS)]);
    }

    @Override
    public boolean hasPassword(int driverType) {
        Users.User u = Users.get(driverType);
        return u != null && u.hasPassword();
    }

    @Override
    public boolean isDriverActive(int driverType) {
        Users.User u = Users.get(driverType);
        return u != null && u.mActive;
    }

    @Override
    public void registerObserver(IDriverInfoObserverViewModel activity) {
        if (activity != null) {
            sObservers.addIfAbsent(activity);
        }
    }

    /**
     * The driver makes a new password at the next login.
     */
    @Override
    public void resetPassword(int profileRole) {
        // A null password clears the stored one.
        Users.setPassword(profileRole, null);
    }

    /**
     * A driver's new password, after the licence number on the profile is confirmed; the driver
     * is then logged on.
     */
    @Override
    public boolean saveAccountPassword(int profileRole) {
        Users.User u = Users.get(profileRole);
        if (u == null) {
            return false;
        }
        // The entered number is trimmed and compared without regard to case. Example: " ab123 "
        // matches a stored "AB123".
        boolean licenseOk = mEdit.mLicenseNum.trim().equalsIgnoreCase(u.mLicenseNum);
        if (!licenseOk) {
            for (IDriverInfoObserverViewModel obs : sObservers) {
                obs.reportWrongLicenseNumber();
            }
        }
        // checkPassword comes first in the test, so its reports are sent even after a wrong
        // licence number.
        if (!checkPassword() || !licenseOk) {
            return false;
        }
        Users.setPassword(profileRole, mPassword);
        // Logon happens only after the new password is stored.
        LoginViewModel.instance().logOn(profileRole);
        return true;
    }

    /**
     * A new driver profile: active, without a password, to be reviewed by the driver.
     */
    @Override
    public boolean saveProfile() {
        // INVALID_USER_ID excludes no user from the duplicate checks, because the profile is not
        // stored yet.
        if (!checkProfile(AccountConstants.INVALID_USER_ID)) {
            return false;
        }
        Users.insert(mEdit, false);
        return true;
    }

    @Override
    public void setActiveProfileReviewed() {
        // Marks the user who is logged on now, not the profile held in mEdit.
        Users.setReviewed(LoginViewModel.instance().getActiveUserId(), true);
    }

    @Override
    public void setAllowPersonalConveyance(boolean v) {
        mEdit.mAllowPersonalConveyance = v;
        // Each profile setter re-runs checkEnableSave, so the Save state follows every change.
        checkEnableSave();
    }

    @Override
    public void setAllowYardMoves(boolean v) {
        mEdit.mAllowYardMoves = v;
        checkEnableSave();
    }

    @Override
    public void setCarrierAddress(String input) {
        mEdit.mCarrierAddress = input;
        checkEnableSave();
    }

    @Override
    public void setCarrierName(String input) {
        mEdit.mCarrierName = input;
        checkEnableSave();
    }

    @Override
    public void setCarrierUsdotId(String input) {
        mEdit.mCarrierUsdotId = input;
        checkEnableSave();
    }

    @Override
    public void setExempt(boolean v) {
        mEdit.mExempt = v;
        checkEnableSave();
    }

    @Override
    public void setExemptionNotes(String input) {
        mEdit.mExemptionNotes = input;
        checkEnableSave();
    }

    @Override
    public void setFirstName(String input) {
        mEdit.mFirstName = input;
        checkEnableSave();
    }

    @Override
    public void setHour(int input) {
        mEdit.mHour = input;
        checkEnableSave();
    }

    @Override
    public void setJurisdiction(final String jurisdiction) {
        mEdit.mJurisdiction = jurisdiction;
        checkEnableSave();
    }

    @Override
    public void setLastName(String input) {
        mEdit.mLastName = input;
        checkEnableSave();
    }

    @Override
    public void setLicenseNum(String input) {
        mEdit.mLicenseNum = input;
        checkEnableSave();
    }

    @Override
    public void setLoadRuleSet(int index) {
        // An out-of-range position is stored as 0. Example: 5 becomes 0, the property load type.
        mEdit.mLoadTypeRuleSet = index(index, LOAD_TYPES);
        checkEnableSave();
    }

    @Override
    public void setMinute(int input) {
        mEdit.mMinute = input;
        checkEnableSave();
    }

    @Override
    public void setPassword(String input) {
        // No checkEnableSave here, because passwords are not part of the profile comparison.
        mPassword = input;
    }

    @Override
    public void setPasswordRetyped(String input) {
        mPasswordRetyped = input;
    }

    @Override
    public void setSecond(int input) {
        mEdit.mSecond = input;
        checkEnableSave();
    }

    @Override
    public void setTimeZone(int index) {
        // Goes through the clamping conversion, so position 9 is stored as 0 (Eastern).
        mEdit.mTimeZone = getTimeZoneValueByDisplayIndex(index);
        checkEnableSave();
    }

    @Override
    public void setUsername(String input) {
        mEdit.mUsername = input;
        checkEnableSave();
    }

    @Override
    public void setWeeklyRuleSet(int index) {
        mEdit.mWeeklyRuleSet = index(index, WEEKLY_RULE_SETS);
        checkEnableSave();
    }

    /**
     * A deactivated driver is logged off and can no longer log on; reactivating allows it again.
     */
    @Override
    public void toggleProfileActivation(int profileRole) {
        // The state is read before it is flipped; logOff runs only on the step from active to
        // inactive.
        boolean active = isDriverActive(profileRole);
        Users.setActive(profileRole, !active);
        if (active) {
            LoginViewModel.instance().logOff(profileRole);
        }
    }

    @Override
    public void unregisterObserver(IDriverInfoObserverViewModel activity) {
        sObservers.remove(activity);
    }

    /**
     * Stores the edited profile; a driver then reviews the changed profile at the next login.
     */
    @Override
    public boolean updateProfile(int profileRole) {
        Users.User stored = Users.get(profileRole);
        // mEdit must hold this user, loaded by getDriverInfo(profileRole). checkProfile runs only
        // when the first two tests pass, so an unknown or mismatched user gets no field reports.
        if (stored == null || mEdit.mId != profileRole || !checkProfile(profileRole)) {
            return false;
        }
        // An unchanged profile returns true without writing anything and keeps its reviewed state.
        if (!stored.sameProfile(mEdit)) {
            Users.updateProfile(mEdit);
            // Only drivers are asked to review again; an administrator's change leaves the flag
            // unchanged.
            if (!stored.mAdmin) {
                Users.setReviewed(profileRole, false);
            }
        }
        return true;
    }
}
