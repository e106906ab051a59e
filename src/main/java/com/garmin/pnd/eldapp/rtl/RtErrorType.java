/*
 * Each IAppInterface.reportCrash call pairs one of these with an RtRegistersType, and
 * ReportCrashOnMainThread carries both to the main thread.
 */
package com.garmin.pnd.eldapp.rtl;

/**
 * Immutable trap record: error number, message, and the saved SP, LR and PC.
 */
public final class RtErrorType
{

    /**
     * Stores arguments as given with no checks, so a null message is kept and is returned by
     * getErrmsg.
     */
    public RtErrorType (
        int mErrnum,
        String mErrmsg,
        long mSavedSp,
        long mSavedLr,
        long mSavedPc) {
        this.mErrnum = mErrnum;
        this.mErrmsg = mErrmsg;
        this.mSavedSp = mSavedSp;
        this.mSavedLr = mSavedLr;
        this.mSavedPc = mSavedPc;
    }

    public final String getErrmsg()
    {
        return mErrmsg;
    }

    public final int getErrnum()
    {
        return mErrnum;
    }

    public final long getSavedLr()
    {
        return mSavedLr;
    }

    public final long getSavedPc()
    {
        return mSavedPc;
    }

    public final long getSavedSp()
    {
        return mSavedSp;
    }

    /**
     * Prints values in decimal, unlike the hex dump that AppInterface builds.
     */
    @Override public String toString()
    {
        // String concatenation prints a null mErrmsg as the text "null" rather than throwing.
        return "RtErrorType{" +
            "mErrnum=" + mErrnum + "," +
            "mErrmsg=" + mErrmsg + "," +
            "mSavedSp=" + mSavedSp + "," +
            "mSavedLr=" + mSavedLr + "," +
            "mSavedPc=" + mSavedPc +
        "}";
    }

    /**
     * Package-private and final, so classes in this package can read the fields directly, but
     * nothing can reassign them after construction.
     */
    final int mErrnum;

    final String mErrmsg;

    final long mSavedSp;

    final long mSavedLr;

    final long mSavedPc;
}
