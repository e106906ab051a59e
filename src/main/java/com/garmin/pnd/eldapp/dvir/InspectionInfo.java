/*
 * Immutable snapshot of one inspection item as returned by IDvirWizard.getInspectionItemList: the
 * part name, whether it is selected, and its defect description.
 */
package com.garmin.pnd.eldapp.dvir;

public final class InspectionInfo
{
	final String mPartName;
	final boolean mSelected;
	final String mDefectDescription;

	public InspectionInfo(String partName, boolean selected, String defectDescription)
	{
		mPartName = partName;
		mSelected = selected;
		mDefectDescription = defectDescription;
	}

	public String getPartName()
	{
		return mPartName;
	}

	public boolean getSelected()
	{
		return mSelected;
	}

	public String getDefectDescription()
	{
		return mDefectDescription;
	}

	@Override
	public String toString()
	{
		// The boolean prints as true or false between the two strings.
		return "InspectionInfo{mPartName=" + mPartName +
				",mSelected=" + mSelected +
				",mDefectDescription=" + mDefectDescription + "}";
	}
}
