/*
 * Encodes text with ZXing into a square black-and-white QR bitmap and can stamp a logo over its
 * center. createCode requests a UTF-8 matrix with the highest error-correction level, then copies
 * each module into an ARGB pixel array and onto a new bitmap. That correction level lets the code
 * still be read while the centered logo covers part of it.
 */
package com.valmevex.diamond.zxing.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.valmevex.diamond.utils.DensityUtil;

import java.util.HashMap;
import java.util.Map;

public class QRCodeUtil {

    //黑白二维码 (200dp 见方), logo 不为空时缩到约 1/5 画在正中
    public static Bitmap createCode(Context context, String content, Bitmap logo) throws WriterException {
        int size = DensityUtil.dip2px(context, 200);
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // The quiet zone around the code is one module wide.
        hints.put(EncodeHintType.MARGIN, 1);
        // Throws WriterException for content it cannot encode, and that exception reaches the
        // caller unchanged.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Index y * width + x is row-major order, matching the stride of width passed to
                // setPixels.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            // For example, a 600px code gets a 120px logo drawn at (240, 240). The logo is scaled
            // to a square whatever its own aspect ratio.
            int logoSize = width / 5;
            Bitmap scaled = Bitmap.createScaledBitmap(logo, logoSize, logoSize, true);
            new Canvas(bitmap).drawBitmap(scaled, (width - logoSize) / 2f, (height - logoSize) / 2f, null);
        }
        return bitmap;
    }
}
