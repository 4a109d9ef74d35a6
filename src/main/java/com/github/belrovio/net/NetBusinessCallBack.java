/*
 * Actions that the response interceptor and the toast subscriber trigger: login, app update and
 * showing a message.
 */
package com.github.belrovio.net;

/**
 * 类描述：网络请求返回数据，数据处理跳转逻辑
 */
public interface NetBusinessCallBack {
    void gotoLogin();
    void updateApk();
    void showToast(String message);
}
