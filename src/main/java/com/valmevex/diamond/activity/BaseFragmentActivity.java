/*
 * Base activity that registers itself with AppManager for its lifetime and reads the logged-in
 * user's id, token and auth flag from SharedPreferencesHelper. It also gives subclasses a top
 * popup menu and WeChat and QQ sharing. Subclasses set the public share_url, share_title,
 * share_content and share_target fields before sharing. share_url is used as the image (the WeChat
 * thumbnail, the QQ image URL) and share_target as the link opened. The popup, the share dialog
 * and the WeChat API object are created on first use and then reused while the activity lives.
 */
package com.valmevex.diamond.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.valmevex.diamond.Manager.AppManager;
import com.valmevex.diamond.MyApplication;
import com.valmevex.diamond.R;
import com.valmevex.diamond.dialog.ShareDialog;
import com.valmevex.diamond.eventbus.HomeEvent;
import com.valmevex.diamond.utils.BitmapUtil;
import com.valmevex.diamond.utils.DensityUtil;
import com.valmevex.diamond.utils.SharedPreferencesHelper;
import com.valmevex.diamond.utils.StringUtil;
import com.valmevex.diamond.utils.ToastUtils;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class BaseFragmentActivity extends FragmentActivity {

    /**
     * Rows of the popup, assigned only when the popup is first inflated and reused after that.
     */
    private LinearLayout actionShare, actionNotice, actionHome;

    private PopupWindow popupWindow;

    /**
     * Share payload read by shareWx and shareToQQ; nothing here assigns these fields, so the
     * caller must set them before sharing.
     */
    public String share_url, share_title, share_content,share_target;

    public Tencent mTencent;
    /**
     * Created on the first shareToWeiXin call; shareWx uses it directly, so calling shareWx before
     * that would hit a null api.
     */
    private IWXAPI api;
    /**
     * Edge length in pixels of the square WeChat thumbnail.
     */
    private static final int THUMB_SIZE = 150;
    
    SharedPreferencesHelper sp;

    /**
     * Created once, on the first showWindowTop call with share true, and kept; later calls with
     * another tag still reuse that first dialog.
     */
    ShareDialog dialog = null;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and released in onDestroy, so AppManager's finishAllActivity can reach
        // each live subclass instance.
        AppManager.getAppManager().addActivity(this);

        // sp is only set here, so the user getters below must not run before onCreate.
        sp = SharedPreferencesHelper.getInstance(MyApplication.getInstance());
    }

    public String getUser_id() {
        return sp.getStringValue("user_id");
    }

    public String getUser_token() {
        return sp.getStringValue("user_token");
    }

    public String getUser_Auth() {
        return sp.getStringValue("is_auth");
    }

    /**
     * Logged in means both the stored user_id and user_token are non-empty; the auth flag is not
     * checked.
     */
    public boolean isLogin() {
        if (!StringUtil.isEmpty(getUser_id()) && !StringUtil.isEmpty(getUser_token())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 弹出选中在顶部的窗口
     */
    public void showWindowTop(Context context, View parent, boolean share,String tag) {

        // Inflation happens once; later calls reuse the same view and window and only rebind the
        // listeners and the share row's visibility.
        if (popupWindow == null) {

            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.popupwindow_view, null);

            actionShare = (LinearLayout) view.findViewById(R.id.action_share);
            actionNotice = (LinearLayout) view.findViewById(R.id.action_notice);
            actionHome = (LinearLayout) view.findViewById(R.id.action_home);

            // Width is 35% of the screen width, e.g. 1080 px gives (int) 378.0 = 378 px; the
            // height wraps its content.
            popupWindow = new PopupWindow(view, (int) (DensityUtil.getScreenWidth(this) * 0.35f), LinearLayout
                    .LayoutParams.WRAP_CONTENT);
        }

        if (share) {
            if(dialog == null){
                dialog = new ShareDialog(this,tag); 
            }
            actionShare.setVisibility(View.VISIBLE);
            // Listeners are reassigned on every call so they use the current dialog and context.
            actionShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();

                    dialog.show();
                    
                }
            });
        } else {
            actionShare.setVisibility(View.GONE);
        }

        actionNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the notice and home rows first close every activity tracked by AppManager,
                // this one included, then navigate. Notice starts NoticeActivity from the passed
                // context, and home posts a HomeEvent on the default EventBus for a subscriber to
                // handle.
                AppManager.getAppManager().finishAllActivity();
                if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
                Intent it = new Intent(context, NoticeActivity.class);
                startActivity(it);
            }
        });

        actionHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishAllActivity();
                if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
                EventBus.getDefault().post(new HomeEvent());
            }
        });

        // Focusable plus outside-touchable, with a non-null transparent background, lets a tap
        // outside or the back key dismiss the window.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Shifts the window left of the anchor by half its width plus 50 px, e.g. a width of 378
        // gives -189 - 50 = -239.
        int xPos = -popupWindow.getWidth() / 2 - 50;
        popupWindow.showAsDropDown(parent, xPos, 0);
    }

    
    /**
     * 检查微信是否可用
     */
    public boolean isWXAppInstalledAndSupported(IWXAPI api) {
        // Requires WeChat to be both installed and supporting the API; otherwise a toast is shown
        // and the caller gets false.
        boolean sIsWXAppInstalledAndSupported = api.isWXAppInstalled() && api.isWXAppSupportAPI();
        if (!sIsWXAppInstalledAndSupported) {
            ToastUtils.showShort(this,R.string.toast_43);
        }
        return sIsWXAppInstalledAndSupported;
    }

    /**
     * 分享到微信
     */
    public void shareToWeiXin(final boolean isFriendCircle) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        }

        if (isWXAppInstalledAndSupported(api)) {
            // The image is loaded from share_url asynchronously. Sharing happens only in the
            // success callback; a failed load shows a toast and sends nothing.
            Glide.with(this).load(share_url).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    shareWx(bitmap, isFriendCircle);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    ToastUtils.showShort(BaseFragmentActivity.this,R.string.common_tip225);
                }
            });
        }
    }

    public void shareWx(Bitmap bitmap, boolean isFriendCircle) {
                // 初始化一个WXWebpageObject，填写url
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = share_target;
                // 用WXWebpageObject对象初始化一个WXMediaMessage对象
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = share_title;
                msg.description = share_content;

                // Scaled to exactly 150 by 150 without keeping the aspect ratio, then encoded to
                // bytes for the message thumbnail.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
                msg.thumbData = BitmapUtil.bmpToByteArray(thumbBmp, true);

                // 构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                // true posts to the friends timeline, false to a chat session.
                req.scene = isFriendCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req
                        .WXSceneSession;

                // 调用api接口发送数据到微信
                api.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // Builds an id from the current milliseconds with type as a prefix: "webpage" yields
        // "webpage" followed by the millisecond digits, and null yields the digits alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    public void shareToQQ(boolean isQzone, IUiListener listener) {
        // A new Tencent instance is created on every call and stored in the public mTencent.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", BaseFragmentActivity.this);

        Bundle params = new Bundle();
        params.putString(QQShare.SHARE_TO_QQ_TITLE, share_title);//分享的标题
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, share_content);//详细说明
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, share_target);//点击后跳转的链接

        // Both branches use the default share type. Qzone takes the image as a one-element URL
        // list, while QQ takes a single image URL string plus the app name.
        if (isQzone) {
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
            ArrayList<String> imageUrls = new ArrayList<String>();
            imageUrls.add(share_url);
            params.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrls);
            mTencent.shareToQzone(BaseFragmentActivity.this, params, listener);
        } else {
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
            params.putString(QQShare.SHARE_TO_QQ_APP_NAME, getString(R.string.app_name));
            params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, 2);
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, share_url);
            mTencent.shareToQQ(BaseFragmentActivity.this, params, listener);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from AppManager, pairing with addActivity in onCreate.
        AppManager.getAppManager().finishActivity(this);
    }
}
