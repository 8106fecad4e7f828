/*
 * Loads an image file scaled down by powers of two, and turns bitmaps into a JPEG file in the
 * cache directory or into PNG bytes.
 */
package com.valmevex.diamond.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.valmevex.diamond.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    private static final int MAX_SIZE = 1280;

    //按 2 的倍数缩小, 长边不超过 MAX_SIZE
    public static Bitmap getBitmapByPath(String localPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size, without allocating pixels. If the file cannot
        // be decoded, the sizes stay at -1, the loop never runs, and the second decode returns
        // null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(localPath, options);
        int sampleSize = 1;
        // Doubling keeps the sample a power of two. For a 4000x3000 image the long side goes 4000,
        // then 2000, then 1000 at a sample of 4, so sampleSize ends at 4.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(localPath, options);
    }

    //存为缓存目录下的 jpg, 供图片上传
    public static File saveBitmap(Bitmap bitmap) {
        // The name comes from the current time in milliseconds, so two saves in the same
        // millisecond share a name and the later one replaces the earlier file.
        File file = new File(MyApplication.getInstance().getCacheDir(), System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return file;
    }

    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG ignores the quality value. The bytes are already in the stream before recycle runs,
        // and recycle must follow compress.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
