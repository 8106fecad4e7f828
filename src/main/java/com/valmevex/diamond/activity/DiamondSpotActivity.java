/*
 * Shows a paged list of spot diamonds loaded from the server, sorted by one of four tabs and
 * optionally limited to one shop. onCreate binds the views and runs initView, which reads the
 * intent extras the request needs, before getDiamondBySearch loads page 1. Pull-to-refresh,
 * load-more and every tab click end in getDiamondBySearch, which builds its request from the
 * shared index, currentTag and currentValue. Its callback sets totalPage, which onLoadMore reads
 * to decide whether another page exists.
 */
package com.valmevex.diamond.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.valmevex.diamond.R;
import com.valmevex.diamond.adapter.SpotDiamondAdapter;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.model.DiamondListBean;
import com.valmevex.diamond.utils.StringUtil;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 钻石现货列表页，可按综合、重量、价格、折扣排序，可按店铺筛选
 */
public class DiamondSpotActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @Bind(R.id.left_button)
    ImageView leftButton;//返回按钮
    @Bind(R.id.top_title)
    TextView topTitle;//标题
    @Bind(R.id.right_button)
    ImageView rightButton;//右侧按钮

    @Bind(R.id.recyclerview)
    XRecyclerView recyclerView;

    @Bind(R.id.tv_weight)
    TextView tvWeight;
    @Bind(R.id.iv_weight_arrow)
    ImageView ivWeightArrow;
    @Bind(R.id.tab_weight)
    RelativeLayout tabWeight;

    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.iv_price_arrow)
    ImageView ivPriceArrow;
    @Bind(R.id.tab_price)
    RelativeLayout tabPrice;

    @Bind(R.id.tv_discount)
    TextView tvDiscount;
    @Bind(R.id.iv_tv_discount_arrow)
    ImageView ivTvDiscountArrow;
    @Bind(R.id.tab_discount)
    RelativeLayout tabDiscount;

    @Bind(R.id.tv_overall)
    TextView tvOverall;

    /**
     * index is the 1-based page the next request asks for. totalPage comes from the last
     * response's total count and stays 0 until a response arrives.
     */
    private int index = 1;
    private int totalPage = 0;

    /**
     * Sent as page_show and used as the divisor when totalPage is derived.
     */
    public static final int PAGE_COUNT = 20;

    protected SpotDiamondAdapter spotDiamondAdapter;

    /**
     * Extra search filters from the intent extra "params", merged into every request after the
     * sort and paging keys.
     */
    HttpParams searchParams;

    /**
     * Each flag holds the direction the next press of its tab will request: true sends "0" with
     * the ascending arrow, and false sends "1" with the descending arrow. Each tab keeps its own
     * flag, so switching tabs does not reset them.
     */
    boolean isFirstDiscount = true;
    boolean isFirstPrice = true;
    boolean isFirstWeight = true;
    /**
     * Only one sort key and value pair is sent per request. It starts as sort_zonghe = "1", the
     * same pair the overall tab sets.
     */
    String currentTag = "sort_zonghe";
    String currentValue = "1";
    private String shop_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diamond_spot);
        ButterKnife.bind(this);
        initView();
        getDiamondBySearch(true);
    }

    private void initView() {
        // When StringUtil.isEmpty reports shop_id empty, the general title is shown and shop_id is
        // left out of every request.
        searchParams = (HttpParams) getIntent().getSerializableExtra("params");
        shop_id = getIntent().getStringExtra("shop_id");
        if (!StringUtil.isEmpty(shop_id)) {
            topTitle.setText(getResources().getString(R.string.spot_tip10));
        } else {
            topTitle.setText(getResources().getString(R.string.spot_tip));
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.Pacman);
        recyclerView.setArrowImageView(R.mipmap.arrow_loading_down);
        // This activity receives the list's onRefresh and onLoadMore calls.
        recyclerView.setLoadingListener(this);
        // The adapter starts with an empty list, and each page is handed to it through setDataList
        // in the response callback.
        spotDiamondAdapter = new SpotDiamondAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(spotDiamondAdapter);

    }

    private void getDiamondBySearch(final boolean isRefresh) {
        // A refresh goes back to page 1 and turns load-more back on, because onLoadMore switches
        // it off after the last page.
        if (isRefresh) {
            index = 1;
            recyclerView.setLoadingMoreEnabled(true);
        }

        final HttpParams params = new HttpParams();
        params.put(currentTag, currentValue);
        params.put("page_index", index + "");
        params.put("page_show", PAGE_COUNT + "");
        if (!StringUtil.isEmpty(shop_id)) {
            params.put("shop_id", shop_id);
        }
        // The intent's filters are merged in last, after the sort, paging and shop keys.
        params.put(searchParams);

        // tag(this) marks the request with this activity so it can be cancelled by tag.
        OkHttpUtils.post("https://www.gemstore.example/index.php?m=ApiUser&c=Goods&a=DiamondUnitList")
                .tag(this)//
                .params(params)//
                .execute(new CustomCallback<DiamondListBean>(DiamondListBean.class) {

                    @Override
                    public void onAfter(boolean isFromCache, @Nullable DiamondListBean diamondListBean, Call call, @Nullable Response response, @Nullable Exception e) {
                        // onAfter runs when the request ends, whether it succeeded or failed, so
                        // the matching spinner always stops here.
                        if (isRefresh) {
                            recyclerView.refreshComplete();
                        } else {
                            recyclerView.loadMoreComplete();
                            // A failed load-more leaves the bean null, so index is stepped back
                            // and the next load-more asks for the same page again. Example: page 3
                            // fails, index goes back to 2, and the next onLoadMore makes it 3
                            // again.
                            if (diamondListBean == null) {
                                index--;
                            }
                        }
                    }

                    @Override
                    public void onResponse(boolean isFromCache, DiamondListBean diamondListBean, Request request, @Nullable Response response) {
                        if (diamondListBean != null) {
                            // total_count arrives as a string, and parseInt throws if it is not
                            // numeric. totalPage is its ceiling division by PAGE_COUNT: 45 gives
                            // 45 / 20 = 2 with remainder 5, so 3 pages, while 40 gives exactly 2.
                            int total = Integer.parseInt(diamondListBean.getFenye().getTotal_count());
                            if (total % PAGE_COUNT == 0) {
                                totalPage = total / PAGE_COUNT;
                            } else {
                                totalPage = total / PAGE_COUNT + 1;
                            }

                            // The flag given to the adapter is true only when this request was a
                            // refresh.
                            if (isRefresh) {
                                spotDiamondAdapter.setDataList(diamondListBean.getList(), true);
                            } else {
                                spotDiamondAdapter.setDataList(diamondListBean.getList(), false);
                            }
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        recyclerView.setLoadingMoreEnabled(true);
        getDiamondBySearch(true);
    }

    @Override
    public void onLoadMore() {
        // index is advanced first and then checked: the new page exists while index - 1 is below
        // totalPage. Example: with totalPage 3, index goes from 3 to 4, and 3 > 3 is false, so no
        // request is made and load-more is switched off. index stays at 4 until a refresh resets
        // it to 1.
        index++;
        if (totalPage > index - 1) {
            getDiamondBySearch(false);
        } else {
            // The load-more spinner is stopped here because no request will stop it.
            recyclerView.loadMoreComplete();
            recyclerView.setLoadingMoreEnabled(false);
        }
    }


    /**
     * Greys every tab label and puts all three arrows back to the neutral icon. onClick calls it
     * before the chosen tab's method, so only that tab ends up red.
     */
    private void reSetTabView() {
        tvOverall.setTextColor(Color.parseColor("#999999"));
        tvWeight.setTextColor(Color.parseColor("#999999"));
        ivWeightArrow.setImageResource(R.mipmap.icon_sort_normal);
        tvPrice.setTextColor(Color.parseColor("#999999"));
        ivPriceArrow.setImageResource(R.mipmap.icon_sort_normal);
        tvDiscount.setTextColor(Color.parseColor("#999999"));
        ivTvDiscountArrow.setImageResource(R.mipmap.icon_sort_normal);
    }

    /**
     * Chooses price sort and flips its direction. Example: the first press sends sort_jiage = 0
     * with the ascending arrow, the second sends sort_jiage = 1 with the descending arrow, and the
     * third goes back to ascending.
     */
    private void reSetTabPriceView() {
        currentTag = "sort_jiage";
        tvPrice.setTextColor(Color.parseColor("#d0151c"));
        if (isFirstPrice) {
            currentValue = "0";
            ivPriceArrow.setImageResource(R.mipmap.icon_sort_asc);
            isFirstPrice = false;
        } else {
            currentValue = "1";
            ivPriceArrow.setImageResource(R.mipmap.icon_sort_desc);
            isFirstPrice = true;
        }

    }

    /**
     * Same toggle as price, using sort_weight and isFirstWeight.
     */
    private void reSetTabWeightView() {
        currentTag = "sort_weight";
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
     * Same toggle as price, using sort_discount and isFirstDiscount.
     */
    private void reSetTabDiscountView() {
        currentTag = "sort_discount";
        tvDiscount.setTextColor(Color.parseColor("#d0151c"));
        if (isFirstDiscount) {
            currentValue = "0";
            ivTvDiscountArrow.setImageResource(R.mipmap.icon_sort_asc);
            isFirstDiscount = false;
        } else {
            currentValue = "1";
            ivTvDiscountArrow.setImageResource(R.mipmap.icon_sort_desc);
            isFirstDiscount = true;
        }
    }

    /**
     * The overall sort has one fixed value and no arrow, so repeated presses resend sort_zonghe =
     * 1.
     */
    private void reSetTabAllView() {
        currentTag = "sort_zonghe";
        currentValue = "1";
        tvOverall.setTextColor(Color.parseColor("#d0151c"));

    }


    @OnClick({R.id.tab_overall, R.id.tab_weight, R.id.tab_price, R.id.tab_discount,
            R.id.left_button, R.id.right_button})
    public void onClick(View view) {
        // Each tab case resets the tab visuals, sets the new sort, then reloads from page 1.
        switch (view.getId()) {
            case R.id.tab_overall://综合排序
                reSetTabView();
                reSetTabAllView();
                getDiamondBySearch(true);
                break;
            case R.id.tab_weight://重量排序
                reSetTabView();
                reSetTabWeightView();
                getDiamondBySearch(true);
                break;
            case R.id.tab_price://价格排序
                reSetTabView();
                reSetTabPriceView();
                getDiamondBySearch(true);
                break;
            case R.id.tab_discount://折扣排序
                reSetTabView();
                reSetTabDiscountView();
                getDiamondBySearch(true);
                break;
            case R.id.left_button://返回
                finish();
                break;
            case R.id.right_button://顶部弹窗
                showWindowTop(this, rightButton, false, "");
                break;
        }
    }
}
