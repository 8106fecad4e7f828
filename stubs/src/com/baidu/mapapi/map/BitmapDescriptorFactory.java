// Stand-in for the Baidu map SDK's BitmapDescriptorFactory: descriptors from a drawable resource (a small blank bitmap if it is not a bitmap) or a Bitmap.
package com.baidu.mapapi.map;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.baidu.mapapi.SDKInitializer;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resId) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeResource(SDKInitializer.getContext().getResources(), resId);
        } catch (Resources.NotFoundException e) {
            // 资源不存在：用空白图
        }
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        }
        return new BitmapDescriptor(bitmap);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
