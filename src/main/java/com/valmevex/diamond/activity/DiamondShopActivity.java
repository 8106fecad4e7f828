/*
 * Shows a vertical pull-to-refresh list with an inflated header and routes the two top buttons
 * through one click handler. onCreate sets the layout, binds views, then calls initData. initData
 * configures the list, attaches the header and sets an adapter that starts with an empty list. The
 * refresh and load-more callbacks only redraw the adapter and stop their indicators; no items are
 * fetched or added.
 */
package com.valmevex.diamond.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.valmevex.diamond.R;
import com.valmevex.diamond.adapter.SpotDiamondAdapter;
import com.valmevex.diamond.model.DiamondBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 钻石货源页面
 */
public class DiamondShopActivity extends BaseActivity implements
        XRecyclerView.LoadingListener {
    @Bind(R.id.left_button)
    ImageView leftButton;
    @Bind(R.id.right_button)
    ImageView rightButton;
    @Bind(R.id.recyclerview)
    XRecyclerView recyclerView;// RecyclerView容器

    protected SpotDiamondAdapter spotDiamondAdapter;//RecyclerView适配器
    private List<String> dataList = new ArrayList<>();// 模拟数据集

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diamond_shop);
        ButterKnife.bind(this);

        // Binding must follow setContentView since it looks up views in that layout, and must come
        // before initData, which uses recyclerView.
        initData();
    }

    private void initData(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);// 设置下拉刷新Progress的样式
        recyclerView.setLoadingMoreProgressStyle(7);// 设置上拉加载Progress的样式
        recyclerView.setArrowImageView(R.mipmap.arrow_loading_down);
        recyclerView.setLoadingListener(this);// 设置监听器

        // The content view is passed as parent only so the header gets layout params from it;
        // attachToRoot is false, so addHeaderView is what places the header in the list.
        View header = LayoutInflater.from(this).inflate(R.layout.header_diamond_shop, (ViewGroup) findViewById(android.R.id.content),false);
        recyclerView.addHeaderView(header);

        // 数据集
        for (int i = 0; i < 10; i++) {
            dataList.add("item" + i);
        }

        // 创建适配器
        spotDiamondAdapter = new SpotDiamondAdapter(this, new ArrayList<DiamondBean>());
        recyclerView.setAdapter(spotDiamondAdapter);// 设置适配器
        recyclerView.setRefreshing(false);// 不进行下拉刷新
    }

    @OnClick({ R.id.left_button, R.id.right_button})
    public void onClick(View view) {
        // Ids other than these two fall through the switch with no action.
        switch (view.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.right_button:
                showWindowTop(DiamondShopActivity.this, rightButton, false, "");
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Nothing is reloaded here; the adapter redraws its current items and refreshComplete ends
        // the pull-down indicator.
        spotDiamondAdapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // As with refresh, no items are appended; loadMoreComplete only ends the load-more
        // indicator.
        spotDiamondAdapter.notifyDataSetChanged();
        recyclerView.loadMoreComplete();
    }
}
