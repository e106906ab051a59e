package com.garmin.pnd.eldapp.diagnostics;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garmin.pnd.eldapp.ELDApplication;
import com.garmin.pnd.eldapp.EldDatabase;
import com.garmin.pnd.eldapp.hos.DutyEvents;
import com.garmin.pnd.eldapp.localization.ITextHandle;
import com.garmin.pnd.eldapp.localization.TextHandle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The core's malfunctions and data diagnostics, under the ELD rule's codes: a letter for a
 * malfunction, a digit for a data diagnostic. Each event is recorded when raised and when cleared;
 * the active ones are those not cleared.
 */
public class DiagnosticsViewModel extends IDiagnosticsViewModel {
    private static final String POSITIONING = "L";
    private static final String DATA_TRANSFER = "4";
    private static final String OTHER_DIAGNOSTIC = "6";
    /**
     * Who raised an event: only its source clears it.
     */
    private static final String SOURCE_ADAPTER = "adapter";
    private static final String SOURCE_CORE = "core";

    private static DiagnosticsViewModel sInstance;
    private final CopyOnWriteArrayList<ICurrentDiagnosticsObserverViewModel> mObservers = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<IDiagnosticsChangesObserverViewModel> mChangesObservers = new CopyOnWriteArrayList<>();

    static synchronized IDiagnosticsViewModel instance() {
        if (sInstance == null) {
            sInstance = new DiagnosticsViewModel();
        }
        return sInstance;
    }

    /**
     * Brings the events in line with the codes the adapter reports (kept by the adapter with the
     * time each was first reported) and with the core's own check: with the location service off
     * no position can be recorded. Then tells the indicator.
     */
    @Override
    public void checkDiagnostics() {
        HashMap<String, Long> reported = new HashMap<>();
        try (Cursor cursor = EldDatabase.get().rawQuery("SELECT code, since FROM adapter_diagnostic", null)) {
            while (cursor.moveToNext()) {
                reported.put(cursor.getString(0), cursor.getLong(1));
            }
        }
        for (DiagnosticDescription active : query("source = ?", SOURCE_ADAPTER)) {
            if (!reported.containsKey(active.getCode())) {
                clear(active.getCode(), SOURCE_ADAPTER);
            }
        }
        for (Map.Entry<String, Long> code : reported.entrySet()) {
            raise(code.getKey(), SOURCE_ADAPTER, code.getValue());
        }
        if (ELDApplication.isLocationServiceEnabled(ELDApplication.getInstance())) {
            clear(POSITIONING, SOURCE_CORE);
        } else {
            raise(POSITIONING, SOURCE_CORE, System.currentTimeMillis());
        }
        updateIndicator();
    }

    @Override
    public ArrayList<DiagnosticDescription> getAllDiagnostics() {
        return query(null);
    }

    @Override
    public ArrayList<DiagnosticDescription> getDataDiagnostics() {
        return query("code GLOB '[0-9]*'");
    }

    @Override
    public ArrayList<DiagnosticDescription> getMalfunctions() {
        return query("code GLOB '[A-Z]*'");
    }

    @Override
    public String getNumEventsString() {
        int count = getAllDiagnostics().size();
        if (count == 0) {
            return TextHandle.text("NO_DIAGNOSTICS");
        }
        ArrayList<String> parameters = new ArrayList<>();
        parameters.add(String.valueOf(count));
        return ITextHandle.getInstance().getTextWithParameters("ACTIVE_DIAGNOSTIC_EVENTS", parameters);
    }

    /**
     * Test page: raises the "other" data diagnostic.
     */
    @Override
    public void testDiag() {
        raise(OTHER_DIAGNOSTIC, SOURCE_CORE, System.currentTimeMillis());
        updateIndicator();
    }

    @Override
    public void registerChangesObserver(IDiagnosticsChangesObserverViewModel observer) {
        mChangesObservers.add(observer);
    }

    @Override
    public void registerObserver(ICurrentDiagnosticsObserverViewModel observer) {
        mObservers.add(observer);
    }

    @Override
    public void unregisterChangesObserver(IDiagnosticsChangesObserverViewModel observer) {
        mChangesObservers.remove(observer);
    }

    @Override
    public void unregisterObserver(ICurrentDiagnosticsObserverViewModel observer) {
        mObservers.remove(observer);
    }

    /**
     * Records the event unless it is already active and tells the changes observers (of a
     * data-transfer diagnostic, as the reminder to back up).
     */
    private void raise(String code, String source, long time) {
        long id;
        synchronized (this) {
            if (!query("code = ? AND source = ?", code, source).isEmpty()) {
                return;
            }
            try (SQLiteStatement insert = EldDatabase.get().compileStatement(
                    "INSERT INTO diagnostic_event (code, source, raised) VALUES (?, ?, ?)")) {
                insert.bindString(1, code);
                insert.bindString(2, source);
                insert.bindLong(3, time);
                id = insert.executeInsert();
            }
        }
        DiagnosticDescription description = query("id = ?", String.valueOf(id)).get(0);
        for (IDiagnosticsChangesObserverViewModel observer : mChangesObservers) {
            if (DATA_TRANSFER.equals(code)) {
                observer.notifyDataTransferWarning();
            } else {
                // The event's id: the observer's notification of it
                observer.notifyNewDiagnostic(description, id);
            }
        }
    }

    private void clear(String code, String source) {
        try (SQLiteStatement statement = EldDatabase.get().compileStatement(
                "UPDATE diagnostic_event SET cleared = ? WHERE code = ? AND source = ? AND cleared IS NULL")) {
            statement.bindLong(1, System.currentTimeMillis());
            statement.bindString(2, code);
            statement.bindString(3, source);
            statement.executeUpdateDelete();
        }
    }

    /**
     * The indicator's image: "d" then "n" while a data diagnostic is active ("y" when none), "m"
     * then the same for malfunctions.
     */
    private void updateIndicator() {
        String image = "img_topnav_errchk_d" + (getDataDiagnostics().isEmpty() ? "y" : "n")
                + "m" + (getMalfunctions().isEmpty() ? "y" : "n");
        for (ICurrentDiagnosticsObserverViewModel observer : mObservers) {
            observer.setIndicatorImage(image);
        }
    }

    /**
     * The active events that match, newest first.
     */
    private ArrayList<DiagnosticDescription> query(String where, String... args) {
        ArrayList<DiagnosticDescription> result = new ArrayList<>();
        String sql = "SELECT code, raised FROM diagnostic_event WHERE cleared IS NULL"
                + (where == null ? "" : " AND " + where) + " ORDER BY raised DESC, id DESC";
        try (Cursor cursor = EldDatabase.get().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                String code = cursor.getString(0);
                result.add(new DiagnosticDescription(code, TextHandle.text("DIAG_" + code + "_NAME"),
                        TextHandle.text("DIAG_" + code + "_DESC"), DutyEvents.dateText(cursor.getLong(1)) + " " + DutyEvents.timeText(cursor.getLong(1))));
            }
        }
        return result;
    }
}
