/*
 * Shows the recap summary screen. onCreate inflates the bound layout, sets up the toolbar with an
 * Up button, and starts an AsyncTask. The task fetches three summary strings and the work history
 * from IRecap off the UI thread. onPostExecute then fills the text fields and builds one TextView
 * per WorkDay. Each row goes into the totals, reclaim or previous-days container according to its
 * InfoType. Separators are shown only above non-empty sections. Up closes the activity.
 */
package com.garmin.pnd.eldapp.hos;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garmin.pnd.eldapp.LockOutBaseActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.Util;
import com.garmin.pnd.eldapp.databinding.ActivityRecapBinding;

import java.util.ArrayList;

public class RecapActivity extends LockOutBaseActivity {

    private ActivityRecapBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All later view access goes through mBinding, so it must be set before the task is
        // started below.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_recap);
        mBinding.toolbar.mToolbar.setTitle(R.string.STR_RECAP_SUMMARY_TITLE);
        setSupportActionBar(mBinding.toolbar.mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        final IRecap recapController = IRecap.create();
        final Context context = this;
        // These fields are written in doInBackground and read in onPostExecute; AsyncTask makes
        // the background writes visible on the UI thread.
        new AsyncTask<Void, Void, ArrayList<WorkDay>>() {
            String recapApplies;
            String restart;
            String tomorrowAvailable;

            @Override
            protected ArrayList<WorkDay> doInBackground(Void... params) {
                // doInBackground cannot touch views, so it posts progress to show the spinner on
                // the UI thread before the blocking calls begin.
                publishProgress(params);
                recapApplies = recapController.getRecapApplies();
                restart = recapController.getRestart();
                tomorrowAvailable = recapController.getTomorrowOnDutyAvailable();
                return recapController.getWorkHistory();
            }

            @Override
            protected void onProgressUpdate(Void... params) {
                mBinding.mSpinner.setVisibility(View.VISIBLE);
            }
            @Override
            protected void onPostExecute(ArrayList<WorkDay> history) {
                mBinding.mApplies.setText(recapApplies);
                mBinding.mLastRestart.setText(restart);
                mBinding.mOnDutyTomorrow.setText(tomorrowAvailable);

                for (WorkDay workDay : history) {
                    TextView day = new TextView(context);
                    day.setText(workDay.getDayInfo());
                    day.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimension(R.dimen.main_text_size));
                    // Reclaim rows are drawn in the dimmer white30 color; active and total rows
                    // use activeText.
                    day.setTextColor(
                        getResources().getColor(
                            InfoType.RECLAIM_DAY != workDay.getDataType() ? R.color.activeText : R.color.white30));
                    day.setCompoundDrawablesWithIntrinsicBounds(
                        Util.getImageResID(workDay.getIcon()), 0, 0, 0);
                    day.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.activity_horizontal_margin));

                    LinearLayout layout;
                    // Rows are routed by type: TOTAL rows are bold and go to mTotals, RECLAIM_DAY
                    // rows go to mReclaimDays, and all others go to mPreviousDays.
                    if (InfoType.TOTAL == workDay.getDataType()) {
                        day.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                        layout = mBinding.mTotals;
                    } else if (InfoType.RECLAIM_DAY == workDay.getDataType()) {
                        layout = mBinding.mReclaimDays;
                    } else {
                        layout = mBinding.mPreviousDays;
                    }

                    // Only rows after the first in a container get top padding. The first reclaim
                    // row gets none, and the second gets activity_vertical_margin above it.
                    if (layout.getChildCount() > 0) {
                        day.setPadding(
                            0, (int) getResources().getDimension(R.dimen.activity_vertical_margin),
                            0, 0);
                    }
                    layout.addView(day);
                }

                // Visibility is decided after the loop, so a section that got no rows has its
                // separator removed with GONE.
                mBinding.mTotalSeparator.mSeparator.setVisibility(
                    mBinding.mTotals.getChildCount() > 0 ? View.VISIBLE : View.GONE);
                mBinding.mReclaimSeparator.mSeparator.setVisibility(
                    mBinding.mReclaimDays.getChildCount() > 0 ? View.VISIBLE : View.GONE);

                mBinding.mSpinner.setVisibility(View.GONE);
            }
        }.execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up button is handled here; any other item returns false so it can be handled
        // elsewhere.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }
        return false;
    }
}
