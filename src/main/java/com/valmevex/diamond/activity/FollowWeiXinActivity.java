/*
 * Shows a QR code for a WeChat account, taking the title and the encoded text from the starting
 * intent's "title" and "url" extras. QRCodeUtil.createCode draws the code with the app icon as its
 * logo. Both bitmaps are kept in fields so onDestroy can recycle them. The left button closes the
 * screen and the right button opens the shared top popup.
 */
package com.valmevex.diamond.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.valmevex.diamond.R;
import com.valmevex.diamond.zxing.common.QRCodeUtil;

/**
 * 关注微信号二维码界面
 */
public class FollowWeiXinActivity extends BaseActivity {
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.weixin_qcode)
    ImageView weixinQcode;
    @Bind(R.id.weixin_qcode_tip)
    TextView weixinQcodeTip;
    @Bind(R.id.right_button)
    ImageView rightButton;
    String title, url;

    Bitmap logo = null;
    Bitmap bitmap = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_weixin);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        topTitle.setText(title);
        // The title fills the placeholder in the common_tip184 format string.
        weixinQcodeTip.setText(String.format(getString(R.string.common_tip184), title));
        logo = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_app);
        // If encoding throws, the exception is printed and the image stays empty; logo is still
        // held for onDestroy to recycle.
        try {
            bitmap = QRCodeUtil.createCode(this, url, logo);
            weixinQcode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.left_button, R.id.right_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.right_button:
                showWindowTop(this, rightButton, false, "");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each bitmap is recycled only if it exists and is not already recycled, and its field is
        // nulled afterwards.
        if (logo != null && !logo.isRecycled()) {
            logo.recycle();
            logo = null;
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        System.gc();
    }
}
