/*
 * Hosts the order screens as pages of a ViewPager under a tab strip, one page per entry of the
 * order_list string array. initData picks the starting page from the intent's index extra, builds
 * the adapter from the titles, attaches the strip and only then selects that page. The header
 * buttons close the screen or open the shared top window.
 */
package com.valmevex.diamond.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gxz.PagerSlidingTabStrip;
import com.valmevex.diamond.R;
import com.valmevex.diamond.adapter.AllOrderPagerAdapter;

/**
 * 订单主页界面
 */
public class OrderActivity extends BaseFragmentActivity {
    private int currentIndex = 0;            //当前显示的子页下标

    @Bind(R.id.left_button)
    ImageView leftButton;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.right_button)
    ImageView rightButton;
    @Bind(R.id.all_tabs)
    PagerSlidingTabStrip pagerSlidingTabStrip;
    @Bind(R.id.all_pager)
    ViewPager viewPager;
    AllOrderPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        if (getIntent() != null) {
            // Defaults to page 0 when the extra is absent.
            currentIndex = getIntent().getIntExtra("index", 0);
        }
        topTitle.setText(getResources().getString(R.string.tab_order));
        String cTitles[] = getResources().getStringArray(R.array.order_list);
        // Using the title count as the limit keeps every page alive once it is created; with 5
        // titles, for example, all 5 fragments stay in memory as the user swipes.
        viewPager.setOffscreenPageLimit(cTitles.length);
        adapter = new AllOrderPagerAdapter(getSupportFragmentManager(), cTitles);
        viewPager.setAdapter(adapter);
        pagerSlidingTabStrip.setViewPager(viewPager);
        // ViewPager clamps the index, so a value past the last title opens the last page.
        viewPager.setCurrentItem(currentIndex);
    }

    @OnClick({R.id.left_button, R.id.right_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.right_button:
                showWindowTop(this, rightButton, false, "");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
