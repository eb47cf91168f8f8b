/*
 * Pages through a fixed list of fragments, taking each tab title from the CategoryBean at the same
 * index. The page count comes from the fragment list, so the title list needs at least as many
 * entries.
 */
package com.ralraro.imageeditking.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralraro.imageeditking.bean.CategoryBean;

import java.util.List;

public class MusicFragmentAdapter extends FragmentStatePagerAdapter {
    private List<CategoryBean> mTitles;
    private List<Fragment> mFragments;

    public MusicFragmentAdapter(FragmentManager fm, List<CategoryBean> titles, List<Fragment> fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position).getName();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

}
