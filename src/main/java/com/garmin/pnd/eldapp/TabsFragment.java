/*
 * Fragment holding a tab bar whose visibility other code toggles through hideTabs and showTabs.
 * Both do nothing until onCreateView has inflated the binding.
 */
package com.garmin.pnd.eldapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.garmin.pnd.eldapp.databinding.FragmentTabsBinding;

public class TabsFragment extends Fragment {

    protected FragmentTabsBinding mBinding;

    public TabsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_tabs, container, false);

        // An earlier hideTabs call found no binding to act on, so a fragment that is already
        // hidden when its view is created starts with the tabs gone.
        if (isHidden()) {
            hideTabs();
        }

        return mBinding.getRoot();
    }

    public void hideTabs() {
        if (mBinding != null && mBinding.mTabs != null) {
            mBinding.mTabs.setVisibility(View.GONE);
        }
    }

    public void showTabs() {
        if (mBinding != null && mBinding.mTabs != null) {
            mBinding.mTabs.setVisibility(View.VISIBLE);
        }
    }

}
