/*
 * Retrofit interface of every backend call; each one answers an Observable of CodeApiResult with
 * that call's bean as the body. Its static helpers keep one instance built by XhttpManager, cached
 * in Holder together with the HttpClientManager builder it was made from. They also hand out the
 * network context, the Application and the app's private preferences file. Callers such as
 * BaseActivity.request subscribe to these Observables, and nothing is sent before that
 * subscription.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.github.belrovio.net.CodeApiResult;
import com.github.belrovio.net.XhttpManager;
import com.symerix.tai.tai_bean.BankCardListBean;
import com.symerix.tai.tai_bean.BusinessStatusBean;
import com.symerix.tai.tai_bean.ConfirmBean;
import com.symerix.tai.tai_bean.GPSConfigBean;
import com.symerix.tai.tai_bean.HomeApplyBean;
import com.symerix.tai.tai_bean.HomeBean;
import com.symerix.tai.tai_bean.HomeConfigBean;
import com.symerix.tai.tai_bean.MineUserBean;
import com.symerix.tai.tai_bean.RepayBean;
import com.symerix.tai.tai_bean.RepayChannelListBean;
import com.symerix.tai.tai_bean.SpreadBean;
import com.symerix.tai.tai_bean.TradeOrderDetailBean;
import com.symerix.tai.tai_bean.TradeRecordsListBean;
import com.symerix.tai.tai_bean.UserDetailBean;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every endpoint of the app's backend. Paths are relative to the base URL; the network library
 * encrypts the parameters and decrypts the {status, message, body} answer.
 */
public interface ApiService {

    /** The one service instance, rebuilt when XhttpManager.init starts a new client configuration. */
    static ApiService getInstance() {
        // Locking on Holder.class makes concurrent first calls build a single instance and keeps
        // api and client updated as a pair.
        synchronized (Holder.class) {
            // The builder is compared by reference: when HttpClientManager.builder() returns a
            // different object from the cached one, a new service is made; otherwise the cached
            // one is returned.
            if (Holder.api == null || Holder.client != HttpClientManager.builder()) {
                Holder.api = XhttpManager.getInstance().request(ApiService.class);
                Holder.client = HttpClientManager.builder();
            }
            return Holder.api;
        }
    }

    /**
     * The context that HttpClientManager holds; getApplication casts it and throws
     * ClassCastException if it is not an Application.
     */
    static Context getContext() { return HttpClientManager.getContext(); }

    static Application getApplication() { return (Application) getContext(); }

    /**
     * The private preferences file named tai, opened through that same context.
     */
    static SharedPreferences getPreferences() {
        return getContext().getSharedPreferences("tai", Context.MODE_PRIVATE);
    }

    /**
     * Cache of the instance and of the builder it was made from; getInstance reads and writes both
     * under its lock.
     */
    final class Holder {
        static ApiService api;
        static HttpClientManager.Builder client;
    }

    /**
     * Form POST of the mobile number; the body is the login token that LoginActivity saves.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<CodeApiResult<String>> login(@Field("mobile") String mobile);

    @GET("user/detail")
    Observable<CodeApiResult<UserDetailBean>> getUserDetail();

    @GET("user/mine")
    Observable<CodeApiResult<MineUserBean>> getMineUser();

    @FormUrlEncoded
    @POST("user/logout")
    Observable<CodeApiResult<Object>> logout(@Field("versionName") String versionName);

    @GET("order/records")
    Observable<CodeApiResult<TradeRecordsListBean>> getTradeRecords(@Query("status") String status);

    @GET("home/config")
    Observable<CodeApiResult<HomeBean>> getHomeConfig();

    @GET("home/config/key")
    Observable<CodeApiResult<HomeConfigBean>> getHomeConfigByKey(@Query("configKey") String key);

    /**
     * This overload applies again with a user token and product code and answers one ConfirmBean
     * entry per order; the one-argument overload sends a user id and answers the H5 apply page.
     */
    @FormUrlEncoded
    @POST("loan/apply/again")
    Observable<CodeApiResult<ConfirmBean>> applyLoan(@Field("userToken") String userToken, @Field("productCode") String productCode);

    @FormUrlEncoded
    @POST("loan/apply")
    Observable<CodeApiResult<HomeApplyBean>> applyLoan(@Field("userId") String userId);

    @GET("order/detail")
    Observable<CodeApiResult<TradeOrderDetailBean>> getTradeOrderDetail(@Query("applyId") String orderId);

    @GET("repay/channels")
    Observable<CodeApiResult<RepayChannelListBean>> repayChannelList(@Query("repayPlanId") String repayPlanId);

    /**
     * repayPlan and repayExtension send the plan id plus a channel value taken from
     * repayChannelList, and both answer the VA payment to show.
     */
    @FormUrlEncoded
    @POST("repay/plan")
    Observable<CodeApiResult<RepayBean>> repayPlan(@Field("repayPlanId") String repayPlanId, @Field("channel") String channel);

    @FormUrlEncoded
    @POST("repay/extension")
    Observable<CodeApiResult<RepayBean>> repayExtension(@Field("repayPlanId") String repayPlanId, @Field("channel") String channel);

    @GET("repay/extension/info")
    Observable<CodeApiResult<SpreadBean>> spreadInfo(@Query("repayPlanId") String repayPlanId);

    /**
     * Answers a list with one GPSConfigBean per key of the named group.
     */
    @GET("config/list")
    Observable<CodeApiResult<List<GPSConfigBean>>> getConfigList(@Query("group") String group);

    /**
     * The only call with a JSON body: the caller builds the RequestBody itself, while all the
     * others send form fields or query parameters.
     */
    @POST("verify/contacts")
    Observable<CodeApiResult<BusinessStatusBean>> submitContacts(@Body RequestBody json);

    @GET("bank/list")
    Observable<CodeApiResult<BankCardListBean>> getBankList();

    @FormUrlEncoded
    @POST("verify/bank")
    Observable<CodeApiResult<BusinessStatusBean>> submitBankCard(@Field("name") String name, @Field("cardNo") String cardNo,
            @Field("bankCode") String bankCode, @Field("thirdChannelCode") String thirdChannelCode, @Field("code") String code);

    @FormUrlEncoded
    @POST("verify/face")
    Observable<CodeApiResult<Boolean>> faceVerify(@Field("livenessId") String livenessId);

    @GET("verify/liveness/license")
    Observable<CodeApiResult<String>> getLivenessLicense();

    @FormUrlEncoded
    @POST("verify/ktp")
    Observable<CodeApiResult<Boolean>> submitVerify(@Field("ktp") String ktp, @Field("realName") String realName);

    /**
     * uploadKtp and uploadFace send the image as a form text field, so the caller must turn the
     * picture into a string first.
     */
    @FormUrlEncoded
    @POST("verify/ocr/ktp")
    Observable<CodeApiResult<BusinessStatusBean>> uploadKtp(@Field("image") String image);

    @FormUrlEncoded
    @POST("verify/ocr/face")
    Observable<CodeApiResult<BusinessStatusBean>> uploadFace(@Field("image") String image);
}
