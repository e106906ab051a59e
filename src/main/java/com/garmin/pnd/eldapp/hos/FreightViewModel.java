package com.garmin.pnd.eldapp.hos;

import android.database.Cursor;

import com.garmin.pnd.eldapp.EldDatabase;
import com.garmin.pnd.eldapp.accounts.ILoginViewModel;
import com.garmin.pnd.eldapp.eld.EntryType;
import com.garmin.pnd.eldapp.eld.IEntryRestriction;
import com.garmin.pnd.eldapp.localization.IFormatters;
import com.garmin.pnd.eldapp.localization.ILocalReaders;
import com.garmin.pnd.eldapp.localization.ITextHandle;
import com.garmin.pnd.eldapp.localization.TextHandle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The shipping documents or the trailers of the driver using the app, each for a span of local
 * days; the list holds those whose span has not ended. Observers hear each change on the thread
 * that made it.
 */
public class FreightViewModel extends IFreightViewModel {
    static final int SHIPMENT = 0;
    static final int TRAILER = 1;
    private static final long DAY = 24 * 60 * 60 * 1000L;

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

    // Local days are counted from the epoch with the offset the app's time zone reader gives.
    private static long offset() {
        return ILocalReaders.getTimeZoneReader().getTimeZoneOffset() * 1000L;
    }

    private static long day(long time) {
        return (time + offset()) / DAY;
    }

    private static String dateText(long day) {
        Calendar date = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        date.setTimeInMillis(day * DAY);
        return IFormatters.getDateTimeFormatter().getShortDate((short) date.get(Calendar.YEAR),
                (byte) (date.get(Calendar.MONTH) + 1), (byte) date.get(Calendar.DAY_OF_MONTH));
    }

    private static int driver() {
        return ILoginViewModel.create().getActiveUserId();
    }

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
        return mMax == 0 || getFreight().size() < mMax;
    }

    @Override
    public void deleteFreightById(int id) {
        boolean couldAdd = canAddFreight();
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
        return dateText(day(date.getTime()));
    }

    /**
     * Oldest first; each with its first and last day, and the times it starts and ends (seconds).
     */
    @Override
    public ArrayList<FreightInfo> getFreight() {
        ArrayList<FreightInfo> freight = new ArrayList<>();
        try (Cursor cursor = EldDatabase.get().rawQuery(
                "SELECT id, descriptor, start_day, end_day FROM freight WHERE driver = ? AND kind = ? AND end_day >= ? ORDER BY start_day, id",
                new String[] {String.valueOf(driver()), String.valueOf(mKind), String.valueOf(day(System.currentTimeMillis()))})) {
            while (cursor.moveToNext()) {
                long start = cursor.getLong(2);
                long end = cursor.getLong(3);
                String dates = start == end ? dateText(start) : ITextHandle.getInstance().getTextWithParameters("FREIGHT_DATES",
                        new ArrayList<>(Arrays.asList(dateText(start), dateText(end))));
                freight.add(new FreightInfo(cursor.getInt(0), cursor.getString(1), dates,
                        (int) ((start * DAY - offset()) / 1000), (int) (((end + 1) * DAY - offset()) / 1000)));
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
        if (!couldAdd) {
            return;
        }
        long start = day(startDate.getTime());
        EldDatabase.get().execSQL("INSERT INTO freight (driver, kind, descriptor, start_day, end_day) VALUES (?, ?, ?, ?, ?)",
                new Object[] {driver(), mKind, descriptor.trim(), start, Math.max(start, day(endDate.getTime()))});
        changed(couldAdd);
    }
}
