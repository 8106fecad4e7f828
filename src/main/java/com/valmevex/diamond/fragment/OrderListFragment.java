/*
 * Order tab that sets a title bar and a tab strip over a ViewPager whose pages come from
 * AllOrderPagerAdapter, one page per entry in the order_list string array. The titles array
 * determines the page count. The tab strip is attached only after the pager has its adapter.
 */
package com.valmevex.diamond.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gxz.PagerSlidingTabStrip;
import com.valmevex.diamond.R;
import com.valmevex.diamond.adapter.AllOrderPagerAdapter;

/**
 * 首页“订单”标签：与 OrderActivity 相同的订单标签页，无返回键
 */
public class OrderListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        TextView topTitle = (TextView) view.findViewById(R.id.top_title);
        PagerSlidingTabStrip pagerSlidingTabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.all_tabs);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.all_pager);
        topTitle.setText(getResources().getString(R.string.tab_order));
        String cTitles[] = getResources().getStringArray(R.array.order_list);
        // The limit is set to the number of titles so every page stays alive off screen and
        // switching tabs does not rebuild an order page. For example, with 5 titles, up to 5 pages
        // on each side are kept.
        viewPager.setOffscreenPageLimit(cTitles.length);
        // support-v4 r7 没有 getChildFragmentManager，分页加在 Activity 的 FragmentManager 上
        viewPager.setAdapter(new AllOrderPagerAdapter(getFragmentManager(), cTitles));
        // Attached after setAdapter so the strip can read the pager's pages when it builds its
        // tabs.
        pagerSlidingTabStrip.setViewPager(viewPager);
        return view;
    }
}
