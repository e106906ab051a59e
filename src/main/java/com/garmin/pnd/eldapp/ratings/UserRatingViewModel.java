package com.garmin.pnd.eldapp.ratings;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.garmin.pnd.eldapp.NetworkRequiredPopupActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.Util;

/**
 * Commands of the rate-the-app dialog. Every answer updates the prompt rule, so the prompt does not
 * come straight back.
 */
public class UserRatingViewModel {

    // Placeholder address: the real support centre is an outside service
    private static final String SUPPORT_CENTER_URL = "https://support.example/eld/";

    private final FragmentActivity mActivity;

    public UserRatingViewModel(FragmentActivity activity) {
        mActivity = activity;
    }

    public void noThanksCommand() {
        UserRatingPromptManager.getInstance().promptDismissed();
    }

    /**
     * Starts the count of successful connections again, so the prompt returns after the next run
     * of them.
     */
    public void askMeLaterCommand() {
        UserRatingPromptManager manager = UserRatingPromptManager.getInstance();
        manager.mRatingsCounter.setConnectionSuccessCount(0L);
        manager.poke();
    }

    public void transitionToAppStore() {
        UserRatingPromptManager.getInstance().promptDismissed();
        startActivity(Util.getPlayStoreIntent());
    }

    public void transitionToSupportCenter() {
        UserRatingPromptManager.getInstance().promptDismissed();
        startActivity(NetworkRequiredPopupActivity.createNetworkRelatedIntent(mActivity,
                mActivity.getString(R.string.STR_VISIT_SUPPORT_CENTER), SUPPORT_CENTER_URL, null));
    }

    private void startActivity(Intent intent) {
        // A failed launch is only printed, as in the settings screen
        try {
            mActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
