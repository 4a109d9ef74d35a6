package com.symerix.tai.tai_ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.symerix.tai.R;
import com.symerix.tai.tai_base.BaseActivity;
import com.symerix.tai.tai_ui.tai_home.DataFragment;
import com.symerix.tai.tai_ui.tai_home.H5Fragment;
import com.symerix.tai.tai_ui.tai_home.MainFragment;
import com.symerix.tai.tai_ui.tai_home.SayaFragment;
import com.symerix.tai.tai_view.BottomView;

import java.util.Arrays;
import java.util.List;

/**
 * Home: the tabs Beranda (MainFragment), Data (DataFragment), Pinjaman (H5Fragment, the H5 page)
 * and Saya (SayaFragment) above the bottom bar; the tab shown is switched by the bar.
 */
public class HomeActivity extends BaseActivity {

    private static final String EXTRA_OPEN_APPLY = "open_apply";
    private static final int TAB_H5 = 2;
    private static final int NORMAL_COLOR = 0xFF9E9E9E;
    private static final int SELECTED_COLOR = 0xFF139C9F;

    private Fragment[] tabs;
    private BottomView bottomView;

    /** openApply: an apply was just made, so the H5 tab opens on its page (AppConfig.h5Url). */
    public static void startHome(Activity activity, boolean openApply) {
        activity.startActivity(new Intent(activity, HomeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra(EXTRA_OPEN_APPLY, openApply));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        MainFragment main = new MainFragment();
        main.setListener(apply -> { if (apply) showTab(TAB_H5); });
        H5Fragment h5 = new H5Fragment();
        h5.title = "Pinjaman";
        h5.setBackListener(back -> moveTaskToBack(true));
        tabs = new Fragment[]{main, new DataFragment(), h5, new SayaFragment()};

        bottomView = findViewById(R.id.home_bottom);
        bottomView.setCenterMode(false)
                .setItems(Arrays.asList("Beranda", "Data", "Pinjaman", "Saya"), icons(NORMAL_COLOR))
                .setSelectedImages(icons(SELECTED_COLOR))
                .setNormalColor(NORMAL_COLOR)
                .setSelectedColor(SELECTED_COLOR)
                .build()
                .setOnClick(this::showTab);
        showTab(getIntent().getBooleanExtra(EXTRA_OPEN_APPLY, false) ? TAB_H5 : 0);
    }

    /** Shows tab index and hides the others; the first call adds them all. */
    public void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (!tabs[i].isAdded()) transaction.add(R.id.home_container, tabs[i]);
            if (i == index) transaction.show(tabs[i]); else transaction.hide(tabs[i]);
        }
        transaction.commitNowAllowingStateLoss();
        bottomView.setPosition(index);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the Pinjaman tab the back key goes through the page's own back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && !tabs[TAB_H5].isHidden()) {
            ((H5Fragment) tabs[TAB_H5]).handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** The bar's images: one plain square of colour per tab. */
    private static List<Object> icons(int color) {
        Object icon = new ColorDrawable(color);
        return Arrays.asList(icon, icon, icon, icon);
    }
}
