/*
 * Backs a ViewPager with a fixed list of fragments, one page per entry.
 */
package com.common.myapplibrary.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments. BEHAVIOR_SET_USER_VISIBLE_HINT keeps setUserVisibleHint calls, through which
 * BaseFrament reports onFragmentVisibleChange.
 */
public class CommonViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * This is the caller's list, not a copy; getCount and getItem read it on every call.
     */
    private List<Fragment> fragments;

    public CommonViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
