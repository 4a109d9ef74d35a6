/*
 * Connects SayaFragment to its layout. The constructor assigns six view fields on the fragment and
 * attaches debounced click listeners to six views that call the fragment's click methods; unbind
 * reverses both. The views with listeners are kept in fields so that unbind can detach them.
 * Construction must come before any use of the fragment's bound fields, and unbind may run only
 * once.
 */
package com.symerix.tai.tai_ui.tai_home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerix.tai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SayaFragment_ViewBinding implements Unbinder {
  public SayaFragment target;

  public View viewAmountReturn;

  public View viewOrderRecords;

  public View viewSetting;

  public View viewCustomerService;

  public View viewCustomerSetting;

  public View viewAgreement;

  public SayaFragment_ViewBinding(final SayaFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing from the layout or has another type, so
    // a layout mismatch surfaces at bind time.
    target.smlView = Utils.findRequiredViewAsType(source, R.id.smlView, "field 'smlView'", SmartRefreshLayout.class);
    target.user_phone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'user_phone'", TextView.class);
    target.loan_order_records = Utils.findRequiredViewAsType(source, R.id.loan_order_records, "field 'loan_order_records'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.mine_all_return_amount = Utils.findRequiredViewAsType(source, R.id.mine_all_return_amount, "field 'mine_all_return_amount'", TextView.class);
    target.textview_bottom = Utils.findRequiredViewAsType(source, R.id.textview_bottom, "field 'textview_bottom'", TextView.class);
    // Two views map to onClickOrder and two to onClickCustomer below; each gets its own listener
    // and field.
    view = Utils.findRequiredView(source, R.id.ll_mine_amount_return, "method 'onClickOrder'");
    viewAmountReturn = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loan_order_records_layout, "method 'onClickOrder'");
    viewOrderRecords = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineSetting, "method 'onClickSetting'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customerService, "method 'onClickCustomer'");
    viewCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCustomer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customerSetting, "method 'onClickCustomer'");
    viewCustomerSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCustomer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineAgreement, "method 'onClickPerjanjian'");
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPerjanjian(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable for clearing its fields after this.target is
    // nulled.
    SayaFragment target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared so they no longer hold views of a destroyed layout.
    target.smlView = null;
    target.user_phone = null;
    target.loan_order_records = null;
    target.tv_user_name = null;
    target.mine_all_return_amount = null;
    target.textview_bottom = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    viewAmountReturn.setOnClickListener(null);
    viewAmountReturn = null;
    viewOrderRecords.setOnClickListener(null);
    viewOrderRecords = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewCustomerService.setOnClickListener(null);
    viewCustomerService = null;
    viewCustomerSetting.setOnClickListener(null);
    viewCustomerSetting = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
  }
}
