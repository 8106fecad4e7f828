/*
 * Builds rows for a list of DiamondBean. BaseAdapter inflates item_spot_diamond, and
 * onBindViewHolder fills in the weight, a color/cleanliness/cut line, an optional certificate line
 * and the price. It also makes the whole row open DiamondDetailsActivity with the bean's id.
 */
package com.valmevex.diamond.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valmevex.diamond.R;
import com.valmevex.diamond.activity.DiamondDetailsActivity;
import com.valmevex.diamond.model.DiamondBean;
import com.valmevex.diamond.utils.DiamondUtil;
import com.valmevex.diamond.utils.StringUtil;

import java.util.List;

/**
 * 现货钻石列表适配器
 */
public class SpotDiamondAdapter extends BaseAdapter<DiamondBean> {

    private Context mContext;
    /**
     * One DiamondUtil shared by all binds; replaceStr is called with a category key ("color",
     * "cleanliness", "cut", "certificate") and the bean's raw value for that category.
     */
    private DiamondUtil diamondUtil;

    public SpotDiamondAdapter(Context context, List<DiamondBean> list) {
        super(list);
        mContext = context;
        diamondUtil = new DiamondUtil();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_spot_diamond;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DiamondBean bean = mList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.diamondWeight.setText(StringUtil.getStr(R.string.common_tip158, bean.getWeight()));
        // The three converted values are joined with " · "; if replaceStr returned "A", "B" and
        // "C", the line would read "A · B · C".
        viewHolder.diamondQuality.setText(diamondUtil.replaceStr("color", bean.getColor()) + " · "
                + diamondUtil.replaceStr("cleanliness", bean.getCleanliness()) + " · "
                + diamondUtil.replaceStr("cut", bean.getCut()));
        // Only is_certificate equal to "1" shows the certificate line, and a null or any other
        // value hides it. The else branch must set GONE because holders are recycled: without it,
        // a row that once showed a certificate would keep showing it.
        if ("1".equals(bean.getIs_certificate())) {
            viewHolder.diamondCertificate.setVisibility(View.VISIBLE);
            viewHolder.diamondCertificate.setText(StringUtil.getStr(R.string.diamond_dt_tip1,
                    diamondUtil.replaceStr("certificate", bean.getCertificate())) + " " + bean.getNo());
        } else {
            viewHolder.diamondCertificate.setVisibility(View.GONE);
        }
        // The price is shown as is after "¥", with no formatting; for example, "12800" becomes
        // "¥12800".
        viewHolder.diamondPrice.setText("¥" + bean.getPrice());
        // A new listener is set on every bind and captures this position's bean, so a recycled row
        // opens the item it currently displays.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DiamondDetailsActivity.class);
                // Only the bean's id is passed on, under the "goods_id" key.
                intent.putExtra("goods_id", bean.getId());
                mContext.startActivity(intent);
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView diamondWeight;
        TextView diamondQuality;
        TextView diamondCertificate;
        TextView diamondPrice;

        public ViewHolder(View view) {
            super(view);
            diamondWeight = (TextView) view.findViewById(R.id.diamond_weight);
            diamondQuality = (TextView) view.findViewById(R.id.diamond_quality);
            diamondCertificate = (TextView) view.findViewById(R.id.diamond_certificate);
            diamondPrice = (TextView) view.findViewById(R.id.diamond_price);
        }
    }
}
