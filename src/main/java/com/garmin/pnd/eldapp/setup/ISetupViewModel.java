package com.garmin.pnd.eldapp.setup;

/**
 * Static entry point of the first-setup state.
 */
public abstract class ISetupViewModel {
    /**
     * True until the first setup has been completed.
     */
    public static boolean isFirstSetup() {
        return SetupViewModel.firstSetup();
    }
}
