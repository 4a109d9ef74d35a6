/*
 * Finds the list and its refresh layout by id for an OrderListFragment and stores them in its
 * fields; unbind clears both, and throws if called a second time.
 */
package com.symerix.tai.tai_ui.tai_order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerix.tai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderListFragment_ViewBinding implements Unbinder {
    public OrderListFragment target;

    public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
        this.target = target;

        // Both lookups throw when the id is missing or the view has another class, and the message
        // names the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OrderListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
