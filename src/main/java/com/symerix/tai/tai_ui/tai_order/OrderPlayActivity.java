/*
 * Shows the repayment or extension payment screen for one loan. It reads the order, extension and
 * repayment data from the launching Intent and formats the amounts into a collapsed card and three
 * expanded cards. It also fills the virtual-account panel with the code, bank, expiry and
 * step-by-step payment instructions. isRollover chooses extension figures or plain-loan figures,
 * and isOver chooses overdue or normal styling; together they decide which expanded card openClick
 * reveals. Changing the channel runs requestRepayChannels, then a picker, then requestRepayPlan,
 * whose result replaces repayBean and goes back through bindRepayDetail, the same method initData
 * ends with. Channel steps are split into TH and KH lists that share one selectedIndex, and a
 * per-second countdown raises the expired overlay until onDestroy stops it.
 */
package com.symerix.tai.tai_ui.tai_order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.belrovio.net.ApiCodeException;
import com.github.belrovio.net.CodeApiResult;
import com.github.belrovio.net.HttpResultTransformer;
import com.github.belrovio.net.TipRequestSubscriber;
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
import unnamed.CountDownHelper;
import unnamed.TextValidator;
import unnamed.ExpiryChecker;
import unnamed.MoneyFormatter;
import unnamed.OptionPicker;
import io.reactivex.Observable;
import unnamed.ToastUtil;

/** 延期界面  支付界面 */
public class OrderPlayActivity extends BaseActivity {

    @BindView(R.id.tv_title_title)
    public TextView tv_title_title;//头部标题

    @BindView(R.id.cl_default)
    public ConstraintLayout clDefault;//收起传的背景布局
    @BindView(R.id.cl_open)
    public ConstraintLayout clOpen;//展开传的背景布局
    @BindView(R.id.cl_over_open)
    public ConstraintLayout clOverOpen;//展开传的逾期背景布局
    @BindView(R.id.cl_rollover_open)
    public ConstraintLayout clRolloverOpen;//展开传的延期背景布局

    @BindView(R.id.iv_icon_default)
    public ImageView ivIconDefault;//收起的图标
    @BindView(R.id.tv_loan_name_default)
    public TextView tvLoanNameDefault;//收起的基本借贷产品名称
    @BindView(R.id.iv_icon_state_default)
    public ImageView ivIconStateDefault;//收起的状态图标
    @BindView(R.id.tv_state_default)
    public TextView tvStateDefault;//收起的状态
    @BindView(R.id.tv_pay_all_money_hint_default)
    public TextView tvPayAllMoneyHintDefault;//收起的总付款金额文字提示
    @BindView(R.id.tv_pay_all_money_default)
    public TextView tvPayAllMoneyDefault;//收起的总付款金额

    @BindView(R.id.iv_icon_open)
    public ImageView ivIconOpen;//展开的基本借贷产品图标
    @BindView(R.id.tv_loan_name_open)
    public TextView tvLoanNameOpen;//展开的基本借贷产品名称
    @BindView(R.id.iv_icon_state_open)
    public ImageView ivIconStateOpen;//展开的状态图标
    @BindView(R.id.tv_state_open)
    public TextView tvStateOpen;//展开的状态
    @BindView(R.id.tv_pay_num_open)
    public TextView tvPayNumOpen;//展开的基本借贷本金
    @BindView(R.id.tv_pay_service_open)
    public TextView tvPayServiceOpen;//展开的基本借贷清算费
    @BindView(R.id.tv_pay_all_money_open)
    public TextView tvPayAllMoneyOpen;//展开的基本借贷总付款金额

    @BindView(R.id.iv_icon_over_open)
    public ImageView ivIconOverOpen;//展开的逾期的图标
    @BindView(R.id.tv_loan_name_over_open)
    public TextView tvLoanNameOverOpen;//展开的逾期的基本借贷产品名称
    @BindView(R.id.iv_icon_state_over_open)
    public ImageView ivIconStateOverOpen;//展开的逾期的状态图标
    @BindView(R.id.tv_state_over_open)
    public TextView tvStateOverOpen;//展开的逾期的状态
    @BindView(R.id.tv_pay_num_over_open)
    public TextView tvPayNumOverOpen;//展开的逾期的基本借贷本金
    @BindView(R.id.tv_pay_service_over_open)
    public TextView tvPayServiceOverOpen;//展开的逾期的基本借贷清算费
    @BindView(R.id.tv_loan_over_interest_rollover_over_open)
    public TextView tvLoanOverInterestRolloverOverOpen;//展开的逾期的基本借贷逾期费
    @BindView(R.id.tv_pay_all_money_over_open)
    public TextView tvPayAllMoneyOverOpen;//展开的逾期的基本借贷总付款金额

    @BindView(R.id.iv_icon_rollover_open)
    public ImageView ivIconRolloverOpen;//展开传延期的图标
    @BindView(R.id.tv_loan_name_rollover_open)
    public TextView tvLoanNameRolloverOpen;//展开传延期的基本借贷产品名称
    @BindView(R.id.iv_icon_state_rollover_open)
    public ImageView ivIconStateRolloverOpen;//展开传延期的状态图标
    @BindView(R.id.tv_state_rollover_open)
    public TextView tvStateRolloverOpen;//展开传延期的状态
    @BindView(R.id.tv_pay_over_rollover_open)
    public TextView tvPayOverRolloverOpen;//展开传延期的基本借贷展期费率
    @BindView(R.id.tv_pay_service_rollover_open)
    public TextView tvPayServiceRolloverOpen;//展开传延期的基本借贷清算费
    @BindView(R.id.tv_loan_over_interest_rollover_open)
    public TextView tvLoanOverInterestRolloverOpen;//展开传延期的基本借贷逾期费
    @BindView(R.id.tv_pay_all_money_rollover_open)
    public TextView tvPayAllMoneyRolloverOpen;//展开传延期的基本借贷总付款金额


    /**
     * Collapsed card shown by default. openClick hides it and shows exactly one expanded card;
     * closeClick brings it back.
     */
    @BindView(R.id.cl_loan_pay_default)
    public ConstraintLayout clLoanPayDefault;//基本借贷付款收起布局
    @BindView(R.id.cl_loan_pay_open)
    public ConstraintLayout clLoanPayOpen;//基本借贷付款展开布局
    @BindView(R.id.cl_loan_pay_over_open)
    public ConstraintLayout clLoanPayOverOpen;//基本借贷逾期付款展开布局
    @BindView(R.id.cl_loan_pay_rollover_open)
    public ConstraintLayout clLoanPayRolloverOpen;//基本借贷延期付款展开布局

    /**
     * Expired-VA overlay. bindRepayDetail hides it on every bind, and the countdown tick makes it
     * visible once the expiry time has passed.
     */
    @BindView(R.id.cl_bank_v_a_reference_va)
    public ConstraintLayout clBankVAReferenceVa;//VA虚拟账户操作蒙层布局

    @BindView(R.id.tv_bank_v_a_code)
    public TextView tvBankVACode;//VA虚拟账户码
    @BindView(R.id.tv_bank_v_a_bank)
    public TextView tvBankVABank;//VA虚拟账户银行
    @BindView(R.id.tv_bank_v_a_date)
    public TextView tvBankVADate;//VA虚拟过期时间
    @BindView(R.id.tv_bank_v_a_bottom_title)
    public TextView tvBankVABottomTitle;//VA下面的支付方式标题
    @BindView(R.id.tv_bank_v_a_bottom_pay_method)
    public TextView tvBankVABottomPayMethod;//VA下面的支付方式信息

    @BindView(R.id.tv_bank_v_a_bottom_chose)
    public TextView tvBankVABottomChose;//VA下面的支付方式选择


    /**
     * Its view tag holds "1" while the TH tab is active and "0" otherwise. bankBottomClick reads
     * this tag to decide which channel list to offer.
     */
    @BindView(R.id.tv_th)
    public TextView tvTh;//TH文字
    /** Its tag is always the opposite of tvTh's, set together in thKhClick. */
    @BindView(R.id.tv_kh)
    public TextView tvKh;//KH文字

    //展期信息bean
    public SpreadBean spreadBean;
    //借款详情
    public TradeOrderDetailBean tradeOrderDetail;
    //本次还款
    public RepayBean repayBean;
    //支付方式列表
    public List<RepayBean.channelBean> processList;
    //展开本金
    public String principalText;
    //展开清算费text
    public String serviceFeeText;
    //展开展期费text
    public String extensionFeeText;
    //延期清算费
    public String extServiceFeeText;
    //展开逾期费text
    public String overdueText;
    //判断是否展期
    public boolean isRollover;
    //判断是否逾期
    public boolean isOver;
    //产品名称
    public String title;
    //产品icon
    public String icon;
    //还款渠道
    public String repayPaid;
    //还款方式VA
    public String repayChannelValue;
    //VA过期倒计时
    public CountDownHelper countDownTimer;
    //存储还款渠道TH
    public List<RepayBean.channelBean> thChannels;
    //存储还款渠道KH
    public List<RepayBean.channelBean> khChannels;
    //银行名称
    public String bankKey = "";
    //选择的银行
    public int selectedIndex = 0;
    //还款渠道总付款
    public String repayAmountText;
    @Override
    public int getLayoutId() {
        return R.layout.activity_order_play;
    }

    @Override
    public void initListener() {

    }

    /**
     * Reads every Intent extra before touching any view, because the amount formatting, state
     * styling and the final bindRepayDetail call all depend on them.
     */
    @Override
    public void initData() {
        tv_title_title.setText("Ajukan Perpanjangan");
        // spreadBean is read only on the extension path, tradeOrderDetail on the plain-loan path
        // and later in showRepayChannels, while repayBean is dereferenced on every path.
        spreadBean = (SpreadBean) getIntent().getSerializableExtra("spreadBeans");
        tradeOrderDetail = (TradeOrderDetailBean) getIntent().getSerializableExtra("tradeOrderDetailBean");
        repayBean = (RepayBean) getIntent().getSerializableExtra("repayBean");
        // Channel code sent again by referenceVAClick. It changes only when a new channel is
        // picked in showRepayChannels.
        repayChannelValue = getIntent().getStringExtra("repayChannels");
        // Both flags default to false when the extra is absent, which gives the normal-state
        // plain-loan layout.
        isRollover = getIntent().getBooleanExtra("isRollover",false);
        isOver = getIntent().getBooleanExtra("isOver",false);
        title = getIntent().getStringExtra("title");
        icon = getIntent().getStringExtra("icon");
        // Used as the repay plan id by both reCheckClick and referenceVAClick.
        repayPaid = getIntent().getStringExtra("repayPaid");
        // Replaces the "" initial value. It is shown as the VA bank and rewritten when a channel
        // is chosen.
        bankKey = getIntent().getStringExtra("bankKey");


        // The same icon and title go into all four cards, so whichever card openClick shows is
        // already filled.
        Glide.with(this).load(icon).into(ivIconDefault);
        tvLoanNameDefault.setText(title);

        Glide.with(this).load(icon).into(ivIconOpen);
        tvLoanNameOpen.setText(title);

        Glide.with(this).load(icon).into(ivIconRolloverOpen);
        tvLoanNameRolloverOpen.setText(title);

        Glide.with(this).load(icon).into(ivIconOverOpen);
        tvLoanNameOverOpen.setText(title);

        // On the extension path every fee comes from spreadBean, and only the collapsed total
        // comes from repayBean.
        if (isRollover){//判断是否是展期
            tvPayAllMoneyHintDefault.setText("Total Pembayaran");
            // Each amount is formatted with zero decimals and any comma the formatter emits is
            // turned into a dot, so a grouped "1,500,000" would read "1.500.000".
            serviceFeeText = MoneyFormatter.format(new BigDecimal(spreadBean.extServiceAmount), 0).replace(",", ".");
            extServiceFeeText = MoneyFormatter.format(new BigDecimal(spreadBean.serviceAmount), 0).replace(",", ".");
            principalText = MoneyFormatter.format(new BigDecimal(spreadBean.extensionPlanAmount), 0).replace(",", ".");
            overdueText = MoneyFormatter.format(new BigDecimal(spreadBean.overdueAmount), 0).replace(",", ".");

            extensionFeeText = MoneyFormatter.format(new BigDecimal(spreadBean.extensionAmount), 0).replace(",", ".");//延期费
            // The formatted total goes straight into the view and is not stored. repayAmountText
            // stays unset on this path, and only the plain-loan rows read it.
            tvPayAllMoneyDefault.setText("Rp " + MoneyFormatter.format(new BigDecimal(repayBean.repayAmount), 0).replace(",", "."));

        }else {
            //提示 待还金额 文字
            tvPayAllMoneyHintDefault.setText("Pembayaran kembali");

            // On the plain-loan path the total owed comes from repayBean, while principal, service
            // fee and overdue fee come from tradeOrderDetail.
            repayAmountText = MoneyFormatter.format(new BigDecimal(repayBean.repayAmount), 0).replace(",", ".");//待还金额
            principalText = MoneyFormatter.format(new BigDecimal(tradeOrderDetail.applyAmount), 0).replace(",", ".");
            serviceFeeText = MoneyFormatter.format(new BigDecimal(tradeOrderDetail.serviceAmount), 0).replace(",", ".");

            tvPayAllMoneyDefault.setText("Rp " + repayAmountText);
                        // Computed whether or not the loan is overdue. Only the overdue plain card
                        // shows it.
                        overdueText = MoneyFormatter.format(new BigDecimal(tradeOrderDetail.overdueAmount), 0).replace(",", ".");
        }

        // Colour, state icon, state text and background are applied to all four cards, so the
        // state looks the same whichever card is visible.
        if (!isOver){
            //设置正常样式的金额
            tvPayAllMoneyDefault.setTextColor(getResources().getColor(R.color.color_139C9F));//默认
            ivIconStateRolloverOpen.setImageResource(R.mipmap.ic_state_return);
            ivIconStateOverOpen.setImageResource(R.mipmap.ic_state_return);
            ivIconStateOpen.setImageResource(R.mipmap.ic_state_return);
            ivIconStateDefault.setImageResource(R.mipmap.ic_state_return);
            tvStateDefault.setText("Dalam Pengembalian");
            tvStateOpen.setText("Dalam Pengembalian");
            tvStateRolloverOpen.setText("Dalam Pengembalian");
            tvStateOverOpen.setText("Dalam Pengembalian");
            clDefault.setBackgroundResource(R.mipmap.bg_orange_card);
            clOpen.setBackgroundResource(R.mipmap.bg_orange_card);
            clOverOpen.setBackgroundResource(R.mipmap.bg_orange_card);
            clRolloverOpen.setBackgroundResource(R.mipmap.bg_orange_card);

            // The extension card's total is coloured here as well, because that card is used in
            // both the normal and the overdue state.
            tvPayAllMoneyRolloverOpen.setTextColor(getResources().getColor(R.color.color_139C9F));//默认

            // Only the rows of the card that openClick will show for this case are filled. The
            // other cards keep their layout defaults.
            if (isRollover){//判断是不是延期
                tvPayOverRolloverOpen.setText("Rp "+ serviceFeeText);//延期费率
                tvPayServiceRolloverOpen.setText("Rp "+ extServiceFeeText);//清算费
                tvLoanOverInterestRolloverOpen.setText("Rp "+ overdueText);//逾期费
                tvPayAllMoneyRolloverOpen.setText("Rp "+ extensionFeeText);//全款还款
            }else {
                tvPayNumOpen.setText("Rp "+ principalText);//本金
                tvPayServiceOpen.setText("Rp "+ serviceFeeText);//清算费
                tvPayAllMoneyOpen.setText("Rp "+ repayAmountText);//全款还款 //待还金额
            }

        }else {
            //设置逾期样式的金额
            tvPayAllMoneyDefault.setTextColor(getResources().getColor(R.color.color_FF6512));//逾期
            ivIconStateRolloverOpen.setImageResource(R.mipmap.ic_state_over);
            ivIconStateOverOpen.setImageResource(R.mipmap.ic_state_over);
            ivIconStateOpen.setImageResource(R.mipmap.ic_state_over);
            ivIconStateDefault.setImageResource(R.mipmap.ic_state_over);
            tvStateDefault.setText("Sudah Telat");
            tvStateOpen.setText("Sudah Telat");
            tvStateRolloverOpen.setText("Sudah Telat");
            tvStateOverOpen.setText("Sudah Telat");
            clDefault.setBackgroundResource(R.mipmap.bg_red_card);
            clOpen.setBackgroundResource(R.mipmap.bg_red_card);
            clOverOpen.setBackgroundResource(R.mipmap.bg_red_card);
            clRolloverOpen.setBackgroundResource(R.mipmap.bg_red_card);

            tvPayAllMoneyRolloverOpen.setTextColor(getResources().getColor(R.color.color_FF6512));//逾期

            if (isRollover){
                tvPayOverRolloverOpen.setText("Rp "+ serviceFeeText);//延期费
                tvPayServiceRolloverOpen.setText("Rp "+ extServiceFeeText);//清算费
                tvLoanOverInterestRolloverOpen.setText("Rp "+ overdueText);//逾期费
                tvPayAllMoneyRolloverOpen.setText("Rp "+ extensionFeeText);//全款还款
            }else {
                // The overdue plain card has an extra overdue-fee row that the normal plain card
                // lacks.
                tvPayNumOverOpen.setText("Rp "+ principalText);//本金
                tvPayServiceOverOpen.setText("Rp "+ serviceFeeText);//清算费
                tvLoanOverInterestRolloverOverOpen.setText("Rp "+ overdueText);//逾期费
                tvPayAllMoneyOverOpen.setText("Rp "+ repayAmountText);//全款还款  //待还金额

            }

        }

        // The same call is repeated after each successful plan request.
        bindRepayDetail(repayBean);

    }
    /**
     * Fills the VA panel from a RepayBean: it resets the overlay, sets the code and expiry, starts
     * the expiry countdown, sorts the channels into TH and KH lists, and shows the active tab's
     * channel at selectedIndex.
     */
    public final void bindRepayDetail(RepayBean repayBean){
        // An empty or null process list shows a toast and returns before any view changes, so the
        // panel keeps what the previous bind left.
        if (repayBean.process == null || repayBean.process.size() < 1) {
            ToastUtil.show("Pilih kembali metode pembayaran");
            return;
        }

        //复制VA
        clBankVAReferenceVa.setVisibility(View.INVISIBLE);
        tvBankVACode.setText(repayBean.vaNumber);
        // The expiry label and countdown are used only when TextValidator accepts the value.
        // Otherwise the label keeps its previous text and no timer is started.
        if (TextValidator.isValid(repayBean.expired)){
            tvBankVADate.setText(repayBean.expired);

            // The helper is created once and reused by later binds. onDestroy stops it and sets it
            // back to null.
            if (countDownTimer ==null) countDownTimer = new CountDownHelper();
            try {
                // Ticks every 1000 ms. The listener captures the repayBean parameter, so each tick
                // checks the expiry of the bean this bind was given.
                countDownTimer.start(1000L, new CountDownHelper.TickListener() {
                    @Override public void onTick(long remainingMs) {
                        if (ExpiryChecker.isExpired(repayBean.expired)) {
                            // 过期：显示蒙层
                            clBankVAReferenceVa.setVisibility(View.VISIBLE);
                            // Stopped after the overlay is shown, so the expiry check does not
                            // keep running once the result is known.
                            countDownTimer.stop();
                        }
                    }
                });
            } catch (Exception e) {
                // A failure to start the timer is only printed. Binding continues and the overlay
                // will not appear on its own.
                e.printStackTrace();
            }
        }

        // Points at the bean's own list, not a copy, and stays in use until the next bind.
        processList = repayBean.process;//支付方式
        // Both lists are created lazily and cleared on every bind, so channels from an earlier
        // repayBean do not pile up.
        if (thChannels == null){
            thChannels = new ArrayList<>();
        }
        thChannels.clear();
        if (khChannels == null){
            khChannels = new ArrayList<>();
        }
        khChannels.clear();

        for (int i = 0; i < processList.size(); i++) {
            // The match is exact and case-sensitive; every other repayType goes to KH. Example:
            // types TH, KH, TH give two TH entries and one KH entry.
            if (processList.get(i).repayType.equals("TH")){
                thChannels.add(processList.get(i));
            }else {
                khChannels.add(processList.get(i));
            }
        }

        tvBankVABank.setText(bankKey);
        showSelectedChannel();
    }

    /**
     * The title, the chooser label and the steps all show the active tab's entry at selectedIndex,
     * or that list's entry 0 when selectedIndex is past its end.
     */
    public final void showSelectedChannel() {
        List<RepayBean.channelBean> channels = tvTh.getTag().equals("1") ? thChannels : khChannels;
        if (channels == null || channels.isEmpty()) return;
        if (selectedIndex >= channels.size()) selectedIndex = 0;
        RepayBean.channelBean channel = channels.get(selectedIndex);
        tvBankVABottomTitle.setText("Cara Pembayaran-" + channel.repayMethod);
        tvBankVABottomChose.setText(channel.repayMethod);
        renderProcessText(channel.processData);
    }

    @OnClick(R.id.return_c)
    public void returnClick(View view) {//返回点击事件
        finish();
    }

    /**
     * Shows the expanded card that matches the two flags. Extension orders use the same card in
     * both states, because its colours were already set in initData.
     */
    @OnClick(R.id.open_click)
    public void openClick(View view) {//展开点击事件
        clLoanPayDefault.setVisibility(View.GONE);
        if (!isOver){
            //正常的展开布局
            if (isRollover){//判断是展期还是基础借贷
                clLoanPayRolloverOpen.setVisibility(View.VISIBLE);
            }else {
                clLoanPayOpen.setVisibility(View.VISIBLE);
            }
        }else {
            //逾期的展开布局
            if (isRollover){//判断是展期还是基础借贷
                clLoanPayRolloverOpen.setVisibility(View.VISIBLE);
            }else {
                clLoanPayOverOpen.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.close_click)
    public void closeClick(View view) {//收起点击事件
        // Hides all three expanded cards instead of tracking which one is open.
        clLoanPayDefault.setVisibility(View.VISIBLE);
        clLoanPayRolloverOpen.setVisibility(View.GONE);
        clLoanPayOpen.setVisibility(View.GONE);
        clLoanPayOverOpen.setVisibility(View.GONE);
    }

    @OnClick(R.id.re_check_click)
    public void reCheckClick(View view) {//重新选择支付方式
        // Starts channel reselection: fetch channels, pick one, then request a new plan.
        requestRepayChannels(repayPaid);
    }

    @OnClick(R.id.referenceVA_click)
    public void referenceVAClick(View view) {//重新获取VA号
        // Requests a new VA on the current channel. !isRollover picks the same endpoint that
        // showRepayChannels would pick, but the plan id here is repayPaid, not
        // tradeOrderDetail.repayPlanId.
        requestRepayPlan(repayPaid,repayChannelValue,!isRollover);
    }

    @OnClick(R.id.tv_bank_v_a_bottom_chose_bank_bottom_click)
    public void bankBottomClick(View view) {//选择银行
        List<String> list = new ArrayList<>();
        List<RepayBean.channelBean> selectedChannels;
        // A tag of "1" selects the TH list; any other value selects the KH list.
        if (tvTh.getTag().equals("1")){
            selectedChannels = thChannels;
        }else {
            selectedChannels = khChannels;
        }
        for (int i = 0; i < selectedChannels.size(); i++) {
            list.add(selectedChannels.get(i).repayMethod);
        }

        OptionPicker picker = new OptionPicker.Builder(mContext, new OptionPicker.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(String value, int position) {
                // The same index is later used for whichever list thKhClick switches to; past the
                // end of that list it falls back to entry 0.
                selectedIndex = position;
                tvBankVABank.setText(bankKey);
                showSelectedChannel();

            }
        })
                .setOptions(list)
                .setTitle("Pilih metode pembayaran")
                .build();
        picker.show(this);
    }

    /**
     * 渠道详情
     * @param processData 渠道信息列表
     */
    public final void renderProcessText(List<RepayBean.channelBean.ProcessDataDTO> processData) {
        // Builds one line per step as processCode, a dot, processDesc and a newline. Example: code
        // "1" and desc "Open app" give "1.Open app".
        StringBuffer stringBuffer = new StringBuffer();
        if (processData != null && processData.size() > 0) {
            //遍历方法流程
            for (int i = 0; i < processData.size(); i++) {
                stringBuffer.append(processData.get(i).processCode).append(".").append(processData.get(i).processDesc).append("\n");
            }

        }
        // A null or empty list sets empty text, which clears the instructions from any earlier
        // channel.
        tvBankVABottomPayMethod.setText(stringBuffer.toString());

    }

    /**
     * 获取支付渠道
     * @param repayPlanId
     */
    public final void requestRepayChannels(String repayPlanId) {
        // The loading indicator is dismissed on both success and failure. A null bean leaves the
        // screen unchanged.
        showLoading();
        addDisposable(ApiService.getInstance().repayChannelList(repayPlanId)
                .compose(HttpResultTransformer.observableIoToMain())
                .subscribeWith(new TipRequestSubscriber<RepayChannelListBean>() {
                    @Override
                    public void onSuccess(RepayChannelListBean bean) {
                        hideLoading();
                        if (bean != null) {
                            showRepayChannels(bean);
                        }
                    }

                    @Override
                    public void onFailure(ApiCodeException e) {
                        hideLoading();
                    }
                }));
    }
    /**
     * Lists the channel keys in a picker. The chosen key is mapped back to its value and bank
     * name, and then a new repay plan is requested.
     */
    public final void showRepayChannels(RepayChannelListBean bean) {

        List<String> list = new ArrayList<>();
        List<RepayChannelListBean.bean> channels = bean.repayChannels;
        for (int i = 0; i < channels.size(); i++) {
            list.add(channels.get(i).key);
        }

        OptionPicker picker = new OptionPicker.Builder(mContext, new OptionPicker.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(String value, int position) {

                showLoading();
                // Finds the entry by key. If keys repeat, the last match wins; if nothing matches,
                // repayChannelValue and bankKey keep their earlier values.
                for (int i = 0; i < channels.size(); i++) {
                    if (channels.get(i).key.equals(value)){

                        repayChannelValue = channels.get(i).value;
                        bankKey = channels.get(i).key;
                    }
                }
                // Extension orders use repayExtension and plain loans use repayPlan,
                // both with the order's repayPlanId.
                if (isRollover){
                    requestRepayPlan(tradeOrderDetail.repayPlanId,repayChannelValue,false);

                }else {
                    requestRepayPlan(tradeOrderDetail.repayPlanId,repayChannelValue,true);
                }

            }
        })
                .setOptions(list)
                .setTitle("Metode Pembayaran")
                .build();
        picker.show(this);

         }
    /**
     * Switches the active tab by setting the tags and styles of both tabs, then shows that list's
     * entry at the shared selectedIndex.
     */
    @OnClick(value = { R.id.th_click, R.id.kh_click})
    public void thKhClick(View view) {

        if (view.getId() == R.id.th_click) {
            tvTh.setTag("1");
            tvTh.setBackgroundResource(R.drawable.bg_p_true_2);
            tvTh.setTextColor(getResources().getColor(R.color.color_tab_checked));
            tvKh.setTag("0");
            tvKh.setBackgroundResource(R.drawable.bg_p_false_2);
            tvKh.setTextColor(getResources().getColor(R.color.color_333333));
        } else {
            tvTh.setTag("0");
            tvTh.setBackgroundResource(R.drawable.bg_p_false_2);
            tvTh.setTextColor(getResources().getColor(R.color.color_333333));
            tvKh.setTag("1");
            tvKh.setBackgroundResource(R.drawable.bg_p_true_2);
            tvKh.setTextColor(getResources().getColor(R.color.color_tab_checked));
        }
        showSelectedChannel();
    }
    /**
     * Picks the create endpoint from isPlainRepay, shows loading, and subscribes through
     * request. A successful response replaces repayBean and rebinds the VA panel.
     */
    public final void requestRepayPlan(String repayPlanId, String channel,boolean isPlainRepay) {

        Observable<CodeApiResult<RepayBean>> repayPlanFlowable;
        if (isPlainRepay){
            repayPlanFlowable = ApiService.getInstance().repayPlan(repayPlanId, channel);
        }else {
            repayPlanFlowable = ApiService.getInstance().repayExtension(repayPlanId, channel);
        }
        showLoading();

        TipRequestSubscriber<RepayBean> repayPlanSubscriber = new TipRequestSubscriber<RepayBean>() {
            @Override
            public void onSuccess(RepayBean bean) {
                hideLoading();
                if (bean != null) {
                    // The field is replaced before binding, so later clicks and rebinds use the
                    // new plan.
                    repayBean = bean;
                    //清除之前数据
                    bindRepayDetail(repayBean);
                }

            }

            @Override
            public void onFailure(ApiCodeException e) {
                hideLoading();
            }
        };
        request(repayPlanFlowable, repayPlanSubscriber);

    }

    /**
     * Stops and releases the countdown so no more ticks try to change this activity's views after
     * it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.stop();
            countDownTimer = null;
        }

    }
}
