/*
 * Shows the user's evaluations as a paged list loaded from the server. onCreate binds the views,
 * sets up the title and list in initView, then loads page 1. onRefresh and onLoadMore set index
 * and call getEvaluateList, which sends the user id, token, index and PAGE_COUNT. The response
 * callback sets totalPage from the total count, and onLoadMore compares index with it to decide
 * whether to request another page.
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
import com.valmevex.diamond.adapter.EvaluateAdapter;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.model.EvaluateListBean;
import com.valmevex.diamond.widget.expandablerecyclerview.ListItemDecoration;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 评价列表页
 */
public class EvaluateActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @Bind(R.id.left_button)
    ImageView leftButton;//返回按钮
    @Bind(R.id.top_title)
    TextView topTitle;//标题
    @Bind(R.id.right_button)
    ImageView rightButton;//右侧按钮
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;

    protected EvaluateAdapter evaluateAdapter;//评价列表适配器

    /**
     * index is the 1-based page to request next. totalPage stays 0 until the first response sets
     * it.
     */
    private int index = 1;
    private int totalPage = 0;

    public static final int PAGE_COUNT = 20;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_list);
        ButterKnife.bind(this);

        initView();
        getEvaluateList(true);
    }


    private void initView() {
        topTitle.setText(getResources().getString(R.string.common_tip74));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.Pacman);
        recyclerView.setArrowImageView(R.mipmap.arrow_loading_down);
        // Adds a divider drawn from divider_v12 between the list rows.
        recyclerView.addItemDecoration(new ListItemDecoration(this, R.drawable.divider_v12, false, false));
        recyclerView.setLoadingListener(this);
        evaluateAdapter = new EvaluateAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(evaluateAdapter);
    }

    /**
     * Sends whatever page index holds at call time, so callers set it first: onRefresh sets it to
     * 1 and onLoadMore raises it by one.
     */
    private void getEvaluateList(final boolean isRefresh) {
        OkHttpUtils.post("https://www.gemstore.example/index.php?m=ApiUser&c=User&a=Comment")
                .tag(this)//
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("page_index", index + "")
                .params("page_show", PAGE_COUNT + "")
                .execute(new CustomCallback<EvaluateListBean>(EvaluateListBean.class) {

                    // Runs after success or failure alike, so the spinner for this kind of request
                    // always stops.
                    @Override
                    public void onAfter(boolean isFromCache, @Nullable EvaluateListBean evaluateListBean, Call call, @Nullable Response response, @Nullable Exception e) {
                        if (isRefresh) {
                            recyclerView.refreshComplete();
                        } else {
                            recyclerView.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onResponse(boolean isFromCache, EvaluateListBean evaluateListBean, Request request, @Nullable Response response) {
                        if (evaluateListBean != null) {
                            // totalPage is the ceiling of total_count / PAGE_COUNT. Example: 20
                            // evaluations give 1 page and 21 give 2. parseInt throws if the count
                            // is not numeric.
                            int total = Integer.parseInt(evaluateListBean.getFenye().getTotal_count());
                            if (total % PAGE_COUNT == 0) {
                                totalPage = total / PAGE_COUNT;
                            } else {
                                totalPage = total / PAGE_COUNT + 1;
                            }

                            // The adapter is told true only for a refresh and false for a later
                            // page.
                            if (isRefresh) {
                                evaluateAdapter.setDataList(evaluateListBean.getList(), true);
                            } else {
                                evaluateAdapter.setDataList(evaluateListBean.getList(), false);
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.left_button, R.id.right_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_button://返回
                finish();
                break;
            case R.id.right_button://顶部弹窗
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
        // Goes back to page 1, stops any load-more spinner and turns load-more back on before
        // reloading, because onLoadMore switches it off after the last page.
        index = 1;
        recyclerView.loadMoreComplete();
        recyclerView.setLoadingMoreEnabled(true);
        getEvaluateList(true);
    }

    @Override
    public void onLoadMore() {
        // index is advanced before the check, and any refresh spinner is stopped. Example: 45
        // evaluations give totalPage 3. At index 3 a load-more makes index 4, 3 > 3 fails, and
        // load-more is turned off.
        index++;
        recyclerView.refreshComplete();
        if (totalPage > index - 1) {
            getEvaluateList(false);
        } else {
            recyclerView.loadMoreComplete();
            recyclerView.setLoadingMoreEnabled(false);
        }
    }
}
