/*
 * Abstract login and account API for the UI, backed by the nested CppProxy, which forwards each
 * call over JNI to a native object identified by a long handle. Callers get an instance through
 * create(), which returns LoginViewModel.instance(). Queries return names, counts, ids, flags and
 * confirmation strings directly. The void actions return nothing, and login and users observer
 * objects can be registered and removed alongside them. The native object behind a proxy is
 * released once, by an explicit _djinni_private_destroy call or by finalize, whichever runs first.
 */
package com.garmin.pnd.eldapp.accounts;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ILoginViewModel {
    public abstract void refreshUsersList(boolean noRefreshUsers);

    public abstract boolean isAdminLoggedIn();

    public abstract void logoutAdmin();

    public abstract void logoutActiveUser();

    public abstract void removeActiveUser();

    /**
     * Set and remove come in pairs for the login observer and the users observer, and each call
     * passes the observer object itself across JNI rather than an id.
     */
    public abstract void removeLoginObserver(ILoginObserverViewModel obs);

    public abstract void removeUsersObserver(IUsersObserverViewModel obs);

    public abstract void setLoginObserver(ILoginObserverViewModel obs);

    public abstract void setUsersObserver(IUsersObserverViewModel obs);

    public abstract String getUserSubtext(int id);

    public abstract int getNumberOfUsers();

    public abstract String getAccountName(int id);

    public abstract AccountInfo getAccount(int id);

    public abstract int getActiveUserId();

    public abstract int getAdminUserId();

    /**
     * Returns nothing: id, password, the SetActiveUser flag and the PageType pass through
     * unchanged, so the outcome of the attempt cannot be read from this call.
     */
    public abstract void attemptLogin(int id, String password, boolean SetActiveUser, PageType pageType);

    public abstract void nameClicked(int id);

    public abstract void editProfileClicked(int id);

    public abstract String getPasswordEntryString(int id);

    public abstract void restoreActiveOperative(int id);

    public abstract boolean showInspectionDialog();

    public abstract boolean reconfirmActiveUserPassword(String password);

    /**
     * LogoutConfirmationDialog checks this on its negative button: false logs the active user out
     * and finishes the activity at once, while true only dismisses the dialog.
     */
    public abstract boolean needsDutyStatusChangeOnLogout();

    public abstract String getActiveUserName();

    /**
     * These four strings supply the message, the negative label, the positive label and the title
     * of LogoutConfirmationDialog, and each one is fetched when that dialog is built.
     */
    public abstract String getActiveUserLogoutConfirmationString();

    public abstract String getActiveUserLogoutConfirmationNegativeString();

    public abstract String getActiveUserLogoutConfirmationPositiveString();

    public abstract String getActiveUserLogoutConfirmationTitleString();

    public abstract void clearActiveUsers(boolean clearAdmin);

    public abstract boolean showYmExemptionInfo();

    public abstract boolean isAdmin(int id);

    /**
     * Delegates to CppProxy.create, which returns LoginViewModel.instance(), so the CppProxy
     * constructor is not reached on this path.
     */
    public static ILoginViewModel create() {
        return CppProxy.create();
    }

    /**
     * Wraps one native object by its handle: every override below calls a private native method
     * with nativeRef first, followed by the caller's arguments unchanged, and returns the native
     * result as is.
     */
    public static final class CppProxy extends ILoginViewModel
    {
        /**
         * Handle to the native object. It is final and never zero, because the constructor rejects
         * zero.
         */
        private final long nativeRef;
        /**
         * Turned to true by the first destroy call so that nativeDestroy runs at most once for
         * this proxy.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private, so proxies cannot be built from outside this class. A zero handle throws
         * RuntimeException before the field is assigned.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet reads the old flag and sets it in one atomic step. The first caller sees
            // false and frees the native object, and any later or concurrent caller sees true and
            // does nothing; for example, an explicit destroy followed by finalize frees it once.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            // Reached when the proxy is garbage collected. The flag makes this a no-op if destroy
            // already ran.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void refreshUsersList(boolean noRefreshUsers)
        {
            native_refreshUsersList(this.nativeRef, noRefreshUsers);
        }
        private native void native_refreshUsersList(long _nativeRef, boolean noRefreshUsers);

        @Override
        public boolean isAdminLoggedIn()
        {
            return native_isAdminLoggedIn(this.nativeRef);
        }
        private native boolean native_isAdminLoggedIn(long _nativeRef);

        @Override
        public void logoutAdmin()
        {
            native_logoutAdmin(this.nativeRef);
        }
        private native void native_logoutAdmin(long _nativeRef);

        @Override
        public void logoutActiveUser()
        {
            native_logoutActiveUser(this.nativeRef);
        }
        private native void native_logoutActiveUser(long _nativeRef);

        @Override
        public void removeActiveUser()
        {
            native_removeActiveUser(this.nativeRef);
        }
        private native void native_removeActiveUser(long _nativeRef);

        @Override
        public void removeLoginObserver(ILoginObserverViewModel obs)
        {
            native_removeLoginObserver(this.nativeRef, obs);
        }
        private native void native_removeLoginObserver(long _nativeRef, ILoginObserverViewModel obs);

        @Override
        public void removeUsersObserver(IUsersObserverViewModel obs)
        {
            native_removeUsersObserver(this.nativeRef, obs);
        }
        private native void native_removeUsersObserver(long _nativeRef, IUsersObserverViewModel obs);

        @Override
        public void setLoginObserver(ILoginObserverViewModel obs)
        {
            native_setLoginObserver(this.nativeRef, obs);
        }
        private native void native_setLoginObserver(long _nativeRef, ILoginObserverViewModel obs);

        @Override
        public void setUsersObserver(IUsersObserverViewModel obs)
        {
            native_setUsersObserver(this.nativeRef, obs);
        }
        private native void native_setUsersObserver(long _nativeRef, IUsersObserverViewModel obs);

        @Override
        public String getUserSubtext(int id)
        {
            return native_getUserSubtext(this.nativeRef, id);
        }
        private native String native_getUserSubtext(long _nativeRef, int id);

        @Override
        public int getNumberOfUsers()
        {
            return native_getNumberOfUsers(this.nativeRef);
        }
        private native int native_getNumberOfUsers(long _nativeRef);

        @Override
        public String getAccountName(int id)
        {
            return native_getAccountName(this.nativeRef, id);
        }
        private native String native_getAccountName(long _nativeRef, int id);

        @Override
        public AccountInfo getAccount(int id)
        {
            return native_getAccount(this.nativeRef, id);
        }
        private native AccountInfo native_getAccount(long _nativeRef, int id);

        @Override
        public int getActiveUserId()
        {
            return native_getActiveUserId(this.nativeRef);
        }
        private native int native_getActiveUserId(long _nativeRef);

        @Override
        public int getAdminUserId()
        {
            return native_getAdminUserId(this.nativeRef);
        }
        private native int native_getAdminUserId(long _nativeRef);

        @Override
        public void attemptLogin(int id, String password, boolean SetActiveUser, PageType pageType)
        {
            native_attemptLogin(this.nativeRef, id, password, SetActiveUser, pageType);
        }
        private native void native_attemptLogin(long _nativeRef, int id, String password, boolean SetActiveUser, PageType pageType);

        @Override
        public void nameClicked(int id)
        {
            native_nameClicked(this.nativeRef, id);
        }
        private native void native_nameClicked(long _nativeRef, int id);

        @Override
        public void editProfileClicked(int id)
        {
            native_editProfileClicked(this.nativeRef, id);
        }
        private native void native_editProfileClicked(long _nativeRef, int id);

        @Override
        public String getPasswordEntryString(int id)
        {
            return native_getPasswordEntryString(this.nativeRef, id);
        }
        private native String native_getPasswordEntryString(long _nativeRef, int id);

        @Override
        public void restoreActiveOperative(int id)
        {
            native_restoreActiveOperative(this.nativeRef, id);
        }
        private native void native_restoreActiveOperative(long _nativeRef, int id);

        @Override
        public boolean showInspectionDialog()
        {
            return native_showInspectionDialog(this.nativeRef);
        }
        private native boolean native_showInspectionDialog(long _nativeRef);

        @Override
        public boolean reconfirmActiveUserPassword(String password)
        {
            return native_reconfirmActiveUserPassword(this.nativeRef, password);
        }
        private native boolean native_reconfirmActiveUserPassword(long _nativeRef, String password);

        @Override
        public boolean needsDutyStatusChangeOnLogout()
        {
            return native_needsDutyStatusChangeOnLogout(this.nativeRef);
        }
        private native boolean native_needsDutyStatusChangeOnLogout(long _nativeRef);

        @Override
        public String getActiveUserName()
        {
            return native_getActiveUserName(this.nativeRef);
        }
        private native String native_getActiveUserName(long _nativeRef);

        @Override
        public String getActiveUserLogoutConfirmationString()
        {
            return native_getActiveUserLogoutConfirmationString(this.nativeRef);
        }
        private native String native_getActiveUserLogoutConfirmationString(long _nativeRef);

        @Override
        public String getActiveUserLogoutConfirmationNegativeString()
        {
            return native_getActiveUserLogoutConfirmationNegativeString(this.nativeRef);
        }
        private native String native_getActiveUserLogoutConfirmationNegativeString(long _nativeRef);

        @Override
        public String getActiveUserLogoutConfirmationPositiveString()
        {
            return native_getActiveUserLogoutConfirmationPositiveString(this.nativeRef);
        }
        private native String native_getActiveUserLogoutConfirmationPositiveString(long _nativeRef);

        @Override
        public String getActiveUserLogoutConfirmationTitleString()
        {
            return native_getActiveUserLogoutConfirmationTitleString(this.nativeRef);
        }
        private native String native_getActiveUserLogoutConfirmationTitleString(long _nativeRef);

        @Override
        public void clearActiveUsers(boolean clearAdmin)
        {
            native_clearActiveUsers(this.nativeRef, clearAdmin);
        }
        private native void native_clearActiveUsers(long _nativeRef, boolean clearAdmin);

        @Override
        public boolean showYmExemptionInfo()
        {
            return native_showYmExemptionInfo(this.nativeRef);
        }
        private native boolean native_showYmExemptionInfo(long _nativeRef);

        @Override
        public boolean isAdmin(int id)
        {
            return native_isAdmin(this.nativeRef, id);
        }
        private native boolean native_isAdmin(long _nativeRef, int id);

        /**
         * Returns LoginViewModel.instance() rather than building a proxy from a handle;
         * ILoginViewModel.create reaches the instance through this method.
         */
        public static ILoginViewModel create() { return LoginViewModel.instance(); }
    }
}
