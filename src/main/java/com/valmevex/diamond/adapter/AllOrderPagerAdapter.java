/*
 * Feeds a ViewPager one order fragment per title. The page count is titles.length, each tab label
 * is titles[position], and getItem builds an OrderPageFragment keyed only by the page index.
 */
package com.valmevex.diamond.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valmevex.diamond.fragment.OrderPageFragment;

/**
 * 订单标签页（R.array.order_list），每页一个 OrderPageFragment
 */
public class AllOrderPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;

    public AllOrderPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    /**
     * FragmentPagerAdapter calls this only when the FragmentManager does not already hold a
     * fragment for the position, so each call makes a fresh page.
     */
    @Override
    public Fragment getItem(int position) {
        return OrderPageFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
