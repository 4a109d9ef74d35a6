package com.symerix.tai.tai_base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.belrovio.net.CodeApiResult;
import com.github.belrovio.net.HttpResultTransformer;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

/**
 * Base of every screen: shows the layout of getLayoutId, binds it with ButterKnife, then runs
 * initStatusBar, initView, initData and initListener in that order. Requests added here are
 * disposed with the screen.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public Activity context;
    public Activity mContext;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private Unbinder unbinder;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = mContext = this;
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initStatusBar();
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        hideLoading();
        unbinder.unbind();
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public void initStatusBar() {}

    public void initView() {}

    public void initData() {}

    public void initListener() {}

    public void showLoading() {
        if (loadingDialog == null) loadingDialog = newLoadingDialog(this);
        if (!isFinishing()) loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    /** A spinner that cannot be cancelled, shown while a request runs. */
    public static Dialog newLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        return dialog;
    }

    public void addSubscription(Disposable disposable) {
        disposables.add(disposable);
    }

    public void addDisposable(Disposable disposable) { addSubscription(disposable); }

    /** Runs the request on io, answers on the main thread and disposes it with the screen. */
    public <T> void request(Observable<CodeApiResult<T>> observable, DisposableObserver<CodeApiResult<T>> subscriber) {
        addSubscription(observable.compose(HttpResultTransformer.<CodeApiResult<T>>observableIoToMain()).subscribeWith(subscriber));
    }

    /** Leaves the step: the screen closes. */
    public void exitPage(Activity activity) {
        activity.finish();
    }

    public void goBack(Activity activity) { exitPage(activity); }

    public void handleBack(Activity activity) { exitPage(activity); }

    /** A permission was refused: offers the app's settings page, where it can be granted. */
    public void showPermissionDialog() {
        new AlertDialog.Builder(this)
                .setMessage("Izin diperlukan untuk melanjutkan. Buka pengaturan aplikasi untuk memberikan izin.")
                .setPositiveButton("Pengaturan", (dialog, which) -> startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null))))
                .setNegativeButton("Batal", null)
                .show();
    }

    public void showPermissionDenied() { showPermissionDialog(); }
}
