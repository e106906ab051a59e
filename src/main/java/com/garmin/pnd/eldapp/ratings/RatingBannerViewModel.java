/*
 * Turns the rating banner's button presses into actions: each of the three face commands opens a
 * new rate-the-app dialog set to that experience, and the close command reports the prompt as
 * dismissed to the shared UserRatingPromptManager.
 */
package com.garmin.pnd.eldapp.ratings;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Commands of the rating banner: a face opens the rate-the-app dialog for that experience, the
 * close button dismisses the prompt.
 */
public class RatingBannerViewModel {

    private final FragmentActivity mActivity;

    public RatingBannerViewModel(FragmentActivity activity) {
        mActivity = activity;
    }

    public void positiveUserRatingCommand(View view) {
        showUserRating(Experience.POSITIVE);
    }

    public void neutralUserRatingCommand(View view) {
        showUserRating(Experience.NEUTRAL);
    }

    public void negativeUserRatingCommand(View view) {
        showUserRating(Experience.NEGATIVE);
    }

    public void userRatingCloseCommand(View view) {
        UserRatingPromptManager.getInstance().promptDismissed();
    }

    /**
     * A fresh dialog is built on every press and shown through the activity's support fragment
     * manager under the tag userRatingDialog.
     */
    private void showUserRating(Experience experience) {
        UserRatingFragment dialog = new UserRatingFragment();
        dialog.setExperience(experience);
        dialog.show(mActivity.getSupportFragmentManager(), "userRatingDialog");
    }
}
