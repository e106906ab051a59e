package com.garmin.pnd.eldapp.hos;

/**
 * Lists the report files on the adapter's USB drive and validates one of them. The file list is
 * answered through IDataValidatorObserverViewModel.fileListRefreshed.
 */
public abstract class IDataValidatorViewModel {
    public static IDataValidatorViewModel getInstance() { return DataValidatorViewModel.instance(); }

    public abstract void setObserver(IDataValidatorObserverViewModel observer);

    public abstract void removeObserver();

    public abstract void getReportFiles();

    public abstract void validateFile(ReportFile file);
}
