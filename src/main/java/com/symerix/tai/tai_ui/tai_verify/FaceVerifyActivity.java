/*
 * Runs the face liveness step. On start it initialises the liveness SDK, makes sure camera
 * permission is granted, fetches a license from the server and, if the SDK accepts it, launches
 * LivenessActivity for a result. The returned liveness id is kept in faceToken. A successful
 * capture submits it at once through faceVerify, then reloads the user detail and moves on only
 * when the stored verify status is at least 6003. A failed submission or status check clears
 * faceToken and relabels the next button, so the next tap recaptures instead of resubmitting. Each
 * request is registered through addDisposable.
 */
package com.symerix.tai.tai_ui.tai_verify;

import ai.advance.liveness.activity.LivenessActivity;
import ai.advance.liveness.lib.GuardianLivenessDetectionSDK;
import ai.advance.liveness.lib.Market;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.github.belrovio.net.ApiCodeException;
import com.github.belrovio.net.HttpResultTransformer;
import com.github.belrovio.net.TipRequestSubscriber;
import com.symerix.tai.R;
import com.symerix.tai.tai_base.BaseActivity;
import com.symerix.tai.tai_bean.UserDetailBean;
import com.symerix.tai.tai_ui.CustomerActivity;

import java.io.ByteArrayOutputStream;

import unnamed.AccountManager;
import unnamed.AnalyticsHelper;
import unnamed.DialogBuilder;
import unnamed.DialogController;
import unnamed.DialogHolder;
import unnamed.DialogListener;
import ai.advance.liveness.lib.LivenessResult;
import unnamed.PermissionHelper;
import unnamed.StatsLogger;
import unnamed.ToastUtil;
import unnamed.ApiService;
import unnamed.UserSession;

/**
 * 人脸识别
 */
public class FaceVerifyActivity extends BaseActivity {

    @BindView(R.id.tv_title_title)
    public TextView tv_title_title;
    @BindView(R.id.iv_face)
    public ImageView iv_face;
    @BindView(R.id.tv_change)
    public TextView tv_change;
    @BindView(R.id.ll_faceResult)
    public LinearLayout ll_faceResult;
    @BindView(R.id.tv_faceResult)
    public TextView tv_faceResult;
    @BindView(R.id.iv_faceResult)
    public ImageView iv_faceResult;
    @BindView(R.id.btn_next)
    public Button btn_next;

    /**
     * 检测结果
     */
    public String livenessResult;
    /**
     * liv检测结果
     */
    public String faceToken;

    /**
     * 相机权限 请求码
     */
    public final int cameraPermissionRequestCode = 10003;
    /**
     * liv请求码
     */
    public final int livenessRequestCode = 10002;

    @Override
    public int getLayoutId() {
        return R.layout.activity_face;
    }

    private void onCustomerClick(View view) {
        CustomerActivity.start(this);
    }

    private void onReturnClick(View view) {
        handleBack(this);
    }

    /**
     * With permission, the tap goes through verifyOrStartLiveness, so it either submits a held
     * faceToken or starts a new capture. Without permission, it asks again, and the answer arrives
     * in onRequestPermissionsResult.
     */
    private void onNextClick(View view) {
        if (!PermissionHelper.hasPermission(this, Manifest.permission.CAMERA)) {
            PermissionHelper.requestPermission(this, Manifest.permission.CAMERA, cameraPermissionRequestCode);
        } else {
            verifyOrStartLiveness();
        }
    }

    @Override
    public void initData() {
        // Both SDK calls run here, before startLiveness can reach the SDK later in this class.
        GuardianLivenessDetectionSDK.k(ApiService.getApplication(), Market.Indonesia);
        GuardianLivenessDetectionSDK.o();
        AnalyticsHelper.setUserId(AccountManager.getInstance().getUserInfo().userId);
        // Capture starts directly rather than through verifyOrStartLiveness, since faceToken has
        // not yet been set in this activity.
        if (!PermissionHelper.hasPermission(this, Manifest.permission.CAMERA)) {
            PermissionHelper.requestPermission(this, Manifest.permission.CAMERA, cameraPermissionRequestCode);
        } else {
            startLiveness();
        }
    }

    @Override
    public void initView() {
        tv_title_title.setText("Pengenalan wajah（1/4）");
        SpannableStringBuilder style = new SpannableStringBuilder("* Jika pengenalan bio gagal,tolong lepas topengnya,lepaskan kacamata dan coba kembali");
        // The span covers index 0 up to 1, so only the leading asterisk takes main_content_color.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncoloured.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_content_color)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_change.setText(style);
        // Click handlers are attached here with findViewById. FaceVerifyActivity_ViewBinding binds
        // fields only and sets no listeners.
        findViewById(R.id.ll_customer).setOnClickListener(view -> onCustomerClick(view));
        findViewById(R.id.ll_return).setOnClickListener(view -> onReturnClick(view));
        findViewById(R.id.btn_next).setOnClickListener(view -> onNextClick(view));
    }

    @Override
    public void showPermissionDialog() {
        // Touching outside cannot dismiss the dialog. Its single button sends the user to the
        // system settings page for this package, where camera access can be granted by hand, and
        // then closes the dialog.
        DialogBuilder.create().setLayoutId(R.layout.dialog_permission)
                .setCancelOutside(false)
                .setListener(new DialogListener() {
                    @Override
                    public void onShow(DialogHolder holder, final DialogController controller) {
                        final int[] listenedItems = {R.id.tv_btn};
                        ((TextView) holder.getView(R.id.tv_hint)).setText("Pengenalan OCR perlu membuka izin kamera Anda untuk mengambil foto");
                        ((TextView) holder.getView(R.id.tv_btn)).setText("Setuju dan Lanjut");
                        holder.setOnClickListeners(listenedItems, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (view.getId() == R.id.tv_btn) {
                                    Intent intent = new Intent();
                                    // The settings screen is started with FLAG_ACTIVITY_NEW_TASK,
                                    // so it opens in its own task rather than on this activity's
                                    // stack.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                    controller.dismiss();
                                }
                            }
                        });
                    }
                }).show(getSupportFragmentManager());
    }

    /**
     * Chooses the next step from faceToken alone. After a capture sets it, this submits. After a
     * failed submit clears it, the next tap relaunches LivenessActivity.
     */
    public final void verifyOrStartLiveness() {
        if (faceToken == null)
            startLiveness();
        else
            submitFaceVerify();
    }

    /**
     * 提交人脸识别
     */
    public final void submitFaceVerify() {
        // The loader shown here is hidden in both callbacks. On success, the user detail request
        // then runs without showing a loader of its own.
        showLoading();
        addDisposable(ApiService.getInstance().faceVerify(faceToken)
                .compose(HttpResultTransformer.observableIoToMain())
                .subscribeWith(new TipRequestSubscriber<Boolean>() {
                    @Override
                    public void onSuccess(Boolean response) {
                        hideLoading();
                        StatsLogger.logEvent("68ilzn");
                        // A successful faceVerify call is not treated as a pass by itself. The
                        // outcome is decided by rereading the user's verify status.
                        fetchUserDetailAndVerify();
                    }

                    @Override
                    public void onFailure(ApiCodeException exception) {
                        hideLoading();
                        StatsLogger.logEvent("5yfhmm");
                        btn_next.setText("Verifikasi ulang");
                        // Clearing the token sends the next tap on btn_next back to capture
                        // through verifyOrStartLiveness.
                        faceToken = null;
                        Glide.with(mContext).load(R.mipmap.pic_fail)
                                .into(iv_faceResult);
                        tv_faceResult.setText("biopsi gagal\nmohon mencoba kembali");
                        tv_faceResult.setTextColor(getResources().getColor(R.color.evaluate_color));
                    }
                }));
    }

    /**
     * 获取用户详情，验证人脸识别成功与否
     */
    public void fetchUserDetailAndVerify() {
        addDisposable(ApiService.getInstance().getUserDetail()
                .compose(HttpResultTransformer.observableIoToMain())
                .subscribeWith(new TipRequestSubscriber<UserDetailBean>() {
                    @Override
                    public void onSuccess(UserDetailBean response) {
                        hideLoading();
                        // The user detail must be saved before getVerifyStatus runs, because the
                        // status compared below is read from the session, not from the response.
                        UserSession.getInstance().saveUser(response);
                        // For example, a stored status of 6003 or higher shows success and leaves
                        // the screen, while 6002 shows the failure state and clears faceToken.
                        if (UserSession.getInstance().getVerifyStatus() >= 6003) {
                            Glide.with(mContext).load(R.mipmap.pic_success).into(iv_faceResult);
                            tv_faceResult.setText("biopsi sukses");
                            tv_faceResult.setTextColor(getResources().getColor(R.color.status_color));
                            // finish() does not destroy the activity at once, so it can still be
                            // passed as the context for goVerify.
                            finish();
                            UserSession.getInstance().goVerify(FaceVerifyActivity.this);
                        } else {
                            Glide.with(mContext).load(R.mipmap.pic_fail)
                                    .into(iv_faceResult);
                            tv_faceResult.setText("biopsi gagal\nmohon mencoba kembali");
                            tv_faceResult.setTextColor(getResources().getColor(R.color.evaluate_color));
                            ToastUtil.show("Pengesahan gagal");
                            btn_next.setText("Verifikasi ulang");
                            faceToken = null;
                        }
                    }

                    @Override
                    public void onFailure(ApiCodeException e) {
                        // On this failure the result image and text keep whatever the capture step
                        // set, but the token is still cleared so the next tap recaptures.
                        hideLoading();
                        btn_next.setText("Verifikasi ulang");
                        faceToken = null;
                    }
                }));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == cameraPermissionRequestCode) {
            // A null or empty grantResults goes straight to the settings dialog. Otherwise the
            // individual values are not read; the permission is checked again through
            // PermissionHelper.
            if (grantResults != null && grantResults.length > 0) {
                if (!PermissionHelper.hasPermission(this, Manifest.permission.CAMERA)) {
                    showPermissionDialog();
                } else {
                    // After a grant, capture starts directly, even when the request came from
                    // onNextClick, so a held faceToken is not submitted on this path.
                    startLiveness();
                }
            } else {
                showPermissionDialog();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, for any request code, only hides the loader.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // This works as a case label because livenessRequestCode is a final int with a
                // constant initializer, which makes it a compile-time constant.
                case livenessRequestCode:
                    // The id is stored before isSuccess is checked, so faceToken is set from the
                    // SDK on both outcomes.
                    faceToken = LivenessResult.getLivenessId();
                    Bitmap bitmap = LivenessResult.getLivenessBitmap();
                    ll_faceResult.setVisibility(View.VISIBLE);
                    if (bitmap != null) {
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        // The bitmap is turned into PNG bytes for Glide. PNG is lossless, so the
                        // quality argument of 100 has no effect.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                        Glide.with(mContext).load(bos.toByteArray()).into(iv_face);
                    }
                    if (LivenessResult.isSuccess()) {
                        StatsLogger.logEvent("1xhis5");
                        Glide.with(mContext).load(R.mipmap.pic_success).into(iv_faceResult);
                        tv_faceResult.setText("biopsi sukses");
                        tv_faceResult.setTextColor(getResources().getColor(R.color.status_color));
                        // With faceToken now set, this goes straight to submitFaceVerify without
                        // another tap. If getLivenessId returned null, it starts a new capture
                        // instead.
                        verifyOrStartLiveness();
                    } else {
                        btn_next.setText("Verifikasi ulang");
                        StatsLogger.logEvent("crfj88");
                        Toast.makeText(mContext, LivenessResult.getErrorMsg(), Toast.LENGTH_LONG).show();
                        Glide.with(mContext).load(R.mipmap.pic_fail).into(iv_faceResult);
                        tv_faceResult.setText("biopsi gagal\nmohon mencoba kembali");
                        tv_faceResult.setTextColor(getResources().getColor(R.color.evaluate_color));
                        hideLoading();
                    }
                    break;
                default:
                    hideLoading();
                    break;
            }
        } else {
            hideLoading();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled on ACTION_DOWN and consumed by returning true, so the default back
        // handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            handleBack(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 开始liv
     */
    public final void startLiveness() {
        // A fresh license is requested on every capture attempt, including retries.
        StatsLogger.logEvent("dqgv5y");
        showLoading();
        addDisposable(ApiService.getInstance().getLivenessLicense()
                .compose(HttpResultTransformer.observableIoToMain())
                .subscribeWith(new TipRequestSubscriber<String>() {
                    @Override
                    public void onSuccess(String responseData) {
                        hideLoading();
                        StatsLogger.logEvent("9dx5rp");
                        // The license string is handed to the SDK's q and the reply is kept in
                        // livenessResult. Only the exact string SUCCESS launches capture, and the
                        // equals call on the literal also copes with a null reply.
                        livenessResult = GuardianLivenessDetectionSDK.q(responseData);
                        if ("SUCCESS".equals(livenessResult)) {
                            StatsLogger.logEvent("q0j2zh");
                            Intent intent = new Intent(mContext, LivenessActivity.class);
                            // The result comes back to onActivityResult under livenessRequestCode.
                            startActivityForResult(intent, livenessRequestCode);
                        } else {
                            ToastUtil.showLong("Model Deteksi Manusia Bergerak Gagal Dimulai");
                        }
                    }

                    @Override
                    public void onFailure(ApiCodeException e) {
                        // A failed license request logs an event and hides the loader, leaving
                        // faceToken and the button label as they were.
                        StatsLogger.logEvent("qhi7v2");
                        hideLoading();
                    }
                }));
    }
}
