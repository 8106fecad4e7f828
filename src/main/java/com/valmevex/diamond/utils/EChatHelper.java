/*
 * Lazily created singleton that reads login state from the EMClient instance.
 */
package com.valmevex.diamond.utils;

import android.content.Context;

import com.hyphenate.chat.EMClient;

//环信(com.hyphenate)的初始化与登录状态
public class EChatHelper {

    private static EChatHelper instance;

    /**
     * It is synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized EChatHelper getInstance() {
        if (instance == null) {
            instance = new EChatHelper();
        }
        return instance;
    }

    //所用的 EMClient 无需 init(Context, EMOptions), 首次 getInstance() 即可用
    public void init(Context context) {
        EMClient.getInstance();
    }

    /**
     * State comes from the client, not this class, so it does not depend on init having run.
     */
    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }
}
