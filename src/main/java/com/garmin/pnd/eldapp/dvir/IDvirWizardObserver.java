package com.garmin.pnd.eldapp.dvir;

/**
 * Implemented on the Java side and passed to IDvirWizard.setObserver.
 */
public abstract class IDvirWizardObserver
{
	public abstract void pushSummaryPage();
	public abstract void pushTrailerPage();
}
