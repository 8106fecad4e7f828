/*
 * Shows refund orders in a RecyclerView, one OrderBean per row, with BaseAdapter supplying the
 * layout-id and holder-factory hooks used below. Binding fills the row's shop logo and name, order
 * number, refund status label, add and ship times, and goods amount. It then rebuilds one button
 * per action code carried by the bean. Row taps and the OrderInfo action both open
 * RefundDetailsActivity when cancel_status is "1" and RefundStatusActivity otherwise. The
 * OrderRefundJudge action instead posts a RefundEvent on the default EventBus for a subscriber to
 * handle.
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
import com.valmevex.diamond.activity.RefundDetailsActivity;
import com.valmevex.diamond.activity.RefundStatusActivity;
import com.valmevex.diamond.component.CircleImageView;
import com.valmevex.diamond.eventbus.RefundEvent;
import com.valmevex.diamond.model.OrderBean;
import com.valmevex.diamond.utils.ImageManager;
import com.valmevex.diamond.utils.StringUtil;
import com.valmevex.diamond.utils.TimeUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description:退款列表适配器
 */
public class OrderRefundAdapter extends BaseAdapter<OrderBean> {
    private Context mContext;
    private ImageManager imageManager;
    /**
     * Refund status labels, loaded once from the refund_list array. replaceStatusSrt reads indices
     * 0 to 3, so the resource needs at least four entries.
     */
    private String[] array;

    /**
     * The context is kept for resource lookups, button inflation and the startActivity calls made
     * from both click listeners.
     */
    public OrderRefundAdapter(Context context, List<OrderBean> mList) {
        super(mList);
        mContext = context;
        imageManager = new ImageManager(mContext);
        array = mContext.getResources().getStringArray(R.array.refund_list);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_oder_list;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Only non-null entries are bound. Every view's content and visibility is set on each bind,
     * because the holder may have been recycled from another row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderBean bean = mList.get(position);
        if (bean != null) {
            ViewHolder viewHolder = (ViewHolder) holder;
            imageManager.loadDefaultCircleImage(bean.getShop().getLogo(), viewHolder.shopLogo);
            viewHolder.shopName.setText(bean.getShop().getTitle());
            viewHolder.orderNum.setText(StringUtil.getStr(R.string.common_tip260, bean.getOrder_sn()));
            viewHolder.orderStatus.setText(StringUtil.getStr(R.string.common_tip269, replaceStatusSrt(bean.getCancel_status())));
            // Label text placed in priceTv; the amount itself goes into totalPrice.
            String total_money = mContext.getResources().getString(R.string.common_tip265);

            String addTime = TimeUtil.longToShortDate(bean.getAdd_time());
            viewHolder.orderTime.setText(StringUtil.getStr(R.string.common_tip266, addTime));
            String ship_time = TimeUtil.longToShortDate(bean.getShip_time());
            viewHolder.orderOutTime.setText(StringUtil.getStr(R.string.common_tip268, ship_time));
            // Refund rows always hide the waiting-pay block and show the price label and amount.
            // These are set explicitly because a recycled layout may have been left in another
            // state.
            viewHolder.waitingPayView.setVisibility(View.GONE);
            viewHolder.totalPrice.setVisibility(View.VISIBLE);
            viewHolder.priceTv.setVisibility(View.VISIBLE);
            viewHolder.priceTv.setText(total_money);
            // The amount is shown as returned, with only a yuan sign prefixed; for example
            // "120.00" becomes "¥120.00".
            viewHolder. totalPrice.setText("¥"+bean.getGoods_amount());
            addActionOrder(bean, bean.getActions(), viewHolder.actionView);
            // A new listener is created per bind and captures this row's bean, replacing the
            // listener left from the view's previous binding.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same routing as the OrderInfo action. Either screen receives the bean id
                    // under the "order_id" extra.
                    if(bean.getCancel_status().equals("1")){//如果是待确认状态
                        Intent intent = new Intent(mContext, RefundDetailsActivity.class);
                        intent.putExtra("order_id",bean.getId());
                        mContext.startActivity(intent);
                    }else{//跳转至进度状态
                        Intent intent = new Intent(mContext, RefundStatusActivity.class);
                        intent.putExtra("order_id",bean.getId());
                        mContext.startActivity(intent);
                    }
                }
            });

        }
    }



    /**
     * Maps cancel_status "1" to "4" onto array[0] to array[3]; for example, "3" gives array[2].
     * Any other value yields an empty status string.
     */
    private String replaceStatusSrt(String cancel_status) {
        return cancel_status.equals("1") ? array[0] : cancel_status.equals("2") ? array[1] : cancel_status.equals("3") ? array[2] : cancel_status.equals("4") ? array[3] : "";
    }
    /**
     * The strip is cleared first because it belongs to a recycled holder; otherwise buttons from
     * earlier rows would pile up. Each button's TextView carries the raw action code under
     * tag_first and the bean under tag_second, which the shared listener reads back. Only the
     * displayed text is translated by StringUtil.replaceAction.
     */
    private void addActionOrder(final OrderBean bean, List<String> actions, View view) {
        ((LinearLayout) view).removeAllViews();
        for (int i = 0; i < actions.size(); i++) {
            View button = View.inflate(mContext, R.layout.item_order_action_button, null);
            TextView action = (TextView) button.findViewById(R.id.action_button);
            String actionText = StringUtil.replaceAction(mContext, actions.get(i));
            action.setText(actionText);
            action.setTag(R.id.tag_first, actions.get(i));
            action.setTag(R.id.tag_second, bean);
            // One listener instance serves every button, telling them apart only by their tags.
            action.setOnClickListener(listener);
            ((LinearLayout) view).addView(button);
        }
    }

    /**
     * 操作按钮点击（取消退款、查看退款详情）
     */

    View.OnClickListener listener = new View.OnClickListener() {
        // OrderRefundJudge posts a RefundEvent holding "cancle" and the order id instead of acting
        // here. OrderReturn always opens RefundDetailsActivity. OrderInfo picks the screen by
        // cancel_status, like a row tap. Any other code does nothing.
        @Override
        public void onClick(View v) {
            String action = v.getTag(R.id.tag_first).toString();
            OrderBean bean = (OrderBean) v.getTag(R.id.tag_second);
            if (action.equals("OrderRefundJudge")) {
                EventBus.getDefault().post(new RefundEvent("cancle", bean.getId()));
            } else if (action.equals("OrderReturn")) {
                Intent intent = new Intent(mContext, RefundDetailsActivity.class);
                intent.putExtra("order_id", bean.getId());
                mContext.startActivity(intent);
            } else if (action.equals("OrderInfo")) {
                if(bean.getCancel_status().equals("1")){//如果是待确认状态
                    Intent intent = new Intent(mContext, RefundDetailsActivity.class);
                    intent.putExtra("order_id",bean.getId());
                    mContext.startActivity(intent);
                }else{//跳转至进度状态
                    Intent intent = new Intent(mContext, RefundStatusActivity.class);
                    intent.putExtra("order_id",bean.getId());
                    mContext.startActivity(intent);
                }

            }
        }
    };

    /**
     * Fields are package-private so the generated binder in the same package can assign them
     * directly. ButterKnife.bind in the constructor fills all ten from the row view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.price_tv)
        TextView priceTv;
        @Bind(R.id.total_price)
        TextView totalPrice;
        @Bind(R.id.order_status)
        TextView orderStatus;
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
        @Bind(R.id.action_view)
        LinearLayout actionView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
