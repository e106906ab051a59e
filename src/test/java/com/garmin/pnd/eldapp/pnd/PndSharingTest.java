package com.garmin.pnd.eldapp.pnd;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.os.ParcelUuid;
import android.os.RemoteException;

import androidx.preference.SwitchPreferenceCompat;

import com.garmin.pnd.eldapp.ActiveDriverAccountActivity;
import com.garmin.pnd.eldapp.AppHost;
import com.garmin.pnd.eldapp.FreshProcessRunner;
import com.garmin.pnd.eldapp.IBluetoothInternetSharingService;
import com.garmin.pnd.eldapp.PndStandIn;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.SettingsFragment;
import com.garmin.pnd.eldapp.accounts.AccountsHost;
import com.garmin.pnd.eldapp.accounts.ICurrentDriverViewModel;
import com.garmin.pnd.eldapp.bt.server.BluetoothPndShareService;
import com.garmin.pnd.eldapp.bt.server.BluetoothPndWrapperService;
import com.garmin.pnd.eldapp.diagnostics.IDiagnosticsViewModel;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(FreshProcessRunner.class)
@Config(shadows = {PndStandIn.Device.class})
public class PndSharingTest {
    private static String text(int id, Object... parameters) {
        return RuntimeEnvironment.getApplication().getString(id, parameters);
    }

    /**
     * A driver logged on, and the app started.
     */
    private static void startApp() {
        AccountsHost.admin();
        int driver = AccountsHost.driver("Dana", "dana", "K100");
        AccountsHost.firstLogin(driver, "K100");
        AccountsHost.home();
    }

    /**
     * With sharing on, the app started and the PND served the driver's status.
     */
    private static PndStandIn servedPnd() {
        PndStandIn pnd = PndStandIn.attach();
        IPndViewModel.create().setPndPreference(true);
        startApp();
        AppHost.waitFor(() -> pnd.received().size() == 1);
        return pnd;
    }

    /**
     * The driver's workspace, on its settings tab.
     */
    private static SettingsFragment settingsTab() {
        startApp();
        ActiveDriverAccountActivity workspace = (ActiveDriverAccountActivity) AppHost.open(
                new Intent(RuntimeEnvironment.getApplication(), ActiveDriverAccountActivity.class));
        AccountsHost.click(workspace.findViewById(R.id.action_settings));
        return (SettingsFragment) workspace.getSupportFragmentManager().findFragmentByTag("Settings Fragment");
    }

    private static JSONObject lastReceived(PndStandIn pnd) throws JSONException {
        return new JSONObject(pnd.received().get(pnd.received().size() - 1));
    }

    @After
    public void stopServices() {
        AppHost.stopServices();
    }

    /**
     * Switched on in the settings, the app links with the paired PND and serves it the
     * driver's status, and the setting shows the PND by name; switched off, the sharing services
     * stop and the link drops.
     */
    @Test
    public void settingSharesTheDriversStatusWithThePnd() throws JSONException {
        PndStandIn pnd = PndStandIn.attach();
        SettingsFragment settings = settingsTab();
        SwitchPreferenceCompat connect = settings.findPreference(settings.getString(R.string.STR_CONNECT_PND));
        connect.performClick();
        AppHost.waitFor(() -> !pnd.received().isEmpty());
        ICurrentDriverViewModel driver = ICurrentDriverViewModel.create();
        assertEquals(driver.getCurrentDriverName(), lastReceived(pnd).getString("driver"));
        assertEquals(driver.getCurrentDriverStatus(), lastReceived(pnd).getString("dutyStatus"));
        AppHost.waitFor(() -> text(R.string.STR_PND_CONNECTED, pnd.device().getName()).equals(String.valueOf(connect.getSummary())));

        connect.performClick();
        AppHost.waitFor(() -> !pnd.isLinked());
        assertFalse(BluetoothPndWrapperService.isRunning() || BluetoothPndShareService.isRunning());
        assertEquals(text(R.string.STR_PND_OFF), String.valueOf(connect.getSummary()));
    }

    /**
     * With sharing on at the start, a PND that goes out of range is seen as gone while the app
     * waits for it; when it links with the phone again the app takes it back and serves it anew.
     */
    @Test
    public void lostPndIsTakenBackWhenItReturns() {
        PndStandIn pnd = servedPnd();

        pnd.leave();
        AppHost.waitFor(() -> text(R.string.STR_PND_WAITING).equals(IPndViewModel.create().getConnectionStatus()));
        assertTrue(BluetoothPndWrapperService.isRunning());
        // The PND comes back once the app listens again.
        AppHost.waitFor(() -> ReflectionHelpers.<Integer>getField(BluetoothPndShareService.sInstance, "mState")
                == BluetoothPndShareService.STATE_LISTEN);
        pnd.comeBack();
        AppHost.waitFor(() -> pnd.received().size() == 2
                && text(R.string.STR_PND_CONNECTED, pnd.device().getName()).equals(IPndViewModel.create().getConnectionStatus()));
    }

    /**
     * With sharing on, a PND that closes its end of the link is seen as gone while the app waits
     * for it again.
     */
    @Test
    public void hungUpPndIsWaitedFor() {
        PndStandIn pnd = servedPnd();

        pnd.hangUp();
        AppHost.waitFor(() -> text(R.string.STR_PND_WAITING).equals(IPndViewModel.create().getConnectionStatus()));
    }

    /**
     * A PND that links with the phone before the app opens is served once the app starts.
     */
    @Test
    public void pndLinkedBeforeTheAppOpensIsServed() {
        PndStandIn pnd = PndStandIn.attach();
        IPndViewModel.create().setPndPreference(true);
        pnd.comeBack();
        // One pass delivers the start the link asks for; the dial it makes then ends.
        AppHost.waitFor(() -> true);
        AppHost.idle();
        startApp();
        AppHost.waitFor(() -> pnd.received().size() == 1);
    }

    /**
     * Switched off by the device's data transfer setting, the link stays but the PND is sent
     * nothing more.
     */
    @Test
    public void dataTransferSwitchedOffSendsThePndNothing() {
        PndStandIn pnd = servedPnd();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothPndShareService.EVENT_DATA_TRANSFER_SETTING_CHANGED)
                .putExtra(BluetoothPndShareService.EXTRA_ENABLED, false));
        AppHost.idle();
        IDiagnosticsViewModel.create().testDiag();
        AppHost.idle();
        assertEquals(1, pnd.received().size());
        assertTrue(pnd.isLinked());
    }

    /**
     * A client of the sharing service that names the PND's address has it dialled and linked.
     */
    @Test
    public void aClientNamingThePndHasItLinked() throws RemoteException {
        PndStandIn pnd = PndStandIn.attach();
        ServiceController<BluetoothPndShareService> share = Robolectric.buildService(BluetoothPndShareService.class).create();
        IBluetoothInternetSharingService.Stub.asInterface(share.get().onBind(new Intent())).connect(pnd.device().getAddress());
        AppHost.waitFor(() -> pnd.isLinked() && ReflectionHelpers.<Integer>getField(share.get(), "mState")
                == BluetoothPndShareService.STATE_CONNECTED);
        share.destroy();
    }

    private static BluetoothDevice device(String address, int deviceClass, UUID service) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(ReflectionHelpers.getStaticField(BluetoothPndShareService.class, "DEZL_NAME"));
        shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, deviceClass)));
        shadowOf(device).setUuids(new ParcelUuid[] {new ParcelUuid(service)});
        return device;
    }

    private static Intent linkedWith(BluetoothDevice device) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    /**
     * A device that links with the phone is dialled as a PND only while sharing is on, and only
     * when it is an audio/video device offering the PND service (in either byte order).
     */
    @Test
    public void onlyAPndThatLinksIsDialled() {
        UUID service = ReflectionHelpers.getStaticField(BluetoothPndShareService.class, "PND_DEZL_UUID");
        UUID reversed = ReflectionHelpers.getStaticField(BluetoothPndShareService.class, "PND_DEZL_REVERSE_ENDIAN_UUID");
        BluetoothDevice pnd = device("0E:1D:00:00:00:03", BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE, reversed);
        assertNull(linkedWith(pnd));
        IPndViewModel.create().setPndPreference(true);
        assertNull(linkedWith(device("0E:1D:00:00:00:04", BluetoothClass.Device.PHONE_SMART, service)));
        assertNull(linkedWith(device("0E:1D:00:00:00:05", BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE, UUID.randomUUID())));
        Intent dial = linkedWith(pnd);
        assertEquals(BluetoothPndShareService.class.getName(), dial.getComponent().getClassName());
        assertEquals(pnd, dial.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
    }
}
