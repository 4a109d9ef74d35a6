/*
 * Drives the account screen: it shows the user's name, phone and total repay amount, plus a count
 * of order records, and links to the customer service, order list, agreement and settings screens.
 * The data is reloaded each time the fragment resumes and on pull-to-refresh. Both paths go
 * through loadUserInfo, which sends two independent requests: one for the user and one for trade
 * records. lazyLoad only sets up the refresh listener.
 */
package com.symerix.tai.tai_ui.tai_home;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.belrovio.net.ApiCodeException;
import com.github.belrovio.net.HttpResultTransformer;
import com.github.belrovio.net.TipRequestSubscriber;
import com.symerix.tai.R;
import com.symerix.tai.tai_bean.MineUserBean;
import com.symerix.tai.tai_bean.TradeRecordsListBean;
import com.symerix.tai.tai_ui.CustomerActivity;
import com.symerix.tai.tai_ui.PrivacyActivity;
import com.symerix.tai.tai_ui.SettingActivity;
import com.symerix.tai.tai_ui.tai_order.OrderListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ApiService;
import unnamed.BaseFragment;
import unnamed.LogUtil;
import unnamed.MoneyUtil;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SayaFragment extends BaseFragment {

    @BindView(R.id.tv_user_name)
    public TextView tv_user_name;
    @BindView(R.id.user_phone)
    public TextView user_phone;
    @BindView(R.id.loan_order_records)
    public TextView loan_order_records;
    @BindView(R.id.mine_all_return_amount)
    public TextView mine_all_return_amount;

    @BindView(R.id.textview_bottom)
    public TextView textview_bottom;

    @BindView(R.id.smlView)
    public SmartRefreshLayout smlView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_saya;
    }

    @OnClick({R.id.customerService, R.id.customerSetting})
    public void onClickCustomer(View view) {
        // Both the customer service view and the customer setting view open the same customer
        // screen.
        CustomerActivity.start(getActivity());
    }

    @OnClick({R.id.ll_mine_amount_return, R.id.loan_order_records_layout})
    public void onClickOrder(View view) {
        // The amount-return row and the order-records row both open the order list.
        Intent intent = new Intent(getActivity(), OrderListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.mineAgreement)
    public void onClickPerjanjian(View view) {
        PrivacyActivity.startPrivacy(getActivity());
    }

    @OnClick(R.id.mineSetting)
    public void onClickSetting(View view) {
        SettingActivity.start(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen refreshes the figures without a
        // pull.
        loadUserInfo(false);
    }

    @Override
    public void lazyLoad() {
        // The refresh listener is registered here rather than in initView.
        smlView.setEnableLoadMore(false);
        smlView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadUserInfo(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
    }

    @Override
    public void initView() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("* Ketika pembayaran, nomor rekening dari kode VA  disediakan oleh platform ini (atau staf) adalah nama Anda sendiri, memperhatikan membedakannya untuk mencegah penipuan.");
        // Colors only the first character, the leading asterisk, in red; the rest keeps the view's
        // text color.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_ecb)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textview_bottom.setText(spannableStringBuilder);
    }

    /**
     * Both call sites pass false, so no loading view is shown and onComplete may end a running
     * pull-to-refresh.
     */
    private void loadUserInfo(boolean showLoading) {
        if (showLoading){
            showLoading();
        }
        addSubscription(ApiService.getInstance().getMineUser().compose(HttpResultTransformer.observableIoToMain()).subscribeWith(new TipRequestSubscriber<MineUserBean>() {

            @Override
            public void onSuccess(MineUserBean data) {
                LogUtil.d("data11=" +data.repayAmountTotal);
                // A null or empty name clears the field instead of keeping text from an earlier
                // load.
                if (!TextUtils.isEmpty(data.userName)){
                    tv_user_name.setText(data.userName);
                }else {
                    tv_user_name.setText("");
                }
                user_phone.setText(data.mobile);
                // The repay total passes through MoneyUtil.format, the same formatter used for the
                // home amount.
                mine_all_return_amount.setText(MoneyUtil.format(data.repayAmountTotal));


            }

            @Override
            public void onFailure(ApiCodeException e) {

            }

            @Override
            public void onComplete() {
                hideLoading();
                // The refresh ends when the user request completes, whether or not the
                // trade-records request has finished.
                if (!showLoading && smlView.isRefreshing()) {
                    smlView.finishRefresh();
                }
            }
        }));
        //消费记录
        addSubscription(ApiService.getInstance().getTradeRecords("").compose(HttpResultTransformer.observableIoToMain()).subscribeWith(new TipRequestSubscriber<TradeRecordsListBean>() {

            @Override
            public void onSuccess(TradeRecordsListBean data) {
                hideLoading();
                LogUtil.d("MineFragment=" + data.toString());
                int overdueCount = 0;
                int repayCount = 0;
                // If either count fails to parse, both are reset to zero. This includes null,
                // since Integer.parseInt throws NumberFormatException for it.
                try {
                    overdueCount = Integer.parseInt(data.overdueCount);
                    repayCount = Integer.parseInt(data.repayCount);
                } catch (NumberFormatException e) {
                    // 处理解析异常
                    e.printStackTrace();
                    overdueCount = 0;
                    repayCount = 0;
                }
                // The order count is overdue plus repaid. Counts "2" and "3" show "5 Pesanan",
                // while "2" with "x" shows "0 Pesanan".
                int num =  overdueCount + repayCount;
                loan_order_records.setText(num + " Pesanan");
            }

            @Override
            public void onFailure(ApiCodeException e) {

            }

        }));
    }
}
