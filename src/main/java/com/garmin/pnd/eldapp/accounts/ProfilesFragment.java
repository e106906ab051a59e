/*
 * Builds the admin tab's profile list, with an unidentified-logs row at the top and one row per
 * user account below it, and rebuilds it each time the fragment resumes. A user row forwards its
 * click to the login view model, which calls back through the users observer to open the driver or
 * admin editor. The unidentified-logs row opens the log review screen, and the message that screen
 * returns is shown in a snackbar. A child error banner tracks adapter connection and firmware
 * compliance and is shown only when its layout reports something to display. Observers are
 * registered in onResume and removed in onPause, so callbacks are handled only while the fragment
 * is resumed.
 */
package com.garmin.pnd.eldapp.accounts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.garmin.pnd.eldapp.ErrorBannerFragment;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.baseobservers.ConnectionObserver;
import com.garmin.pnd.eldapp.baseobservers.UsersObserver;
import com.garmin.pnd.eldapp.databinding.FragmentAdminTabBinding;
import com.garmin.pnd.eldapp.databinding.ImageSubtextButtonBinding;
import com.garmin.pnd.eldapp.eld.IAdapter;
import com.garmin.pnd.eldapp.eld.IFirmwareUpdate;
import com.garmin.pnd.eldapp.hos.IUnidentifiedRodsViewModel;
import com.garmin.pnd.eldapp.logs.ReviewLogsActivity;
import com.google.android.material.snackbar.Snackbar;

public class ProfilesFragment extends Fragment
{
    FragmentAdminTabBinding mBinding;

    private ILoginViewModel mLoginViewModel;
    private IAdapter mAdapter;
    private ErrorBannerFragment mErrorBanner;

    /**
     * Clears the container and fills it from the view model. The unidentified-logs row goes in
     * first at index 0 and user rows follow at indices 1 to n, so with three users the list holds
     * four views.
     */
    private void createProfileList(LayoutInflater inflater, ViewGroup parent)
    {
        // Refresh the user list
        mLoginViewModel.refreshUsersList(true);
        mBinding.mList.removeAllViews();

        addUnidentifiedLogsItem(inflater, parent);

        int numUsers = mLoginViewModel.getNumberOfUsers();

        for (int pos = 0; pos < numUsers; pos++)
        {
            ImageSubtextButtonBinding imageSubtextButtonBinding =
                    DataBindingUtil.inflate(inflater, R.layout.image_subtext_button, parent, false);

            AccountInfo user = mLoginViewModel.getAccount(pos);
            imageSubtextButtonBinding.mIcon.setVisibility(View.GONE);
            // The user id is stored as the row's tag so that the one click handler shape can
            // recover it; the cast below unboxes that Integer.
            imageSubtextButtonBinding.mButtonArea.setTag(user.getUserId());
            imageSubtextButtonBinding.mButtonArea.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    int userId = (int) view.getTag();
                    mLoginViewModel.editProfileClicked(userId);
                }
            });
            imageSubtextButtonBinding.mMainText.setText(user.getName());
            imageSubtextButtonBinding.mPrimarySubtext.setText(mLoginViewModel.getUserSubtext(user.getUserId()));

            // Offset by one because index 0 is already taken by the unidentified-logs row.
            mBinding.mList.addView(imageSubtextButtonBinding.getRoot(), pos + 1);
        }
    }

    /**
     * Each callback posts to the UI thread before starting the editor activity, passing the user
     * id as the "userId" extra.
     */
    private UsersObserver mUsersViewObserver = new UsersObserver()
    {
        @Override
        public void displayEditDriver(final int aUserId)
        {
            getActivity().runOnUiThread(new Runnable()
            {
                public void run()
                {
                    Context context = getActivity();
                    Intent intent = new Intent(context, EditDriverRecordsActivity.class);
                    intent.putExtra("userId", aUserId);
                    startActivity(intent);
                }
            });
        }

        @Override
        public void displayEditAdmin(final int aUserId)
        {
            getActivity().runOnUiThread(new Runnable()
            {
                public void run()
                {
                    Context context = getActivity();
                    Intent intent = new Intent(context, EditAdminActivity.class);
                    intent.putExtra("userId", aUserId);
                    startActivity(intent);
                }
            });
        }
    };


    /**
     * Both callbacks update the banner's disconnected flag first, then show the banner container
     * only if updateLayout reports content.
     */
    private ConnectionObserver mConnectionObserver = new ConnectionObserver()
    {
        @Override
        public void onConnect()
        {
            mErrorBanner.updateDisconnectedState(false);
            mBinding.mErrorBanner.setVisibility(mErrorBanner.updateLayout() ?
                    View.VISIBLE : View.GONE);
        }

        @Override
        public void onDisconnect()
        {
            mErrorBanner.updateDisconnectedState(true);
            mBinding.mErrorBanner.setVisibility(mErrorBanner.updateLayout() ?
                    View.VISIBLE : View.GONE);
        }
    };

    private void addUnidentifiedLogsItem(LayoutInflater inflater, ViewGroup parent)
    {
        IUnidentifiedRodsViewModel model = IUnidentifiedRodsViewModel.create();
        ImageSubtextButtonBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.image_subtext_button, parent, false);

        binding.mMainText.setText(model.getNameString());
        binding.mPrimarySubtext.setText(model.getLogCountPhrase());
        binding.mIcon.setVisibility(View.GONE);
        binding.mButtonArea.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(getActivity(), ReviewLogsActivity.class);
                // Request code 1 ties the result to the check in onActivityResult.
                startActivityForResult(intent, 1);
            }
        });

        // With no unidentified logs, the row stays in the list but its text and button area are
        // disabled, so it cannot be clicked.
        if (0 == model.getCount())
        {
            binding.mMainText.setEnabled(false);
            binding.mPrimarySubtext.setEnabled(false);
            binding.mButtonArea.setEnabled(false);
        }
        mBinding.mList.addView(binding.getRoot(), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only request 1 results that carry data are handled here; other results, and a request 1
        // result without data, go to the superclass.
        if ((1 == requestCode) && (null != data))
        {
            String message = data.getStringExtra("ClaimLogResult");

            // An empty message shows nothing; a non-empty one stays on screen until dismissed,
            // since the snackbar is indefinite.
            if (!message.isEmpty())
            {
                Snackbar.make(mBinding.mCoordinator, message, Snackbar.LENGTH_INDEFINITE).show();
            }
        }
        else
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_admin_tab, container, false);
        mLoginViewModel = ILoginViewModel.create();
        mAdapter = IAdapter.create();
        // A banner restored with the fragment is reused.
        mErrorBanner = (ErrorBannerFragment) getChildFragmentManager().findFragmentById(R.id.mErrorBanner);
        // Otherwise a new banner is added to the R.id.mErrorBanner container. commit is
        // asynchronous, so the banner may attach after this method returns.
        if (mErrorBanner == null)
        {
            mErrorBanner = new ErrorBannerFragment();
            getChildFragmentManager().beginTransaction().add(R.id.mErrorBanner,
                    mErrorBanner).commit();
        }

        return mBinding.getRoot();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Pairs with the registration in onResume, so a paused fragment gets no user or connection
        // callbacks.
        mLoginViewModel.removeUsersObserver(mUsersViewObserver);
        mAdapter.unregisterObserver(mConnectionObserver);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // The list is rebuilt on every resume, so changes made in the editor screens show up on
        // return.
        createProfileList(getActivity().getLayoutInflater(),
                (ViewGroup) getActivity().findViewById(android.R.id.content));
        mLoginViewModel.setUsersObserver(mUsersViewObserver);
        mAdapter.registerObserver(mConnectionObserver);

        // The initial banner state is read directly rather than waiting for a connection callback.
        mErrorBanner.updateDisconnectedState(!mAdapter.isConnected());
        mErrorBanner.updateNotCompliantState(!IFirmwareUpdate.create().isCompliant());

        // Visibility is set in a runnable posted to the root view, so it runs on a later turn of
        // the main thread rather than during onResume.
        mBinding.getRoot().post(new Runnable()
        {
            @Override
            public void run()
            {
                mBinding.mErrorBanner.setVisibility(mErrorBanner.updateLayout() ?
                        View.VISIBLE : View.GONE);
            }
        });
    }
}
