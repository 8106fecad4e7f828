/*
 * Shows a shop's details, passed in the starting Intent, and lets the user follow the shop,
 * unfollow it or dial its number. onCreate fills the bound views from a ShopDetailsBean, rounds
 * three evaluation scores to one decimal and compares each against the general score. Each
 * comparison picks a matching image, text colour, arrow and relative-difference caption. isFollow
 * starts from the Intent and is then changed only by successful follow or unfollow POST requests.
 * onClick uses it to choose which request to send.
 */
package com.valmevex.diamond.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.OkHttpUtils;
import com.valmevex.diamond.R;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.component.CircleImageView;
import com.valmevex.diamond.model.ShopDetailsBean;
import com.valmevex.diamond.utils.DecimalUtil;
import com.valmevex.diamond.utils.ImageManager;
import com.valmevex.diamond.utils.StringUtil;
import com.valmevex.diamond.utils.TimeUtil;
import com.valmevex.diamond.utils.ToastUtils;

import java.math.RoundingMode;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 商家介绍
 */
public class ShopIntroduceActivity extends BaseActivity {

    /**
     * Filled by the generated ViewBinder during ButterKnife.bind in onCreate, so none of these may
     * be used before setContentView and binding have run.
     */
    @Bind(R.id.shop_stay)
    TextView shopStay;
    @Bind(R.id.shop_area)
    TextView shopArea;
    @Bind(R.id.shop_cell)
    TextView shopCell;
    @Bind(R.id.shop_logo)
    CircleImageView shopLogo;
    @Bind(R.id.shop_name)
    TextView shopName;
    @Bind(R.id.shop_like)
    ImageView shopLike;
    @Bind(R.id.process_score)
    TextView processScore;
    @Bind(R.id.process_pic)
    ImageView processPic;
    @Bind(R.id.service_score)
    TextView serviceScore;
    @Bind(R.id.service_pic)
    ImageView servicePic;
    @Bind(R.id.speed_score)
    TextView speedScore;
    @Bind(R.id.speed_pic)
    ImageView speedPic;
    @Bind(R.id.process_arrow)
    ImageView processArrow;
    @Bind(R.id.process_desc)
    TextView processDesc;
    @Bind(R.id.service_arrow)
    ImageView serviceArrow;
    @Bind(R.id.service_desc)
    TextView serviceDesc;
    @Bind(R.id.speed_arrow)
    ImageView speedArrow;
    @Bind(R.id.speed_desc)
    TextView speedDesc;

    /**
     * Package-visible snapshot of the shop read from the "shop_info" extra. When it is null,
     * onCreate leaves every view at its layout default.
     */
    ShopDetailsBean shopDetailsBean;
    /**
     * Sent as the shop identifier with both follow and unfollow requests.
     */
    private String shop_id;
    /**
     * Dial URI built in onCreate from the shop's phone value. It stays null if no shop details
     * were passed.
     */
    private String tel;
    /**
     * Local copy of the follow state. It decides which request a follow tap sends and which like
     * icon is shown.
     */
    private boolean isFollow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_introduce);
        ButterKnife.bind(this);
        // Extras are read only after binding, because the branch below writes straight into the
        // bound views.
        shopDetailsBean = (ShopDetailsBean) getIntent().getSerializableExtra("shop_info");
        shop_id = getIntent().getStringExtra("shop_id");
        isFollow = getIntent().getBooleanExtra("is_follow", false);
        // Everything inside assumes getEvaluate() is non-null and that each score string parses as
        // a float, or Float.parseFloat throws out of onCreate.
        if (shopDetailsBean != null) {
            new ImageManager(this).loadDefaultCircleImage(shopDetailsBean.getLogo_url(), shopLogo);
            shopLike.setImageResource(isFollow ? R.mipmap.icon_like : R.mipmap.icon_unlike);
            shopName.setText(shopDetailsBean.getTitle());

            String date = TimeUtil.longToShortDate(shopDetailsBean.getAdd_time());
            shopStay.setText(StringUtil.getStr(R.string.common_tip14, date));
            shopArea.setText(StringUtil.getStr(R.string.common_tip15, shopDetailsBean.getAddress()));
            // Prefixing the scheme lets onClick pass the string straight to Uri.parse for
            // ACTION_DIAL.
            tel = "tel:" + shopDetailsBean.getTel();
            shopCell.setText(StringUtil.getStr(R.string.common_tip17, shopDetailsBean.getTel()));
            //下边解析各个指标
            float general = Float.parseFloat(shopDetailsBean.getEvaluate().getGeneral_score());
            // Each score is kept both as a float and as its original string. The floats decide
            // which branch runs, while the raw strings feed DecimalUtil for the difference text.
            // So "4" and "4.0" compare equal even though the strings differ.
            String generalStr = shopDetailsBean.getEvaluate().getGeneral_score();
            float process = Float.parseFloat(shopDetailsBean.getEvaluate().getProcess_avg());
            String processStr = shopDetailsBean.getEvaluate().getProcess_avg();
            float service = Float.parseFloat(shopDetailsBean.getEvaluate().getService_avg());
            String serviceStr = shopDetailsBean.getEvaluate().getService_avg();
            float speed = Float.parseFloat(shopDetailsBean.getEvaluate().getSpeed_avg());
            String speedStr = shopDetailsBean.getEvaluate().getSpeed_avg();

            // Only the displayed text is rounded. The comparisons below still use the unrounded
            // floats, so 4.36 versus 4.4 shows "4.4" yet takes the lower branch.
            processScore.setText(getScore(process) + "");
            serviceScore.setText(getScore(service) + "");
            speedScore.setText(getScore(speed) + "");

            //process
            if (Float.compare(process, general) == 0) {
                // Equal to the general score: the score_ping image and arrow, a fixed caption and
                // no percentage.
                processPic.setImageResource(R.mipmap.score_ping);
                processScore.setTextColor(Color.parseColor("#09aac7"));
                processDesc.setText(getResources().getString(R.string.common_tip234));
                processArrow.setImageResource(R.mipmap.about_score_ping);
            } else if (Float.compare(process, general) > 0) {
                processPic.setImageResource(R.mipmap.score_gao);
                processScore.setTextColor(Color.parseColor("#d0151c"));
                processArrow.setImageResource(R.mipmap.about_score_gao);
                // Above the general score, the difference is score minus general. It is then
                // divided by the general score, truncated with RoundingMode.DOWN at scale 1,
                // inserted into the caption and followed by "%".
                String min = DecimalUtil.subtract(processStr, generalStr);
                processDesc.setText(StringUtil.getStr(R.string.common_tip233, DecimalUtil.divideWithRoundingModeAndScale(min, generalStr, RoundingMode.DOWN, 1)) + "%");
            } else {
                // Below the general score, the subtraction order is swapped so the difference
                // passed on is general minus score.
                processPic.setImageResource(R.mipmap.score_di);
                processScore.setTextColor(Color.parseColor("#0ac785"));
                processArrow.setImageResource(R.mipmap.about_score_di);
                String max = DecimalUtil.subtract(generalStr, processStr);
                processDesc.setText(StringUtil.getStr(R.string.common_tip235, DecimalUtil.divideWithRoundingModeAndScale(max, generalStr, RoundingMode.DOWN, 1)) + "%");
            }

            //service
            if (Float.compare(service, general) == 0) {
                // The service block repeats the process logic field for field, using the service
                // views and service strings.
                servicePic.setImageResource(R.mipmap.score_ping);
                serviceScore.setTextColor(Color.parseColor("#09aac7"));
                serviceDesc.setText(getResources().getString(R.string.common_tip234));
                serviceArrow.setImageResource(R.mipmap.about_score_ping);
            } else if (Float.compare(service, general) > 0) {
                servicePic.setImageResource(R.mipmap.score_gao);
                serviceScore.setTextColor(Color.parseColor("#d0151c"));
                serviceArrow.setImageResource(R.mipmap.about_score_gao);
                String min = DecimalUtil.subtract(serviceStr, generalStr);
                serviceDesc.setText(StringUtil.getStr(R.string.common_tip233, DecimalUtil.divideWithRoundingModeAndScale(min, generalStr, RoundingMode.DOWN, 1)) + "%");
            } else {
                servicePic.setImageResource(R.mipmap.score_di);
                serviceScore.setTextColor(Color.parseColor("#0ac785"));
                serviceArrow.setImageResource(R.mipmap.about_score_di);
                String max = DecimalUtil.subtract(generalStr, serviceStr);
                serviceDesc.setText(StringUtil.getStr(R.string.common_tip235, DecimalUtil.divideWithRoundingModeAndScale(max, generalStr, RoundingMode.DOWN, 1)) + "%");
            }

            //speed
            if (Float.compare(speed, general) == 0) {
                // The speed block likewise mirrors the process logic for the speed score.
                speedPic.setImageResource(R.mipmap.score_ping);
                speedScore.setTextColor(Color.parseColor("#09aac7"));
                speedDesc.setText(getResources().getString(R.string.common_tip234));
                speedArrow.setImageResource(R.mipmap.about_score_ping);
            } else if (Float.compare(speed, general) > 0) {
                speedPic.setImageResource(R.mipmap.score_gao);
                speedScore.setTextColor(Color.parseColor("#d0151c"));
                speedArrow.setImageResource(R.mipmap.about_score_gao);
                String min = DecimalUtil.subtract(speedStr, generalStr);
                speedDesc.setText(StringUtil.getStr(R.string.common_tip233, DecimalUtil.divideWithRoundingModeAndScale(min, generalStr, RoundingMode.DOWN, 1)) + "%");
            } else {
                speedPic.setImageResource(R.mipmap.score_di);
                speedScore.setTextColor(Color.parseColor("#0ac785"));
                speedArrow.setImageResource(R.mipmap.about_score_di);
                String max = DecimalUtil.subtract(generalStr, speedStr);
                speedDesc.setText(StringUtil.getStr(R.string.common_tip235, DecimalUtil.divideWithRoundingModeAndScale(max, generalStr, RoundingMode.DOWN, 1)) + "%");
            }
        }
    }

    /**
     * Rounds to one decimal place by scaling up, rounding and scaling back. For example, 4.36
     * gives 43.6, rounds to 44 and returns 4.4, and 4.25 gives 42.5, which Math.round takes to 43,
     * so 4.3.
     */
    private float getScore(float param) {
        int result_int = Math.round(param * 10);
        return result_int / 10f;
    }

    /**
     * 关注商家
     */
    protected void addShopFollow() {
        // Posts the user's credentials with shop_id. tag(this) marks the request with this
        // activity so OkHttpUtils can cancel it by that tag.
        OkHttpUtils.post("https://www.shop-api.example/index.php?m=ApiUser&c=UserCollection&a=FollowShopAdd")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("shop_id", shop_id)
                .execute(new CustomCallback<String>(String.class) {
                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // A failed request leaves isFollow and the icon unchanged, so a later tap
                        // sends the same request again.
                        ToastUtils.showShort(ShopIntroduceActivity.this, R.string.toast_17);
                    }

                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                        ToastUtils.showShort(ShopIntroduceActivity.this, R.string.toast_18);
                        // Follow state flips only after the server responds, so taps made before
                        // the reply arrives each send another follow request.
                        isFollow = true;
                        shopLike.setImageResource(R.mipmap.icon_like);
                    }
                });
    }

    /**
     * 取消关注商家
     */
    protected void cancleShopFollow() {
        // Same request shape as addShopFollow, sent to the removal action.
        OkHttpUtils.post("https://www.shop-api.example/index.php?m=ApiUser&c=UserCollection&a=FollowShopRemove")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("shop_id", shop_id)
                .execute(new CustomCallback<String>(String.class) {
                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        ToastUtils.showShort(ShopIntroduceActivity.this, R.string.toast_19);
                    }

                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                        ToastUtils.showShort(ShopIntroduceActivity.this, R.string.toast_20);
                        // Unfollow success sets the state and icon back to unliked, matching what
                        // addShopFollow set on success.
                        isFollow = false;
                        shopLike.setImageResource(R.mipmap.icon_unlike);
                    }
                });
    }

    /**
     * One handler serves all three buttons and branches on the clicked view's ID.
     */
    @OnClick({R.id.about_back, R.id.action_follow, R.id.action_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_back:
                finish();
                break;
            case R.id.action_follow:
                // Chooses the request from the current local state, not from the server's.
                // isFollow only changes in the success callbacks.
                if(isFollow){
                    cancleShopFollow();
                }else{
                    addShopFollow();
                }
                break;
            case R.id.action_phone:
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call.
                Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse(tel));
                intentPhone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentPhone);
                break;
        }
    }
}
