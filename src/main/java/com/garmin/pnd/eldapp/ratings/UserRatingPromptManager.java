/*
 * Decides whether the app rating prompt should be shown, using counters held by a
 * RatingCriteriaCounter, and publishes the decision as LiveData. Each event method updates the
 * counter and then recomputes the decision. Init must run before getInstance returns anything but
 * null.
 */
package com.garmin.pnd.eldapp.ratings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class UserRatingPromptManager {

    static String TAG = UserRatingPromptManager.class.getSimpleName();

    private static UserRatingPromptManager sInstance;

    RatingCriteriaCounter mRatingsCounter;

    private MutableLiveData<Boolean> mShowRatingsPrompt = new MutableLiveData<>(false);

    // Singleton
    private UserRatingPromptManager(RatingCriteriaCounter ratingCriteriaCounter){
        mRatingsCounter = ratingCriteriaCounter;
        updatePromptState();
    }
    /**
     * Only the first call creates the instance; later calls ignore their argument.
     */
    public static void Init(RatingCriteriaCounter ratingCriteriaCounter){
        if (sInstance == null) {
            sInstance = new UserRatingPromptManager(ratingCriteriaCounter);
        }
    }

    private void updatePromptState(){
        // Milliseconds converted to fractional days; for example, 518,400,000 ms since the last
        // negative event gives 6.0.
        double dayElapsed = (double) (System.currentTimeMillis() - mRatingsCounter.getLastNegativeEventTimestamp()) / (1000 * 86400);
        // Shown only after at least 5 connections and at least 5 days since the last negative
        // event, and never once dismissed.
        boolean showPrompt = (mRatingsCounter.getConnectionSuccessCount() >= 5 && (dayElapsed >= 5) && !mRatingsCounter.getDismissedPrompt());
        // postValue allows calls from any thread; observers receive the value later on the main
        // thread.
        mShowRatingsPrompt.postValue(showPrompt);
    }

    public void notifyDeviceConnected(){
        mRatingsCounter.setConnectionSuccessCount(mRatingsCounter.getConnectionSuccessCount() + 1L);
        updatePromptState();
    }

    public void notifyNegativeEvent(){
        mRatingsCounter.setLastNegativeEventTimestamp(System.currentTimeMillis());
        // A negative event resets the count, so 5 further connections are needed again.
        mRatingsCounter.setConnectionSuccessCount(0L);
        updatePromptState();
    }

    public void promptDismissed(){
        mRatingsCounter.setDismissedPrompt(true);
        updatePromptState();
    }

    public static UserRatingPromptManager getInstance () {
        return sInstance;
    }

    public void poke(){
        updatePromptState();
    }

    public LiveData<Boolean> showRatingPrompt(){
        return mShowRatingsPrompt;
    }


}
