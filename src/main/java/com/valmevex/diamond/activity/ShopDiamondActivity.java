/*
 * Shows one shop's page: a header with the shop's logo, banner, name and tags, a follow toggle, a
 * cart badge, and a paged, sortable list of that shop's loose diamonds. The shop id arrives as an
 * intent extra in initView. onCreate then sends three independent POST requests: follow state,
 * shop details and the first diamond page. The sort tabs rewrite the shared
 * currentTag/currentValue pair and reload page one, while pull-to-refresh and load-more move the
 * shared index. Share menu actions return through EventBus: a ShareEvent fills the share fields
 * and marks this screen via tag, and a later CommonEvent or QQ completion reports the share back
 * to the server.
 */
package com.valmevex.diamond.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;
import com.nineoldandroids.view.ViewHelper;
import com.valmevex.diamond.R;
import com.valmevex.diamond.adapter.SpotDiamondAdapter;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.callback.JsonCallback;
import com.valmevex.diamond.component.CircleImageView;
import com.valmevex.diamond.eventbus.CommonEvent;
import com.valmevex.diamond.eventbus.ShareEvent;
import com.valmevex.diamond.model.ConfigBean;
import com.valmevex.diamond.model.DiamondBean;
import com.valmevex.diamond.model.DiamondListBean;
import com.valmevex.diamond.model.ShopDetailsBean;
import com.valmevex.diamond.utils.ImageManager;
import com.valmevex.diamond.utils.StringUtil;
import com.valmevex.diamond.utils.ToastUtils;
import com.valmevex.diamond.widget.slidingtab.ScrollableHelper;
import com.valmevex.diamond.widget.slidingtab.ScrollableLayout;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Besides being the screen, the class serves as XRecyclerView's refresh/load-more listener and as
 * the ScrollableLayout's scrollable container, so both widgets call back into it.
 */
public class ShopDiamondActivity extends BaseActivity implements XRecyclerView.LoadingListener, ScrollableHelper.ScrollableContainer {
    public static final String TAG = "ShopDiamondActivity";
    /**
     * Request code used when opening the shop introduction; onActivityResult re-checks follow
     * state only for this code.
     */
    public static final int REQUEST_CODE = 12;

    HttpParams params;
    @Bind(R.id.recyclerview)
    XRecyclerView recyclerView;
    /**
     * 1-based page number sent as page_index; a refresh resets it to 1 and onLoadMore increments
     * it before deciding whether to fetch.
     */
    private int index = 1;
    public static final int PAGE_COUNT = 20;
    /**
     * Page count derived from the last response's total_count; it stays 0 until a list response
     * arrives, so load-more is refused before then.
     */
    private int totalPage = 0;

    ShopDetailsBean shopInfo;

    @Bind(R.id.shop_icon)
    CircleImageView shopIcon;
    @Bind(R.id.shop_name)
    TextView shopName;
    @Bind(R.id.shop_like)
    ImageView shopLike;
    @Bind(R.id.tag_view)
    LinearLayout tagView;
    @Bind(R.id.shop_jewellery)
    TextView shopJewellery;
    @Bind(R.id.shop_diamond)
    TextView shopDiamond;
    @Bind(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    @Bind(R.id.shop_header)
    RelativeLayout shopHeader;
    @Bind(R.id.tv_overall)
    TextView tvOverall;
    @Bind(R.id.tv_weight)
    TextView tvWeight;
    @Bind(R.id.iv_weight_arrow)
    ImageView ivWeightArrow;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.iv_price_arrow)
    ImageView ivPriceArrow;
    @Bind(R.id.tv_discount)
    TextView tvDiscount;
    @Bind(R.id.iv_tv_discount_arrow)
    ImageView ivTvDiscountArrow;
    @Bind(R.id.left_button)
    ImageView leftButton;
    @Bind(R.id.right_button)
    ImageView rightButton;
    @Bind(R.id.tab_weight)
    RelativeLayout tabWeight;
    @Bind(R.id.tab_price)
    RelativeLayout tabPrice;
    @Bind(R.id.tab_discount)
    RelativeLayout tabDiscount;
    @Bind(R.id.cart_num)
    TextView cartNum;
    @Bind(R.id.shop_home_bg)
    ImageView shopHomeBg;
    private ImageManager imageManager;
    /**
     * Each sort tab keeps its own toggle: true means its next click sorts with value "0"
     * (ascending arrow), false means "1" (descending arrow).
     */
    boolean isFirstDiscount = true;
    boolean isFirstPrice = true;
    boolean isFirstWeight = true;
    /**
     * currentTag is sent as the parameter name and currentValue as its value, so the active sort
     * travels as one extra form field.
     */
    String currentTag = "sort_zonghe";
    String currentValue = "1";
    private String shop_id;
    private String service_id;
    /**
     * Mirrors the server's follow state; the follow button reads it to choose between add and
     * cancel.
     */
    private boolean isFollow = false;
    /**
     * Set to TAG only while a share started by this screen is in progress; the CommonEvent handler
     * checks it.
     */
    private String tag;
    /**
     * Kept so onActivityResult can hand QQ results back to this listener.
     */
    IUiListener uiListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_diamond);
        ButterKnife.bind(this);
        // initView must run first: it reads shop_id from the intent, and the three requests below
        // all send that id.
        initView();
        checkShopFollow(shop_id);
        getShopInfo(shop_id);
        getDiamondBySearch(true);
    }


    protected SpotDiamondAdapter spotDiamondAdapter;

    String shop_pic;

    private void initView() {
        // Registration lets the two @Subscribe handlers receive share events; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        shop_id = getIntent().getStringExtra("shop_id");
        imageManager = new ImageManager(this);
        // Paints the diamond tab in the selected colours and the jewellery tab in the reverse
        // pair, marking this screen as the active one.
        shopDiamond.setTextColor(Color.parseColor("#ffffff"));
        shopDiamond.setBackgroundColor(Color.parseColor("#d0151c"));
        shopJewellery.setTextColor(Color.parseColor("#d0151c"));
        shopJewellery.setBackgroundColor(Color.parseColor("#ffffff"));

        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // Moves the header at half the scroll speed, e.g. currentY 200 shifts it down
                // 100px, so it lags behind the content.
                ViewHelper.setTranslationY(shopHeader, (float) (currentY * 0.5));
            }
        });
        // Tells the scroll helper which inner view scrolls; getScrollableView returns the same
        // recycler view.
        scrollableLayout.getHelper().setCurrentScrollableContainer(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.Pacman);
        recyclerView.setArrowImageView(R.mipmap.arrow_loading_down);
        recyclerView.setLoadingListener(this);
        // The adapter starts empty and is filled by getDiamondBySearch responses.
        spotDiamondAdapter = new SpotDiamondAdapter(this, new ArrayList<DiamondBean>());
        recyclerView.setAdapter(spotDiamondAdapter);
    }

    private void getCartNum() {
        PostRequest stringPostRequest = OkHttpUtils.post("https://www.diamondstore.example/index.php?m=ApiUser&c=UserShopCar&a=CartGoodsNum")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token());

        stringPostRequest.execute(new JsonCallback<String>(String.class) {
            @Override
            public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                // A non-empty body must be a plain integer, since parseInt throws on anything
                // else; 0 hides the badge and e.g. 150 shows "99+".
                if (!StringUtil.isEmpty(s)) {
                    int cart_num = Integer.parseInt(s);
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

    private void checkShopFollow(String shop_id) {
        PostRequest stringPostRequest = OkHttpUtils.post("https://www.diamondstore.example/index.php?m=ApiUser&c=UserCollection&a=IsFollowShop")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("shop_id", shop_id);

        // The follow check gets no field from the reply: reaching onResponse counts as followed
        // and reaching onError as not followed.
        stringPostRequest.execute(new CustomCallback<String>(String.class) {

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                isFollow = false;
                shopLike.setImageResource(R.mipmap.icon_shop_unlike);
            }

            @Override
            public void onResponse(boolean isFromCache, String data, Request request, @Nullable Response response) {
                isFollow = true;
                shopLike.setImageResource(R.mipmap.icon_shop_like);
            }
        });
    }

    /**
     * 根据搜索条件，获取裸石列表
     */
    private void getDiamondBySearch(final boolean isRefresh) {

        // A refresh restarts at page 1 and re-enables load-more, which onLoadMore turns off once
        // the last page is reached.
        if (isRefresh) {
            index = 1;
            recyclerView.setLoadingMoreEnabled(true);
        }

        // Besides the shop and paging fields, the request carries the active sort pair, so each
        // tab click changes only that one field.
        PostRequest diamondListBeanPostRequest = OkHttpUtils.post("https://www.diamondstore.example/index.php?m=ApiUser&c=Goods&a=DiamondUnitList")
                .tag(this)
                .params(params)
                .params(currentTag, currentValue)
                .params("shop_id", shop_id)
                .params("page_index", index + "")
                .params("page_show", PAGE_COUNT + "");

        diamondListBeanPostRequest.execute(new CustomCallback<DiamondListBean>(DiamondListBean.class) {
            @Override
            public void onAfter(boolean isFromCache, @Nullable DiamondListBean diamondListBean, Call call, @Nullable Response response, @Nullable Exception e) {
                // Stops whichever spinner this request started; on a load-more that yields no
                // bean, index is rolled back so the next onLoadMore asks for the same page again.
                if (isRefresh) {
                    recyclerView.refreshComplete();
                } else {
                    recyclerView.loadMoreComplete();
                    if (diamondListBean == null) {
                        index--;
                    }
                }
            }

            @Override
            public void onResponse(boolean isFromCache, DiamondListBean diamondListBean, Request request, @Nullable Response response) {
                if (diamondListBean != null) {
                    // Rounds up to whole pages: total 45 with 20 per page gives 2 + 1 = 3 pages,
                    // and total 40 gives exactly 2; total_count must be a numeric string.
                    int total = Integer.parseInt(diamondListBean.getFenye().getTotal_count());
                    if (total % PAGE_COUNT == 0) {
                        totalPage = total / PAGE_COUNT;
                    } else {
                        totalPage = total / PAGE_COUNT + 1;
                    }

                    // The refresh flag goes through as the adapter's second argument, so a refresh
                    // and a load-more reach setDataList differently.
                    if(isRefresh) {
                        spotDiamondAdapter.setDataList(diamondListBean.getList(), true);
                    }else {
                        spotDiamondAdapter.setDataList(diamondListBean.getList(), false);
                    }
                }
            }
        });
    }

    /**
     * Fills the header from a fetched ShopDetailsBean; also records shop_pic for sharing and
     * service_id for the chat button.
     */
    public void bindShopInfo(ShopDetailsBean shopInfo) {
        // Only the first service entry is used, prefixed with "shop_"; with an empty list
        // service_id stays unset and contact_seller does nothing.
        if (!shopInfo.getService().isEmpty()) {
            service_id = "shop_" + shopInfo.getService().get(0).getId();
        }
        shop_pic = shopInfo.getLogo_url();
        imageManager.loadDefaultCircleImage(shopInfo.getLogo_url(), shopIcon);
        // Falls back to a bundled banner image when the shop has no banner URL.
        if (StringUtil.isEmpty(shopInfo.getBg_banner())) {
            shopHomeBg.setImageResource(R.mipmap.home_banner_top);
        } else {
            imageManager.loadUrlSmallImage(shopInfo.getBg_banner(), shopHomeBg);
        }
        shopName.setText(shopInfo.getTitle());
        addTagItem(tagView, shopInfo.getAttr());
    }


    /**
     * 商家自定义属性列表item
     *
     * @param root 父控件
     * @param list 属性标签列表
     */
    private void addTagItem(LinearLayout root, List<String> list) {
        // Inflates one tag view per attribute and appends it to root; existing children are not
        // cleared, so calling this twice shows the tags twice.
        for (int i = 0; i < list.size(); i++) {

            View view = View.inflate(this, R.layout.item_shop_tag, null);
            TextView tag_name = (TextView) view.findViewById(R.id.tag_name);
            tag_name.setText(list.get(i));

            // The cast requires tag_name's parent in item_shop_tag to be a LinearLayout; the 2 is
            // in raw pixels, not dp.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tag_name.getLayoutParams();
            layoutParams.rightMargin = 2;
            tag_name.setLayoutParams(layoutParams);

            root.addView(view);
        }
    }

    private void getShopInfo(String shop_id) {
        PostRequest shopDetailsBeanPostRequest = OkHttpUtils.post("https://www.diamondstore.example/index.php?m=ApiUser&c=Shop&a=InfoAll")
                .tag(this)
                .params("shop_id", shop_id);

        shopDetailsBeanPostRequest.execute(new CustomCallback<ShopDetailsBean>(ShopDetailsBean.class) {
            @Override
            public void onResponse(boolean isFromCache, ShopDetailsBean shopDetailsBean, Request request, @Nullable Response response) {
                // Calls the base callback before binding, then binds only a non-null bean;
                // shopInfo stays null until this succeeds.
                super.onResponse(isFromCache, shopDetailsBean, request, response);
                if (shopDetailsBean != null) {
                    shopInfo = shopDetailsBean;
                    bindShopInfo(shopDetailsBean);
                }
            }
        });
    }

    /**
     * 关注商店
     */
    protected void addShopFollow() {
        // On success the button state and isFollow switch to followed; on failure only a toast is
        // shown and the state is left as it was.
        PostRequest stringPostRequest = OkHttpUtils.post("https://www.diamondstore.example/index.php?m=ApiUser&c=UserCollection&a=FollowShopAdd")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("shop_id", shop_id);

        stringPostRequest.execute(new CustomCallback<String>(String.class) {

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                ToastUtils.showShort(ShopDiamondActivity.this, R.string.toast_17);
            }

            @Override
            public void onResponse(boolean isFromCache, String data, Request request, @Nullable Response response) {
                ToastUtils.showShort(ShopDiamondActivity.this, R.string.toast_18);
                isFollow = true;
                shopLike.setImageResource(R.mipmap.icon_shop_like);
            }
        });
    }

    /**
     * 取消关注商店
     */
    protected void cancleShopFollow() {
        // Mirror of addShopFollow: success sets isFollow false and shows the unlike icon, failure
        // only shows a toast.
        PostRequest stringPostRequest = OkHttpUtils.post("https://www.diamondstore.example/index.php?m=ApiUser&c=UserCollection&a=FollowShopRemove")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("shop_id", shop_id);

        stringPostRequest.execute(new CustomCallback<String>(String.class) {

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                ToastUtils.showShort(ShopDiamondActivity.this, R.string.toast_19);
            }

            @Override
            public void onResponse(boolean isFromCache, String data, Request request, @Nullable Response response) {
                ToastUtils.showShort(ShopDiamondActivity.this, R.string.toast_20);
                isFollow = false;
                shopLike.setImageResource(R.mipmap.icon_shop_unlike);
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
        // Example with totalPage 3: at index 2 the next call makes index 3, 3 > 2 loads page 3;
        // the call after makes index 4, 3 > 3 fails and load-more is switched off until a refresh
        // resets index.
        index++;

        if (totalPage > (index - 1)) {
            getDiamondBySearch(false);
        } else {
            recyclerView.loadMoreComplete();
            recyclerView.setLoadingMoreEnabled(false);
        }
    }

    /**
     * Greys every tab and resets every arrow; each sort click calls this before highlighting its
     * own tab, so only one tab looks active.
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
     * Alternates on each click: first click sends "0" with the ascending arrow, second sends "1"
     * with the descending arrow. Because the flag belongs to this tab alone, clicking weight in
     * between does not reset the price order.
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
     * Same alternation as the price tab, using the weight flag and the sort_weight field.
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
     * Same alternation as the price tab, using the discount flag and the sort_discount field.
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
     * The overall sort has no direction toggle: it always sends "1" and shows no arrow.
     */
    private void reSetTabAllView() {
        currentTag = "sort_zonghe";
        currentValue = "1";
        tvOverall.setTextColor(Color.parseColor("#d0151c"));
    }

    @OnClick({R.id.shop_icon, R.id.shop_jewellery, R.id.shop_introduce, R.id.goods_follow,
            R.id.contact_seller, R.id.tab_overall, R.id.tab_weight, R.id.tab_price, R.id.tab_discount,
            R.id.left_button, R.id.right_button, R.id.search_view, R.id.action_shopcart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shop_icon:
            case R.id.shop_introduce:
                Intent intent = new Intent(this, ShopIntroduceActivity.class);
                // shopInfo is passed as it stands, which is null if the details response has not
                // arrived yet.
                intent.putExtra("shop_info", shopInfo);
                intent.putExtra("is_follow", isFollow);
                intent.putExtra("shop_id", shop_id);
                // Opened for a result so that returning from the introduction triggers a fresh
                // follow check.
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.goods_follow:
                if (isFollow) {
                    cancleShopFollow();
                } else {
                    addShopFollow();
                }
                break;
            case R.id.contact_seller:
                if (!StringUtil.isEmpty(service_id)) {
                    Intent chat = new Intent(this, ChatActivity.class);
                    chat.putExtra("userId", service_id);
                    startActivity(chat);
                }
                break;
            case R.id.tab_overall:
                reSetTabView();
                reSetTabAllView();
                getDiamondBySearch(true);
                break;
            case R.id.tab_weight:
                reSetTabView();
                reSetTabWeightView();
                getDiamondBySearch(true);
                break;
            case R.id.tab_price:
                reSetTabView();
                reSetTabPriceView();
                getDiamondBySearch(true);
                break;
            case R.id.tab_discount:
                reSetTabView();
                reSetTabDiscountView();
                getDiamondBySearch(true);
                break;
            case R.id.left_button:
                finish();
                break;
            case R.id.right_button:
                // The activity's toString() is passed as the share action key; onEvent(ShareEvent)
                // compares against the same string to recognise its own menu.
                showWindowTop(this, rightButton, true, toString());
                break;
            case R.id.shop_jewellery:
                finish();
                break;
            case R.id.search_view:
                Intent search = new Intent(this, GlobalDiamondActivity.class);
                search.putExtra("shop_id", shop_id);
                startActivity(search);
                break;
            case R.id.action_shopcart:
                Intent cart = new Intent(this, ShopCartActivity.class);
                startActivity(cart);
                break;
        }
    }

    /**
     * Builds the share fields from the config JSON cached in sp, which must hold a share.shop
     * section; the shop logo is preferred as picture over the configured one, and the target is
     * the configured URL plus "&id=" and the shop id.
     */
    private void setShareInfo() {
        String config = sp.getStringValue("config");
        Gson gson = new Gson();
        ConfigBean configBean = gson.fromJson(config, ConfigBean.class);

        share_title = configBean.getShare().getShop().getTitle();
        share_content = configBean.getShare().getShop().getDes();

        if (!StringUtil.isEmpty(shop_pic)) {
            share_url = shop_pic;
        } else {
            share_url = configBean.getShare().getShop().getPic();
        }

        share_target = configBean.getShare().getShop().getUrl() + "&id=" + shop_id;
    }

    @Subscribe
    public void onEvent(CommonEvent event) {
        // Reports the share only when this screen started it, which onEvent(ShareEvent) marks by
        // setting tag to TAG.
        if (TAG.equals(tag)) {
            shareShopInfo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Re-queries the follow state whenever the introduction screen returns, whatever its
        // result code.
        if (requestCode == REQUEST_CODE) {
            checkShopFollow(shop_id);
        }


        // Forwards the result to the Tencent SDK so a pending QQ share reaches uiListener; this is
        // skipped when no QQ share has been started.
        if (mTencent != null && uiListener != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
        }
    }

    @Subscribe
    public void onEvent(ShareEvent event) {
        // Clearing tag first means an event meant for another screen leaves this one unmarked, so
        // its CommonEvent handler stays idle.
        tag = null;
        if (event.action.equals(toString())) {
            tag = TAG;
            setShareInfo();
            // Types 1 and 3 both call shareToWeiXin, differing only in the flag; type 2 shares to
            // QQ with a listener kept for onActivityResult; type 4 opens WeiboShareActivity with
            // the four share fields.
            if (event.type == 1) {
                shareToWeiXin(false);
            } else if (event.type == 2) {
                uiListener = new BaseUiListener();
                shareToQQ(false, uiListener);
            } else if (event.type == 3) {
                shareToWeiXin(true);
            } else if (event.type == 4) {
                Intent intent = new Intent(this, WeiboShareActivity.class);
                intent.putExtra("share_title", share_title);
                intent.putExtra("share_content", share_content);
                intent.putExtra("share_url", share_url);
                intent.putExtra("share_target", share_target);
                startActivity(intent);
            }
        }
    }

    /**
     * 分享成功回调
     */
    private void shareShopInfo() {
        // Tells the server a share finished, sending type "0", the picture and text from
        // setShareInfo, and the shop id as value_id; the reply is ignored.
        PostRequest request = OkHttpUtils.post("https://www.diamondstore.example/index.php?m=ApiUser&c=UserCollection&a=ShareCallback")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("type", "0")
                .params("npic", share_url)
                .params("content", share_content)
                .params("value_id", shop_id);

        request.execute(new CustomCallback<String>(String.class) {
            @Override
            public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {

            }
        });

    }

    @Override
    public View getScrollableView() {
        // The recycler view is what the ScrollableLayout hands scrolling to once the header has
        // collapsed.
        return recyclerView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus drops this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart count is fetched on every resume, so the badge catches up after visiting the
        // cart or other screens.
        getCartNum();
    }

    /**
     * Receives QQ share outcomes; each one shows a toast, and only a completed share is reported
     * to the server through shareShopInfo.
     */
    class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            ToastUtils.showShort(ShopDiamondActivity.this, R.string.toast_40);

            shareShopInfo();
        }

        @Override
        public void onError(UiError e) {
            ToastUtils.showShort(ShopDiamondActivity.this, R.string.toast_41);
        }

        @Override
        public void onCancel() {
            ToastUtils.showShort(ShopDiamondActivity.this, R.string.toast_42);
        }
    }

}
