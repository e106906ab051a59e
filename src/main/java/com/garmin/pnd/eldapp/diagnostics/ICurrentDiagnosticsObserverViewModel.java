/*
 * Callback type passed to registerObserver; implementers receive an indicator image name.
 */
package com.garmin.pnd.eldapp.diagnostics;

public abstract class ICurrentDiagnosticsObserverViewModel
{
	public abstract void setIndicatorImage(String imageName);
}
