/*
 * Fills a RecyclerView with shop evaluations. The two overrides give BaseAdapter the row layout
 * and the holder factory, and onBindViewHolder copies one entry's shop, comment, time, order
 * number and score into the holder's views. A row with pictures gets a nested three-column grid
 * fed by a SimpleImageAdapter; a row without pictures hides that grid.
 */
package com.valmevex.diamond.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmevex.diamond.R;
import com.valmevex.diamond.component.CircleImageView;
import com.valmevex.diamond.model.EvaluateBean;
import com.valmevex.diamond.utils.ImageManager;
import com.valmevex.diamond.utils.TimeUtil;

import java.util.List;

public class EvaluateAdapter extends BaseAdapter<EvaluateBean> {
    private Context mContext;
    private ImageManager imageManager;

    /**
     * The list goes to the base class and is read back here as the inherited mList. One
     * ImageManager serves every row and every nested image adapter.
     */
    public EvaluateAdapter(Context context, List<EvaluateBean> mList) {
        super(mList);
        this.mContext = context;
        imageManager = new ImageManager(mContext);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_evaluate;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // getShop and getOrder are dereferenced without checks, so each non-null entry must carry
        // a shop and an order.
        final EvaluateBean evaluateBean = mList.get(position);
        if (evaluateBean != null) {
            ViewHolder viewHolder = (ViewHolder) holder;
            imageManager.loadDefaultCircleImage(evaluateBean.getShop().getLogo_url(), viewHolder.shopIcon);
            viewHolder.shopName.setText(evaluateBean.getShop().getTitle());
            viewHolder.evaluateContent.setText(evaluateBean.getComment());
            String date = TimeUtil.longToDate(evaluateBean.getAdd_time());
            viewHolder.evaluateTime.setText(date);
            // common_tip75 is a format string whose placeholder receives the order serial number.
            String order = mContext.getResources().getString(R.string.common_tip75);
            viewHolder.evaluateNo.setText(String.format(order, evaluateBean.getOrder().getOrder_sn()));
            viewHolder.generalScore.setRating(evaluateBean.getGeneral_score());
            // Visibility is set on both branches because holders are recycled. A holder reused
            // from a row with pictures would otherwise keep showing that row's grid.
            if (evaluateBean.getImgs_url() != null && evaluateBean.getImgs_url().size() > 0) {
                viewHolder.recyclerView.setVisibility(View.VISIBLE);
                // A fresh layout manager and adapter are created on every bind, replacing whatever
                // the holder's previous row installed.
                viewHolder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                viewHolder.recyclerView.setAdapter(new SimpleImageAdapter(imageManager, evaluateBean.getImgs_url()));
            } else {
                viewHolder.recyclerView.setVisibility(View.GONE);
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.general_score)
        RatingBar generalScore;
        @Bind(R.id.recycler_view)
        RecyclerView recyclerView;
        @Bind(R.id.shop_icon)
        CircleImageView shopIcon;
        @Bind(R.id.shop_name)
        TextView shopName;
        @Bind(R.id.evaluate_content)
        TextView evaluateContent;
        @Bind(R.id.evaluate_time)
        TextView evaluateTime;
        @Bind(R.id.evaluate_no)
        TextView evaluateNo;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
