/*
 * Shows the ELD adapter's identity, connection status and live vehicle data. onCreate binds the
 * layout and fills the identity fields once. While the activity is resumed, two adapter observers
 * refresh the identity fields on each connect or disconnect and push engine state, distance,
 * engine hours and speed into the view. onPause removes both observers, so no updates reach the
 * view while the activity is in the background.
 */
package com.garmin.pnd.eldapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.baseobservers.ConnectionObserver;
import com.garmin.pnd.eldapp.databinding.ActivityElogBinding;
import com.garmin.pnd.eldapp.eld.IAdapter;
import com.garmin.pnd.eldapp.eld.IVehicleInfoObserver;

public class ELogActivity extends LockOutBaseActivity {
    private IAdapter mAdapter;
    private ActivityElogBinding mBinding;
    /**
     * Both callbacks re-read everything from the adapter, so the view matches its state whichever
     * event arrived.
     */
    private ConnectionObserver mConnectionObserver = new ConnectionObserver() {
        @Override
        public void onConnect() {
            setAdapterInfo();
        }

        @Override
        public void onDisconnect() {
            setAdapterInfo();
        }
    };

    private IVehicleInfoObserver mVehicleInfoObserver = new IVehicleInfoObserver() {
        @Override
        public void updateVehicleInfo(final String aEngineState, final int aTotalDistance,
                                      final int aEngineHours, byte aVehicleSpeed) {
            // Posts to the main looper because views must be changed on the UI thread, whichever
            // thread delivers the update.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mBinding.mEngineState.setText( aEngineState );
                    // Numbers are shown raw through String.valueOf with no units or formatting;
                    // for example, a distance of 1234 is shown as 1234.
                    mBinding.mTotalMiles.setText(String.valueOf(aTotalDistance));
                    mBinding.mTotalEngineHours.setText(String.valueOf(aEngineHours));
                    mBinding.mCurrentSpeed.setText(String.valueOf(aVehicleSpeed));
                }
            });
        }
    };

    private void clearVehicleInfo() {
        mBinding.mEngineState.setText( "" );
        mBinding.mTotalMiles.setText( "" );
        mBinding.mTotalEngineHours.setText( "" );
        mBinding.mCurrentSpeed.setText( "" );
    }

    private void setAdapterInfo() {
        boolean isConnected = mAdapter.isConnected();
        setConnectionStatus( isConnected );
        mBinding.mSerialNumber.setText( mAdapter.getUnitId() );
        mBinding.mFirmwareVersion.setText( mAdapter.getFirmwareDescription() );
        mBinding.mVin.setText( mAdapter.getVin() );
        mBinding.mCmv.setText( mAdapter.getCmv() );
        // When disconnected, the vehicle fields are blanked so stale readings are not shown beside
        // a disconnected status.
        if( !isConnected ) {
            clearVehicleInfo();
        }
    }

    public void goToBluetoothSettings(View aView) {
        try {
            // If no activity handles the settings action, startActivity throws; the failure is
            // only printed, and the user stays on this screen.
            Intent i = new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        mBinding = DataBindingUtil.setContentView( this, R.layout.activity_elog );

        // The adapter must be set before setAdapterInfo, and before the observer registration in
        // onResume, uses it.
        mAdapter = IAdapter.create();

        mBinding.toolbar.mToolbar.setTitle( R.string.STR_ELOG );
        setSupportActionBar( mBinding.toolbar.mToolbar );
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        setAdapterInfo();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Stop listening to changes while paused
        mAdapter.unregisterObserver(mConnectionObserver);
        mAdapter.unregisterVehicleInfoObserver(mVehicleInfoObserver);

        super.onPause();
    }

    @Override
    public void onResume() {
        // Registering before requesting a refresh lets the vehicle observer receive whatever the
        // refresh reports.
        mAdapter.registerObserver( mConnectionObserver );
        mAdapter.registerVehicleInfoObserver(mVehicleInfoObserver);
        mAdapter.refreshVehicleInfo();

        super.onResume();
        // Identity fields are re-read after resuming, because connection changes during the pause
        // were not observed.
        setAdapterInfo();
    }

    private void setConnectionStatus( boolean aConnectedFlag ) {
        // The flag selects the connected or disconnected string resource.
        mBinding.mConnectionStatus.setText( aConnectedFlag ? R.string.STR_CONNECTED
                                                            : R.string.STR_DISCONNECTED );
    }
}
