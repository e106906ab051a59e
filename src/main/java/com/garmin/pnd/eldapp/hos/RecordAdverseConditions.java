package com.garmin.pnd.eldapp.hos;

import com.garmin.pnd.eldapp.EldDatabase;

/**
 * The adverse-driving-conditions extension: 2 more hours of driving and of the duty window, once
 * in a duty period of the logged-on driver.
 */
public class RecordAdverseConditions extends IRecordAdverseConditions {
    private static final RecordAdverseConditions sInstance = new RecordAdverseConditions();

    static IRecordAdverseConditions instance() {
        return sInstance;
    }

    @Override
    public String recordAdverseConditions() {
        int driver = DutyEvents.activeDriver();
        HoursOfService hos = new HoursOfService(driver);
        if (!hos.inShift()) {
            return DutyEvents.text("ADVERSE_NOT_ON_DUTY");
        }
        if (hos.extended()) {
            return DutyEvents.text("ADVERSE_ALREADY_APPLIED");
        }
        EldDatabase.setState(HoursOfService.adverseKey(driver), String.valueOf(DutyEvents.now()));
        EventListener.changed();
        return DutyEvents.text("ADVERSE_APPLIED");
    }
}
