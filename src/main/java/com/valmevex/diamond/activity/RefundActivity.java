/*
 * Lets the user file a refund or return request for one order. The order id and the starting type
 * come from the launching intent, reasons are fetched from the server, and up to three photos can
 * be attached. The type toggle keeps is_deliver in step with the highlighted row, the reason
 * dialog sets reason_id, and the text watcher keeps reason_content current. Each picked photo is
 * re-saved and uploaded by itself, and only after the server returns its path is it added to
 * selImageList. Submitting joins those paths, posts everything and opens the refund details
 * screen.
 */
package com.valmevex.diamond.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.google.gson.reflect.TypeToken;
import com.ikkong.wximagepicker.ImagePickerAdapter;
import com.ikkong.wximagepicker.ImagePreviewDelActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;
import com.valmevex.diamond.R;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.model.RefundReasonBean;
import com.valmevex.diamond.utils.BitmapUtil;
import com.valmevex.diamond.utils.StringUtil;
import com.valmevex.diamond.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/*退款/退货*/
public class RefundActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {

    @Bind(R.id.left_button)
    ImageView leftButton;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.right_button)
    ImageView rightButton;
    @Bind(R.id.refund_tx)
    TextView refundTx;
    @Bind(R.id.icon_refund)
    ImageView iconRefund;
    @Bind(R.id.reason_tx)
    TextView reasonTx;
    @Bind(R.id.icon_return)
    ImageView iconReturn;
    @Bind(R.id.return_tx)
    TextView returnTx;
    @Bind(R.id.refund_view)
    RelativeLayout refundView;
    @Bind(R.id.return_view)
    RelativeLayout returnView;
    @Bind(R.id.reason_other)
    EditText reasonOther;
    @Bind(R.id.recylerView)
    RecyclerView recylerView;

    /**
     * Names of the fetched reasons in server order, shown in the choice dialog; stays null until
     * the reason list arrives, which keeps the reason row inert.
     */
    private String[] reasons;
    /**
     * Same order as reasons, so a dialog position maps straight to a bean and its id.
     */
    private List<RefundReasonBean> reasonList;

    /**
     * Sent as the request's type parameter; initView overwrites it from the intent extra.
     */
    private String is_deliver = "0";//类型：0退款、1退货
    /**
     * Defaults to the first reason returned, and stays null if the list call brings back nothing.
     */
    String reason_id;//退货、退款原因ID
    String reason_content;//退货、退款原因内容
    String order_id;
    String imageUrls;

    private ImagePickerAdapter adapter;
    /**
     * Passed to both the picker and the adapter as the photo ceiling.
     */
    private int maxImgCount = 3;               //允许选择图片的最大数
    /**
     * Shared with the adapter, which reads it on refresh; only entries with an upload_path end up
     * in the submitted img value.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private String localPath;                  //上传的本地图片地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        // Binding has to come before initView, because initView writes to the bound views.
        ButterKnife.bind(this);

        initView();
        getReasonList();
    }

    private void initView(){

        topTitle.setText(getResources().getString(R.string.refund_tip));

        order_id = getIntent().getStringExtra("order_id");
        // Any value other than "0" shows the return row and starts in return mode.
        is_deliver = getIntent().getStringExtra("is_deliver");

        EditTextWatcher editTextWatcher=new EditTextWatcher();
        reasonOther.addTextChangedListener(editTextWatcher);

        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //不裁剪
        // Single mode means each pick yields one image, and upLoadImage and onActivityResult only
        // use images.get(0).
        imagePicker.setMultiMode(false);
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        selImageList = new ArrayList<>();

        recylerView.setLayoutManager(new GridLayoutManager(this, 3));
        recylerView.setHasFixedSize(true);
        adapter = new ImagePickerAdapter(RefundActivity.this, selImageList, maxImgCount);
        adapter.refresh();
        recylerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        if(is_deliver.equals("0")){
            returnView.setVisibility(View.GONE);
            selectReund();
        }else{
            returnView.setVisibility(View.VISIBLE);
            selectReturn();
        }
    }

    //退款
    private void selectReund(){
        // Red marks the chosen type and black the other, and the check icon moves with it;
        // is_deliver is set here so the highlighted choice is what gets sent.
        refundTx.setTextColor(Color.parseColor("#d0151c"));
        returnTx.setTextColor(Color.parseColor("#000000"));
        iconRefund.setVisibility(View.VISIBLE);
        iconReturn.setVisibility(View.GONE);
        is_deliver = "0";
    }

    //退货
    private void selectReturn(){
        returnTx.setTextColor(Color.parseColor("#d0151c"));
        refundTx.setTextColor(Color.parseColor("#000000"));
        iconReturn.setVisibility(View.VISIBLE);
        iconRefund.setVisibility(View.GONE);
        is_deliver = "1";
    }

    /**
     * Called from the watcher on every edit; trimming lets whitespace-only input fall under the
     * empty check the submit step uses to omit the field.
     */
    @Override
    public void textChanged(Editable s) {
        reason_content = reasonOther.getText().toString().trim();
    }

    //获取退货退款原因
    private void getReasonList() {
        PostRequest resultRequest = OkHttpUtils.post("https://www.shop.example/index.php?m=ApiUser&c=Order&a=RefundReasonList")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token());

        resultRequest.execute(new CustomCallback<List<RefundReasonBean>>(
                new TypeToken<List<RefundReasonBean>>() {}.getType()) {
            @Override
            public void onResponse(boolean isFromCache, List<RefundReasonBean> reasonBeanList, Request request, @Nullable Response response) {
                super.onResponse(isFromCache, reasonBeanList, request, response);
                // A null or empty list leaves reasons null and reason_id unset, so the reason
                // dialog never opens.
                if (reasonBeanList != null && reasonBeanList.size() > 0) {

                    reasonList = reasonBeanList;

                    reasons = getReasons(reasonBeanList);
                    // Preselects the first reason, so a submit made without opening the dialog
                    // still carries an id.
                    reason_id = reasonBeanList.get(0).getId();
                    reasonTx.setText(reasonBeanList.get(0).getName());
                }
            }
        });
    }

    /**
     * Builds the dialog labels index for index with the bean list, e.g. beans [A, B] give ["A",
     * "B"], so dialog position 1 is bean 1.
     */
    private String[] getReasons(List<RefundReasonBean> reasonBeanList) {
        String[] products = new String[reasonBeanList.size()];
        for (int i = 0; i < reasonBeanList.size(); i++) {
            products[i] = reasonBeanList.get(i).getName();
        }
        return products;
    }

    /**
     * Joins the uploaded paths with commas, skipping images without one, then cuts the trailing
     * comma; e.g. paths a and b give "a,b," and then "a,b", and no paths give "".
     */
    private String getImageUrls(){
        String urlString = "";
        StringBuilder stringBuilder = new StringBuilder(urlString);
        if(selImageList != null && selImageList.size() > 0){
            for (ImageItem imageItem : selImageList){
                if(!StringUtil.isEmpty(imageItem.upload_path)) {
                    stringBuilder.append(imageItem.upload_path + ",");
                }
            }
        }
        urlString = stringBuilder.toString();
        if(!StringUtil.isEmpty(urlString) && urlString.length() > 0) {
            urlString = urlString.substring(0, urlString.length() - 1);
        }

        return urlString;
    }

    //退款请求
    private void OrderRefund(){
        HttpParams params=new HttpParams();
        params.put("user_id", getUser_id());
        params.put("user_token",getUser_token());
        params.put("order_id", order_id);

        params.put("type", is_deliver);//类型0退款、1退货

        params.put("reason_id", reason_id);//退货退款原因ID
        // Optional fields are left out rather than sent empty; the key is spelled comtent as
        // shown.
        if(!StringUtil.isEmpty(reason_content)) {
            params.put("comtent", reason_content);
        }

        imageUrls = getImageUrls();
        if(!StringUtil.isEmpty(imageUrls)) {
            params.put("img", imageUrls);//退货退款图片
        }

        PostRequest request = OkHttpUtils.post("https://www.shop.example/index.php?m=ApiUser&c=Order&a=OrderRefund")
                .tag(this).params(params);

        // The body is never read: reaching onResponse is enough to open the details screen.
        request.execute(new CustomCallback<String>(String.class) {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                ToastUtils.showShort(RefundActivity.this, R.string.toast_36);
            }

            @Override
            public void onResponse(boolean isFromCache, String jsonStr, Request request, @Nullable Response response) {

                Intent intent = new Intent(RefundActivity.this, RefundDetailsActivity.class);
                intent.putExtra("order_id", order_id);
                startActivity(intent);
                // Finishing removes this form from the back stack, so pressing back from the
                // details screen skips it.
                finish();
            }
        });
    }

    /**
     * One handler serves all six ids routed by the view binder, telling them apart by view id.
     */
    @OnClick({R.id.btn_submit,R.id.refund_view,R.id.return_view,R.id.reason_view,
            R.id.left_button,R.id.right_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit://提交
                OrderRefund();
                break;
            case R.id.refund_view://退款
                selectReund();
                break;
            case R.id.return_view://退货
                selectReturn();
                break;
            case R.id.reason_view://退款/退货原因
                // Tapping the reason row before the list has loaded does nothing.
                if(reasons != null) {
                    ReasonDialog(reasons);
                }
                break;

            case R.id.left_button:
                this.finish();
                break;
            case R.id.right_button:
                // Shows the top pop-up anchored at the right button.
                showWindowTop(this,rightButton,false,"");
                break;

        }
    }

    //退款/退货原因
    private void ReasonDialog(String[] strings) {
        final NormalListDialog dialog = new NormalListDialog(this,strings);
        dialog.title(getString(R.string.common_tip339)).layoutAnimation(null)
                .showAnim(new BounceTopEnter())
                .dismissAnim(new SlideBottomExit())
                .titleBgColor(Color.parseColor("#ffffff"))
                .itemPressColor(Color.parseColor("#f3f3f3"))
                .titleTextColor(Color.parseColor("#d0151c"))
                .titleTextSize_SP(18)
                .dividerColor(Color.parseColor("#e5e5e5"))
                .show(R.style.myDialogAnim);

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes reasonList directly because strings was built from it in the
                // same order.
                reason_id = reasonList.get(position).getId();
                reasonTx.setText(reasonList.get(position).getName());
                dialog.dismiss();
            }
        });
    }

    /**
     * The adapter reports the tapped tile as a string: "default_add" for the add tile, otherwise
     * the image index as digits, which is parsed for the preview.
     */
    @Override
    public void onItemClick(View view,String position) {
        switch (position) {
            case "default_add"://点击“+”添加图片
                //打开选择,本次允许选择的数量
                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size()+1);
                Intent intent = new Intent(this, ImageGridActivity.class);
                // Request code 100 marks a pick and 101 a preview; onActivityResult tells the two
                // apart by these codes.
                startActivityForResult(intent, 100);
                break;
            default://打开预览
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                intentPreview.putExtra("extra_image_items", adapter.getRealSelImage());
                intentPreview.putExtra("selected_image_position", Integer.parseInt(position));
                startActivityForResult(intentPreview, 101);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are first split by result code and then checked against the matching request
        // code, so a pick result counts only for request 100 and result code 1005 only for request
        // 101.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Only the first returned image is used; BitmapUtil decodes it and saves it again
                // to a file before upload.
                localPath = images.get(0).path;
                File file = BitmapUtil.saveBitmap(BitmapUtil.getBitmapByPath(localPath));
                upLoadImage(file, images);
            }
        } else if (resultCode == 1005) {
            if (data != null && requestCode == 101) {
                // The preview returns the full remaining list, which replaces selImageList
                // wholesale so deletions made there take effect.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                selImageList.clear();
                selImageList.addAll(images);
                adapter.refresh();
            }
        }
    }

    //提交图片
    private void upLoadImage(File file, final ArrayList<ImageItem> images) {

        PostRequest request = OkHttpUtils.post("https://www.shop.example/index.php?m=ApiUser&c=Index&a=ImgUpload")
                .tag(this).params("filedata", file);

        request.execute(new CustomCallback<String>(String.class) {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                ToastUtils.showShort(RefundActivity.this, R.string.common_tip225);
            }

            @Override
            public void onResponse(boolean isFromCache, String jsonStr, Request request, @Nullable Response response) {
                // A null body gets the same toast as onError, and no image is added.
                if (jsonStr != null) {
                    try {
                        JSONObject object = new JSONObject(jsonStr);
                        String imgPath = object.optString("img");
                        // The returned img path is the value getImageUrls later submits.
                        images.get(0).upload_path = imgPath;
                        // Inserts before the last entry of selImageList rather than appending,
                        // e.g. [x, y] becomes [x, new, y].
                        selImageList.addAll(selImageList.size() - 1, images);
                        adapter.refresh();
                    } catch (JSONException e) {
                        // Unparsable JSON is only logged, and the image is not added.
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showShort(RefundActivity.this, R.string.common_tip225);
                }
            }
        });
    }

}
