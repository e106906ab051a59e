/*
 * Sets up a tabbed pager with a vehicle profile page and a shipping page, each tab shown with an
 * icon. The adapter's page count equals the number of icons added, getItem builds a new fragment
 * for a position, and instantiateItem records each live fragment by position. The TabLayout
 * creates its tabs from the adapter, so the icons are applied afterwards, tab by tab.
 */
package com.garmin.pnd.eldapp.vehicle;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.TabsFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class VehicleFragment extends TabsFragment
{

    // ********************************************************************************************
    // Static constants section
    // ********************************************************************************************
    private static final int VEHICLE_PROFILE_TAB = 0;
    /**
     * These constants serve both as page positions in getItem and as indexes into the icon list.
     */
    private static final int SHIPPING_TAB = 1;

    // ********************************************************************************************
    // Overrides
    // ********************************************************************************************
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        setupViewPager();

        // mBinding is set up by TabsFragment's onCreateView, so super must run before
        // setupViewPager uses it.
        return mBinding.getRoot();
    }

    // ********************************************************************************************
    // Class private methods
    // ********************************************************************************************
    private void setupViewPager()
    {
        // The child fragment manager makes the pages children of this fragment rather than of the
        // activity.
        VehicleFragmentAdapter adapter = new VehicleFragmentAdapter(getChildFragmentManager());

        Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.nav_bar_vehicle_icon);
        // addFragment inserts at the given index, and List.add(index) needs the index to be at
        // most the current size, so position 0 must be added before position 1.
        adapter.addFragment(VEHICLE_PROFILE_TAB, icon);

        icon = ContextCompat.getDrawable(getContext(), R.drawable.top_nav_shipping_icon);
        adapter.addFragment(SHIPPING_TAB, icon);

        mBinding.mViewPager.setAdapter(adapter);

        adapter.notifyDataSetChanged();

        // Give the TabLayout the ViewPager
        mBinding.mTabs.setupWithViewPager(mBinding.mViewPager);
        // This equals the adapter's count, which is 2 with the two icons added above.
        int tabs = mBinding.mTabs.getTabCount();

        // Keep all of the pages alive
        mBinding.mViewPager.setOffscreenPageLimit(tabs);

        // Iterate over all tabs and set the icon
        for (int i = 0; i < tabs; i++) {
            // Tabs made by setupWithViewPager have no icons, so each one gets the icon stored at
            // its position; a missing tab is skipped.
            TabLayout.Tab tab = mBinding.mTabs.getTabAt(i);
            if (tab != null) {
                tab.setIcon(adapter.getPageIcon(i));
            }
        }
    }


    public static class VehicleFragmentAdapter extends FragmentPagerAdapter
    {
        /**
         * Its size is the page count reported by getCount.
         */
        private List<Drawable> mFragmentIcons = new ArrayList<>();
        /**
         * Holds the fragment instances the pager has created or reattached, keyed by position.
         * getExistingItem returns null for a position that has not been instantiated.
         */
        private SparseArray<Fragment> mFragments = new SparseArray<>();

        private VehicleFragmentAdapter(@NonNull FragmentManager fm)
        {
            super(fm);
        }

        private void addFragment(int position, @NonNull Drawable icon)
        {
            // Wrapping and mutating gives this tab its own drawable state, so any later tinting
            // does not change other users of the same resource.
            Drawable iconDrawable = DrawableCompat.wrap(icon).mutate();
            mFragmentIcons.add(position, iconDrawable);
            notifyDataSetChanged();
        }

        private Fragment getExistingItem(final int position)
        {
            return mFragments.get(position);
        }

        @Override
        public Fragment getItem(int position)
        {
            Fragment retVal;
            // Any unknown position falls back to the vehicle profile page.
            switch (position)
            {
                case VEHICLE_PROFILE_TAB:
                    retVal = new VehicleProfileFragment();
                    break;

                case SHIPPING_TAB:
                    retVal = new ShippingFragment();
                    break;

                default:
                    retVal = new VehicleProfileFragment();
                    break;
            }

            return retVal;
        }

        @Override
        @NonNull
        public Object instantiateItem(final ViewGroup container, final int position)
        {
            // FragmentPagerAdapter returns the fragment already held by the manager when one
            // exists, and calls getItem only otherwise. Recording the result here keeps the live
            // instance reachable after recreation as well.
            final Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragments.put(position, fragment);
            return fragment;
        }

        @NonNull
        private Drawable getPageIcon(final int position)
        {
            return mFragmentIcons.get(position);
        }

        @Override
        public int getCount()
        {
            // The count is driven by the icons, so a page exists only after addFragment has run
            // for it.
            return mFragmentIcons.size();
        }
    }
}
