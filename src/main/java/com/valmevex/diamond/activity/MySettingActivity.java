/*
 * Shows the settings screen: a title bar, an authentication status line, and rows that open the
 * profile, address list, about and authentication screens, clear cached preference values, or log
 * out. A single onClick handles every bound click by switching on the view id. The auth value from
 * getUser_Auth drives both the status text in updateStatus and the branch taken when the auth row
 * is tapped. onResume re-runs updateStatus, so the text follows changes made on other screens.
 */
package com.valmevex.diamond.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.valmevex.diamond.Manager.AppManager;
import com.valmevex.diamond.R;
import com.valmevex.diamond.utils.ToastUtils;

public class MySettingActivity extends BaseActivity {

    @Bind(R.id.left_button) ImageView leftButton;
    @Bind(R.id.top_title) TextView topTitle;
    @Bind(R.id.right_button) ImageView rightButton;
    @Bind(R.id.auth_desc) TextView authDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        topTitle.setText(getResources().getString(R.string.setting_tip));
    }

    /**
     * Signs out of EMClient, blanks the stored user id, token and auth value, runs clearCache,
     * then calls AppExit and opens LoginActivity. The credentials are overwritten with empty
     * strings, not removed.
     */
    private void logout(){
        EMClient.getInstance().logout(true);
        sp.putStringValue("user_id", "");
        sp.putStringValue("user_token", "");
        sp.putStringValue("is_auth", "");

        clearCache();

        AppManager.getAppManager().AppExit(this);
        Intent intent=new Intent(this,LoginActivity.class);
        startActivity(intent);
    }

    /**
     * Maps the auth value to a status text: "0" or "3" gives common_tip314, "1" gives
     * common_tip315, and "2" gives common_tip316. Any other value, null included, leaves the
     * current text unchanged.
     */
    private void updateStatus(){
        if("0".equals(getUser_Auth()) || "3".equals(getUser_Auth())){
            authDesc.setText(getResources().getString(R.string.common_tip314));
        }else if("1".equals(getUser_Auth())){
            authDesc.setText(getResources().getString(R.string.common_tip315));
        }else if("2".equals(getUser_Auth())){
            authDesc.setText(getResources().getString(R.string.common_tip316));
        }
    }

    @OnClick({R.id.left_button,R.id.top_title,R.id.right_button,R.id.profile_view,R.id.auth_view,R.id.address_view,R.id.cache_view,R.id.about_view,R.id.action_loginout})
    public void onClick(View view){
        Intent intent = new Intent();

        // Clicks on top_title reach this switch but match no case, so they do nothing.
        switch (view.getId()){
            case R.id.left_button:
                finish();
                break;
            case R.id.right_button:
                showWindowTop(this, rightButton, false,"");
                break;
            case R.id.profile_view:
                intent.setClass(this, UserInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.address_view:
                intent.setClass(this, AddressListActivity.class);
                intent.putExtra("tag", "list");
                startActivity(intent);
                break;
            case R.id.cache_view:
                clearCache();
                ToastUtils.showShort(this, "清除成功");
                break;
            case R.id.about_view:
                intent.setClass(this, AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.auth_view:
                // Uses the same auth mapping as updateStatus. "0" or "3" opens the authentication
                // form with tag persion, "1" only shows a toast, and "2" opens the success screen.
                // Any other value does nothing.
                if("0".equals(getUser_Auth()) || "3".equals(getUser_Auth())){
                    intent.setClass(this, AuthenticateActivity.class);
                    intent.putExtra("tag", "persion");
                    startActivity(intent);
                }else if("1".equals(getUser_Auth())){
                    ToastUtils.showShort(this, R.string.toast_30);
                }else if("2".equals(getUser_Auth())){
                    intent.setClass(this, AuthenticateSuccessActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.action_loginout:
                logout();
                break;
        }
    }

    /**
     * Blanks a fixed set of twelve cached preference keys by writing empty strings. It is shared
     * by the cache row and by logout.
     */
    private void clearCache(){
        sp.putStringValue("gold_text", "");
        sp.putStringValue("gold_brand", "");
        sp.putStringValue("inlay_text", "");
        sp.putStringValue("inlay_brand", "");
        sp.putStringValue("hard_text", "");
        sp.putStringValue("hard_brand", "");
        sp.putStringValue("gold_cat", "");
        sp.putStringValue("inlay_cat", "");
        sp.putStringValue("hard_cat", "");
        sp.putStringValue("share_url", "");
        sp.putStringValue("diamond_text", "");
        sp.putStringValue("diamond_shape", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateStatus();
    }

}
