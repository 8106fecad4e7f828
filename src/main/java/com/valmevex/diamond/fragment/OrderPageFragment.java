/*
 * One order-status tab of a paged order list, which reloads page 1 whenever the fragment resumes.
 * newInstance stores the status in the arguments, and getOrderList reads it on every request.
 * onResume, onRefresh and onLoadMore all go through getOrderList, which owns the shared index and
 * totalPage fields. A refresh resets index and re-enables load-more before posting, and each
 * response recomputes totalPage and hands its list to the adapter.
 */
package com.valmevex.diamond.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okhttputils.OkHttpUtils;
import com.valmevex.diamond.R;
import com.valmevex.diamond.adapter.OrderAdapter;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.model.OrderBean;
import com.valmevex.diamond.model.OrderListBean;
import com.valmevex.diamond.widget.expandablerecyclerview.ListItemDecoration;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 订单列表的一个标签页，status: 0全部 1待付款 2生产中 3待发货 4待收货 5待评价 6退款售后
 */
public class OrderPageFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    public static final int PAGE_COUNT = 20;

    private XRecyclerView recyclerView;
    private OrderAdapter orderAdapter;
    private int index = 1;
    private int totalPage = 0;

    /**
     * Status travels in the arguments Bundle, which Android keeps when it recreates the fragment.
     */
    public static OrderPageFragment newInstance(int status) {
        OrderPageFragment fragment = new OrderPageFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_new, container, false);
        recyclerView = (XRecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.Pacman);
        recyclerView.addItemDecoration(new ListItemDecoration(getActivity(), R.drawable.divider_v12, false, false));
        recyclerView.setArrowImageView(R.mipmap.arrow_loading_down);
        recyclerView.setLoadingListener(this);
        orderAdapter = new OrderAdapter(getActivity(), new ArrayList<OrderBean>());
        recyclerView.setAdapter(orderAdapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here means returning to this tab from another screen shows a fresh first page.
        getOrderList(true);
    }

    private void getOrderList(final boolean isRefresh) {
        // Only a refresh resets paging; a load-more call keeps the index that onLoadMore already
        // advanced.
        if (isRefresh) {
            index = 1;
            recyclerView.setLoadingMoreEnabled(true);
        }
        OkHttpUtils.post("https://www.jewelry-mall.example/index.php?m=ApiUser&c=Order&a=OrderList")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("status", String.valueOf(getArguments().getInt("status")))
                .params("page_index", index + "")
                .params("page_show", PAGE_COUNT + "")
                .execute(new CustomCallback<OrderListBean>(OrderListBean.class) {
                    @Override
                    public void onAfter(boolean isFromCache, @Nullable OrderListBean orderListBean, Call call, @Nullable Response response, @Nullable Exception e) {
                        if (isRefresh) {
                            recyclerView.refreshComplete();
                        } else {
                            recyclerView.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onResponse(boolean isFromCache, OrderListBean orderListBean, Request request, @Nullable Response response) {
                        if (orderListBean != null) {
                            int totalCount = Integer.parseInt(orderListBean.getFenye().getTotal_count());
                            // Ceiling division: 41 orders give (41 + 19) / 20 = 3 pages, 40 give
                            // 59 / 20 = 2, and 0 give 0.
                            totalPage = (totalCount + PAGE_COUNT - 1) / PAGE_COUNT;
                            orderAdapter.setDataList(orderListBean.getList(), isRefresh);
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        getOrderList(true);
    }

    @Override
    public void onLoadMore() {
        // Advances to the next page, then fetches only while pages remain. With totalPage 2, index
        // 2 loads, and index 3 turns load-more off until the next refresh.
        index++;
        if (totalPage > (index - 1)) {
            getOrderList(false);
        } else {
            recyclerView.loadMoreComplete();
            recyclerView.setLoadingMoreEnabled(false);
        }
    }
}
