/*
 * Connects the back and exit views of a SettingActivity layout to its returnClick and exitClick
 * handlers through debouncing click listeners. It keeps both views so unbind can detach the
 * listeners. unbind nulls target first, so a second call throws IllegalStateException.
 */
package com.symerix.tai.tai_ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerix.tai.R;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  public View returnView;

  public View exitView;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if R.id.return_back is not in source; the description string names
    // the handler in that error message.
    view = Utils.findRequiredView(source, R.id.return_back, "method 'returnClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'exitClick'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    returnView.setOnClickListener(null);
    returnView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
