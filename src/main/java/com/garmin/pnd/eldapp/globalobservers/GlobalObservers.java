/*
 * Holds the app-wide observers in one static list. setupObservers builds the list and registers
 * each observer in insertion order, and teardownObservers unregisters them and empties the list,
 * so a later setup starts fresh.
 */
package com.garmin.pnd.eldapp.globalobservers;

import java.util.ArrayList;
import java.util.List;

public class GlobalObservers {

    private static List<IGlobalObserver> sObserversList = new ArrayList<>();

    private static void initList() {
        sObserversList.add(new PersonalConveyanceObserver());
        sObserversList.add(new CorruptDatabaseObserver());
        sObserversList.add(new InMotionLockoutObserver());
        sObserversList.add(new DrivingConfirmationObserver());
        sObserversList.add(new VehicleInfoObserver());
        sObserversList.add(new ViolationsObserver());
        sObserversList.add(new DiagnosticsObserver());
    }

    public static void setupObservers() {
        // initList only appends, so a second setup without a teardown in between would register a
        // second instance of every observer.
        initList();
        for (IGlobalObserver observer : sObserversList) {
            observer.Register();
        }
    }

    public static void teardownObservers() {
        // Unregisters in the reverse of registration order. The list is cleared afterwards.
        for (int i = sObserversList.size(); i > 0; --i) {
            IGlobalObserver observer = sObserversList.get(i-1);
            observer.Unregister();
        }
        sObserversList.clear();
    }
}
