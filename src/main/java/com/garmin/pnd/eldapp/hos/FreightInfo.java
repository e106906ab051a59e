/*
 * Immutable value record for one freight entry: an integer id, descriptor text, a date string, and
 * start and end times as plain ints. Each value is exposed through a getter, and toString prints
 * all five.
 */
package com.garmin.pnd.eldapp.hos;

/** Information on the freight hauled for a specific time block. */
public final class FreightInfo {
  final int mId;
  final String mDescriptor;
  final String mDateString;
  /**
   * Start and end are stored exactly as given; the constructor checks no ordering between them.
   */
  final int mStartTime;
  final int mEndTime;

  public FreightInfo(int id, String descriptor, String dateString, int startTime, int endTime) {
    mId = id;
    mDescriptor = descriptor;
    mDateString = dateString;
    mStartTime = startTime;
    mEndTime = endTime;
  }

  @Override
  public String toString() {
    return "FreightInfo{"
        + "mId="
        + mId
        + ",mDescriptor="
        + mDescriptor
        + ",mDateString="
        + mDateString
        + ",mStartTime="
        + mStartTime
        + ",mEndTime="
        + mEndTime
        + "}";
  }

  public String getDescriptor() {
    return mDescriptor;
  }

  public String getDateString() {
    return mDateString;
  }

  public int getId() {
    return mId;
  }

  public int getStartTime() {
    return mStartTime;
  }

  public int getEndTime() {
    return mEndTime;
  }
}
