package com.garmin.pnd.eldapp.reports;

import com.garmin.pnd.eldapp.ELDApplication;
import com.garmin.pnd.eldapp.accounts.ILoginViewModel;
import com.garmin.pnd.eldapp.hos.IDateType;
import com.garmin.pnd.eldapp.hos.IGraphGrid;
import com.garmin.pnd.eldapp.hos.IRods;
import com.garmin.pnd.eldapp.hos.IRodsViewModel;
import com.garmin.pnd.eldapp.localization.IFormatters;
import com.garmin.pnd.eldapp.localization.TextHandle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The reports core. So far it holds what the hours-of-service page uses: the report folder, the
 * observers and the daily log of the day that page shows, built from the records' bridges. The
 * other reports are the reports core's part (issue 9) and are not written yet.
 */
public class ReportsViewModel extends IReportsViewModel {
    private static final ReportsViewModel sInstance = new ReportsViewModel();
    private final CopyOnWriteArrayList<IReportsObserverViewModel> mObservers = new CopyOnWriteArrayList<>();

    static IReportsViewModel instance() {
        return sInstance;
    }

    private static UnsupportedOperationException notYet() {
        return new UnsupportedOperationException("written with the reports core");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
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
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"/><title>")
                .append(TextHandle.text("DAILY_LOG")).append("</title></head><body><h1>").append(TextHandle.text("DAILY_LOG"))
                .append("</h1><p>").append(escape(ILoginViewModel.create().getActiveUserName())).append("<br/>")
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
        html.append("</table></body></html>");
        File file = new File(getStorageDirectory(), String.format(Locale.US, "DailyLog_%04d-%02d-%02d.html", day.getYear(), day.getMonth(), day.getDay()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(html.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return "";
        }
        return file.getAbsolutePath();
    }

    @Override
    public void setStartDate(Date newDate) {
        throw notYet();
    }

    @Override
    public Date getStartDate() {
        throw notYet();
    }

    @Override
    public void setEndDate(Date newDate) {
        throw notYet();
    }

    @Override
    public Date getEndDate() {
        throw notYet();
    }

    @Override
    public String getAnnotation() {
        throw notYet();
    }

    @Override
    public void setAnnotation(String message) {
        throw notYet();
    }

    @Override
    public void resetDates() {
        throw notYet();
    }

    @Override
    public String saveCsvReport(boolean includeInspectorMode) {
        throw notYet();
    }

    @Override
    public String saveHtmlReport(boolean includeInspectorMode) {
        throw notYet();
    }

    @Override
    public ArrayList<String> getInspectorReportTitles() {
        throw notYet();
    }

    @Override
    public SubmitResponse sendReportViaUSB(ReportConfig config) {
        throw notYet();
    }

    @Override
    public boolean isUSBSuccessful() {
        throw notYet();
    }

    @Override
    public SubmitResponse sendInspectorReportUSB() {
        throw notYet();
    }

    @Override
    public void removeTruck(Vehicle remove) {
        throw notYet();
    }

    @Override
    public void addTruck(Vehicle add) {
        throw notYet();
    }

    @Override
    public boolean isVehicleIncluded(long truck) {
        throw notYet();
    }

    @Override
    public void clearAllTrucks() {
        throw notYet();
    }

    @Override
    public void setDriver(int pDriver) {
        throw notYet();
    }

    @Override
    public void clearDriver() {
        throw notYet();
    }

    @Override
    public String getDateString(Date dateToUse) {
        throw notYet();
    }

    @Override
    public boolean verifyInspectorDevice() {
        throw notYet();
    }

    @Override
    public ArrayList<String> getInspectorReport(short start, short end) {
        throw notYet();
    }

    @Override
    public ArrayList<Vehicle> getAllUsedTrucks(int number) {
        throw notYet();
    }
}
