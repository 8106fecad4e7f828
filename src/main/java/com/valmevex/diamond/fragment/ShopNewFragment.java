/*
 * Shows a shop's new goods (is_new set to 1) in a two-column grid with pull-to-refresh and 20-item
 * pages. onCreateView binds the views and configures the list and adapter. Every onStart calls
 * onRefresh, so page 1 is fetched again each time the fragment starts. onLoadMore advances index
 * and fetches further pages until it reaches totalPage from the last response. Requests are tagged
 * with the fragment and cancelled in onDestroyView before the views are unbound.
 */
package com.valmevex.diamond.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;
import com.valmevex.diamond.R;
import com.valmevex.diamond.adapter.ShopSquareAdapter;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.model.GoodsListBean;
import com.valmevex.diamond.widget.expandablerecyclerview.GridItemDecoration;
import com.valmevex.diamond.widget.slidingtab.ScrollableHelper;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class ShopNewFragment extends ScrollAbleFragment implements ScrollableHelper.ScrollableContainer, XRecyclerView.LoadingListener{

    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;

    /**
     * 1-based page number sent as page_index; onRefresh resets it and onLoadMore increments it.
     */
    private int index = 1;
    public static final int PAGE_COUNT = 20;
    private ShopSquareAdapter adapter;
    /**
     * Rounded-up page count from the last response; while it is 0, the first onLoadMore disables
     * load-more.
     */
    private int totalPage = 0;
    private String shop_id;
    public ShopNewFragment() {
    }
    public static ShopNewFragment newInstance(String id) {
        ShopNewFragment fragment = new ShopNewFragment();
        Bundle args = new Bundle();
        args.putString("shop_id", id);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // getArguments() is null unless arguments were set, and then this throws; newInstance
        // always sets shop_id.
        shop_id = getArguments().getString("shop_id");
        View view = inflater.inflate(R.layout.fragment_shop_new, container, false);
        ButterKnife.bind(this, view);
        setupRecyclerView();
        return view;
    }

    /**
     * Builds the request from index and shop_id at call time, so callers set index first. onAfter
     * stops the indicator matching isRefresh; onResponse sets totalPage and hands the list to the
     * adapter with isRefresh as its flag.
     */
    protected void getGoodsTypeByTag(final boolean isRefresh) {
        PostRequest request = OkHttpUtils.post("https://www.shop.example/index.php?m=ApiUser&c=Goods&a=ZhuBaoList")//
                .tag(this)//
                .params("page_index",index+"")//
                .params("page_show",PAGE_COUNT + "")//
                .params("shop_id",shop_id)//
                .params("is_new","1");
        request.execute(new CustomCallback<GoodsListBean>(GoodsListBean.class) {
            @Override
            public void onAfter(boolean isFromCache, @Nullable GoodsListBean goodsListBean, Call call, @Nullable Response response, @Nullable Exception e) {
                if(isRefresh){
                    recyclerView.refreshComplete();
                }else{
                    recyclerView.loadMoreComplete();
                }
            }
            @Override
            public void onResponse(boolean isFromCache, GoodsListBean goodsListBean, Request request, @Nullable Response response) {
                if(goodsListBean!=null){
                    int count = Integer.parseInt(goodsListBean.getPage().getTotal_count());
                    // Ceiling division: 41 items give 41 / 20 = 2 with remainder 1, so there are 3
                    // pages.
                    if(count%PAGE_COUNT==0){
                        totalPage = count/PAGE_COUNT;
                    }else{
                        totalPage = count/PAGE_COUNT +1;
                    }
                    if(isRefresh){
                        adapter.setDataList(goodsListBean.getList(), true);
                    }else{
                        adapter.setDataList(goodsListBean.getList(), false);
                    }
                }
            }
        });
    }

    /**
     * Must run after ButterKnife.bind, since it uses the bound recyclerView; it makes this
     * fragment the listener for both pull-to-refresh and load-more.
     */
    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dp_4);
        recyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.addItemDecoration(new GridItemDecoration(spacingInPixels));
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.Pacman);
        recyclerView.setArrowImageView(R.mipmap.arrow_loading_down);
        recyclerView.setLoadingListener(this);
        adapter = new ShopSquareAdapter(getActivity(),new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Fetches page 1 on every start, including when the user returns to this screen.
        onRefresh();
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        index = 1;
        // Ends any load-more in progress and re-enables it before fetching page 1.
        recyclerView.loadMoreComplete();
        recyclerView.setLoadingMoreEnabled(true);
        getGoodsTypeByTag(true);
    }

    @Override
    public void onLoadMore() {
        // index is incremented before the check. With totalPage 2, the call from index 1 fetches
        // page 2, and the next call (index 3) turns load-more off.
        index++;
        recyclerView.refreshComplete();
        if(totalPage>index-1){
            getGoodsTypeByTag(false);
        }else{
            recyclerView.loadMoreComplete();
            recyclerView.setLoadingMoreEnabled(false);
        }
    }
    @Override
    public View getScrollableView() {
        return recyclerView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels this fragment's pending requests before unbind clears recyclerView, which their
        // callbacks use.
        OkHttpUtils.getInstance().cancelTag(this);
        ButterKnife.unbind(this);
    }
}
