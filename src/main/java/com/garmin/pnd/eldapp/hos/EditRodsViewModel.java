/*
 * Builds one edit of a duty-status record and saves it. The constructor fills the fields from the
 * given record's event, or sets up a new on-duty record on the selected day when there is none.
 * Each setter updates a field and tells the observer whether saving should be enabled.
 * validateData reports bad fields to the observer. saveEdit turns the fields into a
 * DutyEvents.Event and then either applies it at once through DutyEvents.apply or stores it as a
 * requested change. All times are epoch milliseconds, split into local days with the offset
 * DutyEvents gives.
 */
package com.garmin.pnd.eldapp.hos;

import com.garmin.pnd.eldapp.accounts.AccountInfo;
import com.garmin.pnd.eldapp.accounts.DriverInfo;
import com.garmin.pnd.eldapp.accounts.ILoginViewModel;
import com.garmin.pnd.eldapp.eld.EntryInfo;
import com.garmin.pnd.eldapp.eld.EntryType;
import com.garmin.pnd.eldapp.eld.IEntryRestriction;

import java.util.ArrayList;
import java.util.Date;

import static com.garmin.pnd.eldapp.hos.DutyEvents.DAY;
import static com.garmin.pnd.eldapp.hos.DutyEvents.DRIVING;
import static com.garmin.pnd.eldapp.hos.DutyEvents.HOUR;
import static com.garmin.pnd.eldapp.hos.DutyEvents.MINUTE;

/**
 * One edit of a record of duty status, or a new record (on the selected day of the chosen driver)
 * when made without one. A driver's own edit replaces the record, which stays inactive; an edit by
 * another user (the administrator) goes to the driver as a pending edit. An unidentified record is
 * claimed by the driver, or assigned to a driver by the administrator.
 */
public class EditRodsViewModel extends IEditRodsViewModel {
    /**
     * Null for a new record; otherwise changed() compares the fields against this record's event.
     */
    private final Rods mRods;
    /**
     * True only when an admin user has opened an unidentified record, which is then assigned
     * rather than claimed.
     */
    private final boolean mAdminView;
    /**
     * The drivers the picker offers, in the order getDriverList shows them: every non-admin
     * account in the admin view, otherwise just the record's driver.
     */
    private final ArrayList<Integer> mDrivers = new ArrayList<>();
    /**
     * The statuses the picker offers; the picker's selection indexes this list.
     */
    private final ArrayList<Byte> mStatuses = new ArrayList<>();
    private int mDriver;
    private int mCoDriver;
    private byte mStatus;
    private long mStart;
    // 0 while the record goes on.
    private long mEnd;
    private String mLocation;
    private String mAnnotation;
    private IEditRodsObserver mObserver;

    static IEditRodsViewModel edit(IRods rods) {
        return new EditRodsViewModel((Rods) rods);
    }

    private EditRodsViewModel(Rods rods) {
        mRods = rods;
        if (rods == null) {
            mDriver = RodsViewModel.driver();
            mCoDriver = DutyEvents.UNIDENTIFIED;
            mStatus = DutyEvents.ON_DUTY;
            mStart = DutyEvents.dayStart(RodsViewModel.selectedDay());
            // Ends at now or at the day's last minute, whichever is earlier, cut to a whole
            // minute. For example, if it is 14:37:25 on the selected day the end is 14:37:00; on a
            // past day it is 23:59.
            mEnd = Math.min(DutyEvents.now(), mStart + DAY - MINUTE) / MINUTE * MINUTE;
            mLocation = "";
            mAnnotation = "";
        } else {
            DutyEvents.Event e = rods.mEvent;
            mDriver = e.mDriver;
            mCoDriver = e.mCoDriver;
            mStatus = e.mStatus;
            mStart = e.mTime;
            // An mEnd of 0 marks the ongoing record, the way DutyEvents.active fills it.
            mEnd = e.mEnd;
            mLocation = rods.getLocation();
            mAnnotation = rods.getAnnotation();
        }
        ILoginViewModel login = ILoginViewModel.create();
        mAdminView = rods != null && rods.isUnidentified() && login.isAdmin(login.getActiveUserId());
        if (mAdminView) {
            for (int i = 0; i < login.getNumberOfUsers(); i++) {
                AccountInfo account = login.getAccount(i);
                if (!account.getAdmin()) {
                    mDrivers.add(account.getUserId());
                }
            }
            // The first non-admin account is the default assignee; with none, the record stays
            // unidentified.
            mDriver = mDrivers.isEmpty() ? DutyEvents.UNIDENTIFIED : mDrivers.get(0);
        } else {
            mDrivers.add(mDriver);
        }
        // Driving the ELD recorded (and unidentified driving) keeps its status.
        if (rods != null && rods.mEvent.mStatus == DRIVING && (rods.isUnidentified() || rods.mEvent.mOrigin == DutyEvents.AUTO)) {
            // Only DRIVING is offered, so this status cannot be changed.
            mStatuses.add(DRIVING);
        } else {
            // The list is built once, from mDriver as set above; setDriver does not rebuild it.
            DriverInfo info = DutyEvents.driverInfo(mDriver);
            // Goes through statuses 0 to 5; allowed() drops personal conveyance and yard moves for
            // a driver without them.
            for (byte status = DutyEvents.OFF_DUTY; status <= DutyEvents.YARD_MOVE; status++) {
                if (DutyEvents.allowed(status, info)) {
                    mStatuses.add(status);
                }
            }
        }
    }

    private long end() {
        // An ongoing record reads as ending now, for the getters and for validation alike.
        return mEnd > 0 ? mEnd : DutyEvents.now();
    }

    private boolean changed() {
        // A new record always counts as changed. The co-driver is not compared, but swapDrivers
        // also changes mDriver.
        return mRods == null || mDriver != mRods.mEvent.mDriver || mStatus != mRods.mEvent.mStatus || mStart != mRods.mEvent.mTime
                || mEnd != mRods.mEvent.mEnd || !mLocation.equals(mRods.getLocation()) || !mAnnotation.equals(mRods.getAnnotation());
    }

    private void edited() {
        if (mObserver != null) {
            mObserver.enableSave(changed());
        }
    }

    @Override
    public boolean checkSave() {
        return changed();
    }

    @Override
    public String getCoDriverName() {
        return mCoDriver == DutyEvents.UNIDENTIFIED ? "" : DutyEvents.driverName(mCoDriver);
    }

    @Override
    public int getDriverIndex() {
        // indexOf gives -1 for a value not in the list; clamping makes the picker show the first
        // entry.
        return Math.max(0, mDrivers.indexOf(mDriver));
    }

    @Override
    public ArrayList<String> getDriverList() {
        ArrayList<String> names = new ArrayList<>();
        for (int driver : mDrivers) {
            names.add(DutyEvents.driverName(driver));
        }
        return names;
    }

    @Override
    public String getDriverName() {
        return DutyEvents.driverName(mDriver);
    }

    @Override
    public int getDutyStatusIndex() {
        return Math.max(0, mStatuses.indexOf(mStatus));
    }

    @Override
    public Date getEarliestValidDate() {
        return new RodsViewModel().getOldestDate();
    }

    @Override
    public Date getEndDate() {
        return new Date(end());
    }

    @Override
    public String getEndDateString() {
        return DutyEvents.dateText(end());
    }

    @Override
    public ITimeType getEndTime() {
        return time(end());
    }

    @Override
    public String getEndTimeString() {
        return DutyEvents.timeText(end());
    }

    @Override
    public Date getLatestValidDate() {
        return new Date(DutyEvents.now());
    }

    @Override
    public byte getMaxAnnotationLength() {
        return IEntryRestriction.getEntryRestrictions(EntryType.ANNOTATION).getMaxValue();
    }

    @Override
    public byte getMaxLocationLength() {
        return IEntryRestriction.getEntryRestrictions(EntryType.LOCATION).getMaxValue();
    }

    @Override
    public Date getStartDate() {
        return new Date(mStart);
    }

    @Override
    public String getStartDateString() {
        return DutyEvents.dateText(mStart);
    }

    @Override
    public ITimeType getStartTime() {
        return time(mStart);
    }

    @Override
    public String getStartTimeString() {
        return DutyEvents.timeText(mStart);
    }

    @Override
    public ArrayList<String> getStatusList() {
        ArrayList<String> names = new ArrayList<>();
        for (byte status : mStatuses) {
            names.add(DutyEvents.statusName(status));
        }
        return names;
    }

    @Override
    public boolean isAdminUnidentifiedView() {
        return mAdminView;
    }

    @Override
    public boolean isDrivingRecord() {
        return mRods != null && mRods.mEvent.mStatus == DRIVING;
    }

    @Override
    public void removeObserver() {
        mObserver = null;
    }

    /**
     * Saves the edit as its author may: returns the message to show.
     */
    @Override
    public String saveEdit() {
        DutyEvents.Event edit = new DutyEvents.Event();
        edit.mDriver = mDriver;
        edit.mCoDriver = mCoDriver;
        edit.mTime = mStart;
        edit.mEnd = mEnd;
        edit.mStatus = mStatus;
        edit.mLocation = mLocation;
        edit.mAnnotation = mAnnotation;
        // 0 for a new record; DutyEvents.apply marks the replaced record CHANGED only when this is
        // positive.
        edit.mReplaces = mRods == null ? 0 : mRods.mEvent.mId;
        // If the start moved, the odometer and engine hours keep the Event default of -1.
        if (mRods != null && mStart == mRods.mEvent.mTime) {
            // The ELD's odometer and engine hours stay with a record that starts where it did.
            edit.mOdometer = mRods.mEvent.mOdometer;
            edit.mEngineHours = mRods.mEvent.mEngineHours;
        }
        int author = DutyEvents.activeDriver();
        // Unidentified records are saved as ASSUMED. In the admin view they go as a request to the
        // picked driver. Otherwise the active user takes the record over, and it is applied at
        // once.
        if (mRods != null && mRods.isUnidentified()) {
            edit.mOrigin = DutyEvents.ASSUMED;
            if (mAdminView) {
                return request(edit, author, "RECORD_ASSIGNED");
            }
            edit.mDriver = author;
            edit.mEditedBy = author;
            DutyEvents.apply(edit, mEnd);
            return DutyEvents.text("RECORD_CLAIMED");
        }
        // A user editing another driver's record only sends a request; the record stays as it is
        // until that driver answers.
        if (author != mDriver) {
            edit.mOrigin = DutyEvents.OTHER_USER;
            return request(edit, author, "EDIT_SENT");
        }
        // The driver's own edit is applied now: per DutyEvents.apply, the replaced record and the
        // active records it overlaps become CHANGED, and the days it touches lose their
        // certification.
        edit.mOrigin = DutyEvents.DRIVER;
        edit.mEditedBy = mDriver;
        DutyEvents.apply(edit, mEnd);
        return DutyEvents.text("RECORD_SAVED");
    }

    /**
     * Keeps the edit as a change the driver is asked to accept.
     */
    private static String request(DutyEvents.Event edit, int editor, String message) {
        edit.mEditedBy = editor;
        // A REQUESTED row is not ACTIVE, so statusAt and active skip it until it is applied. The
        // id that insert returns is not kept here.
        edit.mState = DutyEvents.REQUESTED;
        DutyEvents.insert(edit);
        EventListener.changed();
        return String.format(DutyEvents.text(message), DutyEvents.driverName(edit.mDriver));
    }

    @Override
    public void setAnnotation(String annotation) {
        mAnnotation = annotation;
        edited();
    }

    @Override
    public void setDriver(int selection) {
        mDriver = mDrivers.get(selection);
        edited();
    }

    @Override
    public void setDutyStatus(int selection) {
        mStatus = mStatuses.get(selection);
        edited();
    }

    @Override
    public void setEndDate(IDateType newdate) {
        // Keeps the end's time of day and moves it to the new date. For example, 14:30 on day D
        // with new date D+1 gives 14:30 on D+1. An ongoing end (0) becomes a fixed time on that
        // date, taken from now.
        mEnd = DutyEvents.dayStart(DutyEvents.day(newdate)) + timeOfDay(end());
        edited();
    }

    @Override
    public void setEndTime(ITimeType endtime) {
        // Keeps the end's local day and replaces its time of day.
        mEnd = DutyEvents.dayStart(DutyEvents.day(end())) + timeOfDay(endtime);
        edited();
    }

    @Override
    public void setLocation(String location) {
        mLocation = location;
        edited();
    }

    @Override
    public void setObserver(IEditRodsObserver view) {
        mObserver = view;
    }

    @Override
    public void setStartDate(IDateType newdate) {
        // Keeps the start's time of day and moves it to the new date.
        mStart = DutyEvents.dayStart(DutyEvents.day(newdate)) + timeOfDay(mStart);
        edited();
    }

    @Override
    public void setStartTime(ITimeType starttime) {
        mStart = DutyEvents.dayStart(DutyEvents.day(mStart)) + timeOfDay(starttime);
        edited();
    }

    @Override
    public void swapDrivers() {
        // Works only with a co-driver. Index 0 is replaced because outside the admin view it is
        // the list's only entry.
        if (mCoDriver != DutyEvents.UNIDENTIFIED) {
            int driver = mDriver;
            mDriver = mCoDriver;
            mCoDriver = driver;
            mDrivers.set(0, mDriver);
            edited();
        }
    }

    /**
     * A record runs forward from a valid start to no later than now, carries an annotation and a
     * location, and is not driving while another driver drives.
     */
    @Override
    public boolean validateData() {
        boolean valid = true;
        long end = end();
        // Rejects an empty or backward span, an end in the future and a start before the oldest
        // date. An ongoing end passes, because end() is read before the second now().
        if (mStart >= end || end > DutyEvents.now() || mStart < getEarliestValidDate().getTime()) {
            valid = false;
            if (mObserver != null) {
                mObserver.reportInvalidTime();
            }
        }
        EntryInfo annotation = IEntryRestriction.getEntryRestrictions(EntryType.ANNOTATION);
        if (mAnnotation.trim().length() < annotation.getMinValue()) {
            valid = false;
            if (mObserver != null) {
                mObserver.reportAnnotationMissing(String.format(DutyEvents.text("ANNOTATION_NEEDED"), annotation.getMinValue()));
            }
        }
        // Unidentified driving keeps the location the ELD recorded.
        EntryInfo location = IEntryRestriction.getEntryRestrictions(EntryType.LOCATION);
        // Location is required of every record but an unidentified one.
        if ((mRods == null || !mRods.isUnidentified()) && mLocation.trim().length() < location.getMinValue()) {
            valid = false;
            if (mObserver != null) {
                mObserver.reportLocationMissing(String.format(DutyEvents.text("LOCATION_NEEDED"), location.getMinValue()));
            }
        }
        // Runs only once the other checks have passed, since it queries the records of every
        // driver.
        if (valid && mStatus == DRIVING && otherDriverDriving(mStart, end)) {
            valid = false;
            if (mObserver != null) {
                mObserver.reportMultipleDrivers(DutyEvents.text("MULTIPLE_DRIVERS"));
            }
        }
        return valid;
    }

    private boolean otherDriverDriving(long start, long end) {
        for (int driver : DutyEvents.drivers()) {
            if (driver == mDriver) {
                continue;
            }
            for (DutyEvents.Event e : DutyEvents.active(driver, start, end)) {
                // The edited record is not counted against itself; for example, after swapDrivers
                // it belongs to a driver other than mDriver.
                if (mRods != null && e.mId == mRods.mEvent.mId) {
                    continue;
                }
                // An overlap is a record starting before end and ending after start, where an end
                // of 0 is ongoing. For example, an edit from 10:00 to 11:00 against driving from
                // 10:30 to 12:00 fails.
                if (e.mStatus == DRIVING && e.mTime < end && (e.mEnd == 0 || e.mEnd > start)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static ITimeType time(long time) {
        long ofDay = timeOfDay(time);
        // Splits the milliseconds into the local day's hours, minutes and seconds: 47,107,000 ms
        // gives 13, 5 and 7.
        return new ITimeType((short) (ofDay / HOUR), (byte) (ofDay % HOUR / MINUTE), (byte) (ofDay % MINUTE / 1000));
    }

    private static long timeOfDay(long time) {
        // Milliseconds since the local midnight of that time's day, using the time zone offset.
        return time - DutyEvents.dayStart(DutyEvents.day(time));
    }

    private static long timeOfDay(ITimeType time) {
        // Rebuilds milliseconds from the picker's fields, the inverse of time().
        return time.getHour() * HOUR + time.getMinute() * MINUTE + time.getSecond() * 1000L;
    }
}
