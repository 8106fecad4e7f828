/*
 * Supplies banner pages for ConvenientBanner. createView builds one center-cropped ImageView per
 * holder, and UpdateUI loads the page's URL into that same view. This means createView must run
 * before UpdateUI.
 */
package com.valmevex.diamond.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.valmevex.diamond.utils.ImageManager;

/**
 * 轮播图的网络图片页
 */
public class NetworkImageHolderView implements Holder<String> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        new ImageManager(context).loadUrlImage(data, imageView);
    }
}
