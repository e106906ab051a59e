/*
 * Test screen for the rating prompt rule. Two buttons go through UserRatingPromptManager's notify
 * methods, while three others write the counter's figures directly and then call poke() on the
 * manager. Every button then refreshes the shown figures. The rule's own outcome is shown
 * separately, by a LiveData observer.
 */
package com.garmin.pnd.eldapp.ratings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.databinding.ActivityRatingTestBinding;

import java.text.DateFormat;
import java.util.Date;

/**
 * Test page: shows the figures of the rating prompt rule and lets them be changed by hand.
 */
public class RatingTestActivity extends AppCompatActivity {

    /**
     * 5 days × 86,400 s × 1,000 ms = 432,000,000 ms, used to date the last negative event five
     * days back.
     */
    private static final long FIVE_DAYS_IN_MS = 5L * 86400 * 1000;

    private ActivityRatingTestBinding mBinding;
    private UserRatingPromptManager mManager;
    private RatingCriteriaCounter mCounter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_rating_test);
        mManager = UserRatingPromptManager.getInstance();
        // The manager's own counter object, so writes here change the same stored figures the
        // manager reads.
        mCounter = mManager.mRatingsCounter;

        mBinding.simulateConnect.setOnClickListener(v -> {
            mManager.notifyDeviceConnected();
            updateStatus();
        });
        mBinding.simulateNegativeEvent.setOnClickListener(v -> {
            mManager.notifyNegativeEvent();
            updateStatus();
        });
        mBinding.satisfyRequirements.setOnClickListener(v -> {
            // Sets the values this button treats as meeting the rule: five connections, the last
            // negative event five days ago, and the prompt not dismissed.
            mCounter.setConnectionSuccessCount(5L);
            mCounter.setLastNegativeEventTimestamp(System.currentTimeMillis() - FIVE_DAYS_IN_MS);
            mCounter.setDismissedPrompt(false);
            mManager.poke();
            updateStatus();
        });
        mBinding.dissatisfyRequirements.setOnClickListener(v -> {
            mCounter.setConnectionSuccessCount(0L);
            mManager.poke();
            updateStatus();
        });
        mBinding.resetDismissal.setOnClickListener(v -> {
            mCounter.setDismissedPrompt(false);
            mManager.poke();
            updateStatus();
        });

        // The rule's result arrives through the LiveData, after the change is posted
        mManager.showRatingPrompt().observe(this, show -> mBinding.criteriaMetValue.setText(String.valueOf(show)));
        // Fills the figures once at start, before any button is pressed.
        updateStatus();
    }

    private void updateStatus() {
        mBinding.positiveEventCount.setText(String.valueOf(mCounter.getConnectionSuccessCount()));
        // A stored timestamp of 0, meaning no negative event was recorded, shows as the epoch's
        // date in the local zone.
        mBinding.negativeEventTime.setText(DateFormat.getDateTimeInstance().format(new Date(mCounter.getLastNegativeEventTimestamp())));
        mBinding.promptDismissedValue.setText(String.valueOf(mCounter.getDismissedPrompt()));
    }
}
