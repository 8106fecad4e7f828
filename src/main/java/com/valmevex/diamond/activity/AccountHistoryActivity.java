/*
 * Lists the user's payment order history page by page in a pull-to-refresh list. onCreate binds
 * views, sets up the list with an empty adapter and fetches page 1; onRefresh goes back to page 1,
 * and onLoadMore moves index forward and fetches the next page while pages remain.
 * getAccountHistory posts the user's id and token with index and PAGE_COUNT, and on a response
 * recomputes totalPage from the reported total and hands the rows to the adapter with a flag
 * saying whether this was a refresh. onAfter then ends whichever spinner the request belongs to.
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
import com.valmevex.diamond.adapter.AccountHistoryAdapter;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.model.PayOrderListBean;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class AccountHistoryActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    /**
     * Rows requested per page, and the divisor used when working out totalPage.
     */
    public static final int PAGE_COUNT = 20;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.right_button)
    ImageView rightButton;

    private AccountHistoryAdapter adapter;
    /**
     * 1-based page number sent as page_index; refresh and load-more share it, so it holds the last
     * page asked for.
     */
    private int index = 1;
    /**
     * Page count derived from the server's total; stays 0 until the first response arrives.
     */
    private int totalPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_list);
        ButterKnife.bind(this);
        initView();
        getAccountHistory(true);
    }

    private void initView() {
        topTitle.setText(getResources().getString(R.string.common_tip10));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.Pacman);
        recyclerView.setArrowImageView(R.mipmap.arrow_loading_down);
        // The activity itself receives onRefresh and onLoadMore from the list.
        recyclerView.setLoadingListener(this);
        adapter = new AccountHistoryAdapter(this,new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }

    private void getAccountHistory(final boolean isRefresh){
        //orderpaylist
        PostRequest request = OkHttpUtils.post("https://www.shop.example/index.php?m=ApiUser&c=Order&a=OrderPayList")
                .tag(this)
                .params("user_id",getUser_id())
                .params("user_token",getUser_token())
                .params("page_index",index+"")
                .params("page_show",PAGE_COUNT+"");
        // The callback uses the isRefresh value captured when the request was made, not the list's
        // current state.
        request.execute(new CustomCallback<PayOrderListBean>(PayOrderListBean.class) {
            @Override
            public void onAfter(boolean isFromCache, @Nullable PayOrderListBean payOrderListBean, Call call, @Nullable Response response, @Nullable Exception e) {
                // onAfter runs after the outcome, with or without a bean, and stops only the
                // spinner of the kind this request started.
                if(isRefresh){
                    recyclerView.refreshComplete();
                }else{
                    recyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(boolean isFromCache, PayOrderListBean payOrderListBean, Request request, @Nullable Response response) {
                if(payOrderListBean != null) {
                    int total_count = Integer.parseInt(payOrderListBean.getFenye().getTotal_count());
                    // Rounds up: a total of 45 gives 45/20 = 2 with remainder 5, so 3 pages; a
                    // total of 40 gives exactly 2.
                    if(total_count%PAGE_COUNT == 0){
                        totalPage = total_count/PAGE_COUNT;
                    }else{
                        totalPage = total_count/PAGE_COUNT+1;
                    }
                    // Refresh results go to the adapter with the flag true, and later pages with
                    // false.
                    if(isRefresh){
                        adapter.setDataList(payOrderListBean.getList(),true);
                    }else{
                        adapter.setDataList(payOrderListBean.getList(),false);
                    }
                }
            }
        });
    }

    @OnClick({R.id.left_button, R.id.right_button})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.left_button:
                finish();
                break;
            case R.id.right_button:
                showWindowTop(this,rightButton,false,"");
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Returns to page 1 and turns load-more back on, since onLoadMore may have turned it off
        // after the last page.
        index = 1;
        recyclerView.loadMoreComplete();
        recyclerView.setLoadingMoreEnabled(true);
        getAccountHistory(true);
    }

    @Override
    public void onLoadMore() {
        // index is raised before the check, so index-1 is the page already loaded: with totalPage
        // 3 and index now 3, 3 > 2 fetches page 3, while at index 4, 3 > 3 fails and load-more is
        // turned off.
        index = index+1;
        // Clears any refresh state before a page is appended.
        recyclerView.refreshComplete();
        if(totalPage > index-1) {
            getAccountHistory(false);
        }else{
            recyclerView.loadMoreComplete();
            recyclerView.setLoadingMoreEnabled(false);
        }
    }
}
