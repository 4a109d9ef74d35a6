/*
 * Fills the six view fields of one OrderListAdapter.RecordViewHolder from its item view by id, and
 * unbind clears them again; a second unbind throws because target is already null.
 */
package com.symerix.tai.tai_ui.tai_order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.shape.view.ShapeButton;
import com.symerix.tai.R;

public class OrderListAdapter$RecordViewHolder_ViewBinding implements Unbinder {
    public OrderListAdapter.RecordViewHolder target;

    public OrderListAdapter$RecordViewHolder_ViewBinding(OrderListAdapter.RecordViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the item view lacks the id or the view has another class; the
        // button must be a ShapeButton.
        target.icon = Utils.findRequiredViewAsType(source, R.id.record_icon, "field 'icon'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.record_name, "field 'name'", TextView.class);
        target.loan = Utils.findRequiredViewAsType(source, R.id.record_loan, "field 'loan'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.record_time, "field 'time'", TextView.class);
        target.loan_status_title = Utils.findRequiredViewAsType(source, R.id.loan_status_title, "field 'loan_status_title'", TextView.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.record_button, "field 'button'", ShapeButton.class);
    }

    @Override
    public void unbind() {
        OrderListAdapter.RecordViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the null check above catches any later call.
        this.target = null;

        target.icon = null;
        target.name = null;
        target.loan = null;
        target.time = null;
        target.loan_status_title = null;
        target.button = null;
    }
}
