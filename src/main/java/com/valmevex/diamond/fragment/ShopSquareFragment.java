/*
 * Shows a shop's goods in a two-column paged grid, filtered by a category picked from a horizontal
 * row of tabs. onCreateView binds the views, sets up the list and requests the filter options. The
 * entry whose key is cat_id becomes a row of radio buttons, led by an all-categories button with
 * id "0". onStart calls onRefresh, which loads page 1 for the current cat_id; checking another tab
 * stores its id, scrolls the row and reloads from page 1. Paging advances index until totalPage is
 * reached, and requests are cancelled in onDestroyView.
 */
package com.valmevex.diamond.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;
import com.valmevex.diamond.R;
import com.valmevex.diamond.adapter.ShopSquareAdapter;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.model.GoodsFilterBean;
import com.valmevex.diamond.model.GoodsListBean;
import com.valmevex.diamond.model.GoodsValueBean;
import com.valmevex.diamond.utils.DensityUtil;
import com.valmevex.diamond.widget.expandablerecyclerview.GridItemDecoration;
import com.valmevex.diamond.widget.slidingtab.ScrollableHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class ShopSquareFragment extends ScrollAbleFragment implements ScrollableHelper.ScrollableContainer,  XRecyclerView.LoadingListener{
    /**
     * Category id sent with each list request. "0" matches the tag of the leading all-categories
     * button, so the first load and that button use the same filter.
     */
    String cat_id="0";
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    /**
     * 1-based page number; onRefresh and refreshData reset it, and onLoadMore increments it.
     */
    private int index = 1;
    public static final int PAGE_COUNT = 20;
    private ShopSquareAdapter adapter;
    private int totalPage = 0;
    private String shop_id;
    @Bind(R.id.tab_bar_content)
    LinearLayout tabBarContent;
    @Bind(R.id.horiz_scroll)
    HorizontalScrollView horizScroll;
    /**
     * Left edge, in pixels, of the last checked tab; used to scroll the tab row.
     */
    private float mCurrentCheckedRadioLeft;
    private GridLayoutManager layoutManager;
    public ShopSquareFragment() {
    }
    public static ShopSquareFragment newInstance(String id) {
        ShopSquareFragment fragment = new ShopSquareFragment();
        Bundle args = new Bundle();
        args.putString("shop_id", id);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Throws if no arguments were set; newInstance always sets shop_id.
        shop_id = getArguments().getString("shop_id");
        View view = inflater.inflate(R.layout.fragment_shop_square, container, false);
        ButterKnife.bind(this, view);
        setupRecyclerView();
        // The tabs appear only when this response arrives, independently of the first goods page
        // loaded from onStart.
        getGoodsFilter();
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onStart() {
        super.onStart();
        // Reloads page 1 with the current cat_id each time the fragment starts, so a chosen
        // category stays applied.
        onRefresh();
    }
    /**
     * Full filter response, stored only after a non-empty reply; only its cat_id entry is used
     * here.
     */
    List<GoodsFilterBean> filterList;
    /**
     * Fetches the filter groups and builds the category tabs from a non-empty reply; a null or
     * empty reply adds no tabs and leaves cat_id at "0".
     */
    private void getGoodsFilter() {
        PostRequest request = OkHttpUtils.post("https://www.shop.example/index.php?m=ApiUser&c=Goods&a=ZhuBaoSearch")
                .tag(this);
        request.execute(new CustomCallback<List<GoodsFilterBean>>(new TypeToken<List<GoodsFilterBean>>() {}.getType()) {
            @Override
            public void onResponse(boolean isFromCache, List<GoodsFilterBean> listBean, Request request, @Nullable Response response) {
                if(listBean!=null&&listBean.size()>0){
                    filterList = listBean;
                    List<GoodsValueBean> categoryList = getCategoryData(listBean);
                    bindRadioGroup(categoryList);
                }
            }
        });
    }

    /**
     * Returns the value list of the first group keyed cat_id, or a new empty list if no group
     * matches.
     */
    private List<GoodsValueBean> getCategoryData(List<GoodsFilterBean> mList){
        List<GoodsValueBean> categoryList = new ArrayList<>();
        for(GoodsFilterBean bean : mList){
            String key = bean.getKey();
            if("cat_id".equals(key)){
                categoryList = bean.getValue();
                break;
            }
        }
        return categoryList;
    }

    private void bindRadioGroup(List<GoodsValueBean> list) {
        // Prepends the all-categories entry with id "0", so the row has at least one button.
        list.add(0,new GoodsValueBean("0", "全部"));
        final RadioGroup radioGroup = new RadioGroup(getActivity());
        radioGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        radioGroup.setOrientation(LinearLayout.HORIZONTAL);
        tabBarContent.addView(radioGroup);
        for (int i = 0; i < list.size(); i++) {
            String catName = list.get(i).getTitle();
            String catId = list.get(i).getId();
            final RadioButton radio = new RadioButton(getActivity());
            // Hides the radio circle, so each button shows only its background selector and text.
            radio.setButtonDrawable(android.R.color.transparent);

            radio.setBackgroundResource(R.drawable.radio_button_selector);

            ColorStateList csl = getResources().getColorStateList(R.color.radio_btn_text_color);

            radio.setTextColor(csl);

            // Each tab is 65 dp wide and full height; with equal weights of 17, any spare width is
            // shared evenly.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(getActivity(),65), ViewGroup.LayoutParams.MATCH_PARENT,17);

            radio.setLayoutParams(params);

            radio.setTextSize(14);

            radio.setGravity(Gravity.CENTER);

            radio.setText(catName);

            // The category id is stored as the tag and read back when the button is checked.
            radio.setTag(catId);

            radioGroup.addView(radio);
        }

        // Checks the first button, the all-categories one, before the listener is attached, so
        // this initial check does not trigger a reload.
        if (! list.isEmpty()) {

            ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);

        }


        // Each change of checked button moves the row and reloads the list from page 1 for the new
        // category.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override

            public void onCheckedChanged(RadioGroup group, int checkedId) {

                int radioButtonId = group.getCheckedRadioButtonId();

                // The button is found through the activity's view tree by its generated id.
                RadioButton rb = (RadioButton) getActivity().findViewById(radioButtonId);

                mCurrentCheckedRadioLeft = rb.getLeft();// 更新当前点击的RadioButton距离左边的距离

                int width =DensityUtil.dip2px(getActivity(),140);

                // Scrolls so the checked tab sits 140 dp from the row's visible left edge. At
                // density 3 with a tab left edge of 600 px, 140 dp is 420 px and the row scrolls
                // to 180; a negative target leaves the row at its start.
                horizScroll.smoothScrollTo((int) mCurrentCheckedRadioLeft - width, 0); // 每次选中后都移动一定距离

                // Stores the tag set in the loop, so the following requests filter by this
                // category.
                cat_id = (String)rb.getTag();

                refreshData();
            }

        });

    }


    /**
     * Sends index, cat_id and shop_id as read at call time. The callback stops the indicator
     * matching isRefresh, recomputes totalPage and passes the page to the adapter with isRefresh
     * as its flag.
     */
    protected void getGoodsTypeByTag(final boolean isRefresh) {
        PostRequest request = OkHttpUtils.post("https://www.shop.example/index.php?m=ApiUser&c=Goods&a=ZhuBaoList")//
                .tag(this)//
                .params("page_index",index+"")//
                .params("page_show",PAGE_COUNT + "")//
                .params("cat_id",cat_id)//
                .params("shop_id",shop_id);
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
                    // Rounds up: 60 items give exactly 3 pages, while 61 give 3 + 1 = 4.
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
     * Configures the bound list; onCreateView calls it right after binding, before any request
     * uses adapter.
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
    public View getScrollableView() {
        return recyclerView;
    }
    /**
     * Same steps as onRefresh; the tab listener uses it after a category change.
     */
    private void refreshData(){
        index = 1;
        recyclerView.loadMoreComplete();
        recyclerView.setLoadingMoreEnabled(true);
        getGoodsTypeByTag(true);
    }

    @Override
    public void onRefresh() {
        index = 1;
        recyclerView.loadMoreComplete();
        recyclerView.setLoadingMoreEnabled(true);
        getGoodsTypeByTag(true);
    }
    @Override
    public void onLoadMore() {
        // Incremented before the check, so a fetch happens only while the new index is at most
        // totalPage. Past that, load-more stays off until a refresh or tab change re-enables it.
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
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the filter and list requests tagged with this fragment before unbind clears the
        // views their callbacks use.
        OkHttpUtils.getInstance().cancelTag(this);
        ButterKnife.unbind(this);
    }
}
