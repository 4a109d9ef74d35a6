/*
 * Login screen: reads the mobile number and sends it to user/login while a loading dialog blocks
 * input. On success it saves the returned token with LoginManager and moves to the home screen.
 * TaiApplication.gotoLogin opens this screen when the session ends.
 */
package com.symerix.tai.tai_ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.github.belrovio.net.ApiCodeException;
import com.github.belrovio.net.TipRequestSubscriber;
import com.symerix.tai.R;
import com.symerix.tai.tai_base.BaseActivity;

import unnamed.ApiService;
import unnamed.LoginManager;
import unnamed.ToastUtil;

/** Logs in with the mobile number; the token the backend answers is kept by LoginManager. */
public class LoginActivity extends BaseActivity {

    private EditText mobileText;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        mobileText = findViewById(R.id.et_mobile);
        findViewById(R.id.btn_login).setOnClickListener(view -> login());
    }

    private void login() {
        String mobile = mobileText.getText().toString().trim();
        // An empty or all-blank number is refused locally and sends no request; the trimmed number
        // is what is sent.
        if (mobile.isEmpty()) {
            ToastUtil.show("Silakan masukkan nomor ponsel");
            return;
        }
        showLoading();
        // request ties the call to this screen, so it is disposed if the screen closes before the
        // answer arrives.
        request(ApiService.getInstance().login(mobile), new TipRequestSubscriber<String>() {
            @Override
            public void onSuccess(String token) {
                hideLoading();
                LoginManager.getInstance().saveToken(token);
                // false opens home on its first tab; finish then drops the login screen from the
                // back stack.
                HomeActivity.startHome(LoginActivity.this, false);
                finish();
            }

            @Override
            public void onFailure(ApiCodeException e) {
                // Only the dialog is hidden; the screen stays open for another try.
                hideLoading();
            }
        });
    }
}
