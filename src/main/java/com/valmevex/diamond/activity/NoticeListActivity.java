/*
 * Shows a pull-to-refresh list of notices of one category; the category and the header text come
 * from the launching intent. onCreate binds the views, configures the list in initData, then
 * requests data at once, and each pull repeats the same request. The response fills the adapter,
 * and the refresh spinner is stopped afterwards whatever the outcome. The back button closes the
 * screen and the right button opens the shared top window.
 */
package com.valmevex.diamond.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okhttputils.OkHttpUtils;
import com.valmevex.diamond.R;
import com.valmevex.diamond.adapter.NoticeListAdapter;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.model.NoticeListBean;
import com.valmevex.diamond.widget.expandablerecyclerview.ListItemDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 消息列表
 */
public class NoticeListActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @Bind(R.id.left_button)
    ImageView leftButton;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.right_button)
    ImageView rightButton;
    @Bind(R.id.recyclerview)
    XRecyclerView recyclerView;
    @Bind(R.id.empty_view)
    LinearLayout emptyView;

    /**
     * Created with an empty list in initData and filled only by the network response.
     */
    protected NoticeListAdapter noticeListAdapter;
    private String type;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_list);
        // Binding must come before initData, which writes to topTitle and recyclerView.
        ButterKnife.bind(this);
        initData();
        getNoticeInfo();
    }

    private void initData() {
        // Both extras are read as strings, and getStringExtra gives null when an extra is absent.
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        topTitle.setText(title);
        //recyclerview
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        // Only pull-to-refresh is on, so the whole list comes from one request and onLoadMore has
        // nothing to do.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.addItemDecoration(new ListItemDecoration(this, R.drawable.divider_v12, false, false));
        recyclerView.setPullRefreshEnabled(true);
        // The empty view is shown in place of the list while the adapter holds no items.
        recyclerView.setEmptyView(emptyView);
        recyclerView.setArrowImageView(R.mipmap.arrow_loading_down);
        recyclerView.setLoadingListener(this);

        noticeListAdapter = new NoticeListAdapter(this, new ArrayList<NoticeListBean>());
        recyclerView.setAdapter(noticeListAdapter);
    }

    /**
     * 网络请求数据
     */
    public void getNoticeInfo() {
        // The request carries the user's id and token and the category from the intent. It is
        // tagged with this activity, and the TypeToken below parses the body into a list of
        // NoticeListBean.
        OkHttpUtils.post("https://www.diamond-shop.example/index.php?m=ApiUser&c=News&a=GetNewsList")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("newsclass_cate", type)
                .execute(new CustomCallback<List<NoticeListBean>>(new TypeToken<List<NoticeListBean>>() {
        }.getType()) {
            @Override
            public void onAfter(boolean isFromCache, @Nullable List<NoticeListBean> noticeListBeen, Call call, @Nullable Response response, @Nullable Exception e) {
                // Runs after both success and failure, so the spinner started by a pull always
                // stops.
                recyclerView.refreshComplete();
            }

            @Override
            public void onResponse(boolean isFromCache, List<NoticeListBean> noticeListBeen, Request request, @Nullable Response response) {
                // A null body leaves the items already shown untouched.
                if (noticeListBeen != null) {
                    noticeListAdapter.setDataList(noticeListBeen, true);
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
        }
    }


    @Override
    public void onRefresh() {
        // A pull reruns the same request, since there is no page index to reset.
        getNoticeInfo();
    }

    @Override
    public void onLoadMore() {

    }
}
