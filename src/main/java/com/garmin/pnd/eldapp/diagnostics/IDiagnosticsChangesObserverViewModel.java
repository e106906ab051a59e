/*
 * Callback type passed to registerChangesObserver; implementers receive data transfer warnings and
 * each new diagnostic with its event time.
 */
package com.garmin.pnd.eldapp.diagnostics;

public abstract class IDiagnosticsChangesObserverViewModel
{
	public abstract void notifyDataTransferWarning();
	public abstract void notifyNewDiagnostic(DiagnosticDescription diagnosticDescription, long eventTime);
}
