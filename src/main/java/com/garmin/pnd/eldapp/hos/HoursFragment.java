/*
 * Builds a three-tab hours screen. setupViewPager fills an adapter with one icon each for the HOS
 * graph, remaining-hours and pending-logs pages, binds it to the view pager and tab strip, then
 * sets the tab icons. onCreateView can open the pending tab at login. That path and reload reach
 * into pages already created through the adapter, which records each instantiated page by
 * position; positions with no recorded page return null instead of a new instance.
 */
package com.garmin.pnd.eldapp.hos;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garmin.pnd.eldapp.logs.PendingFragment;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.TabsFragment;

import java.util.ArrayList;
import java.util.List;

public class HoursFragment extends TabsFragment {
    /**
     * These constants double as adapter positions. addFragment inserts icons into a list by index,
     * so they must be added in ascending order 0, 1, 2, or the insert throws.
     */
    private static final int HOS_TAB = 0;
    private static final int HOURS_TAB = 1;
    private static final int PENDING_TAB = 2;

    private HoursFragmentAdapter mAdapter;

    private void setupViewPager() {
        mAdapter = new HoursFragmentAdapter(getChildFragmentManager());
        mAdapter.addFragment(HOS_TAB, ContextCompat.getDrawable(getContext(), R.drawable.top_nav_hos_icon));
        mAdapter.addFragment(HOURS_TAB, ContextCompat.getDrawable(getContext(), R.drawable.top_nav_remaining_icon));
        mAdapter.addFragment(PENDING_TAB, ContextCompat.getDrawable(getContext(), R.drawable.top_nav_pending_icon));

        mBinding.mViewPager.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mBinding.mTabs.setupWithViewPager(mBinding.mViewPager);

        // Setting the offscreen limit to the tab count (3) keeps every page alive once created, so
        // getExistingItem keeps finding them.
        final int pageCount = mBinding.mTabs.getTabCount();
        mBinding.mViewPager.setOffscreenPageLimit(pageCount);

        // Icons are applied after setupWithViewPager because that call rebuilds the tabs from the
        // adapter and would drop icons set earlier.
        for (int i = 0; i < pageCount; i++) {
            TabLayout.Tab tabAt = mBinding.mTabs.getTabAt(i);
            if (tabAt != null) {
                tabAt.setIcon(mAdapter.getPageIcon(i));
            }
        }
    }

    public void goToRemainingHoursPage() {
        if (mBinding != null) {
            mBinding.mViewPager.setCurrentItem(HOURS_TAB);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Bundle arguments = getArguments();
        boolean goToPending = false;
        // The pager only moves on login when at least one of these counts is nonzero.
        boolean hasUnidentifiedLogs = IUnidentifiedRodsViewModel.create().getCount() > 0;
        boolean hasPendingLogs = IPendingLogs.create().getPendingLogs().size() > 0;

        // The login flag is honored only on a fresh creation, so a restored fragment keeps its
        // current page.
        if (savedInstanceState == null && arguments != null) {
            goToPending = arguments.getBoolean("isLogin", false);
        }

        setupViewPager();

        if (hasUnidentifiedLogs || hasPendingLogs) {
            if (goToPending) {
                mBinding.mViewPager.setCurrentItem(PENDING_TAB);

                if (hasUnidentifiedLogs) {
                    // Posted so it runs after the pager has instantiated the pending page; before
                    // that getExistingItem returns null and the review push is skipped.
                    mBinding.getRoot().post(new Runnable() {
                        @Override
                        public void run() {
                            // The cast relies on the current item having just been set to
                            // PENDING_TAB.
                            PendingFragment existingItem = (PendingFragment) mAdapter.getExistingItem(mBinding.mViewPager.getCurrentItem());
                            if (existingItem != null) {
                                existingItem.pushReviewLog();
                            }
                        }
                    });
                }
            }
        }

        return mBinding.getRoot();
    }

    public void reload() {
        // Posted for the same reason; if the HOS page has not been instantiated yet, no graph is
        // updated.
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                HosFragment existingItem = (HosFragment) mAdapter.getExistingItem(HOS_TAB);
                if (existingItem != null) {
                    existingItem.updateGraph();
                }
            }
        });
    }

    private static class HoursFragmentAdapter extends FragmentPagerAdapter {
        private List<Drawable> mFragmentIcons;
        private SparseArray<Fragment> mFragments;

        private HoursFragmentAdapter(@NonNull FragmentManager fm) {
            super(fm);
            mFragmentIcons = new ArrayList<>();
            mFragments = new SparseArray<>();
        }

        private void addFragment(int position, @NonNull Drawable icon) {
            // Wrapping and mutating gives this tab its own drawable state, so tinting it does not
            // change other users of the same resource.
            icon = DrawableCompat.wrap(icon);
            icon = icon.mutate();
            mFragmentIcons.add(position, icon);
            notifyDataSetChanged();
        }

        private Fragment getExistingItem(int position) {
            return mFragments.get(position);
        }

        @NonNull
        private Drawable getPageIcon(int position) {
            return mFragmentIcons.get(position);
        }

        @Override
        public int getCount() {
            // The page count follows the icon list, so adding an icon is what adds a page.
            return mFragmentIcons.size();
        }

        @Override
        public Fragment getItem(int position) {
            Fragment tabFragment;
            switch (position) {
                case HOURS_TAB:
                    tabFragment = new HoursRemainingFragment();
                    break;
                case PENDING_TAB:
                    tabFragment = new PendingFragment();
                    break;
                case HOS_TAB:
                // Any unexpected position falls back to the HOS graph page.
                default:
                    tabFragment = new HosFragment();
                    break;
            }
            return tabFragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass returns an already existing fragment when the manager has one, for
            // example after a restore, so recording here also captures pages that getItem never
            // built.
            Fragment item = (Fragment) super.instantiateItem(container, position);
            mFragments.put(position, item);
            return item;
        }
    }
}
