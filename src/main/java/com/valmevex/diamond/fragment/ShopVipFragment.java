/*
 * Shows a shop's member-only goods in a two-column, refreshable grid, or an apply panel when the
 * user is not a member. Each onStart posts a membership check, and its callback calls
 * setupRecyclerView, which either enables paging and loads the first page or disables paging and
 * shows the shopVip layout as the empty view. Paging state lives in index and totalPage: onRefresh
 * resets to page 1, onLoadMore advances and stops at the last page, and each goods response
 * recomputes totalPage. Every request is tagged with the fragment, so onDestroyView can cancel
 * them before the views are unbound.
 */
package com.valmevex.diamond.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okhttputils.OkHttpUtils;
import com.valmevex.diamond.R;
import com.valmevex.diamond.adapter.ShopSquareAdapter;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.model.GoodsListBean;
import com.valmevex.diamond.utils.NetWorkUtil;
import com.valmevex.diamond.utils.ToastUtils;
import com.valmevex.diamond.widget.expandablerecyclerview.GridItemDecoration;
import com.valmevex.diamond.widget.slidingtab.ScrollableHelper;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class ShopVipFragment extends ScrollAbleFragment implements ScrollableHelper.ScrollableContainer, XRecyclerView.LoadingListener{

    /**
     * Read from the arguments in onCreateView and sent with every request as shop_id.
     */
    private String shop_id;
    /**
     * Returns a new instance of this fragment.
     */
    public static ShopVipFragment newInstance(String id) {
        ShopVipFragment fragment = new ShopVipFragment();
        Bundle args = new Bundle();
        args.putString("shop_id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Bind(R.id.shop_vip)
    LinearLayout shopVip;
    @Bind(R.id.recyclerview)
    XRecyclerView recyclerView;
    @Bind(R.id.action_apply)
    TextView actionApply;

    private ShopSquareAdapter adapter;

    /**
     * One-based page number sent as page_index; onRefresh sets it to 1 and onLoadMore increments
     * it.
     */
    private int index = 1;
    public static final int PAGE_COUNT = 20;
    /**
     * Page count taken from the latest goods response; it stays 0 until the first page arrives.
     */
    private int totalPage = 0;
    private boolean is_vip = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        shop_id = getArguments().getString("shop_id");
        View rootView = inflater.inflate(R.layout.fragment_shop_vip, container, false);
        // Must run on the freshly inflated root, because it fills the three @Bind fields that
        // every later method uses.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the membership check and setupRecyclerView repeat each time the
        // fragment becomes visible, and the adapter is replaced each time.
        isShopVip();
    }

    /**
     * Installs a new grid manager and an empty adapter on each call; is_vip only decides whether
     * paging is wired up and a load starts.
     */
    private void setupRecyclerView(boolean is_vip) {
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        if(is_vip) {
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dp_4);
            // The spacing decoration is added only while the list has no adapter yet, which keeps
            // repeated setups from stacking extra spacing.
            if (recyclerView.getAdapter() == null) {
                recyclerView.addItemDecoration(new GridItemDecoration(spacingInPixels));
            }
            recyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
            recyclerView.setLoadingMoreProgressStyle(ProgressStyle.Pacman);
            recyclerView.setArrowImageView(R.mipmap.arrow_loading_down);
            recyclerView.setLoadingListener(this);

            adapter = new ShopSquareAdapter(getActivity(), new ArrayList<>());
            recyclerView.setAdapter(adapter);

            // Starts page 1 right away instead of waiting for a pull gesture.
            onRefresh();
        }else{
            recyclerView.setPullRefreshEnabled(false);
            recyclerView.setLoadingMoreEnabled(false);
            // With paging off and an empty adapter, the shopVip layout is shown in place of the
            // list.
            recyclerView.setEmptyView(shopVip);

            adapter = new ShopSquareAdapter(getActivity(), new ArrayList<>());
            recyclerView.setAdapter(adapter);
        }
    }

    protected void isShopVip() {
        OkHttpUtils
                .post("https://shop-api.example/index.php?m=ApiUser&c=Shop&a=IsVip")
                .tag(this)
                .params("user_id", getUser_id())
                .params("shop_id", shop_id)
                .execute(new CustomCallback<String>(String.class) {
                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // Any failure of the check, network errors included, is treated as
                        // non-membership.
                        is_vip = false;
                        setupRecyclerView(is_vip);
                    }

                    @Override
                    public void onResponse(boolean isFromCache, String result, Request request, @Nullable Response response) {
                        // Reaching onResponse counts as membership whatever the body contains.
                        is_vip = true;
                        setupRecyclerView(is_vip);
                    }
                });
    }

    /**
     * Fetches page index with PAGE_COUNT items. isRefresh picks which loading indicator to close
     * and is passed to setDataList as its second argument.
     */
    protected void getGoodsTypeByTag(final boolean isRefresh) {
        OkHttpUtils
                .post("https://shop-api.example/index.php?m=ApiUser&c=Goods&a=ZhuBaoList")
                .tag(this)
                .params("page_index", index + "")
                .params("page_show", PAGE_COUNT+"")
                .params("shop_id", shop_id)
                .params("is_vip", "1")
                .execute(new CustomCallback<GoodsListBean>(GoodsListBean.class) {
                    @Override
                    public void onAfter(boolean isFromCache, @Nullable GoodsListBean result, Call call, @Nullable Response response, @Nullable Exception e) {
                        if (isRefresh) {
                            recyclerView.refreshComplete();
                        }else{
                            recyclerView.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onResponse(boolean isFromCache, GoodsListBean goodsListBean, Request request, @Nullable Response response) {
                        if (goodsListBean != null) {
                            // The total arrives as a string, and Integer.parseInt throws
                            // NumberFormatException if it is not numeric.
                            int total = Integer.parseInt(goodsListBean.getPage().getTotal_count());

                            // Rounds the page count up. For example, 40 items give 2 pages, 45
                            // give 45/20 = 2 plus 1 = 3, and 0 give 0.
                            if (total % PAGE_COUNT == 0) {
                                totalPage = total / PAGE_COUNT;
                            } else {
                                totalPage = (total / PAGE_COUNT) + 1;
                            }

                            if (isRefresh)
                                adapter.setDataList(goodsListBean.getList(), true);
                            else
                                adapter.setDataList(goodsListBean.getList(), false);
                        }
                    }
                });
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending requests first, because their callbacks use the bound views that
        // ButterKnife.unbind then nulls.
        OkHttpUtils.getInstance().cancelTag(this);
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.action_apply)
    public void onClick() {
        beVip();
    }

    /**
     * Checks connectivity before posting. Only the success path has a handler: it changes the
     * button text and disables the button, while a failure leaves it unchanged.
     */
    private void beVip() {
        if (!NetWorkUtil.isNetWorkConnected(getActivity())) {
            ToastUtils.showShort(getActivity(), R.string.network_disconnect);
            return;
        }
        OkHttpUtils
                .post("https://shop-api.example/index.php?m=ApiUser&c=Shop&a=BeVip")
                .tag(this)
                .params("user_id", getUser_id())
                .params("shop_id", shop_id)
                .execute(new CustomCallback<String>(String.class) {
                    @Override
                    public void onResponse(boolean isFromCache, String result, Request request, @Nullable Response response) {
                        actionApply.setText(getActivity().getString(R.string.toast_45));
                        actionApply.setEnabled(false);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        index = 1;
        // Load-more may have been disabled at the last page, so it is reset and re-enabled for the
        // new first page.
        recyclerView.loadMoreComplete();
        recyclerView.setLoadingMoreEnabled(true);
        getGoodsTypeByTag(true);
    }

    @Override
    public void onLoadMore() {
        // The index grows before the check, so index-1 is the number of pages already loaded.
        index++;
        recyclerView.refreshComplete();
        // With totalPage 3 after page 1, index becomes 2 and 3 > 1 fetches page 2. After page 3,
        // index becomes 4 and 3 > 3 is false, so load-more is switched off.
        if(totalPage > index-1) {
            getGoodsTypeByTag(false);
        }else{
            recyclerView.loadMoreComplete();
            recyclerView.setLoadingMoreEnabled(false);
        }
    }
}
