/*
 * Shows browsing-history goods in the shared goods-list row layout: weight, shop title and city,
 * first price and its name, sales count, tag views and picture. Parts of the entry are
 * null-checked separately, and several views are reset in their else branches so that recycled
 * rows drop an earlier item's text or click handler. Tapping a row that has goods info opens
 * GoodsDetailsActivity with that goods id.
 */
package com.valmevex.diamond.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmevex.diamond.R;
import com.valmevex.diamond.activity.GoodsDetailsActivity;
import com.valmevex.diamond.model.FootPrintBean;
import com.valmevex.diamond.utils.ImageManager;
import com.valmevex.diamond.utils.StringUtil;

import java.util.List;

public class FootPrintAdapter extends BaseAdapter<FootPrintBean> {
    private Context mContext;
    private ImageManager imageManager;

    public FootPrintAdapter(Context context, List<FootPrintBean> mList) {
        super(mList);
        this.mContext = context;
        imageManager = new ImageManager(mContext);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_goods_list;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FootPrintBean bean = mList.get(position);
        if (bean != null) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // product_details_tip2 is a format string whose placeholder receives the weight from
            // getInfo().getHeft().
            String heft = mContext.getResources().getString(R.string.product_details_tip2);
            if (bean.getInfo() != null) {
                viewHolder.goodsWeight.setText(String.format(heft, bean.getInfo().getHeft()));
                // The listener reads bean.getInfo() again at click time to pass the goods id.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                        intent.putExtra("goods_id", bean.getInfo().getGoods_id());
                        mContext.startActivity(intent);
                    }
                });
            } else {
                // Clearing the listener keeps a recycled row from opening the previous item's
                // details page.
                viewHolder.itemView.setOnClickListener(null);
            }

            if (bean.getShop() != null) {
                // Old tag views are removed before new ones are added, so a recycled row does not
                // accumulate tags. INVISIBLE, unlike GONE, keeps the container's space in the
                // layout.
                if (bean.getShop().getAttr() != null && bean.getShop().getAttr().size() > 0) {
                    viewHolder.goodsTag.setVisibility(View.VISIBLE);
                    viewHolder.goodsTag.removeAllViews();
                    addTagItem(viewHolder.goodsTag, bean.getShop().getAttr());
                } else {
                    viewHolder.goodsTag.setVisibility(View.INVISIBLE);
                }
                // Without a city only the shop title is shown. With one, the title and area name
                // are joined by a middle dot, so title "A" and area "B" give "A·B".
                if (bean.getShop().getCity() == null) {
                    viewHolder.goodsAddress.setText(bean.getShop().getTitle());
                } else {
                    viewHolder.goodsAddress.setText(bean.getShop().getTitle() + "·" + bean.getShop().getCity().getArea_name());
                }
            }
            // Only the first price entry is used: its price gets the yuan sign prefix, and its
            // name fills the quality field.
            if (bean.getPrice() != null && bean.getPrice().size() > 0) {
                viewHolder.goodsPrice.setText("¥" + bean.getPrice().get(0).getPrice());
                viewHolder.goodsQuality.setText(bean.getPrice().get(0).getName());
            } else {
                viewHolder.goodsPrice.setText("");
                viewHolder.goodsQuality.setText("");
            }
            if (bean.getSales_volume() != null) {
                // A missing sales volume and the string "0" both leave the field empty. Any other
                // value is formatted through common_tip122.
                if (bean.getSales_volume().equals("0")) {
                    viewHolder.goodsSale.setText("");
                } else {
                    viewHolder.goodsSale.setText(StringUtil.getStr(R.string.common_tip122, bean.getSales_volume()));
                }
            } else {
                viewHolder.goodsSale.setText("");
            }
            // Both branches call loadUrlImage, passing null when the entry has no picture url.
            // What is then displayed is up to ImageManager.
            if (bean.getPic_url() != null) {
                imageManager.loadUrlImage(bean.getPic_url(), viewHolder.goodsIcon);
            } else {
                imageManager.loadUrlImage(null, viewHolder.goodsIcon);
            }
        }
    }

    // 添加标签布局
    private void addTagItem(LinearLayout rlBox, List<String> tagNames) {
        // Inflates one item_goods_tag view per name and appends it to the container in list order.
        // The tag text's layout params are cast to LinearLayout.LayoutParams, so tag_name's parent
        // in that layout must be a LinearLayout. The right margin of 2 is in pixels.
        for (int i = 0; i < tagNames.size(); i++) {
            View viewItem = View.inflate(mContext, R.layout.item_goods_tag, null);
            TextView tagText = (TextView) viewItem.findViewById(R.id.tag_name);
            tagText.setText(tagNames.get(i));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tagText.getLayoutParams();
            layoutParams.rightMargin = 2;
            tagText.setLayoutParams(layoutParams);
            rlBox.addView(viewItem);
        }
    }

    /**
     * As in the follow adapter, the bound itemView field hides the base holder's itemView.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_view)
        LinearLayout itemView;
        @Bind(R.id.goods_icon)
        ImageView goodsIcon;
        @Bind(R.id.goods_weight)
        TextView goodsWeight;
        @Bind(R.id.goods_address)
        TextView goodsAddress;
        @Bind(R.id.goods_quality)
        TextView goodsQuality;
        @Bind(R.id.goods_tag)
        LinearLayout goodsTag;
        @Bind(R.id.goods_price)
        TextView goodsPrice;
        @Bind(R.id.goods_sale)
        TextView goodsSale;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
