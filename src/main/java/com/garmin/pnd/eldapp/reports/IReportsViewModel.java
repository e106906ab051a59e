/*
 * Declares the reports view model: the report date range, annotation, truck and driver selection,
 * saving reports as files, USB sending and inspector report queries. Callers get an object through
 * getInstance and defaults through getDefaultConfig; both forward to CppProxy, which calls
 * ReportsViewModel. CppProxy implements every abstract method by passing its nativeRef and the
 * arguments to a matching native method, so the behaviour lives on the native side. Each proxy
 * frees its native object once through _djinni_private_destroy, which finalize also calls.
 */
package com.garmin.pnd.eldapp.reports;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Abstract so callers depend only on these methods; the object returned by getInstance is a
 * CppProxy forwarding to native code.
 */
public abstract class IReportsViewModel
{
    public IReportsViewModel() {}

    /**
     * The observer's methods (enable save, show a popup, show send status) are the callbacks it
     * can receive; it should be removed again with unregisterObserver, passing the same object.
     */
    public abstract void registerObserver(IReportsObserverViewModel observer);

    public abstract void unregisterObserver(IReportsObserverViewModel observer);

    /**
     * Set the start date of the report.
     */
    public abstract void setStartDate(Date newDate);

    /**
     * @return Start date of the report.
     */
    public abstract Date getStartDate();

    /**
     * Specify an end date for a report.
     */
    public abstract void setEndDate(Date newDate);

    /**
     * @return End date of the report.
     */
    public abstract Date getEndDate();

    public abstract String getAnnotation();

    public abstract void setAnnotation(String message);

    /**
     * Nothing here shows which dates result; CreateRodsReportActivity sets both dates itself
     * rather than calling this.
     */
    public abstract void resetDates();

    /**
     * Save a report as a CSV file.
     * @return Full path of the saved file.
     */
    public abstract String saveCsvReport(boolean includeInspectorMode);

    /**
     * Save a report as an HTML file.
     * @return Full path of the saved file.
     */
    public abstract String saveHtmlReport(boolean includeInspectorMode);

    /**
     * Save a Daily Truck Log report.
     * @return Full path of the saved file.
     */
    public abstract String saveDailyLogReport();

    /**
     * @return Titles of the inspector report.
     */
    public abstract ArrayList<String> getInspectorReportTitles();

    /**
     * Generate and send a report via USB.
     * @param config Report configuration.
     * @return Response to submittal.
     */
    public abstract SubmitResponse sendReportViaUSB(ReportConfig config);

    /**
     * A separate query from the SubmitResponse of sendReportViaUSB; both forward straight to
     * native code.
     */
    public abstract boolean isUSBSuccessful();

    /**
     * Send the inspector device report.
     * @return Response to submission.
     */
    public abstract SubmitResponse sendInspectorReportUSB();

    /**
     * Get the default values for an ELD report.
     * @param endDate the end date for the report period.
     * @return Report config set to a number of default values.
     */
    public static ReportConfig getDefaultConfig(Date endDate)
    {
        // Static, so a default config can be obtained without first getting an instance.
        return IReportsViewModel.CppProxy.getDefaultConfig(endDate);
    }

    /**
     * Remove one truck from the report.
     * @param remove Truck to be removed.
     */
    public abstract void removeTruck(Vehicle remove);

    /**
     * Include a truck in the report.
     * @param add Truck to be added.
     */
    public abstract void addTruck(Vehicle add);

    /**
     * Takes a long identifier, whereas addTruck and removeTruck take Vehicle objects.
     */
    public abstract boolean isVehicleIncluded(long truck);

    /**
     * Clear truck vector
     */
    public abstract void clearAllTrucks();

    /**
     * Set the driver to report for.
     */
    public abstract void setDriver(int pDriver);

    /**
     * Clear the driver value.
     */
    public abstract void clearDriver();

    /**
     * @return Return a formatted string for the passed date using the programs standard format.
     */
    public abstract String getDateString(Date dateToUse);

    /**
     * Verify the inspector ELD device.
     */
    public abstract boolean verifyInspectorDevice();

    public abstract ArrayList<String> getInspectorReport(short start, short end);

    /**
     * @return Fully qualified path where reports are stored.
     */
    public abstract String getStorageDirectory();

    public abstract ArrayList<Vehicle> getAllUsedTrucks(int number);


    /**
     * Whether repeated calls return the same object is decided by ReportsViewModel.instance.
     * CreateRodsReportActivity calls this in onCreate and relies on its dates persisting between
     * calls.
     */
    public static IReportsViewModel getInstance() {
        return CppProxy.getInstance();
    }

    /**
     * The constructor is private, so Java code outside this class cannot create a proxy; instances
     * reach callers through getInstance.
     */
    public static final class CppProxy extends IReportsViewModel
    {
        /**
         * Handle to the native object, passed as the first argument to every native call; it is
         * fixed for the proxy's lifetime.
         */
        private final long nativeRef;
        /**
         * Records whether nativeDestroy has already run, so the native object is freed at most
         * once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Zero is rejected, so no proxy can exist without a native object behind it.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet(true) is atomic. Only the first caller sees false and frees the native
            // object; later calls, including finalize after an explicit destroy, do nothing.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void setStartDate(Date newDate)
        {
            // The date is handed to native code; the activity's picker constraints and fields come
            // from what getStartDate and getEndDate return.
            native_setStartDate(this.nativeRef, newDate);
        }
        private native void native_setStartDate(long _nativeRef, Date newDate);

        @Override
        public Date getStartDate()
        {
            return native_getStartDate(this.nativeRef);
        }
        private native Date native_getStartDate(long _nativeRef);

        @Override
        public void setEndDate(Date newDate)
        {
            native_setEndDate(this.nativeRef, newDate);
        }
        private native void native_setEndDate(long _nativeRef, Date newDate);

        @Override
        public Date getEndDate()
        {
            return native_getEndDate(this.nativeRef);
        }
        private native Date native_getEndDate(long _nativeRef);

        @Override
        public void setAnnotation(String message)
        {
            native_setAnnotation(this.nativeRef, message);
        }
        private native void native_setAnnotation(long _nativeRef, String message);

        @Override
        public String getAnnotation()
        {
            return native_getAnnotation(this.nativeRef);
        }
        private native String native_getAnnotation(long _nativeRef);

        @Override
        public ArrayList<String> getInspectorReportTitles()
        {
            return native_getInspectorReportTitles(this.nativeRef);
        }
        private native ArrayList<String> native_getInspectorReportTitles(long _nativeRef);

        @Override
        public SubmitResponse sendReportViaUSB(ReportConfig config)
        {
            return native_sendReportViaUSB(this.nativeRef, config);
        }
        private native SubmitResponse native_sendReportViaUSB(long _nativeRef, ReportConfig config);

        @Override
        public boolean isUSBSuccessful()
        {
            return native_isUSBSuccessful(this.nativeRef);
        }
        private native boolean native_isUSBSuccessful(long _nativeRef);

        @Override
        public void registerObserver(IReportsObserverViewModel model)
        {
            // The observer object itself crosses to native code, which keeps it for callbacks
            // until unregisterObserver is called with the same object.
            native_registerObserver(this.nativeRef, model);
        }
        private native void native_registerObserver(long _nativeRef, IReportsObserverViewModel model);

        @Override
        public void unregisterObserver(IReportsObserverViewModel model)
        {
            native_unregisterObserver(this.nativeRef, model);
        }
        private native void native_unregisterObserver(long _nativeRef, IReportsObserverViewModel model);

        @Override
        public void resetDates()
        {
            native_resetDates(this.nativeRef);
        }
        private native void native_resetDates(long _nativeRef);

        @Override
        public String saveCsvReport(boolean includeInspectorMode)
        {
            // The native side writes the file and returns its full path; with
            // CreateRodsReportActivity, an export call comes after FileExporter.clearReportFiles.
            return native_saveCsvReport(this.nativeRef, includeInspectorMode);
        }
        private native String native_saveCsvReport(long _nativeRef, boolean includeInspectorMode);

        @Override
        public String saveHtmlReport(boolean includeInspectorMode)
        {
            return native_saveHtmlReport(this.nativeRef, includeInspectorMode);
        }
        private native String native_saveHtmlReport(long _nativeRef, boolean includeInspectorMode);

        @Override
        public String saveDailyLogReport()
        {
            // Takes no flag, unlike the CSV and HTML saves.
            return native_saveDailyLogReport(this.nativeRef);
        }
        private native String native_saveDailyLogReport(long _nativeRef);

        @Override
        public boolean verifyInspectorDevice()
        {
            return native_verifyInspectorDevice(this.nativeRef);
        }
        private native boolean native_verifyInspectorDevice(long _nativeRef);

        @Override
        public SubmitResponse sendInspectorReportUSB()
        {
            return native_sendInspectorReportUSB(this.nativeRef);
        }
        private native SubmitResponse native_sendInspectorReportUSB(long _nativeRef);

        @Override
        public String getDateString(Date dateToUse)
        {
            // Formatting is done natively, so the activity's date fields use the same format as
            // the rest of the program.
            return native_getDateString(this.nativeRef, dateToUse);
        }
        private native String native_getDateString(long _nativeRef, Date dateToUse);

        @Override
        public void addTruck(Vehicle add)
        {
            // addTruck and removeTruck take Vehicle objects, while isVehicleIncluded asks about a
            // long value.
            native_addTruck(this.nativeRef, add);
        }
        private native void native_addTruck(long _nativeRef, Vehicle add);

        @Override
        public void removeTruck(Vehicle remove)
        {
            native_removeTruck(this.nativeRef, remove);
        }
        private native void native_removeTruck(long _nativeRef, Vehicle remove);

        @Override
        public boolean isVehicleIncluded(long truck)
        {
            return native_isVehicleIncluded(this.nativeRef, truck);
        }
        private native boolean native_isVehicleIncluded(long _nativeRef, long truck);

        @Override
        public void clearAllTrucks()
        {
            // Empties the truck selection in one call, instead of removing trucks one at a time.
            native_clearAllTrucks(this.nativeRef);
        }
        private native void native_clearAllTrucks(long _nativeRef);

        @Override
        public void setDriver(int pDriver)
        {
            native_setDriver(this.nativeRef, pDriver);
        }
        private native void native_setDriver(long _nativeRef, int pDriver);

        @Override
        public void clearDriver()
        {
            native_clearDriver(this.nativeRef);
        }
        private native void native_clearDriver(long _nativeRef);

        @Override
        public ArrayList<String> getInspectorReport(short start, short end)
        {
            // Both bounds are passed unchanged as short values.
            return native_getInspectorReport(this.nativeRef, start, end);
        }
        private native ArrayList<String> native_getInspectorReport(long _nativeRef, short start, short end);

        @Override
        public String getStorageDirectory()
        {
            return native_getStorageDirectory(this.nativeRef);
        }
        private native String native_getStorageDirectory(long _nativeRef);

        @Override
        public ArrayList<Vehicle> getAllUsedTrucks(int number)
        {
            // The int argument is passed unchanged to native code.
            return native_getAllUsedTrucks(this.nativeRef, number);
        }
        private native ArrayList<Vehicle> native_getAllUsedTrucks(long _nativeRef, int number);

        /**
         * getInstance and getDefaultConfig on the outer class both end here, in ReportsViewModel.
         */
        public static IReportsViewModel getInstance() { return ReportsViewModel.instance(); }
        /**
         * Forwards the end date unchanged to ReportsViewModel.defaultConfig.
         */
        public static ReportConfig getDefaultConfig(Date endDate) { return ReportsViewModel.defaultConfig(endDate); }
    }
}
