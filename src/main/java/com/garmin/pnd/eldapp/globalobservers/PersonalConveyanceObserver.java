package com.garmin.pnd.eldapp.globalobservers;

/**
 * Global observer for personal conveyance. The core offers no personal-conveyance observer to
 * register with, so Register and Unregister hold nothing.
 */
public class PersonalConveyanceObserver implements IGlobalObserver {

    @Override
    public void Register() {
    }

    @Override
    public void Unregister() {
    }
}
