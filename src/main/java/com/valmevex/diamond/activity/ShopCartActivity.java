/*
 * Shows the shopping cart as an expandable list grouped by ShopCartBean entries and keeps the
 * bottom bar in step with the selection. The adapter owns the selection state and the logic behind
 * the select-all, delete and submit buttons. It reports back through OnShopCartChangeListener,
 * which updates the price, the submit label and the select-all icon. The cart is reloaded from the
 * server on every onResume and whenever a RefreshShopCartEvent is posted, each time replacing the
 * whole list and re-expanding every group.
 */
package com.valmevex.diamond.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.OkHttpUtils;
import com.valmevex.diamond.R;
import com.valmevex.diamond.adapter.ShopCartExpandableListAdapter;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.callback.OnShopCartChangeListener;
import com.valmevex.diamond.eventbus.RefreshShopCartEvent;
import com.valmevex.diamond.model.ShopCartBean;
import com.valmevex.diamond.model.ShopCartListBean;
import com.valmevex.diamond.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShopCartActivity extends BaseActivity {


    @Bind(R.id.left_button)
    ImageView leftButton;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.right_button)
    ImageView rightButton;
    @Bind(R.id.expandableListView)
    ExpandableListView expandableListView;
    @Bind(R.id.isSelectAll)
    ImageView isSelectAll;
    @Bind(R.id.delete_goods)
    TextView deleteGoods;
    @Bind(R.id.submit_cart)
    TextView submitCart;
    @Bind(R.id.goods_prices)
    TextView goodsPrices;
    private ShopCartExpandableListAdapter adapter;
    /**
     * Replaced, not appended to, on each load; its size sets how many groups expandAllGroup opens.
     */
    private List<ShopCartBean> mListGoods = new ArrayList<>();//数据源

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_cart);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        EventBus.getDefault().register(this);
        topTitle.setText(getResources().getString(R.string.common_tip97));
        expandableListView.setGroupIndicator(null);
        // Returning true consumes group clicks, so tapping cannot collapse a group; together with
        // expandAllGroup, every group stays open.
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return true;
            }
        });
        adapter = new ShopCartExpandableListAdapter(this);
        expandableListView.setAdapter(adapter);

        //设置购物车变化监听事件
        adapter.setOnShoppingCartChangeListener(new OnShopCartChangeListener() {

            @Override
            public void onDataChange(String selectCount, String selectMoney) {
                // The count is formatted into the common_tip236 string for the submit button, and
                // the money gets a yuan sign prefix, so a selectMoney of "25.50" displays as
                // ¥25.50.
                String countGoods = StringUtil.getStr(R.string.common_tip236, selectCount);
                goodsPrices.setText("¥" + selectMoney);
                submitCart.setText(countGoods);
            }

            @Override
            public void onSelectItem(boolean isSelectedAll) {
                if (isSelectedAll) {
                    isSelectAll.setImageResource(R.drawable.button_status_check);
                } else {
                    isSelectAll.setImageResource(R.drawable.button_status_uncheck);

                }
            }

        });

        //设置按钮监听事件
        View.OnClickListener adapterListener = adapter.getAdapterListener();

        // If the adapter returns null, the select-all, submit and delete views are left without
        // click handling.
        if (adapterListener != null) {
            isSelectAll.setOnClickListener(adapter.getAdapterListener());
            submitCart.setOnClickListener(adapter.getAdapterListener());
            deleteGoods.setOnClickListener(adapter.getAdapterListener());
        }
    }


    private void getShopCartList() {
        // A single page of up to 1000 items is requested, so a cart larger than that is cut off.
        OkHttpUtils.post("https://www.shop.example/index.php?m=ApiUser&c=UserShopCar&a=CarGoodsList")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("page_index", "1")
                .params("page_show", "1000")
                .execute(new CustomCallback<ShopCartListBean>(ShopCartListBean.class) {
                    @Override
                    public void onResponse(boolean isFromCache, ShopCartListBean shopCartListBean, Request request, @Nullable Response response) {

                        // A null bean leaves the list currently on screen unchanged.
                        if (shopCartListBean != null) {
                            mListGoods = shopCartListBean.getList();
                            updateListView();
                        }
                    }
                });
    }

    /**
     * 数据源变化刷新adapter
     */
    private void updateListView() {
        // The adapter receives the new list before notifyDataSetChanged, and the groups are
        // expanded only afterwards, so expandGroup works on the new group positions.
        adapter.setList(mListGoods);
        adapter.notifyDataSetChanged();
        expandAllGroup();
    }

    private void expandAllGroup() {
        for (int i = 0; i < mListGoods.size(); i++) {
            expandableListView.expandGroup(i);

        }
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
    protected void onResume() {
        super.onResume();
        // Resets the select-all icon before each reload; later selection changes update it through
        // onSelectItem.
        isSelectAll.setImageResource(R.drawable.button_status_uncheck);
        getShopCartList();
    }

    /**
     * Lets other screens trigger the same reload as onResume; events arrive only between the
     * registration in initView and onDestroy.
     */
    @Subscribe
    public void onEvent(RefreshShopCartEvent event) {
        isSelectAll.setImageResource(R.drawable.button_status_uncheck);
        getShopCartList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
