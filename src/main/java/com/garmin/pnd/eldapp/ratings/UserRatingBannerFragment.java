/*
 * Inflates the rating banner, binds a RatingBannerViewModel for its button commands, and shows or
 * hides the whole banner as UserRatingPromptManager's showRatingPrompt LiveData changes.
 */
package com.garmin.pnd.eldapp.ratings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.databinding.FragmentUserRatingBannerBinding;

/**
 * Rating banner, shown while UserRatingPromptManager says the user may be asked.
 */
public class UserRatingBannerFragment extends Fragment {

    private FragmentUserRatingBannerBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_rating_banner, container, false);
        mBinding.setVm(new RatingBannerViewModel(requireActivity()));

        // Observed with the view lifecycle owner, so updates stop when the view is destroyed and
        // start again for a recreated view. GONE also frees the banner's layout space.
        UserRatingPromptManager.getInstance().showRatingPrompt().observe(getViewLifecycleOwner(),
                show -> mBinding.getRoot().setVisibility(show ? View.VISIBLE : View.GONE));

        return mBinding.getRoot();
    }
}
