package com.symerix.tai;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import com.github.belrovio.net.INetworkRequiredInfo;
import com.github.belrovio.net.NetBusinessCallBack;
import com.github.belrovio.net.XhttpManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;
import com.symerix.tai.tai_ui.LoginActivity;

import unnamed.AppConfig;
import unnamed.AppManager;
import unnamed.CacheManager;
import unnamed.LoginManager;
import unnamed.ToastUtil;

/**
 * The app's start: keeps the list of open screens and connects XhttpManager to the backend with
 * the settings, the stored login token (signed into every request) and the session callbacks.
 * getApplicationContext of INetworkRequiredInfo is the Application's own.
 */
public class TaiApplication extends Application implements INetworkRequiredInfo, NetBusinessCallBack {

    static {
        // The refresh layouts hold no header of their own; without one a refresh never finishes.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new RefreshHeaderWrapper(new ProgressBar(context)));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(AppManager.getInstance());
        AppConfig.h5Url = AppConfig.page(this, R.string.h5_url);
        XhttpManager.getInstance().init(this, AppConfig.baseUrl(this), this, this);
    }

    @Override
    public boolean isDebug() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    public String getRequestParams() {
        return LoginManager.getInstance().getToken();
    }

    @Override
    public String getAesKey() {
        return getString(R.string.aes_key);
    }

    @Override
    public String getTokenKey() {
        return getString(R.string.token_key);
    }

    /** Status 301: the stored login is cleared and the login screen opens as a new task. */
    @Override
    public void gotoLogin() {
        CacheManager.getInstance().clearCache();
        new Handler(Looper.getMainLooper()).post(() -> startActivity(new Intent(this, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)));
    }

    /** Status 304: this version is no longer served. */
    @Override
    public void updateApk() {
        ToastUtil.showLong("Versi aplikasi ini sudah tidak didukung. Silakan perbarui aplikasi.");
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(message);
    }
}
