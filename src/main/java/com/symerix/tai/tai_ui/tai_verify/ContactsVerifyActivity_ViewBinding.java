/*
 * Connects the ContactsVerifyActivity layout to the activity. The constructor finds each view
 * under source by id, stores it in the activity's fields, and attaches click, focus and text
 * listeners that pass events on to the activity's handler methods. The binding keeps its own
 * reference to every view it listens on and to every TextWatcher, so unbind can later detach
 * exactly those listeners. The marital and education fields share onStatusClick and onFocusChange.
 * All four contact fields share contacts_1Click and onCustomerFocusChange, and every edit text
 * reports through onTextChange. unbind may run only once; a second call throws.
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

public class ContactsVerifyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is the only sign the bindings are already cleared,
     * which is what the check at the top of unbind reads.
     */
    public ContactsVerifyActivity target;

    /**
     * The binding holds these views itself because unbind nulls the activity's fields before it
     * removes the listeners. customerView and returnView also have no matching field on the
     * activity, so these are the only references to them.
     */
    public View nextView;
    public View maritalStatusView;
    /**
     * Each watcher is stored because removeTextChangedListener needs the same instance that was
     * added. An anonymous watcher that was not kept could not be removed later.
     */
    public TextWatcher maritalStatusWatcher;
    public View educationStatusView;
    public TextWatcher educationStatusWatcher;
    public View contacts1NameView;
    public TextWatcher contacts1NameWatcher;
    public View contacts1PhoneView;
    public TextWatcher contacts1PhoneWatcher;
    public View contacts2NameView;
    public TextWatcher contacts2NameWatcher;
    public View contacts2PhoneView;
    public TextWatcher contacts2PhoneWatcher;
    public View customerView;
    public View returnView;

    /**
     * Each lookup here throws IllegalStateException, quoting its description string, when the id
     * is missing from source or the view has the wrong type. A layout without one of these ids
     * therefore fails at bind time, not later with a null field.
     */
    public ContactsVerifyActivity_ViewBinding(final ContactsVerifyActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title_title = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'tv_title_title'", TextView.class);
        // The button is found once as a plain View and then cast, so the same instance becomes
        // both the activity's btn_next and the view that gets the click listener.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'nextClick'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        nextView = view;
        // The debouncing listener drops a click that arrives before the reset for the last
        // accepted click has been posted back on the main thread. A quick double tap therefore
        // reaches nextClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.nextClick(v);
            }
        });
        // One view gets three kinds of listener: clicks go to onStatusClick, focus changes go to
        // onFocusChange, and edits go to onTextChange. All three must be detached again in unbind.
        view = Utils.findRequiredView(source, R.id.et_maritalStatus, "field 'et_maritalStatus', method 'onStatusClick', method 'onFocusChange', and method 'onTextChange'");
        target.et_maritalStatus = Utils.castView(view, R.id.et_maritalStatus, "field 'et_maritalStatus'", EditText.class);
        maritalStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStatusClick(v);
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        // Only onTextChanged forwards anything; the other two callbacks are empty. The activity
        // receives just the new text s, without start, before or count, and without the view, so
        // onTextChange alone cannot tell which field was edited.
        maritalStatusWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChange(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(maritalStatusWatcher);
        // Wired the same way as the marital field, with the same three handlers. The two fields
        // differ only in the view passed to onStatusClick and onFocusChange.
        view = Utils.findRequiredView(source, R.id.et_educationStatus, "field 'et_educationStatus', method 'onStatusClick', method 'onFocusChange', and method 'onTextChange'");
        target.et_educationStatus = Utils.castView(view, R.id.et_educationStatus, "field 'et_educationStatus'", EditText.class);
        educationStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStatusClick(v);
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        educationStatusWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChange(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(educationStatusWatcher);
        // Contact fields use contacts_1Click and onCustomerFocusChange in place of the status
        // handlers, but still report edits through the shared onTextChange.
        view = Utils.findRequiredView(source, R.id.et_contacts_1_name, "field 'et_contacts_1_name', method 'contacts_1Click', method 'onCustomerFocusChange', and method 'onTextChange'");
        target.et_contacts_1_name = Utils.castView(view, R.id.et_contacts_1_name, "field 'et_contacts_1_name'", EditText.class);
        contacts1NameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.contacts_1Click(v);
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onCustomerFocusChange(v, hasFocus);
            }
        });
        contacts1NameWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChange(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(contacts1NameWatcher);
        view = Utils.findRequiredView(source, R.id.et_contacts_1_phone, "field 'et_contacts_1_phone', method 'contacts_1Click', method 'onCustomerFocusChange', and method 'onTextChange'");
        target.et_contacts_1_phone = Utils.castView(view, R.id.et_contacts_1_phone, "field 'et_contacts_1_phone'", EditText.class);
        contacts1PhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.contacts_1Click(v);
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onCustomerFocusChange(v, hasFocus);
            }
        });
        contacts1PhoneWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChange(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(contacts1PhoneWatcher);
        // The second contact's fields are wired to the same contacts_1Click and
        // onCustomerFocusChange as the first contact, so the view v passed in is the only thing
        // that tells the contacts apart in those handlers.
        view = Utils.findRequiredView(source, R.id.et_contacts_2_name, "field 'et_contacts_2_name', method 'contacts_1Click', method 'onCustomerFocusChange', and method 'onTextChange'");
        target.et_contacts_2_name = Utils.castView(view, R.id.et_contacts_2_name, "field 'et_contacts_2_name'", EditText.class);
        contacts2NameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.contacts_1Click(v);
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onCustomerFocusChange(v, hasFocus);
            }
        });
        contacts2NameWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChange(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(contacts2NameWatcher);
        view = Utils.findRequiredView(source, R.id.et_contacts_2_phone, "field 'et_contacts_2_phone', method 'contacts_1Click', method 'onCustomerFocusChange', and method 'onTextChange'");
        target.et_contacts_2_phone = Utils.castView(view, R.id.et_contacts_2_phone, "field 'et_contacts_2_phone'", EditText.class);
        contacts2PhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.contacts_1Click(v);
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onCustomerFocusChange(v, hasFocus);
            }
        });
        contacts2PhoneWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChange(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(contacts2PhoneWatcher);
        // ll_customer and ll_return are bound only to click handlers, with no activity field. That
        // is why the lookup description names only a method.
        view = Utils.findRequiredView(source, R.id.ll_customer, "method 'customerClick'");
        customerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.customerClick(v);
            }
        });
        // Last lookup in the constructor. If any earlier id was missing, the constructor has
        // already thrown and no later listeners were attached.
        view = Utils.findRequiredView(source, R.id.ll_return, "method 'returnClick'");
        returnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.returnClick(v);
            }
        });
    }

    /**
     * Clears in a fixed order. It reads target, rejects a second call, nulls this.target, nulls
     * the activity's view fields, and finally detaches listeners using the binding's own view
     * references. Those references still hold the views after the activity's fields are gone.
     */
    @Override
    public void unbind() {
        ContactsVerifyActivity target = this.target;
        // A second unbind reaches this line with target already null and throws instead of
        // dereferencing the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only fields that the constructor assigned on the activity are cleared here. ll_customer
        // and ll_return never had activity fields.
        target.tv_title_title = null;
        target.btn_next = null;
        target.et_maritalStatus = null;
        target.et_educationStatus = null;
        target.et_contacts_1_name = null;
        target.et_contacts_1_phone = null;
        target.et_contacts_2_name = null;
        target.et_contacts_2_phone = null;

        // Every anonymous listener captures the final target parameter. A listener left on a view
        // would keep the activity reachable from that view.
        nextView.setOnClickListener(null);
        nextView = null;
        maritalStatusView.setOnClickListener(null);
        // Focus listeners are cleared along with click listeners on the four views that received
        // both.
        maritalStatusView.setOnFocusChangeListener(null);
        ((TextView) maritalStatusView).removeTextChangedListener(maritalStatusWatcher);
        // The watcher is nulled only after removeTextChangedListener has used it. Swapping those
        // steps would pass null and leave the original watcher attached.
        maritalStatusWatcher = null;
        maritalStatusView = null;
        educationStatusView.setOnClickListener(null);
        educationStatusView.setOnFocusChangeListener(null);
        ((TextView) educationStatusView).removeTextChangedListener(educationStatusWatcher);
        educationStatusWatcher = null;
        educationStatusView = null;
        contacts1NameView.setOnClickListener(null);
        contacts1NameView.setOnFocusChangeListener(null);
        ((TextView) contacts1NameView).removeTextChangedListener(contacts1NameWatcher);
        contacts1NameWatcher = null;
        contacts1NameView = null;
        contacts1PhoneView.setOnClickListener(null);
        contacts1PhoneView.setOnFocusChangeListener(null);
        ((TextView) contacts1PhoneView).removeTextChangedListener(contacts1PhoneWatcher);
        contacts1PhoneWatcher = null;
        contacts1PhoneView = null;
        contacts2NameView.setOnClickListener(null);
        contacts2NameView.setOnFocusChangeListener(null);
        ((TextView) contacts2NameView).removeTextChangedListener(contacts2NameWatcher);
        contacts2NameWatcher = null;
        contacts2NameView = null;
        contacts2PhoneView.setOnClickListener(null);
        contacts2PhoneView.setOnFocusChangeListener(null);
        ((TextView) contacts2PhoneView).removeTextChangedListener(contacts2PhoneWatcher);
        contacts2PhoneWatcher = null;
        contacts2PhoneView = null;
        // customerView and returnView carried only a click listener, so there is no focus listener
        // or watcher to remove for them.
        customerView.setOnClickListener(null);
        customerView = null;
        returnView.setOnClickListener(null);
        returnView = null;
    }
}
