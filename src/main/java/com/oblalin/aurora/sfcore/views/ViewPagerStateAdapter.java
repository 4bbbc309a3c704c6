/*
 * Serves fragments and titles from two parallel lists filled by addFragment, with the position as
 * the index into both. Built with BEHAVIOR_SET_USER_VISIBLE_HINT, so each page learns through
 * setUserVisibleHint whether it is the current one.
 */
package com.oblalin.aurora.sfcore.views;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Like ViewPagerAdapter, but pages that are out of sight give up their fragment and keep only its
 * saved state.
 */
public class ViewPagerStateAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> titleList = new ArrayList<>();

    public ViewPagerStateAdapter(FragmentManager manager) {
        super(manager, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    public void addFragment(Fragment fragment, String title) {
        fragmentList.add(fragment);
        titleList.add(title);
    }

    /**
     * The pager sees the emptied lists only when it next asks getCount, such as after
     * notifyDataSetChanged.
     */
    public void clear() {
        fragmentList.clear();
        titleList.clear();
    }

    @Override
    public Fragment getItem(int position) {
        // Positions past the list size throw IndexOutOfBoundsException from the list.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
