/*
 * Pager adapter that serves fragments straight from a caller-supplied list, with each page index
 * equal to its list index.
 */
package com.zaltevo.supplier.comments;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Tab页的ViewPager适配器, 每页一个Fragment
 */
public class FragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    private List<Fragment> mFragments;

    public FragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Only the visible page's fragment is resumed; the other pages stay at most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Keeps the caller's list by reference, so changes to it appear only after
        // notifyDataSetChanged.
        this.mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
