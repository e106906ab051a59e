/*
 * Declares the operations of the driver info page's view model as an abstract Java class and binds
 * each one to native code through the nested CppProxy. Callers get an instance from create, which
 * hands the PageType on to DriverInfoViewModel.newViewModel. Each proxy keeps one native handle
 * for its whole lifetime. Every override forwards its arguments, unchanged and unchecked, to a
 * private native method together with that handle, and returns the native result as is. The native
 * object is released either by an explicit _djinni_private_destroy call or when the proxy is
 * finalized, and an atomic flag shared by both paths keeps the release from running twice.
 */
package com.garmin.pnd.eldapp.accounts;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * -----------------------------------------------------------------------------
 * Represents the view model for the driver info page.
 * -----------------------------------------------------------------------------
 */
public abstract class IDriverInfoViewModel {

    /**
     * Static entry point for callers. It only delegates to CppProxy.create, so the instance comes
     * from DriverInfoViewModel.newViewModel.
     */
    public static IDriverInfoViewModel create(PageType pageType) {
        return CppProxy.create(pageType);
    }

    /**
     * Has no return value, so the Java caller gets no direct result from this call.
     */
    public abstract void checkEnableSave();

    /**
     * The boolean is passed up from native code; the Java side gives it no meaning of its own.
     */
    public abstract boolean createAdmin();

    /**
     * The get...String methods take no input or a single int selector and return text from native
     * code. Nothing is cached in Java, so every call crosses into native code again.
     */
    public abstract String getAcceptString();

    public abstract String getAllowYardMovesString();

    public abstract String getCarrierNameString();

    public abstract String getCarrierUsdotString();

    /**
     * profileType is a plain int, and the Java layer places no limit on its range before
     * forwarding it.
     */
    public abstract String getDeactivatePopupString(int profileType);

    public abstract String getDeactivateProfileString(int profileType);

    public abstract String getDeactivateString(int profileType);

    public abstract String getDeclineProfileString();

    public abstract String getDeclineString();

    public abstract String getDriverIdString();

    /**
     * Returns a DriverInfo obtained from native code for the given profileType. Nothing is kept on
     * the Java side between calls, so each call asks native code again.
     */
    public abstract DriverInfo getDriverInfo(int profileType);

    public abstract String getDriverSummaryString();

    public abstract String getExemptDriverString();

    public abstract String getExemptionNotesString();

    public abstract String getHomeTimeZoneString();

    /**
     * input is forwarded even when it is null, because no check happens before the native call.
     * The returned int is handed back to the caller as given.
     */
    public abstract int getJurisdictionDisplayIndexByString(final String input);

    /**
     * The ArrayList comes from native code and goes straight to the caller. This class never
     * passes a list back to native code, so edits to it stay on the Java side.
     */
    public abstract ArrayList<String> getJurisdictionList();

    public abstract String getJurisdictionString();

    public abstract String getLicenseNumString();

    /**
     * ruleSetId goes in and an int comes out. Both are plain ints, so the compiler cannot tell an
     * id from a display index.
     */
    public abstract int getLoadTypeRuleSetDisplayIndexByValue(int ruleSetId);

    public abstract ArrayList<String> getLoadTypeRuleSetList();

    public abstract String getLoadTypeRuleSetString();

    public abstract String getLoadTypeRuleSetStringByValue(int ruleSetId);

    public abstract String getNameString();

    public abstract String getProfileRemovedString(int driverType);

    public abstract String getProfileSavedString(int driverType);

    public abstract String getReviewDriverString();

    /**
     * getTimeZoneDisplayIndexByValue takes a tzId, while getTimeZoneValueByDisplayIndex takes a
     * tzIndex. Both are plain ints, so mixing them up still compiles, and callers must track which
     * kind of number they hold.
     */
    public abstract int getTimeZoneDisplayIndexByValue(int tzId);

    public abstract ArrayList<String> getTimeZoneList();

    public abstract String getTimeZoneStringByValue(int tzId);

    public abstract int getTimeZoneValueByDisplayIndex(int tzIndex);

    /**
     * This follows the same id-versus-index pattern as the time zone methods, with no type to
     * separate the two kinds of int.
     */
    public abstract int getWeeklyRuleSetDisplayIndexByValue(int ruleSetId);

    public abstract ArrayList<String> getWeeklyRuleSetList();

    public abstract String getWeeklyRuleSetString();

    public abstract String getWeeklyRuleSetStringByValue(int ruleSetId);

    public abstract boolean hasPassword(int driverType);

    public abstract boolean isDriverActive(int driverType);

    /**
     * Pass the same IDriverInfoObserverViewModel instance to unregisterObserver that was given
     * here. The Java side keeps no observer list of its own, so any matching happens only in
     * native code.
     */
    public abstract void registerObserver(IDriverInfoObserverViewModel activity);

    public abstract void resetPassword(int profileRole);

    /**
     * saveAccountPassword, saveProfile and updateProfile return booleans straight from native
     * code. This class throws nothing on false and attaches no meaning to the result.
     */
    public abstract boolean saveAccountPassword(int profileRole);

    public abstract boolean saveProfile();

    public abstract void setActiveProfileReviewed();

    /**
     * The set... methods push one field at a time into the native object and return nothing. Null
     * strings and out-of-range ints reach native code unchecked.
     */
    public abstract void setAllowPersonalConveyance(boolean v);

    public abstract void setAllowYardMoves(boolean v);

    public abstract void setCarrierAddress(String input);

    public abstract void setCarrierName(String input);

    public abstract void setCarrierUsdotId(String input);

    public abstract void setExempt(boolean v);

    public abstract void setExemptionNotes(String input);

    public abstract void setFirstName(String input);

    /**
     * setHour, setMinute and setSecond each send a single int, so setting a time takes three
     * separate native calls. No range is enforced here; for example, 25 passed to setHour is
     * forwarded unchanged.
     */
    public abstract void setHour(int input);

    public abstract void setJurisdiction(final String jurisdiction);

    public abstract void setLastName(String input);

    public abstract void setLicenseNum(String input);

    /**
     * setLoadRuleSet, setTimeZone and setWeeklyRuleSet take an int named index rather than an id.
     * Nothing in this class converts or bounds it.
     */
    public abstract void setLoadRuleSet(int index);

    public abstract void setMinute(int input);

    public abstract void setPassword(String input);

    public abstract void setPasswordRetyped(String input);

    public abstract void setSecond(int input);

    public abstract void setTimeZone(int index);

    public abstract void setUsername(String input);

    public abstract void setWeeklyRuleSet(int index);

    public abstract void toggleProfileActivation(int profileRole);

    public abstract void unregisterObserver(IDriverInfoObserverViewModel activity);

    public abstract boolean updateProfile(int profileRole);

    /**
     * The class is final and its constructor is private, so Java code outside this class can
     * neither subclass it nor build one directly.
     */
    public static final class CppProxy extends IDriverInfoViewModel {
        /**
         * Does not construct a CppProxy itself; it returns whatever
         * DriverInfoViewModel.newViewModel yields for pageType.
         */
        public static IDriverInfoViewModel create(PageType pageType) { return DriverInfoViewModel.newViewModel(pageType); }

        /**
         * Set once the native object has been released. Both finalize and explicit destroy calls
         * share this flag so that the release runs at most once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        @Override
        public void finalize() throws Throwable {
            // Releases the native object before handing over to Object's finalizer. A proxy that
            // was never destroyed explicitly still frees its native side when it is collected.
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * Can be called directly to free the native object early. getAndSet flips the flag
         * atomically, so among repeated or concurrent calls only the first sees false and calls
         * nativeDestroy. For example, an explicit call followed later by finalize does nothing the
         * second time.
         */
        public void _djinni_private_destroy() {
            if (!destroyed.getAndSet(true))
                nativeDestroy(nativeRef);
        }

        /**
         * Takes the handle as an argument rather than reading the field, like every other native
         * method in this class.
         */
        private native void nativeDestroy(long nativeRef);

        /**
         * Handle to the native view model. It is final and set once in the constructor, and it is
         * the first argument of every native call.
         */
        private final long nativeRef;

        /**
         * A zero handle is rejected, so every proxy that gets built carries a nonzero nativeRef.
         * For example, new CppProxy(0L) throws a RuntimeException with the message "nativeRef is
         * zero".
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0L)
                throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        @Override
        public void checkEnableSave() {
            // Each override below follows one pattern: it passes nativeRef plus the caller's
            // arguments to the matching native_ method and returns that method's result unchanged.
            native_checkEnableSave(nativeRef);
        }

        private native void native_checkEnableSave(long nativeRef);

        @Override
        public boolean createAdmin() {
            return native_createAdmin(nativeRef);
        }

        private native boolean native_createAdmin(long nativeRef);

        @Override
        public String getAcceptString() {
            return native_getAcceptString(nativeRef);
        }

        private native String native_getAcceptString(long nativeRef);

        @Override
        public String getAllowYardMovesString() {
            return native_getAllowYardMovesString(nativeRef);
        }

        private native String native_getAllowYardMovesString(long nativeRef);

        @Override
        public String getCarrierNameString() {
            return native_getCarrierNameString(nativeRef);
        }

        private native String native_getCarrierNameString(long nativeRef);

        @Override
        public String getCarrierUsdotString() {
            return native_getCarrierUsdotString(nativeRef);
        }

        private native String native_getCarrierUsdotString(long nativeRef);

        @Override
        public String getDeactivatePopupString(int profileType) {
            // profileType is forwarded after nativeRef in the same position the abstract method
            // declares it.
            return native_getDeactivatePopupString(nativeRef, profileType);
        }

        private native String native_getDeactivatePopupString(long nativeRef, int profileType);

        @Override
        public String getDeactivateProfileString(int profileType) {
            return native_getDeactivateProfileString(nativeRef, profileType);
        }

        private native String native_getDeactivateProfileString(long nativeRef, int profileType);

        @Override
        public String getDeactivateString(int profileType) {
            return native_getDeactivateString(nativeRef, profileType);
        }

        private native String native_getDeactivateString(long nativeRef, int profileType);

        @Override
        public String getDeclineProfileString() {
            return native_getDeclineProfileString(nativeRef);
        }

        private native String native_getDeclineProfileString(long nativeRef);

        @Override
        public String getDeclineString() {
            return native_getDeclineString(nativeRef);
        }

        private native String native_getDeclineString(long nativeRef);

        @Override
        public String getDriverIdString() {
            return native_getDriverIdString(nativeRef);
        }

        private native String native_getDriverIdString(long nativeRef);

        @Override
        public DriverInfo getDriverInfo(int profileType) {
            // The DriverInfo object is created on the native side and returned here without
            // copying or checking for null.
            return native_getDriverInfo(nativeRef, profileType);
        }

        private native DriverInfo native_getDriverInfo(long nativeRef, int profileType);

        @Override
        public String getDriverSummaryString() {
            return native_getDriverSummaryString(nativeRef);
        }

        private native String native_getDriverSummaryString(long nativeRef);

        @Override
        public String getExemptDriverString() {
            return native_getExemptDriverString(nativeRef);
        }

        private native String native_getExemptDriverString(long nativeRef);

        @Override
        public String getExemptionNotesString() {
            return native_getExemptionNotesString(nativeRef);
        }

        private native String native_getExemptionNotesString(long nativeRef);

        @Override
        public String getHomeTimeZoneString() {
            return native_getHomeTimeZoneString(nativeRef);
        }

        private native String native_getHomeTimeZoneString(long nativeRef);

        @Override
        public int getJurisdictionDisplayIndexByString(final String input) {
            // The final modifier only stops reassignment inside this method; the String itself
            // goes to native code as is.
            return native_getJurisdictionDisplayIndexByString(nativeRef, input);
        }

        private native int native_getJurisdictionDisplayIndexByString(long nativeRef, final String input);

        @Override
        public ArrayList<String> getJurisdictionList() {
            // Each call returns the list produced by that native call, so two calls may give
            // distinct list objects.
            return native_getJurisdictionList(nativeRef);
        }

        private native ArrayList<String> native_getJurisdictionList(long nativeRef);

        @Override
        public String getJurisdictionString() {
            return native_getJurisdictionString(nativeRef);
        }

        private native String native_getJurisdictionString(long nativeRef);

        @Override
        public String getLicenseNumString() {
            return native_getLicenseNumString(nativeRef);
        }

        private native String native_getLicenseNumString(long nativeRef);

        @Override
        public int getLoadTypeRuleSetDisplayIndexByValue(int ruleSetId) {
            return native_getLoadTypeRuleSetDisplayIndexByValue(nativeRef, ruleSetId);
        }

        private native int native_getLoadTypeRuleSetDisplayIndexByValue(long nativeRef, int ruleSetId);

        @Override
        public ArrayList<String> getLoadTypeRuleSetList() {
            return native_getLoadTypeRuleSetList(nativeRef);
        }

        private native ArrayList<String> native_getLoadTypeRuleSetList(long nativeRef);

        @Override
        public String getLoadTypeRuleSetString() {
            return native_getLoadTypeRuleSetString(nativeRef);
        }

        private native String native_getLoadTypeRuleSetString(long nativeRef);

        @Override
        public String getLoadTypeRuleSetStringByValue(int ruleSetId) {
            return native_getLoadTypeRuleSetStringByValue(nativeRef, ruleSetId);
        }

        private native String native_getLoadTypeRuleSetStringByValue(long nativeRef, int ruleSetId);

        @Override
        public String getNameString() {
            return native_getNameString(nativeRef);
        }

        private native String native_getNameString(long nativeRef);

        @Override
        public String getProfileRemovedString(int driverType) {
            return native_getProfileRemovedString(nativeRef, driverType);
        }

        private native String native_getProfileRemovedString(long nativeRef, int driverType);

        @Override
        public String getProfileSavedString(int driverType) {
            return native_getProfileSavedString(nativeRef, driverType);
        }

        private native String native_getProfileSavedString(long nativeRef, int driverType);

        @Override
        public String getReviewDriverString() {
            return native_getReviewDriverString(nativeRef);
        }

        private native String native_getReviewDriverString(long nativeRef);

        @Override
        public int getTimeZoneDisplayIndexByValue(int tzId) {
            // tzId crosses into native code unchanged; any lookup failure is reported only through
            // the int returned.
            return native_getTimeZoneDisplayIndexByValue(nativeRef, tzId);
        }

        private native int native_getTimeZoneDisplayIndexByValue(long nativeRef, int tzId);

        @Override
        public ArrayList<String> getTimeZoneList() {
            return native_getTimeZoneList(nativeRef);
        }

        private native ArrayList<String> native_getTimeZoneList(long nativeRef);

        @Override
        public String getTimeZoneStringByValue(int tzId) {
            return native_getTimeZoneStringByValue(nativeRef, tzId);
        }

        private native String native_getTimeZoneStringByValue(long nativeRef, int tzId);

        @Override
        public int getTimeZoneValueByDisplayIndex(int tzIndex) {
            // This is the converse direction from getTimeZoneDisplayIndexByValue, with tzIndex
            // forwarded without bounds checking.
            return native_getTimeZoneValueByDisplayIndex(nativeRef, tzIndex);
        }

        private native int native_getTimeZoneValueByDisplayIndex(long nativeRef, int tzIndex);

        @Override
        public int getWeeklyRuleSetDisplayIndexByValue(int ruleSetId) {
            return native_getWeeklyRuleSetDisplayIndexByValue(nativeRef, ruleSetId);
        }

        private native int native_getWeeklyRuleSetDisplayIndexByValue(long nativeRef, int ruleSetId);

        @Override
        public ArrayList<String> getWeeklyRuleSetList() {
            return native_getWeeklyRuleSetList(nativeRef);
        }

        private native ArrayList<String> native_getWeeklyRuleSetList(long nativeRef);

        @Override
        public String getWeeklyRuleSetString() {
            return native_getWeeklyRuleSetString(nativeRef);
        }

        private native String native_getWeeklyRuleSetString(long nativeRef);

        @Override
        public String getWeeklyRuleSetStringByValue(int ruleSetId) {
            return native_getWeeklyRuleSetStringByValue(nativeRef, ruleSetId);
        }

        private native String native_getWeeklyRuleSetStringByValue(long nativeRef, int ruleSetId);

        @Override
        public boolean hasPassword(int profileRole) {
            // The int is forwarded as profileRole, although the abstract declaration names it
            // driverType; only the parameter name differs.
            return native_hasPassword(nativeRef, profileRole);
        }

        private native boolean native_hasPassword(long nativeRef, int profileRole);

        @Override
        public boolean isDriverActive(int driverType) {
            return native_isDriverActive(nativeRef, driverType);
        }

        private native boolean native_isDriverActive(long nativeRef, int driverType);

        @Override
        public void registerObserver(IDriverInfoObserverViewModel activity) {
            // The observer reference is handed to native code, so the native side can hold on to
            // it after this call returns.
            native_registerObserver(nativeRef, activity);
        }

        private native void native_registerObserver(long nativeRef, IDriverInfoObserverViewModel activity);

        @Override
        public void resetPassword(int profileRole) {
            native_resetPassword(nativeRef, profileRole);
        }

        private native void native_resetPassword(long nativeRef, int profileRole);

        @Override
        public boolean saveAccountPassword(int profileRole) {
            // Returns the native result directly; a false value is not turned into an exception
            // here.
            return native_saveAccountPassword(nativeRef, profileRole);
        }

        private native boolean native_saveAccountPassword(long nativeRef, int profileRole);

        @Override
        public boolean saveProfile() {
            // Takes no arguments, so it works on whatever field values the earlier set... calls
            // have pushed into the native object.
            return native_saveProfile(nativeRef);
        }

        private native boolean native_saveProfile(long nativeRef);

        @Override
        public void setActiveProfileReviewed() {
            native_setActiveProfileReviewed(nativeRef);
        }

        private native void native_setActiveProfileReviewed(long nativeRef);

        @Override
        public void setAllowPersonalConveyance(boolean v) {
            native_setAllowPersonalConveyance(nativeRef, v);
        }

        private native void native_setAllowPersonalConveyance(long nativeRef, boolean v);

        @Override
        public void setAllowYardMoves(boolean v) {
            native_setAllowYardMoves(nativeRef, v);
        }

        private native void native_setAllowYardMoves(long nativeRef, boolean v);

        @Override
        public void setCarrierAddress(String input) {
            // The string reaches native code even when it is null or empty.
            native_setCarrierAddress(nativeRef, input);
        }

        private native void native_setCarrierAddress(long nativeRef, String input);

        @Override
        public void setCarrierName(String input) {
            native_setCarrierName(nativeRef, input);
        }

        private native void native_setCarrierName(long nativeRef, String input);

        @Override
        public void setCarrierUsdotId(String input) {
            native_setCarrierUsdotId(nativeRef, input);
        }

        private native void native_setCarrierUsdotId(long nativeRef, String input);

        @Override
        public void setExempt(boolean v) {
            native_setExempt(nativeRef, v);
        }

        private native void native_setExempt(long nativeRef, boolean v);

        @Override
        public void setExemptionNotes(String input) {
            native_setExemptionNotes(nativeRef, input);
        }

        private native void native_setExemptionNotes(long nativeRef, String input);

        @Override
        public void setFirstName(String input) {
            native_setFirstName(nativeRef, input);
        }

        private native void native_setFirstName(long nativeRef, String input);

        @Override
        public void setHour(int input) {
            // Each time component arrives in its own native call, with no grouping or validation
            // on the Java side.
            native_setHour(nativeRef, input);
        }

        private native void native_setHour(long nativeRef, int input);

        @Override
        public void setJurisdiction(final String jurisdiction) {
            native_setJurisdiction(nativeRef, jurisdiction);
        }

        private native void native_setJurisdiction(long nativeRef, final String jurisdiction);

        @Override
        public void setLastName(String input) {
            native_setLastName(nativeRef, input);
        }

        private native void native_setLastName(long nativeRef, String input);

        @Override
        public void setLicenseNum(String input) {
            native_setLicenseNum(nativeRef, input);
        }

        private native void native_setLicenseNum(long nativeRef, String input);

        @Override
        public void setLoadRuleSet(int index) {
            native_setLoadRuleSet(nativeRef, index);
        }

        private native void native_setLoadRuleSet(long nativeRef, int index);

        @Override
        public void setMinute(int input) {
            native_setMinute(nativeRef, input);
        }

        private native void native_setMinute(long nativeRef, int input);

        @Override
        public void setPassword(String input) {
            // The password and its retyped copy are sent by separate calls, and no comparison
            // between them happens in Java.
            native_setPassword(nativeRef, input);
        }

        private native void native_setPassword(long nativeRef, String input);

        @Override
        public void setPasswordRetyped(String input) {
            native_setPasswordRetyped(nativeRef, input);
        }

        private native void native_setPasswordRetyped(long nativeRef, String input);

        @Override
        public void setSecond(int input) {
            native_setSecond(nativeRef, input);
        }

        private native void native_setSecond(long nativeRef, int input);

        @Override
        public void setTimeZone(int index) {
            // index is passed as received; no conversion through getTimeZoneValueByDisplayIndex is
            // done here.
            native_setTimeZone(nativeRef, index);
        }

        private native void native_setTimeZone(long nativeRef, int index);

        @Override
        public void setUsername(String input) {
            native_setUsername(nativeRef, input);
        }

        private native void native_setUsername(long nativeRef, String input);

        @Override
        public void setWeeklyRuleSet(int index) {
            native_setWeeklyRuleSet(nativeRef, index);
        }

        private native void native_setWeeklyRuleSet(long nativeRef, int index);

        @Override
        public void toggleProfileActivation(int profileRole) {
            // Returns nothing, so every call crosses into native code with the given profileRole
            // and no result comes back.
            native_toggleProfileActivation(nativeRef, profileRole);
        }

        private native void native_toggleProfileActivation(long nativeRef, int profileRole);

        @Override
        public void unregisterObserver(IDriverInfoObserverViewModel activity) {
            // Forwards the observer reference, which must be the same instance used in
            // registerObserver.
            native_unregisterObserver(nativeRef, activity);
        }

        private native void native_unregisterObserver(long nativeRef, IDriverInfoObserverViewModel activity);

        @Override
        public boolean updateProfile(int profileRole) {
            // The boolean result is passed straight back from native code for the given
            // profileRole.
            return native_updateProfile(nativeRef, profileRole);
        }

        private native boolean native_updateProfile(long nativeRef, int profileRole);
    }
}
