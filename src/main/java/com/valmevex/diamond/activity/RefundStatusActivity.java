/*
 * Shows the outcome of a refund for one order. onCreate inflates the layout, binds the views,
 * reads the order id from the launching Intent, and posts that id with the user's credentials to
 * the refund-info endpoint. The response callback fills the status icon and text, amounts, shop,
 * type, reason and dates from a RefundInfoBean. Clicks go through one onClick that closes the
 * screen, opens the top window, or starts the account history or refund details screen, the last
 * one receiving the same order id.
 */
package com.valmevex.diamond.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.valmevex.diamond.R;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.model.RefundInfoBean;
import com.valmevex.diamond.utils.TimeUtil;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class RefundStatusActivity extends BaseActivity {
    /**
     * Set once in initView from the "order_id" extra. It is reused both for the request and when
     * opening the details screen, and it is null if the extra was not supplied.
     */
    String order_id;
    @Bind(R.id.left_button)
    ImageView leftButton;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.right_button)
    ImageView rightButton;
    @Bind(R.id.refund_status_icon)
    ImageView refundStatusIcon;
    @Bind(R.id.refund_status)
    TextView refundStatus;
    @Bind(R.id.refund_amount)
    TextView refundAmount;
    @Bind(R.id.refund_time)
    TextView refundTime;
    @Bind(R.id.shop_name)
    TextView shopName;
    @Bind(R.id.refund_type)
    TextView refundType;
    @Bind(R.id.refund_total)
    TextView refundTotal;
    @Bind(R.id.refund_reason)
    TextView refundReason;
    @Bind(R.id.refund_apply)
    TextView refundApply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, whose required lookups throw if the
        // views are not yet inflated. bind must come before initView, which writes to topTitle.
        setContentView(R.layout.activity_refund_status);
        ButterKnife.bind(this);
        initView();
        getRefundInfo();
    }

    protected void initView() {
        order_id = getIntent().getStringExtra("order_id");
        topTitle.setText(getResources().getString(R.string.common_tip298));
    }

    /**
     * The request is asynchronous, so the views are filled only when the callback fires. tag(this)
     * groups the call under this activity, which lets OkHttpUtils cancel it by that tag.
     */
    private void getRefundInfo() {
        OkHttpUtils.post("https://www.shop.example/index.php?m=ApiUser&c=Order&a=OrderRefundInfo")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("order_id", order_id)
                .execute(new CustomCallback<RefundInfoBean>(RefundInfoBean.class) {
                    @Override
                    public void onResponse(boolean isFromCache, RefundInfoBean refundInfoBean, Request request, @Nullable Response response) {
                        super.onResponse(isFromCache, refundInfoBean, request, response);
                        // A null bean skips binding entirely and leaves every view as the layout
                        // defines it.
                        if (refundInfoBean != null) {
                            bindRefundView(refundInfoBean);
                        }
                    }
                });
    }

    private void bindRefundView(RefundInfoBean refundInfoBean) {
        // Cancel status "2" and "4" both show the success icon and text, and "3" shows the failure
        // pair. Any other value keeps the layout's default icon and status text, while the
        // remaining fields below are still filled.
        String status = refundInfoBean.getIndex_order().getCancel_status();
        if ("2".equals(status)) {
            refundStatusIcon.setImageResource(R.mipmap.refund_success);
            refundStatus.setText(getResources().getString(R.string.overdue_tip1));
        } else if ("3".equals(status)) {
            refundStatusIcon.setImageResource(R.mipmap.refund_failed);
            refundStatus.setText(getResources().getString(R.string.overdue_tip5));
        } else if ("4".equals(status)) {
            refundStatusIcon.setImageResource(R.mipmap.refund_success);
            refundStatus.setText(getResources().getString(R.string.overdue_tip1));
        }
        // The same return amount is shown twice, here and in refundTotal, with a yuan suffix
        // appended by string concatenation; for example, 120.5 becomes "120.5元".
        refundAmount.setText(refundInfoBean.getReturn_amount() + "元");
        refundTime.setText(TimeUtil.longToDate(refundInfoBean.getUpdate_time()));
        shopName.setText(refundInfoBean.getIndex_shop().getTitle());
        // Type "0" means refund only (仅退款); every other value is shown as refund with goods return
        // (退款退货).
        refundType.setText(refundInfoBean.getType().equals("0") ? "仅退款" : "退款退货");
        refundTotal.setText(refundInfoBean.getReturn_amount() + "元");
        refundReason.setText(refundInfoBean.getIndex_reason().getName());
        String apply_time = TimeUtil.longToShortDate(refundInfoBean.getAdd_time());
        refundApply.setText(apply_time);
    }

    /**
     * These ids match the four views given listeners in RefundStatusActivity$$ViewBinder. A click
     * from a view not listed in the switch falls through and does nothing.
     */
    @OnClick({R.id.left_button, R.id.right_button, R.id.action_account_history, R.id.refund_details})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.right_button:
                //弹出窗口
                showWindowTop(RefundStatusActivity.this, rightButton, false, "");
                break;
            case R.id.action_account_history:
                Intent history = new Intent(RefundStatusActivity.this, AccountHistoryActivity.class);
                startActivity(history);
                break;
            case R.id.refund_details:
                // Passes the order id under the same "order_id" key this screen reads, so the
                // details screen works on the same order.
                Intent refund = new Intent(RefundStatusActivity.this, RefundDetailsActivity.class);
                refund.putExtra("order_id", order_id);
                startActivity(refund);
                break;
        }
    }
}
