package com.symerix.tai.tai_ui.tai_home;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DataFragment_ViewBinding implements Unbinder {
  public DataFragment target;

  public View customerView;

  public View firstVerifyView;

  public View secondVerifyView;

  public View thirdVerifyView;

  public View fourthVerifyView;

  public DataFragment_ViewBinding(final DataFragment target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, 2131231288, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ver_idcard = Utils.findRequiredViewAsType(source, 2131230869, "field 'ver_idcard'", CheckBox.class);
    target.ver_contacts = Utils.findRequiredViewAsType(source, 2131230867, "field 'ver_contacts'", CheckBox.class);
    target.check_ver_bank = Utils.findRequiredViewAsType(source, 2131230866, "field 'check_ver_bank'", CheckBox.class);
    target.ver_face = Utils.findRequiredViewAsType(source, 2131230868, "field 'ver_face'", CheckBox.class);
    view = Utils.findRequiredView(source, 2131231069, "method 'onClickCustomer'");
    customerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCustomer(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131230895, "method 'onClickVerify'");
    firstVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVerify(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131230890, "method 'onClickVerify'");
    secondVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVerify(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131230897, "method 'onClickVerify'");
    thirdVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVerify(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131230884, "method 'onClickVerify'");
    fourthVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVerify(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.ver_idcard = null;
    target.ver_contacts = null;
    target.check_ver_bank = null;
    target.ver_face = null;

    customerView.setOnClickListener(null);
    customerView = null;
    firstVerifyView.setOnClickListener(null);
    firstVerifyView = null;
    secondVerifyView.setOnClickListener(null);
    secondVerifyView = null;
    thirdVerifyView.setOnClickListener(null);
    thirdVerifyView = null;
    fourthVerifyView.setOnClickListener(null);
    fourthVerifyView = null;
  }
}
