/*
 * Displays one inspection report page: the HTML string that ReportViewerAdaptor passes as the
 * "report" argument is loaded into a WebView with JavaScript enabled.
 */
package com.garmin.pnd.eldapp.reports;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.databinding.FragmentInspectionReportBinding;

public class InspectionReportFragment extends Fragment {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             final ViewGroup parent,
                             Bundle parms) {

        final FragmentInspectionReportBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_report, parent, false);

        final Bundle arguments = getArguments();

        // With no arguments or no "report" string, the inflated page is returned empty.
        if (arguments != null) {

            final String report = arguments.getString("report");
            if (report != null) {
                // With a null base URL and a null history URL, the string loads as a standalone
                // UTF-8 HTML page.
                binding.mReportView.loadDataWithBaseURL(null, report,"text/html", "utf-8", null);

                // JavaScript is switched on for the loaded report; the method's lint suppression
                // covers this call.
                final WebSettings ws = binding.mReportView.getSettings();
                ws.setJavaScriptEnabled(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    androidx.fragment.app.a_2.e();
                }
            }
        }

        return binding.getRoot();
    }
}
