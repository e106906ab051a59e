package com.garmin.pnd.eldapp.globalobservers;

/**
 * GlobalObservers registers implementations in list order and unregisters them in reverse order.
 */
public interface IGlobalObserver {

    /**
     * Register the observer --an operation that typically involves doing some 'create()'.
     */
    void Register();

    /**
     * Unregister the observer --an operation that typically involves nulls, but not deleting.
     */
    void Unregister();
}
