/*
 * Shows shop evaluations in a RecyclerView, one item_shop_evaluate row per ShopEvaluationBean. The
 * base adapter receives the layout id and a holder factory from the two overrides.
 * onBindViewHolder copies the reviewer's avatar and nickname, the comment, the formatted time and
 * the score into the holder, and nests a three-column grid of the evaluation's pictures. One
 * ImageManager, built from the constructor's context, loads the avatar and, through
 * SimpleImageAdapter, the nested pictures.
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
import com.valmevex.diamond.model.ShopEvaluationBean;
import com.valmevex.diamond.utils.ImageManager;
import com.valmevex.diamond.utils.TimeUtil;

import java.util.List;

public class ShopEvaluationAdapter extends BaseAdapter<ShopEvaluationBean>{

    private Context mContext;

    private ImageManager imageManager;

    public ShopEvaluationAdapter(Context context, List<ShopEvaluationBean> mList) {
        super(mList);
        mContext = context;
        imageManager = new ImageManager(mContext);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_shop_evaluate;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ShopEvaluationBean bean = mList.get(position);
        if (bean!=null){
            ViewHolder viewHolder = (ViewHolder) holder;
            if (bean.getUser()!=null){
                imageManager.loadDefaultCircleImage(bean.getUser().getHead_pic_url(),
                        viewHolder.shopIcon);
                viewHolder.shopName.setText(bean.getUser().getNick());
            } else {
                imageManager.loadDefaultCircleImage(null, viewHolder.shopIcon);
                viewHolder.shopName.setText("");
            }
            viewHolder.evaluateContent.setText(bean.getComment());
            String time = TimeUtil.longToShortDate(bean.getAdd_time());
            viewHolder.evaluateTime.setText(time);
            viewHolder.generalScore.setRating(bean.getGeneral_score());
            // The nested grid is shown only for a non-null, non-empty picture list, and each bind
            // builds a fresh GridLayoutManager and SimpleImageAdapter for it. Otherwise the grid
            // is set to GONE so it takes no space in the row.
            if (bean.getImgs_url()!=null&&bean.getImgs_url().size()>0){
                viewHolder.recyclerView.setVisibility(View.VISIBLE);
                viewHolder.recyclerView.setLayoutManager(
                        new GridLayoutManager(mContext, 3));
                viewHolder.recyclerView.setAdapter(
                        new SimpleImageAdapter(imageManager,bean.getImgs_url()));
            } else {
                viewHolder.recyclerView.setVisibility(View.GONE);
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.general_score) RatingBar generalScore;
        @Bind(R.id.recycler_view) RecyclerView recyclerView;
        @Bind(R.id.shop_icon) CircleImageView shopIcon;
        @Bind(R.id.shop_name) TextView shopName;
        @Bind(R.id.evaluate_content) TextView evaluateContent;

        @Bind(R.id.evaluate_time) TextView evaluateTime;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the item view before onBindViewHolder reads them.
            ButterKnife.bind(this, view);
        }
    }
}
