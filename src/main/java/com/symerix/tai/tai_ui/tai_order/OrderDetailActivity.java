/*
 * Shows one loan order's details and runs its repayment or rollover payment. The id from the
 * launching intent is used to fetch the order. The order's fields fill two parallel view sets, the
 * plain views and their *Two counterparts, and pick the state colours and icons. Opening the
 * second panel fetches spread figures and marks the flow as a rollover. Either next button then
 * fetches repay channels, shows a picker, requests a repay bean through the plan or the extension
 * call depending on isRollover, and hands everything to OrderPlayActivity. repayPlanId, isOver,
 * isRollover, spreadBean and the chosen channel are state that earlier steps set and later steps
 * read.
 */
package com.symerix.tai.tai_ui.tai_order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.belrovio.net.ApiCodeException;
import com.github.belrovio.net.CodeApiResult;
import com.github.belrovio.net.HttpResultTransformer;
import com.github.belrovio.net.RequestSubscriber;
import com.github.belrovio.net.TipRequestSubscriber;
import com.hjq.shape.view.ShapeButton;
import com.symerix.tai.R;
import com.symerix.tai.tai_base.BaseActivity;
import com.symerix.tai.tai_bean.RepayBean;
import com.symerix.tai.tai_bean.RepayChannelListBean;
import com.symerix.tai.tai_bean.SpreadBean;
import com.symerix.tai.tai_bean.TradeOrderDetailBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiService;
import unnamed.TextValidator;
import unnamed.LogUtil;
import unnamed.MoneyFormatter;
import unnamed.OptionPicker;
import io.reactivex.Observable;
import unnamed.StatsLogger;
import unnamed.ToastUtil;

public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title_title)
    public TextView tv_title_title;
    /**
     * Filled only by loadSpread's success callback, so it stays null until the open panel has been
     * shown and that request has succeeded; startOrderPlay forwards it as is.
     */
    public SpreadBean spreadBean;
    /**
     * The order last bound by bindOrderDetail; startOrderPlay forwards it to OrderPlayActivity.
     */
    public TradeOrderDetailBean tradeOrderDetail;
    /**
     * Key of the channel picked in showPaymentChoices; it starts empty and is forwarded as the
     * bankKey extra.
     */
    public String bankKey = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initListener() {
        // Fetches the order with applyId, so it relies on initData having already read the intent
        // extra.
        loadOrderDetail(applyId);
    }

    @Override
    public void initData() {
        tv_title_title.setText("Detail Pinjaman");
        // The key must match the one launch writes.
        applyId = getIntent().getStringExtra("apply_id");
        if (!TextValidator.isValid(applyId)) {
            finish();
        }
        // The screen starts on the closed panel; openClick swaps the two.
        llClose.setVisibility(View.VISIBLE);
        llOpen.setVisibility(View.GONE);
    }


    @OnClick({R.id.btn_next, R.id.btn_next_two})
    public void nextClick(View view) {
        // repayPlanId is set only once bindOrderDetail has run, so a tap before the order has
        // loaded ends in the toast instead of a request.
        if (TextValidator.isValid(repayPlanId)) {
            loadRepayChannels(repayPlanId);
        } else {
            ToastUtil.show("Urutannya tidak normal, silakan keluar dan coba lagi");
        }
    }

    /**
     * Final step of the payment flow: it forwards the repay bean plus state gathered earlier
     * (isOver from bindOrderDetail, spreadBean from loadSpread, selectedChannel and bankKey from
     * the last picker choice) to OrderPlayActivity.
     */
    public final void startOrderPlay(RepayBean repayBean) {
        StatsLogger.logEvent("6z0t48");
        // A repay bean with a null or empty process list is not passed on; the user stays here and
        // is asked to pick a method again.
        if (repayBean.process == null || repayBean.process.size() < 1) {
            ToastUtil.show("Pilih kembali metode pembayaran");
            return;
        }
        Intent intent = new Intent(this, OrderPlayActivity.class);
        intent.putExtra("isOver", isOver);
        intent.putExtra("isRollover", isRollover);
        // The title is the product name that bindOrderDetail put into tvLoanName.
        intent.putExtra("title", tvLoanName.getText().toString());
        intent.putExtra("icon", icon);
        intent.putExtra("tradeOrderDetailBean", tradeOrderDetail);
        intent.putExtra("spreadBeans", spreadBean);
        intent.putExtra("repayBean", repayBean);
        intent.putExtra("repayChannels", selectedChannel);
        // The extra named repayPaid carries the repay plan id.
        intent.putExtra("repayPaid", repayPlanId);
        intent.putExtra("bankKey", bankKey);
        startActivity(intent);
    }

    @OnClick(R.id.btn_open)
    public void openClick(View view) {
        // Swaps to the open panel and fetches spread figures for the current plan; the flag is set
        // right after the request starts, and loadSpread does not read it.
        llClose.setVisibility(View.GONE);
        llOpen.setVisibility(View.VISIBLE);
        loadSpread(repayPlanId);
        // Nothing in this class sets isRollover back to false, so once the panel has been opened
        // every later payment goes through repayExtension.
        isRollover = true;

    }

    /**
     * Chooses between the plan and the extension request in showPaymentChoices, and is forwarded
     * to OrderPlayActivity.
     */
    public boolean isRollover = false;

    public final void bindOrderDetail(TradeOrderDetailBean tradeOrderDetailBean) {
        // icon and repayPlanId are kept in fields because startOrderPlay, nextClick and openClick
        // read them later.
        icon = tradeOrderDetailBean.icon;
        tradeOrderDetail = tradeOrderDetailBean;
        repayPlanId = tradeOrderDetailBean.repayPlanId;
        Glide.with(this)
                .load(icon)
                .into(ivIcon);

        Glide.with(this)
                .load(icon)
                .into(ivIconTwo);

        tvLoanName.setText(tradeOrderDetailBean.productName);
        tvLoanNameTwo.setText(tradeOrderDetailBean.productName);


        // Amounts are formatted with zero decimals, then every comma becomes a dot; if the
        // formatter gives 1,500,000, the view shows Rp 1.500.000.
        String str = MoneyFormatter.format(
                new BigDecimal(tradeOrderDetailBean.applyAmount), 0).replace(",", ".");
        tvMoneyCycle.setText("Rp " + str);




        tvLoanRecycle.setText(tradeOrderDetailBean.applyPeriod);

        str = MoneyFormatter.format(
                new BigDecimal(tradeOrderDetailBean.interestAmount), 0).replace(",", ".");
        tvLoanMoneyRates.setText("Rp " + str);

        str = MoneyFormatter.format(
                new BigDecimal(tradeOrderDetailBean.serviceAmount), 0).replace(",", ".");
        tvLoanAdministration.setText("Rp " + str);

        str = MoneyFormatter.format(
                new BigDecimal(tradeOrderDetailBean.overdueAmount), 0).replace(",", ".");
        tvLoanDelay.setText("Rp " + str);


        // Only the part before the first space is shown, so a date-time string keeps just its
        // date.
        if (TextValidator.isValid(tradeOrderDetailBean.estimateRepayTime)) {
            tvLoanDate.setText(tradeOrderDetailBean.estimateRepayTime.split(" ")[0]);
        }


        // The unpaid amount is written to tvLoanAllMoney only in statuses 7 and 9; status 8
        // replaces it with repayPaid.
        str = MoneyFormatter.format(
                new BigDecimal(tradeOrderDetailBean.unpaid), 0).replace(",", ".");

        repayPlanId = tradeOrderDetailBean.repayPlanId;

        // A switch on a String throws NullPointerException for a null applyStatus; any value other
        // than 7, 8 or 9 leaves the state views at their layout defaults and isOver unchanged.
        switch (tradeOrderDetailBean.applyStatus) {
            case "7":
                    tvState.setText("Dalam Pengembalian");
                    tvState.setTextColor(getResources().getColor(R.color.color_state_text));
                    clCloseBg.setBackgroundResource(R.mipmap.bg_orange_card);
                    clOpenBg.setBackgroundResource(R.mipmap.bg_orange_card);
                    tvStateTwo.setText("Dalam Pengembalian");
                    tvStateTwo.setTextColor(getResources().getColor(R.color.color_state_text));
                    tvLoanDate.setTextColor(getResources().getColor(R.color.color_loan_date));
                    tvLoanDateTwo.setTextColor(getResources().getColor(R.color.color_loan_date));
                    tvLoanAllMoney.setTextColor(getResources().getColor(R.color.color_139C9F));
                    tvLoanAllMoneyTwo.setTextColor(getResources().getColor(R.color.color_139C9F));
                    tvLoanAllMoneyHint.setTextColor(getResources().getColor(R.color.color_139C9F));
                    tvLoanAllMoneyHintTwo.setTextColor(getResources().getColor(R.color.color_139C9F));
                    tvLoanAllMoney.setText(str);
                    isOver = false;
                    ivIconStateTwo.setImageResource(R.mipmap.ic_state_return);
                    ivIconState.setImageResource(R.mipmap.ic_state_return);
                break;
            // Status 9 is the only case that sets isOver to true and swaps both amount-card
            // backgrounds.
            case "9":
                    tvState.setText("Sudah Telat ");
                    tvState.setTextColor(getResources().getColor(R.color.color_state_text));
                    clCloseBg.setBackgroundResource(R.mipmap.bg_red_card);
                    clOpenBg.setBackgroundResource(R.mipmap.bg_red_card);
                    tvStateTwo.setText("Sudah Telat ");
                    tvStateTwo.setTextColor(getResources().getColor(R.color.color_state_text));
                    tvLoanDate.setTextColor(getResources().getColor(R.color.color_FF6512));
                    tvLoanDateTwo.setTextColor(getResources().getColor(R.color.color_FF6512));
                    tvLoanAllMoney.setTextColor(getResources().getColor(R.color.color_FF6512));
                    tvLoanAllMoneyTwo.setTextColor(getResources().getColor(R.color.color_FF6512));
                    tvLoanAllMoneyHint.setTextColor(getResources().getColor(R.color.color_FF6512));
                    tvLoanAllMoneyHintTwo.setTextColor(getResources().getColor(R.color.color_FF6512));
                    tvLoanAllMoney.setText(str);
                    isOver = true;
                        ivIconStateTwo.setImageResource(R.mipmap.ic_state_over);
                        ivIconState.setImageResource(R.mipmap.ic_state_over);
                    clAllMoneyClose.setBackgroundResource(R.mipmap.bg_money_over);
                    clAllMoneyOpen.setBackgroundResource(R.mipmap.bg_money_over);
                break;
            // Status 8 hides btnNext, shows the repaid-date views and shows repayPaid instead of
            // unpaid; btn_next_two is left as it is.
            case "8":
                    tvState.setText("Sudah Dikembalikan");
                    tvState.setTextColor(getResources().getColor(R.color.color_state_text));
                    clCloseBg.setBackgroundResource(R.mipmap.bg_green_card);
                    clOpenBg.setBackgroundResource(R.mipmap.bg_green_card);
                    tvLoanDate.setTextColor(getResources().getColor(R.color.color_139C9F));
                    tvLoanAllMoney.setTextColor(getResources().getColor(R.color.color_139C9F));
                    tvLoanAllMoneyTwo.setTextColor(getResources().getColor(R.color.color_139C9F));
                    tvLoanAllMoneyHint.setTextColor(getResources().getColor(R.color.color_139C9F));
                    tvLoanAllMoneyHintTwo.setTextColor(getResources().getColor(R.color.color_139C9F));
                    btnNext.setVisibility(View.GONE);

                    str = MoneyFormatter.format(
                            new BigDecimal(tradeOrderDetailBean.repayPaid), 0).replace(",", ".");

                    tvLoanAllMoney.setText(str);
                    textView5.setVisibility(View.VISIBLE);
                    tvRepayDateHint.setVisibility(View.VISIBLE);
                    tvRepayDate.setVisibility(View.VISIBLE);
                    tvRepayDate.setTextColor(getResources().getColor(R.color.color_139C9F));

                    if (TextValidator.isValid(tradeOrderDetailBean.repayDate)) {
                        // In this status tvLoanDateTwo shows repayDate; if loadSpread succeeds
                        // later, it overwrites this with the extension time.
                        tvLoanDateTwo.setText(tradeOrderDetailBean.repayDate.split(" ")[0]);
                    }
                    if (TextValidator.isValid(tradeOrderDetailBean.repayClearDate)) {
                        tvRepayDate.setText(tradeOrderDetailBean.repayClearDate.split(" ")[0]);
                    }
                    ivIconStateTwo.setImageResource(R.mipmap.ic_state_repaid);
                    ivIconState.setImageResource(R.mipmap.ic_state_repaid);

                break;
        }
        // btnOpen is visible only when the order reports extension as allowed.
        if (tradeOrderDetailBean.extension) {
            btnOpen.setVisibility(View.VISIBLE);
        } else {
            btnOpen.setVisibility(View.GONE);
        }

    }

    /**
     * These bound views and those at the end of the class are assigned by
     * OrderDetailActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.tv_loan_all_money_hint_two)
    public TextView tvLoanAllMoneyHintTwo;
    @BindView(R.id.tv_loan_delay_two)
    public TextView tvLoanDelayTwo;
    @BindView(R.id.tv_loan_administration_two)
    public TextView tvLoanAdministrationTwo;
    @BindView(R.id.cl_open_bg)
    public ConstraintLayout clOpenBg;
    @BindView(R.id.tv_state_two)
    public TextView tvStateTwo;

    @BindView(R.id.tv_loan_all_money)
    public TextView tvLoanAllMoney;
    @BindView(R.id.tv_loan_money_rates_two)
    public TextView tvLoanMoneyRatesTwo;
    @BindView(R.id.tv_loan_all_money_hint)
    public TextView tvLoanAllMoneyHint;
    @BindView(R.id.tv_loan_recycle)
    public TextView tvLoanRecycle;
    @BindView(R.id.tv_loan_money_rates)
    public TextView tvLoanMoneyRates;
    @BindView(R.id.tv_loan_delay)
    public TextView tvLoanDelay;
    @BindView(R.id.tv_loan_administration)
    public TextView tvLoanAdministration;
    @BindView(R.id.tv_loan_date)
    public TextView tvLoanDate;
    @BindView(R.id.iv_icon_state_two)
    public ImageView ivIconStateTwo;
    @BindView(R.id.iv_icon_state)
    public ImageView ivIconState;
    @BindView(R.id.cl_all_money_close)
    public ConstraintLayout clAllMoneyClose;
    @BindView(R.id.cl_all_money_open)
    public ConstraintLayout clAllMoneyOpen;
    @BindView(R.id.btn_next)
    public ShapeButton btnNext;
    /**
     * Bound as an ImageView and made visible only in status 8.
     */
    @BindView(R.id.textView5)
    public ImageView textView5;
    @BindView(R.id.tv_repay_date_hint)
    public TextView tvRepayDateHint;
    @BindView(R.id.tv_repay_date)
    public TextView tvRepayDate;
    @BindView(R.id.cl_close_bg)
    public ConstraintLayout clCloseBg;
    /**
     * Trade order detail.
     *
     * @param orderId the order id
     */
    public final void loadOrderDetail(String orderId) {
        showLoading();
        // A non-null result is bound to the views; a null result just hides the loader and leaves
        // the views unfilled. Failure shows a toast and closes the screen, since no later step can
        // run without the order.
        addDisposable(ApiService.getInstance().getTradeOrderDetail(orderId)
                .compose(HttpResultTransformer.observableIoToMain())
                .subscribeWith(new RequestSubscriber<TradeOrderDetailBean>() {
                    @Override
                    public void onSuccess(TradeOrderDetailBean result) {
                        hideLoading();
                        if (result != null) {
                            bindOrderDetail(result);
                        }
                    }

                    @Override
                    public void onFailure(ApiCodeException e) {
                        hideLoading();
                        ToastUtil.show("Pesanan tidak normal, silakan keluar dan coba lagi");
                        finish();
                    }
                })
        );
    }

    @OnClick(R.id.iv_return)
    public void returnClick(View v) {
        finish();
    }

    /**
     * Starts this screen with applyId stored under apply_id, the key initData reads; context is
     * expected to be an Activity, since no new-task flag is added.
     */
    public static void launch(Context context, String applyId) {
        Intent intent = new Intent();
        intent.setClass(context, OrderDetailActivity.class);
        intent.putExtra("apply_id", applyId);
        context.startActivity(intent);
    }


    /**
     * Set by bindOrderDetail, true for status 9 and false for status 7, and forwarded to
     * OrderPlayActivity.
     */
    public boolean isOver = false;
    /**
     * Image source that Glide loads into both icon views; it is also forwarded as the icon extra.
     */
    public String icon;
    /**
     * Plan id from the loaded order; both next buttons, the open button and the repay requests use
     * it.
     */
    public String repayPlanId;


    /**
     * Read from the apply_id extra in initData and used to fetch the order.
     */
    public String applyId;
    /**
     * Requests the repay bean and opens OrderPlayActivity on success. As called from
     * showPaymentChoices, the first argument is the repay plan id and the second the chosen
     * channel value. true selects repayPlan; false selects repayExtension.
     */
    public final void loadRepayBean(String repayPlanId, String channel, boolean isPlainRepay) {
        // The request is built first, then the loader is shown. Success with a non-null result
        // goes on to startOrderPlay; failure only hides the loader, leaving the user on this
        // screen.
        Observable<CodeApiResult<RepayBean>> request;
        if (isPlainRepay) {
            request = ApiService.getInstance().repayPlan(repayPlanId, channel);
        } else {
            request = ApiService.getInstance().repayExtension(repayPlanId, channel);
        }

        showLoading();
        request(request, new TipRequestSubscriber<RepayBean>() {
                    @Override
                    public void onSuccess(RepayBean result) {
                        hideLoading();
                        if (result != null) {
                            startOrderPlay(result);
                        }
                    }

                    @Override
                    public void onFailure(ApiCodeException e) {
                        hideLoading();
                    }
                }
        );
    }


    /**
     * Fetches the channels for the given plan; a non-null result goes to the picker, and a failure
     * only hides the loader.
     */
    public final void loadRepayChannels(String repayPlan) {
        showLoading();
        addDisposable(ApiService.getInstance().repayChannelList(repayPlan)
                .compose(HttpResultTransformer.observableIoToMain())
                .subscribeWith(new TipRequestSubscriber<RepayChannelListBean>() {
                    @Override
                    public void onSuccess(RepayChannelListBean result) {
                        hideLoading();
                        if (result != null) {
                            showPaymentChoices(result);
                        }
                    }

                    @Override
                    public void onFailure(ApiCodeException e) {
                        hideLoading();
                    }
                })
        );
    }

    /**
     * Channel value matched to the picked key; it is forwarded as the repayChannels extra.
     */
    public String selectedChannel = "";

    /**
     * Lists the channel keys as picker options and maps the picked key back to its channel value
     * before requesting the repay bean.
     */
    public final void showPaymentChoices(RepayChannelListBean paymentData) {
        List<String> optionList = new ArrayList<>();
        for (RepayChannelListBean.bean channelItem : paymentData.repayChannels) {
            optionList.add(channelItem.key);
        }

        OptionPicker picker = new OptionPicker.Builder(context, new OptionPicker.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(String option, int index) {

                // The loop has no break, so with duplicate keys the last matching channel wins; if
                // nothing matches, selectedChannel and bankKey keep their earlier values.
                for (int i = 0; i < paymentData.repayChannels.size(); i++) {
                    if (paymentData.repayChannels.get(i).key.equals(option)) {
                        selectedChannel = paymentData.repayChannels.get(i).value;
                        bankKey = paymentData.repayChannels.get(i).key;
                    }
                }
               // a rollover is paid through the extension request
               if (isRollover) {
                   loadRepayBean(repayPlanId, selectedChannel, false);
               } else {
                   loadRepayBean(repayPlanId, selectedChannel, true);
               }
            }
        })
                .setOptions(optionList)
                .setTitle("Metode Pembayaran")
                .build();
        picker.show(OrderDetailActivity.this);
    }

    /**
     * Open spread.
     *
     * @param repayPaid the repay paid
     */
    public final void loadSpread(String repayPaid) {
        showLoading();
        // The argument is the repay plan id passed by openClick. Success stores the result for
        // startOrderPlay and fills the *Two views. The extension plan amount and the total are
        // shown without the Rp prefix, the other fees with it. Failure logs the message and hides
        // the loader, and the views keep their earlier content.
        addDisposable(ApiService.getInstance().spreadInfo(repayPaid)
                .compose(HttpResultTransformer.observableIoToMain())
                .subscribeWith(new TipRequestSubscriber<SpreadBean>() {
                    @Override
                    public void onSuccess(SpreadBean result) {
                        hideLoading();
                        spreadBean=result;
                        String str = MoneyFormatter.format(
                                new BigDecimal(result.extensionPlanAmount), 0).replace(",", ".");
                        tvMoneyCycleTwo.setText(str);
                        // Replaces any date that bindOrderDetail wrote to this view, such as
                        // repayDate in status 8.
                        tvLoanDateTwo.setText(result.extensionTime.split(" ")[0]);
                        str = MoneyFormatter.format(
                                new BigDecimal(result.extServiceAmount), 0).replace(",", ".");

                        tvLoanMoneyRatesTwo.setText( "Rp " +str);
                        str = MoneyFormatter.format(
                                new BigDecimal(result.serviceAmount), 0).replace(",", ".");

                        tvLoanAdministrationTwo.setText("Rp " + str);
                        str = MoneyFormatter.format(
                                new BigDecimal(result.overdueAmount), 0).replace(",", ".");
                        tvLoanDelayTwo.setText("Rp " + str);

                        str = MoneyFormatter.format(
                                new BigDecimal(result.extensionAmount), 0).replace(",", ".");

                        tvLoanAllMoneyTwo.setText(str);
                    }

                    @Override
                    public void onFailure(ApiCodeException e) {
                        LogUtil.e("onFailure" + e.getMessage());
                        hideLoading();
                    }
                })
        );
    }

    @BindView(R.id.tv_money_cycle)
    public TextView tvMoneyCycle;
    @BindView(R.id.tv_money_cycle_two)
    public TextView tvMoneyCycleTwo;
    @BindView(R.id.ll_close)
    public LinearLayout llClose;
    @BindView(R.id.ll_open)
    public LinearLayout llOpen;
    @BindView(R.id.tv_loan_name_two)
    public TextView tvLoanNameTwo;
    @BindView(R.id.iv_icon_two)
    public ImageView ivIconTwo;

    @BindView(R.id.tv_loan_name)
    public TextView tvLoanName;
    @BindView(R.id.tv_loan_date_two)
    public TextView tvLoanDateTwo;
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.btn_open)
    public ShapeButton btnOpen;
    @BindView(R.id.tv_loan_all_money_two)
    public TextView tvLoanAllMoneyTwo;
    @BindView(R.id.tv_state)
    public TextView tvState;

}
