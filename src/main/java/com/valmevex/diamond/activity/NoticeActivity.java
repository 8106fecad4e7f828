/*
 * Shows the notice categories fetched from the server in a list that supports pull-to-refresh but
 * not paging. onCreate configures the list and requests the data, and each refresh repeats the
 * same request. The callback creates the adapter on the first non-null result and afterwards swaps
 * in the new list. Leaving the screen by the left button or the system back button posts a
 * HomeEvent on the default EventBus.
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

import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okhttputils.OkHttpUtils;
import com.valmevex.diamond.R;
import com.valmevex.diamond.adapter.NoticeAdapter;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.eventbus.HomeEvent;
import com.valmevex.diamond.model.NoticeBean;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class NoticeActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @Bind(R.id.left_button) ImageView leftButton;
    @Bind(R.id.top_title) TextView topTitle;
    @Bind(R.id.right_button) ImageView rightButton;
    @Bind(R.id.recyclerview) XRecyclerView recyclerView;


    /**
     * Null until the first successful response. getNoticeInfo uses this to decide between creating
     * the adapter and updating it.
     */
    protected NoticeAdapter noticeAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);
        initView();
        getNoticeInfo();
    }

    void getNoticeInfo(){
        OkHttpUtils.post("https://www.shop.example/index.php?m=ApiUser&c=News&a=GetNewsClassList")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .execute(new CustomCallback<List<NoticeBean>>(new TypeToken<List<NoticeBean>>(){}.getType()) {
                    // Runs whether the request succeeded or failed, so the pull-to-refresh
                    // indicator is stopped even on failure.
                    @Override
                    public void onAfter(boolean isFromCache, @Nullable List<NoticeBean> noticeBeen, Call call, @Nullable Response response, @Nullable Exception e) {
                        recyclerView.refreshComplete();
                    }

                    @Override
                    public void onResponse(boolean isFromCache, List<NoticeBean> noticeBeen, Request request, @Nullable Response response) {
                        // A null list leaves the current adapter and rows untouched, so a failed
                        // refresh keeps the old notices on screen.
                        if(noticeBeen != null){
                            if(noticeAdapter == null){
                                noticeAdapter = new NoticeAdapter(NoticeActivity.this, noticeBeen);
                                recyclerView.setAdapter(noticeAdapter);
                            }else{
                                noticeAdapter.setDataList(noticeBeen);
                            }
                        }
                    }
                });
    }

    private void initView(){
        topTitle.setText(getResources().getString(R.string.notice_tip));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        // With load-more disabled, onRefresh is the only path back to the server, which is why
        // onLoadMore below is empty.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setArrowImageView(R.mipmap.arrow_loading_down);
        recyclerView.setLoadingListener(this);
    }

    @OnClick({R.id.left_button,R.id.right_button})
    public void onClick(View view){

        switch (view.getId()){
            case R.id.left_button:
                finish();
                // finish only schedules the close, so the HomeEvent is still posted during this
                // call.
                EventBus.getDefault().post(new HomeEvent());
                break;
            case R.id.right_button:
                showWindowTop(this, rightButton, false,"");
                break;
        }

    }

    @Override
    public void onRefresh() {
        getNoticeInfo();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * super.onBackPressed finishes the activity, and then the same HomeEvent as the left button is
     * posted, so both ways out notify subscribers.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post(new HomeEvent());
    }

}
