/*
 * Wraps one DutyEvents.Event and formats its fields with DutyEvents helpers. Open records, marked
 * by mEnd of 0, are measured up to DutyEvents.now(), so their end time and total time grow on each
 * read. The violation is found once, in the constructor, and every later read uses that stored
 * result.
 */
package com.garmin.pnd.eldapp.hos;

/**
 * One record of duty status as the screens show it: an event of the core's records, lasting until
 * its mEnd (0 while it goes on), with the first violation that started in it.
 */
public class Rods extends IRods {
    /**
     * Indexed by the event's mOrigin minus one, so origin 1 reads ORIGIN_AUTO and origin 4 reads
     * ORIGIN_ASSUMED.
     */
    private static final String[] ORIGINS = {"ORIGIN_AUTO", "ORIGIN_DRIVER", "ORIGIN_OTHER_USER", "ORIGIN_ASSUMED"};

    final DutyEvents.Event mEvent;
    /**
     * Either null or a pair whose element 0 indexes HoursOfService.RULES and whose element 1 is
     * the time the violation began.
     */
    private final long[] mViolation;

    Rods(DutyEvents.Event event, HoursOfService hos) {
        mEvent = event;
        // With no HoursOfService, as PendingLogs passes, the record never has a violation; an open
        // record is searched up to Long.MAX_VALUE instead of an end time.
        mViolation = hos == null ? null : hos.violationIn(event.mTime, event.mEnd > 0 ? event.mEnd : Long.MAX_VALUE);
    }

    /**
     * An open record ends "now", so an open record that started 90 minutes ago shows 90 minutes of
     * total time.
     */
    long end() {
        return mEvent.mEnd > 0 ? mEvent.mEnd : DutyEvents.now();
    }

    @Override
    public String getDutyStatus() {
        return DutyEvents.statusName(mEvent.mStatus);
    }

    @Override
    public String getImageHandle() {
        return DutyEvents.ICONS[mEvent.mStatus];
    }

    @Override
    public String getStartEndTimeString() {
        return DutyEvents.timeText(mEvent.mTime) + " - " + DutyEvents.timeText(end());
    }

    @Override
    public String getTotalTimeString() {
        return DutyEvents.durationText(end() - mEvent.mTime);
    }

    @Override
    public String getStartDateString() {
        return DutyEvents.dateText(mEvent.mTime);
    }

    @Override
    public String getStartTimeString() {
        return DutyEvents.timeText(mEvent.mTime);
    }

    @Override
    public String getEndDateString() {
        return DutyEvents.dateText(end());
    }

    @Override
    public String getEndTimeString() {
        return DutyEvents.timeText(end());
    }

    @Override
    public String getEditedBy() {
        // Blank when the editor is the unidentified driver; otherwise the EDITED_BY text is
        // formatted with that driver's name.
        return mEvent.mEditedBy == DutyEvents.UNIDENTIFIED ? "" : String.format(DutyEvents.text("EDITED_BY"), DutyEvents.driverName(mEvent.mEditedBy));
    }

    @Override
    public String getAnnotation() {
        return mEvent.mAnnotation == null ? "" : mEvent.mAnnotation;
    }

    @Override
    public String getLocation() {
        return mEvent.mLocation == null ? "" : mEvent.mLocation;
    }

    /**
     * Odometer and engine hours are the adapter's at the event; the distance is the odometer's
     * change over the record. Each is empty when the adapter gave none.
     */
    @Override
    public String getTotalDistanceString() {
        // Needs both odometer readings, because a negative one means none was given; a start of
        // 1200 and an end of 1250 give 50.
        return mEvent.mOdometer < 0 || mEvent.mEndOdometer < 0 ? "" : String.format(DutyEvents.text("MILES"), mEvent.mEndOdometer - mEvent.mOdometer);
    }

    @Override
    public String getOdometerString() {
        return mEvent.mOdometer < 0 ? "" : String.format(DutyEvents.text("MILES"), mEvent.mOdometer);
    }

    @Override
    public String getEngineHoursString() {
        return mEvent.mEngineHours < 0 ? "" : String.valueOf(mEvent.mEngineHours);
    }

    @Override
    public String getOrigin() {
        // mOrigin must run from 1 to 4, as ORIGINS holds four entries.
        return DutyEvents.text(ORIGINS[mEvent.mOrigin - 1]);
    }

    @Override
    public String getViolationTimeString() {
        return mViolation == null ? "" : DutyEvents.dateText(mViolation[1]) + " " + DutyEvents.timeText(mViolation[1]);
    }

    @Override
    public String getViolationDescriptionString() {
        return mViolation == null ? "" : DutyEvents.text(HoursOfService.RULES[(int) mViolation[0]]);
    }

    @Override
    public boolean hasViolation() {
        return mViolation != null;
    }

    @Override
    public boolean isOngoing() {
        // Both checks are needed: a record with no end that is in a requested or rejected state
        // does not count as ongoing.
        return mEvent.mEnd == 0 && mEvent.mState == DutyEvents.ACTIVE;
    }

    @Override
    public boolean isPendingLog() {
        return mEvent.mState == DutyEvents.REQUESTED;
    }

    @Override
    public boolean isUnidentified() {
        return mEvent.mDriver == DutyEvents.UNIDENTIFIED;
    }

    @Override
    public boolean hasCoDriver() {
        return mEvent.mCoDriver != DutyEvents.UNIDENTIFIED;
    }
}
