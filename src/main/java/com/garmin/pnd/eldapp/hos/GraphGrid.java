/*
 * Builds the graph page as one string on every call, reading the records afresh. The chosen day is
 * cut to now, the grid lines and hour labels are drawn, then each record of the driver clipped to
 * that span becomes a horizontal segment on its row, joined to the one before by a vertical line.
 * Each segment's time is added to its row's total, which is printed at the right next to the row
 * label on the left.
 */
package com.garmin.pnd.eldapp.hos;

import java.util.Locale;

/**
 * The duty-status graph of one day of the chosen driver (today until a day is set), as an XHTML
 * page holding an SVG grid: a row per duty status over the 24 hours, the day's records as one
 * line, and each row's total on the right.
 */
public class GraphGrid extends IGraphGrid {
    // Personal conveyance is drawn on the off-duty row and yard moves on the on-duty row, dashed.
    private static final int[] ROW_OF = {0, 1, 2, 3, 0, 3};
    /**
     * In row order 0 to 3, matching ROW_OF.
     */
    private static final String[] LABELS = {"GRAPH_OFF_DUTY", "GRAPH_SLEEPER", "GRAPH_DRIVING", "GRAPH_ON_DUTY"};

    /**
     * Long.MIN_VALUE means no day was set, so each drawing uses the current day.
     */
    private long mDay = Long.MIN_VALUE;

    static IGraphGrid newGraph() {
        return new GraphGrid();
    }

    @Override
    public String getLargeGraph(short width, short height, boolean showAllActivity) {
        // A size of zero or less falls back to the default.
        return graph(width > 0 ? width : 640, height > 0 ? height : 320, showAllActivity);
    }

    @Override
    public String getSmallGraph(short width, short height, boolean showAllActivity) {
        return graph(width > 0 ? width : 320, height > 0 ? height : 120, showAllActivity);
    }

    @Override
    public void setDay(IDateType date) {
        mDay = DutyEvents.day(date);
    }

    private static String f(float value) {
        // Locale.US keeps a decimal point in the SVG numbers whatever the device locale.
        return String.format(Locale.US, "%.1f", value);
    }

    /**
     * The callers pass the 12-hour clock flag as the third argument: it picks the hour labels.
     */
    private String graph(int width, int height, boolean hour12) {
        long now = DutyEvents.now();
        long start = DutyEvents.dayStart(mDay == Long.MIN_VALUE ? DutyEvents.day(now) : mDay);
        // Stops today's graph at the present time.
        long until = Math.min(start + DutyEvents.DAY, now);
        // At 640 by 320: labels take x below 64, the plot is 499.2 wide, hour labels sit above
        // 51.2, each row is 67.2 high and the font is capped at 14.
        float left = width * 0.1f;
        float plot = width * 0.78f;
        float top = height * 0.16f;
        float row = (height - top) / 4;
        float font = Math.min(row * 0.6f, 14);
        StringBuilder svg = new StringBuilder();
        svg.append("<?xml version=\"1.0\" encoding=\"utf-8\"?><html xmlns=\"http://www.w3.org/1999/xhtml\"><head>")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"/></head><body style=\"margin:0\">")
                .append("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"").append(width).append("\" height=\"").append(height)
                .append("\" font-family=\"sans-serif\" font-size=\"").append(f(font)).append("\">");
        // Twenty-five lines for hours 0 to 24; every sixth is thicker.
        for (int hour = 0; hour <= 24; hour++) {
            float x = left + plot * hour / 24;
            svg.append("<line x1=\"").append(f(x)).append("\" y1=\"").append(f(top)).append("\" x2=\"").append(f(x)).append("\" y2=\"")
                    .append(f(height)).append("\" stroke=\"#bbb\" stroke-width=\"").append(hour % 6 == 0 ? "1" : "0.5").append("\"/>");
            // Graphs under 480 wide label every third hour.
            if (hour % (width < 480 ? 3 : 1) == 0) {
                // On the 12-hour clock 0 and 24 show M, 12 shows N, others hour % 12.
                String label = !hour12 ? String.valueOf(hour) : hour % 24 == 0 ? "M" : hour == 12 ? "N" : String.valueOf(hour % 12);
                svg.append("<text x=\"").append(f(x)).append("\" y=\"").append(f(top * 0.8f)).append("\" text-anchor=\"middle\">")
                        .append(label).append("</text>");
            }
        }
        // Five lines bound the four rows.
        for (int r = 0; r <= 4; r++) {
            float y = top + row * r;
            svg.append("<line x1=\"").append(f(left)).append("\" y1=\"").append(f(y)).append("\" x2=\"").append(f(left + plot))
                    .append("\" y2=\"").append(f(y)).append("\" stroke=\"#bbb\" stroke-width=\"1\"/>");
        }
        long[] totals = new long[4];
        float lastX = -1;
        float lastY = -1;
        // A day that has not begun draws no records.
        if (start < now) {
            for (DutyEvents.Event e : DutyEvents.active(RodsViewModel.driver(), start, until)) {
                long from = Math.max(e.mTime, start);
                // A record with no end runs to until.
                long to = Math.min(e.mEnd > 0 ? e.mEnd : until, until);
                int r = ROW_OF[e.mStatus];
                // Totals go by row, so personal conveyance adds to off-duty and yard moves to
                // on-duty.
                totals[r] += Math.max(0, to - from);
                // A record from 6:00 to 12:00 at width 640 runs from x 188.8 to 313.6.
                float x1 = left + plot * (from - start) / DutyEvents.DAY;
                float x2 = left + plot * (to - start) / DutyEvents.DAY;
                float y = top + row * (r + 0.5f);
                // Joins the last record's row to this one at this record's start.
                if (lastX >= 0) {
                    svg.append("<line x1=\"").append(f(x1)).append("\" y1=\"").append(f(lastY)).append("\" x2=\"").append(f(x1))
                            .append("\" y2=\"").append(f(y)).append("\" stroke=\"#1565c0\" stroke-width=\"2\"/>");
                }
                svg.append("<line x1=\"").append(f(x1)).append("\" y1=\"").append(f(y)).append("\" x2=\"").append(f(x2)).append("\" y2=\"")
                        .append(f(y)).append("\" stroke=\"#1565c0\" stroke-width=\"3\"")
                        .append(e.mStatus == DutyEvents.PERSONAL_CONVEYANCE || e.mStatus == DutyEvents.YARD_MOVE ? " stroke-dasharray=\"4,3\"" : "")
                        .append("><title>").append(DutyEvents.statusName(e.mStatus)).append(' ').append(DutyEvents.timeText(from))
                        .append(" - ").append(DutyEvents.timeText(to)).append("</title></line>");
                lastX = x2;
                lastY = y;
            }
        }
        for (int r = 0; r < 4; r++) {
            // Adding a third of the font lowers the baseline so the text sits near the row's
            // middle.
            float y = top + row * (r + 0.5f) + font / 3;
            svg.append("<text x=\"2\" y=\"").append(f(y)).append("\">").append(DutyEvents.text(LABELS[r])).append("</text>")
                    .append("<text x=\"").append(f(width - 2)).append("\" y=\"").append(f(y)).append("\" text-anchor=\"end\">")
                    .append(DutyEvents.durationText(totals[r])).append("</text>");
        }
        return svg.append("</svg></body></html>").toString();
    }
}
