/*
 * Shows purchase lists as swipeable tabs. onCreate binds the views, then initData builds one page
 * per entry of the purchase_list string array, links the tab strip to the pager and opens the page
 * requested by the launching intent.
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
import com.valmevex.diamond.adapter.PurchaseOrderPagerAdapter;

/**
 * @Description: 采购列表Activity
 * 
 */
public class PurchaseOrderActivity extends BaseFragmentActivity {

	@Bind(R.id.left_button)
	ImageView leftButton;
	@Bind(R.id.top_title)
	TextView topTitle;
	@Bind(R.id.right_button)
	ImageView rightButton;
	@Bind(R.id.purchase_tabs)
	PagerSlidingTabStrip pagerSlidingTabStrip;
	@Bind(R.id.purchase_pager)
	ViewPager viewPager;
	PurchaseOrderPagerAdapter adapter;

	private int currentIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_purchase);
		ButterKnife.bind(this);
		initData();
	}

	private void initData() {
		if (getIntent() != null)
			currentIndex = getIntent().getIntExtra("index", 0);
		topTitle.setText(getResources().getString(R.string.common_tip40));
		String[] purchaseList = getResources().getStringArray(
				R.array.purchase_list);
		// The number of offscreen pages kept equals the number of titles, so every page stays
		// alive once created and switching tabs does not rebuild it.
		viewPager.setOffscreenPageLimit(purchaseList.length);
		adapter = new PurchaseOrderPagerAdapter(getSupportFragmentManager(),
				purchaseList);
		viewPager.setAdapter(adapter);
		// Linked after setAdapter so the strip can see the pager's pages.
		pagerSlidingTabStrip.setViewPager(viewPager);
		// ViewPager clamps the index to the page range, so with three titles an index of 5 opens
		// the third tab.
		viewPager.setCurrentItem(currentIndex);
	}

	@OnClick({ R.id.left_button, R.id.right_button })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.left_button:
			finish();
			break;
		case R.id.right_button:
			showWindowTop(this, rightButton, false,"");
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
