/*
 * OkHttp interceptor that, on each request, signs the current request parameters with the token
 * key into an APP-TOKEN header. It also replaces the Accept header with JSON and the User-Agent
 * header with the WebView default agent.
 */
package com.github.belrovio.net.interceptor;

import android.text.TextUtils;
import android.webkit.WebSettings;

import com.github.belrovio.net.INetworkRequiredInfo;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.HttpClientManager;
import unnamed.SignUtil;

/**
 * 统一添加请求头的拦截器
 */
public class CustomHeadInterceptor implements Interceptor {
    /**
     * Read once in the constructor, so a later change of the token key in the info object is not
     * seen here.
     */
    private String tokenKey = "";
    private INetworkRequiredInfo iNetworkRequiredInfo;

    public CustomHeadInterceptor(INetworkRequiredInfo iNetworkRequiredInfo) {
        this.iNetworkRequiredInfo = iNetworkRequiredInfo;
        if (iNetworkRequiredInfo!=null) {
            tokenKey = iNetworkRequiredInfo.getTokenKey();
        }
    }
    /**
     * 获取WebView默认的UserAgent。
     * UA字符串也可能存在中文或者其他语言等非ASCII字符，这里将其编码为Unicode转义形式。
     */
    private String getUserAgent() {
        String userAgent = WebSettings.getDefaultUserAgent(HttpClientManager.getContext());

        if (TextUtils.isEmpty(userAgent)) return "";// 返回空字符串


        int length = userAgent.length();

        StringBuffer sb = new StringBuffer(length);

        for (int i = 0; i < length; i++) {

            char ch = userAgent.charAt(i);

            if (ch > 0x1F && ch < 0x7F) {
                sb.append(ch);
            } else {
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) ch));
            }
        }
        return sb.toString();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // A local, so calls on other threads cannot sign with this call's params or it with theirs.
        String requestParams = "";
        if (iNetworkRequiredInfo !=null) {
            requestParams = iNetworkRequiredInfo.getRequestParams();
        }
        // getRequestParams is read on every call, so the token follows the params current when the
        // request is sent, while the key stays the one from construction.
        String token = SignUtil.sign(requestParams, tokenKey);
        Request request = chain.request()
                .newBuilder()
                .removeHeader("Accept")
                .addHeader("Accept", "application/json")
                .addHeader("APP-TOKEN", token)
                .removeHeader("User-Agent")
                .addHeader("User-Agent", getUserAgent())
                .build();
        return chain.proceed(request);
    }
}
