/*
 * Shows a list of payment orders as RecyclerView rows, using the base adapter's mList with the row
 * layout and holder supplied here. For each order it loads the shop logo as a circle image and
 * splits the formatted payment time into a day and a time. It also signs the amount according to
 * the payment type and prefixes the order number with a label.
 */
package com.valmevex.diamond.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmevex.diamond.R;
import com.valmevex.diamond.component.CircleImageView;
import com.valmevex.diamond.model.PayOrderBean;
import com.valmevex.diamond.utils.ImageManager;
import com.valmevex.diamond.utils.TimeUtil;

import java.text.ParseException;
import java.util.List;

public class AccountHistoryAdapter extends BaseAdapter<PayOrderBean> {

    private Context mContext;
    private ImageManager imageManager;

    public AccountHistoryAdapter(Context context, List<PayOrderBean> mList) {
        super(mList);
        this.mContext = context;
        imageManager = new ImageManager(mContext);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.child_item_trade;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // A null bean leaves the row untouched, so a recycled holder keeps showing the previous
        // row's content.
        PayOrderBean bean = mList.get(position);
        if (bean != null) {
            ViewHolder viewHolder = (ViewHolder) holder;
            imageManager.loadDefaultCircleImage(bean.getShop_logo(), viewHolder.shopIcon);
            // Stays null if the payment time cannot be parsed, so the day and time views below are
            // skipped and keep their previous text.
            String combinationTime = null;
            try {
                String paytime = TimeUtil.longToDate(bean.getPay_time());
                combinationTime = TimeUtil.getCombinationTime(paytime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The combined time must contain a comma. For example, "a,b" gives day "a" and time
            // "b".
            if (combinationTime != null && combinationTime.contains(",")) {
                String[] time = combinationTime.split(",");
                String tDay = time[0];
                String tTime = time[1];
                viewHolder.tradeDay.setText(tDay);
                viewHolder.tradeTime.setText(tTime);
            }
            // Types "0", "1" and "2" show a minus sign and "3" and "4" show a plus sign. Any other
            // type shows the bare amount. For example, type "3" with amount "50" shows "+50".
            if (bean.getPay_type().equals("0") || bean.getPay_type().equals("1") || bean.getPay_type().equals("2")) {//资金减少
                viewHolder.tradePrice.setText("-" + bean.getPrepay_money());
            } else if (bean.getPay_type().equals("3") || bean.getPay_type().equals("4")) {//资金增加
                viewHolder.tradePrice.setText("+" + bean.getPrepay_money());
            } else {
                viewHolder.tradePrice.setText(bean.getPrepay_money());
            }
            viewHolder.tradeNo.setText("订单:" + bean.getOrder_sn());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.trade_day)
        TextView tradeDay;
        @Bind(R.id.trade_time)
        TextView tradeTime;
        @Bind(R.id.shop_icon)
        CircleImageView shopIcon;
        @Bind(R.id.trade_price)
        TextView tradePrice;
        @Bind(R.id.trade_no)
        TextView tradeNo;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
