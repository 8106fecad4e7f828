/*
 * Shows the user's followed shops as a paged list, with pull-to-refresh, load-more and an edit
 * mode for deleting several shops at once. onCreate binds the views, sets up the XRecyclerView and
 * adapter, then requests page 1. onRefresh and onLoadMore move the shared page index and call
 * getCollectionShop, whose callback fills the adapter and ends the refresh or load-more indicator.
 * Edit mode is toggled from right_title; it disables refresh and load-more, shows the bottom bar,
 * and tracks checked rows in the adapter's hashMap of position to boolean. A delete sends the
 * checked shop ids joined by commas, then leaves edit mode and reloads page 1.
 */
package com.valmevex.diamond.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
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
import com.valmevex.diamond.adapter.FollowShopAdapter;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.callback.JsonCallback;
import com.valmevex.diamond.model.FollowShopBean;
import com.valmevex.diamond.model.FollowShopListBean;
import com.valmevex.diamond.utils.StringUtil;
import com.valmevex.diamond.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 收藏的店铺
 */
public class FollowShopActivity extends BaseActivity
        implements XRecyclerView.LoadingListener, CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.left_button)
    ImageView leftButton;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.right_button)
    ImageView rightButton;
    @Bind(R.id.recyclerview)
    XRecyclerView recyclerView;
    @Bind(R.id.bottom_view)
    FrameLayout bottomView;
    @Bind(R.id.select_all)
    CheckBox selectAll;//全选
    @Bind(R.id.right_title)
    TextView rightTitle;//编辑

    /**
     * 适配器
     */
    protected FollowShopAdapter followShopAdapter;

    //分页
    private int index = 1; // 页码
    /**
     * Page count derived from the server's total_count. While it is 0 (not yet known), the next
     * successful response recomputes it even during load-more.
     */
    private int totalPage = 0; //总页数
    public static final int PAGE_COUNT = 20; //每页条数

    /**
     * Kept in step with followShopAdapter.isEdit; editInit and a successful delete always set both
     * together.
     */
    public boolean isEdit = false; //是否编辑店铺

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_shop);
        ButterKnife.bind(this);
        initView();
        // The first page is requested as a refresh, so the adapter receives it with the refresh
        // flag set.
        getCollectionShop(true);
    }

    /**
     * 获取收藏店铺列表
     */
    private void getCollectionShop(final boolean isRefresh) {
        // page_index carries the shared index and page_show carries PAGE_COUNT, so the server
        // returns at most 20 shops per page.
        PostRequest post = OkHttpUtils
                .post("https://www.shop.example/index.php?m=ApiUser&c=UserCollection&a=FollowShopList")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("page_index", index + "")
                .params("page_show", PAGE_COUNT + "");
        post.execute(new CustomCallback<FollowShopListBean>(FollowShopListBean.class) {
            @Override
            public void onAfter(boolean isFromCache, @Nullable FollowShopListBean followShopListBean, Call call,
                                @Nullable Response response, @Nullable Exception e) {
                // onAfter receives the exception, if any, so it ends the indicator this call
                // started on success and failure alike.
                if (isRefresh) {
                    recyclerView.refreshComplete();
                } else {
                    recyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(boolean isFromCache, FollowShopListBean followShopListBean, Request request,
                                   @Nullable Response response) {
                if (followShopListBean != null) {
                    // Rounds the page count up. For example, total 45 gives 45 / 20 = 2 remainder
                    // 5, so totalPage is 3; total 40 divides evenly and gives 2.
                    if (isRefresh || totalPage == 0) {
                        int total = Integer.parseInt(followShopListBean.getFenye().getTotal_count());
                        if (total % PAGE_COUNT == 0) {
                            totalPage = total / PAGE_COUNT;
                        } else {
                            totalPage = total / PAGE_COUNT + 1;
                        }
                    }
                    if (isRefresh) {
                        // The second argument tells setDataList whether this response belongs to a
                        // refresh (true) or a load-more (false).
                        followShopAdapter.setDataList(followShopListBean.getList(), true);
                    } else {
                        followShopAdapter.setDataList(followShopListBean.getList(), false);
                    }
                }
            }
        });
    }

    /**
     * 获取选择的店铺ID
     */
    private String getSelectShopIds() {
        // Collects the shop_id of each position marked true in the adapter map, indexing the
        // current data list by that position. For example, {0:true, 1:false, 2:true} gives
        // "idA,idC," before the trailing comma is cut.
        List<FollowShopBean> data = followShopAdapter.getDataList();
        Iterator iter = followShopAdapter.hashMap.entrySet().iterator();
        String ids = "";
        StringBuilder stringBuilder = new StringBuilder(ids);
        while (iter.hasNext()) {
            Map.Entry<Integer, Boolean> entry = (Map.Entry<Integer, Boolean>) iter.next();
            if (entry.getValue()) {
                stringBuilder.append(data.get(entry.getKey()).getShop_id() + ",");
            }
        }
        ids = stringBuilder.toString();
        // Removes the trailing comma. When nothing is checked the string stays empty, which
        // onClick treats as no selection.
        if (!StringUtil.isEmpty(ids) && ids.length() > 0) {
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;
    }

    /**
     * 编辑按钮编辑
     */
    private void editInit() {
        // With an empty list, the edit button does nothing in either direction.
        List<FollowShopBean> lists = followShopAdapter.getDataList();
        if (lists == null || lists.size() == 0) {
            return;
        }
        if (isEdit) {
            //原来为编辑模式，还原
            isEdit = false;
            // Leaving edit mode restores refresh and load-more and hides the delete bar.
            // Selections are reset only when edit mode is entered again, through initMap.
            recyclerView.setLoadingMoreEnabled(true);
            recyclerView.setPullRefreshEnabled(true);
            rightTitle.setText(getResources().getString(R.string.collection_product_tip1));
            followShopAdapter.isEdit = false;
            bottomView.setVisibility(View.GONE);
        } else {
            isEdit = true;
            // While editing, the list cannot be refreshed or extended, so the positions stored in
            // the adapter map keep pointing at the same rows.
            recyclerView.setLoadingMoreEnabled(false);
            recyclerView.setPullRefreshEnabled(false);
            rightTitle.setText(getResources().getString(R.string.collection_product_tip4));
            // If select-all was checked, unchecking it fires onCheckedChanged, which writes false
            // for every row before initMap runs.
            selectAll.setChecked(false);
            followShopAdapter.isEdit = true;
            followShopAdapter.initMap();
            bottomView.setVisibility(View.VISIBLE);
        }
        followShopAdapter.notifyDataSetChanged();
    }

    /**
     * 删除店铺
     */
    private void deleteShops(String ids) {
        PostRequest post = OkHttpUtils
                .post("https://www.shop.example/index.php?m=ApiUser&c=UserCollection&a=FollowShopRemove")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("shop_id", ids);
        // Any non-null reply is treated as success: the screen leaves edit mode exactly as
        // editInit does, then reloads from page 1 so the removed shops drop out. The reply's
        // content is not inspected.
        post.execute(new JsonCallback<String>(String.class) {
            @Override
            public void onResponse(boolean isFromCache, String s, Request request,
                                   @Nullable Response response) {
                if (s != null) {
                    isEdit = false;
                    recyclerView.setLoadingMoreEnabled(true);
                    recyclerView.setPullRefreshEnabled(true);
                    rightTitle.setText(getResources().getString(R.string.collection_product_tip1));
                    followShopAdapter.isEdit = false;
                    bottomView.setVisibility(View.GONE);
                    index = 1;
                    getCollectionShop(true);
                }
            }
        });
    }

    /**
     * 初始化View
     */
    private void initView() {
        topTitle.setText(getResources().getString(R.string.collection_tip));
        rightTitle.setText(getResources().getString(R.string.collection_product_tip1));
        // The activity itself handles the select-all checkbox through onCheckedChanged.
        selectAll.setOnCheckedChangeListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.Pacman);
        recyclerView.setArrowImageView(R.mipmap.arrow_loading_down);
        // Pull and load gestures call back into onRefresh and onLoadMore.
        recyclerView.setLoadingListener(this);
        // The adapter starts with an empty list and is filled by the first response.
        followShopAdapter = new FollowShopAdapter(this, new ArrayList<FollowShopBean>());
        recyclerView.setAdapter(followShopAdapter);
    }

    @OnClick({R.id.left_button, R.id.right_button, R.id.right_title, R.id.goods_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_button:
                //返回
                finish();
                break;
            case R.id.right_button:
                //右上角按钮
                showWindowTop(this, rightButton, false, "");
                break;
            case R.id.right_title:
                //编辑
                editInit();
                break;
            case R.id.goods_delete:
                //删除
                String ids = getSelectShopIds();
                // With no ids selected, a toast is shown. Otherwise the bottom bar is hidden at
                // once, and the rest of the edit state is reset when the delete reply arrives.
                if (StringUtil.isEmpty(ids)) {
                    ToastUtils.showShort(this, R.string.toast_11);
                } else {
                    bottomView.setVisibility(View.GONE);
                    deleteShops(ids);
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resets to page 1, ends any pending load-more, and re-enables load-more in case an
        // earlier onLoadMore turned it off at the last page.
        index = 1;
        recyclerView.loadMoreComplete();
        recyclerView.setLoadingMoreEnabled(true);
        getCollectionShop(true);
    }

    @Override
    public void onLoadMore() {
        // index is advanced first, so index - 1 is the number of pages already shown. With
        // totalPage 3 after pages 1 and 2, index becomes 3 and 3 > 2 requests page 3. Next time
        // index becomes 4, 3 > 3 fails, and load-more is turned off until a refresh.
        index++;
        recyclerView.refreshComplete();
        if (totalPage > (index - 1)) {
            getCollectionShop(false);
        } else {
            recyclerView.loadMoreComplete();
            recyclerView.setLoadingMoreEnabled(false);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Writes the checkbox state for every position of the current list into the adapter map,
        // then redraws so each row shows it.
        List<FollowShopBean> data = followShopAdapter.getDataList();
        if (isChecked) {
            for (int i = 0; i < data.size(); i++) {
                followShopAdapter.hashMap.put(i, true);
            }
        } else {
            for (int i = 0; i < data.size(); i++) {
                followShopAdapter.hashMap.put(i, false);
            }
        }
        followShopAdapter.notifyDataSetChanged();
    }
}
