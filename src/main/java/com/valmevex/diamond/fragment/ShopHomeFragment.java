/*
 * Shows a shop's recommended goods (is_recom set to 1) in a two-column grid that loads 20 per
 * page, with an optional banner header on top. Nothing is set up when the view is created. The
 * list is configured only when a ShopBannerEvent arrives through EventBus while the fragment is
 * resumed; onEvent stores the banner URLs in a static field and calls initView, which fetches page
 * 1. Scrolling to the end calls onLoadMore, which advances index and fetches the next page until
 * totalPage is reached. Pending requests, view bindings and the EventBus subscription are all
 * released in onDestroyView.
 */
package com.valmevex.diamond.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;
import com.valmevex.diamond.R;
import com.valmevex.diamond.adapter.ShopSquareAdapter;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.eventbus.ShopBannerEvent;
import com.valmevex.diamond.model.GoodsListBean;
import com.valmevex.diamond.utils.DensityUtil;
import com.valmevex.diamond.widget.FullyGridLayoutManager;
import com.valmevex.diamond.widget.NetworkImageHolderView;
import com.valmevex.diamond.widget.expandablerecyclerview.GridItemDecoration;
import com.valmevex.diamond.widget.slidingtab.ScrollableHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShopHomeFragment extends ScrollAbleFragment implements ScrollableHelper.ScrollableContainer,OnItemClickListener, XRecyclerView.LoadingListener{
    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    /**
     * 1-based page number sent as page_index; onRefresh resets it to 1 and onLoadMore increments
     * it before fetching.
     */
    private int index = 1;
    /**
     * Page size sent as page_show, and the divisor used to compute totalPage.
     */
    public static final int PAGE_COUNT = 20;
    private ShopSquareAdapter adapter;
    /**
     * Page count from the last response's total_count, rounded up; while it is still 0, the first
     * onLoadMore turns load-more off.
     */
    private int totalPage = 0;
    private String shop_id;
    private View header = null;
    /**
     * Static, so the URLs from the last event are shared by every instance of this class and
     * outlive any one fragment.
     */
    private static List<String> urls;
    ConvenientBanner convenientBanner;
    public ShopHomeFragment() {
    }
    public static ShopHomeFragment newInstance(String id) {
        ShopHomeFragment fragment = new ShopHomeFragment();
        Bundle args = new Bundle();
        args.putString("shop_id", id);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // getArguments() is null unless arguments were set, and then this line throws; newInstance
        // always sets shop_id.
        shop_id = getArguments().getString("shop_id");
        View view = inflater.inflate(R.layout.fragment_shop_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
    /**
     * Inflates the banner header and sizes it to the full screen width, with height at 3.5/8 of
     * that width: a 1080 px screen gives 1080 × 0.4375 = 472.5, truncated to 472 px.
     */
    private void initBanner(){
        header = View.inflate(getActivity(), R.layout.header_shop_banner, null);
        convenientBanner = (ConvenientBanner) header.findViewById(R.id.convenientBanner);//店铺轮播图
        ViewGroup.LayoutParams params = convenientBanner.getLayoutParams();
        int width = DensityUtil.getScreenWidth(getActivity());
        params.width = width;
        float scale = (float) 3.5 / 8 ;
        params.height = (int)(params.width * scale);//计算banner显示高度
        convenientBanner.setLayoutParams(params);
    }
    /**
     * Configures the list and adds the banner header only when urls holds at least one URL, then
     * fetches page 1; it runs once for each ShopBannerEvent accepted by onEvent.
     */
    private void initView() {
        recyclerView.setLayoutManager(new FullyGridLayoutManager(getActivity(),2));
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dp_4);
        recyclerView.addItemDecoration(new GridItemDecoration(spacingInPixels));
        // Pull-to-refresh is off, so this list only pages forward through onLoadMore.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.Pacman);
        recyclerView.setLoadingListener(this);
        adapter = new ShopSquareAdapter(getActivity(),new ArrayList<>());
        if(urls!=null&&urls.size()>0){
            initBanner();
            convenientBanner.setPages(
                    new CBViewHolderCreator<NetworkImageHolderView>(){
                        @Override
                        public NetworkImageHolderView createHolder() {
                            return new NetworkImageHolderView();
                        }
                    }, urls)
                    //设置两个点图片作为翻页指示器
                    .setPageIndicator(new int[]{R.drawable.dot_grey_icon, R.drawable.dot_red_icon})
                    .setOnItemClickListener(this);
            // Looping is disabled, so the banner stops at its last page instead of wrapping.
            convenientBanner.setCanLoop(false);
            // Added as a list header, so the banner scrolls away together with the goods.
            recyclerView.addHeaderView(header);
        }
        recyclerView.setAdapter(adapter);
        // isRefresh is true here, so onAfter calls refreshComplete and the adapter receives page 1
        // with the refresh flag.
        getGoodsTypeByTag(true);
    }
    @Override
    public View getScrollableView() {
        return recyclerView;
    }
    /**
     * Posts one page request built from index and shop_id as they are at call time. It is tagged
     * with this fragment, so onDestroyView can cancel it.
     */
    protected void getGoodsTypeByTag(final boolean isRefresh) {
        PostRequest request = OkHttpUtils.post("https://www.shop.example/index.php?m=ApiUser&c=Goods&a=ZhuBaoList")//
                .tag(this)//
                .params("page_index",index+"")//
                .params("page_show",PAGE_COUNT + "")//
                .params("shop_id",shop_id)//
                .params("is_recom","1");
        request.execute(new CustomCallback<GoodsListBean>(GoodsListBean.class) {
            @Override
            public void onAfter(boolean isFromCache, @Nullable GoodsListBean goodsListBean, Call call, @Nullable Response response, @Nullable Exception e) {
                // Stops whichever indicator matches the mode this request was started in.
                if(isRefresh){
                    recyclerView.refreshComplete();
                }else{
                    recyclerView.loadMoreComplete();
                }
            }
            @Override
            public void onResponse(boolean isFromCache, GoodsListBean goodsListBean, Request request, @Nullable Response response) {
                if(goodsListBean!=null){
                    // total_count arrives as a string; a non-numeric value makes parseInt throw.
                    int count = Integer.parseInt(goodsListBean.getPage().getTotal_count());
                    // Rounds up: 45 items give 45 / 20 = 2 with remainder 5, so totalPage is 3,
                    // while 40 items give exactly 2.
                    if(count%PAGE_COUNT==0){
                        totalPage = count/PAGE_COUNT;
                    }else{
                        totalPage = count/PAGE_COUNT +1;
                    }
                    // The adapter flag follows the request mode: true for page 1 and false for
                    // later pages.
                    if(isRefresh){
                        adapter.setDataList(goodsListBean.getList(), true);
                    }else{
                        adapter.setDataList(goodsListBean.getList(),false);
                    }
                }
            }
        });
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroyView, so banner events are received only
        // while the fragment has a view.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels this fragment's pending requests before unbind sets recyclerView to null,
        // because their callbacks use it.
        OkHttpUtils.getInstance().cancelTag(this);
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
    /**
     * Receives the banner URLs; only an event that arrives while the fragment is resumed builds
     * the list.
     */
    @Subscribe
    public void onEvent(ShopBannerEvent e){
        if (!isResumed()) {
            return;  // another shop's screen, opened over this one, posted its banner
        }
        // Replaces the static URLs, which initView reads to decide whether to add the banner.
        urls=e.urls;
        initView();
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onItemClick(int position) {
    }

    /**
     * Restarts paging at page 1 and re-enables load-more, which onLoadMore may have turned off.
     */
    @Override
    public void onRefresh() {
        index = 1;
        recyclerView.loadMoreComplete();
        recyclerView.setLoadingMoreEnabled(true);
        getGoodsTypeByTag(true);
    }

    /**
     * index is advanced first and then checked against totalPage. With totalPage 3, calls from
     * index 1 and 2 fetch pages 2 and 3, and the next call (index 4) disables load-more.
     */
    @Override
    public void onLoadMore() {
        index++;
        // Clears any refresh indicator so that only the load-more one is active.
        recyclerView.refreshComplete();
        if(totalPage>index-1){
            getGoodsTypeByTag(false);
        }else{
            recyclerView.loadMoreComplete();
            recyclerView.setLoadingMoreEnabled(false);
        }
    }
}
