/*
 * Lists the goods of one sourcing order, identified by the sourcing_id and sourcing_type intent
 * extras. initView reads the extras, picks the title and sets up the list. getSourcingGoodsList
 * then posts the user credentials and both extras and replaces the list with the returned goods.
 * Pull-to-refresh repeats that request; paging is disabled.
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
import com.valmevex.diamond.R;
import com.valmevex.diamond.adapter.SourcingOrderAdapter;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.model.OrderGoodsBean;
import com.valmevex.diamond.model.SourcingOrderBean;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 采购单商品列表
 */
public class SourcingOrderActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @Bind(R.id.left_button)
    ImageView leftButton;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.right_button)
    ImageView rightButton;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    SourcingOrderAdapter sourcingOrderAdapter;
    /**
     * Both values come from the launching intent and are sent with every request.
     */
    String sourcing_id;
    String sourcing_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_list);
        ButterKnife.bind(this);
        initView();
        getSourcingGoodsList();
    }

    private void initView() {
        sourcing_id = getIntent().getStringExtra("sourcing_id");
        sourcing_type = getIntent().getStringExtra("sourcing_type");
        // sourcing_type must be present in the intent, since equals is called on it. "all" picks
        // one title; any other value picks the other.
        if (sourcing_type.equals("all")) {
            topTitle.setText(getResources().getString(R.string.common_tip47));
        } else {
            topTitle.setText(getResources().getString(R.string.common_tip54));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The whole order comes back in one response, so load-more is off and only pull-to-refresh
        // is used.
        recyclerView.setLoadingMoreEnabled(false);  //上拉加载更多
        recyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.setArrowImageView(R.mipmap.arrow_loading_down);
        recyclerView.setLoadingListener(this);
        // The adapter is also given sourcing_type.
        sourcingOrderAdapter = new SourcingOrderAdapter(this, new ArrayList<OrderGoodsBean>(), sourcing_type);
        recyclerView.setAdapter(sourcingOrderAdapter);
    }

    private void getSourcingGoodsList() {
        // Tagged with the activity so its requests can be cancelled by tag.
        OkHttpUtils.post("https://www.shop-api.example/index.php?m=ApiUser&c=Sourcing&a=SourcingGoodsList")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("sourcing_id", sourcing_id)
                .params("sourcing_type", sourcing_type)
                .execute(new CustomCallback<SourcingOrderBean>(SourcingOrderBean.class) {
                    @Override
                    public void onAfter(boolean isFromCache, @Nullable SourcingOrderBean data, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onAfter(isFromCache, data, call, response, e);
                        // Runs after success or failure, so the pull-to-refresh spinner always
                        // stops.
                        recyclerView.refreshComplete();
                    }

                    @Override
                    public void onResponse(boolean isFromCache, SourcingOrderBean data, Request request, @Nullable Response response) {
                        super.onResponse(isFromCache, data, request, response);
                        // A null body or null goods list leaves the current rows unchanged;
                        // otherwise the list is replaced, not appended.
                        if (data != null && data.getGoods_list() != null) {
                            sourcingOrderAdapter.setDataList(data.getGoods_list(), true);
                        }
                    }
                });
    }

    @OnClick({R.id.left_button, R.id.right_button})
    public void onClick(final View view) {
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

    @Override
    public void onRefresh() {
        // Refreshing reruns the same full request.
        getSourcingGoodsList();
    }

    /**
     * Left empty because load-more is disabled in initView.
     */
    @Override
    public void onLoadMore() {
    }
}
