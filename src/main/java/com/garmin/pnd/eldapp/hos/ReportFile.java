/*
 * Immutable record of a report file's name, status icon key and status text. Getters expose the
 * values, and toString joins all three for logging.
 */
package com.garmin.pnd.eldapp.hos;

public final class ReportFile {
    /**
     * Fields are package-visible and final, so code in this package can read them directly but not
     * change them.
     */
    final String mFileName;
    final String mStatusIcon;
    final String mStatusText;

    public ReportFile(String fileNameP, String statusIconP, String statusTextP)
    {
        this.mFileName = fileNameP;
        this.mStatusIcon = statusIconP;
        this.mStatusText = statusTextP;
    }

    public final String getFileName() {
        return mFileName;
    }

    public final String getStatusIcon() {
        return mStatusIcon;
    }

    public final String getStatusText() {
        return mStatusText;
    }

    @Override
    public final String toString() {
        return "ReportFile{" +
        "mFileName=" + mFileName +
        ",mStatusIcon=" + mStatusIcon +
        ",mStatusText=" + mStatusText +
        "}";
    }
}
