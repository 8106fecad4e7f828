/*
 * Lists the user's refund orders in pages of PAGE_COUNT, with pull-to-refresh and load-more.
 * getOrderList(true) resets to page 1 and replaces the list, while getOrderList(false) fetches the
 * page held in index. Each response updates totalPage, which onLoadMore checks before asking for
 * the next page. The activity stays registered on the default EventBus from initData until
 * onDestroy. A RefundEvent with action "cancle" sends a refund-judge request for its order, after
 * which the list is reloaded from page 1.
 */
package com.valmevex.diamond.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.valmevex.diamond.R;
import com.valmevex.diamond.adapter.OrderRefundAdapter;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.eventbus.RefundEvent;
import com.valmevex.diamond.model.OrderListBean;
import com.valmevex.diamond.utils.ToastUtils;
import com.valmevex.diamond.widget.expandablerecyclerview.ListItemDecoration;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 退款退货售后
 */
public class OrderRefundActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    /**
     * Page size, sent as page_show and used to work out totalPage.
     */
    public static final int PAGE_COUNT = 20;

    @Bind(R.id.left_button)
    ImageView leftButton;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.right_button)
    ImageView rightButton;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;

    protected OrderRefundAdapter orderRefundAdapter;
    /**
     * The 1-based page last requested, reset to 1 on every refresh.
     */
    private int index = 1;
    /**
     * Number of pages derived from the server's total count; it stays 0 until the first response
     * arrives.
     */
    private int totalPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_list);
        ButterKnife.bind(this);
        initData();
        getOrderList(true);
    }

    private void initData() {
        // Pairs with the unregister call in onDestroy, so RefundEvent posts reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);
        topTitle.setText(getResources().getString(R.string.common_tip295));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.Pacman);
        recyclerView.addItemDecoration(new ListItemDecoration(this, R.drawable.divider_v12, false, false));
        recyclerView.setArrowImageView(R.mipmap.arrow_loading_down);
        recyclerView.setLoadingListener(this);
        orderRefundAdapter = new OrderRefundAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(orderRefundAdapter);
    }

    /**
     * 网络请求数据
     */
    protected void getOrderList(final boolean isRefresh) {
        if (isRefresh) {
            index = 1;
            // Turns load-more back on, since onLoadMore switches it off once the last page is
            // reached.
            recyclerView.setLoadingMoreEnabled(true);        //下拉刷新后可以加载更多
        }
        HttpParams params = new HttpParams();
        params.put("user_id", getUser_id());
        params.put("user_token", getUser_token());
        params.put("refund", "1");
        // Page numbers travel as strings; index 2, for example, sends page_index "2" and page_show
        // "20".
        params.put("page_index", index + "");
        params.put("page_show", PAGE_COUNT + "");
        OkHttpUtils.post("https://www.diamond-shop.example/index.php?m=ApiUser&c=Order&a=OrderList")
                .tag(this)
                .params(params)
                .execute(new CustomCallback<OrderListBean>(OrderListBean.class) {
            @Override
            public void onAfter(boolean isFromCache, @Nullable OrderListBean orderListBean, Call call, @Nullable Response response, @Nullable Exception e) {
                // Runs whether or not the request succeeded, and stops whichever indicator this
                // call was started under.
                if (isRefresh) {
                    recyclerView.refreshComplete();
                } else {
                    recyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(boolean isFromCache, OrderListBean orderListBean, Request request, @Nullable Response response) {
                if (orderListBean != null) {//有数据分页
                    // total_count arrives as a string and is parsed. totalPage is its ceiling
                    // division by PAGE_COUNT: 45 gives 45/20+1 = 3 pages, 40 gives exactly 2, and
                    // 0 gives 0.
                    int totalCount = Integer.parseInt(orderListBean.getFenye().getTotal_count());
                    if ((totalCount % PAGE_COUNT) == 0) {
                        totalPage = (totalCount / PAGE_COUNT);
                    } else {
                        totalPage = (totalCount / PAGE_COUNT) + 1;
                    }
                    // A refresh passes true with the first page and a later page passes false, so
                    // the adapter can tell the two cases apart.
                    if (isRefresh) {
                        orderRefundAdapter.setDataList(orderListBean.getList(), true);
                    } else {
                        orderRefundAdapter.setDataList(orderListBean.getList(), false);
                    }
                }
            }
        });
    }

    /**
     * 网络请求 申请退款的订单信息
     */
    private void orderRefundJudge(String order_id) {
        OkHttpUtils.post("https://www.diamond-shop.example/index.php?m=ApiUser&c=Order&a=OrderRefundJudge")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("order_id", order_id)
                .execute(new CustomCallback<String>(String.class) {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // On failure only a toast is shown, and the list is left as it is.
                ToastUtils.showShort(OrderRefundActivity.this, R.string.toast_36);
            }

            @Override
            public void onResponse(boolean isFromCache, String result, Request request, @Nullable Response response) {
                ToastUtils.showShort(OrderRefundActivity.this, R.string.toast_37);
                // After the server answers, the list is reloaded from page 1.
                getOrderList(true);
            }
        });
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
    public void onRefresh() {
        getOrderList(true);
    }

    @Override
    public void onLoadMore() {
        // index is advanced before the check, so totalPage > index - 1 means totalPage >= index.
        // With 3 pages, the next two pulls request pages 2 and 3. The pull after that finds 3 > 3
        // false and turns load-more off.
        index++;
        if (totalPage > (index - 1)) {          //如果当前得到的数据还未超出当前请求数据的页数
            getOrderList(false);
        } else {
            recyclerView.loadMoreComplete();
            recyclerView.setLoadingMoreEnabled(false);
        }
    }

    @Subscribe
    public void onEvent(RefundEvent event) {
        // Only the "cancle" action is handled; events with any other action are ignored.
        if (event.action.equals("cancle")) {
            orderRefundJudge(event.order_id);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further RefundEvent deliveries to a finished activity.
        EventBus.getDefault().unregister(this);
    }
}
