/*
 * Shows goods as item_shop_child_new rows built from GoodsBean entries, each with weight, first
 * price tier, sales count and picture. onBindViewHolder fills the texts, sets the picture's height
 * from the screen width, loads the picture through ImageManager and makes the whole row open
 * GoodsDetailsActivity for the goods id. The constructor's context supplies resources and starts
 * that activity, and it is also cast to Activity to read the screen width.
 */
package com.valmevex.diamond.adapter;

import android.app.Activity;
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
import com.valmevex.diamond.activity.GoodsDetailsActivity;
import com.valmevex.diamond.model.GoodsBean;
import com.valmevex.diamond.utils.DensityUtil;
import com.valmevex.diamond.utils.ImageManager;
import com.valmevex.diamond.utils.StringUtil;

import java.util.List;

public class ShopSquareAdapter extends BaseAdapter<GoodsBean> {

    private Context mContext;

    private ImageManager imageManager;

    public ShopSquareAdapter(Context context, List<GoodsBean> mList) {
        super(mList);
        mContext =context;
        imageManager = new ImageManager(mContext);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_shop_child_new;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GoodsBean goodsBean = mList.get(position);
        if (goodsBean!=null){
            ViewHolder viewHolder = (ViewHolder) holder;
            String weightTip = mContext.getResources().getString(R.string.product_details_tip2);
            viewHolder.goodsWeight.setText(String.format(weightTip,goodsBean.getInfo().getHeft()));
            // Only the first price entry is shown: "¥" plus its price, with its name placed in the
            // quality field. With no price list both fields are blanked, so a recycled row keeps
            // no old values.
            if (goodsBean.getPrice()!=null&&goodsBean.getPrice().size()>0){
                viewHolder.goodsPrice.setText("¥"+goodsBean.getPrice().get(0).getPrice());
                viewHolder.goodsQuality.setText(goodsBean.getPrice().get(0).getName());
            } else {
                viewHolder.goodsPrice.setText("");
                viewHolder.goodsQuality.setText("");
            }
            // A sales volume of exactly "0" shows nothing; any other value is formatted into the
            // common_tip122 string.
            if (goodsBean.getSales_volume().equals("0")){
                viewHolder.goodsSale.setText("");
            } else {
                viewHolder.goodsSale.setText(StringUtil.getStr(R.string.common_tip122,goodsBean.getSales_volume()));
            }
            // The image height is half of the screen width less 12dp. For example, on a 1080 px
            // screen where dip2px(12) gives 36, the height is (1080 - 36) / 2 = 522 px. The cast
            // requires mContext to be an Activity.
            int imageWidth = (DensityUtil.getScreenWidth((Activity) mContext)-
                    DensityUtil.dip2px(mContext,12))/2;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                    viewHolder.goodsIcon.getLayoutParams();
            params.height = imageWidth;
            viewHolder.goodsIcon.setLayoutParams(params);
            imageManager.loadUrlImage(goodsBean.getPic_url(),viewHolder.goodsIcon);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                    intent.putExtra("goods_id",goodsBean.getInfo().getGoods_id());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.goods_icon) ImageView goodsIcon;
        @Bind(R.id.goods_quality) TextView goodsQuality;
        @Bind(R.id.goods_weight) TextView goodsWeight;
        @Bind(R.id.goods_price) TextView goodsPrice;
        @Bind(R.id.goods_sale) TextView goodsSale;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
