/*
 * Sub-screen for sending a report over Bluetooth PAN in admin mode. It reads the ReportConfig
 * passed as "reportConfig" and loads the driver, dates and selected vehicles into the shared
 * IReportsViewModel, and the annotation into the Bluetooth object. Admin mode is switched on in
 * onCreate and off in onDestroy. Cancelling clears the truck selection before finishing.
 */
package com.garmin.pnd.eldapp.reports;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.LockOutBaseActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.databinding.ActivitySendInspectionBluetoothBinding;

import java.util.ArrayList;

public class AdminSendReportBluetoothActivity extends LockOutBaseActivity {

    private ActivitySendInspectionBluetoothBinding mBinding;

    private IReportsViewModel mReportsViewModel;
    private ReportConfig mReportConfig;
    private IBluetoothPan mBluetoothPan;

    /**
     * Adds only the driver's used vehicles whose ids appear in the config's vehicle list.
     */
    private void extractVehicleList() {
        final ArrayList<Vehicle> vehicles = mReportsViewModel.getAllUsedTrucks(mReportConfig.getDriverId());
        final ArrayList<Long> configVehicles = mReportConfig.getVehicles();
        for (Vehicle vehicle: vehicles) {
            if (configVehicles.contains(vehicle.getId())) {
                mReportsViewModel.addTruck(vehicle);
            }
        }
    }

    private void finishAndClear() {
        mReportsViewModel.clearAllTrucks();
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mReportsViewModel = IReportsViewModel.getInstance();
        mBluetoothPan = IBluetoothPan.create();
        mBluetoothPan.setAdminMode(true);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_send_inspection_bluetooth);

        mBinding.toolbar.mToolbar.setTitle(R.string.STR_SEND_REPORT);

        setSupportActionBar(mBinding.toolbar.mToolbar);

        // AdminSendReportActivity.launchSubMenu supplies this extra.
        mReportConfig = getIntent().getParcelableExtra("reportConfig");
        mBluetoothPan.setAnnotation(mReportConfig.getAnnotation());
        mReportsViewModel.setDriver(mReportConfig.getDriverId());
        mReportsViewModel.setStartDate(mReportConfig.getStartDate());
        mReportsViewModel.setEndDate(mReportConfig.getEndDate());
        // Cleared before extractVehicleList so only the configured vehicles end up selected.
        mReportsViewModel.clearAllTrucks();
        extractVehicleList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBluetoothPan.setAdminMode(false);
        // Admin mode is switched off and the driver cleared however the screen closes, including
        // after cancel.
        mReportsViewModel.clearDriver();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.send_report_action_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.action_cancel) {
            finishAndClear();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
