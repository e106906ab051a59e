package com.garmin.pnd.eldapp.setup;

import com.garmin.pnd.eldapp.EldDatabase;

/**
 * The first-setup state, kept in the core's database: first setup lasts until the core records
 * that it is complete.
 */
public class SetupViewModel extends ISetupViewModel {
    private static final String SETUP_COMPLETE = "setup_complete";

    static boolean firstSetup() {
        return !"1".equals(EldDatabase.getState(SETUP_COMPLETE));
    }

    /**
     * Records that the first setup is complete; called when the first driver profile is saved.
     */
    public static void completeSetup() {
        EldDatabase.setState(SETUP_COMPLETE, "1");
    }
}
