/*
 * Lists the driver's shipments and trailers, each backed by its own freight view model created
 * when the view is built. Every row has a delete icon that opens a confirmation DeleteDialog
 * holding the row's freight id and the matching view model. The add buttons launch
 * CreateFreightActivity with request code 1 for shipments or 2 for trailers, and the returning
 * result reloads the matching list. Observers attached in onCreateView and removed in
 * onDestroyView let the view models enable or disable the add buttons and trigger list rebuilds.
 * After recreation, any open delete dialog is found by its tag and given the new view model,
 * because only the freight id survives in its saved state.
 */
package com.garmin.pnd.eldapp.vehicle;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garmin.pnd.eldapp.EldDialogFragment;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.databinding.FragmentShippingBinding;
import com.garmin.pnd.eldapp.databinding.ImageSubtextButtonBinding;
import com.garmin.pnd.eldapp.hos.FreightInfo;
import com.garmin.pnd.eldapp.hos.IFreightObserver;
import com.garmin.pnd.eldapp.hos.IFreightViewModel;
import com.garmin.pnd.eldapp.hos.IFreightViewModelFactory;

import java.util.ArrayList;

public class ShippingFragment extends Fragment
        implements View.OnClickListener
{

    /**
     * Confirms a deletion. The owner must call deleteIndex and one of the view model setters
     * before showing it. After recreation, only mId is restored from the bundle; the view model
     * and the message have to be supplied again, which onCreateView does.
     */
    public static class DeleteDialog extends EldDialogFragment
    {
        private static final String INDEX_ARG = "indexArg" ;
        /**
         * The freight id taken from FreightInfo.getId via the row's tag, not a list position.
         */
        int mId;
        IFreightViewModel mShipmentsViewModel;
        IFreightViewModel mTrailersViewModel;
        /**
         * A string resource id chosen by whichever view model setter was called; it stays 0 until
         * one of them runs.
         */
        int mMessage;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);

            // Restores the id saved in onSaveInstanceState when the dialog is recreated.
            if (savedInstanceState != null) {
                mId = savedInstanceState.getInt(INDEX_ARG);
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                    R.style.AppTheme_PopupTheme);

            builder.setMessage(mMessage);
            builder.setPositiveButton(R.string.STR_YES, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Delete the freight with the stored id
                    if (mShipmentsViewModel != null) {
                        mShipmentsViewModel.deleteFreightById(mId);
                    } else if (mTrailersViewModel != null) {
                        mTrailersViewModel.deleteFreightById(mId);
                    }
                }
            });
            builder.setNegativeButton(R.string.STR_NO, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // No only closes the dialog and leaves the freight untouched.
                    dismiss();
                }
            });
            // Create the AlertDialog
            return builder.create();
        }

        @Override
        public void onSaveInstanceState(Bundle outState)
        {
            // Only the id is saved; the view model references cannot go into the bundle.
            outState.putInt(INDEX_ARG, mId);
            super.onSaveInstanceState(outState);
        }

        public void setShipmentViewModel(IFreightViewModel shipmentsViewModel)
        {
            // The setter also picks the confirmation text, so the message always matches the kind
            // of freight being deleted.
            mMessage = R.string.STR_HOS_DELETE_SHIPMENT;
            mShipmentsViewModel = shipmentsViewModel;
        }

        public void setTrailerViewModel(IFreightViewModel trailersViewModel)
        {
            mMessage = R.string.STR_HOS_DELETE_TRAILER;
            mTrailersViewModel = trailersViewModel;
        }

        public void deleteIndex(int id)
        {
            mId = id;
        }
    }

    // ********************************************************************************************
    // Static constants
    // ********************************************************************************************
    private static final String DELETE_TRAILER_DIALOG = "deleteTrailerDialog";
    /**
     * These tags identify which kind of delete dialog is open, so onCreateView can find it after
     * recreation and hand it the right view model.
     */
    private static final String DELETE_SHIPMENT_DIALOG = "deleteShipmentDialog";

    // ********************************************************************************************
    // Private member variables
    // ********************************************************************************************
    private FragmentShippingBinding mBinding;
    private IFreightViewModel mShipmentsViewModel;
    private IFreightViewModel mTrailersViewModel;

    // ********************************************************************************************
    // Overrides
    // ********************************************************************************************
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // An item was added so we should refresh what we are displaying
        if (1 == requestCode) {
            // The request codes match the ones used in onClick. resultCode is not checked, so the
            // list is reloaded even when the add screen returns without saving.
            getShipments();
        } else if (2 == requestCode){
            getTrailers();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view)
    {
        if(mBinding.mAddShipment == view) {
            Intent intent = new Intent(getActivity(), CreateFreightActivity.class);
            // The same code is sent both as an extra and as the request code, so the launched
            // screen can tell a shipment from a trailer.
            intent.putExtra("requestCode", 1);
            startActivityForResult(intent, 1);
        } else if(mBinding.mAddTrailer == view) {
            Intent intent = new Intent(getActivity(), CreateFreightActivity.class);
            intent.putExtra("requestCode", 2);
            startActivityForResult(intent, 2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_shipping, container, false);
        // New view models are built each time the view is created, and the observers are
        // registered right away so add-state and refresh calls reach this view.
        mShipmentsViewModel = IFreightViewModelFactory.createShipments();
        mShipmentsViewModel.addObserver(mShipmentObserver);
        mTrailersViewModel = IFreightViewModelFactory.createTrailers();
        mTrailersViewModel.addObserver(mTrailersObserver);

        if (savedInstanceState != null) {
            // The fragment is being recreated so hand the view models back to any open dialog
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            Fragment dialog = fragmentManager.findFragmentByTag(DELETE_TRAILER_DIALOG);

            if (dialog != null) {
                ((DeleteDialog) dialog).setTrailerViewModel(mTrailersViewModel);
            }

            dialog = fragmentManager.findFragmentByTag(DELETE_SHIPMENT_DIALOG);

            if (dialog != null) {
                ((DeleteDialog) dialog).setShipmentViewModel(mShipmentsViewModel);
            }
        }

        mBinding.mAddTrailer.setOnClickListener(this);
        getTrailers();
        // The trailer add button starts from the view model's current answer; later changes arrive
        // through mTrailersObserver.
        mBinding.mAddTrailer.setEnabled(mTrailersViewModel.canAddFreight());
        mBinding.mAddShipment.setOnClickListener(this);
        getShipments();
        return mBinding.getRoot();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onDestroyView()
    {
        // Detaching here stops the view models from calling into the binding of a view that has
        // been destroyed. This pairs with the addObserver calls in onCreateView.
        mTrailersViewModel.removeObserver(mTrailersObserver);
        mShipmentsViewModel.removeObserver(mShipmentObserver);
        super.onDestroyView();
    }

    // ********************************************************************************************
    // Class private methods
    // ********************************************************************************************
    private void getShipments()
    {
        // Rebuilds the whole list: the old rows are removed, then one row is inflated per shipment
        // in the order the view model returns them. An empty list leaves the section blank. Rows
        // are inflated against the activity content view for layout parameters but not attached to
        // it, and are then added to the shipment list.
        ArrayList<FreightInfo> info = mShipmentsViewModel.getFreight();
        mBinding.mShipmentList.removeAllViews();
        for (FreightInfo shipment : info) {
            ImageSubtextButtonBinding shipmentButtonBinding = DataBindingUtil.inflate(getActivity()
                            .getLayoutInflater(), R.layout.image_subtext_button,
                    getActivity().findViewById(android.R.id.content), false);
            shipmentButtonBinding.mMainText.setText(shipment.getDescriptor());
            shipmentButtonBinding.mPrimarySubtext.setText(shipment.getDateString());
            shipmentButtonBinding.mRightIcon.setImageResource(R.drawable.img_icon_delete_nrml);
            // The row body is not clickable; only the delete icon on the right responds to taps.
            shipmentButtonBinding.mButtonArea.setClickable(false);

            shipmentButtonBinding.mRightIconArea.setVisibility(View.VISIBLE);
            shipmentButtonBinding.mRightIcon.setClickable(true);
            shipmentButtonBinding.mIcon.setVisibility(View.GONE);
            // The freight id is stored on the icon so the shared click logic deletes the row that
            // was tapped. It is read back with an Integer cast.
            shipmentButtonBinding.mRightIcon.setTag(shipment.getId());
            shipmentButtonBinding.mRightIcon.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // A new dialog is made for each tap and shown under the shipment tag, so
                        // it can be found again after recreation.
                        DeleteDialog dialog = new DeleteDialog();
                        dialog.deleteIndex((Integer) view.getTag());
                        dialog.setShipmentViewModel(mShipmentsViewModel);
                        dialog.show(getActivity().getSupportFragmentManager(), DELETE_SHIPMENT_DIALOG);
                    }
                }
            );

            mBinding.mShipmentList.addView(shipmentButtonBinding.getRoot());
        }
    }

    private void getTrailers()
    {
        // Same rebuild as getShipments, but for trailers, using the trailer view model and the
        // trailer dialog tag.
        ArrayList<FreightInfo> info = mTrailersViewModel.getFreight();
        mBinding.mTrailerList.removeAllViews();
        for (FreightInfo trailer : info) {
            ImageSubtextButtonBinding trailerButtonBinding = DataBindingUtil.inflate(getActivity()
                    .getLayoutInflater(), R.layout.image_subtext_button,
                    getActivity().findViewById(android.R.id.content), false);
            trailerButtonBinding.mMainText.setText(trailer.getDescriptor());
            trailerButtonBinding.mPrimarySubtext.setText(trailer.getDateString());
            trailerButtonBinding.mRightIcon.setImageResource(R.drawable.img_icon_delete_nrml);
            trailerButtonBinding.mButtonArea.setClickable(false);
            trailerButtonBinding.mRightIconArea.setVisibility(View.VISIBLE);
            trailerButtonBinding.mRightIcon.setClickable(true);
            trailerButtonBinding.mIcon.setVisibility(View.GONE);
            trailerButtonBinding.mRightIcon.setTag(trailer.getId());
            trailerButtonBinding.mRightIcon.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        DeleteDialog dialog = new DeleteDialog();
                        dialog.deleteIndex((Integer) view.getTag());
                        dialog.setTrailerViewModel(mTrailersViewModel);
                        dialog.show(getActivity().getSupportFragmentManager(), DELETE_TRAILER_DIALOG);
                    }
                }
            );
            mBinding.mTrailerList.addView(trailerButtonBinding.getRoot());
        }
    }

    /**
     * Lets the shipments view model drive the add button's enabled state and ask for a list
     * rebuild after its data changes.
     */
    private IFreightObserver mShipmentObserver = new IFreightObserver()
    {
        @Override
        public void enableAdd()
        {
            mBinding.mAddShipment.setEnabled(true);
        }

        @Override
        public void disableAdd()
        {
            mBinding.mAddShipment.setEnabled(false);
        }

        @Override
        public void refreshFreight()
        {
            getShipments();
        }
    };

    /**
     * The trailer counterpart of mShipmentObserver, acting on the trailer add button and list.
     */
    private IFreightObserver mTrailersObserver = new IFreightObserver()
    {
        @Override
        public void enableAdd()
        {
            mBinding.mAddTrailer.setEnabled(true);
        }

        @Override
        public void disableAdd()
        {
            mBinding.mAddTrailer.setEnabled(false);
        }

        @Override
        public void refreshFreight()
        {
            getTrailers();
        }
    };

}
