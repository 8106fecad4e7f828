/*
 * Shows a paged goods list for the category type passed in the intent, either as a one-column list
 * or as a two-column grid. Both are fed the same pages and are swapped by visibility. Category
 * tabs come from a per-type JSON cache in sp or, on a miss, from a filter request, and are built
 * as a RadioGroup whose selection sets cat_id. Tab choice, the three sort headers, pull-to-refresh
 * and search results all change shared request state (index, cat_id, currentTag, currentValue,
 * params) and then call getGoodsTypeByTag. Load-more advances index until totalPage is reached,
 * and the cart badge is refreshed on every resume.
 */
package com.valmevex.diamond.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.valmevex.diamond.R;
import com.valmevex.diamond.adapter.GoodsGridAdapter;
import com.valmevex.diamond.adapter.GoodsListAdapter;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.callback.JsonCallback;
import com.valmevex.diamond.model.GoodsFilterBean;
import com.valmevex.diamond.model.GoodsListBean;
import com.valmevex.diamond.model.GoodsValueBean;
import com.valmevex.diamond.utils.DensityUtil;
import com.valmevex.diamond.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 商品列表
 */
public class GoodsListActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    /**
     * Request code passed to the search screen; onActivityResult accepts search parameters only
     * when the result carries this code.
     */
    public static final int REQUEST_SEARCH = 200;
    @Bind(R.id.recyclerview)
    XRecyclerView recyclerview;
    @Bind(R.id.overlayHeader)
    LinearLayout overlayHeader;
    @Bind(R.id.switch_mode)
    ImageView switchMode;
    @Bind(R.id.recyclerview_grid)
    XRecyclerView recyclerviewGrid;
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
    @Bind(R.id.tab_bar_content)
    LinearLayout tabBarContent;
    @Bind(R.id.horiz_scroll)
    HorizontalScrollView horizScroll;
    @Bind(R.id.tv_overall)
    TextView tvOverall;
    @Bind(R.id.cart_num)
    TextView cartNum;
    /**
     * Read by the switch_mode click: when it is false the click moves to the list view, and when
     * it is true the click moves back to the grid.
     */
    private boolean isListMode = false;
    private GoodsListAdapter goodsListAdapter;
    private GoodsGridAdapter goodsGridAdapter;
    String type = "1";
    /**
     * 1-based page number sent as page_index. It is reset to 1 on every refresh and advanced by
     * onLoadMore.
     */
    private int index = 1;
    /**
     * Page count from the last response, rounded up. It stays 0 until the first response arrives,
     * so onLoadMore stops at once if it is called before then.
     */
    private int totalPage = 0;
    public static final int PAGE_COUNT = 20;

    /**
     * Alternates on each weight-sort tap: true sends value 0 with the ascending arrow, and false
     * sends 1 with the descending arrow. Other sorts do not reset it, so coming back to weight
     * continues the alternation.
     */
    boolean isFirstWeight = true;
    private float mCurrentCheckedRadioLeft;
    /**
     * JSON category list read from sp for the current type. It stays null for a type other than 1,
     * 2 or 3, which sends initView down the network path.
     */
    String categoty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        ButterKnife.bind(this);
        initView();
        // The first load uses the field defaults: page 1, the overall-score sort, cat_id 0 and no
        // search params.
        getGoodsTypeByTag(true, params);
    }

    protected void initView() {
        type = getIntent().getStringExtra("type");
        if ("1".equals(type)) {
            categoty = sp.getStringValue("gold_cat");
        } else if ("2".equals(type)) {
            categoty = sp.getStringValue("inlay_cat");
        } else if ("3".equals(type)) {
            categoty = sp.getStringValue("hard_cat");
        }
        // Cached tabs skip the filter request. The cache is written by getGoodsFilter after its
        // first successful reply for this type and already holds the 全部 entry.
        if (StringUtil.isEmpty(categoty)) {
            getGoodsFilter();
        } else {
            List<GoodsValueBean> categoryList = new Gson().fromJson(categoty, new TypeToken<List<GoodsValueBean>>() {
            }.getType());
            bindRadioGroup(categoryList);
        }

        // Both lists and adapters must be set up here, because the callbacks of getGoodsTypeByTag
        // write to both of them.
        initGridtMode();
        initListMode();
    }

    private void getCartNum() {
        OkHttpUtils.post("https://www.shop.example/index.php?m=ApiUser&c=UserShopCar&a=CartGoodsNum").tag(this).params("user_id", getUser_id()).params("user_token", getUser_token()).execute(new JsonCallback<String>(String.class) {
            @Override
            public void onResponse(boolean isFromCache, String num, Request request, @Nullable Response response) {
                // An empty body leaves the badge as it was and 0 hides it. Otherwise the count is
                // shown capped: 150 shows 99+ and 7 shows 7.
                if (!StringUtil.isEmpty(num)) {
                    int cart_num = Integer.parseInt(num);
                    if (cart_num == 0) {
                        cartNum.setVisibility(View.GONE);
                    } else {
                        cartNum.setVisibility(View.VISIBLE);
                        cartNum.setText(cart_num > 99 ? "99+" : cart_num + "");
                    }
                }
            }
        });
    }

    private void getGoodsFilter() {
        OkHttpUtils.post("https://www.shop.example/index.php?m=ApiUser&c=Goods&a=ZhuBaoSearch").tag(this).params("type", type).execute(new CustomCallback<List<GoodsFilterBean>>(new TypeToken<List<GoodsFilterBean>>() {
        }.getType()) {
            @Override
            public void onResponse(boolean isFromCache, List<GoodsFilterBean> goodsFilterBean, Request request, @Nullable Response response) {
                // Nothing is bound or cached on a null or empty reply, so the tab bar stays empty
                // and the next visit tries the request again.
                if (goodsFilterBean != null && goodsFilterBean.size() > 0) {

                    List<GoodsValueBean> categoryList = getCategoryData(goodsFilterBean);
                    // The leading entry with id 0 is the all-categories tab and matches the
                    // default cat_id of 0, so the first checked tab agrees with the first load.
                    categoryList.add(0,new GoodsValueBean("0","全部"));
                    bindRadioGroup(categoryList);
                    if ("1".equals(type)) {
                        String gold_cat = new Gson().toJson(categoryList);
                        sp.putStringValue("gold_cat", gold_cat);
                    } else if ("2".equals(type)) {
                        String inlay_cat = new Gson().toJson(categoryList);
                        sp.putStringValue("inlay_cat", inlay_cat);
                    } else if ("3".equals(type)) {
                        String hard_cat = new Gson().toJson(categoryList);
                        sp.putStringValue("hard_cat", hard_cat);
                    }
                }
            }
        });
    }
    /**
     * Returns the value list of the first entry whose key is cat_id, or a new empty list when no
     * entry matches; entries with other keys are ignored.
     */
    private List<GoodsValueBean> getCategoryData(List<GoodsFilterBean> mList) {
        List<GoodsValueBean> categoryList = new ArrayList<>();
        for (GoodsFilterBean bean : mList) {
            String key = bean.getKey();
            if ("cat_id".equals(key)) {
                categoryList = bean.getValue();
                break;
            }
        }
        return categoryList;
    }

    /**
     * Adds a new RadioGroup to tabBarContent on every call, with one 65dp button per category;
     * each button keeps its category id in its tag for the checked-change listener.
     */
    private void bindRadioGroup(List<GoodsValueBean> list) {
        RadioGroup radioGroup = new RadioGroup(this);
        radioGroup.setLayoutParams(new ViewGroup.
                LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        radioGroup.setOrientation(LinearLayout.HORIZONTAL);
        tabBarContent.addView(radioGroup);

        for (int i = 0; i < list.size(); i++){
            String catName = list.get(i).getTitle();
            String catId = list.get(i).getId();
            RadioButton radio = new RadioButton(this);
            radio.setButtonDrawable(android.R.color.transparent);
            radio.setBackgroundResource(R.drawable.radio_button_selector);
            ColorStateList csl = this.getResources().getColorStateList(R.color.radio_btn_text_color);
            radio.setTextColor(csl);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(this, 65), RadioGroup.LayoutParams.MATCH_PARENT, 17.0f);
            radio.setLayoutParams(params);
            radio.setTextSize(14);
            radio.setGravity(Gravity.CENTER);
            radio.setText(catName);
            radio.setTag(catId);
            radioGroup.addView(radio);
        }

        // The first button is checked before the listener is attached, so this default selection
        // does not trigger a second load on top of the one from onCreate.
        if (!list.isEmpty()) {
            ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int radioButtonId = group.getCheckedRadioButtonId();
                //根据ID获取RadioButton的实例
                RadioButton rb = (RadioButton) findViewById(radioButtonId);
                //滚动标签栏，使选中项可见
                mCurrentCheckedRadioLeft = rb.getLeft();
                // Scrolls so the checked button's left edge sits 140dp in from the strip's left
                // edge. For example, a left of 500px at density 2 gives 500 - 280 = 220px, and the
                // scroll view clamps negative targets to 0.
                int width = DensityUtil.dip2px(GoodsListActivity.this, 140);
                horizScroll.smoothScrollTo((int) mCurrentCheckedRadioLeft - width, 0);
                // The tag set in the loop becomes the cat_id of every later request, and
                // refreshData restarts from page 1.
                cat_id=(String)rb.getTag();
                refreshData();
            }
        });
    }

    protected void getGoodsTypeByTag(final boolean isRefresh, HttpParams params) {
        // currentTag is sent as the parameter name and currentValue as its value, so the chosen
        // sort decides which key the server receives, for example heft=0.
        OkHttpUtils.post("https://www.shop.example/index.php?m=ApiUser&c=Goods&a=ZhuBaoList").tag(this).params("page_index", index + "")
                .params("page_show", PAGE_COUNT + "")
                .params(currentTag, currentValue)
                .params("cat_id",cat_id).params(params)
                .params("type", type).execute(new CustomCallback<GoodsListBean>(GoodsListBean.class) {
            @Override
            public void onAfter(boolean isFromCache, @Nullable GoodsListBean goodsListBean, Call call, @Nullable Response response, @Nullable Exception e) {
                if (isRefresh) {
                    recyclerview.refreshComplete();
                    recyclerviewGrid.refreshComplete();
                } else {
                    recyclerview.loadMoreComplete();
                    recyclerviewGrid.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(boolean isFromCache, GoodsListBean goodsListBean, Request request, @Nullable Response response) {
                if (goodsListBean != null) {
                    int total = Integer.parseInt(goodsListBean.getPage().getTotal_count());
                    // Ceiling division: a total of 45 gives 3 pages, and a total of 40 gives 2.
                    if (total % PAGE_COUNT == 0)
                        totalPage = total / PAGE_COUNT;
                    else
                        totalPage = total / PAGE_COUNT + 1;
                    // Both adapters get the same page with the same flag, so the list and the grid
                    // hold the same items when the mode is switched.
                    if (isRefresh) {
                        goodsListAdapter.setDataList(goodsListBean.getList(), true);
                        goodsGridAdapter.setDataList(goodsListBean.getList(), true);
                    } else {
                        goodsListAdapter.setDataList(goodsListBean.getList(), false);
                        goodsGridAdapter.setDataList(goodsListBean.getList(), false);
                    }
                }
            }
        });

    }

    private void initListMode() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerview.setLoadingMoreProgressStyle(ProgressStyle.Pacman);
        recyclerview.setArrowImageView(R.mipmap.arrow_loading_down);
        recyclerview.setLoadingListener(this);
        goodsListAdapter = new GoodsListAdapter(this, new ArrayList<>());
        recyclerview.setAdapter(goodsListAdapter);
    }

    private void initGridtMode() {
        // The grid has two columns but the same item positions as the list, so a scroll position
        // can be passed between them.
        recyclerviewGrid.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerviewGrid.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerviewGrid.setLoadingMoreProgressStyle(ProgressStyle.Pacman);
        recyclerviewGrid.setArrowImageView(R.mipmap.arrow_loading_down);
        recyclerviewGrid.setLoadingListener(this);
        goodsGridAdapter = new GoodsGridAdapter(this, new ArrayList<>());
        recyclerviewGrid.setAdapter(goodsGridAdapter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * A single handler serves every clickable view wired by the binder and dispatches on the view
     * id.
     */
    @OnClick({R.id.action_footprint, R.id.sort_sales, R.id.sort_overall, R.id.sort_weight, R.id.search_view, R.id.left_button, R.id.right_button, R.id.action_shopcart, R.id.switch_mode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_footprint:
                Intent footprint = new Intent(this, FootPrintActivity.class);
                startActivity(footprint);
                break;
            case R.id.sort_overall:
                //综合排序
                reSetTabView();
                reSetTabOverallView();
                refreshData();
                break;
            case R.id.sort_sales:
                //销量排序
                reSetTabView();
                reSetTabSalesView();
                refreshData();
                break;
            case R.id.sort_weight:
                //重量排序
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
            case R.id.search_view:
                Intent search = new Intent(this, SearchGoodsActivity.class);
                search.putExtra("type",type);
                // The current type goes along with the search request, and the chosen params come
                // back through onActivityResult.
                startActivityForResult(search, REQUEST_SEARCH);
                break;
            case R.id.action_shopcart:
                Intent cart = new Intent(this, ShopCartActivity.class);
                startActivity(cart);
                break;
            case R.id.switch_mode:
                if (isListMode) {
                    isListMode = false;
                    recyclerviewGrid.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                    switchMode.setImageResource(R.mipmap.icon_sort_list);
                    // The first visible position is carried over so the newly shown view opens
                    // near the same item.
                    int position = recyclerview.findFirstVisibleItemPosition();
                    recyclerviewGrid.scrollToPosition(position);
                } else {
                    isListMode = true;
                    recyclerviewGrid.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                    switchMode.setImageResource(R.mipmap.icon_sort_grid);
                    int position = recyclerviewGrid.findFirstVisibleItemPosition();
                    recyclerview.scrollToPosition(position);
                }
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

    private void reSetTabView() {
        tvSales.setTextColor(Color.parseColor("#999999"));
        tvOverall.setTextColor(Color.parseColor("#999999"));
        tvWeight.setTextColor(Color.parseColor("#999999"));
        ivWeightArrow.setImageResource(R.mipmap.icon_sort_normal);
    }

    /**
     * Field initializers run during construction, so these defaults are already in place when
     * onCreate sends the first request.
     */
    String currentTag="shop_general_score";
    String currentValue = "1";
    String cat_id="0";
    /**
     * Extra parameters from the search screen. It stays null until a search returns, and after
     * that it is sent with every later page and refresh.
     */
    HttpParams params = null ;

    /**
     * Returns to page 1 and turns load-more back on, since onLoadMore turns it off at the last
     * page, then reloads with the current filters.
     */
    private void refreshData() {
        index = 1;
        recyclerview.loadMoreComplete();
        recyclerviewGrid.loadMoreComplete();
        recyclerview.setLoadingMoreEnabled(true);
        recyclerviewGrid.setLoadingMoreEnabled(true);
        getGoodsTypeByTag(true, params);
    }

    @Override
    public void onRefresh() {
        index = 1;
        recyclerview.loadMoreComplete();
        recyclerviewGrid.loadMoreComplete();
        recyclerview.setLoadingMoreEnabled(true);
        recyclerviewGrid.setLoadingMoreEnabled(true);
        getGoodsTypeByTag(true, params);
    }

    @Override
    public void onLoadMore() {
        // index is advanced before the check, so index - 1 is the last page already loaded. With 3
        // pages, index 2 and 3 fetch, while index 4 stops and disables load-more until the next
        // refresh.
        index++;
        // Ends any pull-down indicator that is still showing before the page request starts.
        recyclerview.refreshComplete();
        recyclerviewGrid.refreshComplete();
        if (totalPage > index - 1) {
            getGoodsTypeByTag(false, params);
        } else {
            recyclerview.loadMoreComplete();
            recyclerviewGrid.loadMoreComplete();
            // do not LoadMore
            recyclerview.setLoadingMoreEnabled(false);
            recyclerviewGrid.setLoadingMoreEnabled(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SEARCH && resultCode == RESULT_OK && data != null) {
            params = (HttpParams) data.getSerializableExtra("params");
            refreshData();
        }
    }

    @Override
    protected void onResume() {
        // The cart count is fetched on every resume, so the badge updates when the user comes back
        // from the cart screen.
        super.onResume();
        getCartNum();
    }
}
