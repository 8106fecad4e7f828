/*
 * Shows one shop's storefront: a header with logo, name, tags and background, plus four paged
 * product lists whose scrolling collapses the header. onCreate reads the shop id from the
 * launching intent, then fires independent requests for follow state and shop details, while
 * onResume refreshes the cart badge each time the screen returns. Follow, share and cart state
 * live in fields shared between click handlers, network callbacks and EventBus subscribers. A
 * share starts from the top-right menu, comes back as a ShareEvent tagged with this instance's
 * toString(), and a later completion is reported to the server only if this screen started it.
 */
package com.valmevex.diamond.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.nineoldandroids.view.ViewHelper;
import com.valmevex.diamond.R;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.callback.JsonCallback;
import com.valmevex.diamond.component.CircleImageView;
import com.valmevex.diamond.eventbus.CommonEvent;
import com.valmevex.diamond.eventbus.ShareEvent;
import com.valmevex.diamond.eventbus.ShopBannerEvent;
import com.valmevex.diamond.fragment.ScrollAbleFragment;
import com.valmevex.diamond.fragment.ShopHomeFragment;
import com.valmevex.diamond.fragment.ShopNewFragment;
import com.valmevex.diamond.fragment.ShopSquareFragment;
import com.valmevex.diamond.fragment.ShopVipFragment;
import com.valmevex.diamond.model.ConfigBean;
import com.valmevex.diamond.model.ShopDetailsBean;
import com.valmevex.diamond.model.StatisticsBean;
import com.valmevex.diamond.utils.ImageManager;
import com.valmevex.diamond.utils.StringUtil;
import com.valmevex.diamond.utils.ToastUtils;
import com.valmevex.diamond.widget.slidingtab.ScrollableLayout;
import com.valmevex.diamond.widget.slidingtab.SlidingTabLayout;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShopHomeActivity extends BaseFragmentActivity {
    /**
     * Passed to every child screen whose return may change follow state; onActivityResult
     * re-queries follow status when it sees this code.
     */
    public static final int REQUEST_CODE = 12;
    /**
     * Written into tag while a share from this screen is in progress, so the CommonEvent handler
     * can tell its own shares from others.
     */
    public static final String TAG = "ShopHomeActivity";
    @Bind(R.id.right_button)
    ImageView rightButton;
    @Bind(R.id.left_button)
    ImageView leftButton;
    @Bind(R.id.search_hint)
    TextView searchHint;
    @Bind(R.id.cart_num)
    TextView cartNum;
    @Bind(R.id.shop_icon)
    CircleImageView shopIcon;
    @Bind(R.id.shop_name)
    TextView shopName;
    @Bind(R.id.shop_like)
    ImageView shopLike;
    @Bind(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    @Bind(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.shop_header)
    RelativeLayout shopHeader;
    @Bind(R.id.shop_home_bg)
    ImageView shopHomeBg;
    @Bind(R.id.tag_view)
    LinearLayout tagView;
    private String[] array;
    /**
     * Mirrors the server's follow state; it picks add or remove on the follow button and is passed
     * to the introduction screen.
     */
    private boolean isFollow = false;
    private String shop_id;
    private ImageManager imageManager;
    /**
     * Chat target built as "shop_" plus the first service id; stays null when the shop lists no
     * service, which disables the contact button.
     */
    private String service_id;
    private String goods_type;
    /**
     * Either TAG or null; reset on every ShareEvent, so it records only the most recent share
     * request.
     */
    private String tag;

    /**
     * Kept only for a QQ share, so onActivityResult can forward the SDK result to it.
     */
    IUiListener uiListener;

    ShopDetailsBean shopInfo;
    /**
     * Logo URL from the last details response, preferred over the configured picture when sharing.
     */
    String shop_pic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_home);
        // Binding must come before initView, which touches the bound views straight away.
        ButterKnife.bind(this);
        // initView assigns shop_id, so both requests below must follow it or they would send a
        // null id.
        initView();
        checkShopFollow(shop_id);
        getShopInfo(shop_id);
    }

    private void initView() {
        // Registered here and unregistered in onDestroy; share events reach this screen only while
        // it exists.
        EventBus.getDefault().register(this);
        shop_id = getIntent().getStringExtra("shop_id");
        goods_type = getIntent().getStringExtra("type");
        array = getResources().getStringArray(R.array.shop_home);
        imageManager = new ImageManager(this);
        searchHint.setText(getResources().getString(R.string.common_tip308));
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                ViewHelper.setTranslationY(shopHeader, (float) (currentY * 0.5));
            }
        });
        List<ScrollAbleFragment> fragmentList = new ArrayList<>();
        fragmentList.add(ShopHomeFragment.newInstance(shop_id));
        fragmentList.add(ShopSquareFragment.newInstance(shop_id));
        fragmentList.add(ShopVipFragment.newInstance(shop_id));
        fragmentList.add(ShopNewFragment.newInstance(shop_id));
        // Keeps every page alive, so a fragment handed to the scroll helper is never destroyed
        // while the user is on another tab.
        viewPager.setOffscreenPageLimit(array.length);
        viewPager.setAdapter(new ShopHomePagerAdapter(getSupportFragmentManager(), fragmentList));
        // The helper must be told which page's list drives the collapsing header; page 0 is shown
        // first.
        scrollableLayout.getHelper().setCurrentScrollableContainer(fragmentList.get(0));
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Switching tabs moves the header's scroll tracking to the newly visible list.
                scrollableLayout.getHelper().setCurrentScrollableContainer(fragmentList.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(0);
    }

    /**
     * Called from onResume, so the badge updates after returning from the cart or a product page.
     */
    private void getCartNum() {
        OkHttpUtils.post("https://www.jewelry-mall.example/index.php?m=ApiUser&c=UserShopCar&a=CartGoodsNum").tag(this).params("user_id", getUser_id()).params("user_token", getUser_token()).execute(new JsonCallback<String>(String.class) {
            @Override
            public void onResponse(boolean isFromCache, String result, Request request, @Nullable Response response) {
                // An empty result leaves the badge as it was; any other result must be a decimal
                // integer string or parseInt throws.
                if (!StringUtil.isEmpty(result)) {
                    int cart_num = Integer.parseInt(result);
                    // 0 hides the badge, 7 shows "7", and 150 is capped to "99+".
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

    /**
     * Only a non-null details object is stored and bound; otherwise the header keeps its defaults
     * and shopInfo stays null.
     */
    private void getShopInfo(String shop_id) {
        OkHttpUtils.post("https://www.jewelry-mall.example/index.php?m=ApiUser&c=Shop&a=InfoAll").tag(this).params("shop_id", shop_id).execute(new CustomCallback<ShopDetailsBean>(ShopDetailsBean.class) {
            @Override
            public void onResponse(boolean isFromCache, ShopDetailsBean shopDetailsBean, Request request, @Nullable Response response) {
                super.onResponse(isFromCache, shopDetailsBean, request, response);
                if (shopDetailsBean != null) {
                    shopInfo = shopDetailsBean;
                    bindShopInfo(shopDetailsBean);
                }
            }
        });
    }

    /**
     * Fills the header from a details response and feeds two pieces to other parts: tab counts go
     * to the tab layout and the banner URL list goes out on the default EventBus.
     */
    public void bindShopInfo(ShopDetailsBean bean) {
        if (!bean.getService().isEmpty()) {
            // Only the first listed service is used; for example id 42 gives "shop_42".
            service_id = "shop_" + bean.getService().get(0).getId();
        }
        shop_pic = bean.getLogo_url();
        imageManager.loadDefaultCircleImage(bean.getLogo_url(), shopIcon);
        // An empty background URL falls back to a bundled banner image.
        if (StringUtil.isEmpty(bean.getBg_banner())) {
            shopHomeBg.setImageResource(R.mipmap.home_banner_top);
        } else {
            imageManager.loadUrlSmallImage(bean.getBg_banner(), shopHomeBg);
        }
        shopName.setText(bean.getTitle());
        // Tags are appended without clearing tagView, so binding a second response would add a
        // second set.
        addTagItem(tagView, bean.getAttr());
        List<String> urls = bean.getImgs_url();
        List<String> statistics = getTabStatistics(bean.getStatistics());
        tabLayout.invalidTabNum(statistics);
        EventBus.getDefault().post(new ShopBannerEvent(urls));
    }

    /**
     * Maps statistics to three tab counts by exact title match: the first title fills slot 0, the
     * second slot 1, the third slot 2. Missing titles leave "0", unknown titles are ignored, and a
     * repeated title keeps the last value. For example, only the second title with value "12"
     * gives ["0","12","0"].
     */
    private List<String> getTabStatistics(List<StatisticsBean> statisticsList) {
        List<String> list = new ArrayList<>(Arrays.asList("0", "0", "0"));
        for (StatisticsBean bean : statisticsList) {
            if ("全部珠宝".equals(bean.getTitle())) {
                list.set(0, bean.getValue());
                continue;
            }
            if ("VIP珠宝".equals(bean.getTitle())) {
                list.set(1, bean.getValue());
                continue;
            }
            if ("新品珠宝".equals(bean.getTitle())) {
                list.set(2, bean.getValue());
            }
        }
        return list;
    }

    /**
     * Inflates one label view per string and appends it in list order; an empty list adds nothing.
     */
    private void addTagItem(LinearLayout root, List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            View view = View.inflate(this, R.layout.item_shop_tag, null);
            TextView name = (TextView) view.findViewById(R.id.tag_name);
            name.setText(list.get(i));
            // The cast requires the label's parent in item_shop_tag to be a LinearLayout; the 2 is
            // in pixels.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) name.getLayoutParams();
            params.rightMargin = 2;
            name.setLayoutParams(params);
            root.addView(view);
        }
    }

    /**
     * Follow state and icon change only after the server reports success; on error the old state
     * and icon stay.
     */
    protected void addShopFollow() {
        OkHttpUtils.post("https://www.jewelry-mall.example/index.php?m=ApiUser&c=UserCollection&a=FollowShopAdd").tag(this).params("user_id", getUser_id()).params("user_token", getUser_token()).params("shop_id", shop_id).execute(new CustomCallback<String>(String.class) {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                ToastUtils.showShort(ShopHomeActivity.this, R.string.toast_17);
            }

            @Override
            public void onResponse(boolean isFromCache, String result, Request request, @Nullable Response response) {
                ToastUtils.showShort(ShopHomeActivity.this, R.string.toast_18);
                isFollow = true;
                shopLike.setImageResource(R.mipmap.icon_shop_like);
            }
        });
    }

    /**
     * Mirror of addShopFollow: on error isFollow stays true and the icon is left alone.
     */
    protected void cancleShopFollow() {
        OkHttpUtils.post("https://www.jewelry-mall.example/index.php?m=ApiUser&c=UserCollection&a=FollowShopRemove").tag(this).params("user_id", getUser_id()).params("user_token", getUser_token()).params("shop_id", shop_id).execute(new CustomCallback<String>(String.class) {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                ToastUtils.showShort(ShopHomeActivity.this, R.string.toast_19);
            }

            @Override
            public void onResponse(boolean isFromCache, String result, Request request, @Nullable Response response) {
                ToastUtils.showShort(ShopHomeActivity.this, R.string.toast_20);
                isFollow = false;
                shopLike.setImageResource(R.mipmap.icon_shop_unlike);
            }
        });
    }

    /**
     * The response body is not read: any success callback counts as followed and any error
     * callback as not followed.
     */
    private void checkShopFollow(String shop_id) {
        OkHttpUtils.post("https://www.jewelry-mall.example/index.php?m=ApiUser&c=UserCollection&a=IsFollowShop").tag(this).params("user_id", getUser_id()).params("user_token", getUser_token()).params("shop_id", shop_id).execute(new CustomCallback<String>(String.class) {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                isFollow = false;
                shopLike.setImageResource(R.mipmap.icon_shop_unlike);
            }

            @Override
            public void onResponse(boolean isFromCache, String result, Request request, @Nullable Response response) {
                isFollow = true;
                shopLike.setImageResource(R.mipmap.icon_shop_like);
            }
        });
    }


    @OnClick({R.id.shop_icon, R.id.shop_diamond, R.id.shop_introduce, R.id.goods_follow, R.id.contact_seller,
            R.id.shop_jewellery, R.id.left_button, R.id.right_button, R.id.search_view, R.id.action_shopcart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shop_icon:
                // The logo and the introduction entry open the same screen with the same extras;
                // shopInfo is null if details have not arrived yet.
                Intent logo = new Intent(this, ShopIntroduceActivity.class);
                logo.putExtra("shop_info", shopInfo);
                logo.putExtra("is_follow", isFollow);
                logo.putExtra("shop_id", shop_id);
                startActivityForResult(logo, REQUEST_CODE);
                break;
            case R.id.shop_diamond:
                Intent diamond = new Intent(this, ShopDiamondActivity.class);
                diamond.putExtra("shop_id", shop_id);
                // Uses REQUEST_CODE too, so follow status is re-checked when this screen returns.
                startActivityForResult(diamond, REQUEST_CODE);
                break;
            case R.id.shop_introduce:
                Intent introduce = new Intent(this, ShopIntroduceActivity.class);
                introduce.putExtra("shop_info", shopInfo);
                introduce.putExtra("is_follow", isFollow);
                introduce.putExtra("shop_id", shop_id);
                startActivityForResult(introduce, REQUEST_CODE);
                break;
            case R.id.goods_follow:
                // The request chosen depends on the last known state, and isFollow flips only in
                // the callback, so a second tap before it returns sends the same request again.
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
            case R.id.left_button:
                finish();
                break;
            case R.id.right_button:
                // toString() identifies this instance; the ShareEvent it leads to carries it back
                // as event.action.
                showWindowTop(this, rightButton, true, toString());
                break;
            case R.id.search_view:
                Intent search = new Intent(this, SearchShopGoodsActivity.class);
                search.putExtra("shop_id", shop_id);
                search.putExtra("type", goods_type);
                startActivity(search);
                break;
            case R.id.action_shopcart:
                Intent cart = new Intent(this, ShopCartActivity.class);
                startActivity(cart);
                break;
        }
    }

    /**
     * Builds the share fields inherited from the base class out of the config JSON cached under
     * "config"; the code expects that entry to hold a share section with shop data. The link is
     * the configured URL plus "&id=" and the shop id, so base U and shop 7 give U&id=7.
     */
    private void setShareInfo() {
        String config = sp.getStringValue("config");
        ConfigBean configBean = new Gson().fromJson(config, ConfigBean.class);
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
    public void onEvent(final CommonEvent event) {
        // Reports a share only when the last ShareEvent targeted this instance.
        if (TAG.equals(tag)) {
            shareShopInfo();
        }
    }

    @Subscribe
    public void onEvent(ShareEvent event) {
        // Cleared first so an event meant for another screen leaves this one with no pending
        // share.
        tag = null;
        if (event.action.equals(toString())) {
            tag = TAG;
            setShareInfo();
            // Types 1 and 3 both go through shareToWeiXin with false and true, 2 goes through the
            // SDK with a result listener, 4 opens a separate share screen; any other type sets tag
            // and shares nothing.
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
     * Receives the outcome of a QQ share; only onComplete reports the share to the server.
     */
    class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object value) {
            ToastUtils.showShort(ShopHomeActivity.this, R.string.toast_40);
            shareShopInfo();
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtils.showShort(ShopHomeActivity.this, R.string.toast_41);
        }

        @Override
        public void onCancel() {
            ToastUtils.showShort(ShopHomeActivity.this, R.string.toast_42);
        }
    }

    /**
     * Posts a share record with type "0", the shop id and the share picture and text from
     * setShareInfo; the reply is ignored.
     */
    private void shareShopInfo() {
        OkHttpUtils.post("https://www.jewelry-mall.example/index.php?m=ApiUser&c=UserCollection&a=ShareCallback")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("type", "0")
                .params("npic", share_url)
                .params("content", share_content)
                .params("value_id", shop_id)
                .execute(new CustomCallback<String>(String.class) {
                    @Override
                    public void onResponse(boolean isFromCache, String result, Request request, @Nullable Response response) {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            // Follow state may have changed in the child screen, so it is fetched again rather
            // than trusted.
            checkShopFollow(shop_id);
        }
        // Forwards the result so the SDK can call uiListener; this only runs after a QQ share has
        // created the listener.
        if (mTencent != null && uiListener != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pairs each fragment with a title from the string array; page order matches the tab order.
     */
    class ShopHomePagerAdapter extends FragmentPagerAdapter {
        private List<ScrollAbleFragment> fragmentList;

        public ShopHomePagerAdapter(FragmentManager fm, List<ScrollAbleFragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from the title array, not the fragment list, so the array must not
            // be longer than the four fragments or getItem would throw.
            return array.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return array[position];
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start as well as on each return to this screen.
        getCartNum();
    }
}
