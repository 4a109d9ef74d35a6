/*
 * Binds the seven view fields of FaceVerifyActivity from the layout under source. Each lookup
 * throws IllegalStateException at bind time if its id is missing or the view has the wrong type.
 * No listeners are attached, so unbind only nulls these fields and target, and a second unbind
 * throws.
 */
package com.symerix.tai.tai_ui.tai_verify;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerix.tai.R;

/**
 * 人脸识别
 */
public class FaceVerifyActivity_ViewBinding implements Unbinder {
    public FaceVerifyActivity target;

    public FaceVerifyActivity_ViewBinding(FaceVerifyActivity target, View source) {
        this.target = target;

        target.tv_title_title = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'tv_title_title'", TextView.class);
        target.iv_face = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'iv_face'", ImageView.class);
        target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
        target.ll_faceResult = Utils.findRequiredViewAsType(source, R.id.ll_faceResult, "field 'll_faceResult'", LinearLayout.class);
        target.tv_faceResult = Utils.findRequiredViewAsType(source, R.id.tv_faceResult, "field 'tv_faceResult'", TextView.class);
        target.iv_faceResult = Utils.findRequiredViewAsType(source, R.id.iv_faceResult, "field 'iv_faceResult'", ImageView.class);
        target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    }

    @Override
    public void unbind() {
        FaceVerifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields marks the binding as cleared, so a repeated call fails
        // at the check above.
        this.target = null;

        target.tv_title_title = null;
        target.iv_face = null;
        target.tv_change = null;
        target.ll_faceResult = null;
        target.tv_faceResult = null;
        target.iv_faceResult = null;
        target.btn_next = null;
    }
}
