/*
 * Lists share records, each with a time, a heading, one of two icons and a description.
 * onBindViewHolder reads one ShareBean and chooses the heading and icon by its type. It loads the
 * picture through ImageManager as a circle or a plain image. Tapping a row opens WebViewActivity
 * with the record's url.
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
import com.valmevex.diamond.activity.WebViewActivity;
import com.valmevex.diamond.component.CircleImageView;
import com.valmevex.diamond.model.ShareBean;
import com.valmevex.diamond.utils.ImageManager;
import com.valmevex.diamond.utils.TimeUtil;

import java.util.List;

public class MyShareAdapter extends BaseAdapter<ShareBean> {

    private Context mContext;
    private ImageManager imageManager;

    /**
     * context supplies string resources and starts WebViewActivity. ImageManager is built once
     * here and shared by all rows.
     */
    public MyShareAdapter(Context context, List<ShareBean> mList) {
        super(mList);
        mContext = context;
        imageManager = new ImageManager(mContext);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_my_share;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry skips binding, leaving the holder's previous content on screen.
        final ShareBean shareBean = mList.get(position);
        if (shareBean != null) {
           ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.shareTime.setText(TimeUtil.longToDate(shareBean.getAdd_time()));
            String headTip = mContext.getString(R.string.my_share_tip1);
            final String goodsTip = mContext.getString(R.string.my_share_tip3);
            // Type "0" selects the shop heading and the round shop icon. Any other type, including
            // unexpected values, gets the goods heading and plain icon.
            if (shareBean.getType().equals("0")){
                viewHolder.shareTip.setText(headTip);
                viewHolder.shopIcon.setVisibility(View.VISIBLE);
                // Both icons get their visibility set in each branch because a reused holder may
                // have shown the other type before.
                viewHolder.goodsIcon.setVisibility(View.GONE);
                imageManager.loadDefaultCircleImage(shareBean.getNpic(),viewHolder.shopIcon);

            }else {
                viewHolder.shareTip.setText(goodsTip);
                viewHolder.shopIcon.setVisibility(View.GONE);
                viewHolder.goodsIcon.setVisibility(View.VISIBLE);
                imageManager.loadDefaultImage(shareBean.getNpic(),viewHolder.goodsIcon);
            }
            viewHolder.shareDesc.setText(shareBean.getContent());

            // A fresh listener on each bind captures this row's shareBean, so the opened url
            // belongs to the tapped item.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext,WebViewActivity.class);
                    intent.putExtra("url",shareBean.getUrl());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Holds the views of one item_my_share row. ButterKnife.bind fills them when the holder is
     * created, through the matching ViewBinder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.share_time)
        TextView shareTime;
        @Bind(R.id.share_tip)
        TextView shareTip;
        @Bind(R.id.shop_icon)
        CircleImageView shopIcon;
        @Bind(R.id.goods_icon)
        ImageView goodsIcon;
        @Bind(R.id.share_desc)
        TextView shareDesc;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
