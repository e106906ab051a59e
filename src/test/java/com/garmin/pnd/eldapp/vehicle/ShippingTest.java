/*
 * Tests the vehicle tab's freight lists: adding shipments and trailers through
 * CreateFreightActivity, deleting a trailer after a confirmation dialog, keeping the save action
 * off for a blank descriptor across recreation, and, directly on the trailer view model, which
 * entries are listed and when adding is allowed. The helpers add one entry through the form, read
 * the main texts a list shows, and read the descriptors a model holds, so screen and model can
 * both be compared against plain string lists.
 */
package com.garmin.pnd.eldapp.vehicle;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.garmin.pnd.eldapp.AppHost;
import com.garmin.pnd.eldapp.FreshProcessRunner;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.accounts.AccountsHost;
import com.garmin.pnd.eldapp.hos.FreightInfo;
import com.garmin.pnd.eldapp.hos.IFreightObserver;
import com.garmin.pnd.eldapp.hos.IFreightViewModel;
import com.garmin.pnd.eldapp.hos.IFreightViewModelFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static com.garmin.pnd.eldapp.accounts.AccountsHost.click;
import static com.garmin.pnd.eldapp.accounts.AccountsHost.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(FreshProcessRunner.class)
public class ShippingTest {
    /**
     * One day in milliseconds (24 × 60 × 60 × 1000 = 86,400,000), used to place trailers' start
     * and end dates before and after now.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private static void add(Activity workspace, int button, String descriptor) {
        click(workspace.findViewById(button));
        CreateFreightActivity form = open(workspace, CreateFreightActivity.class);
        ((EditText) form.findViewById(R.id.mDescriptor)).setText(descriptor);
        shadowOf(form).clickMenuItem(R.id.action_save);
        // A finishing form means the save was accepted; a refused descriptor would leave the form
        // open.
        assertTrue(form.isFinishing());
    }

    private static List<String> rows(Activity workspace, int list) {
        List<String> rows = new ArrayList<>();
        ViewGroup group = workspace.findViewById(list);
        for (int i = 0; i < group.getChildCount(); i++) {
            rows.add(((TextView) group.getChildAt(i).findViewById(R.id.mMainText)).getText().toString());
        }
        return rows;
    }

    private static List<String> descriptors(IFreightViewModel model) {
        List<String> descriptors = new ArrayList<>();
        for (FreightInfo info : model.getFreight()) {
            descriptors.add(info.getDescriptor());
        }
        return descriptors;
    }

    /**
     * The driver adds a shipping document and a trailer, and deletes the trailer.
     */
    @Test
    public void driverAddsAShipmentAndATrailerAndDeletesIt() {
        Activity workspace = VehicleHost.vehicleTab();
        add(workspace, R.id.mAddShipment, "BOL-5521");
        add(workspace, R.id.mAddTrailer, "TR-7");
        assertEquals(Arrays.asList("BOL-5521"), rows(workspace, R.id.mShipmentList));
        assertEquals(Arrays.asList("TR-7"), rows(workspace, R.id.mTrailerList));

        // The row's right icon is the delete control, and it opens a confirmation dialog rather
        // than deleting at once.
        click(((ViewGroup) workspace.findViewById(R.id.mTrailerList)).getChildAt(0).findViewById(R.id.mRightIcon));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(workspace.getString(R.string.STR_HOS_DELETE_TRAILER),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting the trailer leaves the shipment list untouched.
        assertEquals(Arrays.asList(), rows(workspace, R.id.mTrailerList));
        assertEquals(Arrays.asList("BOL-5521"), rows(workspace, R.id.mShipmentList));
    }

    /**
     * A descriptor of only spaces cannot be saved after the device turns either.
     */
    @Test
    public void aBlankDescriptorCannotBeSavedAfterTheDeviceTurns() {
        Activity workspace = VehicleHost.vehicleTab();
        click(workspace.findViewById(R.id.mAddShipment));
        // The form is built from the intent the tab started, so it gets the same extras, and setup
        // takes it through create, start and resume.
        ActivityController<CreateFreightActivity> form = Robolectric.buildActivity(CreateFreightActivity.class, AccountsHost.next(workspace)).setup();
        AppHost.idle();
        ((EditText) form.get().findViewById(R.id.mDescriptor)).setText("   ");
        form.recreate();
        AppHost.idle();
        assertFalse(((Toolbar) form.get().findViewById(R.id.mToolbar)).getMenu().findItem(R.id.action_save).isEnabled());
    }

    /**
     * The lists hold what has not ended; three trailers fill the trailer list until one is
     * deleted.
     */
    @Test
    public void trailersAreListedUntilTheyEndAndDeletingOneMakesRoom() {
        // Only a logged-on driver is needed here, no screens; the trailer view model is driven
        // directly.
        VehicleHost.driver();
        IFreightViewModel trailers = IFreightViewModelFactory.createTrailers();
        List<String> heard = new ArrayList<>();
        trailers.addObserver(new IFreightObserver() {
            @Override
            public void disableAdd() {
                heard.add("disable");
            }

            @Override
            public void enableAdd() {
                heard.add("enable");
            }

            @Override
            public void refreshFreight() {
            }
        });
        Date now = new Date();
        // OLD-1 ran from three days ago to one day ago, so it has ended and is not listed; TR-1
        // ends two days from now.
        trailers.recordFreight("OLD-1", new Date(now.getTime() - 3 * DAY), new Date(now.getTime() - DAY));
        trailers.recordFreight("TR-1", now, new Date(now.getTime() + 2 * DAY));
        // TR-2 starts and ends at now and is still listed, as the assertion below shows.
        trailers.recordFreight("TR-2", now, now);
        assertTrue(trailers.canAddFreight());
        trailers.recordFreight("TR-3", now, now);
        // Three current trailers fill the list: adding was allowed with two and is refused with
        // three.
        assertFalse(trailers.canAddFreight());
        // TR-4 is recorded while the list is full and does not appear.
        trailers.recordFreight("TR-4", now, now);
        assertEquals(Arrays.asList("TR-1", "TR-2", "TR-3"), descriptors(trailers));
        // Trailers and shipments are kept apart: recording trailers adds nothing to the shipment
        // model.
        assertEquals(Arrays.asList(), descriptors(IFreightViewModelFactory.createShipments()));

        // Index 1 is TR-2, in the order recorded; removing it frees a slot, so adding is allowed
        // again.
        trailers.deleteFreightById(trailers.getFreight().get(1).getId());
        assertEquals(Arrays.asList("TR-1", "TR-3"), descriptors(trailers));
        assertTrue(trailers.canAddFreight());
        // The observer heard exactly one disable, at the third trailer, and one enable, at the
        // deletion; TR-4's refused add sent no further event.
        assertEquals(Arrays.asList("disable", "enable"), heard);
    }
}
