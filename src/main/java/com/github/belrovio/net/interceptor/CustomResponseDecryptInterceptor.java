/*
 * OkHttp interceptor that decrypts each successful response body as a whole and reacts to its
 * status field. It calls the business callback for login on 301 or app update on 304, adds a
 * requestUrl field holding the request path, and hands the rewritten JSON on. Responses that fail,
 * have no body, or do not decrypt to a JSON object with a status are passed on unchanged.
 */
package com.github.belrovio.net.interceptor;

import com.github.belrovio.net.INetworkRequiredInfo;
import com.github.belrovio.net.NetBusinessCallBack;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AesUtil;
import okio.Buffer;
import okio.BufferedSource;
import unnamed.LogUtil;
import unnamed.SignUtil;

/**
 * 类描述：响应数据解密拦截器，并按status回调登录或更新
 */
public class CustomResponseDecryptInterceptor implements Interceptor {
    private NetBusinessCallBack callBack;
    private INetworkRequiredInfo iNetworkRequiredInfo;
    public CustomResponseDecryptInterceptor(INetworkRequiredInfo iNetworkRequiredInfo, NetBusinessCallBack callBack) {
        this.iNetworkRequiredInfo = iNetworkRequiredInfo;
        this.callBack=callBack;
    }
    @Override
    public Response intercept(final Chain chain) throws IOException {
        // A local, so a call on another thread cannot swap the key this response is decrypted with.
        String aesKey="";
        if(iNetworkRequiredInfo!=null) {
            aesKey = iNetworkRequiredInfo.getAesKey();
        }
        Request request = chain.request();
        Response response = chain.proceed(request);
        // Non-2xx responses skip decryption and the callbacks.
        if (!response.isSuccessful()) return response;
        ResponseBody body = response.body();
        if (body == null) return response;
        BufferedSource source = body.source();
        // Reads the entire body into the source buffer. The clone below reads it without consuming
        // it, so the original response stays readable when it is returned unchanged.
        source.request(Long.MAX_VALUE);  //Buffer the entire body
        Buffer buffer = source.buffer();

        MediaType contentType = body.contentType();
        Charset charset = contentType == null ? null : contentType.charset();
        if (charset == null) charset = Charset.forName("UTF-8");
        String result = buffer.clone().readString(charset);
        try {
            LogUtil.debug("整体解密前的数据：", result);
            String decrypt = SignUtil.decrypt(result,AesUtil.buildKey(aesKey));
            LogUtil.debug("整体解密的数据：",decrypt );
            JSONObject jsonObject = new JSONObject(decrypt);
            String status=jsonObject.getString("status");
            String url=slashSegments(request.url().encodedPathSegments());
            // status is compared as text, so only exactly 301 or 304 triggers a callback. Each
            // callback fires at most once per response, before any subscriber sees it.
            if(status.equals("301")){
                if(callBack!=null)  callBack.gotoLogin();
            }else if(status.equals("304")){
                if(callBack!=null) callBack.updateApk();
            }
            // Added to every decrypted response; for example, the segments api and user give
            // "/api/user", and the query is not included.
            jsonObject.put("requestUrl",url);
            body = ResponseBody.create(contentType, jsonObject.toString());
            LogUtil.info("Response", jsonObject.toString());
            return response.newBuilder().body(body).build();
        } catch (JSONException e) {
            // Decrypted text that is not a JSON object, or that lacks status, falls through to
            // returning the original, still encrypted response.
            e.printStackTrace();
        }
        return response;
    }


    /**
     * 请求路径解析 对应接口
     */
    public  String slashSegments(List<String> pathSegments) {
        // Prefixes each encoded segment with a slash: [a, b] gives /a/b, the empty segment from a
        // trailing slash in [a, ""] gives /a/, and an empty list gives "".
        StringBuilder result = new StringBuilder();
        for (String pathSegment : pathSegments) {
            result.append('/').append(pathSegment);
        }
        return result.toString();
    }
}
