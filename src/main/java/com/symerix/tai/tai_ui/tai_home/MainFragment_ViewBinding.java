/*
 * Binds the fragment's apply view so that a click reaches MainFragment.homeApply through
 * ButterKnife's debouncing listener, and undoes that on unbind.
 */
package com.symerix.tai.tai_ui.tai_home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerix.tai.R;

public class MainFragment_ViewBinding implements Unbinder {
  public MainFragment target;

  public View viewHomeApply;

  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.homeApply, "method 'homeApply'");
    viewHomeApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeApply(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws. Removing the listener stops the view from calling into the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewHomeApply.setOnClickListener(null);
    viewHomeApply = null;
  }
}
