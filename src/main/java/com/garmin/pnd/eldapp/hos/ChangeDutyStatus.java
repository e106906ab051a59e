/*
 * Builds one duty-status change for the active driver. getPossibleStatuses offers the statuses the
 * driver's info allows, and the prompt collects an annotation and location through the setters.
 * validateData checks them against the entry minimums and reports gaps to the error observer, then
 * setNewDutyStatus records the event. Each instance comes from newChange and keeps its own text
 * and observers.
 */
package com.garmin.pnd.eldapp.hos;

import com.garmin.pnd.eldapp.accounts.DriverInfo;
import com.garmin.pnd.eldapp.accounts.ICurrentDriverViewModel;
import com.garmin.pnd.eldapp.eld.EntryInfo;
import com.garmin.pnd.eldapp.eld.EntryType;
import com.garmin.pnd.eldapp.eld.IAdapter;
import com.garmin.pnd.eldapp.eld.IEntryRestriction;

import java.util.ArrayList;

/**
 * A duty-status change of the logged-on driver. Each prompt holds its own annotation, location and
 * observers; the change goes to the shared records. Driving is recorded from the vehicle's motion,
 * and the driver of a moving vehicle can't change status.
 */
public class ChangeDutyStatus extends IChangeDutyStatus {
    // Load type rule set 1 is passenger carrying.
    private static final int PASSENGER_CARRYING = 1;

    private String mAnnotation = "";
    private String mLocation = "";
    private IChangeDutyStatusDialogObserver mDialogObserver;
    private IChangeDutyStatusErrorObserver mErrorObserver;

    static IChangeDutyStatus newChange() {
        return new ChangeDutyStatus();
    }

    @Override
    public ArrayList<DutyStatus> getPossibleStatuses() {
        DriverInfo info = DutyEvents.driverInfo(DutyEvents.activeDriver());
        ArrayList<DutyStatus> statuses = new ArrayList<>();
        // Driving is not offered here; the list keeps this order, and each status byte also
        // indexes the icon array.
        for (byte status : new byte[] {DutyEvents.OFF_DUTY, DutyEvents.SLEEPER, DutyEvents.ON_DUTY, DutyEvents.PERSONAL_CONVEYANCE, DutyEvents.YARD_MOVE}) {
            if (DutyEvents.allowed(status, info)) {
                statuses.add(new DutyStatus(DutyEvents.statusName(status), DutyEvents.ICONS[status], status));
            }
        }
        return statuses;
    }

    @Override
    public boolean showPrompt(byte index) {
        return needAnnotation(index) || needLocation(index);
    }

    /**
     * Personal conveyance and yard moves are explained by the driver.
     */
    @Override
    public boolean needAnnotation(byte index) {
        return index == DutyEvents.PERSONAL_CONVEYANCE || index == DutyEvents.YARD_MOVE;
    }

    /**
     * Without a position the driver names the location.
     */
    @Override
    public boolean needLocation(byte index) {
        // The index is not used: the location is asked for, for any status, whenever the current
        // location text is empty.
        return DutyEvents.currentLocation().isEmpty();
    }

    @Override
    public boolean validateData(byte index) {
        boolean valid = true;
        EntryInfo annotation = IEntryRestriction.getEntryRestrictions(EntryType.ANNOTATION);
        // Lengths are counted after trimming, so "  ab " is 2 characters against the annotation
        // minimum of 4 and fails.
        if (needAnnotation(index) && mAnnotation.trim().length() < annotation.getMinValue()) {
            valid = false;
            if (mErrorObserver != null) {
                mErrorObserver.showAnnotationNeeded(String.format(DutyEvents.text("ANNOTATION_NEEDED"), annotation.getMinValue()));
            }
        }
        EntryInfo location = IEntryRestriction.getEntryRestrictions(EntryType.LOCATION);
        // Both checks always run, so a prompt missing both fields gets both messages at once.
        if (needLocation(index) && mLocation.trim().length() < location.getMinValue()) {
            valid = false;
            if (mErrorObserver != null) {
                mErrorObserver.showLocationNeeded(String.format(DutyEvents.text("LOCATION_NEEDED"), location.getMinValue()));
            }
        }
        return valid;
    }

    @Override
    public void setNewDutyStatus(byte index) {
        int driver = DutyEvents.activeDriver();
        // Blocks the change only when the active driver is also the current driver; a co-driver's
        // change still goes through while moving.
        if (IAdapter.create().isInMotion() && ICurrentDriverViewModel.create().isCurrentDriver(driver)) {
            // Nothing changes; the lists waiting for the change are told so.
            EventListener.changed();
            return;
        }
        // A typed location takes precedence; otherwise the current location text is recorded.
        String location = mLocation.trim().isEmpty() ? DutyEvents.currentLocation() : mLocation.trim();
        DutyEvents.record(driver, index, DutyEvents.now(), location, mAnnotation.trim(), DutyEvents.DRIVER);
        // Cleared after recording so a reused instance starts the next change empty.
        mAnnotation = "";
        mLocation = "";
        DriverInfo info = DutyEvents.driverInfo(driver);
        // The passenger-carrying sleeper dialog needs the driver's info, rule set 1 and a dialog
        // observer; without any of them the change is still recorded, just with no dialog.
        if (index == DutyEvents.SLEEPER && info != null && info.getLoadTypeRuleSet() == PASSENGER_CARRYING && mDialogObserver != null) {
            mDialogObserver.showPassengerCarrySBDialog();
        }
    }

    @Override
    public void setAnnotation(String annotation) {
        mAnnotation = annotation;
    }

    @Override
    public void setLocation(String location) {
        mLocation = location;
    }

    @Override
    public void setDialogObserver(IChangeDutyStatusDialogObserver observer) {
        mDialogObserver = observer;
    }

    @Override
    public void removeDialogObserver() {
        mDialogObserver = null;
    }

    @Override
    public void setErrorObserver(IChangeDutyStatusErrorObserver observer) {
        mErrorObserver = observer;
    }

    @Override
    public void removeErrorObserver() {
        mErrorObserver = null;
    }
}
