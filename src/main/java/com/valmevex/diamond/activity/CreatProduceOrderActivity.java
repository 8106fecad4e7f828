/*
 * Lets the user fill in a produce or stock order for a sourcing request and submit it to the
 * server. onCreate binds the views, reads sourcing_id and the order type from the Intent (plus the
 * goods string for produce orders), and then fetches the user's addresses to fill the header.
 * Picking another address in AddressListActivity comes back as an AddressEvent. Edits to the three
 * text fields are cached as strings, and picking an image uploads it and keeps the returned URL in
 * imageUrl. Submitting sends this shared state to one of two endpoints chosen by the order type;
 * on success it finishes every activity and opens OrderActivity.
 */
package com.valmevex.diamond.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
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
import com.lzy.okhttputils.request.PostRequest;
import com.valmevex.diamond.Manager.AppManager;
import com.valmevex.diamond.R;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.component.ClearEditText;
import com.valmevex.diamond.eventbus.AddressEvent;
import com.valmevex.diamond.eventbus.HomeEvent;
import com.valmevex.diamond.model.AddressBean;
import com.valmevex.diamond.model.AddressListBean;
import com.valmevex.diamond.utils.BitmapUtil;
import com.valmevex.diamond.utils.DensityUtil;
import com.valmevex.diamond.utils.ImageManager;
import com.valmevex.diamond.utils.StringUtil;
import com.valmevex.diamond.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class CreatProduceOrderActivity extends BaseActivity {
    @Bind(R.id.left_button)
    ImageView leftButton;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.right_button)
    ImageView rightButton;

    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.user_tel)
    TextView userTel;
    @Bind(R.id.user_address)
    TextView userAddress;
    @Bind(R.id.print_name)
    ClearEditText printName;
    @Bind(R.id.shop_name)
    ClearEditText shopName;
    @Bind(R.id.leave_content)
    ClearEditText leaveContent;
    @Bind(R.id.icon_logo)
    ImageView iconLogo;

    /**
     * Trimmed copies of the three edit fields, refreshed by textChanged. They stay null until the
     * first edit, so an untouched field reaches StringUtil.isEmpty as null.
     */
    String print_name;
    String shop_name;
    String leave_content;
    /**
     * Required for submission: onClick sends no request while this is empty.
     */
    String sourcing_id;

    /**
     * Set only when the type extra is "produce", and read only by creatProduceOrder as the "goods"
     * parameter.
     */
    String goodsArray;
    String orderType;

    /**
     * Starts empty so that submission is blocked until an address is loaded from the server or
     * chosen through an AddressEvent.
     */
    String address_id = "";
    /**
     * Image path returned by the upload endpoint; null until an upload response is parsed, and
     * sent as words_pic only when non-empty.
     */
    String imageUrl;

    ImageManager imageManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creat_produce_order);
        ButterKnife.bind(this);
        initView();
        // The address request is asynchronous; its callback fills views that were already bound in
        // the step before.
        getAddressInfo();
    }

    private void initView() {
        // Registration here is matched by the unregister in onDestroy, so onEvent receives address
        // choices for as long as the activity lives.
        EventBus.getDefault().register(this);
        topTitle.setText(getResources().getString(R.string.common_tip39));
        sourcing_id = getIntent().getStringExtra("sourcing_id");
        orderType = getIntent().getStringExtra("type");
        // The "type" extra must be present, because equals is called on it directly. Only the
        // "produce" type also reads the goods extra.
        if(orderType.equals("produce")){
            goodsArray = getIntent().getStringExtra("goods");

        }

        // One watcher is shared by all three fields, and textChanged re-reads all three, so it
        // makes no difference which field changed.
        EditTextWatcher watcher =new EditTextWatcher();
        imageManager = new ImageManager(this);
        printName.addTextChangedListener(watcher);
        shopName.addTextChangedListener(watcher);
        leaveContent.addTextChangedListener(watcher);
    }
    /**
     * Overrides the base-class hook and trims each field, so text of only spaces is cached as an
     * empty string and its parameter is left out on submit.
     */
    @Override
    public void textChanged(Editable s){
        print_name = printName.getText().toString().trim();
        shop_name = shopName.getText().toString().trim();
        leave_content = leaveContent.getText().toString().trim();
    }

    /**
     * Configures a single-image pick and starts ImageGridActivity with request code 100, the same
     * code onActivityResult checks. With cropping on, the crop box and output are a square of
     * screen width minus 48; for example, a width of 1080 gives 1032 by 1032.
     */
    private void imagePicker(boolean isNeedCrop) {
        // The instance comes from ImagePicker.getInstance, so every setting below is applied
        // afresh on each call rather than relying on earlier state.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(false);
        if (isNeedCrop) {
            imagePicker.setCrop(true);//启动裁剪
            int cropWidth = DensityUtil.getScreenWidth(this) - 48;
            imagePicker.setFocusWidth(cropWidth);
            imagePicker.setFocusHeight(cropWidth);
            imagePicker.setStyle(CropImageView.Style.RECTANGLE);
            imagePicker.setOutPutX(cropWidth);
            imagePicker.setOutPutY(cropWidth);
            imagePicker.setSaveRectangle(true);
        } else {
            imagePicker.setCrop(false);
        }
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, 100);
    }
    /**
     * Asks for page 1 with up to 100 addresses and shows the default address, or the first one if
     * none is marked default. An empty or null list clears the header and address_id, while a null
     * bean leaves everything unchanged.
     */
    private void getAddressInfo() {
        PostRequest postRequest = OkHttpUtils.post("https://www.gemshop.example/index.php?m=ApiUser&c=UserAddress&a=AddressList").tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("page_index", "1")
                .params("page_show", "100");
        postRequest.execute(new CustomCallback<AddressListBean>(AddressListBean.class) {
            @Override
            public void onResponse(boolean isFromCache, AddressListBean bean, Request request, @Nullable Response response) {
                if (bean != null) {
                    List<AddressBean> addressList = bean.getList();
                    if (addressList != null && addressList.size() > 0) {
                        AddressBean addressBean = getDefaultAddress(addressList);
                        if (addressBean == null) {
                            addressBean = addressList.get(0);
                        }
                        userName.setText(StringUtil.getStr(R.string.common_tip255, addressBean.getConsignee()));
                        // The shown address is built by concatenating country, city and street
                        // with no separator, then formatted through common_tip256.
                        userAddress.setText(StringUtil.getStr(R.string.common_tip256, addressBean.getCountry() + addressBean.getCity() + addressBean.getAddress()));
                        userTel.setText(addressBean.getTel());
                        address_id = addressBean.getId();
                    } else {
                        userName.setText(StringUtil.getStr(R.string.common_tip255, ""));
                        userAddress.setText(StringUtil.getStr(R.string.common_tip256, ""));
                        userTel.setText("");
                        address_id = "";
                    }

                }
            }
        });
    }
    /**
     * Returns the first address whose is_default equals "1", or null when none does; getIs_default
     * must not return null, because equals is called on it.
     */
    private AddressBean getDefaultAddress(List<AddressBean> addressList) {
        AddressBean addressBean = null;
        for (AddressBean bean : addressList) {
            if (bean.getIs_default().equals("1")) {
                addressBean = bean;
                break;
            }
        }
        return addressBean;
    }
    @Subscribe
    public void onEvent(AddressEvent event) {
        // Only the "item" action, which is the tag onClick passes to AddressListActivity, updates
        // the header and address_id; other actions are ignored.
        if (event.action.equals("item")) {
            userName.setText(StringUtil.getStr(R.string.common_tip255, event.bean.getConsignee()));
            // This path builds the address from province, city and street, whereas getAddressInfo
            // uses country, city and street.
            userAddress.setText(StringUtil.getStr(R.string.common_tip256, event.bean.getProvine() + event.bean.getCity() + event.bean.getAddress()));
            userTel.setText(event.bean.getTel());
            address_id = event.bean.getId();
        }
    }
    /**
     * Posts a produce order with a fixed is_select of "0" and the goods string. The marking text,
     * branch name, buyer note and image are added only when non-empty. An error shows toast_28,
     * and success shows toast_29 before leaving for OrderActivity.
     */
    private void creatProduceOrder() {
        HttpParams params = new HttpParams();
        params.put("user_id", getUser_id());
        params.put("user_token", getUser_token());
        params.put("sourcing_id", sourcing_id);
        params.put("address_id", address_id);
        params.put("is_select", "0");
        params.put("goods", goodsArray);
        if (!StringUtil.isEmpty(print_name)){
            params.put("words_marking", print_name);
        }
        if (!StringUtil.isEmpty(shop_name)){
            params.put("words_branch", shop_name);
        }
        if (!StringUtil.isEmpty(leave_content)){
            params.put("to_buyer", leave_content);
        }
        if (!StringUtil.isEmpty(imageUrl)){
            params.put("words_pic", imageUrl);
        }
        PostRequest postRequest = OkHttpUtils.
                post("https://www.gemshop.example/index.php?m=ApiUser&c=Sourcing&a=CreateProduceOrder")
                .tag(this)
                .params(params);
        postRequest.execute(new CustomCallback<String>(String.class) {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                ToastUtils.showShort(CreatProduceOrderActivity.this, R.string.toast_28);
            }
            @Override
            public void onResponse(boolean isFromCache, String bean, Request request, @Nullable Response response) {
                ToastUtils.showShort(CreatProduceOrderActivity.this, R.string.toast_29);
                // The stack is cleared through AppManager and HomeEvent is posted before
                // OrderActivity is started with index 1, so the order list opens after the other
                // screens are closed.
                AppManager.getAppManager().finishAllActivity();
                EventBus.getDefault().post(new HomeEvent());
                Intent intent = new Intent(CreatProduceOrderActivity.this, OrderActivity.class);
                intent.putExtra("index", 1);
                startActivity(intent);
            }
        });
    }
    /**
     * Same flow as creatProduceOrder, but it posts to CreateStockOrder without is_select or goods
     * and uses toast_23 and toast_24.
     */
    private void creatStockOrder() {
        HttpParams params = new HttpParams();
        params.put("user_id", getUser_id());
        params.put("user_token", getUser_token());
        params.put("sourcing_id", sourcing_id);
        params.put("address_id", address_id);
        if (!StringUtil.isEmpty(print_name)){
            params.put("words_marking", print_name);
        }
        if (!StringUtil.isEmpty(shop_name)){
            params.put("words_branch", shop_name);
        }
        if (!StringUtil.isEmpty(leave_content)){
            params.put("to_buyer", leave_content);
        }
        if (!StringUtil.isEmpty(imageUrl)){
            params.put("words_pic", imageUrl);
        }
        PostRequest postRequest = OkHttpUtils.
                post("https://www.gemshop.example/index.php?m=ApiUser&c=Sourcing&a=CreateStockOrder")
                .tag(this)
                .params(params);
        postRequest.execute(new CustomCallback<String>(String.class) {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                ToastUtils.showShort(CreatProduceOrderActivity.this, R.string.toast_23);
            }
            @Override
            public void onResponse(boolean isFromCache, String bean, Request request, @Nullable
                    Response response) {
                ToastUtils.showShort(CreatProduceOrderActivity.this, R.string.toast_24);
                AppManager.getAppManager().finishAllActivity();
                EventBus.getDefault().post(new HomeEvent());
                Intent intent = new Intent(CreatProduceOrderActivity.this, OrderActivity.class);
                intent.putExtra("index", 1);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.left_button, R.id.right_button, R.id.address_view, R.id.action_submit, R.id.icon_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.right_button:
                showWindowTop(this,rightButton,false,"");
                break;
            case R.id.icon_logo:
                imagePicker(true);
                break;
            case R.id.address_view:
                // The "item" tag matches the action onEvent accepts, so the address picked there
                // flows back into this form.
                Intent intentAddress = new Intent(this, AddressListActivity.class);
                intentAddress.putExtra("tag", "item");
                startActivity(intentAddress);
                break;
            case R.id.action_submit:
               // If either id is empty, or the type is neither "produce" nor "stock", submit does
               // nothing and gives the user no message.
               if(!StringUtil.isEmpty(address_id) && !StringUtil.isEmpty(sourcing_id)){
                   if(orderType.equals("produce")){
                       creatProduceOrder();
                   }else if(orderType.equals("stock")){
                       creatStockOrder();
                   }
               }
                break;

        }
    }
    /**
     * Assigned by imagePicker() before the picker starts; null until the logo is first tapped.
     */
    private ImagePicker imagePicker;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying ImagePicker.RESULT_CODE_ITEMS are handled, so any other result
        // code is ignored silently. Within that case, missing data or a different request code
        // shows common_tip225.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Multi mode is off, so only the first item is read; the path is kept in localPath
                // for the preview once the upload succeeds.
                localPath = images.get(0).path;
                // The picked file is decoded to a bitmap and written back to a file by BitmapUtil,
                // and that file is what gets uploaded.
                Bitmap  bitmap =  BitmapUtil.getBitmapByPath(localPath);
                File  f =  BitmapUtil.saveBitmap(bitmap);
                upLoadImage(f);
            } else {
                ToastUtils.showShort(CreatProduceOrderActivity.this, R.string.common_tip225);
            }
        }
    }

    /**
     * Shared between onActivityResult, which sets it, and the upload callback, which shows it in
     * iconLogo.
     */
    private String localPath ;
    /**
     * Sends the file as the "filedata" field. A non-null response is parsed as JSON and its "img"
     * value is kept as imageUrl; a null body, a parse failure or a network error shows
     * common_tip225 and leaves imageUrl unchanged.
     */
    private void upLoadImage(File f) {
        PostRequest postRequest = OkHttpUtils.post("https://www.gemshop.example/index.php?m=ApiUser&c=Index&a=ImgUpload")
                .tag(this)
                .params("filedata", f);
        postRequest.execute(new CustomCallback<String>(String.class) {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                ToastUtils.showShort(CreatProduceOrderActivity.this, R.string.common_tip225);
            }

            @Override
            public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                if(s!=null){
                    try {
                        JSONObject jobj = new JSONObject(s);
                        // optString returns an empty string rather than throwing when "img" is
                        // missing, so the preview still loads even though no image URL is kept.
                        imageUrl =  jobj.optString("img");
                        imageManager.loadLocalStoreImage(localPath, iconLogo);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showShort(CreatProduceOrderActivity.this, R.string.common_tip225);
                    }

                }else {
                    ToastUtils.showShort(CreatProduceOrderActivity.this, R.string.common_tip225);
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in initView, so no AddressEvent reaches
        // this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
