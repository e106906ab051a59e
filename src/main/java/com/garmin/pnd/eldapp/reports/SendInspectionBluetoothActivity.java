/*
 * Shows the screen for sending an inspection report over Bluetooth. On creation it inflates the
 * data-bound layout, hands the annotation from the intent's report config to the object
 * IBluetoothPan.create() returns, and installs the toolbar as the action bar. The action bar's
 * cancel item closes the screen.
 */
package com.garmin.pnd.eldapp.reports;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.garmin.pnd.eldapp.LockOutBaseActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.databinding.ActivitySendInspectionBluetoothBinding;

public class SendInspectionBluetoothActivity extends LockOutBaseActivity {

    //region Class Overrides (Required)

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The intent must carry a ReportConfig under "reportConfig", because the next statement
        // casts it and calls getAnnotation.
        ActivitySendInspectionBluetoothBinding binding = DataBindingUtil.setContentView(this,R.layout.activity_send_inspection_bluetooth);

        // The annotation comes with the report config SendInspectionActivity passes.
        IBluetoothPan.create().setAnnotation(((ReportConfig) getIntent().getParcelableExtra("reportConfig")).getAnnotation());

        binding.toolbar.mToolbar.setTitle(R.string.STR_BLUETOOTH);
        setSupportActionBar(binding.toolbar.mToolbar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.send_report_action_menu, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.action_cancel:
            finish();
            return true;
        // Any item other than cancel goes to the base class.
        default:return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Pause and resume only defer to LockOutBaseActivity.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //endregion
}
