/*
 * Process-wide holder that builds the Gson used for responses, registers the header, encryption,
 * decryption and logging interceptors and the timeouts on the shared HttpClientManager builder,
 * and turns Retrofit service interfaces into implementations. init must run first, because request
 * relies on the Gson it creates and TipRequestSubscriber reads the callback it stores.
 */
package com.github.belrovio.net;

import android.app.Application;
import android.content.Context;

import com.github.belrovio.net.gson_adapter.DoubleDefaultAdapter;
import com.github.belrovio.net.gson_adapter.IntegerDefaultAdapter;
import com.github.belrovio.net.gson_adapter.LongDefaultAdapter;
import com.github.belrovio.net.gson_adapter.StringNullAdapter;
import com.github.belrovio.net.interceptor.CustomHeadInterceptor;
import com.github.belrovio.net.interceptor.CustomRequestEncryptInterceptor;
import com.github.belrovio.net.interceptor.CustomResponseDecryptInterceptor;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import unnamed.HttpClientManager;
import unnamed.LogUtil;
import unnamed.RetrofitBuilder;
import unnamed.UrlUtils;

/**
 * 类描述： 网络请求的封装，统一封装。单一职责，只负责网络请求各种参数，拦截器的配置，外加简单的各种类型返回对象对应时的类型适配器。
 */
public class XhttpManager {
    /**
     * Used for both the write and the read timeout in init; 60 * 1000 ms is 60 seconds.
     */
    private static final int READ_TIME_OUT = 60 * 1000;//读取超时「毫秒单位」
    /**
     * 30 * 1000 ms, so a connection that is not set up within 30 seconds fails.
     */
    private static final int CONNECT_TIME_OUT = 30 * 1000;
    /**
     * Built only in init, so it is null until init has run.
     */
    private Gson gson;
    private Context mContext;
    private NetBusinessCallBack mCallBack;
    private INetworkRequiredInfo networkRequiredInfo;

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile XhttpManager instance;

    /**
     * The first check skips locking once the instance exists. The second check, under the lock,
     * stops two racing threads from both constructing one.
     */
    public static XhttpManager getInstance() {
        if (instance == null) {
            synchronized (XhttpManager.class) {
                if (instance == null) {
                    instance = new XhttpManager();
                }
            }
        }
        return instance;
    }
    private XhttpManager() {
    }

    public NetBusinessCallBack getBusinessCallBack() {
        return mCallBack;
    }


    public void init(Application context,String baseUrl, INetworkRequiredInfo iNetworkRequiredInfo,final NetBusinessCallBack callBack) {
        // When UrlUtils.hasTrailingSlash rejects baseUrl, init returns before anything is set,
        // leaving gson, the callback and the interceptors unconfigured.
        if (!UrlUtils.hasTrailingSlash(baseUrl)) {
            return;
        }
        // Boxed and primitive classes are registered separately because Gson picks an adapter by
        // exact type, so an int field would not use the Integer adapter.
        gson = new GsonBuilder()
                .registerTypeAdapter(Integer.class, new IntegerDefaultAdapter())//默认返回建议将String类型转为int型
                .registerTypeAdapter(int.class, new IntegerDefaultAdapter())
                .registerTypeAdapter(Double.class, new DoubleDefaultAdapter())
                .registerTypeAdapter(double.class, new DoubleDefaultAdapter())
                .registerTypeAdapter(Long.class, new LongDefaultAdapter())
                .registerTypeAdapter(long.class, new LongDefaultAdapter())
                .registerTypeAdapter(String.class, new StringNullAdapter())
                .create();
        this.mCallBack=callBack;
        networkRequiredInfo = iNetworkRequiredInfo;
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                try {
                    // Percent-decodes each log line so URL-encoded parameters and bodies read as
                    // text; for example, a%20b is logged as "a b".
                    LogUtil.debug("Http",URLDecoder.decode(message, "utf-8"));
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    // A line that is not valid percent-encoding, such as "100%", is logged as it is.
                    LogUtil.debug("Http",message);
                }
            }
        });

        // Bodies and headers, the APP-TOKEN among them, are logged in a debug build only.
        logging.setLevel(networkRequiredInfo.isDebug() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        HttpClientManager.init(context);

        HttpClientManager.builder().setBaseUrl(baseUrl);

        // Interceptors are added in this order: headers with APP-TOKEN, request encryption,
        // response decryption, then logging last.
        HttpClientManager.builder().addInterceptor(new CustomHeadInterceptor(networkRequiredInfo));

        HttpClientManager.builder().addInterceptor(new CustomRequestEncryptInterceptor(networkRequiredInfo));

        HttpClientManager.builder().addInterceptor(new CustomResponseDecryptInterceptor(networkRequiredInfo, callBack));

        HttpClientManager.builder().addInterceptor(logging);

        HttpClientManager.builder().setWriteTimeout(READ_TIME_OUT);

        HttpClientManager.builder().setReadTimeout(READ_TIME_OUT);

        HttpClientManager.builder().setConnectTimeout(CONNECT_TIME_OUT);
    }

    /**
     * Each call builds a new Retrofit through RetrofitBuilder, with a Gson converter that uses the
     * adapters from init, then returns the service implementation.
     */
    public <T> T request(Class<T> service) {
        return new RetrofitBuilder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(service);
    }


}
