/*
 * Shows one order's details, fetched from the server by the id in the launching intent. It
 * switches between a stock layout and a produce layout that shows a deposit and a remaining
 * balance, and it renders one button per action the server supplies. Data flows from getOrderInfo,
 * which runs on every onResume and after a successful receive, judge or payment, into
 * bindOrderDetailsData. That method caches prices, the shop id, the dial URI and the logistics ids
 * in fields that the click handlers read later. Payment is a chain: an action button stores
 * currentType, checkOrderPay checks that the order can be paid and opens an amount dialog, and
 * EventBus events then drive the password prompt, the matching pay request and the refresh.
 */
package com.valmevex.diamond.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okhttputils.OkHttpUtils;
import com.valmevex.diamond.R;
import com.valmevex.diamond.adapter.OrderDetailsAdapter;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.component.CircleImageView;
import com.valmevex.diamond.dialog.BindCardDialog;
import com.valmevex.diamond.dialog.InputPasswordDialog;
import com.valmevex.diamond.dialog.PayMoneyDialog;
import com.valmevex.diamond.dialog.PayStatusDialog;
import com.valmevex.diamond.eventbus.BindCardEvent;
import com.valmevex.diamond.eventbus.PayEvent;
import com.valmevex.diamond.eventbus.PayMoneyEvent;
import com.valmevex.diamond.eventbus.PayStatusEvent;
import com.valmevex.diamond.model.AccountInfoBean;
import com.valmevex.diamond.model.OrderDetailsBean;
import com.valmevex.diamond.utils.DecimalUtil;
import com.valmevex.diamond.utils.ImageManager;
import com.valmevex.diamond.utils.MD5Utils;
import com.valmevex.diamond.utils.StringUtil;
import com.valmevex.diamond.utils.TimeUtil;
import com.valmevex.diamond.utils.ToastUtils;
import com.valmevex.diamond.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 现货，期货订单详情页面
 */
public class OrderStatusDetailsActivity extends BaseActivity {

    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.order_status)
    TextView orderStatus;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.user_address)
    TextView userAddress;
    @Bind(R.id.user_tel)
    TextView userTel;
    @Bind(R.id.left_button)
    ImageView leftButton;
    @Bind(R.id.right_button)
    ImageView rightButton;
    @Bind(R.id.recycler_view)
    XRecyclerView recyclerView;
    /**
     * Starts with an empty list and is refilled through setDataList each time the order details
     * arrive.
     */
    OrderDetailsAdapter orderDetailsAdapter;
    /**
     * Read once from the "order_id" intent extra in initView and sent as the order_id parameter of
     * every request below.
     */
    String order_id;
    @Bind(R.id.words_marking)
    TextView wordsMarking;
    @Bind(R.id.words_pic)
    ImageView wordsPic;
    @Bind(R.id.words_branch)
    TextView wordsBranch;
    @Bind(R.id.to_buyer)
    TextView toBuyer;
    /**
     * Created in initView and used by bindOrderDetailsData to load the words picture and the shop
     * logo.
     */
    private ImageManager imageManager;
    @Bind(R.id.all_price)
    TextView allPrice;
    @Bind(R.id.deposit)
    TextView deposit;
    @Bind(R.id.deposit_price)
    TextView depositPrice;
    @Bind(R.id.payment)
    TextView payment;
    @Bind(R.id.total_price)
    TextView totalPrice;
    @Bind(R.id.stock_view)
    RelativeLayout stockView;
    @Bind(R.id.produce_view)
    RelativeLayout produceView;
    @Bind(R.id.shop_logo)
    CircleImageView shopLogo;
    @Bind(R.id.shop_name)
    TextView shopName;
    //卖家的id;
    String shop_id;
    //卖家的电话;
    String tell_phone;
    @Bind(R.id.bottom_view)
    RelativeLayout bottomView;
    @Bind(R.id.action_view)
    LinearLayout actionView;
    //现货价格
    String goods_amount;
    //期货价格
    String deposit_price, payment_price;
    //是否收货
    String is_deliver;
    //当前点击的操作类型
    String currentType;

    //取消状态，"0" 时查看订单物流，否则查看售后物流
    String cancle_status;
    //售后id
    String refund_id;
    @Bind(R.id.process_desc)
    TextView processDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_order_details);
        // Binding must happen before initView, because initView calls methods on the injected
        // views topTitle and recyclerView.
        ButterKnife.bind(this);
        initView();

    }

    /**
     * Only prepares views and the event subscription; the first data load comes from onResume,
     * which runs after onCreate. Registration here is paired with unregister in onDestroy.
     */
    public void initView() {
        EventBus.getDefault().register(this);
        order_id = getIntent().getStringExtra("order_id");
        topTitle.setText(getResources().getString(R.string.common_tip277));
        imageManager = new ImageManager(this);
        // Paging and pull-to-refresh are turned off, so the list changes only when getOrderInfo's
        // callback replaces its data.
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        orderDetailsAdapter = new OrderDetailsAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(orderDetailsAdapter);
    }

    //获取订单详情
    private void getOrderInfo() {
        // Tagged with this activity so that cancelTag in onDestroy drops the request if the screen
        // closes first.
        OkHttpUtils.post("https://www.shop-api.example/index.php?m=ApiUser&c=Order&a=OrderInfo")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("order_id", order_id)
                .execute(new CustomCallback<OrderDetailsBean>(OrderDetailsBean.class) {
                    @Override
                    public void onResponse(boolean isFromCache, OrderDetailsBean orderDetailsBean, Request request, @Nullable Response response) {
                        super.onResponse(isFromCache, orderDetailsBean, request, response);
                        // A null bean leaves every view and cached field as it was.
                        if (orderDetailsBean != null) {
                            bindOrderDetailsData(orderDetailsBean);
                            // The goods list is handed to the adapter only after the header fields
                            // are bound from the same response.
                            orderDetailsAdapter.setDataList(orderDetailsBean.getOrder_goods(), true);
                        }
                    }
                });
    }

    private void bindOrderDetailsData(OrderDetailsBean bean) {
        // An order type of "0" selects the stock layout with a single full price; any other value
        // selects the produce layout with deposit and balance.
        if (bean.getOrder_type().equals("0")) {
            stockView.setVisibility(View.VISIBLE);
            produceView.setVisibility(View.GONE);
            goods_amount = bean.getGoods_amount();
            allPrice.setText("¥" + goods_amount);
            totalPrice.setText("¥" + goods_amount);
        } else {
            stockView.setVisibility(View.GONE);
            produceView.setVisibility(View.VISIBLE);
            deposit_price = bean.getPay_deposit();
            // The label is a formatted string resource filled with the prepay ratio, and the
            // closing "%)" is appended after it.
            deposit.setText(StringUtil.getStr(R.string.common_tip279, bean.getSourcing().getPrepay_ratio()) + "%)");
            depositPrice.setText("¥" + deposit_price);
            //只有非是待支付状态时中才显示尾款
            if (!bean.getOrder_status().equals("0")) {
                // This balance is what checkOrderPay offers when the user taps the OrderPayFinal
                // action.
                payment_price = DecimalUtil.subtract(bean.getGoods_amount(), bean.getPay_deposit());
                payment.setText("¥" + payment_price);
                totalPrice.setText("¥" + bean.getGoods_amount());
            }
        }
        wordsMarking.setText(bean.getWords_marking());
        wordsBranch.setText(bean.getWords_branch());
        toBuyer.setText(bean.getTo_buyer());
        imageManager.loadUrlSmallImage(bean.getWords_pic_url(), wordsPic);
        orderStatus.setText(bean.getStatus_title());
        userName.setText(StringUtil.getStr(R.string.common_tip255, bean.getConsignee()));
        // Province, city and address are joined with no separator before they go into the
        // formatted string.
        userAddress.setText(StringUtil.getStr(R.string.common_tip256, bean.getProvine() + bean.getCity() + bean.getAddress()));
        userTel.setText(bean.getTel());
        shop_id = bean.getShop().getId();
        // The "tel:" prefix lets onClick parse this field straight into an ACTION_DIAL URI.
        tell_phone = "tel:" + bean.getShop().getTel();
        imageManager.loadDefaultCircleImage(bean.getShop().getLogo(), shopLogo);
        shopName.setText(bean.getShop().getTitle());
        // Exactly one action hides the bottom bar and builds no buttons. Any other count, zero
        // included, shows the bar and rebuilds it. A null list leaves the visibility unchanged.
        if (bean.getActions() != null) {
            if (bean.getActions().size() == 1) {
                bottomView.setVisibility(View.GONE);
            } else {
                bottomView.setVisibility(View.VISIBLE);
                addActionButton(bean.getActions(), actionView);
            }
        }
        is_deliver = bean.getIs_deliver();
        // The process steps are rendered into one text by StringUtil.creatProcess.
        String desc = StringUtil.creatProcess(bean.getProcessList());
        processDesc.setText(desc);
        // Both values are read later by the Logistics button to choose which id to pass.
        cancle_status = bean.getCancel_status();
        refund_id = bean.getRefund_id();
    }

    /**
     * Rebuilds the action bar from the server's action names. Each entry except "OrderInfo"
     * becomes one inflated button whose tag holds the raw name.
     */
    private void addActionButton(List<String> actions, View view) {
        ((LinearLayout) view).removeAllViews();
        for (int i = 0; i < actions.size(); i++) {
            // "OrderInfo" gets no button, even though it still counts toward the single-action
            // check in bindOrderDetailsData.
            if (!actions.get(i).equals("OrderInfo")) {
                View button = View.inflate(OrderStatusDetailsActivity.this, R.layout.item_order_action_button, null);
                TextView action = (TextView) button.findViewById(R.id.action_button);
                // The visible text is the localized label, but the tag keeps the raw action name,
                // because the click handler compares against the raw name.
                String actionText = StringUtil.replaceAction(this, actions.get(i));
                action.setText(actionText);
                action.setTag(actions.get(i));
                action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String type = v.getTag().toString();
                        // Stored before branching because checkOrderPay's callback and the
                        // PayMoneyEvent handler run later and read this field to choose the amount
                        // and the endpoint. Non-payment actions overwrite it too.
                        currentType = type;
                        // All three payment actions share the same eligibility check; which amount
                        // is charged and which endpoint is called depend only on currentType.
                        if (type.equals("OrderPayDeposit")) {//支付订金
                            checkOrderPay();
                        } else if (type.equals("OrderPay")) {//支付全款
                            checkOrderPay();
                        } else if (type.equals("OrderPayFinal")) {//支付尾款
                            checkOrderPay();
                        } else if (type.equals("OrderReceive")) {//收货
                            orderReceive();
                        } else if (type.equals("OrderRefund")) {//退款
                            Intent intent = new Intent(OrderStatusDetailsActivity.this, RefundActivity.class);
                            intent.putExtra("order_id", order_id);
                            // The receipt state from the last details load is forwarded so that
                            // the refund screen gets it with the order id.
                            intent.putExtra("is_deliver", is_deliver);
                            startActivity(intent);
                        } else if (type.equals("AddComment")) {//打分
                            Intent intent = new Intent(OrderStatusDetailsActivity.this, ShopEvaluateActivity.class);
                            intent.putExtra("order_id", order_id);
                            startActivity(intent);
                        } else if (type.equals("OrderRefundJudge")) {//商家服务
                            orderRefundJudge();
                        } else if (type.equals("OrderReturn")) {//售后详情
                            Intent intent = new Intent(OrderStatusDetailsActivity.this, RefundDetailsActivity.class);
                            intent.putExtra("order_id", order_id);
                            startActivity(intent);
                        }else if (type.equals("Logistics")) {//卖家发货,打开物流
                            Intent intent = new Intent(OrderStatusDetailsActivity.this, LogisticsActivity.class);
                            // A cancel status of "0" opens the order's own logistics by order id;
                            // any other value opens the after-sale logistics by refund id, with
                            // is_deliver set to false.
                            if (cancle_status.equals("0")) {
                                intent.putExtra("order_id",order_id);
                                intent.putExtra("is_deliver", true);
                            } else {
                                intent.putExtra("refund_id",refund_id);
                                intent.putExtra("is_deliver",false);
                            }
                            startActivity(intent);
                        }
                    }
                });

                ((LinearLayout) view).addView(button);
            }
        }
    }

    //检查订单是否可以支付
    private void checkOrderPay() {
        // A successful response opens PayMoneyDialog. A failure is routed by the error message,
        // which may open identity verification, the recharge screen or the bind-card dialog.
        OkHttpUtils.post("https://www.shop-api.example/index.php?m=ApiUser&c=Order&a=CheckOrderPay")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("order_id", order_id)
                .execute(new CustomCallback<AccountInfoBean>(AccountInfoBean.class) {
                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // A null exception yields a null code, which matches none of the fixed
                        // codes below. Any unmatched code simply does nothing in this handler.
                        String code = e != null ? e.getMessage() : null;
                        if ("0441".equals(code)) {//没实名认证,跳去认证界面
                            Intent intent = new Intent(OrderStatusDetailsActivity.this, PayAuthActivity.class);
                            intent.putExtra("order_id", order_id);
                            startActivity(intent);
                        } else if ("7003".equals(code)) {//余额不足跳去充值界面
                            Intent intent = new Intent(OrderStatusDetailsActivity.this, SpotShortageActivity.class);
                            startActivity(intent);
                        } else if ("7004".equals(code)) {//当前账户未绑卡弹出框
                            // This dialog leads to a BindCardEvent; after the card screen returns
                            // with request code 100, onActivityResult runs this check again.
                            new BindCardDialog(OrderStatusDetailsActivity.this).show();
                        }
                    }

                    @Override
                    public void onResponse(boolean isFromCache, AccountInfoBean accountInfoBean, Request request, @Nullable Response response) {
                        super.onResponse(isFromCache, accountInfoBean, request, response);
                        if (accountInfoBean != null) {
                            String card_no = "", pay_money = "";
                            card_no = accountInfoBean.getCustAcctId();
                            String no = "";
                            // Only the last four characters of the account id are shown. For
                            // example, an id of "0012345678" gives "5678", while a null, empty or
                            // shorter id falls back to "0000".
                            if (!StringUtil.isEmpty(card_no) && card_no.length() > 3) {
                                no = card_no.substring(card_no.length() - 4, card_no.length());
                            } else {
                                no = "0000";
                            }
                            // If currentType matches none of the payment names, pay_money stays ""
                            // and the dialog still opens with an empty amount.
                            if (currentType.equals("OrderPayDeposit")) {
                                pay_money = deposit_price;
                            } else if (currentType.equals("OrderPay")) {
                                pay_money = goods_amount;
                            } else if (currentType.equals("OrderPayFinal")) {
                                pay_money = payment_price;
                            }
                            new PayMoneyDialog(OrderStatusDetailsActivity.this, no, pay_money).show();
                        }

                    }
                });
    }

    //判断是否可以售后服务
    private void orderRefundJudge() {
        // On success the user sees a toast and the details are refetched so that the action
        // buttons reflect the new state; on failure only a toast is shown.
        OkHttpUtils.post("https://www.shop-api.example/index.php?m=ApiUser&c=Order&a=OrderRefundJudge")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("order_id", order_id)
                .execute(new CustomCallback<String>(String.class) {
                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        ToastUtils.showShort(OrderStatusDetailsActivity.this, R.string.toast_36);
                    }

                    @Override
                    public void onResponse(boolean isFromCache, String result, Request request, @Nullable Response response) {
                        ToastUtils.showShort(OrderStatusDetailsActivity.this, R.string.toast_37);
                        getOrderInfo();
                    }
                });
    }

    //支付定金
    private void payOrderDeposit(String pwd) {
        // The password token is MD5 of "user", the MD5 of the password and
        // TimeUtil.getCurrentDate() concatenated. Only this token is sent, never pwd itself.
        StringBuilder builder = new StringBuilder();
        builder.append("user").append(MD5Utils.encode(pwd)).append(TimeUtil.getCurrentDate());
        String token = MD5Utils.encode(builder.toString());
        OkHttpUtils.post("https://www.shop-api.example/index.php?m=ApiUser&c=Order&a=OrderPayDeposit")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("order_id", order_id)
                .params("password_token", token)
                .execute(new CustomCallback<String>(String.class) {
                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // Each result dialog gets a status string. The details are refetched only
                        // when a PayStatusEvent whose status is "success" arrives.
                        new PayStatusDialog(OrderStatusDetailsActivity.this, "failed").show();
                    }

                    @Override
                    public void onResponse(boolean isFromCache, String result, Request request, @Nullable Response response) {
                        new PayStatusDialog(OrderStatusDetailsActivity.this, "success").show();
                    }
                });
    }

    //支付全款
    private void payOrder(String pwd) {
        // Uses the same token scheme as payOrderDeposit and differs only in the endpoint,
        // OrderPay, which is for the full amount.
        StringBuilder builder = new StringBuilder();
        builder.append("user").append(MD5Utils.encode(pwd)).append(TimeUtil.getCurrentDate());
        String token = MD5Utils.encode(builder.toString());
        OkHttpUtils.post("https://www.shop-api.example/index.php?m=ApiUser&c=Order&a=OrderPay")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("order_id", order_id)
                .params("password_token", token)
                .execute(new CustomCallback<String>(String.class) {
                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        new PayStatusDialog(OrderStatusDetailsActivity.this, "failed").show();
                    }

                    @Override
                    public void onResponse(boolean isFromCache, String result, Request request, @Nullable Response response) {
                        new PayStatusDialog(OrderStatusDetailsActivity.this, "success").show();
                    }
                });
    }


    //支付尾款
    private void payOrderFinal(String pwd) {
        // Uses the same token scheme and result dialogs as the other two payments, against the
        // OrderPayFinal endpoint for the balance.
        StringBuilder builder = new StringBuilder();
        builder.append("user").append(MD5Utils.encode(pwd)).append(TimeUtil.getCurrentDate());
        String token = MD5Utils.encode(builder.toString());
        OkHttpUtils.post("https://www.shop-api.example/index.php?m=ApiUser&c=Order&a=OrderPayFinal")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("order_id", order_id)
                .params("password_token", token)
                .execute(new CustomCallback<String>(String.class) {
                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        new PayStatusDialog(OrderStatusDetailsActivity.this, "failed").show();
                    }

                    @Override
                    public void onResponse(boolean isFromCache, String result, Request request, @Nullable Response response) {
                        new PayStatusDialog(OrderStatusDetailsActivity.this, "success").show();
                    }
                });
    }


    //收货
    private void orderReceive() {
        // Marks the order as received. Success refreshes the details so that the action bar and
        // status title are rebuilt from the new server state.
        OkHttpUtils.post("https://www.shop-api.example/index.php?m=ApiUser&c=Order&a=OrderReceive")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("order_id", order_id)
                .execute(new CustomCallback<String>(String.class) {
                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        ToastUtils.showShort(OrderStatusDetailsActivity.this, R.string.toast_36);
                    }

                    @Override
                    public void onResponse(boolean isFromCache, String result, Request request, @Nullable Response response) {
                        ToastUtils.showShort(OrderStatusDetailsActivity.this, R.string.toast_37);
                        getOrderInfo();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the one started by the BindCardEvent handler. The result code is not
        // checked, so any return from the card screen retries the payment check.
        if (requestCode == 100) {
            checkOrderPay();
        }
    }

    /**
     * Handles the fixed header and shop-bar views. Shop, chat and phone read fields that
     * bindOrderDetailsData fills, so they depend on a completed details load.
     */
    @OnClick({R.id.shop_view, R.id.chat_view, R.id.phone_view, R.id.left_button, R.id.right_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shop_view:
                Intent shop = new Intent(this, ShopHomeActivity.class);
                shop.putExtra("shop_id", shop_id);
                // The shop screen receives the cached shop_id together with a fixed type of "1".
                shop.putExtra("type", "1");
                startActivity(shop);
                break;
            case R.id.chat_view:
                // Before the details have loaded, shop_id is still null, so the empty check
                // ignores the tap. The chat peer id is the shop id prefixed with "shop_".
                if (!StringUtil.isEmpty(shop_id)) {
                    Intent chat = new Intent(this, ChatActivity.class);
                    chat.putExtra("userId", "shop_" + shop_id);
                    startActivity(chat);
                }
                break;
            case R.id.phone_view:
                if (!StringUtil.isEmpty(tell_phone)) {
                    Intent phone = new Intent(Intent.ACTION_DIAL, Uri.parse(tell_phone));
                    // Sets the NEW_TASK flag on the dial intent before the system dialer is
                    // launched.
                    phone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(phone);
                }
                break;
            case R.id.left_button:
                finish();
                break;
            case R.id.right_button:
                // Opens the BaseActivity popup anchored to the right header button, passing false
                // and an empty string.
                showWindowTop(this, rightButton, false, "");
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEvent(BindCardEvent event) {
        //绑卡
        Intent intent = new Intent(this, BankCardActivity.class);
        intent.putExtra("tag", "pay");
        // Started for a result so that onActivityResult can retry checkOrderPay with request code
        // 100 once the card screen closes.
        startActivityForResult(intent, 100);
    }

    @Subscribe
    public void onEvent(PayEvent event) {
        //显示支付密码框
        new InputPasswordDialog(this).show();
    }

    /**
     * Chooses the payment endpoint from currentType, which the last tapped action button set. An
     * unmatched type sends no request.
     */
    @Subscribe
    public void onEvent(PayMoneyEvent event) {
        //处理支付逻辑
        String pwd = event.password;
        //支付订金
        if (currentType.equals("OrderPayDeposit")) {
            payOrderDeposit(pwd);
        } else if (currentType.equals("OrderPay")) {
            payOrder(pwd);
        } else if (currentType.equals("OrderPayFinal")) {
            payOrderFinal(pwd);
        }
    }

    @Subscribe
    public void onEvent(PayStatusEvent event) {
        //支付成功后刷新订单详情
        if ("success".equals(event.status)) {
            // Any status other than "success" leaves the screen as it is, so a failed payment
            // keeps the current buttons.
            getOrderInfo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first display and on every return from the refund, evaluation, logistics or
        // payment screens, so the details are always refetched on resume.
        getOrderInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here ends event delivery to this destroyed activity, and cancelTag drops
        // any request still in flight that was tagged with it.
        EventBus.getDefault().unregister(this);
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
