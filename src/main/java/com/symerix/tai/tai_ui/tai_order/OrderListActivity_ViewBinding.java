/*
 * Connects OrderListActivity to its layout. The constructor finds each tab label, count label, the
 * title and the pager by id and stores them in the activity's public fields, then wires the
 * loan_return view to returnClick. unbind reverses this: it clears those fields and the click
 * listener so the views are no longer reachable through the activity. It may run only once per
 * binding.
 */
package com.symerix.tai.tai_ui.tai_order;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerix.tai.R;

public class OrderListActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null here marks the binding as already cleared.
     */
    public OrderListActivity target;

    /**
     * Kept only so that unbind can remove its click listener.
     */
    public View returnView;

    public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and the quoted text names the field in that error.
        target.title_title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title_title'", TextView.class);
        target.loan_all = Utils.findRequiredViewAsType(source, R.id.loan_all, "field 'loan_all'", TextView.class);
        target.loan_all_hint = Utils.findRequiredViewAsType(source, R.id.loan_all_hint, "field 'loan_all_hint'", TextView.class);
        target.loan_check = Utils.findRequiredViewAsType(source, R.id.loan_check, "field 'loan_check'", TextView.class);
        target.loan_check_hint = Utils.findRequiredViewAsType(source, R.id.loan_check_hint, "field 'loan_check_hint'", TextView.class);
        target.loan_repay = Utils.findRequiredViewAsType(source, R.id.loan_repay, "field 'loan_repay'", TextView.class);
        target.loan_repay_hint = Utils.findRequiredViewAsType(source, R.id.loan_repay_hint, "field 'loan_repay_hint'", TextView.class);
        target.loan_over = Utils.findRequiredViewAsType(source, R.id.loan_over, "field 'loan_over'", TextView.class);
        target.loan_over_hint = Utils.findRequiredViewAsType(source, R.id.loan_over_hint, "field 'loan_over_hint'", TextView.class);
        target.loan_out = Utils.findRequiredViewAsType(source, R.id.loan_out, "field 'loan_out'", TextView.class);
        target.loan_out_hint = Utils.findRequiredViewAsType(source, R.id.loan_out_hint, "field 'loan_out_hint'", TextView.class);
        target.vp_loan = Utils.findRequiredViewAsType(source, R.id.vp_loan, "field 'vp_loan'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.loan_return, "method 'returnClick'");
        returnView = view;
        // The debouncing listener drops a tap that follows another before the main thread has run
        // again, so a quick double tap calls returnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.returnClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        OrderListActivity target = this.target;
        // A second call to unbind finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_title = null;
        target.loan_all = null;
        target.loan_all_hint = null;
        target.loan_check = null;
        target.loan_check_hint = null;
        target.loan_repay = null;
        target.loan_repay_hint = null;
        target.loan_over = null;
        target.loan_over_hint = null;
        target.loan_out = null;
        target.loan_out_hint = null;
        target.vp_loan = null;

        // Clearing the listener releases the anonymous class, which holds a reference to the
        // activity.
        returnView.setOnClickListener(null);
        returnView = null;
    }
}
