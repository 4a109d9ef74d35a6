/*
 * Settings screen that shows the app's version name in the title bar and offers a back button and
 * a logout action. Clicks on the back and exit views reach returnClick and exitClick through
 * SettingActivity_ViewBinding. Logout sends the version name to the logout request after the user
 * confirms a dialog. On success it clears the cache, opens LoginActivity and calls finishAll; on
 * failure it only hides the loading indicator.
 */
package com.symerix.tai.tai_ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.github.belrovio.net.ApiCodeException;
import com.github.belrovio.net.HttpResultTransformer;
import com.github.belrovio.net.TipRequestSubscriber;
import com.symerix.tai.R;
import com.symerix.tai.tai_base.BaseActivity;

import unnamed.AppManager;
import unnamed.ApiService;
import unnamed.CacheManager;
import unnamed.ConfirmListener;
import unnamed.DialogUtil;
import unnamed.StatsLogger;

/**
 * description 设置
 */
public class SettingActivity extends BaseActivity {

  public TextView versionText;
  public TextView privacyText;

  /**
   * Starts this screen on top of the given activity, with no extras in the intent.
   */
  public static void start(Activity activity) {
    Intent intent = new Intent(activity, SettingActivity.class);
    activity.startActivity(intent);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_settings;
  }

  @Override
  public void initView() {
    // These two views are looked up here rather than bound by annotation, so the fields stay null
    // until initView runs; the version goes in the right-hand title view.
    versionText = findViewById(R.id.tv_title_right);
    privacyText = findViewById(R.id.tv_title_title);
    versionText.setText(getVersionName());
    privacyText.setText("Privacy");
  }

  @Override
  public void initData() {

  }

  @OnClick(R.id.tv_exit)
  public void exitClick(View v) {
    // The logout request is only sent from onConfirm, so closing the dialog any other way sends
    // nothing.
    DialogUtil.showConfirmDialog(SettingActivity.this, new ConfirmListener() {
      @Override
      public void onConfirm() {
        showLoading();

        addSubscription(ApiService.getInstance().logout(getVersionName())
            .compose(HttpResultTransformer.observableIoToMain())
            .subscribeWith(new TipRequestSubscriber<Object>() {
              @Override
              public void onFailure(ApiCodeException e) {
                hideLoading();
              }

              @Override
              public void onSuccess(Object data) {
                hideLoading();
                StatsLogger.logEvent("i3vm6a");
                // Local cache is cleared only after the server accepts the logout; a failed
                // request leaves it as it was.
                CacheManager.getInstance().clearCache();
                startActivity(new Intent(context, LoginActivity.class));
                AppManager.getInstance().finishAll();
              }
            }));
      }
    });
  }

  /**
   * Reads versionName of this app's own package with no extra flags; the same value fills the
   * title and goes with the logout request.
   */
  public String getVersionName() {
    PackageManager packageManager = getPackageManager();
    PackageInfo packageInfo = null;
    try {
      packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return packageInfo.versionName;
  }

  @OnClick(R.id.return_back)
  public void returnClick(View view){
    finish();
  }
}
