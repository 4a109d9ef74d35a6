/*
 * Wires BankCardVerifyActivity to its layout. The constructor looks up each required view in
 * source, assigns it to the activity's field, and attaches click, focus and text listeners that
 * forward to the activity's handler methods. Each view that gets a listener is kept here, along
 * with its TextWatcher, so unbind can detach exactly those listeners and null the activity's view
 * fields. unbind works once; a second call throws IllegalStateException because target is already
 * null.
 */
package com.symerix.tai.tai_ui.tai_verify;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerix.tai.R;

/**
 * <p>绑定银行卡页
 */
public class BankCardVerifyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is what marks the binding as released.
     */
    public BankCardVerifyActivity target;

    /**
     * Held only so unbind can remove their listeners. tv_title_title gets no listener, so it has
     * no view field here.
     */
    public View nextView;
    public View returnView;
    public View customerView;

    public View lengkapView;
    /**
     * Each watcher is kept because removeTextChangedListener needs the same instance that was
     * added.
     */
    public TextWatcher lengkapWatcher;

    public View nameBankView;
    public TextWatcher nameBankWatcher;

    public View pilihView;
    public TextWatcher pilihWatcher;

    public View rekeningView;
    public TextWatcher rekeningWatcher;

    public BankCardVerifyActivity_ViewBinding(BankCardVerifyActivity target, View source) {
        this.target = target;

        View view;
        // The findRequiredView methods throw if the id is absent from source, and the description
        // string names the field in that error.
        target.tv_title_title = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'tv_title_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'nextClick'");
        // castView checks that the found view is a Button and uses the description in its error if
        // it is not.
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        nextView = view;
        // Clicks go through DebouncingOnClickListener before reaching nextClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nextClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_lengkap, "field 'et_lengkap' and method 'onTextChange'");
        target.et_lengkap = Utils.castView(view, R.id.et_lengkap, "field 'et_lengkap'", EditText.class);
        lengkapView = view;
        // Only onTextChanged forwards, matching the TEXT_CHANGED callback the activity requests;
        // the before and after hooks are empty.
        lengkapWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChange(s);
            }

            @Override
            public void afterTextChanged(Editable e) {
            }
        };
        ((TextView) view).addTextChangedListener(lengkapWatcher);
        // This one view carries a click listener, a focus listener and a watcher that calls two
        // handlers, so unbind clears all three kinds of listener for it.
        view = Utils.findRequiredView(source, R.id.et_name_bank,
                "field 'et_name_bank', method 'onBankClick', method 'onBankFocusChange', method 'onTextChange', and method 'onBankTextChange'");
        target.et_name_bank = Utils.castView(view, R.id.et_name_bank, "field 'et_name_bank'", EditText.class);
        nameBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBankClick(p0);
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onBankFocusChange(p0, p1);
            }
        });
        nameBankWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Form validation runs before the event-logging handler for the same change.
                target.onTextChange(s);
                target.onBankTextChange(s);
            }

            @Override
            public void afterTextChanged(Editable e) {
            }
        };
        ((TextView) view).addTextChangedListener(nameBankWatcher);
        view = Utils.findRequiredView(source, R.id.et_pilih, "field 'et_pilih' and method 'onTextChange'");
        target.et_pilih = Utils.castView(view, R.id.et_pilih, "field 'et_pilih'", EditText.class);
        pilihView = view;
        pilihWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChange(s);
            }

            @Override
            public void afterTextChanged(Editable e) {
            }
        };
        ((TextView) view).addTextChangedListener(pilihWatcher);
        view = Utils.findRequiredView(source, R.id.et_rekening, "field 'et_rekening', method 'onTextChange', and method 'onBankTwoTextChange'");
        target.et_rekening = Utils.castView(view, R.id.et_rekening, "field 'et_rekening'", EditText.class);
        rekeningView = view;
        rekeningWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The same order as for et_name_bank: validate first, then log the event.
                target.onTextChange(s);
                target.onBankTwoTextChange(s);
            }

            @Override
            public void afterTextChanged(Editable e) {
            }
        };
        ((TextView) view).addTextChangedListener(rekeningWatcher);
        // returnButton and customerButton have no activity field; only their views are held for
        // unbind.
        view = Utils.findRequiredView(source, R.id.returnButton, "method 'returnClick'");
        returnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.returnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.customerButton, "method 'customerClick'");
        customerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.customerClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy keeps the activity reachable so its fields can still be cleared after
        // this.target is set to null.
        BankCardVerifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null before clearing anything means a repeated unbind hits the check
        // above and throws.
        this.target = null;

        target.tv_title_title = null;
        target.btn_next = null;
        target.et_lengkap = null;
        target.et_name_bank = null;
        target.et_pilih = null;
        target.et_rekening = null;

        // The anonymous listeners capture the activity, so removing them stops the views from
        // keeping it reachable.
        nextView.setOnClickListener(null);
        nextView = null;
        returnView.setOnClickListener(null);
        returnView = null;
        customerView.setOnClickListener(null);
        customerView = null;

        ((TextView) lengkapView).removeTextChangedListener(lengkapWatcher);
        lengkapWatcher = null;
        lengkapView = null;

        nameBankView.setOnClickListener(null);
        nameBankView.setOnFocusChangeListener(null);
        ((TextView) nameBankView).removeTextChangedListener(nameBankWatcher);
        nameBankWatcher = null;
        nameBankView = null;

        ((TextView) pilihView).removeTextChangedListener(pilihWatcher);
        pilihWatcher = null;
        pilihView = null;

        ((TextView) rekeningView).removeTextChangedListener(rekeningWatcher);
        rekeningWatcher = null;
        rekeningView = null;
    }
}
