package com.garmin.pnd.eldapp.hos;

import java.util.ArrayList;
import java.util.Date;

/**
 * C++ definition for the records of duty status of the chosen driver: the selected day, its
 * records, and certification of the driver's days.
 */
public abstract class IRodsViewModel {
    public abstract void setDriver(int userId);

    public abstract boolean hasDutyStatus();

    public abstract boolean areAnyDaysUncertified();

    public abstract void setSelectedDate(Date date);

    public abstract Date getSelectedDate();

    public abstract Date getOldestDate();

    public abstract Date getCurrentDriversDay();

    public abstract String getSelectedDateAbbreviated();

    public abstract String getSelectedShortDateString();

    public abstract IDateType getSelectedIDateType();

    /**
     * A null observer detaches the current one.
     */
    public abstract void setRodsObserver(IRodsObserver observer);

    public abstract ArrayList<IRods> getSelectedPeriodEvents();

    /**
     * The index is a position in the list last returned by getSelectedPeriodEvents().
     */
    public abstract IRods getRodsByIndex(int index);

    public abstract String getRodsCertifiedImageHandle();

    public abstract ArrayList<IDateType> getUncertifiedDates(boolean includeToday);

    public abstract String getAnyDateAbbreviated(IDateType date);

    public abstract String getCertificationConfirmationText();

    public abstract boolean needsUserInputLocation();

    public abstract void certifyLogs(IDateType date);

    public abstract void setUserInputLocation(String location);

    public abstract String getUserInputLocation();

    public abstract boolean validateLocation(String location);

    public abstract void setCertifyLogsObserver(ICertifyLogsObserver observer);

    /**
     * A null observer detaches the current one.
     */
    public abstract void setCertifyLogsDialogObserver(ICertifyLogsDialogObserver observer);

    public abstract void removeCertifyLogsObserver();

    public static IRodsViewModel create() { return RodsViewModel.newViewModel(); }
}
