package com.valmevex.diamond.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valmevex.diamond.R;
import com.valmevex.diamond.view.GlideCircleTransform;
import com.valmevex.diamond.view.GlideRoundTransform;

public class ImageManager {

    public static final String FOREWARD_SLASH = "/";
    public static final String ANDROID_RESOURCE = "android.resource://";

    /**
     * Supplies the package name, the application context passed to Glide.with, and the context
     * handed to the transforms.
     */
    private Context mContext;

    public ImageManager(Context context) {
        this.mContext = context;
    }

    public Uri resourceIdToUri(int resourceId) {
        return Uri
                .parse(ANDROID_RESOURCE + mContext.getPackageName() + FOREWARD_SLASH
                        + resourceId);
    }

    public void loadUrlImage(String url, ImageView image) {
        Glide.with(mContext.getApplicationContext()).load(url)
                .crossFade().into(image);
    }

    /**
     * Skips animation and fits the whole image inside the view without cropping.
     */
    public void loadBaiduUrlImage(String url, ImageView image) {
        Glide.with(mContext.getApplicationContext()).load(url).dontAnimate()
                .fitCenter().into(image);
    }

    /**
     * Shows product_empty both while loading and on failure, fitted to the view.
     */
    public void loadDiamondUrlImage(String url, ImageView image) {
        Glide.with(mContext.getApplicationContext()).load(url).fitCenter()
                .placeholder(R.mipmap.product_empty)
                .error(R.mipmap.product_empty).into(image);
    }

    public void loadUrlImageWithoutPlace(String url, ImageView image) {
        Glide.with(mContext.getApplicationContext()).load(url).fitCenter().into(image);
    }

    /**
     * Uses icon_default_goods for both loading and failure, and crops the image to fill the view.
     */
    public void loadGoodsCartImage(String url, ImageView image) {
        Glide.with(mContext.getApplicationContext()).load(url)
                .placeholder(R.mipmap.icon_default_goods)
                .error(R.mipmap.icon_default_goods).centerCrop().into(image);
    }

    /**
     * Has no placeholder, only product_empty on error, and crops to fill.
     */
    public void loadDefaultImage(String url, ImageView image) {
        Glide.with(mContext.getApplicationContext()).load(url)
                .error(R.mipmap.product_empty).centerCrop().into(image);
    }

    public void loadUrlSmallImage(String url, ImageView image) {
        Glide.with(mContext.getApplicationContext()).load(url).centerCrop().into(image);
    }

    /**
     * Loads the drawable through the URI from resourceIdToUri, with product_empty as placeholder
     * and error image.
     */
    public void loadResImage(int id, ImageView image) {
        Glide.with(mContext.getApplicationContext()).load(resourceIdToUri(id))
                .placeholder(R.mipmap.product_empty)
                .error(R.mipmap.product_empty).crossFade().into(image);
    }

    public void loadLocalImage(String file, ImageView image) {
        Glide.with(mContext.getApplicationContext()).load("file://" + file)
                .placeholder(R.mipmap.product_empty)
                .error(R.mipmap.product_empty).crossFade().into(image);
    }

    /**
     * Applies fitCenter and then the circle transform, falling back to icon_default_avator on
     * error.
     */
    public void loadCircleImage(String url, ImageView image) {
        Glide.with(mContext.getApplicationContext()).load(url)
                .error(R.mipmap.icon_default_avator)
                .fitCenter().transform(new GlideCircleTransform(mContext))
                .into(image);
    }

    /**
     * Same as loadCircleImage but without fitCenter.
     */
    public void loadUserAvator(String url, ImageView image) {
        Glide.with(mContext.getApplicationContext()).load(url)
                .error(R.mipmap.icon_default_avator)
                .transform(new GlideCircleTransform(mContext))
                .into(image);
    }

    /**
     * Applies no transform; only the avatar error image is set.
     */
    public void loadDefaultCircleImage(String url, ImageView image) {
        Glide.with(mContext.getApplicationContext()).load(url)
                .error(R.mipmap.icon_default_avator).into(image);
    }

    /**
     * Cross-fades and applies a GlideRoundTransform constructed with 8.
     */
    public void loadRoundImage(String url, ImageView image) {
        Glide.with(mContext.getApplicationContext()).load(url)
                .crossFade().transform(new GlideRoundTransform(mContext, 8))
                .into(image);
    }

    public void loadCircleResImage(int id, ImageView image) {
        Glide.with(mContext.getApplicationContext()).load(resourceIdToUri(id))
                .placeholder(R.mipmap.product_empty)
                .error(R.mipmap.product_empty).crossFade()
                .transform(new GlideCircleTransform(mContext))
                .into(image);
    }

    /**
     * Circle-cropped local file with icon_default_avator as both placeholder and error image.
     */
    public void loadCircleLocalImage(String file, ImageView image) {
        Glide.with(mContext.getApplicationContext()).load("file://" + file)
                .error(R.mipmap.icon_default_avator)
                .placeholder(R.mipmap.icon_default_avator)
                .centerCrop()
                .transform(new GlideCircleTransform(mContext))
                .into(image);
    }

    public void loadLocalStoreImage(String file, ImageView image) {
        Glide.with(mContext.getApplicationContext()).load("file://" + file)
                .centerCrop()
                .into(image);
    }
}
