/*
 * Collects a feedback entry made of a question type, a text and up to four uploaded images, and
 * posts it to the server. onCreate binds the views, and initView sets up the image picker, the
 * image grid and the phone number from the app config. Each picked image is re-saved and uploaded
 * on its own, and the URL the server returns is stored on its ImageItem in selImageList. On
 * submit, those URLs are joined with commas and sent with the type and the text. The text field
 * drives the submit button's enabled state, and type holds the last chosen category.
 */
package com.valmevex.diamond.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ikkong.wximagepicker.ImagePickerAdapter;
import com.ikkong.wximagepicker.ImagePreviewDelActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.valmevex.diamond.MyApplication;
import com.valmevex.diamond.R;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.component.ClearEditText;
import com.valmevex.diamond.model.ConfigAllBean;
import com.valmevex.diamond.utils.BitmapUtil;
import com.valmevex.diamond.utils.StringUtil;
import com.valmevex.diamond.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**意见反馈**/
public class FeedBackActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {
    @Bind(R.id.left_button)
    ImageView leftButton; //左边按钮

    @Bind(R.id.top_title)
    TextView topTitle; //标题

    @Bind(R.id.right_button)
    ImageView rightButton; //右边按钮

    @Bind(R.id.type_0)
    TextView type0;

    @Bind(R.id.type_1)
    TextView type1;

    @Bind(R.id.type_2)
    TextView type2;

    @Bind(R.id.type_3)
    TextView type3;

    /**
     * Starts at "0", so a submit without tapping any type sends type 0; reSetQuestion overwrites
     * it.
     */
    String type = "0";//问题类型

    @Bind(R.id.action_submit)
    TextView actionSubmit; //提交

    @Bind(R.id.fb_content)
    ClearEditText fbContent;//内容

    @Bind(R.id.recylerView)
    RecyclerView recylerView; //图片列表

    @Bind(R.id.text_call)
    TextView textCall; //电话

    private ImagePickerAdapter adapter;
    ConfigAllBean bean;
    /**
     * Stays null when the config bean is missing, and the dial case checks for that.
     */
    private String call;

    /**
     * Null until the first edit; each edit replaces it with the trimmed field text.
     */
    String content; //意见
    String imageUrls; //图片地址，逗号分隔

    /**
     * Handed to the adapter in initView; every change made here is followed by adapter.refresh().
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * Used for the picker's selection limit and as the adapter's cap.
     */
    private int maxImgCount = 4;               //允许选择图片最大数


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind so every @Bind field is already set when initView uses it.
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        topTitle.setText(getResources().getString(R.string.feedback_tip));
        EditTextWatcher watcher = new EditTextWatcher();
        fbContent.addTextChangedListener(watcher);

        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //不裁剪
        // Single mode; the result handler reads only the first returned item.
        imagePicker.setMultiMode(false);
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        selImageList = new ArrayList<>();
        // Four columns, the same number as maxImgCount.
        recylerView.setLayoutManager(new GridLayoutManager(this, 4));
        recylerView.setHasFixedSize(true);
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.refresh();
        recylerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // The config may be absent; then the phone text keeps its layout value and call stays
        // null.
        bean = MyApplication.getInstance().getConfigAllBean();
        if(bean!=null){
            textCall.setText(bean.getCompanyTel());
            // Builds a tel: URI for ACTION_DIAL; a company number 12345 gives "tel:12345".
            call = "tel:"+bean.getCompanyTel();
        }
    }


    @OnClick({R.id.action_submit,R.id.type_0,R.id.type_1,R.id.type_2,R.id.type_3,R.id.call_view,R.id.left_button,R.id.right_button})
    public void onClick(View v) {
        // Every bound click lands here and is split by view id.
        switch (v.getId()) {
            case R.id.action_submit: //提交
                setActionSubmit();
                break;
            case R.id.type_0:
                reSetQuestion(v,"0");
                break;
            case R.id.type_1:
                reSetQuestion(v,"1");
                break;
            case R.id.type_2:
                reSetQuestion(v,"2");
                break;
            case R.id.type_3:
                reSetQuestion(v,"3");
                break;
            case R.id.call_view:
                //未获取到配置时没有电话号码
                if (call == null) {
                    break;
                }
                Intent phone = new Intent(Intent.ACTION_DIAL, Uri.parse(call));
                phone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(phone);
                break;
            case R.id.left_button: //返回
                finish();
                break;
            case R.id.right_button: //弹出层
                showWindowTop(this,rightButton,false,"");
                break;
        }
    }

    /**EditText输入改变**/
    @Override
    public void textChanged(Editable s) {
        // Reads the field rather than s and trims it, so text made only of spaces becomes an empty
        // string.
        content = fbContent.getText().toString().trim();
        setSummitStatus();
    }

    /**问题类型改变**/
    private void reSetQuestion(View v,String questionType) {
        // Resets all four type views to the plain look first, so only the tapped one ends up
        // highlighted.
        type0.setTextColor(Color.parseColor("#000000"));
        type0.setBackgroundResource(R.drawable.custom_white_corner);
        type1.setTextColor(Color.parseColor("#000000"));
        type1.setBackgroundResource(R.drawable.custom_white_corner);
        type2.setTextColor(Color.parseColor("#000000"));
        type2.setBackgroundResource(R.drawable.custom_white_corner);
        type3.setTextColor(Color.parseColor("#000000"));
        type3.setBackgroundResource(R.drawable.custom_white_corner);
        // The cast holds because onClick passes only type_0 to type_3 here, and all four are
        // TextViews.
        TextView tv = (TextView) v;
        tv.setTextColor(Color.parseColor("#d0151c"));
        v.setBackgroundResource(R.drawable.custom_red_border_corner_white_2);
        type = questionType;
    }

    /**设置按钮状态**/
    private void setSummitStatus() {
        // Runs on each text change, and the button is enabled only while content is non-empty, so
        // a disabled button keeps setActionSubmit from being reached with no text.
        if (checkSummitable()) {
            actionSubmit.setBackgroundResource(R.drawable.custom_red_border_corner_white);
            actionSubmit.setTextColor(Color.parseColor("#d0151c"));
            actionSubmit.setEnabled(true);
        } else {
            actionSubmit.setBackgroundResource(R.drawable.custom_gray_border_corner_white);
            actionSubmit.setTextColor(Color.parseColor("#cccccc"));
            actionSubmit.setEnabled(false);
        }
    }

    /**检查按钮状态**/
    private boolean checkSummitable() {
        if(!StringUtil.isEmpty(content)){
            return true;
        }
        return false;
    }

    /**获取提交图片数组**/
    private String getImageUrls(){
        // Appends each non-empty upload_path followed by a comma, then strips the last comma;
        // paths a and b give "a,b," and then "a,b". Items without a path are skipped, and with
        // none the result is "".
        String image = "";
        StringBuilder stringBuilder = new StringBuilder(image);
        if(selImageList!=null&&selImageList.size()>0){
            for(ImageItem item:selImageList){
                if(!StringUtil.isEmpty(item.upload_path)){
                    stringBuilder.append(item.upload_path).append(",");
                }
            }
        }
        image = stringBuilder.toString();
        if (!StringUtil.isEmpty(image) &&image.length()>0) {
            image = image.substring(0, image.length() - 1);
        }
        return image;
    }

    /**图片列表点击：添加或预览**/
    @Override
    public void onItemClick(View view,String data) {
        switch (data) {
            case "default_add":
                // Recomputes the picker limit from how many items the list already holds before
                // opening the grid.
                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size() + 1);
                Intent intent = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent, 100);
                break;
            default:
                // Any other value is taken as the item position in decimal, which Integer.parseInt
                // turns into the index passed to the preview.
                Intent preview = new Intent(this, ImagePreviewDelActivity.class);
                // The preview screen gets adapter.getRealSelImage() and sends back the kept items
                // under the same key, which onActivityResult reads.
                preview.putExtra("extra_image_items", adapter.getRealSelImage());
                preview.putExtra("selected_image_position", Integer.parseInt(data));
                startActivityForResult(preview, 101);
                break;
        }
    }

    private String localPath;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加图片返回
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Only the first item is used. Its file is decoded and re-saved through
                // BitmapUtil, and the saved file is what gets uploaded, while images is passed on
                // so the callback can attach the returned URL.
                localPath = images.get(0).path;
                Bitmap bitmap = BitmapUtil.getBitmapByPath(localPath);
                File file = BitmapUtil.saveBitmap(bitmap);
                upLoadImage(file,images);
            }
        }
        //删除图片返回
        else if (resultCode == 1005) {
            if (data != null && requestCode == 101) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                selImageList.clear();
                selImageList.addAll(images);
                adapter.refresh();
            }
        }
    }

    /**上传图片**/
    private void upLoadImage(File file,final ArrayList<ImageItem> images) {
        // Posts the file as the filedata form field; tag(this) labels the request with this
        // activity.
        OkHttpUtils.post("https://www.app.example/index.php?m=ApiUser&c=Index&a=ImgUpload")
                .tag(this)
                .params("filedata", file)
                .execute(new CustomCallback<String>(String.class){
                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onError(isFromCache, call, response, e);
                        ToastUtils.showShort(FeedBackActivity.this, R.string.common_tip225);
                    }

                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                        if (s != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // optString gives an empty string when img is absent, and
                                // getImageUrls then skips this item.
                                String imageUrl = jsonObject.optString("img");
                                images.get(0).upload_path = imageUrl;
                                selImageList.addAll(selImageList.size()-1, images);
                                adapter.refresh();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtils.showShort(FeedBackActivity.this, R.string.common_tip225);
                        }
                    }
                });
    }


    /**提交**/
    private void setActionSubmit() {
        // The URL list is built at submit time, so it includes only the uploads that have finished
        // by now.
        imageUrls = getImageUrls();
        HttpParams params = new HttpParams();
        params.put("user_id", getUser_id());
        params.put("user_token", getUser_token());
        params.put("type", type);
        params.put("content", content);
        // img is sent only when at least one URL exists.
        if(!StringUtil.isEmpty(imageUrls)){
            params.put("img", imageUrls);
        }
        OkHttpUtils.post("https://www.app.example/index.php?m=ApiUser&c=User&a=AddFeedback")
                .tag(this)
                .params(params)
                .execute(new CustomCallback<String>(String.class){
                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // Unlike the upload callback, this does not call super.onError before
                        // showing its toast.
                        ToastUtils.showShort(FeedBackActivity.this, R.string.toast_26);
                    }

                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                        // Any response counts as success: the toast shows and the screen closes
                        // without reading the reply body.
                        ToastUtils.showShort(FeedBackActivity.this,R.string.toast_27);
                        finish();
                    }
                });
    }

}
