/*
 * Lists the goods of one order, one row per goods entry. Goods type "4" shows the diamond image,
 * certificate and weight, and a tap opens the diamond details screen. Every other type shows the
 * goods image, fineness and weight, and a tap opens the goods details screen. Both kinds then fill
 * the spec text, quantity and price.
 */
package com.valmevex.diamond.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmevex.diamond.R;
import com.valmevex.diamond.activity.DiamondDetailsActivity;
import com.valmevex.diamond.activity.GoodsDetailsActivity;
import com.valmevex.diamond.model.OrderDetailsBean;
import com.valmevex.diamond.utils.ImageManager;
import com.valmevex.diamond.utils.StringUtil;

import java.util.List;

/**
 * 订单商品列表
 */
public class OrderDetailsAdapter extends BaseAdapter<OrderDetailsBean.OrderGoodsBean> {
    /**
     * Used to start the details screens from row clicks and to create the image loader.
     */
    private Context mContext;
    private ImageManager imageManager;

    public OrderDetailsAdapter(Context context, List<OrderDetailsBean.OrderGoodsBean> mList) {
        super(mList);
        mContext = context;
        // Built once from the context and used for both the diamond image and the goods image.
        imageManager = new ImageManager(mContext);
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
        // A null entry is skipped, so the row keeps its previous content.
        final OrderDetailsBean.OrderGoodsBean bean = mList.get(position);
        if (bean != null) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // getGoods_type() must be non-null. Both branches set the visibility of both image
            // views because holders are reused, and a recycled row must never show both images.
            if (bean.getGoods_type().equals("4")) {
                // 钻石
                viewHolder.diamondIcon.setVisibility(View.VISIBLE);
                viewHolder.goodsIcon.setVisibility(View.GONE);
                imageManager.loadGoodsCartImage(bean.getGoods_pic(), viewHolder.diamondIcon);
                // Diamond weight is formatted with common_tip258, while other goods use
                // product_details_tip2 in the else branch, so the two kinds can word their weight
                // differently.
                viewHolder.goodsQuality.setText(StringUtil.getStr(R.string.common_tip259, bean.getGoods_certificate()));
                viewHolder.goodsWeight.setText(StringUtil.getStr(R.string.common_tip258, bean.getGoods_heft()));
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, DiamondDetailsActivity.class);
                        // Both detail screens receive the id under the same goods_id key.
                        intent.putExtra("goods_id", bean.getGoods_id());
                        mContext.startActivity(intent);
                    }
                });
            } else {
                // Fineness is shown as returned, with no format string around it.
                viewHolder.goodsQuality.setText(bean.getGoods_fineness());
                viewHolder.goodsWeight.setText(StringUtil.getStr(R.string.product_details_tip2, bean.getGoods_heft()));
                viewHolder.diamondIcon.setVisibility(View.GONE);
                viewHolder.goodsIcon.setVisibility(View.VISIBLE);
                imageManager.loadGoodsCartImage(bean.getGoods_pic(), viewHolder.goodsIcon);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                        intent.putExtra("goods_id", bean.getGoods_id());
                        mContext.startActivity(intent);
                    }
                });
            }
            viewHolder.goodsDesc.setText(bean.getGoods_spec_text());
            // Quantity and price are concatenated exactly as returned. For example, a sum of 2
            // shows "X2" and a price of 1200 shows "¥1200".
            viewHolder.goodsNum.setText("X" + bean.getSum());
            viewHolder.goodsPrice.setText("¥" + bean.getPrice());

        }

    }

    /**
     * The fields are package-private so OrderDetailsAdapter$ViewHolder$$ViewBinder can assign and
     * clear them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.goods_icon)
        ImageView goodsIcon;
        @Bind(R.id.diamond_icon)
        ImageView diamondIcon;
        @Bind(R.id.goods_quality)
        TextView goodsQuality;
        @Bind(R.id.goods_weight)
        TextView goodsWeight;
        @Bind(R.id.goods_desc)
        TextView goodsDesc;
        @Bind(R.id.goods_num)
        TextView goodsNum;
        @Bind(R.id.goods_price)
        TextView goodsPrice;

        public ViewHolder(View view) {
            super(view);
            // Every @Bind id must exist in item_common_order, or creating the holder fails here.
            ButterKnife.bind(this, view);
        }
    }
}
