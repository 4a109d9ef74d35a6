/*
 * Fills CustomerActivity's four TextView fields from a source view and clears them again on
 * unbind. unbind may run only once: target is nulled first, so a second call throws
 * IllegalStateException.
 */
package com.symerix.tai.tai_ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerix.tai.R;

public class CustomerActivity_ViewBinding implements Unbinder {
    public CustomerActivity target;

    public CustomerActivity_ViewBinding(CustomerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view is not a TextView; the
        // quoted text names the field in that error.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.txt_customer = Utils.findRequiredViewAsType(source, R.id.txt_customer, "field 'txt_customer'", TextView.class);
        target.txt_phone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txt_phone'", TextView.class);
        target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.txt_customer = null;
        target.txt_phone = null;
        target.txt_date = null;
    }
}
