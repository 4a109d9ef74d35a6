/*
 * Attaches ExamineActivity's returnClick to the ll_close view through a debouncing click listener.
 * It keeps that view so unbind can detach the listener. A second unbind throws because target is
 * already null.
 */
package com.symerix.tai.tai_ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerix.tai.R;

public class ExamineActivity_ViewBinding implements Unbinder {
    public ExamineActivity target;

    public View clickedView;

    public ExamineActivity_ViewBinding(final ExamineActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_close, "method 'returnClick'");
        clickedView = view;
        // The debouncing listener suppresses rapid repeated clicks, so one burst of taps calls
        // returnClick, and so finish, only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.returnClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing the listener drops the anonymous listener's reference to the activity, so the
        // view no longer calls into it.
        clickedView.setOnClickListener(null);
        clickedView = null;
    }
}
