/*
 * Keeps one kind of freight (shipments or trailers, told apart by the kind column) in the freight
 * table for the active driver. Reads query the table afresh each time and list only entries whose
 * last day is today or later, so the count against the limit drops as spans end. Each write first
 * notes whether adding was allowed, then writes, then hands that value to changed, which refreshes
 * every observer and sends enableAdd or disableAdd only when the answer flipped.
 */
package com.garmin.pnd.eldapp.hos;

import android.database.Cursor;

import com.garmin.pnd.eldapp.EldDatabase;
import com.garmin.pnd.eldapp.eld.EntryType;
import com.garmin.pnd.eldapp.eld.IEntryRestriction;
import com.garmin.pnd.eldapp.localization.ITextHandle;
import com.garmin.pnd.eldapp.localization.TextHandle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The shipping documents or the trailers of the driver using the app, each for a span of local
 * days; the list holds those whose span has not ended. Observers hear each change on the thread
 * that made it.
 */
public class FreightViewModel extends IFreightViewModel {
    /**
     * Values stored in the kind column, so both lists share one table.
     */
    static final int SHIPMENT = 0;
    static final int TRAILER = 1;

    private final int mKind;
    private final String mAddText;
    private final String mPromptText;
    private final EntryType mEntryType;
    // The most listed at once, 0 for no limit.
    private final int mMax;
    private final CopyOnWriteArrayList<IFreightObserver> mObservers = new CopyOnWriteArrayList<>();

    FreightViewModel(int kind, String addText, String promptText, EntryType entryType, int max) {
        mKind = kind;
        mAddText = addText;
        mPromptText = promptText;
        mEntryType = entryType;
        mMax = max;
    }

    /**
     * Turns a stored day number into the start of that day before formatting it as a date.
     */
    private static String dateText(long day) {
        return DutyEvents.dateText(DutyEvents.dayStart(day));
    }

    /**
     * couldAdd is the answer from before the write. For example, with a limit of 3 and two
     * trailers listed, adding one gives couldAdd true and canAdd false, so each observer gets
     * disableAdd.
     */
    private void changed(boolean couldAdd) {
        boolean canAdd = canAddFreight();
        for (IFreightObserver observer : mObservers) {
            observer.refreshFreight();
            if (canAdd != couldAdd) {
                if (canAdd) {
                    observer.enableAdd();
                } else {
                    observer.disableAdd();
                }
            }
        }
    }

    @Override
    public void addObserver(IFreightObserver observer) {
        mObservers.addIfAbsent(observer);
    }

    @Override
    public void removeObserver(IFreightObserver observer) {
        mObservers.remove(observer);
    }

    @Override
    public boolean canAddFreight() {
        // Counts only entries still listed, so an ended span frees a slot.
        return mMax == 0 || getFreight().size() < mMax;
    }

    @Override
    public void deleteFreightById(int id) {
        boolean couldAdd = canAddFreight();
        // Matching kind as well keeps this list from deleting an entry of the other kind with the
        // same id.
        EldDatabase.get().execSQL("DELETE FROM freight WHERE id = ? AND kind = ?", new Object[] {id, mKind});
        changed(couldAdd);
    }

    @Override
    public String getAddFreightString() {
        return TextHandle.text(mAddText);
    }

    @Override
    public String getDescriptorPromptString() {
        return TextHandle.text(mPromptText);
    }

    @Override
    public String getDateString(Date date) {
        return DutyEvents.dateText(date.getTime());
    }

    /**
     * Oldest first; each with its first and last day, and the times it starts and ends (seconds).
     */
    @Override
    public ArrayList<FreightInfo> getFreight() {
        ArrayList<FreightInfo> freight = new ArrayList<>();
        // end_day >= today keeps an entry through its whole last day.
        try (Cursor cursor = EldDatabase.get().rawQuery(
                "SELECT id, descriptor, start_day, end_day FROM freight WHERE driver = ? AND kind = ? AND end_day >= ? ORDER BY start_day, id",
                new String[] {String.valueOf(DutyEvents.activeDriver()), String.valueOf(mKind), String.valueOf(DutyEvents.day(DutyEvents.now()))})) {
            while (cursor.moveToNext()) {
                long start = cursor.getLong(2);
                long end = cursor.getLong(3);
                // A one-day span shows a single date; a longer one fills FREIGHT_DATES with the
                // first and last dates.
                String dates = start == end ? dateText(start) : ITextHandle.getInstance().getTextWithParameters("FREIGHT_DATES",
                        new ArrayList<>(Arrays.asList(dateText(start), dateText(end))));
                // The end time is the start of the day after end_day, so the span covers all of
                // its last day.
                freight.add(new FreightInfo(cursor.getInt(0), cursor.getString(1), dates,
                        (int) (DutyEvents.dayStart(start) / 1000), (int) (DutyEvents.dayStart(end + 1) / 1000)));
            }
        }
        return freight;
    }

    @Override
    public byte getMaxDescriptorLength() {
        return IEntryRestriction.getEntryRestrictions(mEntryType).getMaxValue();
    }

    @Override
    public byte getMinDescriptorLength() {
        return IEntryRestriction.getEntryRestrictions(mEntryType).getMinValue();
    }

    @Override
    public String getValidDescriptorCharacters() {
        return IEntryRestriction.getEntryRestrictions(mEntryType).getInputKeys();
    }

    /**
     * From the day of start to the day of end (not before start); nothing past the limit.
     */
    @Override
    public void recordFreight(String descriptor, Date startDate, Date endDate) {
        boolean couldAdd = canAddFreight();
        // When the list is full nothing is stored and observers hear nothing.
        if (!couldAdd) {
            return;
        }
        long start = DutyEvents.day(startDate.getTime());
        // The end day is raised to the start day when earlier: start day 10 and end day 8 store 10
        // to 10. The descriptor is stored trimmed.
        EldDatabase.get().execSQL("INSERT INTO freight (driver, kind, descriptor, start_day, end_day) VALUES (?, ?, ?, ?, ?)",
                new Object[] {DutyEvents.activeDriver(), mKind, descriptor.trim(), start, Math.max(start, DutyEvents.day(endDate.getTime()))});
        changed(couldAdd);
    }
}
