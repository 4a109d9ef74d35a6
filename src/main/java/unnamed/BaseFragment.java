package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.symerix.tai.tai_base.BaseActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the tabs: inflates getLayoutId into rootView, binds it with ButterKnife and runs
 * initView; the lazy load (lazyLoad) runs once, the first time the tab is shown to the user:
 * resumed while not hidden (a pager resumes only its current page), or shown after being hidden.
 * Requests added here are disposed with the fragment.
 */
public abstract class BaseFragment extends Fragment {

    public View rootView;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private Unbinder unbinder;
    private Dialog loadingDialog;
    private boolean loaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) loadOnce();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) loadOnce();
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        hideLoading();
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }

    private void loadOnce() {
        if (loaded) return;
        loaded = true;
        lazyLoad();
    }

    public abstract int getLayoutId();

    public void initView() {}

    public void lazyLoad() {}

    public void showLoading() {
        if (getActivity() == null) return;
        if (loadingDialog == null) loadingDialog = BaseActivity.newLoadingDialog(getActivity());
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    public void addSubscription(Disposable disposable) {
        disposables.add(disposable);
    }

    public void addDisposable(Disposable disposable) { addSubscription(disposable); }
}
