/*
 * Lets the user create an address, or edit one passed in as the serializable extra "bean", and
 * posts it to the server, finishing with RESULT_OK on success. onCreate binds the views, registers
 * with EventBus and fills the form, then fetches the province list that the region dialog needs.
 * textChanged copies the four text inputs into string fields, while province and city arrive
 * through onEvent. The save button goes to updateAddress when a bean was supplied and to
 * saveAddress otherwise.
 */
package com.valmevex.diamond.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.request.PostRequest;
import com.valmevex.diamond.R;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.dialog.CityChooseDialog;
import com.valmevex.diamond.eventbus.ChooseCityEvent;
import com.valmevex.diamond.model.AddressBean;
import com.valmevex.diamond.model.ProvinceBean;
import com.valmevex.diamond.utils.StringUtil;
import com.valmevex.diamond.utils.ToastUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddressEditActivity extends BaseActivity {

    @Bind(R.id.left_button)
    ImageView leftButton;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.right_button)
    ImageView rightButton;
    @Bind(R.id.province_city)
    TextView provinceCity;
    @Bind(R.id.user_name)
    EditText userName;
    @Bind(R.id.user_phone)
    EditText userPhone;
    @Bind(R.id.address_details)
    EditText addressDetails;
    @Bind(R.id.user_zcode)
    EditText userZcode;

    /**
     * Cached, trimmed form values that isValid and both request builders read. textChanged
     * refreshes the first four, and only onEvent or the fallback in updateAddress sets province
     * and city, so those two stay null until then.
     */
    String consignee, phone, address, zipcode, province, city;
    AddressBean bean;
    CityChooseDialog dialog;
    List<ProvinceBean> list;
    /**
     * Sent unchanged as the is_default parameter: "0" for a new address, or the value copied from
     * bean when editing, since nothing on this screen changes it.
     */
    String is_default = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);
        ButterKnife.bind(this);
        initView();
        getProvinceInfo();
    }

    private void initView() {
        // Registered here and unregistered in onDestroy, so a ChooseCityEvent reaches onEvent for
        // as long as the activity lives.
        EventBus.getDefault().register(this);
        EditTextWatcher textWatcher = new EditTextWatcher();
        // One watcher serves all four inputs, and it is attached before the setText calls below,
        // so filling the form from bean also goes through the watcher.
        userName.addTextChangedListener(textWatcher);
        userPhone.addTextChangedListener(textWatcher);
        addressDetails.addTextChangedListener(textWatcher);
        userZcode.addTextChangedListener(textWatcher);

        bean = (AddressBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            is_default = bean.getIs_default();
            topTitle.setText(getResources().getString(R.string.address_edit_tip));
            userName.setText(bean.getConsignee());
            userPhone.setText(bean.getTel());
            // Province and city are joined with no separator, in the same way onEvent writes them.
            provinceCity.setText(bean.getProvine() + bean.getCity());
            addressDetails.setText(bean.getAddress());
            userZcode.setText(bean.getZipcode());
        } else {
            topTitle.setText(getResources().getString(R.string.address_edit_tip8));
        }
    }

    @Override
    public void textChanged(Editable s) {
        // Re-reads all four inputs whichever one changed and ignores s; trimming turns input made
        // only of whitespace into an empty string.
        consignee = userName.getText().toString().trim();
        phone = userPhone.getText().toString().trim();
        address = addressDetails.getText().toString().trim();
        zipcode = userZcode.getText().toString().trim();
    }

    void getProvinceInfo() {
        // With IF_NONE_CACHE_REQUEST a cached province list is used when one exists, and the
        // network is used only otherwise; tag(this) ties the request to this activity.
        PostRequest postRequest = OkHttpUtils
                .post("https://www.shop.example/index.php?m=ApiUser&c=Index&a=ProvinceCity")
                .tag(this)
                .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
        postRequest.execute(
                new CustomCallback<List<ProvinceBean>>(
                        new TypeToken<List<ProvinceBean>>() {
                        }.getType()
                ) {
                    @Override
                    public void onResponse(boolean isFromCache, List<ProvinceBean> provinceBeen, Request request, @Nullable Response response) {
                        // A null result leaves list as it was, so the region picker in onClick
                        // does nothing until a non-null list arrives.
                        if (provinceBeen != null) {
                            list = provinceBeen;
                        }
                    }
                }
        );
    }

    private boolean isValid() {
        // All six values must be present, province and city included, so a new address cannot be
        // saved until a region has been chosen.
        return !StringUtil.isEmpty(consignee) &&
                !StringUtil.isEmpty(phone) &&
                !StringUtil.isEmpty(address) &&
                !StringUtil.isEmpty(zipcode) &&
                !StringUtil.isEmpty(province) &&
                !StringUtil.isEmpty(city);
    }

    @OnClick({R.id.left_button, R.id.right_button, R.id.choose_disrict, R.id.action_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.right_button:
                showWindowTop(AddressEditActivity.this, rightButton, false, "");
                break;
            case R.id.choose_disrict:
                // Taps made before getProvinceInfo has delivered a list are ignored with no
                // message.
                if (list != null) {
                    dialog = new CityChooseDialog(this, list);
                    dialog.show();
                }
                break;
            case R.id.action_save:
                // The edit path skips the check here, because updateAddress first fills a missing
                // region from bean and then validates on its own.
                if (bean != null) {
                    updateAddress();
                } else {
                    if (isValid()) {
                        saveAddress();
                    } else {
                        ToastUtils.showShort(this, "请完善地址信息");
                    }
                }
                break;
            default:
                break;
        }
    }

    private void updateAddress() {
        // Fall back to the stored region when the user did not pick a new one
        if (StringUtil.isEmpty(province)) {
            province = bean.getProvine();
        }
        if (StringUtil.isEmpty(city)) {
            city = bean.getCity();
        }
        // Example: if only the phone is changed, province and city are still null, so both take
        // bean's stored values before this check runs.
        if (!isValid()) {
            ToastUtils.showShort(this, "请完善地址信息");
            return;
        }
        PostRequest postRequest = OkHttpUtils
                .post("https://www.shop.example/index.php?m=ApiUser&c=UserAddress&a=AddressUpdate")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("address_id", bean.getId())
                .params("provine", province)
                .params("city", city)
                .params("address", address)
                .params("tel", phone)
                .params("is_default", is_default)
                .params("consignee", consignee)
                .params("zipcode", zipcode);
        // The reply body is read as a plain String and is never inspected, so any response counts
        // as success.
        postRequest.execute(new CustomCallback<String>(String.class) {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                ToastUtils.showShort(AddressEditActivity.this, "编辑地址失败");
            }

            @Override
            public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                ToastUtils.showShort(AddressEditActivity.this, "编辑地址成功");
                // RESULT_OK makes AddressListActivity reload its list in onActivityResult; on
                // error this activity stays open with the form unchanged.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void saveAddress() {
        // Sends the same parameters as updateAddress without address_id; its only caller runs
        // isValid first.
        PostRequest postRequest = OkHttpUtils
                .post("https://www.shop.example/index.php?m=ApiUser&c=UserAddress&a=AddressAdd")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("provine", province)
                .params("city", city)
                .params("address", address)
                .params("tel", phone)
                .params("is_default", is_default)
                .params("consignee", consignee)
                .params("zipcode", zipcode);
        postRequest.execute(new CustomCallback<String>(String.class) {
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                ToastUtils.showShort(AddressEditActivity.this, "新增地址失败");
            }

            @Override
            public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                ToastUtils.showShort(AddressEditActivity.this, "新增地址成功");
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Subscribe
    public void onEvent(ChooseCityEvent event) {
        // Overwrites any earlier choice. Example: a province "A" and a city "B" are shown as "AB".
        province = event.province;
        city = event.city;
        provinceCity.setText(province + city);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Marks the result as cancelled, so the list screen skips its reload.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
