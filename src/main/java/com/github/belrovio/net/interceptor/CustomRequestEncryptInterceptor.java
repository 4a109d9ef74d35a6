/*
 * OkHttp interceptor that hides request parameters. A GET's query parameters, or a POST's form
 * fields or JSON body, are serialized to JSON, encrypted with a key built from the AES key, and
 * sent as the single parameter encryptData. Other methods, empty parameter sets and POST bodies
 * that are not JSON pass through unchanged. The key is read once in the constructor.
 */
package com.github.belrovio.net.interceptor;

import android.text.TextUtils;

import com.github.belrovio.net.INetworkRequiredInfo;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AesUtil;
import androidx.collection.ArrayMap;
import okio.Buffer;
import unnamed.JsonUtil;
import unnamed.LogUtil;
import unnamed.SignUtil;
import androidx.collection.SimpleArrayMap;

/**
 * 类描述：对GET查询参数与POST请求体加密，替换为单个encryptData参数
 */
public class CustomRequestEncryptInterceptor implements Interceptor {
    /**
     * Request header that, when its value parses as true, makes the rewritten POST also carry an
     * extra Content-Type header.
     */
    public static final String ContentEncodedHeaderName = "Content-Encoded";

    private String aesKey = "";
    private INetworkRequiredInfo iNetworkRequiredInfo;
    private final Charset charset;

    public CustomRequestEncryptInterceptor(INetworkRequiredInfo iNetworkRequiredInfo) {
        this.iNetworkRequiredInfo = iNetworkRequiredInfo;
        this.charset = Charset.forName("UTF-8");
        if(iNetworkRequiredInfo!=null) {
            aesKey = iNetworkRequiredInfo.getAesKey();
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        String encrypt = null;
        HttpUrl url = request.url();
        LogUtil.debug("URL :",url.url().toString());

        // Lowercased so that GET and get match; any method other than get or post skips
        // encryption.
        String method = request.method().toLowerCase().trim();
        if (method.equals("get")) {
            int querySize = url.querySize();
            // Duplicate query names collapse into one entry with the last value winning, because
            // put overwrites. For example, ?id=1&id=2 is encrypted as id 2.
            SimpleArrayMap<String, String> params = new ArrayMap<>();
            for (int i = 0; i < querySize; i++) {
                params.put(url.queryParameterName(i), url.queryParameterValue(i));
                LogUtil.debug("get 参数:" ,url.queryParameterName(i)+ ":" + url.queryParameterValue(i));
            }
            if(!params.isEmpty()) {
                encrypt = SignUtil.encrypt(JsonUtil.toJson(params), AesUtil.buildKey(aesKey));
            }
            // Only a non-empty cipher text replaces the query, so the request keeps its plain
            // parameters when there were none or encryption produced nothing.
            if (!TextUtils.isEmpty(encrypt)) {
                HttpUrl.Builder urlBuilder = url.newBuilder();
                //需要先删除原来url的带的参数
                for (int i = 0; i < querySize; i++) {
                    // Removing by each name clears every occurrence, so none of the plain query
                    // survives next to encryptData.
                    urlBuilder.removeAllQueryParameters(url.queryParameterName(i));
                }
                //添加新的  一个加密后的参数
                HttpUrl newUrl = urlBuilder.addQueryParameter("encryptData", encrypt).build();
                request = request.newBuilder().url(newUrl).build();
            }

            params.clear();
        } else if (method.equals("post")) {

            RequestBody requestBody = request.body();
            if (requestBody != null) {
                if (requestBody instanceof FormBody) {//传统的链接传值方式
                    FormBody oldFormBody = ((FormBody) requestBody);
                    //获取传递 form 表单参数的个数
                    int oldFormSize = oldFormBody.size();
                    // An empty form leaves encrypt null, so the body is sent as it is.
                    if (oldFormSize > 0) {
                        SimpleArrayMap<String, String> params = new ArrayMap<>();
                        for (int i = 0; i < oldFormSize; i++) {
                            String key = oldFormBody.name(i);
                            String value = oldFormBody.value(i);
                            params.put(key, value);
                            LogUtil.debug( "post 参数:" ,oldFormBody.name(i)+ ":" + oldFormBody.value(i));
                        }

                        LogUtil.log("请求入参:" + JsonUtil.toJson(params));
                        encrypt = SignUtil.encrypt(JsonUtil.toJson(params), AesUtil.buildKey(aesKey));
                        LogUtil.log("请求入参加密encrypt==" + encrypt);
                        LogUtil.log("请求入参解密后==" + SignUtil.decrypt(encrypt, AesUtil.buildKey(aesKey)));
                        //移除旧的参数
                        params.clear();
                    }
                } else {//新的链接传值方式
                    Buffer buffer = new Buffer();
                    requestBody.writeTo(buffer);
                    // Serializes the body into a local buffer to read it as UTF-8 text. If the
                    // text turns out not to be JSON, the original body is sent unchanged.
                    String postText = buffer.readString(charset).trim();
                    // Only a percent-encoded body is decoded; raw JSON keeps its '+' and '%'.
                    if (!postText.startsWith("{")) postText = URLDecoder.decode(postText,"utf-8");
                    try {
                        // For example, a body of %7B%22a%22%3A1%7D is decoded to {"a":1} above,
                        // then parsed and encrypted. Text that does not start with { is left
                        // unencrypted.
                        if (!TextUtils.isEmpty(postText) && postText.startsWith("{")) {
                            JSONObject object = new JSONObject(postText);
                            LogUtil.log("请求入参解密前==" + object.toString());
                            encrypt = SignUtil.encrypt(object.toString(), AesUtil.buildKey(aesKey));
                            LogUtil.log("请求入参加密encrypt==" + encrypt);
                            LogUtil.log("请求入参解密后==" + SignUtil.decrypt(encrypt, AesUtil.buildKey(aesKey)));
                        }
                    } catch (JSONException e) {
                        // Malformed JSON leaves encrypt null, so the request goes out with its
                        // original body.
                        e.printStackTrace();
                    }
                }

            }
            if (encrypt != null) {
                // Removes every carriage return and line feed, so a wrapped cipher text becomes a
                // single form value.
                encrypt = encrypt.replaceAll("\r|\n*", "");
                // parseBoolean accepts true in any letter case, and a missing header gives false.
                boolean boolContentEncoded = Boolean.parseBoolean(request.header(ContentEncodedHeaderName));
                RequestBody RequestText = new FormBody.Builder()
                        .add("encryptData", encrypt)
                        .build();
                // post() swaps the body for a form body holding only encryptData. Headers,
                // including Content-Encoded, are carried over from the original request.
                Request.Builder newRequestBuilder = request.newBuilder().post(RequestText);
                if (boolContentEncoded) {
                    String contentType = "application/x-www-form-urlencoded MIME";
                    newRequestBuilder.addHeader("Content-Type", contentType);
                }
                request = newRequestBuilder.build();
            }
        }

        LogUtil.debug("请求:", request.url().toString());
        return chain.proceed(request);
    }
}
