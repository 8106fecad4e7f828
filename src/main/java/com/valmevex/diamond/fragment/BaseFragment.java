/*
 * Base fragment that, once created, reads the signed-in user's id, token and real-name flag from
 * shared preferences through SharedPreferencesHelper. isLogin treats the user as signed in only
 * when both the id and the token are non-empty. The getters rely on onCreate having run first,
 * because sp is assigned there and is null before that.
 */
package com.valmevex.diamond.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.valmevex.diamond.MyApplication;
import com.valmevex.diamond.utils.SharedPreferencesHelper;
import com.valmevex.diamond.utils.StringUtil;

public class BaseFragment extends Fragment {
    SharedPreferencesHelper sp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sp = SharedPreferencesHelper.getInstance(MyApplication.getInstance());
    }

    public String getUser_id() {
        return sp.getStringValue("user_id");
    }

    public String getUser_token() {
        return sp.getStringValue("user_token");
    }

    public String getUser_Auth() {// 用户是否实名认证
        return sp.getStringValue("is_auth");
    }

    public boolean isLogin() {
        if (!StringUtil.isEmpty(getUser_id()) && !StringUtil.isEmpty(getUser_token())) {
            return true;
        } else {
            return false;
        }
    }
}
