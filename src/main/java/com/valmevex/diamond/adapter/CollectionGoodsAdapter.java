/*
 * Shows favourited goods with weight, first price entry, sales count and an image sized from the
 * screen width. Two modes are switched by the public isEdit flag. In normal mode a tap opens the
 * goods details screen. In edit mode a checkbox appears and a tap flips a selection kept in
 * hashMap, keyed by position. initMap fills that map with false for every current position. It
 * must run before rows bind or are tapped in edit mode, and again after the list changes.
 */
package com.valmevex.diamond.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmevex.diamond.R;
import com.valmevex.diamond.activity.GoodsDetailsActivity;
import com.valmevex.diamond.model.CollectionGoodsBean;
import com.valmevex.diamond.utils.DensityUtil;
import com.valmevex.diamond.utils.ImageManager;
import com.valmevex.diamond.utils.StringUtil;

import java.util.HashMap;
import java.util.List;

public class CollectionGoodsAdapter extends BaseAdapter<CollectionGoodsBean> {

    private Context mContext;
    /**
     * Read on each bind and again at click time. After changing it, the caller has to refresh the
     * rows so checkboxes appear or disappear.
     */
    public boolean isEdit = false;
    /**
     * Keys are list positions 0 to size−1. A position missing from the map yields null, which
     * throws when unboxed into a boolean.
     */
    public HashMap<Integer, Boolean> hashMap;
    private ImageManager imageManager;

    /**
     * Rebuilds the map from scratch, so every selection is cleared.
     */
    public void initMap() {
        hashMap = new HashMap<>();
        for (int i = 0; i < mList.size(); i++) {
            hashMap.put(i, false);
        }
    }

    public CollectionGoodsAdapter(Context context, List<CollectionGoodsBean> mList) {
        super(mList);
        this.mContext = context;
        imageManager = new ImageManager(mContext);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_collection_goods;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final CollectionGoodsBean bean = mList.get(position);
        if (bean != null) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            String weight = mContext.getResources().getString(R.string.product_details_tip2);
            viewHolder.goodsWeight.setText(String.format(weight, bean.getInfo().getHeft()));
            // Only the first price entry is shown. A null or empty list leaves the price and
            // quality views as they were.
            if (bean.getPrice() != null && bean.getPrice().size() > 0) {
                viewHolder.goodsPrice.setText("¥" + bean.getPrice().get(0).getPrice());
                viewHolder.goodsQuality.setText(bean.getPrice().get(0).getName());
            }
            // A volume of "0" blanks the sales text. Any other value is put into the resource's
            // format.
            if (bean.getSales_volume().equals("0")) {
                viewHolder.goodsSale.setText("");
            } else {
                viewHolder.goodsSale.setText(StringUtil.getStr(R.string.common_tip122, bean.getSales_volume()));
            }
            // The height is half of the screen width minus 12dp in pixels. For example, 1080px
            // wide at density 3 gives (1080 − 36) / 2 = 522. The context must be an Activity, and
            // the icon's parent must use RelativeLayout params.
            int imageWidth = (DensityUtil.getScreenWidth((Activity) mContext) - DensityUtil.dip2px(mContext, 12)) / 2;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.goodsIcon.getLayoutParams();
            params.height = imageWidth;
            viewHolder.goodsIcon.setLayoutParams(params);
            imageManager.loadUrlImage(bean.getPic_url(), viewHolder.goodsIcon);
            viewHolder.checkbox.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            if (isEdit) {
                // Restores the saved state for this position so a recycled holder does not keep
                // another row's tick.
                viewHolder.checkbox.setChecked(hashMap.get(position));
            }
            // The listener captures the position from bind time and toggles that key in the map
            // and the checkbox together.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isEdit) {
                        if (hashMap.get(position)) {
                            hashMap.put(position, false);
                            viewHolder.checkbox.setChecked(false);
                        } else {
                            hashMap.put(position, true);
                            viewHolder.checkbox.setChecked(true);
                        }
                    } else {
                        Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                        // The details screen receives the goods id under the "goods_id" extra.
                        intent.putExtra("goods_id", bean.getInfo().getGoods_id());
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.checkbox)
        CheckBox checkbox;
        @Bind(R.id.goods_icon)
        ImageView goodsIcon;
        @Bind(R.id.goods_quality)
        TextView goodsQuality;
        @Bind(R.id.goods_weight)
        TextView goodsWeight;
        @Bind(R.id.goods_price)
        TextView goodsPrice;
        @Bind(R.id.goods_sale)
        TextView goodsSale;
        @Bind(R.id.item_view)
        RelativeLayout itemView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
