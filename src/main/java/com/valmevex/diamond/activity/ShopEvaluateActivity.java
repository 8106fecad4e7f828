/*
 * Screen where a user rates an order and posts a comment with up to three photos. Three rating
 * bars feed processNum, serviceNum and speedNum, which drive the average score display, the text
 * under each bar and whether the complaint tags show. Tapping a tag appends its title to the
 * comment, and submit is enabled only while the trimmed comment is non-empty. Each picked photo is
 * uploaded at once and its returned URL is kept in selImageList. submitComment then posts the
 * scores, comment, joined URLs and anonymity flag with the Intent's order_id.
 */
package com.valmevex.diamond.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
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
import com.valmevex.diamond.R;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.utils.BitmapUtil;
import com.valmevex.diamond.utils.StringUtil;
import com.valmevex.diamond.utils.ToastUtils;
import com.valmevex.diamond.widget.tagview.Tag;
import com.valmevex.diamond.widget.tagview.TagListView;
import com.valmevex.diamond.widget.tagview.TagView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopEvaluateActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.tagview)
    TagListView tagview;
    @Bind(R.id.right_button)
    ImageView rightButton;
    @Bind(R.id.evaluate_content)
    EditText evaluateContent;
    @Bind(R.id.rating_process)
    RatingBar ratingProcess;
    @Bind(R.id.process_desc)
    TextView processDesc;
    @Bind(R.id.rating_service)
    RatingBar ratingService;
    @Bind(R.id.service_desc)
    TextView serviceDesc;
    @Bind(R.id.rating_speed)
    RatingBar ratingSpeed;
    @Bind(R.id.speed_desc)
    TextView speedDesc;
    @Bind(R.id.general_bar)
    ProgressBar generalBar;
    @Bind(R.id.general_score)
    TextView generalScore;
    @Bind(R.id.recylerView)
    RecyclerView recylerView;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.anonymous)
    CheckBox anonymous;
    private List<Tag> mTags = new ArrayList<>();
    private String[] evaluateArray;
    /**
     * These are the current integer scores of the three bars, truncated from the float rating.
     * changeProgress, the tag visibility check and submitComment all read them.
     */
    int processNum;
    int serviceNum;
    int speedNum;
    String comment_content;
    String order_id;
    String imageUrls;
    private ImagePickerAdapter adapter;
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private int maxImgCount = 3;               //允许选择图片最大数
    private String localPath;                  //图片路径
    /**
     * Sent as the is_anonymous parameter. It starts at "1" and changes only when the checkbox is
     * toggled, so until then it does not follow the checkbox's initial state in the layout.
     */
    String is_anonymous = "1";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_evaluate);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // order_id comes only from the starting Intent. When the extra is absent it stays null and
        // is still put into the submit parameters.
        order_id = getIntent().getStringExtra("order_id");
        EditTextWatcher watcher = new EditTextWatcher();
        evaluateContent.addTextChangedListener(watcher);
        topTitle.setText(getResources().getString(R.string.common_tip176));
        mTags = getTagList();
        tagview.setTagViewBackgroundRes(R.drawable.custom_gray_corner_2);
        tagview.setTags(mTags);
        tagview.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView view, Tag tag) {
                // Appends rather than replaces, so tapping several tags builds a
                // semicolon-separated list after any typed text. The edit then passes through the
                // watcher added above.
                evaluateContent.append(tag.getTitle() + ";");
            }
        });
        anonymous.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    is_anonymous = "1";
                }else{
                    is_anonymous = "0";
                }
            }
        });
        evaluateArray = getResources().getStringArray(R.array.evaluate_list);
        // Each score is seeded from the layout's initial rating before its listener is set. These
        // starting values are used until that bar is first changed.
        processNum = (int) ratingProcess.getRating();
        //处理得分监听
        ratingProcess.setOnRatingBarChangeListener(listener);

        serviceNum = (int) ratingService.getRating();
        //服务得分监听
        ratingService.setOnRatingBarChangeListener(listener);

        speedNum = (int) ratingSpeed.getRating();
        //速度得分监听
        ratingSpeed.setOnRatingBarChangeListener(listener);
        // ImagePicker is a shared instance, so these settings apply to the picker screen opened
        // from onItemClick. Single mode means each pick returns one image.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //不裁剪
        imagePicker.setMultiMode(false);                     //单选模式
        imagePicker.setSelectLimit(maxImgCount);             //选中数量限制
        selImageList = new ArrayList<>();

        recylerView.setLayoutManager(new GridLayoutManager(this, 3));
        recylerView.setHasFixedSize(true);
        // The adapter is given selImageList itself, so later changes to that list appear after
        // adapter.refresh().
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.refresh();
        recylerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void textChanged(Editable s) {
        // Reads the field rather than s and trims it, so a comment of only spaces becomes an empty
        // string before setSummitStatus checks it.
        comment_content = evaluateContent.getText().toString().trim();
        setSummitStatus();
    }
    //处理评分监听
    RatingBar.OnRatingBarChangeListener listener = new RatingBar.OnRatingBarChangeListener() {
        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            // One listener serves all three bars and routes by view id. Any other id is ignored.
            switch (ratingBar.getId()) {
                case R.id.rating_process://处理
                    doActionProcess(ratingBar, rating);
                    break;
                case R.id.rating_service://服务
                    doActionService(ratingBar, rating);
                    break;
                case R.id.rating_speed://速度
                    doActionSpeed(ratingBar, rating);
                    break;
                default:
                    break;
            }
        }
    };

    private void doActionProcess(RatingBar ratingBar, float process_num) {
        // The cast truncates, so 3.5 stars count as 3. A zero rating is raised to 1 and the bar is
        // reset to one star, which keeps any score the user sets within the 1 to 5 range the
        // descriptions cover.
        processNum = (int) process_num;
        if (processNum == 0) {
            processNum = 1;
            ratingBar.setRating(1f);
        }

        changeProgress();
        processDesc.setText(getRatingDesc(processNum));
        // The tags and divider are hidden only when all three scores are above 2. A score of 2 or
        // less on any bar shows them so the user can pick a complaint. The service and speed
        // handlers repeat the same check.
        if (processNum > 2 && serviceNum > 2 && speedNum > 2) {
            tagview.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            tagview.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
    }

    private void changeProgress() {
        // Example: scores 1, 1 and 2 sum to 4. 4/3 is 1.333, formatted as "1.3", and the bar gets
        // (int)(40/3f) = 13. Three scores of 5 give "5.0" and a progress of 50.
        DecimalFormat df = new DecimalFormat("#.0");// 格式化小数，不足的补0
        String score = df.format((float) (processNum + serviceNum + speedNum) / 3);
        generalScore.setText(score+"分");
        generalBar.setProgress((int)((processNum + serviceNum + speedNum) * 10 / 3f));
    }

    private void doActionService(RatingBar ratingBar, float service_num) {
        serviceNum = (int) service_num;
        if (serviceNum == 0) {
            serviceNum = 1;
            ratingBar.setRating(1f);
        }
        changeProgress();
        serviceDesc.setText(getRatingDesc(serviceNum));
        if (processNum > 2 && serviceNum > 2 && speedNum > 2) {
            tagview.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            tagview.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
    }

    private void doActionSpeed(RatingBar ratingBar, float speed_num) {
        speedNum = (int) speed_num;
        if (speedNum == 0) {
            speedNum = 1;
            ratingBar.setRating(1f);
        }
        changeProgress();
        speedDesc.setText(getRatingDesc(speedNum));
        if (processNum > 2 && serviceNum > 2 && speedNum > 2) {
            tagview.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            tagview.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Maps a score of 1 to 5 onto evaluateArray entries 0 to 4, and any other value onto entry 2,
     * the same text as a score of 3. The array therefore needs at least five entries.
     */
    private String getRatingDesc(int rating_num) {
        String desc = "";
        if (rating_num == 1) {
            desc = evaluateArray[0];
        } else if (rating_num == 2) {
            desc = evaluateArray[1];
        } else if (rating_num == 3) {
            desc = evaluateArray[2];
        } else if (rating_num == 4) {
            desc = evaluateArray[3];
        } else if (rating_num == 5) {
            desc = evaluateArray[4];
        } else {
            desc = evaluateArray[2];
        }

        return desc;
    }

    /**
     * Joins the upload_path of each selected image with commas and drops the trailing comma.
     * Entries without an upload path are skipped, so paths "a", "" and "b" give "a,b", and a list
     * with no uploaded images gives an empty string.
     */
    private String getImageUrls() {
        String imageUrl = "";
        StringBuilder builder = new StringBuilder(imageUrl);
        if(selImageList!=null && selImageList.size()>0){
            for(ImageItem imageItem : selImageList){
                if(!StringUtil.isEmpty(imageItem.upload_path)){
                    builder.append(imageItem.upload_path).append(",");
                }
            }
        }
        imageUrl = builder.toString();
        if(!StringUtil.isEmpty(imageUrl) && imageUrl.length()>0){
            imageUrl = imageUrl.substring(0,imageUrl.length() - 1);
        }
        return imageUrl;
    }

    /**
     * The comment text is the only requirement. Scores and images are never checked.
     */
    private boolean checkSummitable() {
        return !StringUtil.isEmpty(comment_content) ;
    }

    private void setSummitStatus() {
        if (checkSummitable()) {
            btnSubmit.setBackgroundResource(R.drawable.custom_red_border_corner_white);
            btnSubmit.setTextColor(Color.parseColor("#d0151c"));
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setBackgroundResource(R.drawable.custom_gray_border_corner_white);
            btnSubmit.setTextColor(Color.parseColor("#cccccc"));
            btnSubmit.setEnabled(false);
        }
    }

    private void submitComment(){
        // The URL list is rebuilt at send time, so images removed in the preview are not sent.
        imageUrls = getImageUrls();
        HttpParams params = new HttpParams();
        params.put("user_id", getUser_id());
        params.put("user_token", getUser_token());
        params.put("order_id", order_id);
        params.put("process_score", ""+processNum);
        params.put("service_score", ""+serviceNum);
        params.put("speed_score", ""+speedNum);
        params.put("comment", comment_content);
        // imgs is left out entirely when no image has an upload path.
        if(!StringUtil.isEmpty(imageUrls)){
            params.put("imgs", imageUrls);
        }
        params.put("is_anonymous", is_anonymous);
        // The request is tagged with this activity so it can be found or cancelled by that tag.
        OkHttpUtils.post("https://www.shop.example/index.php?m=ApiUser&c=User&a=AddComment")
                .tag(this)
                .params(params)
                .execute(new CustomCallback<String>(String.class) {
                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        ToastUtils.showShort(ShopEvaluateActivity.this, R.string.toast_38);
                    }

                    @Override
                    public void onResponse(boolean isFromCache, String result, Request request, @Nullable Response response) {
                        ToastUtils.showShort(ShopEvaluateActivity.this, R.string.toast_39);
                        finish();
                    }
                });
    }
    @Override
    public void onItemClick(View view, String data) {
        // data is either "default_add", which opens the picker with request code 100, or a
        // position as text, which opens the preview with request code 101. A value that is neither
        // makes parseInt throw.
        switch (data) {
            case "default_add":
                //打开选择,本次允许选择的数量
                ImagePicker.getInstance().setSelectLimit(maxImgCount-selImageList.size()+1);
                Intent intent = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent, 100);
                break;
            default:
                //打开预览
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                intentPreview.putExtra("extra_image_items", adapter.getRealSelImage());
                intentPreview.putExtra("selected_image_position", Integer.parseInt(data));
                startActivityForResult(intentPreview, 101);
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加图片返回
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                //上传图片
                localPath = images.get(0).path;
                Bitmap bitmap = BitmapUtil.getBitmapByPath(localPath);
                File tempFile = BitmapUtil.saveBitmap(bitmap);
                upLoadImage(tempFile,images);
            }
        } else if (resultCode == 1005) {   //预览图片返回
            if (data != null && requestCode == 101) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                // The preview returns the whole remaining list, so the selection is replaced
                // rather than merged. This is how deletions made in the preview take effect.
                selImageList.clear();
                selImageList.addAll(images);
                setSummitStatus();
                adapter.refresh();
            }
        }
    }
    private void upLoadImage(File file, final ArrayList<ImageItem> images) {
        OkHttpUtils.post("https://www.shop.example/index.php?m=ApiUser&c=Index&a=ImgUpload")
                .tag(this)
                .params("filedata", file)
                .execute(new CustomCallback<String>(String.class) {
                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onError(isFromCache, call, response, e);
                        ToastUtils.showShort(ShopEvaluateActivity.this, R.string.common_tip225);
                    }

                    @Override
                    public void onResponse(boolean isFromCache, String result, Request request, @Nullable Response response) {
                        if(result!=null){
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // optString gives an empty string when "img" is missing. The image
                                // is still added, but getImageUrls will skip it.
                                String imageUrl = jsonObject.optString("img");
                                images.get(0).upload_path = imageUrl;
                                // The images are inserted ahead of the current last entry of
                                // selImageList, and only after the upload URL is known. A
                                // malformed body shows the failure toast and adds nothing.
                                selImageList.addAll(selImageList.size() - 1,images);
                                setSummitStatus();
                                adapter.refresh();
                            }catch (JSONException e){
                                e.printStackTrace();
                                ToastUtils.showShort(ShopEvaluateActivity.this, R.string.common_tip225);
                            }
                        }else{
                            ToastUtils.showShort(ShopEvaluateActivity.this, R.string.common_tip225);
                        }
                    }
                });
    }
    /**
     * Fixed complaint tags that show while any score is 2 or less. Tapping one appends its title
     * to the comment.
     */
    private List<Tag> getTagList(){
        List<Tag> list = new ArrayList<Tag>();
        list.add(new Tag(1, "有沙痕"));
        list.add(new Tag(2, "划痕"));
        list.add(new Tag(3, "变形"));
        list.add(new Tag(4, "焊点过大"));
        list.add(new Tag(5, "喷砂不均匀"));
        list.add(new Tag(6, "态度极差"));
        list.add(new Tag(7, "延迟发货"));
        return list;
    }
    /**
     * left_button closes the screen, right_button passes rightButton to showWindowTop, and
     * btn_submit posts the comment. Submit can be clicked only while setSummitStatus has enabled
     * it.
     */
    @OnClick({R.id.left_button, R.id.btn_submit,R.id.right_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.right_button:
                showWindowTop(ShopEvaluateActivity.this, rightButton, false,"");
                break;
            case R.id.btn_submit:
                submitComment();
                break;
            default:
                break;
        }
    }
}
