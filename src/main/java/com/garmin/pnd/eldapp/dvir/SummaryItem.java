/*
 * Value holder for one summary entry returned by IDvirWizard.getSummaryList: a title, a number
 * label with its number, and two string lists of defects and descriptions.
 */
package com.garmin.pnd.eldapp.dvir;

import java.util.ArrayList;

public final class SummaryItem
{
	final ArrayList<String> mDescriptionList;
	final String mNumberLabel;
	final String mTitle;
	final String mNumber;
	final ArrayList<String> mDefectList;

	/**
	 * The arguments come in a different order from the field declarations, and defectList comes
	 * before descriptionList; both are ArrayList<String>, so swapped arguments still compile.
	 */
	public SummaryItem(String title, String numberLabel, String number, ArrayList<String> defectList, ArrayList<String> descriptionList)
	{
		mTitle = title;
		mNumberLabel = numberLabel;
		mNumber = number;
        // Both lists are kept as the given references, so later changes by the caller show through
        // the getters, which return those same lists.
        mDescriptionList = descriptionList;
		mDefectList = defectList;
	}

	public ArrayList<String> getDefectList()
	{
		return mDefectList;
	}

	public ArrayList<String> getDescriptionList()
	{
		return mDescriptionList;
	}

	public String getNumber()
	{
		return mNumber;
	}

	public String getNumberLabel()
	{
		return mNumberLabel;
	}

	public String getTitle()
	{
		return mTitle;
	}

	@Override
	public String toString()
	{
		return "SummaryItem{mTitle=" + mTitle +
				",mNumberLabel=" + mNumberLabel +
				",mNumber=" + mNumber +
				",mDefectList=" + mDefectList +
                ",mDescriptionList=" + mDescriptionList + "}";
	}
}
