/*
 * Supplies the debug flag, context, signing parameters and the AES and token keys that the manager
 * and interceptors read.
 */
package com.github.belrovio.net;

import android.content.Context;

/**
 * 类描述：自定义拦截器中一些信息依赖
 */
public interface INetworkRequiredInfo {

    boolean isDebug();

    Context getApplicationContext();

    String getRequestParams();

    String getAesKey();

    String getTokenKey();

}
