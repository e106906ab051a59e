/*
 * One click listener class serves two screens: the target is held as Object, and onClick() casts
 * it to the type the kind expects, then hands it and the clicked view to that class's static
 * handler.
 */
package com.garmin.pnd.eldapp.reports;

import android.view.View;

// Forwards a click to one of several handlers, selected by kind.
public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DispatchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        // Kinds 0 and 1 need an InspectionFragment and any other kind an AdminSendReportActivity,
        // or the cast throws ClassCastException on click.
        switch(kind) {
            case 0:
                InspectionFragment.goToOlder((InspectionFragment)target, view);
                return;
            case 1:
                InspectionFragment.goToNewer((InspectionFragment)target, view);
                return;
            default:
                AdminSendReportActivity.onVehicleClicked((AdminSendReportActivity)target, view);
                return;
        }
    }
}
