/*
 * Base for in-motion lockout screens: while resumed, an inMotionLocalBroadcastDismiss local
 * broadcast finishes the screen, and back presses are ignored.
 */
package com.garmin.pnd.eldapp.inmotionlockout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garmin.pnd.eldapp.EldBaseActivity;
import com.garmin.pnd.eldapp.eld.IAdapter;
import com.garmin.pnd.eldapp.eld.IMotionListener;

abstract public class InMotionActivityBaseClass extends EldBaseActivity
{
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            finish();
        }
    };

    @Override
    public void onPause()
    {
        super.onPause();

        // Unregistering in onPause pairs with registering in onResume, so a dismiss broadcast is
        // only acted on while the screen is resumed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Each resume rechecks motion; when the adapter reports no motion, the motion listener is
        // asked to handle the current status.
        if (!IAdapter.create().isInMotion()) {
            IMotionListener.getInstance().handleMotionStatus();
        }

        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("inMotionLocalBroadcastDismiss"));
    }

    @Override
    public void onBackPressed()
    {
        // Back navigation is disabled while the lockout screen is shown.
    }

}
