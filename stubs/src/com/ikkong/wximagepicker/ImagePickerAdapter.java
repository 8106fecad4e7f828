// Stand-in for wximagepicker's ImagePickerAdapter: thumbnails of the caller's ImageItem list, which it ends with a "+" placeholder (path "default_add") while below maxImgCount.
package com.ikkong.wximagepicker;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {
    private static final String ADD = "default_add";
    private Context mContext;
    private List<ImageItem> mData;
    private int maxImgCount;
    private OnRecyclerViewItemClickListener listener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String data);
    }

    public ImagePickerAdapter(Context context, List<ImageItem> data, int maxImgCount) {
        this.mContext = context;
        this.mData = data;
        this.maxImgCount = maxImgCount;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    // 去掉旧的占位项，不满 maxImgCount 张时在末尾补一个
    public void refresh() {
        for (Iterator<ImageItem> it = mData.iterator(); it.hasNext(); ) {
            if (ADD.equals(it.next().path)) {
                it.remove();
            }
        }
        if (mData.size() < maxImgCount) {
            ImageItem add = new ImageItem();
            add.path = ADD;
            mData.add(add);
        }
        notifyDataSetChanged();
    }

    public ArrayList<ImageItem> getRealSelImage() {
        ArrayList<ImageItem> images = new ArrayList<>();
        for (ImageItem item : mData) {
            if (!ADD.equals(item.path)) {
                images.add(item);
            }
        }
        return images;
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout cell = new FrameLayout(mContext) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            }
        };
        int margin = (int) (4 * mContext.getResources().getDisplayMetrics().density);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);
        cell.setLayoutParams(params);
        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView add = new TextView(mContext);
        add.setText("+");
        add.setGravity(Gravity.CENTER);
        add.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        add.setTextColor(Color.parseColor("#999999"));
        add.setBackgroundColor(Color.parseColor("#eeeeee"));
        cell.addView(add, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return new SelectedPicViewHolder(cell, image, add);
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        ImageItem item = mData.get(position);
        final String data = ADD.equals(item.path) ? ADD : String.valueOf(position);
        if (data.equals(ADD)) {
            holder.image.setVisibility(View.GONE);
            holder.add.setVisibility(View.VISIBLE);
        } else {
            holder.add.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(Uri.fromFile(new File(item.path))).centerCrop().into(holder.image);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class SelectedPicViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView add;

        SelectedPicViewHolder(View itemView, ImageView image, TextView add) {
            super(itemView);
            this.image = image;
            this.add = add;
        }
    }
}
