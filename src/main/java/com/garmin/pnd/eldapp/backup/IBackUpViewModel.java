/*
 * Declares the backup and restore operations: listing saved backups, restoring one, sending a
 * backup to USB or to a user file, and getting the text for a restore prompt. It also has set and
 * remove calls for one backup observer and one restore observer. CppProxy implements each
 * operation by passing its stored native handle and the arguments to a matching native method.
 */
package com.garmin.pnd.eldapp.backup;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class IBackUpViewModel
{
    /**
     * Callers reach the shared instance through here; it forwards to CppProxy.getInstance, which
     * returns whatever BackUpViewModel.instance supplies.
     */
    public static IBackUpViewModel getInstance() {
        return IBackUpViewModel.CppProxy.getInstance();
    }

    public abstract ArrayList<BackUpFile> getBackUpFiles();

    /** Called when the user selects a backup to restore. */
    public abstract void loadBackUp(BackUpFile aBackup);


    public abstract void sendBackupViaUserFile();

    public abstract void sendBackupViaUsb();

    public abstract String getBackUpConfirmation(BackUpFile aBackup);

    public abstract void setRestoreObserver(IRestoreObserverViewModel aObserver);

    public abstract void removeRestoreObserver();

    public abstract void setBackUpObserver(IBackUpObserverViewModel aObserver);

    public abstract void removeBackUpObserver();

    public static final class CppProxy extends IBackUpViewModel
    {
        /**
         * Handle to the native object; the constructor rejects zero, so every forwarded call
         * carries a nonzero handle.
         */
        private final long nativeRef;
        /**
         * Marks the native object as released, so nativeDestroy runs at most once even if an
         * explicit destroy and finalize both call it, or two threads race.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet returns the previous value atomically, so only the first caller sees false
            // and frees the handle.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            // Frees the native object when the garbage collector reclaims this proxy, unless it
            // was destroyed earlier.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public ArrayList<BackUpFile> getBackUpFiles()
        {
            return native_getBackUpFiles(this.nativeRef);
        }
        private native ArrayList<BackUpFile> native_getBackUpFiles(long _nativeRef);

        @Override
        public void loadBackUp(BackUpFile aBackup)
        {
            native_loadBackUp(this.nativeRef, aBackup);
        }
        private native void native_loadBackUp(long _nativeRef, BackUpFile aBackup);

        @Override
        public void sendBackupViaUserFile()
        {
            native_sendBackupViaUserFile(this.nativeRef);
        }
        private native void native_sendBackupViaUserFile(long _nativeRef);

        @Override
        public void sendBackupViaUsb()
        {
            native_sendBackupViaUsb(this.nativeRef);
        }
        private native void native_sendBackupViaUsb(long _nativeRef);

        @Override
        public String getBackUpConfirmation(BackUpFile aBackup)
        {
            return native_getBackUpConfirmation(this.nativeRef, aBackup);
        }
        private native String native_getBackUpConfirmation(long _nativeRef, BackUpFile aBackup);

        @Override
        public void setRestoreObserver(IRestoreObserverViewModel aObserver)
        {
            native_setRestoreObserver(this.nativeRef, aObserver);
        }
        private native void native_setRestoreObserver(long _nativeRef, IRestoreObserverViewModel aObserver);

        @Override
        public void removeRestoreObserver()
        {
            native_removeRestoreObserver(this.nativeRef);
        }
        private native void native_removeRestoreObserver(long _nativeRef);

        @Override
        public void setBackUpObserver(IBackUpObserverViewModel aObserver)
        {
            native_setBackUpObserver(this.nativeRef, aObserver);
        }
        private native void native_setBackUpObserver(long _nativeRef, IBackUpObserverViewModel aObserver);

        @Override
        public void removeBackUpObserver()
        {
            native_removeBackUpObserver(this.nativeRef);
        }
        private native void native_removeBackUpObserver(long _nativeRef);

        /**
         * Supplies the shared instance from BackUpViewModel.instance instead of building a proxy
         * from a handle here.
         */
        public static IBackUpViewModel getInstance() { return BackUpViewModel.instance(); }
    }
}
