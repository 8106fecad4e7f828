/*
 * Lists purchase records, one PurchaseBean per row, through BaseAdapter's layout-id and holder
 * hooks. Each row also holds a nested horizontal list of its goods, built by OrderItemAdapter.
 * Binding fills the shop, status and time text, and stores ids as view tags. A single shared
 * listener switches on the clicked view's id and reads the tag back. It opens
 * PurchaseDetailsActivity with the record id, or ShopHomeActivity with the shop id.
 */
package com.valmevex.diamond.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmevex.diamond.R;
import com.valmevex.diamond.activity.PurchaseDetailsActivity;
import com.valmevex.diamond.activity.ShopHomeActivity;
import com.valmevex.diamond.component.CircleImageView;
import com.valmevex.diamond.model.PurchaseBean;
import com.valmevex.diamond.utils.ImageManager;
import com.valmevex.diamond.utils.StringUtil;
import com.valmevex.diamond.utils.TimeUtil;

import java.util.List;

public class PurchaseAdapter extends BaseAdapter<PurchaseBean> {
    private Context mContext;
    /**
     * Created once per adapter and handed to every nested OrderItemAdapter.
     */
    private ImageManager imageManager;

    public PurchaseAdapter(Context context, List<PurchaseBean> mList) {
        super(mList);
        mContext = context;
        imageManager = new ImageManager(context);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_order;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PurchaseBean bean = mList.get(position);
        if (bean != null) {
            ViewHolder viewHolder = (ViewHolder) holder;
            imageManager.loadDefaultCircleImage(bean.getShop().getLogo(), viewHolder.shopLogo);
            viewHolder.shopName.setText(bean.getShop().getTitle());
            viewHolder.orderStatus.setText(StringUtil.getStatus(bean.getStatus()));

            // orderTip shows only for status "2". Both branches are needed so a recycled holder
            // does not keep the tip from an earlier row.
            if (bean.getStatus().equals("2")) {
                viewHolder.orderTip.setVisibility(View.VISIBLE);
            } else {
                viewHolder.orderTip.setVisibility(View.GONE);
            }
            String creatTime= TimeUtil.longToShortDate(bean.getAdd_time());
            viewHolder.orderTime.setText(StringUtil.getStr(R.string.common_tip41, creatTime));
            viewHolder.orderDetails.setText(StringUtil.getStr(R.string.common_tip42, bean.getCount_goods_num()));
            // Each bind sets a fresh horizontal LinearLayoutManager and a fresh OrderItemAdapter,
            // replacing those left by the row that last used this holder.
            viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // The tags carry what the listener needs: the record id on statusView and itemView,
            // and the shop id on shopView.
            viewHolder.statusView.setTag(bean.getId());
            viewHolder.statusView.setOnClickListener(listener);
            viewHolder.shopView.setTag(bean.getShop_id());
            viewHolder.shopView.setOnClickListener(listener);
            // Here itemView is the holder's own item_view LinearLayout field, which is why the
            // listener's R.id.item_view case matches this view.
            viewHolder.itemView.setOnClickListener(listener);
            viewHolder.itemView.setTag(bean.getId());
            viewHolder.recyclerView.setAdapter(new OrderItemAdapter(mContext, bean.getSourcing_goods(),imageManager));
        }
    }


    /**
     * Works only for views whose ids match the three cases, and relies on the tags set during
     * binding. The shop case also passes type "1" to ShopHomeActivity. Clicks from any other id do
     * nothing.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.status_view:
                    Intent details = new Intent(mContext, PurchaseDetailsActivity.class);
                    details.putExtra("sourcing_id", v.getTag().toString());
                    mContext.startActivity(details);
                    break;
                case R.id.shop_view:
                    Intent shop = new Intent(mContext, ShopHomeActivity.class);
                    shop.putExtra("type", "1");
                    shop.putExtra("shop_id",  v.getTag().toString());
                    mContext.startActivity(shop);
                    break;
                case R.id.item_view:
                    Intent item = new Intent(mContext, PurchaseDetailsActivity.class);
                    item.putExtra("sourcing_id", v.getTag().toString());
                    mContext.startActivity(item);
                    break;
            }
        }
    };

    /**
     * Package-private fields let the generated binder assign them. The itemView field hides the
     * inherited one, so the binding code's itemView refers to the inner item_view layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.order_tip)
        TextView orderTip;
        @Bind(R.id.shop_view)
        LinearLayout shopView;
        @Bind(R.id.status_view)
        LinearLayout statusView;
        @Bind(R.id.shop_logo)
        CircleImageView shopLogo;
        @Bind(R.id.shop_name)
        TextView shopName;
        @Bind(R.id.order_status)
        TextView orderStatus;
        @Bind(R.id.recycler_view)
        RecyclerView recyclerView;
        @Bind(R.id.order_time)
        TextView orderTime;
        @Bind(R.id.order_details)
        TextView orderDetails;
        @Bind(R.id.item_view)
        LinearLayout itemView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
