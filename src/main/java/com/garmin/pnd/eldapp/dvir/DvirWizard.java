/*
 * Runs a vehicle inspection as a paged wizard held in one shared instance: resetWizard builds a
 * Unit for the power unit and one per trailer already started, and mPage walks them through
 * handleNext and handlePrevious until it equals the unit count, which is the summary page. The
 * item, selection, description and number methods all act on the unit at mPage, so they work only
 * while a unit page is shown. The summary, header fields, certification and checked signature feed
 * reportLines, which generatePdfReport lays out on letter pages in the file at getStreamingPath.
 * saveToExternal copies that file, so it needs a successful generatePdfReport first.
 */
package com.garmin.pnd.eldapp.dvir;

import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.os.Environment;

import com.garmin.pnd.eldapp.ELDApplication;
import com.garmin.pnd.eldapp.accounts.DriverInfo;
import com.garmin.pnd.eldapp.accounts.IDriverInfoViewModel;
import com.garmin.pnd.eldapp.accounts.ILoginViewModel;
import com.garmin.pnd.eldapp.accounts.PageType;
import com.garmin.pnd.eldapp.eld.IAdapter;
import com.garmin.pnd.eldapp.hos.DutyEvents;
import com.garmin.pnd.eldapp.hos.FreightInfo;
import com.garmin.pnd.eldapp.hos.IFreightViewModelFactory;
import com.garmin.pnd.eldapp.localization.ITextHandle;
import com.garmin.pnd.eldapp.localization.TextHandle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The vehicle inspection of the driver using the app: a page of inspection items for the power
 * unit and one for each trailer the driver hauls today, then the summary, the signature and the
 * report, a PDF written where the share intent streams it from.
 */
public class DvirWizard extends IDvirWizard {
    /**
     * Each key is both a text id and, by its index, the item id that setSelection and
     * setDescription take; the power unit has 11 items.
     */
    private static final String[] POWER_UNIT_ITEMS = {"DVIR_SERVICE_BRAKES", "DVIR_PARKING_BRAKE", "DVIR_STEERING",
            "DVIR_LIGHTS", "DVIR_TIRES", "DVIR_HORN", "DVIR_WIPERS", "DVIR_MIRRORS", "DVIR_COUPLING", "DVIR_WHEELS",
            "DVIR_EMERGENCY_EQUIPMENT"};
    /**
     * Trailers get these 7 items, indexed the same way.
     */
    private static final String[] TRAILER_ITEMS = {"DVIR_BRAKE_CONNECTIONS", "DVIR_BRAKES", "DVIR_COUPLING",
            "DVIR_LANDING_GEAR", "DVIR_LIGHTS", "DVIR_TIRES", "DVIR_WHEELS"};
    // A letter-size page in points, its margin and line height.
    private static final int PAGE_WIDTH = 612;
    private static final int PAGE_HEIGHT = 792;
    private static final int MARGIN = 48;
    /**
     * With y starting at MARGIN and a new page once y passes 744 (792 - 48), a page holds 44
     * lines: the 44th is drawn at 48 + 43 × 16 = 736, after which y is 752.
     */
    private static final int LINE = 16;

    /**
     * Created empty; instance() fills it on first use, and since resetWizard always adds the power
     * unit, any later reset must be asked for.
     */
    private static final DvirWizard sInstance = new DvirWizard();

    /**
     * One unit inspected: its number and, per item, whether it has a defect and the description.
     */
    private static final class Unit {
        final boolean mTrailer;
        final String mNumber;
        /**
         * The shared item-key array; mSelected and mDescriptions are parallel to it.
         */
        final String[] mItems;
        final boolean[] mSelected;
        final String[] mDescriptions;

        Unit(boolean trailer, String number, String[] items) {
            mTrailer = trailer;
            mNumber = number;
            mItems = items;
            mSelected = new boolean[items.length];
            mDescriptions = new String[items.length];
            // Descriptions start as empty strings, so the summary and the report never see null
            // for an item left blank.
            Arrays.fill(mDescriptions, "");
        }

        String numberLabel() {
            return TextHandle.text(mTrailer ? "TRAILER_NUMBER" : "CMV");
        }
    }

    private final ArrayList<Unit> mUnits = new ArrayList<>();
    // The page shown: a unit's index, or the number of units for the summary.
    private int mPage;
    private IDvirWizardObserver mObserver;
    /**
     * Fixed by resetWizard and used for the report's date and time and the saved file's name.
     */
    private long mReportTime;
    private String mAuthor = "";
    private DriverInfo mDriverInfo;
    private String mOdometer = "";
    private String mInspectionLocation = "";
    private boolean mCertified;
    private String mSignature = "";

    static IDvirWizard instance() {
        if (sInstance.mUnits.isEmpty()) {
            sInstance.resetWizard();
        }
        return sInstance;
    }

    /**
     * Valid only on a unit page: on the summary mPage equals the unit count and get throws.
     */
    private Unit unit() {
        return mUnits.get(mPage);
    }

    private static String normalized(String name) {
        // Trims and collapses each whitespace run to one space, e.g. "  a   b " becomes "a b".
        return name.trim().replaceAll("\\s+", " ");
    }

    private static String field(String label, String value) {
        // The label's text and the value are the two parameters of the DVIR_FIELD text.
        return ITextHandle.getInstance().getTextWithParameters("DVIR_FIELD", new ArrayList<>(Arrays.asList(TextHandle.text(label), value)));
    }

    /**
     * The report's lines: header, each unit with its defects, certification and signature.
     */
    private ArrayList<String> reportLines() {
        ArrayList<String> lines = new ArrayList<>();
        lines.add(TextHandle.text("DVIR_TITLE"));
        lines.add(field("DVIR_DATE", getReportDate() + " " + getReportTime()));
        lines.add(field("DVIR_DRIVER", mAuthor));
        lines.add(field("CARRIER_NAME", getMotorCarrier()));
        lines.add(field("CARRIER_USDOT", getMotorCarrierId()));
        lines.add(field("CARRIER_ADDRESS", getAddress()));
        lines.add(field("ODOMETER", mOdometer));
        lines.add(field("INSPECTION_LOCATION", mInspectionLocation));
        for (SummaryItem item : getSummaryList()) {
            lines.add("");
            // One heading per unit: its summary title, then its number label and number.
            lines.add(item.getTitle() + " - " + item.getNumberLabel() + ": " + item.getNumber());
            for (int i = 0; i < item.getDefectList().size(); i++) {
                // getSummaryList fills the defect and description lists in step, so index i pairs
                // a defect with its description.
                lines.add("    " + item.getDefectList().get(i) + ": " + item.getDescriptionList().get(i));
            }
            if (item.getDefectList().isEmpty()) {
                lines.add("    " + TextHandle.text("NO_DEFECTS"));
            }
        }
        lines.add("");
        lines.add(field("DVIR_CERTIFIED", TextHandle.text(mCertified ? "YES" : "NO")));
        lines.add(field("DVIR_SIGNATURE", mSignature));
        return lines;
    }

    private String savedName() {
        Calendar time = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        time.setTimeInMillis(mReportTime + DutyEvents.offset());
        // The UTC calendar plus the duty offset gives the duty clock's wall time, formatted as
        // DVIR_year-month-day_hourminute.pdf; two reports saved in the same minute get the same
        // name and the later copy replaces the earlier.
        return String.format(Locale.US, "DVIR_%1$tY-%1$tm-%1$td_%1$tH%1$tM.pdf", time);
    }

    @Override
    public void resetWizard() {
        mUnits.clear();
        // The power unit always comes first, as page 0.
        mUnits.add(new Unit(false, IAdapter.create().getCmv(), POWER_UNIT_ITEMS));
        long now = System.currentTimeMillis();
        for (FreightInfo trailer : IFreightViewModelFactory.createTrailers().getFreight()) {
            // Trailer start times are in seconds, hence the × 1000 before comparing with now in
            // milliseconds; trailers starting later are left out.
            if (trailer.getStartTime() * 1000L <= now) {
                mUnits.add(new Unit(true, trailer.getDescriptor(), TRAILER_ITEMS));
            }
        }
        mPage = 0;
        mReportTime = now;
        ILoginViewModel login = ILoginViewModel.create();
        mAuthor = login.getAccountName(login.getActiveUserId());
        // The carrier getters fall back to empty strings if no driver info is found here.
        mDriverInfo = IDriverInfoViewModel.create(PageType.REVIEW_DRIVER).getDriverInfo(login.getActiveUserId());
        mOdometer = "";
        mInspectionLocation = "";
        mCertified = false;
        mSignature = "";
    }

    @Override
    public String getNumberLabel() {
        return unit().numberLabel();
    }

    @Override
    public String getListLabel() {
        return TextHandle.text("DVIR_SELECT_DEFECTS");
    }

    @Override
    public String getNumber() {
        return unit().mNumber;
    }

    @Override
    public String getPreviousString() {
        return TextHandle.text(mPage == 0 ? "CANCEL" : "PREVIOUS");
    }

    @Override
    public ArrayList<InspectionInfo> getInspectionItemList() {
        Unit unit = unit();
        ArrayList<InspectionInfo> items = new ArrayList<>();
        for (int i = 0; i < unit.mItems.length; i++) {
            items.add(new InspectionInfo(TextHandle.text(unit.mItems[i]), unit.mSelected[i], unit.mDescriptions[i]));
        }
        return items;
    }

    @Override
    public void setSelection(byte inspectionItemId, boolean value) {
        // The byte is the item's index into the current unit's arrays, so it must be below that
        // unit's item count; setDescription indexes the same way.
        unit().mSelected[inspectionItemId] = value;
    }

    @Override
    public void setDescription(byte page, String description) {
        unit().mDescriptions[page] = description;
    }

    @Override
    public void setObserver(IDvirWizardObserver observer) {
        mObserver = observer;
    }

    @Override
    public void removeObserver() {
        mObserver = null;
    }

    /**
     * On to the next trailer's page, or after the last unit to the summary.
     */
    @Override
    public void handleNext() {
        // Already at the summary: there is nothing to advance to.
        if (mPage >= mUnits.size()) {
            return;
        }
        // The page advances even when no observer is set.
        mPage++;
        IDvirWizardObserver observer = mObserver;
        if (observer == null) {
            return;
        }
        // E.g. with the power unit and two trailers, Next from pages 0 and 1 pushes trailer pages,
        // and from page 2 reaches page 3, the summary.
        if (mPage < mUnits.size()) {
            observer.pushTrailerPage();
        } else {
            observer.pushSummaryPage();
        }
    }

    @Override
    public void handlePrevious() {
        // Going back only moves mPage and does not tell the observer; page 0 stays put, its button
        // reading CANCEL.
        if (mPage > 0) {
            mPage--;
        }
    }

    @Override
    public ArrayList<SummaryItem> getSummaryList() {
        // Every unit gets an entry, defects or not; reportLines prints NO_DEFECTS under those with
        // none.
        ArrayList<SummaryItem> summary = new ArrayList<>();
        for (Unit unit : mUnits) {
            ArrayList<String> defects = new ArrayList<>();
            ArrayList<String> descriptions = new ArrayList<>();
            for (int i = 0; i < unit.mItems.length; i++) {
                if (unit.mSelected[i]) {
                    defects.add(TextHandle.text(unit.mItems[i]));
                    descriptions.add(unit.mDescriptions[i]);
                }
            }
            summary.add(new SummaryItem(TextHandle.text(unit.mTrailer ? "DVIR_TRAILER" : "DVIR_POWER_UNIT"),
                    unit.numberLabel(), unit.mNumber, defects, descriptions));
        }
        return summary;
    }

    @Override
    public String getReportDate() {
        return DutyEvents.dateText(mReportTime);
    }

    @Override
    public String getReportTime() {
        return DutyEvents.timeText(mReportTime);
    }

    @Override
    public String getReportAuthor() {
        return mAuthor;
    }

    @Override
    public String getMotorCarrier() {
        return mDriverInfo == null ? "" : mDriverInfo.getCarrierName();
    }

    @Override
    public String getMotorCarrierId() {
        return mDriverInfo == null ? "" : mDriverInfo.getCarrierUsdotId();
    }

    @Override
    public String getAddress() {
        return mDriverInfo == null ? "" : mDriverInfo.getCarrierAddress();
    }

    @Override
    public String getOdometer() {
        return mOdometer;
    }

    @Override
    public void setOdometer(String odometer) {
        mOdometer = odometer;
    }

    @Override
    public String getInspectionLocation() {
        return mInspectionLocation;
    }

    @Override
    public void setInspectionLocation(String inspectionLocation) {
        mInspectionLocation = inspectionLocation;
    }

    @Override
    public boolean getCertified() {
        return mCertified;
    }

    @Override
    public void setCertified(boolean value) {
        mCertified = value;
    }

    /**
     * The report is signed with the author's name (case and spacing aside).
     */
    @Override
    public boolean checkSignature(String signature) {
        // An empty author never matches; otherwise e.g. " a  b " signs for the author "A B", both
        // normalizing to the same words.
        boolean signed = !mAuthor.isEmpty() && normalized(signature).equalsIgnoreCase(normalized(mAuthor));
        // A failed check also clears a signature stored by an earlier success.
        mSignature = signed ? normalized(signature) : "";
        return signed;
    }

    @Override
    public String getStreamingPath() {
        // One fixed file, overwritten by each generatePdfReport and read by saveToExternal.
        return new File(new File(ELDApplication.getInstance().getFilesDir(), "dvir"), "DVIR.pdf").getAbsolutePath();
    }

    @Override
    public boolean generatePdfReport() {
        File file = new File(getStreamingPath());
        // The mkdirs result is not checked; if the folder is still missing, the FileOutputStream
        // throws and false is returned.
        file.getParentFile().mkdirs();
        Paint paint = new Paint();
        paint.setTextSize(11);
        PdfDocument document = new PdfDocument();
        try (OutputStream out = new FileOutputStream(file)) {
            PdfDocument.Page page = null;
            int pages = 0;
            // Starting y past the limit makes the first line open page 1.
            int y = PAGE_HEIGHT;
            for (String line : reportLines()) {
                if (y > PAGE_HEIGHT - MARGIN) {
                    if (page != null) {
                        document.finishPage(page);
                    }
                    page = document.startPage(new PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, ++pages).create());
                    y = MARGIN;
                }
                page.getCanvas().drawText(line, MARGIN, y, paint);
                y += LINE;
            }
            // reportLines always returns lines, so a page is open here and is finished before the
            // document is written.
            document.finishPage(page);
            document.writeTo(out);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            // Closing in finally frees the document whether writing succeeded or not.
            document.close();
        }
    }

    /**
     * Copies the report into the app's documents folder on external storage, named by its time.
     */
    @Override
    public boolean saveToExternal() {
        File folder = ELDApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        // getExternalFilesDir gives null when external storage is unavailable; the folder must
        // also exist or be creatable.
        if (folder == null || !(folder.isDirectory() || folder.mkdirs())) {
            return false;
        }
        byte[] buffer = new byte[8192];
        // Reads the file generatePdfReport wrote; if there is none, FileInputStream throws and
        // false is returned.
        try (InputStream in = new FileInputStream(getStreamingPath());
             OutputStream out = new FileOutputStream(new File(folder, savedName()))) {
            // Copies in 8 KB chunks until read returns -1 at the end of the file.
            for (int read = in.read(buffer); read > 0; read = in.read(buffer)) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
