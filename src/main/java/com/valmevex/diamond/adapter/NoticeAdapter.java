/*
 * Shows a list of notice categories in a RecyclerView and opens a screen when a row is tapped.
 * Rows are inflated from item_notice and their views are filled through ButterKnife.
 * onBindViewHolder copies the icon, name, description and time from the NoticeBean at that
 * position. It also sets a click listener that hands the bean to dealNoticeType, which picks the
 * screen from the bean's category.
 */
package com.valmevex.diamond.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmevex.diamond.R;
import com.valmevex.diamond.activity.NoticeListActivity;
import com.valmevex.diamond.activity.ShopMapActicity;
import com.valmevex.diamond.model.NoticeBean;
import com.valmevex.diamond.utils.ImageManager;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.ViewHolder> {

    private Context mContext;

    private ImageManager imageManager;
    private List<NoticeBean> dataList = new ArrayList<>();

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it appear only after a
     * notify call; the list must not be null, since getItemCount reads its size.
     */
    public NoticeAdapter(Context mContext,List<NoticeBean> dataList){
        this.mContext = mContext ;
        this.dataList = dataList ;
        imageManager = new ImageManager(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the layout's params apply.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_notice, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Replaces the list reference and rebinds every row.
     */
    public void setDataList(List<NoticeBean> beanList){
        this.dataList = beanList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Positions outside the list are skipped, leaving the holder's views as they were.
        if(position >= 0 && position < dataList.size()){
            final  NoticeBean noticeBean = dataList.get(position);
            imageManager.loadUrlImageWithoutPlace(noticeBean.getNewsclass_ico(), viewHolder.noticeIcon);
            viewHolder.noticeTitle.setText(noticeBean.getNewsclass_name());
            viewHolder.noticeContent.setText(noticeBean.getNews_desc());
            viewHolder.noticeTime.setText(noticeBean.getNews_time());

            // The listener is set on every bind, so a recycled holder opens the bean it now shows
            // rather than an earlier one.
            viewHolder.noticeItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dealNoticeType(noticeBean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.notice_icon)
        ImageView noticeIcon;
        @Bind(R.id.notice_title)
        TextView noticeTitle;
        @Bind(R.id.notice_status)
        ImageView noticeStatus;
        @Bind(R.id.notice_content)
        TextView noticeContent;
        @Bind(R.id.notice_time)
        TextView noticeTime;
        @Bind(R.id.notice_item)
        RelativeLayout noticeItem;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * 处理点击响应
     */
    private void dealNoticeType(NoticeBean noticeBean){
        Intent intent = new Intent();
        String notice_category = noticeBean.getNewsclass_cate();
        String notice_name = noticeBean.getNewsclass_name();
        // The category must not be null, since equals is called on it. "map" opens the map screen
        // with no extras; any other category, say "promo", opens the notice list with type "promo"
        // and the row's name as title.
        if(notice_category.equals("map")){
            intent.setClass(mContext, ShopMapActicity.class);
        }
        else {
            intent.setClass(mContext, NoticeListActivity.class);
            intent.putExtra("type", notice_category);
            intent.putExtra("title", notice_name);
        }
        mContext.startActivity(intent);

    }
}
