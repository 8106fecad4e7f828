/*
 * Lists followed shops and supports an edit mode in which each row shows a checkbox whose state is
 * tracked per position in hashMap. The owning code sets isEdit and must call initMap before rows
 * are bound or tapped in edit mode, because both paths unbox hashMap.get(position). Outside edit
 * mode, tapping a row opens ShopHomeActivity for that shop.
 */
package com.valmevex.diamond.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmevex.diamond.R;
import com.valmevex.diamond.activity.ShopHomeActivity;
import com.valmevex.diamond.component.CircleImageView;
import com.valmevex.diamond.model.FollowShopBean;
import com.valmevex.diamond.utils.ImageManager;

import java.util.HashMap;
import java.util.List;

public class FollowShopAdapter extends BaseAdapter<FollowShopBean> {
    private Context mContext;
    private ImageManager imageManager;
    /**
     * Read at bind time to show or hide checkboxes, and again at click time to choose between
     * toggling and navigating.
     */
    public boolean isEdit = false;
    /**
     * Maps row position to selected state. It stays null until initMap runs.
     */
    public HashMap<Integer, Boolean> hashMap;

    public FollowShopAdapter(Context context, List<FollowShopBean> mList) {
        super(mList);
        this.mContext = context;
        imageManager = new ImageManager(mContext);
    }

    /**
     * Rebuilds the map with every current position unselected; three entries give {0=false,
     * 1=false, 2=false}. Positions added to the list later have no entry until this runs again.
     */
    public void initMap() {
        hashMap = new HashMap<>();
        for (int i = 0; i < mList.size(); ++i) {
            hashMap.put(i, false);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_follow_shop;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final FollowShopBean bean = mList.get(position);
        if (bean != null) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            imageManager.loadDefaultCircleImage(bean.getShop().getLogo_url(), viewHolder.shopIcon);
            viewHolder.shopName.setText(bean.getShop().getTitle());
            // Set on every bind so recycled holders follow the current mode.
            viewHolder.checkbox.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            if (isEdit) {
                viewHolder.checkbox.setChecked(hashMap.get(position));
            }
            // A new listener is attached on each bind, capturing this bind's position and bean, so
            // a recycled holder always acts on its latest row. In edit mode the map entry and the
            // checkbox are flipped together to keep them in step.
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
                        Intent intent = new Intent();
                        intent.setClass(mContext, ShopHomeActivity.class);
                        intent.putExtra("shop_id", bean.getShop_id());
                        intent.putExtra("type", "1");
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.shop_icon)
        CircleImageView shopIcon;
        @Bind(R.id.shop_name)
        TextView shopName;
        /**
         * This LinearLayout field hides RecyclerView.ViewHolder's own itemView, so itemView in
         * this adapter refers to the bound container.
         */
        @Bind(R.id.item_view)
        LinearLayout itemView;
        @Bind(R.id.checkbox)
        CheckBox checkbox;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
