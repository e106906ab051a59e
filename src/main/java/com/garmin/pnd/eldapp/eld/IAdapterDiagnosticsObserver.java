/*
 * Callback contract for diagnostics: a logging-state change notice and a request to email
 * recipients a subject and body.
 */
package com.garmin.pnd.eldapp.eld;

import java.util.ArrayList;

/**
 * Observer for diagnostics
 * @see IAdapterDiagnostics
 */
public abstract class IAdapterDiagnosticsObserver {
    public abstract void loggingStateChanged();

    public abstract void pushEmail(ArrayList<String> recipients, String subject, String body);
}
