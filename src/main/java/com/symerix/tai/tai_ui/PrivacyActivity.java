package com.symerix.tai.tai_ui;

import android.app.Activity;
import android.content.Intent;

import com.symerix.tai.R;
import com.symerix.tai.tai_ui.tai_web.WebViewActivity;

import unnamed.AppConfig;

/** The privacy policy: the privacy_url page of the backend in the app's web page screen. */
public class PrivacyActivity extends WebViewActivity {

    public static void startPrivacy(Activity activity) {
        activity.startActivity(new Intent(activity, PrivacyActivity.class));
    }

    @Override
    public void initView() {
        getIntent().putExtra("url", AppConfig.page(this, R.string.privacy_url)).putExtra("title", "Kebijakan Privasi");
        super.initView();
    }
}
