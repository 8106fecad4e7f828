/*
 * Shows the user's saved goods in a two-column paged list with pull-to-refresh, load-more and an
 * edit mode for deleting several goods at once. getCollectionGoods posts the page index and page
 * size, works out totalPage from the reported total, and passes the page to the adapter. onRefresh
 * and onLoadMore move index before each fetch. editInit switches edit mode on or off, keeping
 * isEdit and the adapter's isEdit the same and turning refresh and load-more off while editing.
 * Selections live in the adapter's hashMap, keyed by list position. Deleting gathers the selected
 * ids, posts them, and on success leaves edit mode and reloads page one.
 */
package com.valmevex.diamond.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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
import com.valmevex.diamond.R;
import com.valmevex.diamond.adapter.CollectionGoodsAdapter;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.callback.JsonCallback;
import com.valmevex.diamond.model.CollectionGoodsBean;
import com.valmevex.diamond.model.CollectionGoodsListBean;
import com.valmevex.diamond.utils.StringUtil;
import com.valmevex.diamond.utils.ToastUtils;
import com.valmevex.diamond.widget.expandablerecyclerview.GridItemDecoration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 商品收藏
 */
public class CollectionGoodsActivity extends BaseActivity implements XRecyclerView.LoadingListener,CompoundButton.OnCheckedChangeListener {
    /**
     * Binds the list, title bar, edit toggle and bottom delete bar of CollectionGoodsActivity to
     * its fields, and routes their clicks to its onClick method. bind finds each view by id, fails
     * if one is missing, casts it to the field's type, and gives clickable views a debouncing
     * listener that forwards to target.onClick. unbind nulls the same seven fields.
     */
    @Bind(R.id.left_button) ImageView leftButton;
    /**
     * Every listener calls the same onClick, which switches on the view id to tell the buttons
     * apart.
     */
    @Bind(R.id.top_title) TextView topTitle;
    @Bind(R.id.right_button) ImageView rightButton;
    /**
     * The layout id is recyclerview in lower case, while the field it fills is recyclerView.
     */
    @Bind(R.id.recyclerview) XRecyclerView recyclerView;
    /**
     * rightTitle is both a field, so its text can switch between the edit and done labels, and a
     * click target that toggles edit mode.
     */
    @Bind(R.id.right_title) TextView rightTitle;
    /**
     * The delete button has only a click handler and no field, so unbind has nothing to clear for
     * it.
     */
    @Bind(R.id.bottom_view) FrameLayout bottomView;
    @Bind(R.id.select_all) CheckBox selectAll;
    /**
     * Sent as page_show, and also the divisor used to work out totalPage from the server's total
     * count.
     */
    public static final int PAGE_COUNT = 20;
    /**
     * One-based page number; onRefresh resets it to 1 and onLoadMore raises it before deciding
     * whether to fetch.
     */
    private int index = 1;
    /**
     * Stays 0 until the first successful response sets it.
     */
    private int totalPage = 0;
    protected CollectionGoodsAdapter collectionGoodsAdapter;
    /**
     * Always changed together with collectionGoodsAdapter.isEdit so the activity and the adapter
     * agree on edit mode.
     */
    public boolean isEdit = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_goods);
        ButterKnife.bind(this);
        initView();
        // The first load counts as a refresh, so its end stops the refresh indicator and its data
        // goes to the adapter with the refresh flag.
        getCollectionGoods(true);
    }

    private void initView() {
        topTitle.setText(getResources().getString(R.string.collection_product_tip));
        rightTitle.setText(getResources().getString(R.string.collection_product_tip1));
        selectAll.setOnCheckedChangeListener(this);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dp_4);
        recyclerView.addItemDecoration(new GridItemDecoration(spacingInPixels));
        recyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.Pacman);
        recyclerView.setArrowImageView(R.mipmap.arrow_loading_down);
        recyclerView.setLoadingListener(this);

        collectionGoodsAdapter = new CollectionGoodsAdapter(this,new ArrayList<CollectionGoodsBean>());
        recyclerView.setAdapter(collectionGoodsAdapter);
    }

    @OnClick({R.id.left_button, R.id.right_title, R.id.right_button, R.id.goods_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.right_title:
                editInit();
                break;
            case R.id.right_button:
                showWindowTop(this,rightButton,false,"");
                break;
            case R.id.goods_delete:
                // An empty string means no item is checked, so a toast is shown and no request is
                // sent.
                String ids = getSelectGoodsIds();
                if(!StringUtil.isEmpty(ids)){
                    bottomView.setVisibility(View.GONE);
                    deleteGoods(ids);
                }else {
                    ToastUtils.showShort(this,R.string.toast_12);
                }
                break;
        }
    }

    /**
     * 收藏商品移除
     */
    private void deleteGoods(final String ids) {
        OkHttpUtils.post("https://www.shop.example/index.php?m=ApiUser&c=UserCollection&a=CollectionGoodsRemove")
                .tag(this)
                .params("user_id",getUser_id())
                .params("user_token",getUser_token())
                .params("goods_id",ids)
                .execute(new JsonCallback<String>(String.class) {
                    @Override
                    public void onResponse(boolean isFromCache, String bean, Request request, @Nullable Response response) {
                        // A non-null bean marks success; edit mode is then left as in editInit,
                        // and page one is reloaded because the old positions no longer match the
                        // list.
                        if (bean != null){
                            isEdit = false;
                            recyclerView.setLoadingMoreEnabled(true);
                            recyclerView.setPullRefreshEnabled(true);
                            rightTitle.setText(getResources().getString(R.string.collection_product_tip1));
                            collectionGoodsAdapter.isEdit = false;
                            bottomView.setVisibility(View.GONE);
                            index = 1;
                            getCollectionGoods(true);
                        }
                    }
                });
    }

    /**
     * 获取选择id信息
     */
    private String getSelectGoodsIds() {
        // Walks the position-to-checked map and joins the ids of checked items with commas, then
        // drops the last comma. Example: positions 0 and 2 checked with ids 5 and 9 give "5,9,"
        // and then "5,9". Each key must be a valid position in dataList.
        List<CollectionGoodsBean> dataList = collectionGoodsAdapter.getDataList();
        Iterator<Map.Entry<Integer, Boolean>> iterator = collectionGoodsAdapter.hashMap.entrySet().iterator();
        StringBuilder ids = new StringBuilder("");
        while (iterator.hasNext()){
            Map.Entry<Integer, Boolean> entry = iterator.next();
            if (entry.getValue()){
                ids.append(dataList.get(entry.getKey()).getId() + ",");
            }
        }
        String idsV = ids.toString();
        if (!StringUtil.isEmpty(idsV) && idsV.length() > 0){
            idsV = idsV.substring(0,idsV.length() - 1);
        }
        return idsV;
    }

    /**
     * 属性初始化
     */
    private void editInit() {
        List<CollectionGoodsBean> dataList = collectionGoodsAdapter.getDataList();
        // With nothing in the list there is nothing to select, so edit mode is never entered.
        if (dataList == null || dataList.size() == 0){
            return;
        }
        if (isEdit){
            isEdit = false;
            recyclerView.setLoadingMoreEnabled(true);
            recyclerView.setPullRefreshEnabled(true);
            rightTitle.setText(getResources().getString(R.string.collection_product_tip1));
            collectionGoodsAdapter.isEdit = false;
            bottomView.setVisibility(View.GONE);
        }else {
            isEdit = true;
            // Refresh and load-more are turned off so the list, whose positions key the selection
            // map, is not reloaded while editing.
            recyclerView.setLoadingMoreEnabled(false);
            recyclerView.setPullRefreshEnabled(false);
            rightTitle.setText(getResources().getString(R.string.collection_product_tip4));

            // If the box was checked, unchecking it fires onCheckedChanged and marks every
            // position false before initMap runs.
            selectAll.setChecked(false);
            collectionGoodsAdapter.isEdit = true;
            collectionGoodsAdapter.initMap();
            bottomView.setVisibility(View.VISIBLE);
        }


        // Redraws every item so each one shows or hides its selection state to match the new mode.
        collectionGoodsAdapter.notifyDataSetChanged();
    }

    /**
     * 收藏信息列表
     */
    private void getCollectionGoods(final boolean isRefresh) {
        OkHttpUtils.post("https://www.shop.example/index.php?m=ApiUser&c=UserCollection&a=CollectionGoodsList")
                .tag(this)
                .params("user_id",getUser_id())
                .params("user_token",getUser_token())
                .params("page_index",index + "")
                .params("page_show",PAGE_COUNT + "")
                .execute(new CustomCallback<CollectionGoodsListBean>(CollectionGoodsListBean.class){
                    @Override
                    public void onAfter(boolean isFromCache, @Nullable CollectionGoodsListBean collectionGoodsListBean, Call call, @Nullable Response response, @Nullable Exception e) {
                        // onAfter runs after both success and failure, so the matching refresh or
                        // load-more indicator always stops.
                        if (isRefresh){
                            recyclerView.refreshComplete();
                        }else {
                            recyclerView.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onResponse(boolean isFromCache, CollectionGoodsListBean bean, Request request, @Nullable Response response) {
                        if (bean != null){
                            // Rounds the page count up. Example: 45 items give 45 % 20 = 5, so
                            // totalPage = 2 + 1 = 3; 40 items give exactly 2.
                            int totalCount = Integer.parseInt(bean.getFenye().getTotal_count());
                            if (0 == (totalCount%PAGE_COUNT)){
                                totalPage = totalCount/PAGE_COUNT;
                            }else {
                                totalPage = totalCount/PAGE_COUNT + 1;
                            }
                            if (isRefresh){
                                collectionGoodsAdapter.setDataList(bean.getList(),true);
                            }else {
                                collectionGoodsAdapter.setDataList(bean.getList(),false);
                            }
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Ends any pending load-more and turns it back on, since reaching the last page may have
        // turned it off.
        index = 1;
        recyclerView.loadMoreComplete();
        recyclerView.setLoadingMoreEnabled(true);
        getCollectionGoods(true);
    }

    @Override
    public void onLoadMore() {
        // Fetches only while index is at most totalPage. Example with totalPage 3: index 3 gives 3
        // > 2 and loads; index 4 gives 3 > 3, which is false, so load-more is stopped and turned
        // off.
        index += 1;
        recyclerView.refreshComplete();
        if (totalPage > (index - 1)) {
            getCollectionGoods(false);
        } else {
            recyclerView.loadMoreComplete();
            recyclerView.setLoadingMoreEnabled(false);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Writes true or false for every current position in the adapter's map, then redraws all
        // items.
        List<CollectionGoodsBean> dataList = collectionGoodsAdapter.getDataList();
        if (isChecked){
            for (int i = 0; i < dataList.size(); i++) {
                collectionGoodsAdapter.hashMap.put(i,true);
            }
        }else {
            for (int i = 0; i < dataList.size(); i++) {
                collectionGoodsAdapter.hashMap.put(i,false);
            }
        }
        collectionGoodsAdapter.notifyDataSetChanged();
    }
}
