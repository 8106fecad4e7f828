/*
 * Fills a RecyclerView list of orders. Each row shows the shop logo and name, the order and ship
 * dates, the order number and status, a price block, and a row of action buttons built from the
 * order's action codes. The price block is chosen from the cancel status, the order type and the
 * order status. The list goes to BaseAdapter's constructor, and this class supplies the row layout
 * and the holder and fills each row. Tapping a row opens the order details screen. Each action
 * button stores its code and order as view tags, and one shared listener reads them back to choose
 * the screen to open.
 */
package com.valmevex.diamond.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmevex.diamond.R;
import com.valmevex.diamond.activity.LogisticsActivity;
import com.valmevex.diamond.activity.OrderStatusDetailsActivity;
import com.valmevex.diamond.activity.RefundActivity;
import com.valmevex.diamond.activity.RefundDetailsActivity;
import com.valmevex.diamond.activity.ShopEvaluateActivity;
import com.valmevex.diamond.component.CircleImageView;
import com.valmevex.diamond.model.OrderBean;
import com.valmevex.diamond.utils.ImageManager;
import com.valmevex.diamond.utils.StringUtil;
import com.valmevex.diamond.utils.TimeUtil;

import java.util.List;

/**
 * 订单Adapter
 */
public class OrderAdapter extends BaseAdapter<OrderBean> {

    /**
     * Used to read string resources, inflate the action buttons and start every screen this
     * adapter opens.
     */
    private Context mContext;
    /**
     * Created once from the context and used only to load the shop logo into the circular image
     * view.
     */
    private ImageManager imageManager;

    public OrderAdapter(Context context, List<OrderBean> mList) {
        super(mList);
        mContext = context;
        imageManager = new ImageManager(mContext);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_oder_list;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        // The holder binds its fields in its constructor, so the returned holder is ready to fill.
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry is skipped, so the row's views keep whatever they showed before.
        final OrderBean bean = mList.get(position);
        if (bean != null) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // getShop() must be non-null for every order, because both the logo and the title are
            // read from it.
            imageManager.loadDefaultCircleImage(bean.getShop().getLogo(), viewHolder.shopLogo);
            viewHolder.shopName.setText(bean.getShop().getTitle());
            String addTime = TimeUtil.longToShortDate(bean.getAdd_time());
            viewHolder.orderTime.setText(StringUtil.getStr(R.string.common_tip266, addTime));
            viewHolder.orderNum.setText(StringUtil.getStr(R.string.common_tip260, bean.getOrder_sn()));
            viewHolder.orderStatus.setText(StringUtil.getStr(R.string.common_tip269, bean.getStatus_title()));
            // Each branch sets visibility explicitly because holders are reused. Without the GONE
            // branch, a recycled row could keep the previous order's ship date.
            if (!StringUtil.isEmpty(bean.getShip_time())) {
                String ship_time = TimeUtil.longToShortDate(bean.getShip_time());
                viewHolder.orderOutTime.setVisibility(View.VISIBLE);
                viewHolder.orderOutTime.setText(StringUtil.getStr(R.string.common_tip268, ship_time));
            }else {
                viewHolder.orderOutTime.setVisibility(View.GONE);

            }

            // getCancel_status() must be non-null. "0" takes the payment-state branch, and any
            // other value falls to the plain total at the end.
            if (bean.getCancel_status().equals("0")) {
                String handle_deposit = mContext.getResources().getString(R.string.common_tip261);
                String estimate_full = mContext.getResources().getString(R.string.common_tip262);
                String pay_deposit = mContext.getResources().getString(R.string.common_tip263);
                String handle_full = mContext.getResources().getString(R.string.common_tip264);
                String total_money = mContext.getResources().getString(R.string.common_tip265);
                // Order type "0" always shows only the total. Any other type shows either the
                // deposit block or the total, depending on the order status.
                if ("0".equals(bean.getOrder_type())) {
                    viewHolder.waitingPayView.setVisibility(View.GONE);
                    viewHolder.totalPrice.setVisibility(View.VISIBLE);
                    viewHolder.priceTv.setVisibility(View.VISIBLE);
                    viewHolder.priceTv.setText(total_money);
                    viewHolder.totalPrice.setText("¥" + bean.getGoods_amount());
                } else {
                    // Statuses "0" to "3" swap the total for the two-line waiting-pay block. Any
                    // other status, for example "4", shows the total instead.
                    if ("0".equals(bean.getOrder_status())
                            || "1".equals(bean.getOrder_status())
                            || "2".equals(bean.getOrder_status())
                            || "3".equals(bean.getOrder_status())) {
                        viewHolder.waitingPayView.setVisibility(View.VISIBLE);
                        viewHolder.totalPrice.setVisibility(View.GONE);
                        viewHolder.priceTv.setVisibility(View.GONE);
                    } else {
                        viewHolder.waitingPayView.setVisibility(View.GONE);
                        viewHolder.totalPrice.setVisibility(View.VISIBLE);
                        viewHolder.priceTv.setVisibility(View.VISIBLE);
                    }

                    // For status "0", orderOutTime is reused to show the production cycle, which
                    // overrides the ship-time line set above. For example, a cycle of 15 is passed
                    // to common_tip267 as "15天".
                    if ("0".equals(bean.getOrder_status())) {
                        viewHolder.actuallyPayTv.setText(handle_deposit);
                        viewHolder.expectedPayTv.setText(estimate_full);
                        viewHolder.actuallyPay.setText("¥" + bean.getPay_deposit());
                        viewHolder.expectedPay.setText("¥" + bean.getGoods_amount());
                        viewHolder.orderOutTime.setVisibility(View.VISIBLE);
                        viewHolder.orderOutTime.setText(
                                StringUtil.getStr(R.string.common_tip267, bean.getProduce_cycle() + "天"));
                    } else if ("1".equals(bean.getOrder_status())
                            || "2".equals(bean.getOrder_status())
                            || "3".equals(bean.getOrder_status())) {
                        viewHolder.actuallyPayTv.setText(pay_deposit);
                        viewHolder.expectedPayTv.setText(handle_full);
                        viewHolder.actuallyPay.setText("¥" + bean.getPay_deposit());
                        viewHolder.expectedPay.setText("¥" + bean.getGoods_amount());
                    } else {
                        viewHolder.priceTv.setText(total_money);
                        viewHolder.totalPrice.setText("¥" + bean.getGoods_amount());
                    }
                }
            } else {
                // Any order whose cancel status is not "0" shows only the goods amount, whatever
                // its type or status.
                String total_money = mContext.getResources().getString(R.string.common_tip265);
                viewHolder.waitingPayView.setVisibility(View.GONE);
                viewHolder.totalPrice.setVisibility(View.VISIBLE);
                viewHolder.priceTv.setVisibility(View.VISIBLE);
                viewHolder.priceTv.setText(total_money);
                viewHolder.totalPrice.setText("¥" + bean.getGoods_amount());
            }


            // A new listener is set on every bind and replaces the one from the row's previous
            // order. The final bean makes the click open this row's order.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, OrderStatusDetailsActivity.class);
                    intent.putExtra("order_id", bean.getId());
                    mContext.startActivity(intent);
                }
            });

            // getActions() must be non-null. An empty list leaves the action row with no buttons.
            addActionOrder(bean, bean.getActions(), viewHolder.actionView);

        }
    }


    /**
     * Rebuilds the button row from scratch. removeAllViews is needed because the holder is reused,
     * and buttons would pile up across binds without it. The view must be a LinearLayout for the
     * casts. Each button keeps the raw action code under tag_first and the order under tag_second,
     * while its label comes from StringUtil.replaceAction.
     */
    private void addActionOrder(OrderBean bean, List<String> actions, View view) {
        ((LinearLayout) view).removeAllViews();

        for (int i = 0; i < actions.size(); i++) {
            View button = View.inflate(mContext, R.layout.item_order_action_button, null);
            TextView action = (TextView) button.findViewById(R.id.action_button);
            String actionText = StringUtil.replaceAction(mContext, actions.get(i));
            action.setText(actionText);
            // The listener matches on the raw code rather than the displayed text, so the label
            // can be translated without changing dispatch.
            action.setTag(R.id.tag_first, actions.get(i));
            action.setTag(R.id.tag_second, bean);
            action.setOnClickListener(listener);
            ((LinearLayout) view).addView(button);
        }
    }


    /**
     * One instance is shared by every action button and depends on both tags set in
     * addActionOrder. A code that matches no branch does nothing.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both tags must be present. A view reaching this listener without tag_first would
            // fail on toString().
            String action = v.getTag(R.id.tag_first).toString();
            OrderBean bean = (OrderBean) v.getTag(R.id.tag_second);
            /**
             * 支付定金
             */
            if (action.equals("OrderPayDeposit")) {
                Intent intent = new Intent(mContext, OrderStatusDetailsActivity.class);
                intent.putExtra("order_id", bean.getId());
                mContext.startActivity(intent);

                /**
                 * 支付费用
                 */
            } else if (action.equals("OrderPay")) {
                Intent intent = new Intent(mContext, OrderStatusDetailsActivity.class);
                intent.putExtra("order_id", bean.getId());
                mContext.startActivity(intent);

                /**
                 * 尾款支付
                 */
            } else if (action.equals("OrderPayFinal")) {
                Intent intent = new Intent(mContext, OrderStatusDetailsActivity.class);
                intent.putExtra("order_id", bean.getId());
                mContext.startActivity(intent);

                /**
                 * 确认收货
                 */
            } else if (action.equals("OrderReceive")) {
                Intent intent = new Intent(mContext, OrderStatusDetailsActivity.class);
                intent.putExtra("order_id", bean.getId());
                mContext.startActivity(intent);


                /**
                 * 订单退款
                 */
            } else if (action.equals("OrderRefund")) {
                Intent intent = new Intent(mContext, RefundActivity.class);
                intent.putExtra("order_id", bean.getId());
                // The order's is_deliver value is passed on as it stands, with no conversion.
                intent.putExtra("is_deliver", bean.getIs_deliver());
                mContext.startActivity(intent);

                /**
                 * 订单评论
                 */
            } else if (action.equals("AddComment")) {
                Intent intent = new Intent(mContext, ShopEvaluateActivity.class);
                intent.putExtra("order_id", bean.getId());
                mContext.startActivity(intent);

                /**
                 * 退款审核
                 */
            } else if (action.equals("OrderRefundJudge")) {
                Intent intent = new Intent(mContext, OrderStatusDetailsActivity.class);
                intent.putExtra("order_id", bean.getId());
                mContext.startActivity(intent);

                /**
                 * 订单售后
                 */
            } else if (action.equals("OrderReturn")) {
                Intent intent = new Intent(mContext, RefundDetailsActivity.class);
                intent.putExtra("order_id", bean.getId());
                mContext.startActivity(intent);

                /**
                 * 订单详情
                 */
            } else if (action.equals("OrderInfo")) {
                // An order that is not cancelled opens the order details screen. Any other cancel
                // status opens the refund details screen with the same order_id key.
                if (bean.getCancel_status().equals("0")) {
                    Intent intent = new Intent(mContext, OrderStatusDetailsActivity.class);
                    intent.putExtra("order_id", bean.getId());
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, RefundDetailsActivity.class);
                    intent.putExtra("order_id", bean.getId());
                    mContext.startActivity(intent);
                }

                /**
                 * 物流信息
                 */
            } else if (action.equals("Logistics")) {
                // The intent carries either order_id with is_deliver true, for an order that is
                // not cancelled, or refund_id with is_deliver false, never both.
                Intent intent = new Intent(mContext, LogisticsActivity.class);
                if (bean.getCancel_status().equals("0")) {
                    intent.putExtra("order_id", bean.getId());
                    intent.putExtra("is_deliver", true);
                } else {
                    intent.putExtra("refund_id", bean.getRefund_id());
                    intent.putExtra("is_deliver", false);
                }
                mContext.startActivity(intent);
            }

        }
    };

    /**
     * The fields have no access modifier so OrderAdapter$ViewHolder$$ViewBinder, in the same
     * package, can assign and clear them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.price_tv)
        TextView priceTv;
        @Bind(R.id.total_price)
        TextView totalPrice;
        @Bind(R.id.order_status)
        TextView orderStatus;
        @Bind(R.id.actually_pay_tv)
        TextView actuallyPayTv;
        @Bind(R.id.expected_pay_tv)
        TextView expectedPayTv;
        @Bind(R.id.waiting_pay_view)
        RelativeLayout waitingPayView;
        @Bind(R.id.order_time)
        TextView orderTime;
        @Bind(R.id.order_out_time)
        TextView orderOutTime;
        @Bind(R.id.shop_logo)
        CircleImageView shopLogo;
        @Bind(R.id.shop_name)
        TextView shopName;
        @Bind(R.id.order_num)
        TextView orderNum;
        @Bind(R.id.actually_pay)
        TextView actuallyPay;
        @Bind(R.id.expected_pay)
        TextView expectedPay;
        @Bind(R.id.action_view)
        LinearLayout actionView;


        public ViewHolder(View view) {
            super(view);
            // Every @Bind id must exist in item_oder_list, or binding fails here when the holder
            // is created.
            ButterKnife.bind(this, view);
        }
    }
}
