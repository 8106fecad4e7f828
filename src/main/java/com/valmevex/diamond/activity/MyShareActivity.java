/*
 * Lists the user's share history from a paged server endpoint in a pull-to-refresh list. onCreate
 * sets up the list and loads page 1. onRefresh and onLoadMore are the list's callbacks; each moves
 * the index page counter and then calls getShareList. The response callback derives totalPage from
 * the server's total count, which onLoadMore uses to decide whether another page exists, and
 * onAfter stops whichever loading indicator the request started.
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
import com.valmevex.diamond.adapter.MyShareAdapter;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.model.ShareListBean;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class MyShareActivity extends BaseActivity implements XRecyclerView.LoadingListener{

    @Bind(R.id.left_button) ImageView leftButton;
    @Bind(R.id.top_title) TextView topTitle;
    @Bind(R.id.right_button) ImageView rightButton;
    @Bind(R.id.recyclerView) XRecyclerView recyclerView;

    /**
     * Page size, sent as page_show and used to turn the total count into a page count.
     */
    public static final int PAGE_COUNT = 20;
    private MyShareAdapter adapter;

    /**
     * 1-based number of the next page to request. totalPage stays 0 until the first successful
     * response.
     */
    private int index = 1;
    private int totalPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_list);
        ButterKnife.bind(this);
        initView();
        getShareList(true);
    }

    private void initView(){
        topTitle.setText(getResources().getString(R.string.my_share_tip));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.Pacman);
        recyclerView.setArrowImageView(R.mipmap.arrow_loading_down);
        recyclerView.setLoadingListener(this);
        // The adapter starts empty and is filled by getShareList's response.
        adapter = new MyShareAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);

    }

    protected void getShareList(final boolean isRefresh){
        OkHttpUtils.post("https://www.shop.example/index.php?m=ApiUser&c=UserCollection&a=ShareHistoryList")
                .tag(this)
                .params("page_index", ""+index)
                .params("page_show", ""+PAGE_COUNT)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .execute(new CustomCallback<ShareListBean>(ShareListBean.class) {
                    @Override
                    public void onAfter(boolean isFromCache, @Nullable ShareListBean shareListBean, Call call, @Nullable Response response, @Nullable Exception e) {
                        // onAfter runs after the request whether it succeeded or not. When a
                        // load-more fails (null bean), index is stepped back so the next load-more
                        // asks for the same page again.
                        if (isRefresh) {
                            recyclerView.refreshComplete();
                        } else {
                            recyclerView.loadMoreComplete();
                            if (shareListBean == null) {
                                index--;
                            }
                        }
                    }

                    @Override
                    public void onResponse(boolean isFromCache, ShareListBean shareListBean, Request request, @Nullable Response response) {
                        if(shareListBean != null){

                            // parseInt throws NumberFormatException if the count is not a plain
                            // integer. The page count rounds up: a total of 45 gives 45/20 = 2
                            // with remainder 5, so 3 pages, and a total of 40 gives exactly 2.
                            int total = Integer.parseInt(shareListBean.getFenye().getTotal_count());
                            if(total%PAGE_COUNT == 0){
                                totalPage = total/PAGE_COUNT;
                            }else{
                                totalPage = total/PAGE_COUNT + 1;
                            }

                            // The flag tells the adapter whether the list came from a refresh or
                            // from a load-more.
                            if (isRefresh) {
                                adapter.setDataList(shareListBean.getList(), true);
                            }else{
                                adapter.setDataList(shareListBean.getList(), false);
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.left_button,R.id.right_button})
    public void onClick(View view){

        switch (view.getId()){
            case R.id.left_button:
                finish();
                break;
            case R.id.right_button:
                showWindowTop(this, rightButton, false,"");
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Restarting from page 1 and re-enabling load-more undoes the disabling that onLoadMore
        // applies after the last page.
        index = 1;
        recyclerView.loadMoreComplete();
        recyclerView.setLoadingMoreEnabled(true);
        getShareList(true);
    }

    @Override
    public void onLoadMore() {
        // index is advanced first and then checked. With totalPage 3, load-more fetches pages 2
        // and 3; at index 4 the test 3 > 3 fails and load-more is switched off.
        index++;
        recyclerView.refreshComplete();//判断加载页数是否并刷新
        if(totalPage > (index-1)){
            getShareList(false);
        }else{
            recyclerView.loadMoreComplete();
            recyclerView.setLoadingMoreEnabled(false);
        }
    }

}
