/*
 * Shows the goods of an order as item_common_order rows built from OrderGoodsBean entries.
 * onBindViewHolder picks one of two presentations by goods type. Type "4" shows the diamond image,
 * certificate and diamond weight and opens DiamondDetailsActivity. Any other type shows the goods
 * image, fineness and product weight and opens GoodsDetailsActivity. The type string fixed at
 * construction decides whether the extra stock, produce and surplus block appears, and the
 * constructor's context builds the ImageManager and starts the detail screens.
 */
package com.valmevex.diamond.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmevex.diamond.R;
import com.valmevex.diamond.activity.DiamondDetailsActivity;
import com.valmevex.diamond.activity.GoodsDetailsActivity;
import com.valmevex.diamond.model.OrderGoodsBean;
import com.valmevex.diamond.utils.ImageManager;
import com.valmevex.diamond.utils.StringUtil;

import java.util.List;

public class SourcingOrderAdapter extends BaseAdapter<OrderGoodsBean> {

    private Context mContext;

    private ImageManager imageManager;

    /**
     * Compared with "all" on every bind, so it must be non-null. Only the value "all" shows the
     * exView block with the split stock, produce and surplus counts.
     */
    private String type;

    public SourcingOrderAdapter(Context context, List<OrderGoodsBean> mList,String type) {
        super(mList);
        mContext = context;
        // Built once per adapter and reused for every row's image.
        imageManager = new ImageManager(mContext);
        this.type = type;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_common_order;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final OrderGoodsBean bean = mList.get(position);
        if (bean!=null){
            ViewHolder viewHolder = (ViewHolder) holder;
            // Both image views are toggled on every bind, so a recycled row that last showed the
            // other kind shows only one image.
            if (bean.getGoods_type().equals("4")){
                viewHolder.diamondIcon.setVisibility(View.VISIBLE);
                viewHolder.goodsIcon.setVisibility(View.GONE);
                imageManager.loadGoodsCartImage(bean.getGoods_pic(),viewHolder.diamondIcon);
                viewHolder.goodsQuality.setText(StringUtil.getStr(R.string.common_tip259,bean.getGoods_certificate()));
                viewHolder.goodsWeight.setText(StringUtil.getStr(R.string.common_tip258,bean.getGoods_heft()));
                // Each branch sets a new listener on the row root, replacing the one from the
                // previous bind. Both send the same goods_id extra, but to different activities.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, DiamondDetailsActivity.class);
                        intent.putExtra("goods_id",bean.getGoods_id());
                        mContext.startActivity(intent);
                    }
                });
            } else {
                viewHolder.goodsQuality.setText(bean.getGoods_fineness());
                viewHolder.goodsWeight.setText(StringUtil.getStr(R.string.
                        product_details_tip2,bean.getGoods_heft()));
                viewHolder.diamondIcon.setVisibility(View.GONE);
                viewHolder.goodsIcon.setVisibility(View.VISIBLE);
                imageManager.loadGoodsCartImage(bean.getGoods_pic(),viewHolder.goodsIcon);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                        intent.putExtra("goods_id",bean.getGoods_id());
                        mContext.startActivity(intent);
                    }
                });
            }
            // These three texts are shared by both goods types. The count is prefixed with "X" and
            // the price with "¥"; for example, sum 2 and price 150 show X2 and ¥150.
            viewHolder.goodsDesc.setText(bean.getGoods_spec_text());
            viewHolder.goodsNum.setText("X"+bean.getSum());
            viewHolder.goodsPrice.setText("¥"+bean.getPrice());
            if (type.equals("all")){
                viewHolder.exView.setVisibility(View.VISIBLE);
                viewHolder.goodsStock.setText(StringUtil.getStr(
                        R.string.common_tip49,bean.getSplit_stock_num()));
                viewHolder.goodsProduce.setText(StringUtil.getStr(
                        R.string.common_tip50,bean.getSplit_produce_num()));
                viewHolder.goodsSurplus.setText(StringUtil.getStr(
                        R.string.common_tip51,bean.getSurplus_num()));
            } else {
                // For any type other than "all", GONE also removes the block from the layout, and
                // its texts are left as they were.
                viewHolder.exView.setVisibility(View.GONE);
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.goods_icon)
        ImageView goodsIcon;
        @Bind(R.id.diamond_icon) ImageView diamondIcon;
        @Bind(R.id.goods_quality)
        TextView goodsQuality;
        @Bind(R.id.goods_weight)
        TextView goodsWeight;
        @Bind(R.id.ex_view) RelativeLayout exView;

        @Bind(R.id.goods_desc)
        TextView goodsDesc;
        @Bind(R.id.goods_num)
        TextView goodsNum;
        @Bind(R.id.goods_price)
        TextView goodsPrice;
        @Bind(R.id.goods_stock)
        TextView goodsStock;
        @Bind(R.id.goods_produce)
        TextView goodsProduce;
        @Bind(R.id.goods_surplus)
        TextView goodsSurplus;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
