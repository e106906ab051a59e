package com.garmin.pnd.eldapp.bt.server;

import com.garmin.pnd.eldapp.AppHost;
import com.garmin.pnd.eldapp.AppWithAdapter;
import com.garmin.pnd.eldapp.EldAdapterStandIn;
import com.garmin.pnd.eldapp.FreshProcessRunner;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.eld.IAdapter;
import com.garmin.pnd.eldapp.inmotionlockout.InMotionNoDriverActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(FreshProcessRunner.class)
@Config(shadows = {EldAdapterStandIn.Device.class, EldAdapterStandIn.Radio.class})
public class BluetoothWrapperServiceTest {
    private static final String VIN = "1M8GDM9AXKP042788";

    @Rule
    public final AppWithAdapter mApp = new AppWithAdapter(true);

    /**
     * The connected adapter's VIN and motion reach the app, and moving locks the screens.
     */
    @Test
    public void vinAndMotionReachTheApp() {
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.STR_ELD_ADAPTOR_CONNECTED), ShadowToast.getTextOfLatestToast());
        mApp.adapter().setVin(VIN);
        mApp.adapter().setSpeed(30);
        AppHost.next(mApp.screen(), InMotionNoDriverActivity.class);
        assertTrue(IAdapter.create().isInMotion());
        assertEquals(VIN, IAdapter.create().getVin());
    }

    /**
     * A lost adapter is seen as gone (no motion any more), and after its retries the service gives
     * up and reports the connection timed out.
     */
    @Test
    public void lostAdapterIsSeen() {
        mApp.adapter().setSpeed(30);
        AppHost.waitFor(() -> IAdapter.create().isInMotion());
        mApp.adapter().detach();
        AppHost.waitFor(() -> !IAdapter.create().isConnected());
        assertFalse(IAdapter.create().isInMotion());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.STR_ELD_ADAPTOR_DISCONNECTED), ShadowToast.getTextOfLatestToast());
        AppHost.waitFor(() -> !BluetoothWrapperService.isRunning());
        assertTrue(IAdapter.create().isTimedOut());
    }

    /**
     * An adapter that closes its end of the link is seen as disconnected, and the app connects to
     * it again.
     */
    @Test
    public void hungUpAdapterIsSeenAndReconnected() {
        String disconnected = RuntimeEnvironment.getApplication().getString(R.string.STR_ELD_ADAPTOR_DISCONNECTED);
        mApp.adapter().hangUp();
        AppHost.waitFor(() -> ShadowToast.showedToast(disconnected));
        AppHost.waitFor(() -> IAdapter.create().isConnected());
    }
}
