/*
 * Editable holder that SendInspectionActivity changes field by field; immutable() turns it into a
 * ReportConfig for intents and saved state.
 */
package com.garmin.pnd.eldapp.reports;

import java.util.ArrayList;
import java.util.Date;

class MutableReportConfig {

    SendType  transport = SendType.INVALID;
    int       driverId = -1;
    String    annotation = "";
    Date      startDate = null;
    Date      endDate = null;
    ArrayList<Long> vehicles = new ArrayList<>();
    String    email = "";

    public MutableReportConfig() {}

    /**
     * Copies field references, so the vehicles list stays shared with the given config.
     */
    public void update(final ReportConfig config) {
        transport = config.getTransport();
        driverId = config.getDriverId();
        annotation = config.getAnnotation();
        startDate = config.getStartDate();
        endDate = config.getEndDate();
        vehicles = config.getVehicles();
        email = config.getEmail();
    }

    public ReportConfig immutable() {
        return new ReportConfig(transport, driverId, annotation, startDate, endDate, vehicles, email);
    }
}
