/*
 * Fills DataFragment's refresh layout and four checkbox fields from the inflated view. It also
 * wires five views to the fragment's click handlers: the customer icon to onClickCustomer and four
 * verify areas to onClickVerify. Each listener is a DebouncingOnClickListener, and each clicked
 * view is kept in a field so unbind can remove its listener. unbind nulls the fragment's fields
 * and the listeners, and throws IllegalStateException on a second call.
 */
package com.symerix.tai.tai_ui.tai_home;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.symerix.tai.R;

public class DataFragment_ViewBinding implements Unbinder {
  public DataFragment target;

  /**
   * Kept only so unbind can take its click listener off again.
   */
  public View customerView;

  public View firstVerifyView;

  public View secondVerifyView;

  public View thirdVerifyView;

  public View fourthVerifyView;

  public DataFragment_ViewBinding(final DataFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // a layout without any of these ids fails here when binding.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pager_Refresh_Layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ver_idcard = Utils.findRequiredViewAsType(source, R.id.ver_idcard, "field 'ver_idcard'", CheckBox.class);
    target.ver_contacts = Utils.findRequiredViewAsType(source, R.id.ver_contacts, "field 'ver_contacts'", CheckBox.class);
    // The field check_ver_bank is filled from R.id.checkboxBank; the id and field names differ, so
    // rename them together with care.
    target.check_ver_bank = Utils.findRequiredViewAsType(source, R.id.checkboxBank, "field 'check_ver_bank'", CheckBox.class);
    target.ver_face = Utils.findRequiredViewAsType(source, R.id.ver_face, "field 'ver_face'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.pic_customer, "method 'onClickCustomer'");
    customerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCustomer(p0);
      }
    });
    // All four verify ids go to the same onClickVerify, each passing the tapped view.
    view = Utils.findRequiredView(source, R.id.ver_left, "method 'onClickVerify'");
    firstVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVerify(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parent_ver_center, "method 'onClickVerify'");
    secondVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVerify(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parent_ver_right, "method 'onClickVerify'");
    thirdVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVerify(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parent_ver_left, "method 'onClickVerify'");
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

    // Drops the fragment's references to the bound views so they are not held after unbind.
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
