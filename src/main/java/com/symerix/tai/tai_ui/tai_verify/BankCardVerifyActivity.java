/*
 * Collects bank details in four text fields, submits them, then checks the user's verification
 * status and, if it is high enough, requests an apply URL before opening the home screen. initData
 * starts two requests in parallel: one loads the bank list that feeds the picker, and one loads
 * the user name, which is placed into et_lengkap and made read-only. Picking a bank fills
 * et_name_bank and stores the three codes sent with the submission. Every text change re-runs
 * validateInputs to enable the next button. Submission chains submitBankCard, loadUserDetail and
 * requestApply, and each call starts only from the previous call's success.
 */
package com.symerix.tai.tai_ui.tai_verify;

import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.github.belrovio.net.ApiCodeException;
import com.github.belrovio.net.HttpResultTransformer;
import com.github.belrovio.net.TipRequestSubscriber;
import com.symerix.tai.R;
import com.symerix.tai.tai_base.BaseActivity;
import com.symerix.tai.tai_bean.BankCardListBean;
import com.symerix.tai.tai_bean.BusinessStatusBean;
import com.symerix.tai.tai_bean.HomeApplyBean;
import com.symerix.tai.tai_bean.MineUserBean;
import com.symerix.tai.tai_bean.UserDetailBean;
import com.symerix.tai.tai_ui.CustomerActivity;
import com.symerix.tai.tai_ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.ApiService;
import unnamed.AppLog;
import unnamed.OptionPicker;
import unnamed.StatsLogger;
import unnamed.ToastUtil;
import unnamed.UserSession;

public class BankCardVerifyActivity extends BaseActivity {
    @BindView(R.id.tv_title_title)
    public TextView tv_title_title;
    @BindView(R.id.btn_next)
    public Button btn_next;

    @BindView(R.id.et_lengkap)
    public EditText et_lengkap;
    @BindView(R.id.et_name_bank)
    public EditText et_name_bank;
    @BindView(R.id.et_pilih)
    public EditText et_pilih;
    @BindView(R.id.et_rekening)
    public EditText et_rekening;

    /**
     * Null until getBankList succeeds; showBankPicker returns early while it is null.
     */
    public BankCardListBean bankCardListBean;
    /**
     * Bank names in the same order as bankCardListBean.bankList, so one picker position indexes
     * both lists.
     */
    public List<String> items;

    /**
     * The picker callback sets these three codes together from the chosen bank entry. They stay
     * null until a bank is picked, and nextClick sends whatever they hold.
     */
    public String code_name;
    public String code_name_bankCode;
    /**
     * Trimmed et_pilih text, captured on each next click and passed to submitBankCard.
     */
    public String str_rekening;

    public String code_name_thirdChannelCode;

    /**
     * Only the bank-list request hides the loading indicator, so the name request may finish
     * before or after it without affecting the indicator.
     */
    @Override
    public void initData() {
        showLoading();
        addSubscription(ApiService.getInstance().getBankList()
                .compose(HttpResultTransformer.observableIoToMain())
                .subscribeWith(new TipRequestSubscriber<BankCardListBean>() {
                    @Override
                    public void onSuccess(BankCardListBean t) {
                        bankCardListBean = t;
                        List<BankCardListBean.BankListBean> lists = bankCardListBean.bankList;
                        // Rebuilt on each success, so items always mirrors the order of the latest
                        // bankList.
                        items = new ArrayList<>();
                        for (int i = 0; i < lists.size(); i++) {
                            items.add(lists.get(i).bankName);
                            AppLog.log("bankList:" + lists.get(i).bankName + ":" + lists.get(i).bankCode
                                    + ":" + lists.get(i).code + ":" + lists.get(i).thirdChannelCode);
                        }
                        hideLoading();
                    }

                    @Override
                    public void onFailure(ApiCodeException e) {
                        hideLoading();
                    }
                }));

        addSubscription(ApiService.getInstance().getMineUser()
                .compose(HttpResultTransformer.observableIoToMain())
                .subscribeWith(new TipRequestSubscriber<MineUserBean>() {
                    @Override
                    public void onSuccess(MineUserBean t) {
                        et_lengkap.setText(t.userName);
                        // Removing the key listener blocks typing but keeps the text. The setText
                        // above still fires the bound text watcher, so the form re-validates.
                        et_lengkap.setKeyListener(null);
                    }

                    // On failure et_lengkap keeps whatever the layout gave it and stays editable.
                    @Override
                    public void onFailure(ApiCodeException e) {

                    }
                }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card_verify;
    }

    /**
     * The step counter in the title depends on UserSession.isShortFlow: 3/3 for the short flow,
     * 4/4 otherwise.
     */
    @Override
    public void initView() {
        StatsLogger.logEvent("vshul2");
        if (UserSession.getInstance().isShortFlow()) {
            tv_title_title.setText("Informasi bank（3/3）");
        } else {
            tv_title_title.setText("Informasi bank（4/4）");
        }
        //文本框不可编辑
        et_name_bank.setInputType(InputType.TYPE_NULL);
    }

    @OnClick({R.id.returnButton})
    public void returnClick(View v) {
        exitPage(this);
    }

    @OnClick({R.id.customerButton})
    public void customerClick(View v) {
        CustomerActivity.start(BankCardVerifyActivity.this);
    }

    /**
     * Submits only when the trimmed et_pilih text equals the untrimmed et_rekening text. For
     * example, "1234567890 " in et_pilih and "1234567890" in et_rekening passes, while the reverse
     * pair shows the mismatch toast.
     */
    @OnClick({R.id.btn_next})
    public void nextClick(View v) {
        str_rekening = et_pilih.getText().toString().trim();
        if (str_rekening.equals(et_rekening.getText().toString())) {
            AppLog.log("bank:" + et_lengkap.getText().toString() + "**" + et_pilih.getText().toString()
                    + "**" + code_name_bankCode + "**" + code_name_thirdChannelCode + "**" + code_name);
            // Loading stays visible after a successful submit; loadUserDetail hides it when its
            // own request ends.
            showLoading();
            addSubscription(ApiService.getInstance().submitBankCard(et_lengkap.getText().toString().trim(),
                    str_rekening, code_name_bankCode, code_name_thirdChannelCode, code_name)
                    .compose(HttpResultTransformer.observableIoToMain())
                    .subscribeWith(new TipRequestSubscriber<BusinessStatusBean>() {
                        @Override
                        public void onSuccess(BusinessStatusBean t) {
                            StatsLogger.logEvent("iws6mh");
                            loadUserDetail();
                        }

                        @Override
                        public void onFailure(ApiCodeException e) {
                            StatsLogger.logEvent("7odsdg");
                            hideLoading();
                            // The button text changes so the user can retry. The enabled state is
                            // left unchanged.
                            btn_next.setText("Verifikasi ulang");
                        }
                    }));
        } else {
            ToastUtil.show("Informasi nomor kartu bank berbeda");
        }
    }

    /**
     * Bound to all four fields, so any edit recomputes the button state from all four current
     * texts. The text argument itself is ignored.
     */
    @OnTextChanged(value = {R.id.et_lengkap, R.id.et_name_bank, R.id.et_pilih, R.id.et_rekening}, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChange(CharSequence text) {
        if (validateInputs(et_lengkap.getText().toString(), et_name_bank.getText().toString(),
                et_pilih.getText().toString(), et_rekening.getText().toString())) {
            btn_next.setEnabled(true);
        } else {
            btn_next.setEnabled(false);
        }
    }

    /**
     * Fires for this field alongside onTextChange and records an event only when the text is
     * non-empty, so clearing the field logs nothing.
     */
    @OnTextChanged(value = R.id.et_name_bank, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onBankTextChange(CharSequence text) {
        if (text.toString().length() > 0) {
            StatsLogger.logEvent("c0wkq6");
        }
    }

    @OnTextChanged(value = R.id.et_rekening, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onBankTwoTextChange(CharSequence text) {
        if (text.toString().length() > 0) {
            StatsLogger.logEvent("gor9ih");
        }
    }

    /**
     * Any focus gain, not only a tap, opens the picker just as onBankClick does.
     */
    @OnFocusChange(R.id.et_name_bank)
    public void onBankFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            StatsLogger.logEvent("vshul2");
            showBankPicker();
        }
    }

    @OnClick(R.id.et_name_bank)
    public void onBankClick(View v) {
        showBankPicker();
    }

    /**
     * Returns true only when lengkap and bank are non-empty and both pilih and rekening have at
     * least 10 characters. For example, pilih "123456789" (9 characters) fails and "1234567890"
     * passes. Lengths count the raw text, spaces included, and an empty rekening fails the length
     * check.
     */
    public final boolean validateInputs(String lengkap, String bank, String pilih, String rekening) {
        if (TextUtils.isEmpty(lengkap)) return false;
        if (TextUtils.isEmpty(bank)) return false;
        if (TextUtils.isEmpty(pilih)) return false;
        if (pilih.length() < 10) return false;
        return rekening.length() >= 10;
    }

    /**
     * Refreshes and saves the stored user after a submit. Only a verify status of 6010 or more
     * goes on to requestApply; otherwise the page stays open with loading hidden.
     */
    public void loadUserDetail() {
        addSubscription(ApiService.getInstance().getUserDetail()
                .compose(HttpResultTransformer.observableIoToMain())
                .subscribeWith(new TipRequestSubscriber<UserDetailBean>() {
                    @Override
                    public void onSuccess(UserDetailBean t) {
                        hideLoading();
                        AppLog.log("读取用户数据接口:接口请求成功" + t.toString());
                        UserSession.getInstance().saveUser(t);
                        boolean isSuccess = UserSession.getInstance().getVerifyStatus() >= 6010;
                        if (isSuccess) {
                            requestApply();
                        }
                    }

                    @Override
                    public void onFailure(ApiCodeException e) {
                        hideLoading();
                    }
                }));
    }

    /**
     * Requests an apply URL for the stored user id and opens home either way. On success it stores
     * the URL in AppConfig.h5Url and passes true to home. On failure it passes false and finishes
     * this page.
     */
    public final void requestApply() {
        showLoading();
        addSubscription(ApiService.getInstance().applyLoan(UserSession.getInstance().getUserId())
                .compose(HttpResultTransformer.observableIoToMain())
                .subscribeWith(new TipRequestSubscriber<HomeApplyBean>() {
                    @Override
                    public void onSuccess(HomeApplyBean t) {
                        hideLoading();
                        AppConfig.h5Url = t.applyUrl;
                        HomeActivity.startHome(BankCardVerifyActivity.this, true);
                    }

                    @Override
                    public void onFailure(ApiCodeException e) {
                        hideLoading();
                        HomeActivity.startHome(BankCardVerifyActivity.this, false);
                        finish();
                    }
                }));
    }

    /**
     * The picker position indexes both items and bankList, which were built in the same order, so
     * the name shown and the codes stored always come from the same entry.
     */
    public final void showBankPicker() {
        // bank list not loaded (yet)
        if (bankCardListBean == null) {
            return;
        }
        List<BankCardListBean.BankListBean> data = bankCardListBean.bankList;
        // Setting et_name_bank fires its text watchers, so picking a bank re-validates the form
        // and logs the bank-text event.
        new OptionPicker.Builder(context, (item, position) -> {
            et_name_bank.setText(item);
            code_name = data.get(position).code;
            code_name_bankCode = data.get(position).bankCode;
            code_name_thirdChannelCode = data.get(position).thirdChannelCode;
        }).setOptions(items).setTitle("Metode Pembayaran").build().show(this);
    }

    /**
     * A back key press goes to exitPage, the same as the return button, instead of the default
     * back handling. Returning true consumes the event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            exitPage(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
