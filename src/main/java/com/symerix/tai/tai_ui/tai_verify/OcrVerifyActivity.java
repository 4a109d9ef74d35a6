/*
 * Runs an identity-photo screen in one of two layouts, chosen from UserSession when the view is
 * built: a single KTP photo slot, or a face photo slot plus a KTP photo slot. Tapping a slot
 * checks the camera permission and opens a camera activity for a result. onActivityResult decodes
 * the returned image path, shows the bitmap and hands it to uploadOcrImage, which sends it as a
 * base64 JPEG data URI to the KTP or face endpoint. Upload callbacks fill the name and number
 * fields and set the flags that gate the next button. nextClick submits the fields, and
 * fetchUserDetail then leaves the page once the verify status is high enough.
 */
package com.symerix.tai.tai_ui.tai_verify;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.belrovio.camera.CameraActivity;
import com.github.belrovio.camera.CameraFaceActivity;
import com.github.belrovio.net.ApiCodeException;
import com.github.belrovio.net.HttpResultTransformer;
import com.github.belrovio.net.TipRequestSubscriber;
import com.symerix.tai.R;
import com.symerix.tai.tai_base.BaseActivity;
import com.symerix.tai.tai_bean.BusinessStatusBean;
import com.symerix.tai.tai_bean.UserDetailBean;
import com.symerix.tai.tai_ui.CustomerActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import unnamed.AppLog;
import unnamed.ApiService;
import unnamed.Base64Util;
import unnamed.BitmapDecoder;
import unnamed.TextValidator;
import unnamed.DialogBuilder;
import unnamed.DialogController;
import unnamed.DialogHolder;
import unnamed.DialogListener;
import unnamed.PermissionHelper;
import unnamed.StatsLogger;
import unnamed.ToastUtil;
import unnamed.UserSession;

/**
 * Uploads the KTP photo and, when the face step is enabled, the face photo.
 */
public class OcrVerifyActivity extends BaseActivity {
    /**
     * These request codes are final with constant initializers, so they are constant expressions
     * and can serve as case labels in onActivityResult and onRequestPermissionsResult.
     */
    public final int ktpCameraRequestCode = 1004;
    /**
     * One permission code serves all three photo slots; onRequestPermissionsResult picks the
     * camera from faceCaptureFirst and faceStepEnabled.
     */
    public final int cameraPermissionRequestCode = 10003;
    public final int faceCameraRequestCode = 10005;
    @BindView(R.id.tv_title_title)
    public TextView tv_title_title;
    @BindView(R.id.btn_next)
    public Button btn_next;
    @BindView(R.id.et_ktp)
    public EditText et_ktp;
    @BindView(R.id.et_name)
    public EditText et_name;
    @BindView(R.id.tv_center)
    public TextView tv_center;
    @BindView(R.id.tv_photo)
    public TextView tv_photo;
    @BindView(R.id.iv_photo)
    public ImageView iv_photo;
    @BindView(R.id.iv_takephoto)
    public ImageView iv_takephoto;
    @BindView(R.id.iv_remove)
    public ImageView iv_remove;
    @BindView(R.id.cl_ocr)
    public ConstraintLayout cl_ocr;
    @BindView(R.id.cl_face)
    public ConstraintLayout cl_face;
    @BindView(R.id.tv_center1)
    public TextView tv_center1;
    @BindView(R.id.tv_photo1)
    public TextView tv_photo1;
    @BindView(R.id.iv_takephoto1)
    public ImageView iv_takephoto1;
    @BindView(R.id.iv_photo1)
    public ImageView iv_photo1;
    @BindView(R.id.iv_remove1)
    public ImageView iv_remove1;
    @BindView(R.id.tv_photo2)
    public TextView tv_photo2;
    @BindView(R.id.iv_photo2)
    public ImageView iv_photo2;
    @BindView(R.id.iv_takephoto2)
    public ImageView iv_takephoto2;
    @BindView(R.id.iv_remove2)
    public ImageView iv_remove2;
    /**
     * Whether face photo has been uploaded.
     */
    public boolean facePhotoUploaded;
    /**
     * Whether the KTP photo of the face step has been uploaded.
     */
    public boolean backPhotoUploaded;
    /**
     * Whether OCR photo has been uploaded.
     */
    public boolean ocrPhotoUploaded;
    /**
     * Whether the pending capture is the face photo rather than the KTP photo.
     */
    public boolean faceCaptureFirst = true;
    /**
     * Whether to enable face verification step.
     */
    public boolean faceStepEnabled = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_id_card_verify;
    }

    @Override
    public void initData() {
        StatsLogger.logEvent("3ok9lm");
    }

    @Override
    public void initView() {
        // The flag is read once here, but it keeps steering behaviour later: uploadOcrImage uses
        // it to pick the endpoint and onActivityResult uses it to pick which slot a KTP capture
        // fills.
        faceStepEnabled = UserSession.getInstance().isShortFlow();
        if (faceStepEnabled) {
            tv_title_title.setText("Unggah Foto（1/3）");
        } else {
            tv_title_title.setText("Unggah Foto（2/4）");
        }
        String photoHint = "* Foto KTP yg Jelas Akan Meningkatkan Keberhasilan Hingga 20%";
        SpannableStringBuilder spannable = new SpannableStringBuilder(photoHint);
        // The span offsets are fixed character positions. Index 0 to 1 colours the leading
        // asterisk, and 38 to 61 covers "Keberhasilan Hingga 20%", counted on the 61-character
        // hint. If the text changes, these offsets must change with it, because an end past the
        // text length makes setSpan throw.
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_color)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white_red_color)), 38, 61, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_center.setText(spannable);
        // The second TextView gets its own builder with the same spans, so the hint looks the same
        // in whichever layout is visible.
        SpannableStringBuilder spannable1 = new SpannableStringBuilder(photoHint);
        spannable1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_color)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white_red_color)), 38, 61, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_center1.setText(spannable1);
        // Exactly one of the two photo layouts is visible at a time.
        if (faceStepEnabled) {
            cl_ocr.setVisibility(View.GONE);
            cl_face.setVisibility(View.VISIBLE);
        } else {
            cl_ocr.setVisibility(View.VISIBLE);
            cl_face.setVisibility(View.GONE);
        }
        // Next stays disabled until an upload callback enables it, and each clear handler disables
        // it again.
        btn_next.setEnabled(false);
        // The on-screen back button and the hardware back key (onKeyDown) both leave through
        // exitPage.
        findViewById(R.id.backBtn).setOnClickListener(this::onCloseClick);
        iv_photo.setOnClickListener(this::onKtpPhotoClick);
        iv_photo2.setOnClickListener(this::onBackPhotoClick);
        iv_photo1.setOnClickListener(this::onFacePhotoClick);
        iv_remove.setOnClickListener(this::clearKtpPhoto);
        iv_remove1.setOnClickListener(this::clearFacePhoto);
        iv_remove2.setOnClickListener(this::clearBackPhoto);
    }


    private void onCloseClick(View v) {
        exitPage(OcrVerifyActivity.this);
    }

    /**
     * This handler leaves faceCaptureFirst untouched. In the single-slot layout that does not
     * matter, because onRequestPermissionsResult opens the face camera only when faceStepEnabled
     * is also true.
     */
    private void onKtpPhotoClick(View v) {
        if (!PermissionHelper.hasPermission(this, Manifest.permission.CAMERA)) {
            PermissionHelper.requestPermission(this, Manifest.permission.CAMERA, cameraPermissionRequestCode);
        } else {
            openKtpCamera();
        }
    }

    private void onBackPhotoClick(View v) {
        // The flag is set before the permission request, because both the permission callback and
        // uploadOcrImage read it later to route this capture to the KTP endpoint.
        faceCaptureFirst = false;
        if (!PermissionHelper.hasPermission(this, Manifest.permission.CAMERA)) {
            PermissionHelper.requestPermission(this, Manifest.permission.CAMERA, cameraPermissionRequestCode);
        } else {
            openKtpCamera();
        }
    }

    private void onFacePhotoClick(View v) {
        // Marks the pending capture as the face photo, for the same deferred reads as in
        // onBackPhotoClick.
        faceCaptureFirst = true;
        if (!PermissionHelper.hasPermission(this, Manifest.permission.CAMERA)) {
            PermissionHelper.requestPermission(this, Manifest.permission.CAMERA, cameraPermissionRequestCode);
        } else {
            openFaceCamera();
        }
    }

    /**
     * Puts the slot back to its placeholder state and drops its upload flag. The name and number
     * already written into et_name and et_ktp stay as they are.
     */
    private void clearKtpPhoto(View v) {
        iv_takephoto.setVisibility(View.VISIBLE);
        tv_photo.setVisibility(View.VISIBLE);
        iv_remove.setVisibility(View.GONE);
        iv_photo.setImageDrawable(getResources().getDrawable(R.mipmap.img_id));
        btn_next.setEnabled(false);
        ocrPhotoUploaded = false;
    }

    /**
     * Same reset for the face slot, so nextClick's face-layout condition fails until a new face
     * upload succeeds.
     */
    private void clearFacePhoto(View v) {
        iv_takephoto1.setVisibility(View.VISIBLE);
        tv_photo1.setVisibility(View.VISIBLE);
        iv_remove1.setVisibility(View.GONE);
        iv_photo1.setImageDrawable(getResources().getDrawable(R.mipmap.img_id_face));
        btn_next.setEnabled(false);
        facePhotoUploaded = false;
    }

    /**
     * Same reset for the KTP slot of the face layout.
     */
    private void clearBackPhoto(View v) {
        iv_takephoto2.setVisibility(View.VISIBLE);
        tv_photo2.setVisibility(View.VISIBLE);
        iv_remove2.setVisibility(View.GONE);
        iv_photo2.setImageDrawable(getResources().getDrawable(R.mipmap.img_id));
        btn_next.setEnabled(false);
        backPhotoUploaded = false;
    }

    /**
     * A dialog is shown first, and the camera starts only when the dialog's own btn_next is
     * tapped. The dialog is dismissed after the launch, and the result comes back to
     * onActivityResult under ktpCameraRequestCode.
     */
    public final void openKtpCamera() {
        DialogBuilder.create().setLayoutId(R.layout.dialog_layout_verify).setAlpha(0.94f).setListener(new DialogListener() {
            @Override
            public void onShow(DialogHolder holder, DialogController controller) {
                holder.setOnClickListeners(new int[]{R.id.btn_next}, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int id = v.getId();
                        if (id == R.id.btn_next) {
                            StatsLogger.logEvent("1ysmed");
                            Intent intent = new Intent(OcrVerifyActivity.this, CameraActivity.class);
                            intent.addCategory("android.intent.category.MY_CATEGORY");
                            // The prompt text is passed to the camera activity under the extra key
                            // "aaa".
                            intent.putExtra("aaa", "Silakan ambil foto KTP");
                            startActivityForResult(intent, ktpCameraRequestCode);
                            controller.dismiss();
                        }
                    }
                });
            }
        }).show(getSupportFragmentManager());
    }

    /**
     * Unlike the KTP path, the face camera starts with no dialog first.
     */
    public final void openFaceCamera() {
        Intent intent = new Intent(this, CameraFaceActivity.class);
        intent.putExtra("aaa", "Silakan ambil foto wajah");
        startActivityForResult(intent, faceCameraRequestCode);
    }

    @OnClick(R.id.ll_top_customer)
    public void customerClick(View view) {
        CustomerActivity.start(OcrVerifyActivity.this);
    }

    @OnClick(R.id.btn_next)
    public void nextClick(View view) {
        // && binds tighter than ||, so the check passes only after a KTP-only upload, or after
        // both uploads in the face layout. Example: face layout with only the face uploaded gives
        // false || (false && true), which is false, so the toast shows.
        if (!(ocrPhotoUploaded || backPhotoUploaded && facePhotoUploaded)) {
            ToastUtil.show("Sesuai Dengan KTP");
            return;
        }
        String real_name = et_name.getText().toString();
        String ktp = et_ktp.getText().toString();
        // Both the name and the KTP number must pass TextValidator.isValid. Each failure shows the
        // same toast and sends nothing.
        if (!TextValidator.isValid(real_name)) {
            ToastUtil.show("Sesuai Dengan KTP");
            return;
        }
        if (!TextValidator.isValid(ktp)) {
            ToastUtil.show("Sesuai Dengan KTP");
            return;
        }
        // On success, loading stays visible until fetchUserDetail's callback hides it. On failure
        // it is hidden here.
        showLoading();
        addSubscription(ApiService.getInstance().submitVerify(ktp, real_name)
                .compose(HttpResultTransformer.observableIoToMain())
                .subscribeWith(new TipRequestSubscriber<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        StatsLogger.logEvent("m7k1gx");
                        // The page does not move on by itself here; the reloaded verify status
                        // decides whether it leaves.
                        fetchUserDetail();
                    }

                    @Override
                    public void onFailure(ApiCodeException e) {
                        hideLoading();
                        StatsLogger.logEvent("hf58a1");
                    }
                }));
    }

    /**
     * Compression and encoding run on a new plain thread. If compression throws, bytes stays null
     * and no request is sent.
     */
    public final void uploadOcrImage(final Bitmap bmp) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] bytes = null;
                ByteArrayOutputStream baos = null;
                try {
                    baos = new ByteArrayOutputStream();
                    // Quality 100 keeps the most JPEG detail, at the cost of a larger upload.
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    baos.flush();
                    // Closing a ByteArrayOutputStream has no effect, so toByteArray after close
                    // still returns the written bytes.
                    baos.close();
                    bytes = baos.toByteArray();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (baos != null) {
                            baos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (bytes != null) {
                    String ocrString = Base64Util.encode(bytes);
                    // Removes carriage returns and newlines from the encoded text, so the value
                    // goes out as one unbroken string.
                    ocrString = ocrString.replaceAll("\r|\n*", "");
                    String prefixStr = "data:image/jpeg;base64,";
                    // The prefix is added only when it is missing, so the value sent is always a
                    // data URI.
                    if (!ocrString.startsWith(prefixStr)) {
                        ocrString = prefixStr + ocrString;
                    }
                    // In the single-slot layout every capture goes to uploadKtp. In the face
                    // layout, faceCaptureFirst (set by the last slot tapped) chooses between
                    // uploadFace and uploadKtp.
                    if (!faceStepEnabled) {
                        /*id*/
                        addSubscription(ApiService.getInstance().uploadKtp(ocrString)
                                .compose(HttpResultTransformer.observableIoToMain())
                                .subscribeWith(new TipRequestSubscriber<BusinessStatusBean>() {
                                    @Override
                                    public void onSuccess(BusinessStatusBean data) {
                                        StatsLogger.logEvent("drzjef");
                                        hideLoading();
                                        // The server's reading of the KTP fills the fields that
                                        // nextClick later validates and submits. The user can
                                        // still edit them.
                                        et_ktp.setText(data.idNo);
                                        et_name.setText(data.name);
                                        btn_next.setEnabled(true);
                                        ocrPhotoUploaded = true;
                                    }

                                    @Override
                                    public void onFailure(ApiCodeException e) {
                                        StatsLogger.logEvent("ku2fgx");
                                        hideLoading();
                                    }
                                }));
                    } else {
                        // The face upload does not touch the text fields; it only sets its own
                        // flag.
                        if (faceCaptureFirst) {
                        /*face*/
                            addSubscription(ApiService.getInstance().uploadFace(ocrString)
                                    .compose(HttpResultTransformer.observableIoToMain())
                                    .subscribeWith(new TipRequestSubscriber<BusinessStatusBean>() {
                                        @Override
                                        public void onSuccess(BusinessStatusBean data) {
                                            hideLoading();
                                            facePhotoUploaded = true;
                                            // Next is enabled only once the KTP slot of the face
                                            // layout has also been uploaded.
                                            if (backPhotoUploaded && facePhotoUploaded) {
                                                btn_next.setEnabled(true);
                                            }
                                        }

                                        @Override
                                        public void onFailure(ApiCodeException e) {
                                            hideLoading();
                                        }
                                    }));
                        } else {
                            addSubscription(ApiService.getInstance().uploadKtp(ocrString)
                                    .compose(HttpResultTransformer.observableIoToMain())
                                    .subscribeWith(new TipRequestSubscriber<BusinessStatusBean>() {
                                        @Override
                                        public void onSuccess(BusinessStatusBean data) {
                                            StatsLogger.logEvent("drzjef");
                                            hideLoading();
                                            et_ktp.setText(data.idNo);
                                            et_name.setText(data.name);
                                            btn_next.setEnabled(true);
                                            // This flag, together with facePhotoUploaded, is what
                                            // nextClick's face-layout condition checks.
                                            backPhotoUploaded = true;
                                            if (backPhotoUploaded && facePhotoUploaded) {
                                                btn_next.setEnabled(true);
                                            }
                                        }

                                        @Override
                                        public void onFailure(ApiCodeException e) {
                                            StatsLogger.logEvent("ku2fgx");
                                            hideLoading();
                                        }
                                    }));
                        }
                    }
                }
            }
        }).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled capture leaves the slot and the flags
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ktpCameraRequestCode:
                    // Loading is shown before decoding. Every failure branch below hides it, and
                    // on success it stays until the upload callback hides it.
                    showLoading();
                    String path = data.getStringExtra("imagePath");
                    if (!TextUtils.isEmpty(path)) {
                        Bitmap bitmap = BitmapDecoder.decode(path);
                        if (bitmap != null) {
                            // In the face layout a KTP capture fills the second slot (iv_photo2);
                            // otherwise it fills the single KTP slot.
                            if (faceStepEnabled) {
                                iv_photo2.setImageDrawable(new BitmapDrawable(bitmap));
                                iv_takephoto2.setVisibility(View.GONE);
                                tv_photo2.setVisibility(View.GONE);
                                iv_remove2.setVisibility(View.VISIBLE);
                            } else {
                                iv_photo.setImageDrawable(new BitmapDrawable(bitmap));
                                iv_takephoto.setVisibility(View.GONE);
                                tv_photo.setVisibility(View.GONE);
                                iv_remove.setVisibility(View.VISIBLE);
                            }
                            uploadOcrImage(bitmap);
                        } else {
                            StatsLogger.logEvent("ku2fgx");
                            ToastUtil.showLong("Silakan mengambil gambar lain");
                            hideLoading();
                        }
                    } else {
                        hideLoading();
                        ToastUtil.showLong("Silakan mengambil gambar lain");
                    }
                    break;
                // The face capture follows the same path as the KTP capture but always fills the
                // face slot.
                case faceCameraRequestCode:
                    showLoading();
                    String url = data.getStringExtra("imagePath");
                    if (!TextUtils.isEmpty(url)) {
                        Bitmap bitmap = BitmapDecoder.decode(url);
                        if (bitmap != null) {
                            iv_photo1.setImageDrawable(new BitmapDrawable(bitmap));
                            iv_takephoto1.setVisibility(View.GONE);
                            tv_photo1.setVisibility(View.GONE);
                            iv_remove1.setVisibility(View.VISIBLE);
                            uploadOcrImage(bitmap);
                        } else {
                            StatsLogger.logEvent("ku2fgx");
                            ToastUtil.showLong("Silakan mengambil gambar lain");
                            hideLoading();
                        }
                    } else {
                        hideLoading();
                        ToastUtil.showLong("Silakan mengambil gambar lain");
                    }
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to exitPage, the same as the on-screen back button.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            exitPage(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case cameraPermissionRequestCode:
                // An empty grant array counts as a denial. With a non-empty array, the permission
                // is checked again instead of reading grantResults.
                if (grantResults != null && grantResults.length > 0) {
                    if (!PermissionHelper.hasPermission(this, Manifest.permission.CAMERA)) {
                        showPermissionDenied();
                    } else {
                        // faceCaptureFirst starts out true, so the face layout condition is needed
                        // here: in the single-slot layout the KTP camera must open even with the
                        // default value.
                        if (faceCaptureFirst && faceStepEnabled) {
                            openFaceCamera();
                        } else {
                            openKtpCamera();
                        }
                    }
                } else {
                    showPermissionDenied();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    public void fetchUserDetail() {
        // Called only after a successful submitVerify. It reloads the user so the verify status
        // reflects that submission.
        addSubscription(ApiService.getInstance().getUserDetail()
                .compose(HttpResultTransformer.observableIoToMain())
                .subscribeWith(new TipRequestSubscriber<UserDetailBean>() {

                    @Override
                    public void onSuccess(UserDetailBean userDetail) {
                        // The user is saved before the level is read, so getVerifyStatus reflects
                        // this response.
                        UserSession.getInstance().saveUser(userDetail);
                        AppLog.log("读取用户数据接口:" + ("接口请求成功" + userDetail.toString()));
                        int level = UserSession.getInstance().getVerifyStatus();
                        // At level 6004 or above the page finishes and the next step opens; below
                        // that the user stays here. hideLoading runs in both cases.
                        if (level >= 6004) {
                            OcrVerifyActivity.this.finish();
                            UserSession.getInstance().goVerify(OcrVerifyActivity.this);
                        }
                        hideLoading();
                    }

                    @Override
                    public void onFailure(ApiCodeException e) {
                        // On failure the page stays where it is, with the entered data still in
                        // place.
                        hideLoading();
                    }
                }));
    }
}
