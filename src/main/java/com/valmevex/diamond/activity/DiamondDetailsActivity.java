/*
 * Shows one diamond product. On creation it reads goods_id from the launching intent and posts it
 * to the details endpoint. The details response fills the spec fields and then starts two more
 * requests keyed by its shop id: one for the shop profile and ratings, one for the user's follow
 * state. The cart badge is refreshed on every resume and after each successful add-to-cart, while
 * shop pages, chat, follow toggling and the certificate page all go through one click handler that
 * reads shop_id, service_id and diamondInfo, which stay null until their responses arrive. Sharing
 * runs over EventBus: the share dialog is keyed with this instance's toString(), the matching
 * ShareEvent fills the share fields and picks a channel, and a later CommonEvent or a completed QQ
 * listener reports the share to the server.
 */
package com.valmevex.diamond.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.valmevex.diamond.R;
import com.valmevex.diamond.adapter.SimpleImageAdapter;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.callback.JsonCallback;
import com.valmevex.diamond.component.CircleImageView;
import com.valmevex.diamond.dialog.ShareDialog;
import com.valmevex.diamond.eventbus.CommonEvent;
import com.valmevex.diamond.eventbus.ShareEvent;
import com.valmevex.diamond.model.ConfigBean;
import com.valmevex.diamond.model.DiamondDetailsBean;
import com.valmevex.diamond.model.ShopInfoBean;
import com.valmevex.diamond.utils.DiamondUtil;
import com.valmevex.diamond.utils.ImageManager;
import com.valmevex.diamond.utils.StringUtil;
import com.valmevex.diamond.utils.TimeUtil;
import com.valmevex.diamond.utils.ToastUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DiamondDetailsActivity extends BaseActivity {

    /**
     * Marker copied into tag when this instance starts a share, so the CommonEvent handler can
     * tell that the pending share belongs to this screen.
     */
    public static final String TAG = "DiamondDetailsActivity";
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.left_button)
    ImageView leftButton;
    @Bind(R.id.goods_sn)
    TextView goodsSn;
    @Bind(R.id.goods_price)
    TextView goodsPrice;
    @Bind(R.id.goods_carat)
    TextView goodsCarat;
    @Bind(R.id.goods_coffee)
    TextView goodsCoffee;
    @Bind(R.id.goods_color)
    TextView goodsColor;
    @Bind(R.id.goods_cream)
    TextView goodsCream;
    @Bind(R.id.goods_fluorescence)
    TextView goodsFluorescence;
    @Bind(R.id.goods_cleanliness)
    TextView goodsCleanliness;
    @Bind(R.id.goods_cut)
    TextView goodsCut;
    @Bind(R.id.goods_polishing)
    TextView goodsPolishing;
    @Bind(R.id.goods_symmetric)
    TextView goodsSymmetric;
    @Bind(R.id.shop_icon)
    ImageView shopIcon;
    @Bind(R.id.shop_name)
    TextView shopName;
    @Bind(R.id.goods_city)
    TextView goodsCity;
    @Bind(R.id.goods_count)
    TextView goodsCount;
    @Bind(R.id.goods_follow)
    TextView goodsFollow;
    @Bind(R.id.goods_sales)
    TextView goodsSales;
    @Bind(R.id.speed_pic)
    ImageView speedPic;
    @Bind(R.id.speed_score)
    TextView speedScore;
    @Bind(R.id.service_pic)
    ImageView servicePic;
    @Bind(R.id.service_score)
    TextView serviceScore;
    @Bind(R.id.process_pic)
    ImageView processPic;
    @Bind(R.id.process_score)
    TextView processScore;
    @Bind(R.id.shop_evaluate)
    TextView shopEvaluate;
    @Bind(R.id.user_icon)
    CircleImageView userIcon;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.evaluate_time)
    TextView evaluateTime;
    @Bind(R.id.evaluate_content)
    TextView evaluateContent;
    @Bind(R.id.shop_like)
    ImageView shopLike;
    @Bind(R.id.collection_view)
    LinearLayout collectionView;
    @Bind(R.id.cart_num)
    TextView cartNum;
    @Bind(R.id.certificate_name)
    TextView certificateName;
    @Bind(R.id.certificate_no)
    TextView certificateNo;
    @Bind(R.id.certificate_view)
    LinearLayout certificateView;
    @Bind(R.id.right_button)
    ImageView rightButton;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.praise_sum)
    TextView praiseSum;
    @Bind(R.id.centre_sum)
    TextView centreSum;
    @Bind(R.id.lousy_sum)
    TextView lousySum;
    @Bind(R.id.evaluate_view)
    LinearLayout evaluateView;
    @Bind(R.id.right_button_1)
    ImageView rightButton1;


    /**
     * Product id from the intent extra "goods_id"; sent with the details, add-to-cart and
     * share-callback requests and appended to the share target link.
     */
    String goods_id;
    /**
     * Set in bindData from the details response; until then shop clicks, follow toggles and
     * evaluation clicks pass or send a null shop id.
     */
    private String shop_id;
    /**
     * Chat target built in bindShopData as "shop_" plus the first service entry's id, e.g. id 12
     * gives "shop_12"; stays null when the shop has no service entries, which makes the chat click
     * do nothing.
     */
    private String service_id;
    /**
     * Holds TAG only from a ShareEvent addressed to this instance until the next ShareEvent;
     * onEvent(CommonEvent) reports a share only while it is set.
     */
    private String tag;

    private ImageManager imageManager;
    /**
     * Local copy of whether the user follows the shop; it decides whether the follow button
     * removes or adds, and only the follow request callbacks change it.
     */
    private boolean isFollow = false;

    private DiamondUtil diamondUtil;

    /**
     * Set to "1" in bindData and passed as the "type" extra to ShopHomeActivity; null before the
     * details arrive.
     */
    String goods_type;
    /**
     * Listener kept for the QQ share so onActivityResult can hand the result back to the Tencent
     * SDK; null until a type 2 share is started.
     */
    IUiListener uiListener;
    /**
     * Last details response, kept for the certificate click, which does nothing while this is
     * null.
     */
    DiamondDetailsBean diamondInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diamond_details);
        // Views must be bound before initView, which writes to several of them.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // Registered here and unregistered in onDestroy; both the ShareEvent and CommonEvent
        // handlers depend on it.
        EventBus.getDefault().register(this);
        topTitle.setText(getResources().getString(R.string.product_details_tip));
        rightButton1.setVisibility(View.VISIBLE);
        // Read once; every later request that needs the product id uses this field.
        goods_id = getIntent().getStringExtra("goods_id");
        imageManager = new ImageManager(this);
        // Hidden whenever the screen opens; nothing else in this class shows it again.
        collectionView.setVisibility(View.GONE);
        diamondUtil = new DiamondUtil();
        // Starts the chain: the details response triggers the shop-info and follow-state requests
        // through bindData.
        getDiamondDetailsInfo(goods_id);
    }


    //获取钻石单品详情
    private void getDiamondDetailsInfo(String goods_id) {
        OkHttpUtils
                .post("https://www.shop-api.example/index.php?m=ApiUser&c=Goods&a=DiamondUnitInfo")
                .tag(this)
                .params("goods_id", goods_id)
                .execute(new CustomCallback<DiamondDetailsBean>(DiamondDetailsBean.class) {

                    @Override
                    public void onResponse(boolean isFromCache, DiamondDetailsBean diamondDetailsBean, Request request, @Nullable Response response) {
                        // A null bean leaves the spec fields empty and diamondInfo null, so the
                        // certificate click stays inert.
                        if (diamondDetailsBean != null) {
                            bindData(diamondDetailsBean);
                            diamondInfo = diamondDetailsBean;
                        }
                    }
                });
    }

    /**
     * Reads the cart size as a plain string and maps it onto the badge: "0" hides it, "7" shows 7,
     * and "120" shows 99+ because values above 99 are capped. An empty body leaves the badge as it
     * was.
     */
    private void getCartNum() {
        OkHttpUtils
                .post("https://www.shop-api.example/index.php?m=ApiUser&c=UserShopCar&a=CartGoodsNum")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .execute(new JsonCallback<String>(String.class) {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                        if (!StringUtil.isEmpty(s)) {
                            int cart_num = Integer.parseInt(s);
                            if (cart_num == 0) {
                                cartNum.setVisibility(View.GONE);
                            } else {
                                cartNum.setVisibility(View.VISIBLE);
                                cartNum.setText(cart_num > 99 ? "99+" : ("" + cart_num));
                            }
                        }
                    }
                });
    }


    /**
     * Stores the shop id and fires the two shop requests before filling the spec fields. Each raw
     * grade is mapped through diamondUtil.replaceStr, keyed by the field name.
     */
    private void bindData(DiamondDetailsBean bean) {

        shop_id = bean.getShop_id();
        goods_type = "1";

        getShopInfo(shop_id);

        checkShopFollow(shop_id);

        goodsSn.setText(StringUtil.getStr(R.string.product_details_tip1, bean.getSn()));
        goodsCarat.setText(StringUtil.getStr(R.string.common_tip158, bean.getInfo().getWeight()));
        goodsPrice.setText("¥" + bean.getPrice());
        goodsCoffee.setText(diamondUtil.replaceStr("coffee", bean.getInfo().getCoffee()));
        goodsColor.setText(diamondUtil.replaceStr("color", bean.getInfo().getColor()));
        goodsCream.setText(diamondUtil.replaceStr("cream", bean.getInfo().getCream()));
        goodsFluorescence.setText(diamondUtil.replaceStr("fluorescence", bean.getInfo().getFluorescence()));
        goodsCleanliness.setText(diamondUtil.replaceStr("cleanliness", bean.getInfo().getCleanliness()));
        goodsCut.setText(diamondUtil.replaceStr("cut", bean.getInfo().getCut()));
        goodsPolishing.setText(diamondUtil.replaceStr("polishing", bean.getInfo().getPolishing()));
        goodsSymmetric.setText(diamondUtil.replaceStr("symmetric", bean.getInfo().getSymmetric()));

        // The certificate block is only made visible here, never hidden, so when is_certificate is
        // not "1" its state comes from the layout; its click uses diamondInfo's certificate url.
        if (bean.getInfo().getIs_certificate().equals("1")) {
            certificateView.setVisibility(View.VISIBLE);
            certificateName.setText(StringUtil.getStr(R.string.diamond_dt_tip1, diamondUtil.replaceStr("certificate", bean.getInfo().getCertificate())));
            certificateNo.setText(bean.getInfo().getNo());
        }

    }

    private void getShopInfo(String shop_id) {
        OkHttpUtils
                .post("https://www.shop-api.example/index.php?m=ApiUser&c=Shop&a=Info")
                .tag(this)
                .params("shop_id", shop_id)
                .execute(new CustomCallback<ShopInfoBean>(ShopInfoBean.class) {
                    @Override
                    public void onResponse(boolean isFromCache, ShopInfoBean shopInfoBean, Request request, @Nullable Response response) {
                        // The parent callback runs first, then the bean is bound only when
                        // present.
                        super.onResponse(isFromCache, shopInfoBean, request, response);
                        if (shopInfoBean != null) {
                            bindShopData(shopInfoBean);
                        }
                    }
                });
    }


    /**
     * Fills the shop header and rating section. Each of the three average scores is compared with
     * the general score: equal picks score_ping and one colour, higher picks score_gao and a
     * second colour, lower picks score_di and a third.
     */
    private void bindShopData(ShopInfoBean bean) {
        // Only the first service entry is used for chat; an empty list leaves service_id
        // unchanged.
        if (!bean.getService().isEmpty()) {
            service_id = "shop_" + bean.getService().get(0).getId();
        }
        imageManager.loadCircleImage(bean.getLogo_url(), shopIcon);
        // Without a city only the title is shown; otherwise title "Alpha" with area "Beta" gives
        // "Alpha·Beta".
        if (bean.getCity() == null) {
            goodsCity.setText(bean.getTitle());
        } else {
            goodsCity.setText(bean.getTitle() + "·" + bean.getCity().getArea_name());
        }
        shopName.setText(bean.getTitle());
        goodsCount.setText(bean.getGoods_count());
        goodsFollow.setText(bean.getUser_follow());

        // Example: general 4.5, process 4.8, service 4.5 and speed 4.2 give process the score_gao
        // icon, service score_ping and speed score_di.
        float general = bean.getEvaluate().getGeneral_score();
        float process = bean.getEvaluate().getProcess_avg();
        float service = bean.getEvaluate().getService_avg();
        float speed = bean.getEvaluate().getSpeed_avg();

        processScore.setText("" + process);
        serviceScore.setText("" + service);
        speedScore.setText("" + speed);

        // Float.compare matches only exactly equal values, so any difference, however small, picks
        // the higher or lower branch.
        if (Float.compare(process, general) == 0) {
            processPic.setImageResource(R.mipmap.score_ping);
            processScore.setTextColor(Color.parseColor("#09aac7"));
        } else {
            processPic.setImageResource(Float.compare(process, general) > 0 ? R.mipmap.score_gao : R.mipmap.score_di);
            processScore.setTextColor(Float.compare(process, general) > 0 ? Color.parseColor("#d0151c") : Color.parseColor("#0ac785"));
        }

        if (Float.compare(service, general) == 0) {
            servicePic.setImageResource(R.mipmap.score_ping);
            serviceScore.setTextColor(Color.parseColor("#09aac7"));
        } else {
            servicePic.setImageResource(Float.compare(service, general) > 0 ? R.mipmap.score_gao : R.mipmap.score_di);
            serviceScore.setTextColor(Float.compare(service, general) > 0 ? Color.parseColor("#d0151c") : Color.parseColor("#0ac785"));
        }


        if (Float.compare(speed, general) == 0) {
            speedPic.setImageResource(R.mipmap.score_ping);
            speedScore.setTextColor(Color.parseColor("#09aac7"));
        } else {
            speedPic.setImageResource(Float.compare(speed, general) > 0 ? R.mipmap.score_gao : R.mipmap.score_di);
            speedScore.setTextColor(Float.compare(speed, general) > 0 ? Color.parseColor("#d0151c") : Color.parseColor("#0ac785"));
        }


        shopEvaluate.setText(StringUtil.getStr(R.string.diamond_dt_tip4, bean.getEvaluate().getVolume()));

        // Volume is compared as a string, so exactly "0" hides the review block and any other
        // value shows it; the line above shows the volume either way.
        if (!bean.getEvaluate().getVolume().equals("0")) {

            evaluateView.setVisibility(View.VISIBLE);

            praiseSum.setText(StringUtil.getStr(R.string.diamond_dt_tip5, bean.getEvaluate().getPraise_sum()));
            centreSum.setText(StringUtil.getStr(R.string.diamond_dt_tip6, bean.getEvaluate().getCentre_sum()));
            lousySum.setText(StringUtil.getStr(R.string.diamond_dt_tip7, bean.getEvaluate().getLousy_sum()));

            // Only the first comment is shown; a null or empty list leaves the comment views
            // untouched while the block stays visible.
            if (bean.getComment() != null && bean.getComment().size() > 0) {
                imageManager.loadUserAvator(bean.getComment().get(0).getUser().getHead_pic_url(), userIcon);
                userName.setText(bean.getComment().get(0).getUser().getNick());
                String time = bean.getComment().get(0).getAdd_time();
                // add_time arrives as a string and is formatted by TimeUtil.longToShortDate for
                // display.
                evaluateTime.setText(TimeUtil.longToShortDate(time));
                evaluateContent.setText(bean.getComment().get(0).getComment());


                // Comment images go into a three-column grid; a comment without images hides the
                // grid.
                if (bean.getComment().get(0).getImgs_url() != null && bean.getComment().get(0).getImgs_url().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                    recyclerView.setAdapter(new SimpleImageAdapter(imageManager, bean.getComment().get(0).getImgs_url()));
                } else {
                    recyclerView.setVisibility(View.GONE);
                }

            }

        } else {
            evaluateView.setVisibility(View.GONE);
        }
    }

    /**
     * Any successful response counts as followed and any error as not followed; the response body
     * is not read.
     */
    private void checkShopFollow(String shop_id) {
        OkHttpUtils
                .post("https://www.shop-api.example/index.php?m=ApiUser&c=UserCollection&a=IsFollowShop")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("shop_id", shop_id)
                .execute(new CustomCallback<String>(String.class) {

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        isFollow = false;
                        shopLike.setImageResource(R.mipmap.icon_unlike);
                    }

                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                        isFollow = true;
                        shopLike.setImageResource(R.mipmap.icon_like);
                    }
                });
    }

    /**
     * On success the flag and icon switch to followed; on failure only a toast is shown and the
     * state is left as it was.
     */
    protected void addShopFollow() {
        OkHttpUtils
                .post("https://www.shop-api.example/index.php?m=ApiUser&c=UserCollection&a=FollowShopAdd")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("shop_id", shop_id)
                .execute(new CustomCallback<String>(String.class) {

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        ToastUtils.showShort(DiamondDetailsActivity.this, R.string.toast_17);
                    }

                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                        ToastUtils.showShort(DiamondDetailsActivity.this, R.string.toast_18);
                        isFollow = true;
                        shopLike.setImageResource(R.mipmap.icon_like);
                    }
                });
    }

    /**
     * Mirror of addShopFollow: success switches the flag and icon to not followed, and failure
     * only shows a toast.
     */
    protected void cancleShopFollow() {
        OkHttpUtils
                .post("https://www.shop-api.example/index.php?m=ApiUser&c=UserCollection&a=FollowShopRemove")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("shop_id", shop_id)
                .execute(new CustomCallback<String>(String.class) {

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        ToastUtils.showShort(DiamondDetailsActivity.this, R.string.toast_19);
                    }

                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                        ToastUtils.showShort(DiamondDetailsActivity.this, R.string.toast_20);
                        isFollow = false;
                        shopLike.setImageResource(R.mipmap.icon_unlike);
                    }
                });
    }

    /**
     * Builds the parameters by hand so fineness and spec are sent only when non-empty. The cart
     * button passes empty strings and a quantity of 1, so only user, token, goods id and goods_sum
     * "1" are sent.
     */
    protected void addGoodsToShopCart(String fineness, String spec, int goods_sum) {
        HttpParams params = new HttpParams();
        params.put("user_id", getUser_id());
        params.put("user_token", getUser_token());
        params.put("goods_id", goods_id);
        params.put("goods_sum", "" + goods_sum);
        if (!StringUtil.isEmpty(fineness)) {
            params.put("fineness", fineness);
        }
        if (!StringUtil.isEmpty(spec)) {
            params.put("spec", spec);
        }
        OkHttpUtils
                .post("https://www.shop-api.example/index.php?m=ApiUser&c=UserShopCar&a=CarGoodsAdd")
                .tag(this)
                .params(params)
                .execute(new CustomCallback<String>(String.class) {

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        ToastUtils.showShort(DiamondDetailsActivity.this, R.string.toast_14);
                    }

                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                        ToastUtils.showShort(DiamondDetailsActivity.this, R.string.toast_13);
                        // Refreshes the badge so the new count shows without waiting for the next
                        // onResume.
                        getCartNum();
                    }
                });
    }

    /**
     * One handler for every clickable view. Views whose data has not arrived yet either do nothing
     * (chat, certificate) or launch with null extras (shop pages, evaluation).
     */
    @OnClick({R.id.shop_view, R.id.chat_view, R.id.goods_share, R.id.certificate_view, R.id.shop_cart, R.id.action_evaluate, R.id.shop_home, R.id.shop_follow, R.id.left_button, R.id.right_button, R.id.right_button_1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shop_view:
                Intent shop = new Intent(this, ShopHomeActivity.class);
                shop.putExtra("shop_id", shop_id);
                shop.putExtra("type", goods_type);
                startActivity(shop);
                break;
            case R.id.chat_view:
                if (!StringUtil.isEmpty(service_id)) {
                    Intent chat = new Intent(this, ChatActivity.class);
                    chat.putExtra("userId", service_id);
                    startActivity(chat);
                }
                break;
            case R.id.goods_share:
                // The dialog gets this instance's toString(), so the ShareEvent it posts can be
                // matched back to this activity.
                new ShareDialog(this, toString()).show();
                break;
            case R.id.certificate_view:
                if (diamondInfo != null && !StringUtil.isEmpty(diamondInfo.getCertificate_url())) {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("title", "查询结果");
                    intent.putExtra("url", diamondInfo.getCertificate_url());
                    startActivity(intent);
                }
                break;
            case R.id.shop_cart:
                addGoodsToShopCart("", "", 1);
                break;
            case R.id.action_evaluate:
                Intent evaluate = new Intent(this, ShopEvaluationActivity.class);
                evaluate.putExtra("shop_id", shop_id);
                startActivity(evaluate);
                break;
            // Same launch as shop_view.
            case R.id.shop_home:
                Intent shop_home = new Intent(this, ShopHomeActivity.class);
                shop_home.putExtra("shop_id", shop_id);
                shop_home.putExtra("type", goods_type);
                startActivity(shop_home);
                break;
            case R.id.shop_follow:
                // Chooses by the local flag, which the follow callbacks keep in step with the last
                // server answer.
                if (isFollow) {
                    cancleShopFollow();
                } else {
                    addShopFollow();
                }
                break;

            case R.id.left_button:
                finish();
                break;
            case R.id.right_button:
                // Passes this instance's toString() as the key, the same way the share dialog is
                // keyed.
                showWindowTop(this, rightButton, true, toString());
                break;
            case R.id.right_button_1:
                Intent cart = new Intent(this, ShopCartActivity.class);
                startActivity(cart);
                break;
        }
    }

    /**
     * Reads the cached "config" JSON from the inherited preferences store and copies the goods
     * share settings into the inherited share fields. share_url takes the picture and share_target
     * takes the page url plus the product id, e.g. goods_id 42 appends "&id=42".
     */
    private void setShareInfo() {
        String config = sp.getStringValue("config");
        ConfigBean configBean = new Gson().fromJson(config, ConfigBean.class);
        share_title = configBean.getShare().getGoods().getTitle();
        share_content = configBean.getShare().getGoods().getDes();
        share_url = configBean.getShare().getGoods().getPic();
        share_target = configBean.getShare().getGoods().getUrl() + "&id=" + goods_id;
    }


    /**
     * Reports the share to the server only when this instance started the most recent share, as
     * recorded in tag.
     */
    @Subscribe
    public void onEvent(CommonEvent event) {
        if (TAG.equals(tag)) {
            shareGoodsInfo();
        }
    }

    /**
     * Forwards activity results to the Tencent SDK only once a QQ share has created uiListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mTencent != null && uiListener != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
        }
    }


    /**
     * Clears tag first so a share started from another screen leaves this one unmarked. Types 1
     * and 3 call shareToWeiXin with false and true, type 2 goes through shareToQQ with a fresh
     * listener, and type 4 opens WeiboShareActivity with the four share fields. Any other type
     * only sets tag and loads the share info.
     */
    @Subscribe
    public void onEvent(ShareEvent event) {
        tag = null;
        if (event.action.equals(toString())) {
            tag = TAG;
            setShareInfo();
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
     * Sends type "1" with the share picture, description and product id, and ignores the response.
     * It reads the share fields, so setShareInfo must run first, which the ShareEvent path
     * ensures.
     */
    private void shareGoodsInfo() {
        OkHttpUtils
                .post("https://www.shop-api.example/index.php?m=ApiUser&c=UserCollection&a=ShareCallback")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("type", "1")
                .params("npic", share_url)
                .params("content", share_content)
                .params("value_id", goods_id)
                .execute(new CustomCallback<String>(String.class) {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs the registration in initView so a destroyed instance no longer receives events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first start, so the badge follows cart
        // changes made on other screens.
        getCartNum();
    }

    /**
     * Result listener for the QQ share: completion shows a toast and reports the share to the
     * server, while error and cancel only show toasts.
     */
    class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
            ToastUtils.showShort(DiamondDetailsActivity.this, R.string.toast_40);
            shareGoodsInfo();
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtils.showShort(DiamondDetailsActivity.this, R.string.toast_41);
        }

        @Override
        public void onCancel() {
            ToastUtils.showShort(DiamondDetailsActivity.this, R.string.toast_42);
        }

    }


}
