/*
 * Binds OrderDetailActivity's view fields and click handlers to the views found in source,
 * following Butterknife's Unbinder contract. The constructor looks up each required view by id,
 * casts it into the matching target field and attaches debounced click listeners that call
 * nextClick, openClick or returnClick. The four clicked views are also kept in fields so that
 * unbind can detach their listeners. unbind clears every assigned field and listener and may run
 * only once.
 */
package com.symerix.tai.tai_ui.tai_order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.shape.view.ShapeButton;
import com.symerix.tai.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written; it becomes null in unbind, which is how a second unbind
   * call is detected.
   */
  public OrderDetailActivity target;

  /**
   * Each of these view fields is kept only so that unbind can remove that view's click listener.
   */
  public View viewNext;

  public View viewOpen;

  public View viewReturn;

  public View viewNextTwo;

  /**
   * findRequiredViewAsType fails with the quoted field description if the id is missing from
   * source or the view is of another type, so the layout must contain every listed id.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_title = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'tv_title_title'", TextView.class);
    target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    target.llOpen = Utils.findRequiredViewAsType(source, R.id.ll_open, "field 'llOpen'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivIconTwo = Utils.findRequiredViewAsType(source, R.id.iv_icon_two, "field 'ivIconTwo'", ImageView.class);
    target.tvLoanName = Utils.findRequiredViewAsType(source, R.id.tv_loan_name, "field 'tvLoanName'", TextView.class);
    target.tvLoanNameTwo = Utils.findRequiredViewAsType(source, R.id.tv_loan_name_two, "field 'tvLoanNameTwo'", TextView.class);
    target.tvMoneyCycle = Utils.findRequiredViewAsType(source, R.id.tv_money_cycle, "field 'tvMoneyCycle'", TextView.class);
    target.tvMoneyCycleTwo = Utils.findRequiredViewAsType(source, R.id.tv_money_cycle_two, "field 'tvMoneyCycleTwo'", TextView.class);
    target.tvLoanRecycle = Utils.findRequiredViewAsType(source, R.id.tv_loan_recycle, "field 'tvLoanRecycle'", TextView.class);
    target.tvLoanMoneyRates = Utils.findRequiredViewAsType(source, R.id.tv_loan_money_rates, "field 'tvLoanMoneyRates'", TextView.class);
    target.tvLoanMoneyRatesTwo = Utils.findRequiredViewAsType(source, R.id.tv_loan_money_rates_two, "field 'tvLoanMoneyRatesTwo'", TextView.class);
    target.tvLoanAdministration = Utils.findRequiredViewAsType(source, R.id.tv_loan_administration, "field 'tvLoanAdministration'", TextView.class);
    target.tvLoanAdministrationTwo = Utils.findRequiredViewAsType(source, R.id.tv_loan_administration_two, "field 'tvLoanAdministrationTwo'", TextView.class);
    target.tvLoanDelay = Utils.findRequiredViewAsType(source, R.id.tv_loan_delay, "field 'tvLoanDelay'", TextView.class);
    target.tvLoanDelayTwo = Utils.findRequiredViewAsType(source, R.id.tv_loan_delay_two, "field 'tvLoanDelayTwo'", TextView.class);
    target.tvLoanDate = Utils.findRequiredViewAsType(source, R.id.tv_loan_date, "field 'tvLoanDate'", TextView.class);
    target.tvLoanDateTwo = Utils.findRequiredViewAsType(source, R.id.tv_loan_date_two, "field 'tvLoanDateTwo'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.clCloseBg = Utils.findRequiredViewAsType(source, R.id.cl_close_bg, "field 'clCloseBg'", ConstraintLayout.class);
    target.clOpenBg = Utils.findRequiredViewAsType(source, R.id.cl_open_bg, "field 'clOpenBg'", ConstraintLayout.class);
    target.tvStateTwo = Utils.findRequiredViewAsType(source, R.id.tv_state_two, "field 'tvStateTwo'", TextView.class);
    target.tvLoanAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_loan_all_money, "field 'tvLoanAllMoney'", TextView.class);
    target.tvLoanAllMoneyTwo = Utils.findRequiredViewAsType(source, R.id.tv_loan_all_money_two, "field 'tvLoanAllMoneyTwo'", TextView.class);
    target.tvLoanAllMoneyHint = Utils.findRequiredViewAsType(source, R.id.tv_loan_all_money_hint, "field 'tvLoanAllMoneyHint'", TextView.class);
    target.tvLoanAllMoneyHintTwo = Utils.findRequiredViewAsType(source, R.id.tv_loan_all_money_hint_two, "field 'tvLoanAllMoneyHintTwo'", TextView.class);
    target.ivIconStateTwo = Utils.findRequiredViewAsType(source, R.id.iv_icon_state_two, "field 'ivIconStateTwo'", ImageView.class);
    target.ivIconState = Utils.findRequiredViewAsType(source, R.id.iv_icon_state, "field 'ivIconState'", ImageView.class);
    target.clAllMoneyClose = Utils.findRequiredViewAsType(source, R.id.cl_all_money_close, "field 'clAllMoneyClose'", ConstraintLayout.class);
    target.clAllMoneyOpen = Utils.findRequiredViewAsType(source, R.id.cl_all_money_open, "field 'clAllMoneyOpen'", ConstraintLayout.class);
    // btn_next is both a field and a click target, so it is looked up once, cast to ShapeButton
    // for the field, and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'nextClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", ShapeButton.class);
    viewNext = view;
    // DebouncingOnClickListener ignores clicks that come too soon after an earlier one, so rapid
    // taps do not call nextClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.nextClick(clickedView);
      }
    });
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", ImageView.class);
    target.tvRepayDateHint = Utils.findRequiredViewAsType(source, R.id.tv_repay_date_hint, "field 'tvRepayDateHint'", TextView.class);
    target.tvRepayDate = Utils.findRequiredViewAsType(source, R.id.tv_repay_date, "field 'tvRepayDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'btnOpen' and method 'openClick'");
    target.btnOpen = Utils.castView(view, R.id.btn_open, "field 'btnOpen'", ShapeButton.class);
    viewOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openClick(clickedView);
      }
    });
    // iv_return has no field on the activity, only a click handler that closes the screen.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'returnClick'");
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.returnClick(clickedView);
      }
    });
    // btn_next_two routes to the same nextClick as btn_next, so both buttons start the same
    // channel request.
    view = Utils.findRequiredView(source, R.id.btn_next_two, "method 'nextClick'");
    viewNextTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.nextClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so its view fields can still be
    // nulled below.
    OrderDetailActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views; activity code that
    // runs after unbind and reads them would see null.
    target.tv_title_title = null;
    target.llClose = null;
    target.llOpen = null;
    target.ivIcon = null;
    target.ivIconTwo = null;
    target.tvLoanName = null;
    target.tvLoanNameTwo = null;
    target.tvMoneyCycle = null;
    target.tvMoneyCycleTwo = null;
    target.tvLoanRecycle = null;
    target.tvLoanMoneyRates = null;
    target.tvLoanMoneyRatesTwo = null;
    target.tvLoanAdministration = null;
    target.tvLoanAdministrationTwo = null;
    target.tvLoanDelay = null;
    target.tvLoanDelayTwo = null;
    target.tvLoanDate = null;
    target.tvLoanDateTwo = null;
    target.tvState = null;
    target.clCloseBg = null;
    target.clOpenBg = null;
    target.tvStateTwo = null;
    target.tvLoanAllMoney = null;
    target.tvLoanAllMoneyTwo = null;
    target.tvLoanAllMoneyHint = null;
    target.tvLoanAllMoneyHintTwo = null;
    target.ivIconStateTwo = null;
    target.ivIconState = null;
    target.clAllMoneyClose = null;
    target.clAllMoneyOpen = null;
    target.btnNext = null;
    target.textView5 = null;
    target.tvRepayDateHint = null;
    target.tvRepayDate = null;
    target.btnOpen = null;

    // The stored clicked views have their listeners removed, so they no longer call into the
    // activity after unbind.
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewOpen.setOnClickListener(null);
    viewOpen = null;
    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewNextTwo.setOnClickListener(null);
    viewNextTwo = null;
  }
}
