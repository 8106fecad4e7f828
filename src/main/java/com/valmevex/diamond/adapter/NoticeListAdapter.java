/*
 * Lists notice items in a RecyclerView and opens a matching screen when one is tapped. The row
 * layout and holder creation come from the two overrides below, and the items sit in mList, the
 * list handed to the base class. onBindViewHolder fills each row from its NoticeListBean and hides
 * the picture and description when they are empty. Tapping the row passes the bean to dealEvent,
 * which picks the target activity from the bean's event and passes its value as an extra.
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
import com.valmevex.diamond.activity.DiamondDetailsActivity;
import com.valmevex.diamond.activity.GoodsDetailsActivity;
import com.valmevex.diamond.activity.LogisticsActivity;
import com.valmevex.diamond.activity.OrderStatusDetailsActivity;
import com.valmevex.diamond.activity.PurchaseDetailsActivity;
import com.valmevex.diamond.activity.ShopHomeActivity;
import com.valmevex.diamond.activity.WebViewActivity;
import com.valmevex.diamond.model.NoticeListBean;
import com.valmevex.diamond.utils.ImageManager;
import com.valmevex.diamond.utils.StringUtil;

import java.util.List;

public class NoticeListAdapter extends BaseAdapter<NoticeListBean> {

    private Context mContext;

    private ImageManager imageManager;//图片加载

    public NoticeListAdapter(Context mContext,List<NoticeListBean> mList) {
        super(mList);
        this.mContext = mContext;
        imageManager = new ImageManager(mContext);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_notice_currency;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // There is no range check here, so position must be inside mList. A null entry is skipped
        // and leaves the holder's views as they were.
        final NoticeListBean bean = mList.get(position);

        if (bean != null) {
            ViewHolder viewHolder = (ViewHolder) holder;

            viewHolder.noticeTitle.setText(bean.getTitle());
            viewHolder.noticeTime.setText(bean.getAdd_time());

            // Visibility is set in both branches because holders are recycled. A row without a
            // picture must not keep one shown by an earlier item, and GONE also frees its space.
            if (StringUtil.isEmpty(bean.getNpic())) {
                viewHolder.noticePic.setVisibility(View.GONE);
            } else {
                viewHolder.noticePic.setVisibility(View.VISIBLE);
                imageManager.loadUrlImageWithoutPlace(bean.getNpic(), viewHolder.noticePic);
            }

            if (StringUtil.isEmpty(bean.getDesc())) {
                viewHolder.noticeDesc.setVisibility(View.GONE);
            } else {
                viewHolder.noticeDesc.setVisibility(View.VISIBLE);
                viewHolder.noticeDesc.setText(bean.getDesc());
            }

            // Set on every bind so the listener always refers to the bean this holder now shows.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dealEvent(bean);
                }
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.notice_time)
        TextView noticeTime;
        @Bind(R.id.notice_title)
        TextView noticeTitle;
        @Bind(R.id.notice_pic)
        ImageView noticePic;
        @Bind(R.id.notice_desc)
        TextView noticeDesc;
        @Bind(R.id.notice_line)
        View noticeLine;
        @Bind(R.id.item_view)
        LinearLayout itemView;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 商品事件处理
     */

    private void dealEvent(NoticeListBean bean) {
        // An event that matches no branch opens nothing. That includes null, since each comparison
        // starts from the constant.
        Intent intent = null;
        String event = bean.getEvent();
        // type is sent to the shop screen and chooses between the two goods screens; with "1", a
        // goods event opens GoodsDetailsActivity.
        String type = "1";
        if ("web".equals(event)) {
            intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("url", bean.getValue());
            mContext.startActivity(intent);

        } else if ("order".equals(event)) {
            // Each branch sends the bean's value under the key its screen reads. For example,
            // event "order" with value "1001" opens order details with order_id "1001".
            intent = new Intent(mContext, OrderStatusDetailsActivity.class);
            intent.putExtra("order_id", bean.getValue());
            mContext.startActivity(intent);

        } else if ("shop".equals(event)) {
            intent = new Intent(mContext, ShopHomeActivity.class);
            intent.putExtra("shop_id", bean.getValue());
            intent.putExtra("type", type);
            mContext.startActivity(intent);

        } else if ("goods".equals(event)) {
            if (type.equals("4")) {
                intent = new Intent(mContext, DiamondDetailsActivity.class);
                intent.putExtra("goods_id", bean.getValue());
                mContext.startActivity(intent);

            } else {
                intent = new Intent(mContext, GoodsDetailsActivity.class);
                intent.putExtra("goods_id", bean.getValue());
                mContext.startActivity(intent);

            }

        } else if ("sourcing".equals(event)) {
            intent = new Intent(mContext, PurchaseDetailsActivity.class);
            intent.putExtra("sourcing_id", bean.getValue());
            mContext.startActivity(intent);

        } else if ("logistics".equals(event)) {
            intent = new Intent(mContext, LogisticsActivity.class);
            intent.putExtra("order_id", bean.getValue());
            // is_deliver is set to true for every logistics notice, alongside the order id.
            intent.putExtra("is_deliver", true);
            mContext.startActivity(intent);

        }
    }
}
