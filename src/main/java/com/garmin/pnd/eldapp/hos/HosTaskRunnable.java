/*
 * Packs one of six deferred calls, spread over graph screens and report screens, into a single
 * Runnable holding an untyped target and argument; run() casts both to the types the chosen call
 * expects.
 */
package com.garmin.pnd.eldapp.hos;

import android.os.Handler;

import com.garmin.pnd.eldapp.reports.AdminSendReportActivity;
import com.garmin.pnd.eldapp.reports.CreateRodsReportActivity;
import com.garmin.pnd.eldapp.reports.InspectionFragment;

import java.util.ArrayList;

// Runs a deferred call on the target with its argument; the type selects which call.
public final class HosTaskRunnable implements Runnable
{
    public final int type;
    public final Object target;
    public final Object argument;

    public HosTaskRunnable(Object aTarget, Object aArgument, int aType)
    {
        type = aType;
        target = aTarget;
        argument = aArgument;
    }

    @Override
    public final void run()
    {
        // Target and argument must match the type: 0 to 2 need a String, 3 a Handler, 4 and the
        // default an ArrayList; a mismatch surfaces as ClassCastException when run, not at
        // construction. Any type outside 0 to 4 reaches applyReports.
        switch (type) {
            case 0: CertifyItem.loadGraphData((CertifyItem) target, (String) argument); break; // loadGraphData
            case 1: FullHosGraphActivity.setGraphHtml((FullHosGraphActivity) target, (String) argument); break; // setGraphHtml
            case 2: HosFragment.onGraphSvgReady((HosFragment) target, (String) argument); break; // onGraphSvgReady
            case 3: AdminSendReportActivity.runCsvSave((AdminSendReportActivity) target, (Handler) argument); break; // runCsvSave
            case 4: CreateRodsReportActivity.onExportListReady((CreateRodsReportActivity) target, (ArrayList) argument); break; // onExportListReady
            default: InspectionFragment.applyReports((InspectionFragment) target, (ArrayList) argument); break; // applyReports
        }
    }
}
