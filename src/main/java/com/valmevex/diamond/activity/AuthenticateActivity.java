/*
 * Collects a merchant's identity and shop details plus up to eight uploaded photos and submits
 * them as one authentication request. Typed text reaches the m* fields through textChanged. Each
 * photo goes through a cycle: onClick picks a slot number, imagePicker opens the gallery,
 * onActivityResult saves the chosen image to a file, upLoadImage posts it, and showLocalImage
 * stores the returned URL in that slot's field and previews the local file. After each text change
 * or upload, setSummitStatus re-evaluates checkSummitable and enables the done button only when
 * every required value is present. actionAuth then posts everything; on success it records is_auth
 * as "1" and leaves the screen according to the tag extra.
 */
package com.valmevex.diamond.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.valmevex.diamond.MyApplication;
import com.valmevex.diamond.R;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.callback.JsonCallback;
import com.valmevex.diamond.component.ClearEditText;
import com.valmevex.diamond.dialog.AuthDialog;
import com.valmevex.diamond.eventbus.CommonEvent;
import com.valmevex.diamond.utils.BitmapUtil;
import com.valmevex.diamond.utils.ImageManager;
import com.valmevex.diamond.utils.NetWorkUtil;
import com.valmevex.diamond.utils.SharedPreferencesHelper;
import com.valmevex.diamond.utils.StringUtil;
import com.valmevex.diamond.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as an EventBus subscriber from initView until onDestroy; any CommonEvent received in
 * that window sends the user to the main screen.
 */
public class AuthenticateActivity extends BaseActivity {

    @Bind(R.id.left_button)
    ImageView leftButton;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.right_button)
    ImageView rightButton;
    @Bind(R.id.right_title_1)
    TextView rightTitle1;

    @Bind(R.id.corporation_name)
    ClearEditText corporationName;
    @Bind(R.id.corporation_card)
    ClearEditText corporationCard;
    @Bind(R.id.shop_name)
    ClearEditText shopName;
    @Bind(R.id.shop_cell)
    ClearEditText shopCell;
    @Bind(R.id.shop_address)
    ClearEditText shopAddress;

    @Bind(R.id.icon_front_card)
    ImageView iconFrontCard;
    @Bind(R.id.icon_back_card)
    ImageView iconBackCard;
    @Bind(R.id.icon_license)
    ImageView iconLicense;
    @Bind(R.id.icon_company)
    ImageView iconCompany;
    @Bind(R.id.icon_shop_1)
    ImageView iconShop1;
    @Bind(R.id.icon_shop_2)
    ImageView iconShop2;
    @Bind(R.id.icon_shop_3)
    ImageView iconShop3;
    @Bind(R.id.icon_shop_4)
    ImageView iconShop4;

    @Bind(R.id.action_done)
    Button actionDone;

    private String mCorporationName, mCorporationCard, mShopName, mShopCell, mShopAddress;
    /**
     * URLs returned by the upload call, one per image slot; a field stays unset until its upload
     * succeeds, so a local preview alone never counts toward completeness.
     */
    private String iconFrontCardUrl, iconBackCardUrl, iconLicenseUrl, iconCompanyUrl,
            iconShop1Url, iconShop2Url, iconShop3Url, iconShop4Url;

    ImageManager imageManager;

    /**
     * Holds the "tag" intent extra: "login" and "persion" change the header buttons and where a
     * successful submit leads, while any other value, null included, leaves the layout defaults.
     */
    String tag;

    /**
     * Path of the latest pick; upLoadImage snapshots it together with position, because a new pick
     * can overwrite both before the previous upload returns.
     */
    private String localPath;
    private int position;
    private ImagePicker imagePicker;
    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authenticate);
        // Views must be bound before initView runs, because it touches topTitle, the header
        // buttons and the text fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Registered here and unregistered in onDestroy, so onEvent only fires while this activity
        // exists.
        EventBus.getDefault().register(this);

        tag = getIntent().getStringExtra("tag");
        topTitle.setText(getResources().getString(R.string.common_tip84));

        // With "login", the back arrow and right icon are hidden and the right text, which opens
        // the AuthDialog, is shown instead; with "persion", the arrow and icon are shown.
        if ("login".equals(tag)) {
            rightButton.setVisibility(View.GONE);
            rightTitle1.setVisibility(View.VISIBLE);
            leftButton.setVisibility(View.GONE);
            rightTitle1.setText(getResources().getString(R.string.common_tip96));
        } else if ("persion".equals(tag)) {
            leftButton.setVisibility(View.VISIBLE);
            rightButton.setVisibility(View.VISIBLE);
        }

        imageManager = new ImageManager(this);

        // One watcher is shared by all five inputs; textChanged rereads every field, so it does
        // not matter which input fired.
        EditTextWatcher watcher = new EditTextWatcher();
        corporationName.addTextChangedListener(watcher);
        corporationCard.addTextChangedListener(watcher);
        shopName.addTextChangedListener(watcher);
        shopCell.addTextChangedListener(watcher);
        shopAddress.addTextChangedListener(watcher);
    }

    /**
     * Stores the slot so the upload result lands in the right field, then configures the shared
     * ImagePicker singleton for a single, uncropped pick with a camera option and opens its grid
     * under request code 100, which onActivityResult checks.
     */
    private void imagePicker(int position) {
        this.position = position;
        imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(false);// 单选
        imagePicker.setCrop(false);
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);  //显示拍照按钮
        Intent intent = new Intent(AuthenticateActivity.this, ImageGridActivity.class);

        startActivityForResult(intent, 100);
    }

    /**
     * finish removes this screen, so pressing back on the main screen does not return here.
     */
    private void goToMainActivity() {
        Intent main = new Intent(this, MainActivity.class);
        startActivity(main);
        finish();
    }

    /**
     * Overrides a base-class hook: it ignores s and rereads all five inputs, so each cached value
     * matches its field before the button state is recomputed.
     */
    @Override
    public void textChanged(Editable s) {
        mCorporationName = corporationName.getText().toString().trim();
        mCorporationCard = corporationCard.getText().toString().trim();
        mShopName = shopName.getText().toString().trim();
        mShopCell = shopCell.getText().toString().trim();
        mShopAddress = shopAddress.getText().toString().trim();

        setSummitStatus();
    }

    /**
     * Joins the non-empty shop photo URLs in slot order with commas, then cuts the trailing comma;
     * for example, slots 1 and 3 set to "a" and "c" build "a,c," and return "a,c". With no shop
     * URL the builder is empty and substring(0, -1) throws, so callers rely on checkSummitable
     * requiring at least one.
     */
    private String getShopUrl() {
        StringBuilder builder = new StringBuilder();

        if (!StringUtil.isEmpty(iconShop1Url))
            builder.append(iconShop1Url).append(",");
        if (!StringUtil.isEmpty(iconShop2Url))
            builder.append(iconShop2Url).append(",");
        if (!StringUtil.isEmpty(iconShop3Url))
            builder.append(iconShop3Url).append(",");
        if (!StringUtil.isEmpty(iconShop4Url))
            builder.append(iconShop4Url).append(",");

        String imageurl = builder.toString();
        return imageurl.substring(0, imageurl.length() - 1);
    }

    /**
     * Reached only from the done button, which setSummitStatus enables only when every required
     * value is set; with no network it shows a toast and sends nothing.
     */
    private void actionAuth() {
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            ToastUtils.showShort(this, R.string.network_disconnect);
            return;
        }
        HttpParams params = new HttpParams();

        // The shop name, address and phone go out as company_* fields, the typed corporation name
        // and number as lp_card_*, and the four shop photos as one comma-joined company_img
        // string.
        params.put("user_id", getUser_id());
        params.put("user_token", getUser_token());
        params.put("company_name", mShopName);
        params.put("company_address", mShopAddress);
        String company_img = getShopUrl();
        params.put("company_img", company_img);
        params.put("company_tel", mShopCell);
        params.put("company_logo", iconCompanyUrl);
        params.put("license_pic", iconLicenseUrl);
        params.put("front_card_pic", iconFrontCardUrl);
        params.put("back_card_pic", iconBackCardUrl);
        params.put("lp_card_name", mCorporationName);
        params.put("lp_card_number", mCorporationCard);

        // The request is tagged with this activity so that onDestroy can cancel it.
        OkHttpUtils.post("https://www.jewelstore.example/index.php?m=ApiUser&c=User&a=AuthInfoAdd")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<String>(String.class) {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                        ToastUtils.showShort(AuthenticateActivity.this, R.string.toast_31);
                        // is_auth is persisted before any navigation, so it is stored even when
                        // tag matches neither case and the screen stays open.
                        SharedPreferencesHelper.getInstance(MyApplication.getInstance()).putStringValue("is_auth", "1");

                        if ("login".equals(tag))
                            goToMainActivity();
                        else if ("persion".equals(tag)) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onError(isFromCache, call, response, e);
                        ToastUtils.showShort(AuthenticateActivity.this, R.string.toast_7);
                    }
                });
    }


    /**
     * position and localPath are copied into finals before the asynchronous post, so the response
     * fills the slot that was actually picked even if another pick has started meanwhile; the file
     * is sent under the form field filedata.
     */
    private void upLoadImage(File file) {
        final int slot = position;
        final String path = localPath;
        OkHttpUtils.post("https://www.jewelstore.example/index.php?m=ApiUser&c=Index&a=ImgUpload")
                .tag(this)
                .params("filedata", file)
                .execute(new CustomCallback<String>(String.class) {
                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onError(isFromCache, call, response, e);
                        ToastUtils.showShort(AuthenticateActivity.this, R.string.common_tip225);
                    }

                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                        if (s != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // optString yields an empty string when the body has no img key,
                                // and that empty value is still passed on as the slot's URL.
                                imageUrl = jsonObject.optString("img");
                                showLocalImage(slot, imageUrl, path);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.showShort(AuthenticateActivity.this, R.string.common_tip225);
                            }
                        } else
                            ToastUtils.showShort(AuthenticateActivity.this, R.string.common_tip225);
                    }
                });
    }

    /**
     * Maps slot numbers to fields: 1 is the front card, 2 the back card, 3 the license, 5 the
     * company image, and 6 to 9 are shop photos 1 to 4; 4 or any other number stores nothing and
     * only refreshes the button. The preview comes from the local file, not from the uploaded URL.
     */
    private void showLocalImage(int position, String imageUrl, String localPath) {
        if (position == 1) {
            iconFrontCardUrl = imageUrl;
            imageManager.loadLocalStoreImage(localPath, iconFrontCard);
        } else if (position == 2) {
            iconBackCardUrl = imageUrl;
            imageManager.loadLocalStoreImage(localPath, iconBackCard);
        } else if (position == 3) {
            iconLicenseUrl = imageUrl;
            imageManager.loadLocalStoreImage(localPath, iconLicense);
        } else if (position == 5) {
            iconCompanyUrl = imageUrl;
            imageManager.loadLocalStoreImage(localPath, iconCompany);
        } else if (position == 6) {
            iconShop1Url = imageUrl;
            imageManager.loadLocalStoreImage(localPath, iconShop1);
        } else if (position == 7) {
            iconShop2Url = imageUrl;
            imageManager.loadLocalStoreImage(localPath, iconShop2);
        } else if (position == 8) {
            iconShop3Url = imageUrl;
            imageManager.loadLocalStoreImage(localPath, iconShop3);
        } else if (position == 9) {
            iconShop4Url = imageUrl;
            imageManager.loadLocalStoreImage(localPath, iconShop4);
        }

        setSummitStatus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying the picker's items code are handled; any other result code is
        // ignored without feedback.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Only the first selected item is used, which matches the single-select mode set
                // in imagePicker.
                localPath = images.get(0).path;//获取到选择的图片路径
                Bitmap bitmap = BitmapUtil.getBitmapByPath(localPath);
                // The bitmap is decoded from the picked path and written to a new file through
                // BitmapUtil, and that file, not the original, is the one uploaded.
                File file = BitmapUtil.saveBitmap(bitmap);

                upLoadImage(file);
            } else {
                ToastUtils.showShort(this, R.string.common_tip225);
            }
        }
    }

    /**
     * Any CommonEvent leads to the main screen, regardless of its content or of the tag.
     */
    @Subscribe
    public void onEvent(CommonEvent event) {
        goToMainActivity();
    }

    /**
     * Shows a red border and red text with the button enabled when the form is complete, and grey
     * and disabled otherwise; it runs after every text change and every successful upload.
     */
    private void setSummitStatus() {
        if (checkSummitable()) {
            actionDone.setBackgroundResource(R.drawable.custom_red_border_corner_white);
            actionDone.setTextColor(Color.parseColor("#d0151c"));
            actionDone.setEnabled(true);
        } else {
            actionDone.setBackgroundResource(R.drawable.custom_gray_border_corner_white);
            actionDone.setTextColor(Color.parseColor("#cccccc"));
            actionDone.setEnabled(false);
        }
    }

    /**
     * All five text values, the front card, back card, license and company image must be
     * non-empty, plus at least one of the four shop photos; for example, only iconShop3Url being
     * set satisfies the shop part.
     */
    private boolean checkSummitable() {
        return !StringUtil.isEmpty(mCorporationName) && !StringUtil.isEmpty(mCorporationCard) && !StringUtil.isEmpty(mShopName) && !StringUtil.isEmpty(mShopCell) && !StringUtil.isEmpty(mShopAddress) &&
                !StringUtil.isEmpty(iconFrontCardUrl) && !StringUtil.isEmpty(iconBackCardUrl) && !StringUtil.isEmpty(iconLicenseUrl) && (!StringUtil.isEmpty(iconShop1Url) || !StringUtil.isEmpty(iconShop2Url)
                || !StringUtil.isEmpty(iconShop3Url) || !StringUtil.isEmpty(iconShop4Url)) && !StringUtil.isEmpty(iconCompanyUrl);
    }

    /**
     * Slot numbers passed to imagePicker must match the branches in showLocalImage; 4 is not used.
     */
    @OnClick({R.id.action_done, R.id.icon_front_card, R.id.icon_back_card, R.id.icon_license, R.id.icon_company, R.id.icon_shop_1, R.id.icon_shop_2, R.id.icon_shop_3, R.id.icon_shop_4, R.id.left_button, R.id.right_button, R.id.right_title_1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_done:
                actionAuth();
                break;
            case R.id.icon_front_card:
                imagePicker(1);
                break;
            case R.id.icon_back_card:
                imagePicker(2);
                break;
            case R.id.icon_license:
                imagePicker(3);
                break;
            case R.id.icon_company:
                imagePicker(5);
                break;
            case R.id.icon_shop_1:
                imagePicker(6);
                break;
            case R.id.icon_shop_2:
                imagePicker(7);
                break;
            case R.id.icon_shop_3:
                imagePicker(8);
                break;
            case R.id.icon_shop_4:
                imagePicker(9);
                break;
            case R.id.left_button:
                finish();
                break;
            case R.id.right_button:
                showWindowTop(this, rightButton, false, "");
                break;
            case R.id.right_title_1:
                // A new dialog is created on each tap.
                AuthDialog authDialog = new AuthDialog(this);
                authDialog.show();
                break;
        }
    }

    /**
     * Cancels every request tagged with this activity, so pending uploads and the submit stop
     * along with the screen, then stops event delivery.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkHttpUtils.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }
}
