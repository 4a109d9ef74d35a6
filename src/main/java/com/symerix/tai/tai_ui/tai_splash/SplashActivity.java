/*
 * Shows the splash layout, then 1.5 seconds later opens the home screen if LoginManager reports a
 * login, or the login screen if not. It then finishes itself, so back does not return to the
 * splash.
 */
package com.symerix.tai.tai_ui.tai_splash;

import android.widget.ImageView;

import com.symerix.tai.R;
import com.symerix.tai.tai_base.BaseActivity;
import com.symerix.tai.tai_ui.HomeActivity;
import com.symerix.tai.tai_ui.LoginActivity;

import unnamed.LoginManager;

/**
 * <p>启动屏页
 */
public class SplashActivity extends BaseActivity {
    public ImageView splashImage;

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        splashImage = findViewById(R.id.splash_image);
        // The delay is in milliseconds, and the post goes through the view's message queue, so
        // navigateNext runs on the UI thread.
        splashImage.postDelayed(this::navigateNext, 1500);
    }

    private void navigateNext() {
        // Left with back before the delay ran out: the user goes nowhere.
        if (isFinishing()) return;
        if (LoginManager.getInstance().isLoggedIn()) {
            HomeActivity.startHome(SplashActivity.this, false);
        } else {
            LoginActivity.launch(SplashActivity.this);
        }
        finish();
    }
}
