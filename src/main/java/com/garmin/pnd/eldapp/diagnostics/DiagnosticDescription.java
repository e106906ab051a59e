/*
 * Immutable record of one diagnostic entry: its code, name, description and time, all kept as
 * strings and read through getters by the diagnostics screen.
 */
package com.garmin.pnd.eldapp.diagnostics;

public final class DiagnosticDescription
{
	final String mCode;
	final String mName;
	final String mDesc;
	final String mTime;

	public DiagnosticDescription(String code, String name, String desc, String time)
	{
		mCode = code;
		mName = name;
		mDesc = desc;
		mTime = time;
	}

	public String getCode()
	{
		return mCode;
	}

	public String getDesc()
	{
		return mDesc;
	}

	public String getName()
	{
		return mName;
	}

	public String getTime()
	{
		return mTime;
	}

	@Override
	public String toString()
	{
		// Prints all four fields in declaration order; a null field prints as "null" through
		// string concatenation.
		return "DiagnosticDescription{mCode=" + mCode +
				",mName=" + mName +
				",mDesc=" + mDesc +
				",mTime=" + mTime + "}";
	}
}
