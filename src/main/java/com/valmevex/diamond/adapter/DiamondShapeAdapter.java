/*
 * Shows a grid of diamond-shape choices whose selected flags live in the ValueBeans themselves.
 * Each tap flips the bean's flag and redraws that item with a checked or unchecked background.
 * Icons load from a URL that DiamondUtil.replaceUrl builds from "shape" and the bean id.
 * resetStatus clears every selection at once.
 */
package com.valmevex.diamond.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmevex.diamond.R;
import com.valmevex.diamond.model.ValueBean;
import com.valmevex.diamond.utils.DiamondUtil;
import com.valmevex.diamond.utils.ImageManager;

import java.util.List;

public class DiamondShapeAdapter extends BaseAdapter<ValueBean> {

    private DiamondUtil diamondUtil;
    private ImageManager imageManager;

    public DiamondShapeAdapter(Context context, List<ValueBean> mList) {
        super(mList);
        imageManager = new ImageManager(context);
        diamondUtil = new DiamondUtil();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_diamond_shape;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ValueBean bean = mList.get(position);
        if (bean != null) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // Both branches set the background, so a recycled holder always matches this bean's
            // flag.
            if (bean.isSelect()) {
                viewHolder.itemShape.setBackgroundResource(R.drawable.super_grid_item_checked);
            } else {
                viewHolder.itemShape.setBackgroundResource(R.drawable.super_grid_item_unchecked);
            }
            imageManager.loadUrlImageWithoutPlace(diamondUtil.replaceUrl("shape", bean.getId()), viewHolder.diamondIcon);
            viewHolder.itemShape.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is stored in the bean, so it survives recycling and the list's
                    // owner can read it. notifyItemChanged rebinds the position captured at bind
                    // time to redraw the background.
                    bean.setSelect(!bean.isSelect());
                    notifyItemChanged(position);
                }
            });
        }
    }

    /**
     * Clears the flag on every bean and redraws all items. With an empty list it only notifies.
     */
    public void resetStatus() {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setSelect(false);
        }
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.diamond_icon)
        ImageView diamondIcon;
        @Bind(R.id.item_shape)
        LinearLayout itemShape;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
