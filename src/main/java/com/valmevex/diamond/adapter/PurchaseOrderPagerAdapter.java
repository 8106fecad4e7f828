/*
 * Reuses AllOrderPagerAdapter's title-based page count and tab labels, but overrides getItem so
 * each position creates a PurchasePageFragment instead.
 */
package com.valmevex.diamond.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.valmevex.diamond.fragment.PurchasePageFragment;

/**
 * 采购单标签页（R.array.purchase_list），每页一个 PurchasePageFragment
 */
public class PurchaseOrderPagerAdapter extends AllOrderPagerAdapter {

    public PurchaseOrderPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm, titles);
    }

    @Override
    public Fragment getItem(int position) {
        return PurchasePageFragment.newInstance(position);
    }
}
