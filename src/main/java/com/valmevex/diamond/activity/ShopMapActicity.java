/*
 * Shows shops as markers on a Baidu map, with a collapsible paged list over it that can be
 * filtered by a search keyword. getShopMapList posts the page index, page size and keyword, then
 * passes each response to the adapter and to initMap, which draws that page's markers. A refresh
 * resets to page 1 and clears the map first, while onLoadMore advances index until totalPage is
 * reached. A list row or marker tap goes through showPop, which loads the shop logo and then calls
 * showInfoWindow to draw the popup as a bitmap info window at the stored latLng and pan there.
 */
package com.valmevex.diamond.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.valmevex.diamond.R;
import com.valmevex.diamond.adapter.ShopMapAdapter;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.component.ClearEditText;
import com.valmevex.diamond.model.ShopMapBean;
import com.valmevex.diamond.model.ShopMapListBean;
import com.valmevex.diamond.utils.DensityUtil;
import com.valmevex.diamond.utils.MarkOverlay;
import com.valmevex.diamond.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 国内商圈
 */
public class ShopMapActicity extends BaseActivity implements ShopMapAdapter.OnRecyclerViewItemClickListener, XRecyclerView.LoadingListener {

    @Bind(R.id.recyclerView)
    XRecyclerView recyclerView;
    @Bind(R.id.mapView)
    MapView mapView;
    @Bind(R.id.open_status)
    TextView openStatus;
    @Bind(R.id.right_button)
    ImageView rightButton;
    @Bind(R.id.action_search)
    ClearEditText actionSearch;

    /**
     * Whether the shop list is showing. It starts false and only switchOpenStatus flips it,
     * keeping it in step with the list's visibility and the label text.
     */
    private boolean isOpen = false;
    private BaiduMap baiduMap;
    /**
     * Marker image used by every overlay and by showInfoWindow to place the popup above a marker;
     * recycled in onDestroy.
     */
    BitmapDescriptor icon;
    int screenWith;
    private ShopMapAdapter shopMapAdapter;
    /**
     * Position for the next info window. showPop writes it and showInfoWindow reads it later,
     * possibly after an asynchronous image load.
     */
    LatLng latLng = null;
    /**
     * One-based number of the next page to request; reset to 1 on refresh and raised by
     * onLoadMore.
     */
    private int index = 1;
    private String keyword;  //搜索词
    protected InputMethodManager inputManager;      //输入法管理
    public final static int PAGE_COUNT = 10;      //每页条数
    /**
     * Page count recomputed from the server's total on each response; 0 until the first response
     * arrives.
     */
    private int totalPage = 0;  //总页数
    InfoWindow mInfoWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_map);
        ButterKnife.bind(this);
        initView();
    }

    void initView() {
        screenWith = DensityUtil.getScreenWidth(this);
        mapView.showZoomControls(false);
        mapView.showScaleControl(false);
        baiduMap = mapView.getMap();
        baiduMap.getUiSettings().setCompassEnabled(false);
        baiduMap.getUiSettings().setRotateGesturesEnabled(false);  //设置地图旋转不可用
        baiduMap.getUiSettings().setOverlookingGesturesEnabled(false); //设置地图俯仰不可用
        // Zoom is limited to levels 5 through 21, and the starting zoom below is 5, the lowest
        // allowed, so the first view is as far out as the map goes.
        baiduMap.setMaxAndMinZoomLevel(5, 21);
        baiduMap.setTrafficEnabled(false);
        MapStatusUpdate mapStatus =
                MapStatusUpdateFactory.newLatLngZoom(new LatLng(35.563611, 103.388611), 5);
        baiduMap.setMapStatus(mapStatus);
        icon = BitmapDescriptorFactory.fromResource(R.mipmap.location_mark);
//        店铺列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setLoadingMoreProgressStyle(23);
        // Only load-more is used. Pull-to-refresh is off, which is why onRefresh does nothing.
        recyclerView.setPullRefreshEnabled(false);  //下拉刷新
        recyclerView.setLoadingListener(this);
        shopMapAdapter = new ShopMapAdapter(this, new ArrayList<ShopMapListBean>());
        recyclerView.setAdapter(shopMapAdapter);
        shopMapAdapter.setOnItemClickListener(this);

        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        EditTextWatcher watcher = new EditTextWatcher();
        actionSearch.addTextChangedListener(watcher);
        // textChanged only records the keyword; the filtered search runs from this editor action.
        actionSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Reacts to the keyboard's search action or a hardware search key. An empty
                // keyword fetches nothing, but the event is still reported as consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    if (!StringUtil.isEmpty(keyword)) {
                        getShopMapList(true);
                        hideKeyboard();
                    }
                    handled = true;
                }
                return handled;
            }
        });

        // First load is page 1 with no keyword, since keyword is still null here.
        getShopMapList(true);
    }

    public void hideKeyboard() {
        // Skips the call when the window's soft input mode is already the hidden state, and needs
        // a focused view to supply the window token.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    @Override
    public void textChanged(Editable s) {
        // The keyword is recomputed and trimmed on every edit, so text of only spaces counts as
        // empty.
        keyword = actionSearch.getText().toString().trim();
        // Clearing the box restores the unfiltered list at once; non-empty text waits for the
        // search action.
        if (StringUtil.isEmpty(keyword)) {
            actionSearch.clearFocus();
            hideKeyboard();
            getShopMapList(true);
        }
    }

    private void getShopMapList(final boolean isRefresh) {
        // A refresh restarts at page 1 and re-enables load-more, which onLoadMore turns off after
        // the last page.
        if (isRefresh) {
            index = 1;
            recyclerView.setLoadingMoreEnabled(true);
        }
        HttpParams params = new HttpParams();
        params.put("page_index", index + "");
        params.put("page_show", PAGE_COUNT + "");
        // The keyword is sent only when non-empty, so an empty box requests all shops.
        if (!StringUtil.isEmpty(keyword))
            params.put("keyword", keyword);
        // Tagged with the activity so onDestroy can cancel it.
        OkHttpUtils.post("https://www.shop-api.example/index.php?m=ApiUser&c=Index&a=MapCompanyList")
                .tag(this)
                .params(params)
                .execute(new CustomCallback<ShopMapBean>(ShopMapBean.class) {
                    @Override
                    public void onAfter(boolean isFromCache, @Nullable ShopMapBean shopMapBean, Call call, @Nullable Response response, @Nullable Exception e) {
                        // Runs after success or failure, so the load-more footer is released
                        // either way.
                        recyclerView.loadMoreComplete();
                    }

                    @Override
                    public void onResponse(boolean isFromCache, ShopMapBean shopMapBean, Request request, @Nullable Response response) {
                        if (shopMapBean != null) {
                            // Ceiling division by PAGE_COUNT: a total of 25 gives 25 % 10 = 5, so
                            // 2 + 1 = 3 pages; 30 gives exactly 3; 0 gives 0.
                            int total_count = Integer.parseInt(shopMapBean.getFenye().getTotal_count());
                            if (total_count % PAGE_COUNT == 0) {
                                totalPage = total_count / PAGE_COUNT;
                            } else {
                                totalPage = total_count / PAGE_COUNT + 1;
                            }
                            // A refresh replaces both the list and the markers; a later page
                            // appends to the list and adds markers without clearing.
                            if (isRefresh) {
                                shopMapAdapter.setDataList(shopMapBean.getList(), true);
                                initMap(shopMapBean.getList(), true);
                            } else {
                                shopMapAdapter.setDataList(shopMapBean.getList(), false);
                                initMap(shopMapBean.getList(), false);
                            }
                        }
                    }
                });
    }

    protected void initMap(List<ShopMapListBean> data, boolean refresh) {
        // Without this clear, a new search would leave the previous results' markers on the map.
        if (refresh)
            baiduMap.clear();
        MyOverlay overlay = new MyOverlay(baiduMap, data, icon);
        // The newest overlay becomes the marker click handler, and its dataList is used to look up
        // the tapped entry.
        baiduMap.setOnMarkerClickListener(overlay);
        overlay.addToMap();
    }

    @Override
    public void onItemClick(int position, ShopMapListBean entity) {
        // Rows can only be tapped while the list is shown, so this toggle hides the list and
        // reveals the map and popup.
        switchOpenStatus();
        // No marker here, so the popup is positioned from the entry's own coordinates.
        showPop(null, entity);
    }

    protected void showPop(Marker mark, final ShopMapListBean entity) {
        final View popup = View.inflate(this, R.layout.dialog_map_pop, null);
        final ImageView pic = (ImageView) popup.findViewById(R.id.shop_pic);
        TextView name = (TextView) popup.findViewById(R.id.shop_name);
        TextView address = (TextView) popup.findViewById(R.id.shop_address);
        name.setText(entity.getCompany_name());
        address.setText(String.format(getResources().getString(R.string.common_tip154), entity.getCompany_address()));

        // A tapped marker is raised above overlapping markers and supplies the position; a list
        // tap uses the entry's lat and lng.
        if (mark != null) {
            mark.setToTop();
            latLng = mark.getPosition();
        } else {
            latLng = new LatLng(entity.getLat(), entity.getLng());
        }
        // The info window is built only after the logo load ends. On failure the popup is shown
        // without a logo, so it appears either way.
        Glide.with(this)
                .load(entity.getCompany_logo_url())
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        pic.setImageBitmap(resource);
                        showInfoWindow(popup, entity);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        showInfoWindow(popup, entity);
                    }
                });
    }

    private void showInfoWindow(View popup, final ShopMapListBean entity) {
        // The popup view is turned into a bitmap for the info window. The y offset, minus the icon
        // height minus 4 pixels, lifts it above the marker icon.
        mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromBitmap(getViewBitmap(popup)),
                latLng, -icon.getBitmap().getHeight() - 4, new InfoWindow.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick() {
                // Type "0" opens the shop home screen by shop_id with type "1"; any other type,
                // including null, opens the details screen by user_id.
                if ("0".equals(entity.getType())) {
                    Intent intent = new Intent(ShopMapActicity.this, ShopHomeActivity.class);
                    intent.putExtra("shop_id", entity.getShop_id());
                    intent.putExtra("type", "1");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ShopMapActicity.this, ShopDetailsActivity.class);
                    intent.putExtra("user_id", entity.getUser_id());
                    startActivity(intent);
                }
            }
        });
        baiduMap.showInfoWindow(mInfoWindow);
        // Pans the map so the shown shop is centred.
        MapStatusUpdate mapStatus = MapStatusUpdateFactory.newLatLng(latLng);
        baiduMap.setMapStatus(mapStatus);
    }

    public Bitmap getViewBitmap(View v) {
        // The popup is never attached to a window, so it must be measured with no size limit and
        // laid out by hand before its drawing cache has content.
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        v.buildDrawingCache();
        return v.getDrawingCache();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The map view needs the activity's pause, resume and destroy calls forwarded to it.
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Recycles the marker image and cancels outstanding requests tagged with this activity, so
        // their callbacks do not touch torn-down views.
        icon.recycle();
        OkHttpUtils.getInstance().cancelTag(this);
    }

    @OnClick({R.id.left_button, R.id.right_button, R.id.open_view})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.open_view:
                switchOpenStatus();
                break;
            case R.id.left_button:
                finish();
                break;
            case R.id.right_button:
                showWindowTop(this, rightButton, false, "");
                break;
        }
    }

    private void switchOpenStatus() {
        if (isOpen) {
            isOpen = false;
            recyclerView.setVisibility(View.GONE);
            openStatus.setText(getResources().getString(R.string.common_tip152));
        } else {
            isOpen = true;
            recyclerView.setVisibility(View.VISIBLE);
            openStatus.setText(getResources().getString(R.string.common_tip153));
        }
    }


    /**
     * Marker overlay that routes marker taps back to this activity's popup.
     */
    private class MyOverlay extends MarkOverlay {
        public MyOverlay(BaiduMap baiduMap, List<ShopMapListBean> dataList, BitmapDescriptor icon) {
            super(baiduMap, dataList, icon);
        }

        @Override
        protected boolean onInfoClick(int i, Marker mark) {
            super.onInfoClick(i, mark);
            ShopMapListBean entity = dataList.get(i);
            if (entity != null) {
                showPop(mark, entity);
            }
            return true;
        }
    }


    /**
     * Left empty because pull-to-refresh is disabled in initView.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // index is raised first and then compared minus one, so pages keep loading while index
        // does not exceed totalPage. With 3 pages, index 2 and 3 load, and index 4 stops.
        index++;
        recyclerView.refreshComplete();
        if (totalPage > index - 1) {
            getShopMapList(false);
        } else {
            recyclerView.loadMoreComplete();
            // With load-more off, no further calls arrive here until a refresh turns it back on.
            recyclerView.setLoadingMoreEnabled(false);    //已加载全部页
        }
    }
}
