package com.garmin.pnd.eldapp.hos;

import com.garmin.pnd.eldapp.backup.UsbDrive;
import com.garmin.pnd.eldapp.eld.IAdapter;
import com.garmin.pnd.eldapp.localization.TextHandle;
import com.garmin.pnd.eldapp.reports.OutputFile;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The report files on the adapter's USB drive (the ELD output files, .csv) and their validation.
 * A file is valid when it is readable text (UTF-8, no control characters but line breaks and
 * tabs) whose first line is the output file's header segment heading, and whose line and file
 * check values (after its end-of-file line) match. The drive is read on a thread of its own; the
 * observer hears each new list there.
 */
public class DataValidatorViewModel extends IDataValidatorViewModel {
    private static final String EXTENSION = ".csv";
    private static final String NOT_VALIDATED_ICON = "img_icon_neutral_nrml";
    private static final String VALID_ICON = "img_icon_good_nrml";
    private static final String INVALID_ICON = "img_icon_bad_nrml";

    private static final DataValidatorViewModel sInstance = new DataValidatorViewModel();

    private volatile IDataValidatorObserverViewModel mObserver;
    // The files as last listed, with their validation.
    private ArrayList<ReportFile> mFiles = new ArrayList<>();

    static IDataValidatorViewModel instance() {
        return sInstance;
    }

    private static boolean isValid(byte[] file) {
        String text;
        try {
            text = StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(file)).toString();
        } catch (CharacterCodingException e) {
            return false;
        }
        for (char c : text.toCharArray()) {
            if (Character.isISOControl(c) && c != '\r' && c != '\n' && c != '\t') {
                return false;
            }
        }
        String[] lines = text.split("\n");
        return lines[0].trim().equals(OutputFile.HEADER) && OutputFile.checksOut(lines);
    }

    private synchronized void refreshed(ArrayList<ReportFile> files) {
        mFiles = files;
        IDataValidatorObserverViewModel observer = mObserver;
        if (observer != null) {
            observer.fileListRefreshed(new ArrayList<>(files));
        }
    }

    private void list() {
        ArrayList<ReportFile> files = new ArrayList<>();
        try {
            List<String> names = IAdapter.create().isUsbConnected() ? UsbDrive.list() : null;
            for (String name : names == null ? new ArrayList<String>() : names) {
                if (name.toLowerCase(Locale.US).endsWith(EXTENSION)) {
                    files.add(new ReportFile(name, NOT_VALIDATED_ICON, TextHandle.text("FILE_NOT_VALIDATED")));
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        refreshed(files);
    }

    private void validate(String name) {
        ReportFile result;
        try {
            byte[] file = UsbDrive.read(name, percent -> { });
            if (file == null) {
                result = new ReportFile(name, INVALID_ICON, TextHandle.text("FILE_NOT_READ"));
            } else if (isValid(file)) {
                result = new ReportFile(name, VALID_ICON, TextHandle.text("FILE_VALID"));
            } else {
                result = new ReportFile(name, INVALID_ICON, TextHandle.text("FILE_INVALID"));
            }
        } catch (InterruptedException e) {
            return;
        }
        synchronized (this) {
            ArrayList<ReportFile> files = new ArrayList<>(mFiles);
            for (int i = 0; i < files.size(); i++) {
                if (files.get(i).getFileName().equals(name)) {
                    files.set(i, result);
                }
            }
            refreshed(files);
        }
    }

    @Override
    public void setObserver(IDataValidatorObserverViewModel observer) {
        mObserver = observer;
    }

    @Override
    public void removeObserver() {
        mObserver = null;
    }

    @Override
    public void getReportFiles() {
        new Thread(this::list, "ReportFiles").start();
    }

    @Override
    public void validateFile(ReportFile file) {
        String name = file.getFileName();
        new Thread(() -> validate(name), "ValidateFile").start();
    }
}
