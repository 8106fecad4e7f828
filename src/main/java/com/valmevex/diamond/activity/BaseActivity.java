/*
 * Base activity that registers each instance with AppManager for its lifetime and gives subclasses
 * shared helpers. These cover reading the logged-in user's id, token and auth flag from
 * SharedPreferencesHelper, a top-right popup menu, and sharing to WeChat or QQ. The share methods
 * read the public share_title, share_target, share_url and share_content fields, so a subclass
 * sets those before calling shareToWeiXin or shareToQQ. The preferences helper is assigned in
 * onCreate, so the user getters work only after super.onCreate has run.
 */
package com.valmevex.diamond.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.valmevex.diamond.Manager.AppManager;
import com.valmevex.diamond.MyApplication;
import com.valmevex.diamond.R;
import com.valmevex.diamond.component.MyTextWatcher;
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

public class BaseActivity extends Activity {
    /**
     * share_target is the link the shared card opens; share_url is an image address, loaded as the
     * WeChat thumbnail and passed as the QQ image.
     */
    public String share_title, share_target, share_url, share_content;
    /**
     * Edge length in pixels of the square WeChat thumbnail.
     */
    private static final int THUMB_SIZE = 150;
    public Tencent mTencent;
    SharedPreferencesHelper sp;
    /**
     * Created on the first popup shown with isShow true and reused after that, keeping the tag it
     * was built with.
     */
    ShareDialog dialog = null;
    private PopupWindow popupWindow;
    private LinearLayout actionShare, actionNotice, actionHome;
    /**
     * WeChat API handle, created on the first WeChat share and reused afterwards.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity stays in AppManager's list until onDestroy removes it; the popup's notice
        // and home rows rely on that list to close every open screen.
        AppManager.getAppManager().addActivity(this);
        sp = SharedPreferencesHelper.getInstance(MyApplication.getInstance());
    }

    /**
     * Hook for subclasses: EditTextWatcher forwards afterTextChanged here, and the base version
     * does nothing.
     */
    public void textChanged(Editable s) {

    }

    public String getUser_id() {
        return sp.getStringValue("user_id");
    }

    public String getUser_token() {
        return sp.getStringValue("user_token");
    }
    public String getUser_Auth(){// 用户是否实名认证
        return sp.getStringValue("is_auth");
    }

    /**
     * Logged in means both the stored user id and the token are non-empty by StringUtil.isEmpty;
     * if either is missing the result is false.
     */
    public boolean isLogin() {
        if (!StringUtil.isEmpty(getUser_id()) && !StringUtil.isEmpty(getUser_token())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The popup and its three rows are inflated once per activity and reused, while the listeners
     * are reattached on every call so they capture the current context. isShow decides whether the
     * share row shows. The width is 35% of the screen, e.g. a 1080 px screen gives
     * (int)(1080*0.35f) = 378.
     */
    public void showWindowTop(final Context context, View view, boolean isShow, String tag) {
        if (popupWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
            View contentView = layoutInflater.inflate(R.layout.popupwindow_view, null);
            actionShare = (LinearLayout) contentView.findViewById(R.id.action_share);
            actionNotice = (LinearLayout) contentView.findViewById(R.id.action_notice);
            actionHome = (LinearLayout) contentView.findViewById(R.id.action_home);
            popupWindow = new PopupWindow(contentView, (int) (DensityUtil.getScreenWidth(this) * 0.35f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (isShow) {
            if (dialog == null) {
                // Later calls with a different tag reuse this dialog and its first tag.
                dialog = new ShareDialog(this, tag);
            }
            actionShare.setVisibility(View.VISIBLE);
            actionShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    dialog.show();
                }
            });
        } else {
            actionShare.setVisibility(View.GONE);
        }
        actionNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes every registered activity, this one included, then opens the notice
                // screen from the captured context.
                AppManager.getAppManager().finishAllActivity();
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                Intent notice = new Intent(context, NoticeActivity.class);
                startActivity(notice);

            }
        });
        actionHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishAllActivity();
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // Home navigation is signalled by posting HomeEvent on the default EventBus after
                // all registered activities are closed; what happens next is up to whatever
                // subscribes to that event.
                EventBus.getDefault().post(new HomeEvent());

            }
        });
        // With focus, outside touch and a background drawable set, a tap outside the popup or the
        // back key dismisses it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // getWidth returns the width given to the constructor, so the popup shifts left by half
        // its width plus 50 px; a 378 px popup gives -189 - 50 = -239.
        int xPos = -popupWindow.getWidth() / 2 - 50;
        popupWindow.showAsDropDown(view, xPos, 0);
    }

    /**
     * Subclasses attach this to input fields so every edit reaches textChanged.
     */
    public class EditTextWatcher extends MyTextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            textChanged(s);
        }
    }
    /**
     * Needs both an installed WeChat app and API support; otherwise it shows a toast and returns
     * false.
     */
    public boolean isWXAppInstalledAndSupported(IWXAPI api) {
        boolean isWXInstalledAndSupported = api.isWXAppInstalled()
                && api.isWXAppSupportAPI();

        if (!isWXInstalledAndSupported) {
            ToastUtils.showShort(this, R.string.toast_43);
        }
        return isWXInstalledAndSupported;
    }

    //分享到微信
    public void shareToWeiXin(final boolean isFriendCircle) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        }
        if (!isWXAppInstalledAndSupported(api)) {
            return;
        }

        // The share image is downloaded as a bitmap first, and the message is sent only once it
        // loads; a failed load shows a toast and sends nothing.
        Glide.with(this).load(share_url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                shareWx(bitmap, isFriendCircle);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                ToastUtils.showShort(BaseActivity.this, R.string.common_tip225);
            }
        });


    }

    public void shareWx(Bitmap bitmap, boolean isFriendCircle) {

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = share_target;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = share_title;
        msg.description = share_content;

        // Scales to 150x150 whatever the source aspect ratio, with filtering on.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);

        msg.thumbData = BitmapUtil.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The id is the prefix followed by the current time in milliseconds, so repeated shares
        // get distinct ids unless they fall within the same millisecond.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // Timeline posts to WeChat Moments; session sends to a chat.
        req.scene = isFriendCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }


    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    //分享到QQ
    public void shareToQQ(boolean isQzone, IUiListener uiListener) {
        // Creates a new Tencent instance on every call and keeps it in the public mTencent field.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        final Bundle params = new Bundle();
        params.putString(QQShare.SHARE_TO_QQ_TITLE, share_title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, share_content);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, share_target);
        // Qzone takes a list of image URLs while QQ takes a single URL string; both use the
        // default share type with the same title, summary and link.
        if (isQzone) {
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
            ArrayList<String> imageUrls = new ArrayList<String>();
            imageUrls.add(share_url);
            params.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrls);
            mTencent.shareToQzone(this, params, uiListener);
        } else {
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
            params.putString(QQShare.SHARE_TO_QQ_APP_NAME, getString(R.string.app_name));
            params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, 0x02);
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, share_url);
            mTencent.shareToQQ(this, params, uiListener);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from AppManager's list after the framework teardown has run.
        AppManager.getAppManager().finishActivity(this);
    }
}
