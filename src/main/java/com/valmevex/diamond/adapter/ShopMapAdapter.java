/*
 * Lists shops as item_shop_map rows built from ShopMapListBean entries and reports taps to an
 * optional listener. onBindViewHolder loads the company logo with ImageManager.loadBaiduUrlImage,
 * formats the address into a string resource and sets the company name. A click handler attached
 * on each bind passes the bound position and bean to whatever listener setOnItemClickListener last
 * stored.
 */
package com.valmevex.diamond.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmevex.diamond.R;
import com.valmevex.diamond.model.ShopMapListBean;
import com.valmevex.diamond.utils.ImageManager;

import java.util.List;

public class ShopMapAdapter extends BaseAdapter<ShopMapListBean> {

    /**
     * Null until setOnItemClickListener is called, and taps before then are ignored.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    private ImageManager imageManager;

    private Context mContext;

    public ShopMapAdapter(Context context, List<ShopMapListBean> mList) {
        super(mList);
        mContext = context;
        imageManager = new ImageManager(mContext);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_shop_map;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {
        final ShopMapListBean shopMapListBean = mList.get(position);
        if (shopMapListBean!=null) {
            ViewHolder viewHolder = (ViewHolder) holder;
            imageManager.loadBaiduUrlImage(shopMapListBean.getCompany_logo_url(),viewHolder.shopPic);
            // common_tip154 is a format string that takes the company address as its argument.
            String address = mContext.getResources().getString(R.string.common_tip154);
            viewHolder.shopAddress.setText(String.format(address,
                    shopMapListBean.getCompany_address()));
            viewHolder.shopName.setText(shopMapListBean.getCompany_name());
            // ViewHolder.itemView hides the inherited RecyclerView.ViewHolder.itemView, so this
            // listener goes on the R.id.item_view layout, not on the row root.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the tap happens, so one set after binding still
                    // receives it. The position passed is the value captured at bind time.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position,shopMapListBean);
                    }
                }
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.shop_name) TextView shopName;
        @Bind(R.id.shop_address) TextView shopAddress;
        @Bind(R.id.shop_pic) ImageView shopPic;
        @Bind(R.id.item_view) RelativeLayout itemView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * RecyclerView的点击事件
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * RecyclerView的点击事件的监听器
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int position, ShopMapListBean shopMapListBean);
    }
}
