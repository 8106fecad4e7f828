/*
 * Shows the signed-in user's avatar, nickname and sex, and lets the user change each one through a
 * server update. onCreate loads the profile with a POST that carries the user id and token, and
 * bindData then fills the views and keeps nickValue and sexValue as the current values. Nickname
 * and sex edits go to ModifyUserInfoActivity and come back through onActivityResult, which calls
 * updateUserInfo only when the value changed. An avatar change runs the picker, a local re-save,
 * the upload and then updateUserInfo with the returned image address. localPath is carried across
 * those steps so the new picture can be shown once the server accepts it.
 */
package com.valmevex.diamond.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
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
import com.valmevex.diamond.model.UserBean.UserInfoBean;
import com.valmevex.diamond.utils.BitmapUtil;
import com.valmevex.diamond.utils.DensityUtil;
import com.valmevex.diamond.utils.ImageManager;
import com.valmevex.diamond.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoActivity extends BaseActivity {
    @Bind(R.id.left_button)
    ImageView leftButton;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.right_button)
    ImageView rightButton;
    @Bind(R.id.user_avator)
    ImageView userAvator;
    @Bind(R.id.user_nick)
    TextView userNick;
    @Bind(R.id.user_sex)
    TextView userSex;


    /**
     * Created in onCreate before getUserInfo, since the response handler uses it to draw the
     * avatar.
     */
    ImageManager imageManager;
    private ImagePicker imagePicker;
    private String localPath;//本地路径
    /**
     * Request codes for the two ModifyUserInfoActivity launches; onActivityResult uses them to
     * tell a nickname result from a sex result, and both differ from the picker's code 100.
     */
    public static final int NICK_QUEST = 24;
    public static final int SEX_QUEST = 25;
    /**
     * nickValue and sexValue hold the last values shown; they seed the edit screen and are used to
     * skip updates that change nothing.
     */
    String imageUrl, nickValue, sexValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        imageManager = new ImageManager(this);

        topTitle.setText(getResources().getString(R.string.user_info_tip));
        getUserInfo();
    }

    //用户信息展示
    private void getUserInfo() {
        OkHttpUtils.post("https://api.shop.example/index.php?m=ApiUser&c=User&a=UserInfo")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .execute(new CustomCallback<UserInfoBean>(UserInfoBean.class) {

                    @Override
                    public void onResponse(boolean isFromCache, UserInfoBean userInfoBean, Request request, @Nullable Response response) {
                        // A null bean leaves the views at their layout defaults and leaves these
                        // fields null.
                        if (userInfoBean != null) {
                            bindData(userInfoBean);
                        }
                    }
                });
    }

    //绑定数据
    private void bindData(UserInfoBean userInfoBean) {
        imageManager.loadUserAvator(userInfoBean.getHead_pic_url(), userAvator);
        nickValue = userInfoBean.getNick();
        sexValue = userInfoBean.getSex();
        userNick.setText(nickValue);
        // Sex is stored as a string code: "0" selects one label, and any other value, including
        // null, selects the other.
        userSex.setText("0".equals(sexValue) ? "女" : "男");
    }


    //用户信息修改
    private void updateUserInfo(final String value, final int code) {
        HttpParams params = new HttpParams();
        params.put("user_id", getUser_id());
        params.put("user_token", getUser_token());
        // code picks the single field sent alongside the credentials: 0 sends head_pic, 1 sends
        // nick and 2 sends sex; any other code sends only user_id and user_token.
        if (code == 0) {
            params.put("head_pic", value);
        } else if (code == 1) {
            params.put("nick", value);
        } else if (code == 2) {
            params.put("sex", value);
        }
        OkHttpUtils.post("https://api.shop.example/index.php?m=ApiUser&c=User&a=UpdateUserInfo")
                .tag(this)
                .params(params)
                .execute(new CustomCallback<String>(String.class) {
                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onError(isFromCache, call, response, e);
                        ToastUtils.showShort(UserInfoActivity.this, R.string.toast_32);
                    }

                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                        // The response body is not examined; reaching onResponse is what makes the
                        // new value local, and the same code chooses which view to refresh. For
                        // code 0 the picture is drawn from localPath, the file picked on this
                        // device, not from the uploaded address.
                        if (code == 0) {
                            imageManager.loadCircleLocalImage(localPath, userAvator);
                        } else if (code == 1) {
                            nickValue = value;
                            userNick.setText(nickValue);
                        } else if (code == 2) {
                            sexValue = value;
                            userSex.setText("0".equals(sexValue) ? "女" : "男");
                        }
                    }
                });
    }

    //上传头像到服务器
    private void upLoadImage(File file) {
        OkHttpUtils.post("https://api.shop.example/index.php?m=ApiUser&c=Index&a=ImgUpload")
                .tag(this)
                .params("filedata", file)
                .execute(new CustomCallback<String>(String.class) {
                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onError(isFromCache, call, response, e);
                        ToastUtils.showShort(UserInfoActivity.this, R.string.common_tip225);
                    }

                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                        if (s != null) {
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(s);
                                // The img member of the upload reply is the address handed to
                                // updateUserInfo with code 0, which chains the upload into the
                                // profile update.
                                imageUrl = jsonObject.optString("img");
                                updateUserInfo(imageUrl, 0);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.showShort(UserInfoActivity.this, R.string.common_tip225);
                            }
                        } else {
                            ToastUtils.showShort(UserInfoActivity.this, R.string.common_tip225);
                        }
                    }
                });
    }


    //打开图库选择图片
    private void imagePicker(boolean isCrop) {
        // ImagePicker hands back a shared instance, so every setting below is applied again on
        // each call rather than relying on earlier values.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(false);
        if (isCrop) {
            //设置裁剪
            imagePicker.setCrop(true);
            // 裁剪框尺寸
            int width = DensityUtil.getScreenWidth(this) - 48;
            // The crop box is square, with each side 48 less than the screen width reported by
            // DensityUtil; a width of 1080 gives a 1032 by 1032 focus box and the same output
            // size.
            imagePicker.setFocusWidth(width);
            imagePicker.setFocusHeight(width);
            //圆形/矩形
            imagePicker.setStyle(CropImageView.Style.RECTANGLE);
            // 保存文件的宽高
            imagePicker.setOutPutX(width);
            imagePicker.setOutPutY(width);
            imagePicker.setSaveRectangle(true);
        } else {
            imagePicker.setCrop(false);
        }
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        Intent intent = new Intent(UserInfoActivity.this, ImageGridActivity.class);
        startActivityForResult(intent, 100);                          //100是请求图库的请求码
    }

    //choice点击事件
    @OnClick({R.id.left_button, R.id.update_avator, R.id.update_nick, R.id.update_sex, R.id.right_button})
    public void onClick(View view) {
        // The nickname and sex edits pass the current value and a code string, "1" or "2", to the
        // edit screen; these codes are strings, unlike the int codes that updateUserInfo takes.
        switch (view.getId()) {
            case R.id.update_avator://更新头像
                imagePicker(true);
                break;

            case R.id.update_nick://更新昵称
                Intent nick = new Intent(this, ModifyUserInfoActivity.class);
                nick.putExtra("value", nickValue);
                nick.putExtra("code", "1");
                startActivityForResult(nick, NICK_QUEST);

                break;
            case R.id.update_sex://更新性别
                Intent sex = new Intent(this, ModifyUserInfoActivity.class);
                sex.putExtra("value", sexValue);
                sex.putExtra("code", "2");
                startActivityForResult(sex, SEX_QUEST);
                break;

            case R.id.left_button:
                finish();
                break;
            case R.id.right_button:
                showWindowTop(this,rightButton,false,"");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker result is recognised by its own result code before any request code is
        // checked, so a picker result with no data, or with a request code other than 100, shows
        // the failure toast.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Multi mode is off, so only the first item is read. The picked image is re-saved
                // through BitmapUtil and that new file is uploaded, while localPath keeps the
                // original path for display.
                localPath = images.get(0).path;
                File imageFile = BitmapUtil.saveBitmap(BitmapUtil.getBitmapByPath(localPath));
                upLoadImage(imageFile);
            } else {
                ToastUtils.showShort(this, R.string.common_tip225);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == NICK_QUEST) {
            if (data != null) {
                String value = data.getStringExtra("value");
                // An unchanged value ends here with no request, so returning the same text from
                // the edit screen costs nothing.
                if (!value.equals(nickValue)) {
                    updateUserInfo(value, 1);
                }
            }

        } else if (resultCode == Activity.RESULT_OK && requestCode == SEX_QUEST) {
            if (data != null) {
                String value = data.getStringExtra("value");
                if (!value.equals(sexValue)) {
                    updateUserInfo(value, 2);
                }
            }
        }
    }
}
