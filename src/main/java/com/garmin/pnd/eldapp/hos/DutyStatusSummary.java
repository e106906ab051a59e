/*
 * Immutable holder of a duty status's name, icon and time strings, read through getters, with
 * toString listing all three values.
 */
package com.garmin.pnd.eldapp.hos;

public final class DutyStatusSummary
{
	final String mName;
	final String mIcon;
	final String mTime;

	public DutyStatusSummary(String name, String icon, String time)
	{
		mName = name;
		mIcon = icon;
		mTime = time;
	}

	@Override
	public String toString()
	{
		return "DutyStatusSummary{mName=" + mName + ",mIcon=" + mIcon + ",mTime=" + mTime + "}";
	}

	public String getIcon()
	{
		return mIcon;
	}

	public String getName()
	{
		return mName;
	}

	public String getTime()
	{
		return mTime;
	}
}
