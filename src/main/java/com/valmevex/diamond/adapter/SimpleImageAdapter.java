/*
 * Shows images from a list of URLs in a RecyclerView. Each row inflates item_image, and on every
 * bind ImageManager.loadDefaultImage is asked to load the URL at that position into the row's
 * ImageView.
 */
package com.valmevex.diamond.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valmevex.diamond.R;
import com.valmevex.diamond.utils.ImageManager;

import java.util.List;

/**
 * 评价图片缩略图列表适配器
 */
public class SimpleImageAdapter extends RecyclerView.Adapter<SimpleImageAdapter.ViewHolder> {

    private ImageManager imageManager;
    /**
     * Read on every bind and on every count, and kept by reference, so the owner must notify the
     * adapter after changing it.
     */
    private List<String> imageUrls;

    public SimpleImageAdapter(ImageManager imageManager, List<String> imageUrls) {
        this.imageManager = imageManager;
        this.imageUrls = imageUrls;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Runs for recycled holders too, so each bind requests the current position's URL again
        // for that reused view.
        imageManager.loadDefaultImage(imageUrls.get(position), holder.image);
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    /**
     * Caches the single ImageView lookup, so binding a row needs no findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

        public ViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);
        }
    }
}
