/*
 * Reads and writes the rows of accounts_users through the app's SQLite database and maps each row
 * to a User, taking columns in the order COLUMNS lists them. Every lookup goes through query,
 * which pastes a where clause and an order suffix into one SELECT and binds only the ? values.
 * Profile edits go through profile, and single state columns go through set. A password is kept as
 * a hex PBKDF2 hash beside a random hex salt, and checkPassword rehashes the candidate with the
 * stored salt and compares the strings.
 */
package com.garmin.pnd.eldapp.accounts;

import android.content.ContentValues;
import android.database.Cursor;

import com.garmin.pnd.eldapp.EldDatabase;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Locale;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * The accounts core's users: the administrator and the driver profiles, kept in the table
 * accounts_users. A password is kept as a salted hash; logged_on holds the time a driver logged on
 * (0: logged off), which orders the team.
 */
final class Users {
    /**
     * A team is a driver and a co-driver.
     */
    static final int MAX_LOGGED_ON = 2;

    /**
     * checkPassword rehashes with this count, so changing it makes every stored hash stop
     * matching.
     */
    private static final int HASH_ITERATIONS = 10000;
    /**
     * read() takes columns by index in exactly this order, from id at 0 to logged_on at 24, so
     * adding or moving a column means changing read() to match.
     */
    private static final String COLUMNS = "id, admin, first_name, last_name, username, license_num, jurisdiction, exempt, "
            + "exemption_notes, carrier_name, carrier_usdot, carrier_address, time_zone, hour, minute, second, weekly_rule_set, "
            + "load_type, allow_pc, allow_ym, salt, password, active, reviewed, logged_on";

    /**
     * String fields default to "" so that a User built in code can go through profile's trim and
     * sameProfile's equals.
     */
    static final class User {
        /**
         * Stays INVALID_USER_ID until read() fills it from a row; insert returns the new id
         * without setting it here.
         */
        int mId = AccountConstants.INVALID_USER_ID;
        boolean mAdmin;
        String mFirstName = "";
        String mLastName = "";
        String mUsername = "";
        String mLicenseNum = "";
        String mJurisdiction = "";
        boolean mExempt;
        String mExemptionNotes = "";
        String mCarrierName = "";
        String mCarrierUsdotId = "";
        String mCarrierAddress = "";
        int mTimeZone;
        int mHour;
        int mMinute;
        int mSecond;
        int mWeeklyRuleSet;
        int mLoadTypeRuleSet;
        boolean mAllowPersonalConveyance;
        boolean mAllowYardMoves;
        /**
         * Null while no password is set; setPassword(id, null) stores null in both salt and
         * password.
         */
        String mSalt;
        String mPassword;
        boolean mActive = true;
        boolean mReviewed;
        /**
         * 0 while logged off, otherwise the logon time; LoginViewModel.logOn stores
         * System.currentTimeMillis(), and loggedOn() sorts by this value.
         */
        long mLoggedOn;

        /**
         * First and last name joined by one space, so two empty names give a single space.
         */
        String name() {
            return mFirstName + " " + mLastName;
        }

        /**
         * A null hash means no password; nameClicked then sends the driver to password creation
         * and checkPassword fails.
         */
        boolean hasPassword() {
            return mPassword != null;
        }

        DriverInfo info() {
            return new DriverInfo(mFirstName, mLastName, mLicenseNum, mJurisdiction, mUsername, mExempt, mExemptionNotes,
                    mCarrierName, mCarrierUsdotId, mCarrierAddress, mTimeZone, mHour, mMinute, mSecond, mWeeklyRuleSet,
                    mLoadTypeRuleSet, mAllowPersonalConveyance, mAllowYardMoves);
        }

        /**
         * Copies the profile fields of another user (not its id, password or state).
         */
        void setProfile(User other) {
            mFirstName = other.mFirstName;
            mLastName = other.mLastName;
            mUsername = other.mUsername;
            mLicenseNum = other.mLicenseNum;
            mJurisdiction = other.mJurisdiction;
            mExempt = other.mExempt;
            mExemptionNotes = other.mExemptionNotes;
            mCarrierName = other.mCarrierName;
            mCarrierUsdotId = other.mCarrierUsdotId;
            mCarrierAddress = other.mCarrierAddress;
            mTimeZone = other.mTimeZone;
            mHour = other.mHour;
            mMinute = other.mMinute;
            mSecond = other.mSecond;
            mWeeklyRuleSet = other.mWeeklyRuleSet;
            mLoadTypeRuleSet = other.mLoadTypeRuleSet;
            mAllowPersonalConveyance = other.mAllowPersonalConveyance;
            mAllowYardMoves = other.mAllowYardMoves;
        }

        /**
         * Compares the same fields setProfile copies, so a user after setProfile(other) compares
         * equal to other; id, admin, salt, password and state are ignored.
         */
        boolean sameProfile(User other) {
            return mFirstName.equals(other.mFirstName) && mLastName.equals(other.mLastName)
                    && mUsername.equals(other.mUsername) && mLicenseNum.equals(other.mLicenseNum)
                    && mJurisdiction.equals(other.mJurisdiction) && mExempt == other.mExempt
                    && mExemptionNotes.equals(other.mExemptionNotes) && mCarrierName.equals(other.mCarrierName)
                    && mCarrierUsdotId.equals(other.mCarrierUsdotId) && mCarrierAddress.equals(other.mCarrierAddress)
                    && mTimeZone == other.mTimeZone && mHour == other.mHour && mMinute == other.mMinute
                    && mSecond == other.mSecond && mWeeklyRuleSet == other.mWeeklyRuleSet
                    && mLoadTypeRuleSet == other.mLoadTypeRuleSet
                    && mAllowPersonalConveyance == other.mAllowPersonalConveyance
                    && mAllowYardMoves == other.mAllowYardMoves;
        }
    }

    private Users() {
    }

    /**
     * Columns are taken by index in COLUMNS' order, and integer flags become booleans by comparing
     * with 0.
     */
    private static User read(Cursor c) {
        User u = new User();
        u.mId = c.getInt(0);
        u.mAdmin = c.getInt(1) != 0;
        u.mFirstName = c.getString(2);
        u.mLastName = c.getString(3);
        u.mUsername = c.getString(4);
        u.mLicenseNum = c.getString(5);
        u.mJurisdiction = c.getString(6);
        u.mExempt = c.getInt(7) != 0;
        u.mExemptionNotes = c.getString(8);
        u.mCarrierName = c.getString(9);
        u.mCarrierUsdotId = c.getString(10);
        u.mCarrierAddress = c.getString(11);
        u.mTimeZone = c.getInt(12);
        u.mHour = c.getInt(13);
        u.mMinute = c.getInt(14);
        u.mSecond = c.getInt(15);
        u.mWeeklyRuleSet = c.getInt(16);
        u.mLoadTypeRuleSet = c.getInt(17);
        u.mAllowPersonalConveyance = c.getInt(18) != 0;
        u.mAllowYardMoves = c.getInt(19) != 0;
        u.mSalt = c.getString(20);
        u.mPassword = c.getString(21);
        u.mActive = c.getInt(22) != 0;
        u.mReviewed = c.getInt(23) != 0;
        u.mLoggedOn = c.getLong(24);
        return u;
    }

    /**
     * where must not be empty because WHERE always precedes it, and order must be empty or start
     * with a space; for example, get(7) runs "... WHERE id = ?" with args ["7"]. The
     * try-with-resources block closes the cursor even if read throws.
     */
    private static ArrayList<User> query(String where, String order, String... args) {
        ArrayList<User> users = new ArrayList<>();
        try (Cursor c = EldDatabase.get().rawQuery("SELECT " + COLUMNS + " FROM accounts_users WHERE " + where + order, args)) {
            while (c.moveToNext()) {
                users.add(read(c));
            }
        }
        return users;
    }

    static User get(int id) {
        ArrayList<User> users = query("id = ?", "", String.valueOf(id));
        return users.isEmpty() ? null : users.get(0);
    }

    /**
     * The first row with admin = 1 in the order the database returns it, or null when there is
     * none.
     */
    static User admin() {
        ArrayList<User> users = query("admin = 1", "");
        return users.isEmpty() ? null : users.get(0);
    }

    /**
     * The administrator first, then the drivers by name; deactivated drivers only when asked for.
     */
    static ArrayList<User> list(boolean withDeactivated) {
        // "1 = 1" keeps the WHERE clause valid when nothing is filtered; admin DESC puts the admin
        // row (1) before drivers (0), names compare without case, and id breaks ties between equal
        // names.
        return query(withDeactivated ? "1 = 1" : "active = 1",
                " ORDER BY admin DESC, last_name COLLATE NOCASE, first_name COLLATE NOCASE, id");
    }

    /**
     * The logged-on drivers, in the order they logged on.
     */
    static ArrayList<User> loggedOn() {
        // Logged-off rows hold 0 and are left out; the earliest logon comes first, and nameClicked
        // compares this list's size with MAX_LOGGED_ON.
        return query("logged_on > 0", " ORDER BY logged_on, id");
    }

    /**
     * Compares the trimmed name without case, matching how profile stores it; exceptId lets an
     * edit of user 5 keep its own username by skipping row 5.
     */
    static boolean usernameTaken(String username, int exceptId) {
        return !query("username = ? COLLATE NOCASE AND id <> ?", "", username.trim(), String.valueOf(exceptId)).isEmpty();
    }

    /**
     * Only driver rows count. The license is trimmed and compared without case, while the
     * jurisdiction is compared exactly because profile stores it untrimmed.
     */
    static boolean licenseTaken(String license, String jurisdiction, int exceptId) {
        return !query("admin = 0 AND license_num = ? COLLATE NOCASE AND jurisdiction = ? AND id <> ?", "",
                license.trim(), jurisdiction, String.valueOf(exceptId)).isEmpty();
    }

    /**
     * Holds only the profile columns, so updateProfile never touches id, salt, password, active,
     * reviewed or logged_on; names, username, license and carrier fields are stored trimmed.
     */
    private static ContentValues profile(User u) {
        ContentValues v = new ContentValues();
        v.put("admin", u.mAdmin ? 1 : 0);
        v.put("first_name", u.mFirstName.trim());
        v.put("last_name", u.mLastName.trim());
        v.put("username", u.mUsername.trim());
        v.put("license_num", u.mLicenseNum.trim());
        v.put("jurisdiction", u.mJurisdiction);
        v.put("exempt", u.mExempt ? 1 : 0);
        v.put("exemption_notes", u.mExemptionNotes);
        v.put("carrier_name", u.mCarrierName.trim());
        v.put("carrier_usdot", u.mCarrierUsdotId.trim());
        v.put("carrier_address", u.mCarrierAddress.trim());
        v.put("time_zone", u.mTimeZone);
        v.put("hour", u.mHour);
        v.put("minute", u.mMinute);
        v.put("second", u.mSecond);
        v.put("weekly_rule_set", u.mWeeklyRuleSet);
        v.put("load_type", u.mLoadTypeRuleSet);
        v.put("allow_pc", u.mAllowPersonalConveyance ? 1 : 0);
        v.put("allow_ym", u.mAllowYardMoves ? 1 : 0);
        return v;
    }

    /**
     * Stores a new user, active and logged off; returns its id.
     */
    static int insert(User u, boolean reviewed) {
        ContentValues v = profile(u);
        v.put("active", 1);
        v.put("reviewed", reviewed ? 1 : 0);
        v.put("logged_on", 0);
        // insertOrThrow throws instead of returning -1 on failure; the salt and password columns
        // are not set here, and setPassword stores them.
        return (int) EldDatabase.get().insertOrThrow("accounts_users", null, v);
    }

    static void updateProfile(User u) {
        EldDatabase.get().update("accounts_users", profile(u), "id = ?", new String[] {String.valueOf(u.mId)});
    }

    /**
     * The column name is pasted into the SQL, so callers pass a fixed name; the value and id are
     * bound.
     */
    private static void set(int id, String column, Object value) {
        EldDatabase.get().execSQL("UPDATE accounts_users SET " + column + " = ? WHERE id = ?", new Object[] {value, id});
    }

    static void setActive(int id, boolean active) {
        set(id, "active", active ? 1 : 0);
    }

    static void setReviewed(int id, boolean reviewed) {
        set(id, "reviewed", reviewed ? 1 : 0);
    }

    static void setLoggedOn(int id, long time) {
        set(id, "logged_on", time);
    }

    /**
     * Stores a new salted hash of the password; null clears it, so that a new one must be created.
     */
    static void setPassword(int id, String password) {
        String salt = null;
        String hash = null;
        if (password != null) {
            // 16 random bytes become a 32-character lowercase hex salt, and a new salt is made for
            // every password set.
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            salt = hex(bytes);
            hash = hash(password, salt);
        }
        // Salt and hash are written in one statement, so they always change together.
        EldDatabase.get().execSQL("UPDATE accounts_users SET salt = ?, password = ? WHERE id = ?", new Object[] {salt, hash, id});
    }

    static boolean checkPassword(User u, String password) {
        // Fails with no stored hash or a null candidate; otherwise the candidate is hashed with
        // the stored salt, and equal hex strings mean a match.
        return u.hasPassword() && password != null && u.mPassword.equals(hash(password, u.mSalt));
    }

    private static String hash(String password, String salt) {
        try {
            // The bytes of the hex salt text are the PBKDF2 salt; a 256-bit key gives 32 bytes,
            // which hex() turns into 64 characters.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt.getBytes(), HASH_ITERATIONS, 256);
            return hex(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded());
        } catch (GeneralSecurityException e) {
            // A missing algorithm becomes an unchecked exception, so setPassword and checkPassword
            // throw instead of returning.
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) {
            // Formatter prints a negative byte with x as its unsigned value, so -1 becomes "ff",
            // and each byte gives exactly two lowercase digits.
            s.append(String.format(Locale.US, "%02x", b));
        }
        return s.toString();
    }
}
