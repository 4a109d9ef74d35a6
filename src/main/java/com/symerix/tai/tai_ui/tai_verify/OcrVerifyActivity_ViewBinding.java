/*
 * Connects OcrVerifyActivity's annotated fields and click methods to views in the inflated layout.
 * The constructor looks up each view by id in source, casts it into the matching target field, and
 * wraps the two click targets in DebouncingOnClickListener. unbind reverses all of this once: it
 * nulls every field and removes both listeners, and a second call throws.
 */
package com.symerix.tai.tai_ui.tai_verify;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerix.tai.R;

public class OcrVerifyActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets this to null, which marks the binding
     * as cleared.
     */
    public OcrVerifyActivity target;
    /**
     * These views are kept so unbind can remove the listeners attached here.
     */
    public View nextView;
    public View customerView;

    public OcrVerifyActivity_ViewBinding(final OcrVerifyActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing from source or the view has the wrong
        // type. The quoted description is used in that error message.
        target.tv_title_title = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'tv_title_title'", TextView.class);
        // btn_next is looked up once and used both as a field and as a click target, so the
        // description names both.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'nextClick'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        nextView = view;
        // Clicks reach nextClick only through DebouncingOnClickListener; nothing else sets a click
        // handler on btn_next.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.nextClick(view);
            }
        });
        target.et_ktp = Utils.findRequiredViewAsType(source, R.id.et_ktp, "field 'et_ktp'", EditText.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
        target.tv_photo = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tv_photo'", TextView.class);
        target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
        target.iv_takephoto = Utils.findRequiredViewAsType(source, R.id.iv_takephoto, "field 'iv_takephoto'", ImageView.class);
        target.iv_remove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'iv_remove'", ImageView.class);
        target.cl_ocr = Utils.findRequiredViewAsType(source, R.id.cl_ocr, "field 'cl_ocr'", ConstraintLayout.class);
        target.cl_face = Utils.findRequiredViewAsType(source, R.id.cl_face, "field 'cl_face'", ConstraintLayout.class);
        target.tv_center1 = Utils.findRequiredViewAsType(source, R.id.tv_center1, "field 'tv_center1'", TextView.class);
        target.tv_photo1 = Utils.findRequiredViewAsType(source, R.id.tv_photo1, "field 'tv_photo1'", TextView.class);
        target.iv_takephoto1 = Utils.findRequiredViewAsType(source, R.id.iv_takephoto1, "field 'iv_takephoto1'", ImageView.class);
        target.iv_photo1 = Utils.findRequiredViewAsType(source, R.id.iv_photo1, "field 'iv_photo1'", ImageView.class);
        target.iv_remove1 = Utils.findRequiredViewAsType(source, R.id.iv_remove1, "field 'iv_remove1'", ImageView.class);
        target.tv_photo2 = Utils.findRequiredViewAsType(source, R.id.tv_photo2, "field 'tv_photo2'", TextView.class);
        target.iv_photo2 = Utils.findRequiredViewAsType(source, R.id.iv_photo2, "field 'iv_photo2'", ImageView.class);
        target.iv_takephoto2 = Utils.findRequiredViewAsType(source, R.id.iv_takephoto2, "field 'iv_takephoto2'", ImageView.class);
        target.iv_remove2 = Utils.findRequiredViewAsType(source, R.id.iv_remove2, "field 'iv_remove2'", ImageView.class);
        // ll_top_customer has no field; it is bound only to route clicks to customerClick.
        view = Utils.findRequiredView(source, R.id.ll_top_customer, "method 'customerClick'");
        customerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.customerClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        OcrVerifyActivity target = this.target;
        // The null check makes unbind usable only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views are released, so a later unbind fails on the check
        // above.
        this.target = null;

        target.tv_title_title = null;
        target.btn_next = null;
        target.et_ktp = null;
        target.et_name = null;
        target.tv_center = null;
        target.tv_photo = null;
        target.iv_photo = null;
        target.iv_takephoto = null;
        target.iv_remove = null;
        target.cl_ocr = null;
        target.cl_face = null;
        target.tv_center1 = null;
        target.tv_photo1 = null;
        target.iv_takephoto1 = null;
        target.iv_photo1 = null;
        target.iv_remove1 = null;
        target.tv_photo2 = null;
        target.iv_photo2 = null;
        target.iv_takephoto2 = null;
        target.iv_remove2 = null;

        // Removing the listeners drops the anonymous classes that hold a reference to the
        // activity.
        nextView.setOnClickListener(null);
        nextView = null;
        customerView.setOnClickListener(null);
        customerView = null;
    }
}
