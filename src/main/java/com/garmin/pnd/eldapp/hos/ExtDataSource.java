package com.garmin.pnd.eldapp.hos;

import com.garmin.pnd.eldapp.EldDatabase;

/**
 * Data the records share with the platform they run on: whether that is a dezl device, kept in
 * the core's state.
 */
public class ExtDataSource extends IExtDataSource {
    private static final String RUNNING_ON_DEZL = "running_on_dezl";
    private static final ExtDataSource sInstance = new ExtDataSource();

    static IExtDataSource instance() {
        return sInstance;
    }

    @Override
    public void setRunningOnDezl(boolean platform) {
        EldDatabase.setState(RUNNING_ON_DEZL, platform ? "1" : "0");
    }
}
