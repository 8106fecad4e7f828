/*
 * Reads a QR code from a picture the user picks, not from the camera. onCreate configures the
 * image picker and opens it at once. onActivityResult decodes the first picked image with decode,
 * hands any text to handleResult, and then finishes. handleResult reports the text to the server
 * without waiting for a reply, then either opens it in the web view or shows it as a toast.
 */
package com.valmevex.diamond.zxing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okhttputils.OkHttpUtils;
import com.valmevex.diamond.R;
import com.valmevex.diamond.activity.BaseActivity;
import com.valmevex.diamond.activity.WebViewActivity;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 扫二维码：从图片选择器取一张图片识别，识别内容上报后打开链接或直接提示
 */
public class CaptureActivity extends BaseActivity {
    private static final int REQUEST_IMAGE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setCrop(false);
        startActivityForResult(new Intent(this, ImageGridActivity.class), REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any other result code, skips decoding and just closes the activity.
        if (requestCode == REQUEST_IMAGE && resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            // Only the first selected image is decoded; the result list is assumed to hold at
            // least one item.
            String text = decode(images.get(0).path);
            if (text == null) {
                ToastUtils.showShort(this, R.string.scan_tip);
            } else {
                handleResult(text);
            }
        }
        finish();
    }

    private String decode(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel, so a 1000 by 800 picture needs 800,000 ints.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new QRCodeReader().decode(binaryBitmap).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    private void handleResult(String text) {
        // Posted with an empty callback and not awaited, so the page or toast below follows
        // immediately, whatever the server answers.
        OkHttpUtils.post("https://www.jewelry-mall.example/index.php?m=ApiUser&c=Share&a=Sweep")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("content", text)
                .execute(new CustomCallback<String>(String.class) {
                });
        if (text.startsWith("http://") || text.startsWith("https://")) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", text);
            startActivity(intent);
        } else {
            ToastUtils.showShort(this, text);
        }
    }
}
