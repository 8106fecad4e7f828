/*
 * Shows the refund or return state of one order and lets the user act on it. onCreate reads
 * order_id from the launching Intent, then getRefundInfo posts it, and bindRefundView shows or
 * hides sections of the layout based on cancel_status and plat_involve in the parsed
 * RefundInfoBean. When a return shipment still has to be entered, the courier list is fetched into
 * express, expressList and express_id, and the typed tracking number is kept in order_sn;
 * OrderReturn sends these fields. The involve and return requests call getRefundInfo again on
 * success so the screen is rebuilt, while the cancel request closes the activity.
 */
package com.valmevex.diamond.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;
import com.valmevex.diamond.R;
import com.valmevex.diamond.adapter.SimpleImageAdapter;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.component.ClearEditText;
import com.valmevex.diamond.model.ExpressBean;
import com.valmevex.diamond.model.RefundInfoBean;
import com.valmevex.diamond.utils.ImageManager;
import com.valmevex.diamond.utils.StringUtil;
import com.valmevex.diamond.utils.TimeUtil;
import com.valmevex.diamond.utils.ToastUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RefundDetailsActivity extends BaseActivity {

    @Bind(R.id.left_button)
    ImageView leftButton;
    @Bind(R.id.refund_status_icon)
    ImageView refundStatusIcon;
    @Bind(R.id.refund_status)
    TextView refundStatus;
    @Bind(R.id.refund_other)
    LinearLayout refundOther;
    @Bind(R.id.refuse_time)
    TextView refuseTime;
    @Bind(R.id.refuse_reply)
    TextView refuseReply;
    @Bind(R.id.refuse_view)
    RelativeLayout refuseView;
    @Bind(R.id.platform_involve_time)
    TextView platformInvolveTime;
    @Bind(R.id.action_cancle_refund)
    TextView actionCancleRefund;
    @Bind(R.id.action_apply_platform)
    TextView actionApplyPlatform;
    @Bind(R.id.express_name)
    TextView expressName;
    @Bind(R.id.order_sn)
    ClearEditText orderSn;
    @Bind(R.id.express_view)
    LinearLayout expressView;
    @Bind(R.id.action_return)
    TextView actionReturn;
    @Bind(R.id.return_time)
    TextView returnTime;
    @Bind(R.id.return_no)
    TextView returnNo;
    @Bind(R.id.return_view)
    RelativeLayout returnView;
    @Bind(R.id.plate_time)
    TextView plateTime;
    @Bind(R.id.plate_reply)
    TextView plateReply;
    @Bind(R.id.plateform_view)
    RelativeLayout plateformView;
    @Bind(R.id.refund_success)
    LinearLayout refundSuccess;
    @Bind(R.id.refund_no)
    TextView refundNo;
    @Bind(R.id.refund_time)
    TextView refundTime;
    @Bind(R.id.refund_amount)
    TextView refundAmount;
    @Bind(R.id.shop_name)
    TextView shopName;
    @Bind(R.id.refund_type)
    TextView refundType;
    @Bind(R.id.refund_reason)
    TextView refundReason;
    @Bind(R.id.apply_time)
    TextView applyTime;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.refund_total)
    TextView refundTotal;
    @Bind(R.id.right_button)
    ImageView rightButton;

    /**
     * Courier titles in the same order as expressList, so one dialog position indexes both; stays
     * null until getExpressList succeeds, and onClick will not open the picker while it is null.
     */
    private String[] express;
    private List<ExpressBean> expressList;
    /**
     * Id of the chosen courier: set to the first list entry when the list loads, then replaced
     * from the picker.
     */
    private String express_id;
    private String order_id;
    /**
     * Trimmed tracking number last typed into orderSn, sent as express_no by OrderReturn.
     */
    private String order_sn;
    /**
     * Created once in initView and handed to every SimpleImageAdapter built for the refund photo
     * grid.
     */
    private ImageManager imageManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_details);
        // Binding must follow setContentView, because the bound views are looked up in the layout
        // inflated there.
        ButterKnife.bind(this);

        // initView must run before getRefundInfo, since the request reads order_id, which initView
        // takes from the "order_id" Intent extra; without that extra it is null.
        initView();

        getRefundInfo();

    }

    private void initView() {
        topTitle.setText(getResources().getString(R.string.common_tip298));
        order_id = getIntent().getStringExtra("order_id");
        imageManager = new ImageManager(this);
    }

    /**
     * 申请退款退货 订单详情
     */
    private void getRefundInfo() {
        // tag(this) groups the request under this activity; the user id and token come from
        // BaseActivity and are sent with the order id.
        PostRequest request = OkHttpUtils.post("https://www.shop.example/index.php?m=ApiUser&c=Order&a=OrderRefundInfo")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("order_id", order_id);
        request.execute(new CustomCallback<RefundInfoBean>(RefundInfoBean.class) {
            @Override
            public void onResponse(boolean isFromCache, RefundInfoBean refundInfoBean, Request request, @Nullable Response response) {
                // The base callback runs first; the view is bound only when parsing produced a
                // bean, so a null result leaves the current display unchanged.
                super.onResponse(isFromCache, refundInfoBean, request, response);
                if (refundInfoBean != null) {
                    bindRefundView(refundInfoBean);
                }
            }
        });
    }

    private void bindRefundView(RefundInfoBean refundInfoBean) {
        // cancel_status picks the layout: "2" shows only the success block, with the amount and
        // the seller reply time; any other value shows the in-progress block, whose parts then
        // depend on plat_involve and on whether the status is "3" or "4".
        String status = refundInfoBean.getIndex_order().getCancel_status();
        if ("2".equals(status)) {
            refundStatusIcon.setImageResource(R.mipmap.refund_success);
            refundOther.setVisibility(View.GONE);
            refundSuccess.setVisibility(View.VISIBLE);
            refundTotal.setText(refundInfoBean.getReturn_amount() + "元");
            refundTime.setText(TimeUtil.longToDate(refundInfoBean.getSeller_reply_time()));

        } else {
            refundStatusIcon.setImageResource(R.mipmap.refund_info);
            refundOther.setVisibility(View.VISIBLE);
            refundSuccess.setVisibility(View.GONE);

            // 平台介入 0已经介入 1 未介入
            if (refundInfoBean.getPlat_involve() == 0) {
                // 判断订单是否用平台介入 0
                if (refundInfoBean.getIndex_order().getIs_platform().equals("0")) {// 未申请
                    actionApplyPlatform.setText(getString(R.string.refund_modify_tip3));
                } else { // 申请平台
                    actionApplyPlatform.setText(getString(R.string.refund_modify_tip10));
                    // The platform reply row appears only when update_time is non-empty; an empty
                    // reply text is shown as a placeholder.
                    if (!StringUtil.isEmpty(refundInfoBean.getUpdate_time())) {
                        plateformView.setVisibility(View.VISIBLE);
                        plateReply.setText(StringUtil.isEmpty(refundInfoBean.getPlat_reply()) ? "无" : refundInfoBean.getPlat_reply());
                        plateTime.setText(TimeUtil.longToDate(refundInfoBean.getUpdate_time()));
                    } else {
                        plateformView.setVisibility(View.GONE);
                    }
                }
                // With plat_involve 0 the button is greyed and disabled whatever its label; only 1
                // enables it again, and any other value leaves the button as it was.
                actionApplyPlatform.setTextColor(Color.parseColor("#cccccc"));
                actionApplyPlatform.setBackgroundResource(R.drawable.custom_gray_border_corner);
                actionApplyPlatform.setEnabled(false);
            } else if (refundInfoBean.getPlat_involve() == 1) {
                actionApplyPlatform.setText(getString(R.string.refund_modify_tip3));
                actionApplyPlatform.setTextColor(Color.parseColor("#000000"));
                actionApplyPlatform.setBackgroundResource(R.drawable.custom_black_border_corner);
                actionApplyPlatform.setEnabled(true);
            }
            // 距离/已经 未介入天数
            int day= refundInfoBean.getPlat_involve_time()/(24*3600);
            // plat_involve_time is split into whole days and the hours left over: 200000 seconds
            // gives day 200000/86400 = 2 and hours (200000-172800)/3600 = 7, later zero-padded to
            // "02" and "07"; minutes are dropped.
            int hours=(refundInfoBean.getPlat_involve_time()-day*24*3600)/3600;
            // 卖家拒绝
            if ("3".equals(status)) {
                // The seller refusal row is shown only for status "3", with a placeholder when the
                // reply text is empty.
                refuseView.setVisibility(View.VISIBLE);
                refuseReply.setText(StringUtil.isEmpty(refundInfoBean.getSeller_reply()) ? "无" : refundInfoBean.getSeller_reply());
                refuseTime.setText(TimeUtil.longToDate(refundInfoBean.getSeller_reply_time()));
            } else {
                refuseView.setVisibility(View.GONE);
            }

            // 等待回寄
            if ("4".equals(status)) {
                // 取消退款
                actionCancleRefund.setTextColor(Color.parseColor("#cccccc"));
                // For status "4" cancelling is greyed and disabled; other in-progress statuses do
                // not touch the cancel button here.
                actionCancleRefund.setBackgroundResource(R.drawable.custom_gray_border_corner);
                actionCancleRefund.setEnabled(false);

                // Both format strings take the padded day string and then the padded hour string;
                // status "4" uses tip13, and every other in-progress status uses tip2.
                platformInvolveTime.setText(String.format(getString(R.string.refund_modify_tip13),
                        day < 10 ? "0" + day : "" + day, hours < 10 ? "0" + hours : "" + hours));
                // 未设置 物流信息
                if (refundInfoBean.getIs_returned().equals("0")) {
                    expressView.setVisibility(View.VISIBLE);
                    returnView.setVisibility(View.GONE);
                    // 绑定EditText
                    EditTextWatcher editTextWatcher = new EditTextWatcher();
                    // Edits to the tracking number reach textChanged, which enables the return
                    // button; the courier list is then fetched to fill the picker.
                    orderSn.addTextChangedListener(editTextWatcher);
                    getExpressList();
                } else if (refundInfoBean.getIs_returned().equals("1")) {
                    // With is_returned "1" the submitted tracking number and update time replace
                    // the entry form; any other value changes neither section.
                    returnView.setVisibility(View.VISIBLE);
                    expressView.setVisibility(View.GONE);
                    returnNo.setText(refundInfoBean.getExpress_no());
                    returnTime.setText(TimeUtil.longToDate(refundInfoBean.getUpdate_time()));
                }
            } else {
                //申请详情
                // 申请平台
                platformInvolveTime.setText(String.format(getString(R.string.refund_modify_tip2),
                        day < 10 ? "0" + day : "" + day, hours < 10 ? "0" + hours : "" + hours));
            }
        }

        // These fields are filled for every status, after the status branches.
        refundStatus.setText(refundInfoBean.getRefund_title());
        refundNo.setText(refundInfoBean.getIndex_order().getOrder_sn());
        refundAmount.setText(refundInfoBean.getReturn_amount() + "元");
        shopName.setText(refundInfoBean.getIndex_shop().getTitle());
        // type "0" is labelled as a refund only; any other value is labelled as refund with
        // return.
        refundType.setText(refundInfoBean.getType().equals("0") ? "退款" : "退款退货");
        refundReason.setText(StringUtil.isEmpty(refundInfoBean.getComtent()) ? "无" : refundInfoBean.getComtent());
        applyTime.setText(TimeUtil.longToShortDate(refundInfoBean.getAdd_time()));

        // Each null check guards the next call; the three-column grid is shown only when there is
        // at least one image URL, and is hidden otherwise.
        if (refundInfoBean.getImgs() != null && refundInfoBean.getImgs().getImg_url() != null && refundInfoBean.getImgs().getImg_url().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setAdapter(new SimpleImageAdapter(imageManager, refundInfoBean.getImgs().getImg_url()));
        } else {
            recyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    public void textChanged(Editable editable) {
        // Reads the field itself rather than the Editable, and trims it so input made only of
        // spaces counts as empty and keeps the return button disabled.
        order_sn = orderSn.getText().toString().trim();
        if (!StringUtil.isEmpty(order_sn)) {
            actionReturn.setBackgroundResource(R.drawable.custom_red_corner);
            actionReturn.setEnabled(true);
        } else {
            actionReturn.setBackgroundResource(R.drawable.custom_gray_corner);
            actionReturn.setEnabled(false);
        }
    }

    /**
     * 获取物流快递列表
     */
    private void getExpressList() {
        PostRequest request = OkHttpUtils.post("https://www.shop.example/index.php?m=ApiUser&c=Logistics&a=ExpressList")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token());
        request.execute(new CustomCallback<List<ExpressBean>>(new TypeToken<List<ExpressBean>>() {
        }.getType()) {
            @Override
            public void onResponse(boolean isFromCache, List<ExpressBean> expressBeans, Request request, @Nullable Response response) {
                super.onResponse(isFromCache, expressBeans, request, response);
                // A null or empty list leaves express null, so the picker stays closed and
                // express_id unset.
                if (expressBeans != null && expressBeans.size() > 0) {
                    expressList = expressBeans;
                    express = getExpress(expressBeans);
                    // The first courier is preselected so a return can be sent without opening the
                    // picker.
                    express_id = expressBeans.get(0).getId();
                    expressName.setText(expressBeans.get(0).getTitle());
                }
            }
        });
    }

    /**
     * 获取物流快递名称
     */
    private String[] getExpress(List<ExpressBean> expresses) {
        // Index i of the result matches index i of the input list, which the picker's item
        // position relies on.
        String[] strings = new String[expresses.size()];
        for (int i = 0; i < expresses.size(); i++) {
            strings[i] = expresses.get(i).getTitle();
        }
        return strings;
    }

    private void orderRefundJudge() {
        PostRequest request = OkHttpUtils.post("https://www.shop.example/index.php?m=ApiUser&c=Order&a=OrderRefundJudge")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("order_id", order_id);
        request.execute(new CustomCallback<String>(String.class) {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // Any failure shows the same toast; on success a second toast is shown and the
                // screen closes, since no refund is left to display.
                ToastUtils.showShort(RefundDetailsActivity.this, R.string.toast_36);
            }

            @Override
            public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                ToastUtils.showShort(RefundDetailsActivity.this, R.string.toast_37);
                finish();
            }
        });
    }

    private void orderRefundInvolve() {
        PostRequest request = OkHttpUtils.post("https://www.shop.example/index.php?m=ApiUser&c=Order&a=OrderRefundInvolve")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("order_id", order_id);
        request.execute(new CustomCallback<String>(String.class) {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                ToastUtils.showShort(RefundDetailsActivity.this, R.string.toast_36);
            }

            @Override
            public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                ToastUtils.showShort(RefundDetailsActivity.this, R.string.toast_37);
                // Reloads the details so the rebuilt view shows the new platform involvement
                // state.
                getRefundInfo();
            }
        });
    }

    /**
     * 物流信息
     */
    private void ExpressDialog(String[] array) {
        // The dialog lists the titles from getExpress, so item positions line up with expressList.
        final NormalListDialog dialog = new NormalListDialog(RefundDetailsActivity.this, array);
        dialog.title(getString(R.string.common_tip343))
                .layoutAnimation(null)
                .showAnim(new BounceTopEnter())
                .dismissAnim(new SlideBottomExit())
                .titleBgColor(Color.parseColor("#ffffff"))
                .itemPressColor(Color.parseColor("#f3f3f3"))
                .titleTextColor(Color.parseColor("#d0151c"))
                .titleTextSize_SP(18)
                .dividerColor(Color.parseColor("#e5e5e5"))
                .show(R.style.myDialogAnim);

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is valid for expressList because the dialog items were built from that
                // same list.
                express_id = expressList.get(position).getId();
                expressName.setText(expressList.get(position).getTitle());
                dialog.dismiss();
            }
        });
    }

    private void OrderReturn() {
        HttpParams params = new HttpParams();
        params.put("user_id", getUser_id());
        params.put("user_token", getUser_token());
        params.put("order_id", order_id);
        // Sends a fixed type of "1" together with the tracking number kept by textChanged and the
        // courier id set by the list load or the picker.
        params.put("type", "1");
        params.put("express_no", order_sn);
        params.put("express_id", express_id);

        PostRequest request = OkHttpUtils.post("https://www.shop.example/index.php?m=ApiUser&c=Order&a=OrderReturn")
                .tag(this)
                .params(params);
        request.execute(new CustomCallback<String>(String.class) {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                ToastUtils.showShort(RefundDetailsActivity.this, R.string.toast_36);
            }

            @Override
            public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                ToastUtils.showShort(RefundDetailsActivity.this, R.string.toast_37);
                // On success the details are loaded again; once is_returned changes, the entry
                // form gives way to the submitted-shipment row.
                getRefundInfo();
            }
        });
    }

    @OnClick({R.id.action_cancle_refund, R.id.action_apply_platform, R.id.action_account_history, R.id.express_select_view,
            R.id.action_return, R.id.left_button, R.id.right_button})
    public void onClick(View view) {
        // One handler serves every bound button, dispatched on the clicked view's id.
        switch (view.getId()) {
            case R.id.action_account_history:
                // 订单帮助记录
                Intent intent = new Intent(RefundDetailsActivity.this,AccountHistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.action_cancle_refund:
                // 取消退款
                orderRefundJudge();
                break;
            case R.id.action_apply_platform:
                // 申请平台
                orderRefundInvolve();
                break;
            case R.id.express_select_view:
                // 物流信息
                if (express != null) {
                    ExpressDialog(express);
                }
                break;
            case R.id.action_return:
                //订单回寄
                OrderReturn();
                break;
            case R.id.left_button:
                finish();
                break;
            case R.id.right_button:
                // Delegates to BaseActivity's showWindowTop, anchored on the right title button.
                showWindowTop(RefundDetailsActivity.this,rightButton,false,"");
                break;
            default:
                break;
        }
    }

}
