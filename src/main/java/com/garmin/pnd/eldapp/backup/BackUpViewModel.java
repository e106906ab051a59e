/*
 * Builds backups of the app's SQLite database file plus the boolean settings as one in-memory zip,
 * and restores them. A backup closes the database under the EldDatabase class lock, copies its
 * file and writes the settings as Properties text, then names the zip after the current time and
 * its byte count. It then either writes the zip to the USB drive and confirms by listing the
 * drive, or writes it to the app's external files. A restore reads the named file from the drive,
 * checks its length against the size in its name and checks the zip's contents before replacing
 * the database file and the settings. Each job runs on a new thread and reports through whichever
 * observer is registered when it reports.
 */
package com.garmin.pnd.eldapp.backup;

import com.garmin.pnd.eldapp.ELDApplication;
import com.garmin.pnd.eldapp.EldDatabase;
import com.garmin.pnd.eldapp.eld.IAdapter;
import com.garmin.pnd.eldapp.eld.IPreferences;
import com.garmin.pnd.eldapp.eld.StoredSettings;
import com.garmin.pnd.eldapp.hos.DutyEvents;
import com.garmin.pnd.eldapp.localization.ITextHandle;
import com.garmin.pnd.eldapp.localization.TextHandle;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Backups of the core's data: a backup is a zip file holding the database file and the settings,
 * named by its creation time and size. It goes to the adapter's USB drive; a restore reads one
 * from there and replaces the database and the settings with it. Each runs on its own thread.
 */
public class BackUpViewModel extends IBackUpViewModel
{
    /**
     * Group 1 is the creation time in milliseconds and group 2 the zip's length in bytes;
     * getBackUpFiles skips names that do not match, and restore compares the bytes read with group
     * 2.
     */
    private static final Pattern NAME = Pattern.compile("ELD_BACKUP_(\\d+)_(\\d+)\\.zip");
    private static final String DATABASE_ENTRY = "eld.db";
    private static final String SETTINGS_ENTRY = "settings.properties";
    /**
     * The 16 bytes, NUL included, that open an SQLite 3 database file; unpack refuses a database
     * entry that does not begin with them.
     */
    private static final byte[] DATABASE_HEADER = "SQLite format 3\0".getBytes(StandardCharsets.US_ASCII);

    private static final BackUpViewModel sInstance = new BackUpViewModel();

    private volatile IBackUpObserverViewModel mBackUpObserver;
    private volatile IRestoreObserverViewModel mRestoreObserver;

    static IBackUpViewModel instance()
    {
        return sInstance;
    }

    private static File databaseFile()
    {
        return ELDApplication.getInstance().getDatabasePath(EldDatabase.NAME);
    }

    private static String text(String aResource, String aParameter)
    {
        // Wraps the single parameter in the list that getTextWithParameters takes.
        return ITextHandle.getInstance().getTextWithParameters(aResource, new ArrayList<>(Arrays.asList(aParameter)));
    }

    private static void copy(InputStream aFrom, OutputStream aTo) throws IOException
    {
        byte[] l_Buffer = new byte[8192];
        // Copies until read reports end of stream; the destination is left open, so the zip entry
        // can still be followed by another.
        for (int l_Read = aFrom.read(l_Buffer); l_Read > 0; l_Read = aFrom.read(l_Buffer))
        {
            aTo.write(l_Buffer, 0, l_Read);
        }
    }

    private static void write(File aFile, byte[] aBytes) throws IOException
    {
        try (OutputStream l_Out = new FileOutputStream(aFile))
        {
            l_Out.write(aBytes);
        }
    }

    /**
     * The local date and time of a backup, as the app formats them.
     */
    private static String displayName(long aTime)
    {
        return DutyEvents.dateText(aTime) + " " + DutyEvents.timeText(aTime);
    }

    /**
     * The backup of the database, closed so that its file holds all of it, and of the settings.
     */
    private static byte[] pack() throws IOException
    {
        // The whole backup is built in memory, so its length is known before it is named.
        ByteArrayOutputStream l_Bytes = new ByteArrayOutputStream();
        try (ZipOutputStream l_Zip = new ZipOutputStream(l_Bytes))
        {
            l_Zip.putNextEntry(new ZipEntry(DATABASE_ENTRY));
            // Closing the database under the class lock lets its file be copied whole, while code
            // that synchronizes on EldDatabase.class waits until the copy ends.
            synchronized (EldDatabase.class)
            {
                EldDatabase.closeDatabase();
                try (InputStream l_Database = new FileInputStream(databaseFile()))
                {
                    copy(l_Database, l_Zip);
                }
            }
            l_Zip.putNextEntry(new ZipEntry(SETTINGS_ENTRY));
            Properties l_Settings = new Properties();
            for (StoredSettings l_Setting : StoredSettings.values())
            {
                // COUNT is left out; on restore no property exists for it, so its setting keeps
                // its current value.
                if (l_Setting != StoredSettings.COUNT)
                {
                    // Each setting is stored as "true" or "false", which unpack parses back with
                    // Boolean.parseBoolean.
                    l_Settings.setProperty(l_Setting.name(), String.valueOf(IPreferences.getInstance().getSettingValue(l_Setting)));
                }
            }
            l_Settings.store(l_Zip, null);
        }
        // Read after the try block has closed the zip, so the bytes include the finished archive.
        return l_Bytes.toByteArray();
    }

    /**
     * Replaces the database and the settings with the backup's; false when the backup is not
     * whole.
     */
    private static boolean unpack(byte[] aBackup) throws IOException
    {
        byte[] l_Database = null;
        Properties l_Settings = null;
        try (ZipInputStream l_Zip = new ZipInputStream(new ByteArrayInputStream(aBackup)))
        {
            // Entries are matched by name and others are ignored; if a name repeats, the later
            // entry wins.
            for (ZipEntry l_Entry = l_Zip.getNextEntry(); l_Entry != null; l_Entry = l_Zip.getNextEntry())
            {
                if (DATABASE_ENTRY.equals(l_Entry.getName()))
                {
                    ByteArrayOutputStream l_Bytes = new ByteArrayOutputStream();
                    copy(l_Zip, l_Bytes);
                    l_Database = l_Bytes.toByteArray();
                }
                else if (SETTINGS_ENTRY.equals(l_Entry.getName()))
                {
                    l_Settings = new Properties();
                    l_Settings.load(l_Zip);
                }
            }
        }
        // A backup missing either entry, or whose database is shorter than the header or does not
        // start with it, is refused before anything is replaced.
        if (l_Database == null || l_Settings == null || l_Database.length < DATABASE_HEADER.length
                || !Arrays.equals(Arrays.copyOf(l_Database, DATABASE_HEADER.length), DATABASE_HEADER))
        {
            return false;
        }
        synchronized (EldDatabase.class)
        {
            EldDatabase.closeDatabase();
            // Deletes the old database's journal and WAL side files so they are not paired with
            // the restored file.
            for (String l_Suffix : new String[] {"-wal", "-shm", "-journal"})
            {
                new File(databaseFile().getPath() + l_Suffix).delete();
            }
            // Written while the lock is still held, so the database is not reopened between the
            // delete and the write by code that locks the same class.
            write(databaseFile(), l_Database);
        }
        // Settings missing from the backup keep their values, and any text other than "true"
        // (ignoring case) becomes false.
        for (StoredSettings l_Setting : StoredSettings.values())
        {
            String l_Value = l_Settings.getProperty(l_Setting.name());
            if (l_Value != null)
            {
                IPreferences.getInstance().setSettingValue(l_Setting, Boolean.parseBoolean(l_Value));
            }
        }
        return true;
    }

    /**
     * Makes a backup and sends it to the drive, then checks that the drive lists it; or saves it
     * to the app's own files.
     */
    private void backUp(boolean aToUsb)
    {
        // Starts as failure, so an exception below leaves the failed status to report.
        String l_Status = TextHandle.text("BACKUP_FAILED");
        if (aToUsb && !IAdapter.create().isUsbConnected())
        {
            l_Status = TextHandle.text("BACKUP_NO_DRIVE");
        }
        else
        {
            try
            {
                byte[] l_Backup = pack();
                // Carries the creation time and the zip's length, which getBackUpFiles and restore
                // parse back out of the name.
                String l_Name = "ELD_BACKUP_" + System.currentTimeMillis() + "_" + l_Backup.length + ".zip";
                if (aToUsb)
                {
                    UsbDrive.write(l_Name, l_Backup, this::reportProgress);
                    List<String> l_Names = UsbDrive.list();
                    // Complete only when a listing taken after the write shows the name; a null
                    // listing counts as failure.
                    l_Status = TextHandle.text(l_Names != null && l_Names.contains(l_Name) ? "BACKUP_COMPLETE" : "BACKUP_FAILED");
                }
                else
                {
                    write(new File(ELDApplication.getInstance().getExternalFilesDir(null), l_Name), l_Backup);
                    l_Status = TextHandle.text("BACKUP_COMPLETE");
                }
            }
            catch (IOException | InterruptedException e)
            {
                // The exception is printed and the failed status is reported below.
                e.printStackTrace();
            }
        }
        // Read once so that a removeBackUpObserver in between cannot clear the field between the
        // check and the call.
        IBackUpObserverViewModel l_Observer = mBackUpObserver;
        if (l_Observer != null)
        {
            l_Observer.backupComplete(l_Status);
        }
    }

    private void reportProgress(int aPercent)
    {
        IBackUpObserverViewModel l_Observer = mBackUpObserver;
        if (l_Observer != null)
        {
            l_Observer.updateProgress(aPercent);
        }
    }

    private void restore(BackUpFile aBackup)
    {
        try
        {
            // Each read percentage is shown to the restore observer as status text.
            byte[] l_Backup = UsbDrive.read(aBackup.getFileName(),
                    l_Percent -> reportRestoreStatus(text("RESTORE_READING", String.valueOf(l_Percent))));
            reportRestoreStatus(TextHandle.text("RESTORE_LOADING"));
            // A length that differs from the size in the name, or unpack returning false, falls
            // through to the failure report.
            if (l_Backup != null && l_Backup.length == aBackup.getFileSize() && unpack(l_Backup))
            {
                IRestoreObserverViewModel l_Observer = mRestoreObserver;
                if (l_Observer != null)
                {
                    l_Observer.restoreComplete();
                }
                return;
            }
        }
        catch (IOException | InterruptedException e)
        {
            e.printStackTrace();
        }
        reportRestoreStatus(TextHandle.text("RESTORE_FAILED"));
    }

    private void reportRestoreStatus(String aStatus)
    {
        IRestoreObserverViewModel l_Observer = mRestoreObserver;
        if (l_Observer != null)
        {
            l_Observer.updateRestoreStatus(aStatus);
        }
    }

    /**
     * The backups on the drive, newest first; none without a drive. Waits for the adapter's
     * answer, so it is called off the main thread.
     */
    @Override
    public ArrayList<BackUpFile> getBackUpFiles()
    {
        ArrayList<BackUpFile> l_Files = new ArrayList<>();
        try
        {
            // Without a drive the names stay null and the loop runs over an empty list.
            List<String> l_Names = IAdapter.create().isUsbConnected() ? UsbDrive.list() : null;
            for (String l_Name : l_Names == null ? new ArrayList<String>() : l_Names)
            {
                Matcher l_Match = NAME.matcher(l_Name);
                if (l_Match.matches())
                {
                    long l_Time = Long.parseLong(l_Match.group(1));
                    l_Files.add(new BackUpFile(displayName(l_Time), l_Name, l_Time, Long.parseLong(l_Match.group(2))));
                }
            }
        }
        catch (InterruptedException e)
        {
            // Keeps the interrupt flag set and returns the files matched so far.
            Thread.currentThread().interrupt();
        }
        // Sorts newest first by the time taken from each name.
        Collections.sort(l_Files, (l_First, l_Second) -> Long.compare(l_Second.getCreateTime(), l_First.getCreateTime()));
        return l_Files;
    }

    @Override
    public void loadBackUp(BackUpFile aBackup)
    {
        // The restore runs off the caller's thread, and the restore observer hears its results on
        // the new thread.
        new Thread(() -> restore(aBackup), "Restore").start();
    }

    /**
     * Saves a backup to the app's own files, from where the user can copy it.
     */
    @Override
    public void sendBackupViaUserFile()
    {
        new Thread(() -> backUp(false), "BackUp").start();
    }

    @Override
    public void sendBackupViaUsb()
    {
        new Thread(() -> backUp(true), "BackUp").start();
    }

    @Override
    public String getBackUpConfirmation(BackUpFile aBackup)
    {
        return text("RESTORE_CONFIRMATION", aBackup.getDisplayName());
    }

    @Override
    public void setRestoreObserver(IRestoreObserverViewModel aObserver)
    {
        // Replaces any earlier observer, so only one hears restore status at a time.
        mRestoreObserver = aObserver;
    }

    @Override
    public void removeRestoreObserver()
    {
        mRestoreObserver = null;
    }

    @Override
    public void setBackUpObserver(IBackUpObserverViewModel aObserver)
    {
        mBackUpObserver = aObserver;
    }

    @Override
    public void removeBackUpObserver()
    {
        mBackUpObserver = null;
    }
}
