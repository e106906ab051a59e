package com.garmin.pnd.eldapp.hos;

import java.util.ArrayList;

/**
 * C++ definition for the recap of the active driver's recent work days.
 */
public abstract class IRecap {
    public abstract String getRecapApplies();

    public abstract String getRestart();

    public abstract String getTomorrowOnDutyAvailable();

    public abstract ArrayList<WorkDay> getWorkHistory();

    public static IRecap create() { return Recap.instance(); }
}
