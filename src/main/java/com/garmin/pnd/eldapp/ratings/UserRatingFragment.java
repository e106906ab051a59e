/*
 * Shows a feedback dialog whose picture, title, description and first button depend on an
 * Experience value. setExperience fills resource-id fields and a click listener for that value,
 * and onCreateView copies them into the inflated layout, so setExperience must run before the view
 * is built. After recreation, the experience is read back from the saved-state bundle and
 * reapplied before the views are filled. Every button calls a view-model command first and then
 * dismisses the dialog.
 */
package com.garmin.pnd.eldapp.ratings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.databinding.FragmentUserRatingBinding;

public class UserRatingFragment extends DialogFragment {

    private FragmentUserRatingBinding mBinding;
    private UserRatingViewModel mViewModel;

    private int mTopImage;
    private int mTitle;
    private int mDescription;
    private int mFirstButtonText;
    private View.OnClickListener mFirstButtonCommand;
    /**
     * Kept only so onSaveInstanceState can store it and a recreated dialog can rebuild the same
     * content.
     */
    private Experience mExperience;

    private static final String KEY_EXPERIENCE = "experience";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_rating, container, false);

        // The view model is created here, after setExperience may already have run; this works
        // because the listeners built there read mViewModel only when clicked.
        mViewModel = new UserRatingViewModel(getActivity());
        mBinding.setVm(mViewModel);
        // A restored experience overrides whatever fields were set before recreation; if none was
        // saved, the current fields are used unchanged.
        if (savedInstanceState != null) {
            Experience saved = (Experience) savedInstanceState.getSerializable(KEY_EXPERIENCE);
            if (saved != null) {
                setExperience(saved);
            }
        }
        // These are resource ids chosen by setExperience, not literal text or images.
        mBinding.descriptionLabel.setText(mDescription);
        mBinding.titleLabel.setText(mTitle);
        mBinding.topImage.setImageResource(mTopImage);

        mBinding.firstButton.setText(mFirstButtonText);
        // Rate-app or support-center action, depending on the experience.
        mBinding.firstButton.setOnClickListener(mFirstButtonCommand);

        mBinding.noThanksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.noThanksCommand();
                UserRatingFragment.this.dismiss();
            }
        });

        mBinding.askMeLaterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.askMeLaterCommand();
                UserRatingFragment.this.dismiss();
            }
        });

        return mBinding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores null if setExperience never ran; onCreateView skips the restore in that case.
        outState.putSerializable(KEY_EXPERIENCE, mExperience);
    }

    public void setExperience(Experience experience){
        mExperience = experience;
        // Experience must be non-null, since switching on a null enum throws NullPointerException.
        // NEUTRAL and NEGATIVE share the support-center button and action and differ only in image
        // and strings.
        switch (experience) {
            case POSITIVE:
                mTopImage = R.drawable.img_icon_good_nrml;
                mTitle = R.string.STR_POSITIVE_FEEDBACK_TITLE;
                mDescription = R.string.STR_POSITIVE_FEEDBACK_DESC;
                mFirstButtonText = R.string.STR_RATE_APP;
                mFirstButtonCommand = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewModel.transitionToAppStore();
                        UserRatingFragment.this.dismiss();
                    }
                };
                break;
            case NEUTRAL:
                mTopImage = R.drawable.img_icon_neutral_nrml;
                mTitle = R.string.STR_NEUTRAL_FEEDBACK_TITLE;
                mDescription = R.string.STR_NEUTRAL_FEEDBACK_DESC;
                mFirstButtonText = R.string.STR_VISIT_SUPPORT_CENTER;
                mFirstButtonCommand = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewModel.transitionToSupportCenter();
                        UserRatingFragment.this.dismiss();
                    }
                };
                break;
            case NEGATIVE:
                mTopImage = R.drawable.img_icon_bad_nrml;
                mTitle = R.string.STR_NEGATIVE_FEEDBACK_TITLE;
                mDescription = R.string.STR_NEGATIVE_FEEDBACK_DESC;
                mFirstButtonText = R.string.STR_VISIT_SUPPORT_CENTER;
                mFirstButtonCommand = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewModel.transitionToSupportCenter();
                        UserRatingFragment.this.dismiss();
                    }
                };
                break;
        }
    }
}
