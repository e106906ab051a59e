package com.garmin.pnd.eldapp.hos;

/**
 * Hours left before each limit, as IViolationTimers.getViolationInfo() gives them, in minutes: the
 * limit reached first when driving on and the time until it, the daily driving left, the on-duty
 * time available tomorrow and the weekly on-duty time left, each with its full allowance.
 */
public final class IViolation {
    final String mNextViolation;
    final int mUntilViolation;
    final int mUntilViolationLimit;
    final int mDailyDrive;
    final int mDailyDriveLimit;
    final int mTomorrowOnDuty;
    final int mWeeklyOnDuty;
    final int mWeeklyOnDutyLimit;

    public IViolation(String nextViolation, int untilViolation, int untilViolationLimit, int dailyDrive, int dailyDriveLimit,
                      int tomorrowOnDuty, int weeklyOnDuty, int weeklyOnDutyLimit)
    {
        this.mNextViolation = nextViolation;
        this.mUntilViolation = untilViolation;
        this.mUntilViolationLimit = untilViolationLimit;
        this.mDailyDrive = dailyDrive;
        this.mDailyDriveLimit = dailyDriveLimit;
        this.mTomorrowOnDuty = tomorrowOnDuty;
        this.mWeeklyOnDuty = weeklyOnDuty;
        this.mWeeklyOnDutyLimit = weeklyOnDutyLimit;
    }

    public final String getNextViolation() {
        return mNextViolation;
    }

    public final int getUntilViolation() {
        return mUntilViolation;
    }

    public final int getUntilViolationLimit() {
        return mUntilViolationLimit;
    }

    public final int getDailyDrive() {
        return mDailyDrive;
    }

    public final int getDailyDriveLimit() {
        return mDailyDriveLimit;
    }

    public final int getTomorrowOnDuty() {
        return mTomorrowOnDuty;
    }

    public final int getWeeklyOnDuty() {
        return mWeeklyOnDuty;
    }

    public final int getWeeklyOnDutyLimit() {
        return mWeeklyOnDutyLimit;
    }

    @Override
    public final String toString() {
        return "IViolation{" +
        "mNextViolation=" + mNextViolation +
        ",mUntilViolation=" + mUntilViolation +
        ",mUntilViolationLimit=" + mUntilViolationLimit +
        ",mDailyDrive=" + mDailyDrive +
        ",mDailyDriveLimit=" + mDailyDriveLimit +
        ",mTomorrowOnDuty=" + mTomorrowOnDuty +
        ",mWeeklyOnDuty=" + mWeeklyOnDuty +
        ",mWeeklyOnDutyLimit=" + mWeeklyOnDutyLimit +
        "}";
    }
}
