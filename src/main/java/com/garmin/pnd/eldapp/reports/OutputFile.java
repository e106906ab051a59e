package com.garmin.pnd.eldapp.reports;

import com.garmin.pnd.eldapp.accounts.DriverInfo;
import com.garmin.pnd.eldapp.eld.IAdapter;
import com.garmin.pnd.eldapp.hos.DutyEvents;
import com.garmin.pnd.eldapp.sensors.Module;
import com.garmin.pnd.eldapp.sensors.Position;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The ELD output file of a driver's records from one time to another, laid out as the ELD rule
 * describes it: the header segment, the user and CMV lists, the event lists, then "End of File:"
 * and the file data check value. Each data line ends with its line data check value, and each
 * event line carries its event data check value. Dates are MMDDYY and times HHMMSS, local; text
 * fields lose the commas and line breaks that would split them.
 */
public final class OutputFile {
    public static final String HEADER = "ELD File Header Segment:";
    static final String END = "End of File:";
    private static final String LINE_END = "\r\n";
    // Event type and code of each stored duty status: off duty, sleeper berth, driving, on duty,
    // personal conveyance, yard move.
    private static final String[] EVENT_TYPE = {"1", "1", "1", "1", "3", "3"};
    private static final String[] EVENT_CODE = {"1", "2", "3", "4", "1", "2"};
    private static final String MALFUNCTION = "[A-Z]*";
    private static final String DATA_DIAGNOSTIC = "[0-9]*";

    private final String mName;
    private final StringBuilder mText = new StringBuilder();
    private int mCheckSum;

    /**
     * The file of the driver's records from from to to, listing the vehicles; all adds the
     * inactive (changed, requested, rejected) records to the active ones.
     */
    OutputFile(int driver, long from, long to, List<Vehicle> vehicles, String comment, boolean all) {
        DriverInfo stored = DutyEvents.driverInfo(driver);
        DriverInfo info = stored != null ? stored : new DriverInfo("", "", "", "", "", false, "", "", "", "", 0, 0, 0, 0, 0, 0, false, false);
        String username = info.getUsername();
        mName = name(driver, from, to, ".csv");
        ArrayList<Records.Event> events = Records.events(driver, from, to, all);
        int coDriver = DutyEvents.UNIDENTIFIED;
        for (Records.Event e : events) {
            coDriver = e.mCoDriver != DutyEvents.UNIDENTIFIED ? e.mCoDriver : coDriver;
        }
        DriverInfo coDriverInfo = DutyEvents.driverInfo(coDriver);
        IAdapter adapter = IAdapter.create();
        String cmvOrder = "";
        for (int i = 0; i < vehicles.size(); i++) {
            cmvOrder = vehicles.get(i).getVin().equals(adapter.getVin()) ? String.valueOf(i + 1) : cmvOrder;
        }
        long now = System.currentTimeMillis();
        Position position = Module.getSensors() == null ? null : Module.getSensors().getPosition();
        int[] vehicle = Records.lastVehicleValues();

        heading(HEADER);
        line(info.getLastName(), info.getFirstName(), username, info.getJurisdiction(), info.getLicenseNum());
        line(coDriverInfo == null ? "" : coDriverInfo.getLastName(), coDriverInfo == null ? "" : coDriverInfo.getFirstName(),
                coDriverInfo == null ? "" : coDriverInfo.getUsername());
        line(adapter.getCmv(), adapter.getVin(), String.join(" ", Records.freight(driver, 1, from, to)));
        line(info.getCarrierUsdotId(), info.getCarrierName(), info.getWeeklyRuleSet() == 1 ? "8" : "7",
                String.format(Locale.US, "%02d%02d%02d", info.getHour(), info.getMinute(), info.getSecond()),
                String.format(Locale.US, "%+03d", DutyEvents.offset() / 3600000));
        line(String.join(" ", Records.freight(driver, 0, from, to)), info.getExempt() ? "E" : "0");
        line(date(now), time(now), position == null ? "" : String.format(Locale.US, "%.2f", position.getLatitude()),
                position == null ? "" : String.format(Locale.US, "%.2f", position.getLongitude()), number(vehicle[0]), number(vehicle[1]));
        line("", adapter.getModelNum(), "", comment);

        heading("User List:");
        line("1", "D", info.getLastName(), info.getFirstName());
        if (coDriverInfo != null) {
            line("2", "D", coDriverInfo.getLastName(), coDriverInfo.getFirstName());
        }
        heading("CMV List:");
        for (int i = 0; i < vehicles.size(); i++) {
            line(String.valueOf(i + 1), vehicles.get(i).getPowerUnit(), vehicles.get(i).getVin());
        }

        heading("ELD Event List:");
        for (Records.Event e : events) {
            String[] fields = eventFields(e);
            line(fields[0], fields[1], fields[2], fields[3], fields[4], fields[5], fields[6], fields[7], fields[8], fields[9], fields[10],
                    "", cmvOrder, e.mOrigin == DutyEvents.DRIVER ? "1" : "", indicator(e.mTime, MALFUNCTION), indicator(e.mTime, DATA_DIAGNOSTIC),
                    eventCheck(fields, cmvOrder, username));
        }
        heading("ELD Event Annotations or Comments:");
        for (Records.Event e : events) {
            if (!e.mAnnotation.isEmpty()) {
                line(sequence(e.mId), username, e.mAnnotation, date(e.mTime), time(e.mTime), e.mLocation);
            }
        }
        heading("Driver's Certification/Recertification Actions:");
        for (long[] certification : Records.certifications(driver, from, to)) {
            line(sequence(certification[0]), "1", date(certification[2]), time(certification[2]),
                    date(DutyEvents.dayStart(certification[1])), cmvOrder);
        }
        heading("Malfunctions and Data Diagnostic Events:");
        for (String[] diagnostic : Records.diagnostics(from, to)) {
            boolean malfunction = diagnostic[1].matches("[A-Z]+");
            for (int at = 2; at <= 3; at++) {
                long time = Long.parseLong(diagnostic[at]);
                if (time >= from && time < to) {
                    line(sequence(Long.parseLong(diagnostic[0])), String.valueOf((malfunction ? 1 : 3) + at - 2), diagnostic[1],
                            date(time), time(time), "", "", cmvOrder);
                }
            }
        }
        heading("ELD Login/Logout Report:");
        heading("CMV Engine Power-Up and Shut Down Activity:");
        heading("Unidentified Driver Profile Records:");
        for (Records.Event e : Records.events(DutyEvents.UNIDENTIFIED, from, to, all)) {
            String[] fields = eventFields(e);
            line(fields[0], fields[1], fields[2], fields[3], fields[4], fields[5], fields[6], fields[7], fields[8], fields[9], fields[10],
                    "", cmvOrder, indicator(e.mTime, MALFUNCTION), eventCheck(fields, cmvOrder, ""));
        }
        heading(END);
        mText.append(fileCheck(mCheckSum)).append(LINE_END);
    }

    /**
     * A report's file name: RODS_, the driver's username, the first and the last day, the
     * extension.
     */
    static String name(int driver, long from, long to, String extension) {
        DriverInfo info = DutyEvents.driverInfo(driver);
        return "RODS_" + (info == null ? "" : info.getUsername()) + "_" + day(from) + "_" + day(to - 1) + extension;
    }

    String getName() {
        return mName;
    }

    String getText() {
        return mText.toString();
    }

    private static String day(long time) {
        LocalDate date = LocalDate.ofEpochDay(DutyEvents.day(time));
        return String.format(Locale.US, "%04d%02d%02d", date.getYear(), date.getMonthValue(), date.getDayOfMonth());
    }

    private static String date(long time) {
        LocalDate date = LocalDate.ofEpochDay(DutyEvents.day(time));
        return String.format(Locale.US, "%02d%02d%02d", date.getMonthValue(), date.getDayOfMonth(), date.getYear() % 100);
    }

    private static String time(long time) {
        long seconds = Math.floorMod(time + DutyEvents.offset(), DutyEvents.DAY) / 1000;
        return String.format(Locale.US, "%02d%02d%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private static String number(int value) {
        return value < 0 ? "" : String.valueOf(value);
    }

    private static String sequence(long id) {
        return String.format(Locale.US, "%X", id & 0xFFFF);
    }

    private static String indicator(long time, String codes) {
        return Records.activeCodes(time, time, codes).isEmpty() ? "0" : "1";
    }

    /**
     * Sequence, record status, origin, event type and code, date, time, miles, engine hours,
     * latitude and longitude (none stored with a record).
     */
    private static String[] eventFields(Records.Event e) {
        return new String[] {sequence(e.mId), String.valueOf(e.mState), String.valueOf(e.mOrigin), EVENT_TYPE[e.mStatus], EVENT_CODE[e.mStatus],
                date(e.mTime), time(e.mTime), number(e.mOdometer), number(e.mEngineHours), "", ""};
    }

    /**
     * The event data check value: over its type, code, date, time, miles, engine hours, position,
     * CMV order number and the driver's username.
     */
    private static String eventCheck(String[] fields, String cmvOrder, String username) {
        String text = fields[3] + fields[4] + fields[5] + fields[6] + fields[7] + fields[8] + fields[9] + fields[10] + cmvOrder + username;
        return String.format(Locale.US, "%02X", rotate(sum(text) & 0xFF, 8) ^ 0xC3);
    }

    private void heading(String heading) {
        mText.append(heading).append(LINE_END);
    }

    private void line(String... fields) {
        String[] clean = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            clean[i] = fields[i] == null ? "" : fields[i].replaceAll("[,\r\n]", " ");
        }
        String text = String.join(",", clean);
        int check = lineCheck(text);
        mCheckSum += check;
        mText.append(text).append(',').append(String.format(Locale.US, "%02X", check)).append(LINE_END);
    }

    /**
     * The characters' values as the check values count them: digits and letters from '1' = 1,
     * 'A' = 17, 'a' = 49 on; any other character is 0.
     */
    private static int sum(String text) {
        int sum = 0;
        for (char c : text.toCharArray()) {
            if ((c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
                sum += c - '0';
            }
        }
        return sum;
    }

    private static int rotate(int value, int bits) {
        return ((value << 3) | (value >>> (bits - 3))) & ((1 << bits) - 1);
    }

    private static int lineCheck(String text) {
        return rotate(sum(text) & 0xFF, 8) ^ 0x96;
    }

    private static String fileCheck(int checkSum) {
        return String.format(Locale.US, "%04X", rotate(checkSum & 0xFFFF, 16) ^ 0x969C);
    }

    /**
     * Whether each data line's check value and the file data check value after "End of File:"
     * match the lines.
     */
    public static boolean checksOut(String[] lines) {
        int checkSum = 0;
        boolean end = false;
        for (String line : lines) {
            String text = line.trim();
            if (end) {
                return text.equals(fileCheck(checkSum));
            }
            if (text.endsWith(":")) {
                end = text.equals(END);
                continue;
            }
            int comma = text.lastIndexOf(',');
            int check = comma < 0 ? -1 : lineCheck(text.substring(0, comma));
            if (!text.substring(comma + 1).equals(String.format(Locale.US, "%02X", check))) {
                return false;
            }
            checkSum += check;
        }
        return false;
    }
}
