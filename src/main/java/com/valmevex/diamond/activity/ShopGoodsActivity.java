/*
 * Shows a shop's goods in a two-column pull-to-refresh grid, fetched page by page from a POST
 * endpoint, with sort tabs and a cart-count badge. initView reads the base params, type and shop
 * id from the launching intent, and every goods request reuses them. currentTag and currentValue
 * choose the sort key sent with each page: a tab click greys all tabs, highlights the chosen one,
 * sets the key and reloads from page 1. index and totalPage are shared by onLoadMore and the
 * response callback, and a load-more that returns no data steps index back. onResume reloads the
 * cart badge.
 */
package com.valmevex.diamond.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;
import com.valmevex.diamond.R;
import com.valmevex.diamond.adapter.GoodsGridAdapter;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.callback.JsonCallback;
import com.valmevex.diamond.model.GoodsListBean;
import com.valmevex.diamond.utils.StringUtil;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class ShopGoodsActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @Bind(R.id.recycler_view)
    XRecyclerView recyclerView;
    @Bind(R.id.left_button)
    ImageView leftButton;
    @Bind(R.id.right_button)
    ImageView rightButton;
    @Bind(R.id.tv_sales)
    TextView tvSales;
    @Bind(R.id.tv_weight)
    TextView tvWeight;
    @Bind(R.id.iv_weight_arrow)
    ImageView ivWeightArrow;
    @Bind(R.id.tv_overall)
    TextView tvOverall;
    @Bind(R.id.cart_num)
    TextView cartNum;

    /**
     * Sent as the page size and also used to turn the server's total count into a page count.
     */
    public static final int PAGE_COUNT = 20;
    /**
     * One-based page to request: reset to 1 on refresh, raised before each load-more, and lowered
     * again when a load-more returns no data.
     */
    private int index = 1;
    /**
     * Stays 0 until the first response arrives, and is recomputed from every successful response.
     */
    private int totalPage = 0;
    private GoodsGridAdapter goodsGridAdapter;
    /**
     * When true, the next weight tap sorts with "0" and shows the ascending arrow; each weight tap
     * flips it, and other tabs leave it alone.
     */
    boolean isFirstWeight = true;
    /**
     * The default key and value match the overall tab, so the first load is sorted the same way as
     * tapping that tab.
     */
    String currentTag = "shop_general_score";
    String currentValue = "1";
    private String shop_id;
    private String goods_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_goods);
        // Views must be bound before initView, which configures recyclerView.
        ButterKnife.bind(this);
        initView();
        // Runs only after initView, because the request reads params, goods_type and shop_id that
        // initView fills in.
        getGoodsTypeByTag(true, params);
    }

    /**
     * Base request parameters passed in through the intent as a Serializable extra and added to
     * every goods request.
     */
    HttpParams params = null;

    protected void initView() {
        Intent intent = getIntent();
        params = (HttpParams) intent.getSerializableExtra("params");
        goods_type = getIntent().getStringExtra("type");
        shop_id = getIntent().getStringExtra("shop_id");
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);//加载圈样式
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.Pacman);
        recyclerView.setArrowImageView(R.mipmap.arrow_loading_down);
        recyclerView.setLoadingListener(this);
        // The grid starts empty; rows arrive only through setDataList in the goods callback.
        goodsGridAdapter = new GoodsGridAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(goodsGridAdapter);

    }

    /**
     * Posts the user id and token and expects the count back as a string: 0 hides the badge, 5
     * shows "5", and 150 shows "99+". An empty reply leaves the badge as it was.
     */
    private void getCartNum() {

        PostRequest postRequest = OkHttpUtils.post("https://www.shop-api.example/index.php?m=ApiUser&c=UserShopCar&a=CartGoodsNum").tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token());
        postRequest.execute(new JsonCallback<String>(String.class) {
            @Override
            public void onResponse(boolean isFromCache, String num, Request request, @Nullable Response response) {
                if (!StringUtil.isEmpty(num)) {
                    int cart_num = Integer.parseInt(num);
                    if (cart_num == 0) {
                        cartNum.setVisibility(View.GONE);
                    } else {
                        cartNum.setVisibility(View.VISIBLE);
                        cartNum.setText(cart_num > 99 ? "99+" : "" + cart_num);
                    }
                }
            }
        });
    }


    /**
     * 根据 tag 获取 商品列表
     */
    protected void getGoodsTypeByTag(final boolean isRefresh, HttpParams params) {
        // Each request carries the base params, then the page index and size, the current sort key
        // and value, the goods type and the shop id.
        PostRequest postRequest = OkHttpUtils.post("https://www.shop-api.example/index.php?m=ApiUser&c=Goods&a=ZhuBaoList").tag(this)
                .params(params)
                .params("page_index", index + "")
                .params("page_show", PAGE_COUNT + "")
                .params(currentTag, currentValue)
                .params("type", goods_type)
                .params("shop_id", shop_id);
        postRequest.execute(new CustomCallback<GoodsListBean>(GoodsListBean.class) {
            @Override
            public void onResponse(boolean isFromCache, GoodsListBean goodsListBean, Request request, @Nullable Response response) {
                if (goodsListBean != null) {
                    // Ceiling division of the total into pages: 45 items gives 45 / 20 = 2 with a
                    // remainder of 5, so 3 pages; 40 items gives exactly 2.
                    int totalCount = Integer.parseInt(goodsListBean.getPage().getTotal_count());
                    if (totalCount % PAGE_COUNT == 0) {
                        totalPage = totalCount / PAGE_COUNT;
                    } else {
                        totalPage = (totalCount / PAGE_COUNT) + 1;
                    }
                    if (isRefresh) {
                        goodsGridAdapter.setDataList(goodsListBean.getList(), true);
                    } else {
                        goodsGridAdapter.setDataList(goodsListBean.getList(), false);
                    }
                }
            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable GoodsListBean goodsListBean, Call call, @Nullable Response response, @Nullable Exception e) {
                if (isRefresh) {
                    recyclerView.refreshComplete();
                } else {
                    recyclerView.loadMoreComplete();
                    if (goodsListBean == null) {
                        index--;
                    }
                }
            }
        });
    }

    @OnClick({R.id.sort_sales, R.id.sort_overall, R.id.sort_weight, R.id.left_button, R.id.right_button,
            R.id.search_view, R.id.action_shopcart, R.id.action_footprint})
    public void onClick(View view) {
        // Back and search both just close the screen; the three sort tabs share the reset,
        // highlight and reload sequence.
        switch (view.getId()) {
            case R.id.action_footprint:
                Intent footprintIntent = new Intent(this, FootPrintActivity.class);
                startActivity(footprintIntent);
                break;
            case R.id.sort_overall:
                reSetTabView();
                reSetTabOverallView();
                refreshData();
                break;
            case R.id.sort_sales:
                reSetTabView();
                reSetTabSalesView();
                refreshData();
                break;
            case R.id.sort_weight:
                reSetTabView();
                reSetTabWeightView();
                refreshData();
                break;
            case R.id.left_button:
                finish();
                break;
            case R.id.right_button:
                showWindowTop(this, rightButton, false, "");
                break;
            case R.id.action_shopcart:
                Intent intent = new Intent(this, ShopCartActivity.class);
                startActivity(intent);
                break;
            case R.id.search_view:
                finish();
                break;
        }
    }

    private void reSetTabSalesView() {
        currentTag = "sales_volume";
        tvSales.setTextColor(Color.parseColor("#d0151c"));
        currentValue = "1";
    }

    private void reSetTabOverallView() {
        currentTag = "shop_general_score";
        tvOverall.setTextColor(Color.parseColor("#d0151c"));
        currentValue = "1";
    }

    /**
     * The weight tab alternates direction on each tap: "0" with the ascending arrow, then "1" with
     * the descending arrow. Its arrow replaces the neutral one that reSetTabView set just before.
     */
    private void reSetTabWeightView() {
        currentTag = "heft";
        tvWeight.setTextColor(Color.parseColor("#d0151c"));
        if (isFirstWeight) {
            currentValue = "0";
            ivWeightArrow.setImageResource(R.mipmap.icon_sort_asc);
            isFirstWeight = false;
        } else {
            currentValue = "1";
            ivWeightArrow.setImageResource(R.mipmap.icon_sort_desc);
            isFirstWeight = true;
        }
    }

    /**
     * Greys every tab and puts the weight arrow back to neutral, so only the tab set afterwards
     * stands out.
     */
    private void reSetTabView() {
        tvSales.setTextColor(Color.parseColor("#999999"));
        tvOverall.setTextColor(Color.parseColor("#999999"));
        tvWeight.setTextColor(Color.parseColor("#999999"));
        ivWeightArrow.setImageResource(R.mipmap.icon_sort_normal);
    }

    /**
     * Same steps as onRefresh: go back to page 1, end any pending load-more and turn load-more
     * back on, since reaching the last page may have turned it off.
     */
    private void refreshData() {
        index = 1;
        recyclerView.loadMoreComplete();
        recyclerView.setLoadingMoreEnabled(true);
        getGoodsTypeByTag(true, params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        index = 1;
        recyclerView.loadMoreComplete();
        recyclerView.setLoadingMoreEnabled(true);
        getGoodsTypeByTag(true, params);
    }

    @Override
    public void onLoadMore() {
        // index is raised first, so index - 1 is the last page already loaded. With totalPage 3:
        // index 2 becomes 3 and page 3 is fetched; index 3 becomes 4, 3 > 3 fails, and load-more
        // is turned off until the next refresh resets index.
        index = index + 1;
        recyclerView.refreshComplete();
        if (totalPage > index - 1) {
            getGoodsTypeByTag(false, params);
        } else {
            recyclerView.loadMoreComplete();
            recyclerView.setLoadingMoreEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getCartNum();
    }

}
