/*
 * Lets the user pick and upload an image for one order's offline payment, then submit it. onCreate
 * loads a page for the order id taken from the intent. Tapping the picture starts the picker with
 * request code 100, and onActivityResult saves the chosen image to a file that upLoadImage posts.
 * The address that comes back is kept in imageUrl. Submitting sends that address with the user
 * credentials and order id, then opens AuthWaitActivity with request code 120, and this screen
 * finishes when that one returns. imageUrl links the two requests: offlinePay refuses to send
 * until an upload has filled it.
 */
package com.valmevex.diamond.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.valmevex.diamond.R;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.utils.BitmapUtil;
import com.valmevex.diamond.utils.DensityUtil;
import com.valmevex.diamond.utils.ImageManager;
import com.valmevex.diamond.utils.StringUtil;
import com.valmevex.diamond.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PayAuthActivity extends BaseActivity {

    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.right_button)
    ImageView rightButton;
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.auth_pic)
    ImageView authPic;
    /**
     * order_id is null if the launching intent has no "order_id" extra; string concatenation then
     * puts the text "null" into the page address.
     */
    String order_id;
    ImageManager imageManager;
    private ImagePicker imagePicker;
    /**
     * localPath holds the picked image's path between onActivityResult and the upload callback,
     * which previews the image from it.
     */
    private String localPath;
    /**
     * imageUrl is set only in the upload response handler and read by offlinePay. It stays null
     * until an upload answers, so submit is refused until then.
     */
    String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_auth);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        order_id = getIntent().getStringExtra("order_id");
        topTitle.setText(getString(R.string.common_tip349));
        webview.loadUrl("http://www.store.example/index.php?m=Wap&c=Order&a=Notice&order_id=" + order_id);
        webview.getSettings().setSupportZoom(false);
        webview.getSettings().setBuiltInZoomControls(false);
        imageManager = new ImageManager(this);
        webview.getSettings().setJavaScriptEnabled(true);
        // Returning true after loading the URL into the same view keeps link navigation inside
        // this WebView.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //返回CODE
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // imagePicker turns multi mode off, so only the first item is taken.
                localPath = images.get(0).path;
                Bitmap bitmap = BitmapUtil.getBitmapByPath(localPath);
                // The decoded bitmap is saved again to a file by BitmapUtil, and that file, not
                // the original path, is what gets uploaded.
                File file = BitmapUtil.saveBitmap(bitmap);
                upLoadImage(file);
            } else {
                ToastUtils.showShort(this, R.string.common_tip225);
            }
        } else if (requestCode == 120) {
            finish();
        }
    }

    /**
     *  上传图片
     * @param file
     */
    private void upLoadImage(File file) {
        // The upload is tagged with this activity and sends the file as the "filedata" parameter.
        // The reply is parsed as JSON, and its "img" value becomes imageUrl.
        OkHttpUtils.post("https://www.store.example/index.php?m=ApiUser&c=Index&a=ImgUpload")
                .tag(this)
                .params("filedata", file)
                .execute(new CustomCallback<String>(String.class) {
                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onError(isFromCache, call, response, e);
                        ToastUtils.showShort(PayAuthActivity.this, R.string.common_tip225);
                    }

                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                        if (s != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // optString gives an empty string when "img" is absent. The
                                // preview below is drawn from the local file either way, not from
                                // the returned address.
                                imageUrl = jsonObject.optString("img");
                                imageManager.loadLocalStoreImage(localPath, authPic);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.showShort(PayAuthActivity.this, R.string.common_tip225);
                            }
                        } else {
                            ToastUtils.showShort(PayAuthActivity.this, R.string.common_tip225);
                        }
                    }

                });

    }

    /**
     * needCrop selects a square crop sized from the screen width; onClick passes only true.
     * ImagePicker.getInstance returns a shared instance, and these settings are applied to it.
     */
    private void imagePicker(boolean needCrop) {
        // 启动图片选择
        imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(false);
        if (needCrop) {
            imagePicker.setCrop(true);  //裁剪

            // The crop box and the output size both use the screen width minus 48. For a width of
            // 1080 that gives a 1032 by 1032 square.
            int mScreenWidth = DensityUtil.getScreenWidth(this) - 48;

            imagePicker.setFocusWidth(mScreenWidth);
            imagePicker.setFocusHeight(mScreenWidth);
            imagePicker.setStyle(CropImageView.Style.RECTANGLE);
            imagePicker.setOutPutX(mScreenWidth);
            imagePicker.setOutPutY(mScreenWidth);
            imagePicker.setSaveRectangle(true);
        } else {
            imagePicker.setCrop(false);  //不需要裁剪
        }
        imagePicker.setImageLoader(new GlideImageLoader());   //图片加载
        imagePicker.setShowCamera(true);   //显示拍照按钮
        Intent intent = new Intent(this, ImageGridActivity.class);
        // onActivityResult matches request code 100 to treat the result as a picked image.
        startActivityForResult(intent, 100);
    }

    /**
     * Builds the user id and token from BaseActivity plus the order id. The request is sent only
     * once an uploaded image address exists; otherwise a toast is shown and nothing is sent.
     */
    private void offlinePay() {
        HttpParams params = new HttpParams();
        params.put("user_id", getUser_id());
        params.put("user_token", getUser_token());
        params.put("order_id", order_id);

        if (StringUtil.isEmpty(imageUrl)) {
            ToastUtils.showShort(this, R.string.toast_49);
        } else {
            params.put("bank_trade_pic", imageUrl);

            OkHttpUtils.post("https://www.store.example/index.php?m=ApiUser&c=Order&a=OfflinePay")
                    .tag(this)
                    .params(params)
                    .execute(new CustomCallback<String>(String.class) {
                        @Override
                        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                            // A failed request only shows a toast, so imageUrl is kept and the
                            // user can press submit again.
                            ToastUtils.showShort(PayAuthActivity.this, R.string.toast_36);
                        }

                        @Override
                        public void onResponse(boolean isFromCache, String s, Request
                                request, @Nullable Response response) {
                            // Any response, whatever its body, opens the waiting screen. Request
                            // code 120 makes onActivityResult close this activity when that screen
                            // returns.
                            Intent intent = new Intent(PayAuthActivity.this, AuthWaitActivity.class);
                            startActivityForResult(intent, 120);
                        }

                    });
        }

    }


    @OnClick({R.id.left_button, R.id.right_button, R.id.auth_pic, R.id.btn_submit})
    public void onClick(View view) {
        // The binder routes every listed id here. An id listed in @OnClick without a case below
        // does nothing when clicked.
        switch (view.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.right_button:
                showWindowTop(this, rightButton, false, "");
                break;
            case R.id.auth_pic:
                imagePicker(true);
                break;
            case R.id.btn_submit:
                offlinePay();
                break;
        }
    }
}
