/*
 * Shows the shipping trail of either an order or a refund. The intent says which kind it is and
 * gives its id. The screen posts the stored user id and token plus that id to one of two
 * endpoints. When the reply parses, it fills in the shop logo, shop name, express number and
 * carrier line, then adds one row per trail entry under the logistics container. The header's left
 * button closes the screen and the right one opens the base class's top window.
 */
package com.valmevex.diamond.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.valmevex.diamond.R;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.component.CircleImageView;
import com.valmevex.diamond.model.LogisticsBean;
import com.valmevex.diamond.model.LogisticsInfoBean;
import com.valmevex.diamond.utils.ImageManager;
import com.valmevex.diamond.utils.StringUtil;
import com.valmevex.diamond.widget.UnderLineLinearLayout;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class LogisticsActivity extends BaseActivity {


    @Bind(R.id.left_button)
    ImageView leftButton;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.right_button)
    ImageView rightButton;
    @Bind(R.id.logistics)
    UnderLineLinearLayout logistics;
    @Bind(R.id.shop_logo)
    CircleImageView shopLogo;
    @Bind(R.id.shop_name)
    TextView shopName;
    @Bind(R.id.order_sn)
    TextView orderSn;
    @Bind(R.id.order_source)
    TextView orderSource;

    /**
     * Only one of refund_id and order_id is read from the intent: order_id when isDeliver is true,
     * refund_id otherwise. The other stays null.
     */
    private String refund_id;
    private String order_id;
    private boolean isDeliver;
    private ImageManager imageManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        ButterKnife.bind(this);
        initView();
        getOrderLogistics();
    }


    public void initView() {
        // Defaults to true, so an intent without "is_deliver" is treated as an order lookup.
        isDeliver = getIntent().getBooleanExtra("is_deliver", true);
        if (isDeliver) {
            order_id = getIntent().getStringExtra("order_id");
        } else {
            refund_id = getIntent().getStringExtra("refund_id");
        }
        topTitle.setText(getResources().getString(R.string.common_tip131));
        // The callback in getOrderLogistics uses imageManager, so initView must run before the
        // request is sent; onCreate keeps that order.
        imageManager = new ImageManager(this);
    }


    private void getOrderLogistics() {
        String url;
        HttpParams params = new HttpParams();
        params.put("user_id", getUser_id());
        params.put("user_token", getUser_token());
        // The isDeliver flag chooses both the endpoint and the id parameter. An order sends
        // "order_id" and a refund sends "refund_id".
        if (isDeliver) {
            url = "https://www.shop.example/index.php?m=ApiUser&c=Logistics&a=OrderLogistics";
            params.put("order_id", order_id);
        } else {
            url = "https://www.shop.example/index.php?m=ApiUser&c=Logistics&a=RefundLogistics";
            params.put("refund_id", refund_id);
        }
        // The request is tagged with this activity, so it can be found and cancelled by that tag.
        OkHttpUtils.post(url).tag(this)
                .params(params).execute(new CustomCallback<LogisticsInfoBean>(LogisticsInfoBean.class) {
            @Override
            public void onResponse(boolean isFromCache, LogisticsInfoBean logisticsInfoBean, Request request, @Nullable Response response) {
                super.onResponse(isFromCache, logisticsInfoBean, request, response);
                // If the bean is null, nothing is filled in and the views keep their layout
                // defaults.
                if (logisticsInfoBean != null) {
                    imageManager.loadDefaultCircleImage(logisticsInfoBean.getShop_url(), shopLogo);
                    shopName.setText(logisticsInfoBean.getShop_title());
                    // An exception here, for example from a null getData(), is only printed.
                    // Fields set before the failure keep their new text, and no trail rows are
                    // added.
                    try {
                        orderSn.setText(StringUtil.getStr(R.string.common_tip344, logisticsInfoBean.getExpress_no()));
                        orderSource.setText(StringUtil.getStr(R.string.common_tip345, logisticsInfoBean.getCom()));
                        List<LogisticsBean> logList = logisticsInfoBean.getData().getList();
                        // A null or empty list adds no rows, so the container stays as inflated.
                        if (logList != null && logList.size() > 0) {

                            bindLogisticsView(logList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void bindLogisticsView(List<LogisticsBean> logList) {
        for (int i = 0; i < logList.size(); i++) {
            // Passing the container with attachToRoot false gives the row the right layout params
            // without attaching it yet; addView below attaches it.
            View v = LayoutInflater.from(this).inflate(R.layout.item_logistics, logistics, false);
            TextView logisticsContent = (TextView) v.findViewById(R.id.logistics_content);
            TextView logisticsTime = (TextView) v.findViewById(R.id.logistics_time);
            // Only index 0 is drawn in red. With three entries, row 0 is red and rows 1 and 2 are
            // grey, in the list's order.
            if (i == 0) {
                logisticsContent.setTextColor(Color.parseColor("#d0151c"));
                logisticsTime.setTextColor(Color.parseColor("#d0151c"));
            } else {
                logisticsContent.setTextColor(Color.parseColor("#666666"));
                logisticsTime.setTextColor(Color.parseColor("#666666"));
            }
            logisticsContent.setText(logList.get(i).getContext());
            logisticsTime.setText(logList.get(i).getDatetime());
            // Rows are appended and the container is never cleared, so a second call with the same
            // list would show each entry twice.
            logistics.addView(v);
        }
    }


    @OnClick({R.id.left_button, R.id.right_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.right_button:
                showWindowTop(this, rightButton, false, "");
                break;

        }
    }
}
