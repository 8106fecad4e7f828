/*
 * Builds a product detail screen for the goods_id passed in the launching Intent. onCreate binds
 * the views and reads goods_id, then starts requests for the goods data, the collection state and
 * a browsing-history entry. When the goods response arrives, bindGoodsData fills the page and,
 * using the shop_id it carries, chains the shop-info and shop-follow requests. Fields such as
 * goods_id, shop_id, isCollect, isFollow, goodsAttrList and the share fields are shared across
 * these callbacks and the click handler. EventBus events from the cart and share dialogs feed back
 * into onEvent handlers, and the registration made in initView is released in onDestroy.
 */
package com.valmevex.diamond.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.valmevex.diamond.R;
import com.valmevex.diamond.adapter.SimpleImageAdapter;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.callback.JsonCallback;
import com.valmevex.diamond.component.CircleImageView;
import com.valmevex.diamond.dialog.ParmarsDialog;
import com.valmevex.diamond.dialog.ShareDialog;
import com.valmevex.diamond.dialog.ShopCartDialog;
import com.valmevex.diamond.eventbus.CommonEvent;
import com.valmevex.diamond.eventbus.ShareEvent;
import com.valmevex.diamond.eventbus.ShopCartEvent;
import com.valmevex.diamond.model.ConfigBean;
import com.valmevex.diamond.model.FinenessBean;
import com.valmevex.diamond.model.GoodsAttrBean;
import com.valmevex.diamond.model.GoodsDetailsBean;
import com.valmevex.diamond.model.GoodsInfoTextBean;
import com.valmevex.diamond.model.ShopInfoBean;
import com.valmevex.diamond.utils.DensityUtil;
import com.valmevex.diamond.utils.ImageManager;
import com.valmevex.diamond.utils.StringUtil;
import com.valmevex.diamond.utils.TimeUtil;
import com.valmevex.diamond.utils.ToastUtils;
import com.valmevex.diamond.widget.NetworkImageHolderView;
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
 * 产品详情
 */
public class GoodsDetailsActivity extends BaseActivity implements OnItemClickListener {

    /**
     * Marker stored in the tag field when a share starts from this screen; the CommonEvent handler
     * only reports a share to the server when tag equals this value.
     */
    public static final String TAG = "GoodsDetailsActivity";
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.right_button)
    ImageView rightButton;
    @Bind(R.id.right_button_1)
    ImageView rightButton1;
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.user_icon)
    CircleImageView userIcon;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.evaluate_time)
    TextView evaluateTime;
    @Bind(R.id.evaluate_content)
    TextView evaluateContent;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.shop_icon)
    CircleImageView shopIcon;
    @Bind(R.id.shop_name)
    TextView shopName;
    @Bind(R.id.shop_like)
    ImageView shopLike;
    @Bind(R.id.process_pic)
    ImageView processPic;
    @Bind(R.id.service_pic)
    ImageView servicePic;
    @Bind(R.id.speed_pic)
    ImageView speedPic;
    @Bind(R.id.process_score)
    TextView processScore;
    @Bind(R.id.service_score)
    TextView serviceScore;
    @Bind(R.id.speed_score)
    TextView speedScore;
    @Bind(R.id.praise_sum)
    TextView praiseSum;
    @Bind(R.id.centre_sum)
    TextView centreSum;
    @Bind(R.id.lousy_sum)
    TextView lousySum;
    @Bind(R.id.goods_count)
    TextView goodsCount;
    @Bind(R.id.goods_follow)
    TextView goodsFollow;
    @Bind(R.id.goods_sn)
    TextView goodsSn;
    @Bind(R.id.goods_sales)
    TextView goodsSales;
    @Bind(R.id.goods_city)
    TextView goodsCity;
    @Bind(R.id.goods_weight)
    TextView goodsWeight;
    @Bind(R.id.goods_certificate)
    TextView goodsCertificate;
    @Bind(R.id.gongshi)
    TextView gongshi;
    @Bind(R.id.goods_price)
    TextView goodsPrice;
    @Bind(R.id.goods_quality)
    TextView goodsQuality;
    @Bind(R.id.goods_parameter)
    LinearLayout goodsParameter;
    @Bind(R.id.goods_specification)
    LinearLayout goodsSpecification;
    @Bind(R.id.specification_desc)
    TextView specificationDesc;
    @Bind(R.id.goods_share)
    LinearLayout goodsShare;
    @Bind(R.id.shop_view)
    LinearLayout shopView;
    @Bind(R.id.chat_view)
    LinearLayout chatView;
    @Bind(R.id.collection_view)
    LinearLayout collectionView;
    @Bind(R.id.shop_info)
    LinearLayout shopInfo;
    @Bind(R.id.shop_cart)
    TextView shopCart;
    @Bind(R.id.shop_evaluate)
    TextView shopEvaluate;
    @Bind(R.id.action_evaluate)
    TextView actionEvaluate;
    @Bind(R.id.action_like)
    ImageView actionLike;
    @Bind(R.id.action_like_status)
    TextView actionLikeStatus;
    @Bind(R.id.product_share)
    ImageView productShare;
    @Bind(R.id.left_button)
    ImageView leftButton;
    @Bind(R.id.evaluate_view)
    LinearLayout evaluateView;
    @Bind(R.id.cart_num)
    TextView cartNum;

    /**
     * Product picture URL from the goods response; setShareInfo prefers it over the configured
     * share image when it is not empty.
     */
    String goods_pic;
    /**
     * Product type from the goods response, forwarded as the "type" extra whenever the shop home
     * screen is opened.
     */
    String goods_type;

    private String goods_id;
    private String shop_id;
    /**
     * Parameter rows for ParmarsDialog; stays null until the goods response is bound, so the
     * parameter click checks it first.
     */
    private List<GoodsInfoTextBean> goodsInfoList;
    ImageManager imageManager;

    private boolean isCollect = false;
    /**
     * Selectable attributes shown in the specification row and handed to ShopCartDialog.
     * bindGoodsData fills it with the fineness pseudo-attribute first, when present, followed by
     * the server's custom attributes.
     */
    private List<GoodsAttrBean> goodsAttrList = new ArrayList<>();
    /**
     * Whole goods response, set only when a non-null bean arrives; the specification and cart
     * clicks do nothing while it is null.
     */
    GoodsDetailsBean goodsInfo;
    /**
     * Holds TAG only while a share event aimed at this instance is being handled, otherwise null;
     * read by the CommonEvent handler.
     */
    private String tag;

    /**
     * Order matters: initView must run first because it reads goods_id from the Intent, and every
     * request below sends that id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_details);
        ButterKnife.bind(this);
        initView();
        getGoodsInfo();
        checkGoodsCollection(goods_id);  // 判断用户是否收藏该产品
        addGoodsHistory();
    }

    /**
     * Registers with EventBus so the ShopCartEvent, ShareEvent and CommonEvent handlers receive
     * posts; onDestroy unregisters. The banner is made square from the screen width, so a
     * 1080-pixel-wide screen gives a 1080 by 1080 banner.
     */
    private void initView() {
        EventBus.getDefault().register(this);
        topTitle.setText(getResources().getString(R.string.product_details_tip));
        rightButton1.setVisibility(View.VISIBLE);
        imageManager = new ImageManager(this);
        goods_id = getIntent().getStringExtra("goods_id");
        ViewGroup.LayoutParams params = convenientBanner.getLayoutParams();
        int width = DensityUtil.getScreenWidth(this);
        params.width = width;
        params.height = width;
        convenientBanner.setLayoutParams(params);
    }

    @Override
    public void onItemClick(int position) {
    }

    /**
     * Whether the user follows the shop. Set by checkShopFollow, addShopFollow and
     * cancleShopFollow, and read by the shop_follow click to pick add or remove.
     */
    private boolean isFollow = false;

    /**
     * 获取商铺信息
     *
     * @param shop_id
     */
    private void getShopInfo(String shop_id) {
        // Requests are tagged with the activity so they can be grouped by it; a null bean leaves
        // the shop section unchanged.
        OkHttpUtils
                .post("https://www.shop.example/index.php?m=ApiUser&c=Shop&a=Info")
                .tag(this)
                .params("shop_id", shop_id)
                .execute(new CustomCallback<ShopInfoBean>(ShopInfoBean.class) {
                    @Override
                    public void onResponse(boolean isFromCache, ShopInfoBean bean, Request request, @Nullable Response response) {
                        super.onResponse(isFromCache, bean, request, response);
                        if (bean != null) {
                            bindShopData(bean);
                        }
                    }

                });
    }

    /**
     * Chat target built as "shop_" followed by the first service entry's id. It stays null when
     * the shop lists no service, and in that case the chat click does nothing.
     */
    private String service_id;

    // 设置商铺信息
    private void bindShopData(ShopInfoBean bean) {
        // Only the first service entry is used, even when the shop lists several.
        if (!bean.getService().isEmpty()) {
            service_id = "shop_" + bean.getService().get(0).getId();
        }
        imageManager.loadCircleImage(bean.getLogo_url(), shopIcon);
        // With no city, only the shop title is shown; otherwise the title and the city's area name
        // are joined with a middle dot.
        if (bean.getCity() == null) {
            goodsCity.setText(bean.getTitle());
        } else {
            goodsCity.setText(bean.getTitle() + "·" + bean.getCity().getArea_name());
        }
        shopName.setText(bean.getTitle());
        goodsCount.setText(bean.getGoods_count());
        goodsFollow.setText(bean.getUser_follow());

        // Each of the three average scores is compared with the shop's general score to choose an
        // icon and a text color.
        float general_score = bean.getEvaluate().getGeneral_score();
        float process_avg = bean.getEvaluate().getProcess_avg();
        float service_avg = bean.getEvaluate().getService_avg();
        float speed_avg = bean.getEvaluate().getSpeed_avg();
        processScore.setText(process_avg + "");
        serviceScore.setText(service_avg + "");
        speedScore.setText(speed_avg + "");

        // Exact float equality gives score_ping; a higher average gives score_gao and a lower one
        // score_di, each with its own color. For example, general 4.5 and process 4.8 make
        // Float.compare positive, so score_gao is shown.
        if (Float.compare(process_avg, general_score) == 0) {
            processPic.setImageResource(R.mipmap.score_ping);
            processScore.setTextColor(Color.parseColor("#09aac7"));
        } else {
            processPic.setImageResource(Float.compare(process_avg, general_score) > 0 ? R.mipmap.score_gao : R.mipmap.score_di);
            processScore.setTextColor(Float.compare(process_avg, general_score) > 0 ? Color.parseColor("#d0151c") : Color.parseColor("#0ac785"));
        }

        if (Float.compare(service_avg, general_score) == 0) {
            servicePic.setImageResource(R.mipmap.score_ping);
            serviceScore.setTextColor(Color.parseColor("#09aac7"));
        } else {
            servicePic.setImageResource(Float.compare(service_avg, general_score) > 0 ? R.mipmap.score_gao : R.mipmap.score_di);
            serviceScore.setTextColor(Float.compare(service_avg, general_score) > 0 ? Color.parseColor("#d0151c") : Color.parseColor("#0ac785"));
        }

        if (Float.compare(speed_avg, general_score) == 0) {
            speedPic.setImageResource(R.mipmap.score_ping);
            speedScore.setTextColor(Color.parseColor("#09aac7"));
        } else {
            speedPic.setImageResource(Float.compare(speed_avg, general_score) > 0 ? R.mipmap.score_gao : R.mipmap.score_di);
            speedScore.setTextColor(Float.compare(speed_avg, general_score) > 0 ? Color.parseColor("#d0151c") : Color.parseColor("#0ac785"));
        }
        shopEvaluate.setText(StringUtil.getStr(R.string.diamond_dt_tip4, bean.getEvaluate().getVolume()));
        // Review volume is compared as the string "0". With no reviews, the whole review block is
        // hidden and the counts and sample comment are not filled.
        if (!bean.getEvaluate().getVolume().equals("0")) {// 判断是否有评价内容
            evaluateView.setVisibility(View.VISIBLE);
            praiseSum.setText(StringUtil.getStr(R.string.diamond_dt_tip5, bean.getEvaluate().getPraise_sum()));
            centreSum.setText(StringUtil.getStr(R.string.diamond_dt_tip6, bean.getEvaluate().getCentre_sum()));
            lousySum.setText(StringUtil.getStr(R.string.diamond_dt_tip7, bean.getEvaluate().getLousy_sum()));

            // Only the first comment is shown as a sample; its add_time string is converted by
            // TimeUtil for display.
            if (bean.getComment() != null && bean.getComment().size() > 0) {
                imageManager.loadUserAvator(bean.getComment().get(0).getUser().getHead_pic_url(), userIcon);
                userName.setText(bean.getComment().get(0).getUser().getNick());
                String time = bean.getComment().get(0).getAdd_time();
                evaluateTime.setText(TimeUtil.longToShortDate(time));
                evaluateContent.setText(bean.getComment().get(0).getComment());
                // Comment images are shown in a three-column grid; with no images, the grid is
                // hidden so an earlier layout does not linger.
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
     * 获取购物车数量
     */
    private void getCartNum() {
        // Refreshes the cart badge. It runs on every onResume and after a successful add-to-cart,
        // so the count stays current after returning from the cart screen.
        OkHttpUtils.post("https://www.shop.example/index.php?m=ApiUser&c=UserShopCar&a=CartGoodsNum")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .execute(new JsonCallback<String>(String.class) {
                    @Override
                    public void onResponse(boolean isFromCache, String count, Request request, @Nullable Response response) {
                        // An empty body leaves the badge as it was. Otherwise the body is parsed
                        // as an int: zero hides the badge, and any other value is shown.
                        if (!StringUtil.isEmpty(count)) {
                            int cart_num = Integer.parseInt(count);
                            if (cart_num == 0) {
                                cartNum.setVisibility(View.GONE);
                            } else {
                                cartNum.setVisibility(View.VISIBLE);
                                // Counts above 99 are capped in the text, so 150 shows as "99+"
                                // and 42 shows as "42".
                                String num = cart_num > 99 ? "99+" : cart_num + "";
                                cartNum.setText(num);
                            }
                        }
                    }
                });
    }

    /**
     * 判断用户是否关注该产品商铺
     */
    private void checkShopFollow(String shop_id) {
        // Follow state comes from which callback fires, not from the body: a successful response
        // means followed and an error means not followed.
        OkHttpUtils
                .post("https://www.shop.example/index.php?m=ApiUser&c=UserCollection&a=IsFollowShop")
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
                    public void onResponse(boolean isFromCache, String tag, Request request, @Nullable Response response) {
                        isFollow = true;
                        shopLike.setImageResource(R.mipmap.icon_like);
                    }

                });
    }

    /**
     * 添加商铺收藏
     */
    protected void addShopFollow() {
        // Sends the shop_id field, which is only set once the goods response has been bound; on
        // success the flag and icon switch to followed.
        OkHttpUtils
                .post("https://www.shop.example/index.php?m=ApiUser&c=UserCollection&a=FollowShopAdd")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("shop_id", shop_id)
                .execute(new CustomCallback<String>(String.class) {
                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        ToastUtils.showShort(GoodsDetailsActivity.this, R.string.toast_17);
                    }

                    @Override
                    public void onResponse(boolean isFromCache, String tag, Request request, @Nullable Response response) {
                        ToastUtils.showShort(GoodsDetailsActivity.this, R.string.toast_18);
                        isFollow = true;
                        shopLike.setImageResource(R.mipmap.icon_like);
                    }

                });
    }

    /**
     * 取消商铺收藏
     */
    protected void cancleShopFollow() {
        // Mirror of addShopFollow: on success the flag and icon go back to not followed, and on
        // error the state is left unchanged.
        OkHttpUtils
                .post("https://www.shop.example/index.php?m=ApiUser&c=UserCollection&a=FollowShopRemove")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("shop_id", shop_id)
                .execute(new CustomCallback<String>(String.class) {
                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        ToastUtils.showShort(GoodsDetailsActivity.this, R.string.toast_19);
                    }

                    @Override
                    public void onResponse(boolean isFromCache, String tag, Request request, @Nullable Response response) {
                        ToastUtils.showShort(GoodsDetailsActivity.this, R.string.toast_20);
                        isFollow = false;
                        shopLike.setImageResource(R.mipmap.icon_unlike);
                    }

                });
    }

    /**
     * 添加产品浏览历史
     */
    protected void addGoodsHistory() {
        // Records the view in the user's browsing history; the response is ignored and the page
        // does not depend on it.
        OkHttpUtils
                .post("https://www.shop.example/index.php?m=ApiUser&c=UserCollection&a=GoodsHistoryAdd")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("goods_id", goods_id)
                .execute(new CustomCallback<String>(String.class) {

                    @Override
                    public void onResponse(boolean isFromCache, String tag, Request request, @Nullable Response response) {

                    }
                });
    }

    //--------------------------------------------
    //----------------商品收藏----------------------
    //--------------------------------------------

    /**
     * 添加产品到购物车
     */
    protected void addGoodsToShopCart(String fineness, String spec, int goods_sum) {
        // The quantity is sent as a decimal string (2 becomes "2"). Fineness and spec are only
        // added when they are non-empty, so products without them send neither key.
        HttpParams params = new HttpParams();
        params.put("user_id", getUser_id());
        params.put("user_token", getUser_token());
        params.put("goods_id", goods_id);
        params.put("goods_sum", goods_sum + "");
        if (!StringUtil.isEmpty(fineness)) {
            params.put("fineness", fineness);
        }
        if (!StringUtil.isEmpty(spec)) {
            params.put("spec", spec);
        }

        OkHttpUtils
                .post("https://www.shop.example/index.php?m=ApiUser&c=UserShopCar&a=CarGoodsAdd")
                .tag(this)
                .params(params)
                .execute(new CustomCallback<String>(String.class) {
                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        ToastUtils.showShort(GoodsDetailsActivity.this, R.string.toast_14);
                    }

                    @Override
                    public void onResponse(boolean isFromCache, String tag, Request request, @Nullable Response response) {
                        ToastUtils.showShort(GoodsDetailsActivity.this, R.string.toast_13);
                        // After a successful add, the badge is refetched rather than incremented
                        // locally, so it reflects the server's count.
                        getCartNum();
                    }

                });
    }

    /**
     * 添加商品到收藏
     */
    protected void addGoodsCollection() {
        // Called from the collection_view click when isCollect is false; only a successful
        // response flips the flag and the icon.
        OkHttpUtils
                .post("https://www.shop.example/index.php?m=ApiUser&c=UserCollection&a=CollectionGoodsAdd")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("goods_id", goods_id)
                .execute(new CustomCallback<String>(String.class) {
                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        ToastUtils.showShort(GoodsDetailsActivity.this, R.string.toast_15);
                    }

                    @Override
                    public void onResponse(boolean isFromCache, String tag, Request request, @Nullable Response response) {
                        ToastUtils.showShort(GoodsDetailsActivity.this, R.string.toast_16);
                        isCollect = true;
                        actionLike.setImageResource(R.mipmap.icon_collection);
                    }

                });
    }

    /**
     * 从收藏中删除产品
     */
    protected void deleteGoodsCollection() {
        // Called when isCollect is true; on failure the flag and icon keep showing the item as
        // collected.
        OkHttpUtils
                .post("https://www.shop.example/index.php?m=ApiUser&c=UserCollection&a=CollectionGoodsRemove")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("goods_id", goods_id)
                .execute(new CustomCallback<String>(String.class) {
                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        ToastUtils.showShort(GoodsDetailsActivity.this, R.string.toast_21);
                    }

                    @Override
                    public void onResponse(boolean isFromCache, String tag, Request request, @Nullable Response response) {
                        ToastUtils.showShort(GoodsDetailsActivity.this, R.string.toast_22);
                        isCollect = false;
                        actionLike.setImageResource(R.mipmap.icon_uncollection);
                    }

                });
    }

    /**
     * 判断用户是否收藏该产品
     */
    private void checkGoodsCollection(String goods_id) {
        // The goods_id parameter shadows the field; onCreate passes the field. As with the follow
        // check, success means collected and an error means not collected.
        OkHttpUtils
                .post("https://www.shop.example/index.php?m=ApiUser&c=UserCollection&a=IsCollectionGoods")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("goods_id", goods_id)
                .execute(new CustomCallback<String>(String.class) {
                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        isCollect = false;
                        actionLike.setImageResource(R.mipmap.icon_uncollection);
                    }

                    @Override
                    public void onResponse(boolean isFromCache, String tag, Request request, @Nullable Response response) {
                        isCollect = true;
                        actionLike.setImageResource(R.mipmap.icon_collection);
                    }

                });
    }

    /**
     * 获取产品信息
     */
    private void getGoodsInfo() {
        // Entry point for the page data. The shop requests cannot start until this response
        // supplies shop_id.
        OkHttpUtils
                .post("https://www.shop.example/index.php?m=ApiUser&c=Goods&a=ZhuBaoInfo")
                .tag(this)
                .params("goods_id", goods_id)
                .execute(new CustomCallback<GoodsDetailsBean>(GoodsDetailsBean.class) {

                    @Override
                    public void onResponse(boolean isFromCache, GoodsDetailsBean bean, Request request, @Nullable Response response) {
                        super.onResponse(isFromCache, bean, request, response);
                        if (bean != null) {
                            goodsInfo = bean;
                            bindGoodsData(bean);
                        }
                    }

                });
    }

    // 设置产品数据
    protected void bindGoodsData(GoodsDetailsBean bean) {
        // Reads picture, type and parameter rows into fields first, because later clicks and the
        // share flow use them.
        goods_pic = bean.getGoods().getPic_url();
        goods_type = bean.getGoods().getType();
        goodsInfoList = bean.getGoods().getInfo_text();
        // A null info block yields a null fineness list, which skips the pseudo-attribute
        // entirely.
        List<FinenessBean> fineness_list = bean.getGoods().getInfo() == null ? null : bean.getGoods().getInfo().getFineness();
        if (fineness_list != null) {
            GoodsAttrBean attr = new GoodsAttrBean();
            // The fineness names are wrapped as one attribute so the cart dialog can offer them
            // next to the custom attributes.
            attr.setCustom_name("成色");
            List<String> list = new ArrayList<>();
            for (FinenessBean fb : fineness_list) {
                list.add(fb.getName());
            }
            attr.setCustom_val(list);
            goodsAttrList.add(attr);
        }

        if (bean.getGoods().getCustom_attr() != null) {
            goodsAttrList.addAll(bean.getGoods().getCustom_attr());
        }

        // With no fineness and no custom attributes, the specification row is hidden.
        if (goodsAttrList.size() < 1) {
            goodsSpecification.setVisibility(View.GONE);
        } else {
            goodsSpecification.setVisibility(View.VISIBLE);
            specificationDesc.setText(getSpecificationDesc(goodsAttrList));
        }

        if (bean.getGoods().getPic_big_url() != null) {
            initBanner(bean.getGoods().getPic_big_url());
        }
        // Shop info and follow status are requested only here, because shop_id is known only from
        // the goods response.
        shop_id = bean.getGoods().getShop_id();
        getShopInfo(shop_id);
        checkShopFollow(shop_id);
        gongshi.setText(bean.getGoods().getGongshi());   //  公式
        goodsSn.setText(StringUtil.getStr(R.string.product_details_tip1, bean.getGoods().getSn()));
        // Sales volume is compared as the string "0"; zero sales show no text at all instead of a
        // zero count.
        if (bean.getGoods().getSales_volume().equals("0")) {
            goodsSales.setText("");
        } else {
            String sales_volume = bean.getGoods().getSales_volume();
            goodsSales.setText(StringUtil.getStr(R.string.product_details_tip3, sales_volume));   // 销量
        }
        // Only the first price entry fills the price and quality labels, and the price is shown
        // with a yen sign prefix.
        if (bean.getGoods().getPrice() != null && bean.getGoods().getPrice().size() > 0) {
            goodsPrice.setText("¥" + bean.getGoods().getPrice().get(0).getPrice());   // 价格
            goodsQuality.setText(bean.getGoods().getPrice().get(0).getName());  // 品质
        }
        // Weight uses a format string resource with the heft value and is skipped when the info
        // block is absent.
        if (bean.getGoods().getInfo() != null) {
            String tip2 = getResources().getString(R.string.product_details_tip2);
            goodsWeight.setText(String.format(tip2, bean.getGoods().getInfo().getHeft()));  //重量
        }
    }

    /**
     * 设置规格字符串
     *
     * @param list
     */
    private String getSpecificationDesc(List<GoodsAttrBean> list) {
        // Joins attribute names after a fixed prefix and drops the trailing comma, so names "A"
        // and "B" give the prefix followed by "A,B". It is only called with a non-empty list.
        StringBuilder desc = new StringBuilder();
        desc.append("选择");
        for (GoodsAttrBean attr : list) {
            desc.append(attr.getCustom_name()).append(",");
        }

        String str = desc.toString();
        if (!StringUtil.isEmpty(str) && str.length() > 0) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    /**
     * 初始化轮播图
     */
    private void initBanner(List<String> urls) {
        // Each URL gets a NetworkImageHolderView page; two dot drawables serve as the page
        // indicator, and item clicks go to this activity.
        convenientBanner.setPages(
                new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, urls)
                //设置两个点图片作为翻页指示器
                .setPageIndicator(new int[]{R.drawable.dot_grey_icon, R.drawable.dot_red_icon})
                .setOnItemClickListener(this);
        // Looping is turned off, so paging stops at the first and last image.
        convenientBanner.setCanLoop(false);
    }

    /**
     * Refreshes the cart badge each time the screen becomes visible again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getCartNum();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Each bound id maps to one case below; shop_view and shop_home open the same shop screen with
     * the same extras.
     */
    @OnClick({R.id.shop_view, R.id.chat_view, R.id.goods_share, R.id.goods_parameter,
            R.id.goods_specification, R.id.collection_view, R.id.shop_cart, R.id.action_evaluate,
            R.id.shop_home, R.id.shop_follow, R.id.left_button, R.id.right_button, R.id.right_button_1})

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_evaluate:  // 产品评价
                Intent evaluate = new Intent(this, ShopEvaluationActivity.class);
                evaluate.putExtra("shop_id", shop_id);
                startActivity(evaluate);
                break;
            case R.id.shop_view: // 进入商铺
                Intent shop = new Intent(this, ShopHomeActivity.class);
                shop.putExtra("shop_id", shop_id);
                shop.putExtra("type", goods_type);
                startActivity(shop);
                break;
            case R.id.chat_view:// 跳转聊天界面
                // Without a service id, which depends on shop info having loaded, the chat click
                // does nothing.
                if (!StringUtil.isEmpty(service_id)) {
                    Intent chat = new Intent(this, ChatActivity.class);
                    chat.putExtra("userId", service_id);
                    startActivity(chat);
                }
                break;
            case R.id.goods_share: //商品分享
                // 带参数的构造函数
                new ShareDialog(this, toString()).show();
                break;
            case R.id.goods_parameter: //商品参数
                if (goodsInfoList != null) {
                    new ParmarsDialog(this, goodsInfoList).show();
                }
                break;
            case R.id.goods_specification: // 商品规格
                // The specification row and the cart button open the same dialog with the same
                // goods data and attribute list.
                if (goodsInfo != null) {
                    new ShopCartDialog(this, goodsInfo, goodsAttrList).show();
                }
                break;
            case R.id.collection_view://添加收藏
                // Toggles collection based on the last known state; the flag changes only when the
                // server call succeeds.
                if (isCollect) {
                    deleteGoodsCollection();
                } else {
                    addGoodsCollection();
                }
                break;
            case R.id.shop_cart:
                if (goodsInfo != null) {
                    new ShopCartDialog(this, goodsInfo, goodsAttrList).show();
                }
                break;
            case R.id.shop_follow://添加商铺关注
                // Toggles the shop follow using isFollow, which updates only on successful
                // responses.
                if (isFollow) { //取消商铺收藏
                    cancleShopFollow();
                } else { //添加商铺收藏
                    addShopFollow();
                }
                break;
            case R.id.shop_home: // 进入商铺
                Intent shop_home = new Intent(this, ShopHomeActivity.class);
                shop_home.putExtra("shop_id", shop_id);
                shop_home.putExtra("type", goods_type);
                startActivity(shop_home);
                break;
            case R.id.left_button://返回上级列表
                finish();
                break;
            case R.id.right_button://更多
                // Passes toString() so any events raised from the top menu can be matched to this
                // instance.
                showWindowTop(this, rightButton, true, toString());
                break;
            case R.id.right_button_1://跳转购物车
                Intent cart = new Intent(this, ShopCartActivity.class);
                startActivity(cart);
                break;
            default:
                break;

        }
    }

    /**
     * Receives the fineness, spec and quantity chosen for this product and posts them to the cart
     * endpoint.
     */
    @Subscribe
    public void onEvent(ShopCartEvent ev) {
        // 向购物车添加商品
        addGoodsToShopCart(ev.fineness, ev.spec, ev.goods_sum);
    }

    // 设置分享的内容
    private void setShareInfo() {
        // Reads the cached config JSON from sp and takes the goods share texts from it. The image
        // is the product picture when one is present, otherwise the configured one, and the target
        // is the configured URL with "&id=" and goods_id appended (goods_id "42" adds "&id=42").
        String config_info = sp.getStringValue("config");
        ConfigBean config = new Gson().fromJson(config_info, ConfigBean.class);
        share_title = config.getShare().getGoods().getTitle();
        share_content = config.getShare().getGoods().getDes();
        if (!StringUtil.isEmpty(goods_pic)) {
            share_url = goods_pic;
        } else {
            share_url = config.getShare().getGoods().getPic();
        }
        share_target = config.getShare().getGoods().getUrl() + "&id=" + goods_id;
    }

    @Subscribe
    public void onEvent(CommonEvent ev) {
        // Only reports a share when the last ShareEvent was addressed to this instance, which set
        // tag to TAG.
        if (TAG.equals(tag)) {
            shareGoodsInfo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the result back to the Tencent SDK only after the shareToQQ branch has created
        // uiListener, so the SDK can call its callbacks.
        if (mTencent != null && uiListener != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
        }
    }

    /**
     * Created only in the shareToQQ branch and used by onActivityResult to forward the SDK result.
     */
    IUiListener uiListener;

    @Subscribe
    public void onEvent(ShareEvent ev) {
        // Clears tag first, so an event meant for another instance leaves it null and the
        // CommonEvent handler ignores later posts.
        tag = null;
        if (ev.action.equals(toString())) {
            tag = TAG;
            setShareInfo();
            // Type 1 and type 3 call shareToWeiXin with false and true, type 2 calls shareToQQ,
            // and type 4 opens WeiboShareActivity with the four share extras; any other type does
            // nothing after the share info is loaded.
            if (ev.type == 1) {// 微信
                shareToWeiXin(false);
            } else if (ev.type == 2) {
                uiListener = new BaseUiListener();
                shareToQQ(false, uiListener);
            } else if (ev.type == 3) { // 微信朋友圈
                shareToWeiXin(true);
            } else if (ev.type == 4) {// 微博
                Intent intent = new Intent(GoodsDetailsActivity.this, WeiboShareActivity.class);
                intent.putExtra("share_title", share_title);
                intent.putExtra("share_content", share_content);
                intent.putExtra("share_url", share_url);
                intent.putExtra("share_target", share_target);
                startActivity(intent);
            }
        }
    }

    /**
     * Receives the outcome of the shareToQQ call. Each outcome shows its own toast, and only
     * completion reports the share to the server.
     */
    class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            ToastUtils.showShort(GoodsDetailsActivity.this, R.string.toast_40);
            // Completion reuses the same server report as the CommonEvent path, with the share
            // fields set by setShareInfo.
            shareGoodsInfo();   // 调用服务端分享成功后的接口
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtils.showShort(GoodsDetailsActivity.this, R.string.toast_41);
        }

        @Override
        public void onCancel() {
            ToastUtils.showShort(GoodsDetailsActivity.this, R.string.toast_42);
        }


    }

    /**
     * 分享商品信息
     */
    private void shareGoodsInfo() {
        // Reports a finished share, sending the share image and text chosen by setShareInfo
        // together with goods_id and a fixed type of "1"; the response is ignored.
        OkHttpUtils
                .post("https://www.shop.example/index.php?m=ApiUser&c=UserCollection&a=ShareCallback")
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

    /**
     * Unregisters from EventBus, paired with the registration in initView, so a destroyed activity
     * no longer receives events.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
