// Stand-in for the Easemob SDK's EMCallBack: the outcome of a call such as login.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
