package com.garmin.pnd.eldapp.reports;

import android.os.Environment;

import com.garmin.pnd.eldapp.ELDApplication;
import com.garmin.pnd.eldapp.accounts.AccountConstants;
import com.garmin.pnd.eldapp.accounts.DriverInfo;
import com.garmin.pnd.eldapp.accounts.ILoginViewModel;
import com.garmin.pnd.eldapp.backup.UsbDrive;
import com.garmin.pnd.eldapp.eld.IAdapter;
import com.garmin.pnd.eldapp.hos.DutyEvents;
import com.garmin.pnd.eldapp.hos.IDateType;
import com.garmin.pnd.eldapp.hos.IGraphGrid;
import com.garmin.pnd.eldapp.hos.IRods;
import com.garmin.pnd.eldapp.hos.IRodsViewModel;
import com.garmin.pnd.eldapp.localization.IFormatters;
import com.garmin.pnd.eldapp.localization.ITextHandle;
import com.garmin.pnd.eldapp.localization.TextHandle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The reports core: the report's driver (the logged-on one unless the administrator chose one),
 * dates, trucks and annotation, shared by every screen; the reports built from the stored records
 * (the ELD output file, the HTML report, the inspector view, the daily log) and the sending to the
 * drive on the adapter.
 */
public class ReportsViewModel extends IReportsViewModel {
    // The roadside inspection covers the day and the seven days before it.
    private static final int INSPECTION_DAYS = 8;
    private static final String[] ORIGINS = {"", "ORIGIN_AUTO", "ORIGIN_DRIVER", "ORIGIN_OTHER_USER", "ORIGIN_ASSUMED"};
    private static final String[] RECORD_STATES = {"", "RECORD_ACTIVE", "RECORD_CHANGED", "RECORD_REQUESTED", "RECORD_REJECTED"};

    private static final ReportsViewModel sInstance = new ReportsViewModel();
    private final CopyOnWriteArrayList<IReportsObserverViewModel> mObservers = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<Vehicle> mTrucks = new CopyOnWriteArrayList<>();
    private volatile Date mStart = new Date();
    private volatile Date mEnd = mStart;
    private volatile String mAnnotation = "";
    private volatile int mDriver = AccountConstants.INVALID_USER_ID;
    private volatile boolean mUsbSuccessful;

    static IReportsViewModel instance() {
        return sInstance;
    }

    /**
     * The logged-on driver's inspection period ending at that date.
     */
    static ReportConfig defaultConfig(Date endDate) {
        return new ReportConfig(SendType.INVALID, ILoginViewModel.create().getActiveUserId(), "",
                new Date(endDate.getTime() - (INSPECTION_DAYS - 1) * DutyEvents.DAY), endDate, new ArrayList<>(), "");
    }

    /**
     * The ELD output file of that driver (the logged-on one for none), the config's dates and
     * vehicles, with every record.
     */
    static OutputFile outputFile(int driver, ReportConfig config, String comment) {
        int id = driver == AccountConstants.INVALID_USER_ID ? ILoginViewModel.create().getActiveUserId() : driver;
        return new OutputFile(id, from(config.getStartDate()), to(config.getEndDate()), vehicles(id, config.getVehicles()), comment, true);
    }

    // A report runs from the start of its first day to the end of its last.
    private static long from(Date start) {
        return DutyEvents.dayStart(DutyEvents.day(start.getTime()));
    }

    private static long to(Date end) {
        return DutyEvents.dayStart(DutyEvents.day(end.getTime()) + 1);
    }

    private static ArrayList<Vehicle> vehicles(int driver, List<Long> chosen) {
        ArrayList<Vehicle> vehicles = new ArrayList<>();
        for (Vehicle vehicle : Records.vehicles(driver)) {
            if (chosen.isEmpty() || chosen.contains(vehicle.getId())) {
                vehicles.add(vehicle);
            }
        }
        return vehicles;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String document(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"/><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"/><title>"
                + escape(title) + "</title></head><body>" + body + "</body></html>";
    }

    private static void row(StringBuilder html, String name, String value) {
        html.append("<tr><th align=\"left\">").append(TextHandle.text(name)).append("</th><td>").append(escape(value)).append("</td></tr>");
    }

    /**
     * One day of the driver's records as the inspector sees them: driver, carrier, vehicle and ELD,
     * the malfunctions and data diagnostics of the day, the duty-status graph (the records view
     * model's driver), then each record of the day, the one in effect at its start first; all adds
     * the inactive records.
     */
    private static String dayPage(int driver, long day, int width, int height, boolean all) {
        long start = DutyEvents.dayStart(day);
        long end = start + DutyEvents.DAY;
        DriverInfo info = DutyEvents.driverInfo(driver);
        ArrayList<Records.Event> events = Records.events(driver, start, end, all);
        Records.Event first = Records.statusAt(driver, start);
        if (first != null && first.mTime < start) {
            events.add(0, first);
        }
        StringBuilder coDrivers = new StringBuilder();
        for (Records.Event e : events) {
            if (e.mCoDriver != DutyEvents.UNIDENTIFIED && coDrivers.indexOf(ILoginViewModel.create().getAccountName(e.mCoDriver)) < 0) {
                coDrivers.append(coDrivers.length() > 0 ? ", " : "").append(ILoginViewModel.create().getAccountName(e.mCoDriver));
            }
        }
        IAdapter adapter = IAdapter.create();
        ArrayList<String> codes = Records.activeCodes(start, end, "*");
        StringBuilder html = new StringBuilder("<h2>").append(escape(DutyEvents.dateText(start))).append("</h2><table>");
        row(html, "RECORD_DRIVER", info == null ? "" : info.getFirstName() + " " + info.getLastName() + " (" + info.getUsername() + ")");
        row(html, "LICENSE_NUMBER", info == null ? "" : info.getLicenseNum() + " " + info.getJurisdiction());
        row(html, "CO_DRIVER", coDrivers.toString());
        row(html, "CARRIER_NAME", info == null ? "" : info.getCarrierName());
        row(html, "CARRIER_USDOT", info == null ? "" : info.getCarrierUsdotId());
        row(html, "CMV", adapter.getCmv());
        row(html, "VIN", adapter.getVin());
        row(html, "ELD_ID", adapter.getModelNum() + " " + adapter.getUnitId());
        row(html, "REPORT_DIAGNOSTICS", String.join(" ", codes));
        html.append("</table>");
        IRodsViewModel.create().setDriver(driver);
        IGraphGrid graph = IGraphGrid.create();
        graph.setDay(DutyEvents.date(day));
        String svg = graph.getLargeGraph((short) width, (short) height, IFormatters.getDateTimeFormatter().useNoon());
        html.append(svg, svg.indexOf("<svg"), svg.indexOf("</svg>") + 6).append("<table border=\"1\" cellpadding=\"4\"><tr>");
        for (String column : new String[] {"RECORD_START_TIME", "DUTY_STATUS", "RECORD_LOCATION", "ODOMETER", "ENGINE_HOURS", "DAILY_LOG_ORIGIN", "RECORD_STATUS", "ANNOTATION"}) {
            html.append("<th>").append(TextHandle.text(column)).append("</th>");
        }
        html.append("</tr>");
        for (Records.Event e : events) {
            html.append("<tr>");
            for (String cell : new String[] {(e.mTime < start ? DutyEvents.dateText(e.mTime) + " " : "") + DutyEvents.timeText(e.mTime), DutyEvents.statusName(e.mStatus),
                    e.mLocation, e.mOdometer < 0 ? "" : String.valueOf(e.mOdometer), e.mEngineHours < 0 ? "" : String.valueOf(e.mEngineHours),
                    TextHandle.text(ORIGINS[e.mOrigin]), TextHandle.text(RECORD_STATES[e.mState]), e.mAnnotation}) {
                html.append("<td>").append(escape(cell)).append("</td>");
            }
            html.append("</tr>");
        }
        return html.append("</table>").toString();
    }

    /**
     * Writes the report into the report folder, which each export empties first, or a report saved
     * on the ELD (includeInspectorMode) into the app's documents folder, where the DVIR keeps its
     * saved reports too; its path, or "" when it could not be written.
     */
    private String save(String name, String text, boolean kept) {
        File folder = kept ? ELDApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) : new File(getStorageDirectory());
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return "";
        }
        return file.getAbsolutePath();
    }

    private int driver() {
        int driver = mDriver;
        return driver == AccountConstants.INVALID_USER_ID ? ILoginViewModel.create().getActiveUserId() : driver;
    }

    private ArrayList<Long> truckIds() {
        ArrayList<Long> ids = new ArrayList<>();
        for (Vehicle truck : mTrucks) {
            ids.add(truck.getId());
        }
        return ids;
    }

    private void trucksChanged() {
        boolean chosen = !mTrucks.isEmpty();
        for (IReportsObserverViewModel observer : mObservers) {
            observer.enableSave(chosen);
        }
    }

    @Override
    public void registerObserver(IReportsObserverViewModel observer) {
        mObservers.addIfAbsent(observer);
    }

    @Override
    public void unregisterObserver(IReportsObserverViewModel observer) {
        mObservers.remove(observer);
    }

    @Override
    public String getStorageDirectory() {
        File folder = new File(ELDApplication.getInstance().getFilesDir(), "reports");
        folder.mkdirs();
        return folder.getAbsolutePath();
    }

    /**
     * The HTML daily log of the logged-on driver's selected day: the graph and the records.
     * Returns the file's path, or "" when it could not be written.
     */
    @Override
    public String saveDailyLogReport() {
        IRodsViewModel rodsViewModel = IRodsViewModel.create();
        IDateType day = rodsViewModel.getSelectedIDateType();
        IGraphGrid graph = IGraphGrid.create();
        graph.setDay(day);
        String page = graph.getLargeGraph((short) 720, (short) 240, IFormatters.getDateTimeFormatter().useNoon());
        StringBuilder html = new StringBuilder("<h1>").append(TextHandle.text("DAILY_LOG")).append("</h1><p>")
                .append(escape(ILoginViewModel.create().getActiveUserName())).append("<br/>")
                .append(escape(rodsViewModel.getSelectedShortDateString())).append("</p>")
                .append(page, page.indexOf("<svg"), page.indexOf("</svg>") + 6)
                .append("<table border=\"1\" cellpadding=\"4\"><tr>");
        for (String column : new String[] {"DUTY_STATUS", "RECORD_START_TIME", "RECORD_END_TIME", "HOURS", "RECORD_LOCATION", "ANNOTATION", "DAILY_LOG_ORIGIN"}) {
            html.append("<th>").append(TextHandle.text(column)).append("</th>");
        }
        html.append("</tr>");
        for (IRods rods : rodsViewModel.getSelectedPeriodEvents()) {
            html.append("<tr>");
            for (String cell : new String[] {rods.getDutyStatus(), rods.getStartDateString() + " " + rods.getStartTimeString(),
                    rods.getEndDateString() + " " + rods.getEndTimeString(), rods.getTotalTimeString(), rods.getLocation(),
                    rods.getAnnotation(), rods.getOrigin()}) {
                html.append("<td>").append(escape(cell)).append("</td>");
            }
            html.append("</tr>");
        }
        html.append("</table>");
        return save(String.format(Locale.US, "DailyLog_%04d-%02d-%02d.html", day.getYear(), day.getMonth(), day.getDay()),
                document(TextHandle.text("DAILY_LOG"), html.toString()), false);
    }

    @Override
    public void setStartDate(Date newDate) {
        mStart = newDate;
    }

    @Override
    public Date getStartDate() {
        return mStart;
    }

    @Override
    public void setEndDate(Date newDate) {
        mEnd = newDate;
    }

    @Override
    public Date getEndDate() {
        return mEnd;
    }

    @Override
    public String getAnnotation() {
        return mAnnotation;
    }

    @Override
    public void setAnnotation(String message) {
        mAnnotation = message == null ? "" : message;
    }

    /**
     * Back to the inspection period: today and the seven days before.
     */
    @Override
    public void resetDates() {
        mEnd = new Date();
        mStart = new Date(mEnd.getTime() - (INSPECTION_DAYS - 1) * DutyEvents.DAY);
    }

    /**
     * The ELD output file of the driver's records of the dates, listing the chosen trucks (all the
     * driver used when none is chosen); with includeInspectorMode it holds the inactive records
     * too, as the officer gets it. Returns the file's path, or "" when it could not be written.
     */
    @Override
    public String saveCsvReport(boolean includeInspectorMode) {
        int driver = driver();
        OutputFile file = new OutputFile(driver, from(mStart), to(mEnd), vehicles(driver, truckIds()), mAnnotation, includeInspectorMode);
        return save(file.getName(), file.getText(), includeInspectorMode);
    }

    /**
     * The driver's days of the dates as the inspector view shows them, in one page.
     */
    @Override
    public String saveHtmlReport(boolean includeInspectorMode) {
        int driver = driver();
        StringBuilder body = new StringBuilder();
        long from = from(mStart);
        long to = to(mEnd);
        for (long day = DutyEvents.day(from); day <= DutyEvents.day(to - 1); day++) {
            body.append(dayPage(driver, day, 720, 240, includeInspectorMode));
        }
        return save(OutputFile.name(driver, from, to, ".html"), document(TextHandle.text("CREATE_RODS_REPORT"), body.toString()), includeInspectorMode);
    }

    /**
     * The dates of the inspector view's pages, newest first.
     */
    @Override
    public ArrayList<String> getInspectorReportTitles() {
        ArrayList<String> titles = new ArrayList<>();
        long today = DutyEvents.day(System.currentTimeMillis());
        for (long day = today; day > today - INSPECTION_DAYS; day--) {
            titles.add(DutyEvents.dateText(DutyEvents.dayStart(day)));
        }
        return titles;
    }

    /**
     * Writes the config's ELD output file to the drive on the adapter and reads the drive's list
     * back; the observers hear the outcome (a sent report as the send status, a failure as a
     * notice).
     */
    @Override
    public SubmitResponse sendReportViaUSB(ReportConfig config) {
        mUsbSuccessful = false;
        String name = "";
        try {
            if (IAdapter.create().isUsbConnected()) {
                OutputFile file = outputFile(config.getDriverId(), config, config.getAnnotation());
                name = file.getName();
                UsbDrive.write(name, file.getText().getBytes(StandardCharsets.UTF_8), percent -> { });
                List<String> names = UsbDrive.list();
                mUsbSuccessful = names != null && names.contains(name);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        String message = mUsbSuccessful ? ITextHandle.getInstance().getTextWithParameters("REPORT_SAVED_USB", new ArrayList<>(Collections.singletonList(name)))
                : TextHandle.text("REPORT_NOT_SAVED_USB");
        for (IReportsObserverViewModel observer : mObservers) {
            if (mUsbSuccessful) {
                observer.displaySendStatus(message);
            } else {
                observer.displayPopupNotification(message);
            }
        }
        return new SubmitResponse(mUsbSuccessful, message, "");
    }

    @Override
    public boolean isUSBSuccessful() {
        return mUsbSuccessful;
    }

    @Override
    public SubmitResponse sendInspectorReportUSB() {
        return sendReportViaUSB(new ReportConfig(SendType.USB, driver(), mAnnotation, mStart, mEnd, truckIds(), ""));
    }

    /**
     * The administrator may save once a truck is chosen.
     */
    @Override
    public void removeTruck(Vehicle remove) {
        for (Vehicle truck : mTrucks) {
            if (truck.getId() == remove.getId()) {
                mTrucks.remove(truck);
            }
        }
        trucksChanged();
    }

    @Override
    public void addTruck(Vehicle add) {
        if (!isVehicleIncluded(add.getId())) {
            mTrucks.add(add);
        }
        trucksChanged();
    }

    @Override
    public boolean isVehicleIncluded(long truck) {
        return truckIds().contains(truck);
    }

    @Override
    public void clearAllTrucks() {
        mTrucks.clear();
        trucksChanged();
    }

    @Override
    public void setDriver(int pDriver) {
        mDriver = pDriver;
    }

    /**
     * Back to the logged-on driver.
     */
    @Override
    public void clearDriver() {
        mDriver = AccountConstants.INVALID_USER_ID;
    }

    @Override
    public String getDateString(Date dateToUse) {
        return DutyEvents.dateText(dateToUse.getTime());
    }

    /**
     * A drive counts as the officer's when the adapter reaches it: it answers with its files.
     */
    @Override
    public boolean verifyInspectorDevice() {
        try {
            return IAdapter.create().isUsbConnected() && UsbDrive.list() != null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    /**
     * One page for each day of the inspection period, newest first, drawn for the given width with
     * a graph of the second value's height.
     */
    @Override
    public ArrayList<String> getInspectorReport(short start, short end) {
        ArrayList<String> pages = new ArrayList<>();
        int driver = driver();
        long today = DutyEvents.day(System.currentTimeMillis());
        for (long day = today; day > today - INSPECTION_DAYS; day--) {
            pages.add(document(TextHandle.text("INSPECTION"), dayPage(driver, day, start, end, true)));
        }
        return pages;
    }

    @Override
    public ArrayList<Vehicle> getAllUsedTrucks(int number) {
        return Records.vehicles(number);
    }
}
