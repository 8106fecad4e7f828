/*
 * Shows the user's product browsing history as a paged list with pull-to-refresh and load-more.
 * onCreate binds the views, configures the XRecyclerView with an empty FootPrintAdapter, then
 * requests page 1. onRefresh resets the page index and onLoadMore advances it; both call
 * getGoodsFootPrint, whose callback fills the adapter and recomputes totalPage. The shared index
 * and totalPage decide when load-more is switched off.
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
import com.lzy.okhttputils.request.PostRequest;
import com.valmevex.diamond.R;
import com.valmevex.diamond.adapter.FootPrintAdapter;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.model.FootPrintListBean;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 商品浏览历史（足迹）
 */
public class FootPrintActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @Bind(R.id.left_button)
    ImageView leftButton;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.right_button)
    ImageView rightButton;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    private FootPrintAdapter footPrintAdapter;
    //分页
    private int index = 1; // 页码
    /**
     * Starts at 0 and is recomputed from total_count on every non-null response, refresh or
     * load-more alike.
     */
    private int totalPage = 0; //总页数
    public static final int PAGE_COUNT = 20; //每页条数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_footprint);
        ButterKnife.bind(this);
        initView();
        getGoodsFootPrint(true);
    }

    private void initView() {
        topTitle.setText(getResources().getString(R.string.common_tip103));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.Pacman);
        recyclerView.setArrowImageView(R.mipmap.arrow_loading_down);
        recyclerView.setLoadingListener(this);
        footPrintAdapter = new FootPrintAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(footPrintAdapter);
    }

    /**
     * 获取足迹
     */
    protected void getGoodsFootPrint(final boolean isRefresh) {
        // page_index carries the shared index, which onRefresh and onLoadMore set before calling
        // this.
        PostRequest post = OkHttpUtils
                .post("https://www.shop.example/index.php?m=ApiUser&c=UserCollection&a=GoodsHistoryList")
                .tag(this)
                .params("page_index", index + "")
                .params("page_show", PAGE_COUNT + "")
                .params("user_id", getUser_id())
                .params("user_token", getUser_token());
        post.execute(new CustomCallback<FootPrintListBean>(FootPrintListBean.class) {
            @Override
            public void onAfter(boolean isFromCache, @Nullable FootPrintListBean footPrintListBean, Call call,
                                @Nullable Response response, @Nullable Exception e) {
                // After a load-more that yields no bean, index is stepped back so the same page is
                // asked for again. For example, after page 2 onLoadMore sets index 3; if that call
                // fails, index returns to 2 and the next onLoadMore requests page 3 again.
                if (isRefresh) {
                    recyclerView.refreshComplete();
                } else {
                    recyclerView.loadMoreComplete();
                    if (footPrintListBean == null) {
                        index--;
                    }
                }
            }

            @Override
            public void onResponse(boolean isFromCache, FootPrintListBean footPrintListBean, Request request,
                                   @Nullable Response response) {
                if (footPrintListBean != null) {
                    // Rounds up to whole pages: total 41 gives 2 full pages plus a remainder, so
                    // totalPage is 3; total 20 gives exactly 1.
                    int total = Integer.parseInt(footPrintListBean.getFenye().getTotal_count());
                    if (total % PAGE_COUNT == 0) {
                        totalPage = total / PAGE_COUNT;
                    } else {
                        totalPage = total / PAGE_COUNT + 1;
                    }
                    if (isRefresh) {
                        footPrintAdapter.setDataList(footPrintListBean.getList(), true);
                    } else {
                        footPrintAdapter.setDataList(footPrintListBean.getList(), false);
                    }
                }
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
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Back to page 1; ends any pending load-more and re-enables it in case the last page had
        // turned it off.
        index = 1;
        recyclerView.loadMoreComplete();
        recyclerView.setLoadingMoreEnabled(true);
        getGoodsFootPrint(true);
    }

    @Override
    public void onLoadMore() {
        // index - 1 is the number of pages already loaded. With totalPage 2 after the second page,
        // index becomes 3 and 2 > 2 fails, so no request is made and load-more stays off until the
        // next refresh.
        index++;
        recyclerView.refreshComplete();
        if (totalPage > (index - 1)) {
            getGoodsFootPrint(false);
        } else {
            recyclerView.loadMoreComplete();
            recyclerView.setLoadingMoreEnabled(false);
        }
    }
}
