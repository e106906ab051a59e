package com.garmin.pnd.eldapp.hos;

import java.util.ArrayList;

/**
 * Implemented on the Java side and passed to IDataValidatorViewModel.setObserver.
 */
public abstract class IDataValidatorObserverViewModel {
    public abstract void fileListRefreshed(ArrayList<ReportFile> files);
}
