/*
 * Turns a list of purchased goods into order item rows, each showing a picture, price and
 * quantity. onCreateViewHolder inflates item_order_product, and the ViewHolder binds its views
 * through ButterKnife. onBindViewHolder then fills those views from the entry at the position.
 * Tapping the picture opens a details screen for that entry's goods_id: the diamond screen for
 * goods type "4" and the goods screen otherwise.
 */
package com.valmevex.diamond.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmevex.diamond.R;
import com.valmevex.diamond.activity.DiamondDetailsActivity;
import com.valmevex.diamond.activity.GoodsDetailsActivity;
import com.valmevex.diamond.model.PurchaseBean;
import com.valmevex.diamond.utils.ImageManager;

import java.util.ArrayList;
import java.util.List;

public class OrderItemAdapter extends RecyclerView.Adapter<OrderItemAdapter.ViewHolder> {
    private ImageManager imageManager;
    private Context mContext;

    /**
     * The constructor replaces this empty default with the caller's list reference, not a copy, so
     * the row count follows that list.
     */
    private List<PurchaseBean.SourcingGoodsBean> list = new ArrayList<>();

    public OrderItemAdapter(Context mContext, List<PurchaseBean.SourcingGoodsBean> list,ImageManager imageManager) {
        this.list = list;
        this.imageManager = imageManager;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_order_product, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final PurchaseBean.SourcingGoodsBean bean = list.get(position);
        if(bean!=null){
            // Both icons get their visibility set on every bind because a recycled holder may
            // still show the other kind. Type "4" shows diamondIcon and opens
            // DiamondDetailsActivity; any other type shows goodsIcon and opens
            // GoodsDetailsActivity.
            if(bean.getGoods_type().equals("4")){
                viewHolder.diamondIcon.setVisibility(View.VISIBLE);
                viewHolder.goodsIcon.setVisibility(View.GONE);
                imageManager.loadGoodsCartImage(bean.getGoods_pic(),viewHolder.diamondIcon);
                viewHolder.diamondIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Intent intent = new Intent(mContext, DiamondDetailsActivity.class);
                        intent.putExtra("goods_id",bean.getGoods_id());
                        mContext.startActivity(intent);
                    }
                });
            }else{
                viewHolder.diamondIcon.setVisibility(View.GONE);
                viewHolder.goodsIcon.setVisibility(View.VISIBLE);
                imageManager.loadGoodsCartImage(bean.getGoods_pic(),viewHolder.goodsIcon);
                viewHolder.goodsIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                        intent.putExtra("goods_id",bean.getGoods_id());
                        mContext.startActivity(intent);
                    }
                });
            }
            // Quantity gets the 件 suffix and price the ¥ prefix, so a bean with goods_num 3 and
            // price 12.5 shows "3件" and "¥12.5".
            viewHolder.goodsNum.setText(bean.getGoods_num()+"件");
            viewHolder.goodsPrice.setText("¥"+bean.getPrice());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Each holder binds its four views once, at creation, through
     * OrderItemAdapter$ViewHolder$$ViewBinder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.goods_icon)
        ImageView goodsIcon;
        @Bind(R.id.goods_price)
        TextView goodsPrice;
        @Bind(R.id.goods_num)
        TextView goodsNum;
        @Bind(R.id.diamond_icon)
        ImageView diamondIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
