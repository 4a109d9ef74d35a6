/*
 * Fills H5Fragment's title text, web container and progress bar fields from the inflated view.
 * Clicks on the return_back view go to titleLeftClick through a debouncing listener. unbind clears
 * those fields and the listener, and throws IllegalStateException if called a second time.
 */
package com.symerix.tai.tai_ui.tai_home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerix.tai.R;

public class H5Fragment_ViewBinding implements Unbinder {
  public H5Fragment target;

  public View titleLeftView;

  public H5Fragment_ViewBinding(final H5Fragment target, View source) {
    this.target = target;

    View view;
    target.tv_title_title = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'tv_title_title'", TextView.class);
    target.ll_web = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'll_web'", LinearLayout.class);
    target.progress_layout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progress_layout'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.return_back, "method 'titleLeftClick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // titleLeftClick takes an ImageView, so castParam casts the clicked view and throws if
        // return_back is some other type.
        target.titleLeftClick(Utils.castParam(p0, "doClick", 0, "titleLeftClick", 0, ImageView.class));
      }
    });
  }

  @Override
  public void unbind() {
    H5Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_title = null;
    target.ll_web = null;
    target.progress_layout = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
