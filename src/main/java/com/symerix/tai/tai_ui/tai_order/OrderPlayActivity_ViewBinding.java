/*
 * Wires an order payment screen's views to an OrderPlayActivity. The constructor looks up each
 * required view by id inside source and stores it in a field of the activity. It also attaches
 * debounced click listeners that forward to the activity's handler methods. Views that carry a
 * click handler are also kept in this object's own fields so their listeners can be detached
 * later. unbind reverses the work once, nulling the activity's view fields and clearing every
 * listener the constructor set; a second call throws.
 */
package com.symerix.tai.tai_ui.tai_order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerix.tai.R;

/**
 * Holds the activity and the clickable views between binding and unbinding; the view fields below
 * are read only by unbind.
 */
public class OrderPlayActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set by the constructor and cleared to null by unbind, which treats the
   * null as its already-unbound marker.
   */
  public OrderPlayActivity target;

  /**
   * Kept so unbind can remove the listener that forwards to referenceVAClick.
   */
  public View viewReferenceVa;

  /**
   * The kh and th views both forward to thKhClick, but each keeps its own field because each has
   * its own listener to clear.
   */
  public View viewKh;

  public View viewTh;

  /**
   * return_back and re_check_click have no activity field, so this object holds the only reference
   * used to detach their listeners.
   */
  public View viewReturn;

  public View viewReCheck;

  public View viewBankBottom;

  /**
   * Two views, tv_pay_open and iv_pay_open, both forward to openClick.
   */
  public View viewOpen1;

  public View viewOpen2;

  /**
   * Six views forward to closeClick: a text and an icon for each of the open, rollover-open and
   * over-open sections, three pairs in all.
   */
  public View viewClose1;

  public View viewClose2;

  public View viewClose3;

  public View viewClose4;

  public View viewClose5;

  public View viewClose6;

  /**
   * source must already contain a view for every id looked up here. findRequiredView and castView
   * throw IllegalStateException naming the missing or mistyped field, so a layout lacking any one
   * id fails the whole binding. Each listener captures target, so every handler it calls must
   * exist on OrderPlayActivity.
   */
  public OrderPlayActivity_ViewBinding(final OrderPlayActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, since the raw View is needed
    // for setOnClickListener and for this object's own field.
    View view;
    // Each lookup checks the view's type as well as its presence; an id whose view is not a
    // TextView would throw here rather than fail later in the activity.
    target.tv_title_title = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'tv_title_title'", TextView.class);
    target.ivIconDefault = Utils.findRequiredViewAsType(source, R.id.iv_icon_default, "field 'ivIconDefault'", ImageView.class);
    target.tvLoanNameDefault = Utils.findRequiredViewAsType(source, R.id.tv_loan_name_default, "field 'tvLoanNameDefault'", TextView.class);
    target.ivIconOpen = Utils.findRequiredViewAsType(source, R.id.iv_icon_open, "field 'ivIconOpen'", ImageView.class);
    target.tvLoanNameOpen = Utils.findRequiredViewAsType(source, R.id.tv_loan_name_open, "field 'tvLoanNameOpen'", TextView.class);
    target.ivIconRolloverOpen = Utils.findRequiredViewAsType(source, R.id.iv_icon_rollover_open, "field 'ivIconRolloverOpen'", ImageView.class);
    target.tvLoanNameRolloverOpen = Utils.findRequiredViewAsType(source, R.id.tv_loan_name_rollover_open, "field 'tvLoanNameRolloverOpen'", TextView.class);
    target.ivIconOverOpen = Utils.findRequiredViewAsType(source, R.id.iv_icon_over_open, "field 'ivIconOverOpen'", ImageView.class);
    target.tvLoanNameOverOpen = Utils.findRequiredViewAsType(source, R.id.tv_loan_name_over_open, "field 'tvLoanNameOverOpen'", TextView.class);
    target.tvPayAllMoneyHintDefault = Utils.findRequiredViewAsType(source, R.id.tv_pay_all_money_hint_default, "field 'tvPayAllMoneyHintDefault'", TextView.class);
    target.tvPayAllMoneyDefault = Utils.findRequiredViewAsType(source, R.id.tv_pay_all_money_default, "field 'tvPayAllMoneyDefault'", TextView.class);
    target.ivIconStateRolloverOpen = Utils.findRequiredViewAsType(source, R.id.iv_icon_state_rollover_open, "field 'ivIconStateRolloverOpen'", ImageView.class);
    target.ivIconStateOverOpen = Utils.findRequiredViewAsType(source, R.id.iv_icon_state_over_open, "field 'ivIconStateOverOpen'", ImageView.class);
    target.ivIconStateOpen = Utils.findRequiredViewAsType(source, R.id.iv_icon_state_open, "field 'ivIconStateOpen'", ImageView.class);
    target.ivIconStateDefault = Utils.findRequiredViewAsType(source, R.id.iv_icon_state_default, "field 'ivIconStateDefault'", ImageView.class);
    target.tvStateDefault = Utils.findRequiredViewAsType(source, R.id.tv_state_default, "field 'tvStateDefault'", TextView.class);
    target.tvStateOpen = Utils.findRequiredViewAsType(source, R.id.tv_state_open, "field 'tvStateOpen'", TextView.class);
    target.tvStateRolloverOpen = Utils.findRequiredViewAsType(source, R.id.tv_state_rollover_open, "field 'tvStateRolloverOpen'", TextView.class);
    target.tvStateOverOpen = Utils.findRequiredViewAsType(source, R.id.tv_state_over_open, "field 'tvStateOverOpen'", TextView.class);
    // Each section (default, open, over-open, rollover-open) has its own container plus icon,
    // name, state and amount views, bound under matching suffixes.
    target.clOpen = Utils.findRequiredViewAsType(source, R.id.cl_open, "field 'clOpen'", ConstraintLayout.class);
    target.clDefault = Utils.findRequiredViewAsType(source, R.id.cl_default, "field 'clDefault'", ConstraintLayout.class);
    target.clOverOpen = Utils.findRequiredViewAsType(source, R.id.cl_over_open, "field 'clOverOpen'", ConstraintLayout.class);
    target.clRolloverOpen = Utils.findRequiredViewAsType(source, R.id.cl_rollover_open, "field 'clRolloverOpen'", ConstraintLayout.class);
    target.tvPayAllMoneyRolloverOpen = Utils.findRequiredViewAsType(source, R.id.tv_pay_all_money_rollover_open, "field 'tvPayAllMoneyRolloverOpen'", TextView.class);
    target.tvPayOverRolloverOpen = Utils.findRequiredViewAsType(source, R.id.tv_pay_over_rollover_open, "field 'tvPayOverRolloverOpen'", TextView.class);
    target.tvPayServiceRolloverOpen = Utils.findRequiredViewAsType(source, R.id.tv_pay_service_rollover_open, "field 'tvPayServiceRolloverOpen'", TextView.class);
    target.tvLoanOverInterestRolloverOpen = Utils.findRequiredViewAsType(source, R.id.tv_loan_over_interest_rollover_open, "field 'tvLoanOverInterestRolloverOpen'", TextView.class);
    target.tvPayNumOpen = Utils.findRequiredViewAsType(source, R.id.tv_pay_num_open, "field 'tvPayNumOpen'", TextView.class);
    target.tvPayServiceOpen = Utils.findRequiredViewAsType(source, R.id.tv_pay_service_open, "field 'tvPayServiceOpen'", TextView.class);
    target.tvPayAllMoneyOpen = Utils.findRequiredViewAsType(source, R.id.tv_pay_all_money_open, "field 'tvPayAllMoneyOpen'", TextView.class);
    target.tvPayNumOverOpen = Utils.findRequiredViewAsType(source, R.id.tv_pay_num_over_open, "field 'tvPayNumOverOpen'", TextView.class);
    target.tvPayServiceOverOpen = Utils.findRequiredViewAsType(source, R.id.tv_pay_service_over_open, "field 'tvPayServiceOverOpen'", TextView.class);
    target.tvLoanOverInterestRolloverOverOpen = Utils.findRequiredViewAsType(source, R.id.tv_loan_over_interest_rollover_over_open, "field 'tvLoanOverInterestRolloverOverOpen'", TextView.class);
    target.tvPayAllMoneyOverOpen = Utils.findRequiredViewAsType(source, R.id.tv_pay_all_money_over_open, "field 'tvPayAllMoneyOverOpen'", TextView.class);
    // The description names both the field and the method, so a missing view reports both uses in
    // its exception message.
    view = Utils.findRequiredView(source, R.id.cl_bank_v_a_reference_va, "field 'clBankVAReferenceVa' and method 'referenceVAClick'");
    target.clBankVAReferenceVa = Utils.castView(view, R.id.cl_bank_v_a_reference_va, "field 'clBankVAReferenceVa'", ConstraintLayout.class);
    // Stored before the listener is attached so unbind can reach this view; the activity field
    // holds the same view cast to ConstraintLayout.
    viewReferenceVa = view;
    // DebouncingOnClickListener ignores further clicks on any of its listeners until the main
    // thread runs its posted re-enable step, so a fast double tap calls referenceVAClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.referenceVAClick(v);
      }
    });
    // These six bank text views get activity fields but no listener.
    target.tvBankVADate = Utils.findRequiredViewAsType(source, R.id.tv_bank_v_a_date, "field 'tvBankVADate'", TextView.class);
    target.tvBankVACode = Utils.findRequiredViewAsType(source, R.id.tv_bank_v_a_code, "field 'tvBankVACode'", TextView.class);
    target.tvBankVABank = Utils.findRequiredViewAsType(source, R.id.tv_bank_v_a_bank, "field 'tvBankVABank'", TextView.class);
    target.tvBankVABottomChose = Utils.findRequiredViewAsType(source, R.id.tv_bank_v_a_bottom_chose, "field 'tvBankVABottomChose'", TextView.class);
    target.tvBankVABottomTitle = Utils.findRequiredViewAsType(source, R.id.tv_bank_v_a_bottom_title, "field 'tvBankVABottomTitle'", TextView.class);
    target.tvBankVABottomPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_bank_v_a_bottom_pay_method, "field 'tvBankVABottomPayMethod'", TextView.class);
    // kh_click and th_click share thKhClick, so the handler receives the tapped View and must tell
    // them apart itself, for example by v.getId().
    view = Utils.findRequiredView(source, R.id.kh_click, "field 'tvKh' and method 'thKhClick'");
    target.tvKh = Utils.castView(view, R.id.kh_click, "field 'tvKh'", TextView.class);
    viewKh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.thKhClick(v);
      }
    });
    // Found through th_click, but it reaches the same handler as the kh view above.
    view = Utils.findRequiredView(source, R.id.th_click, "field 'tvTh' and method 'thKhClick'");
    target.tvTh = Utils.castView(view, R.id.th_click, "field 'tvTh'", TextView.class);
    viewTh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.thKhClick(v);
      }
    });
    // Four pay containers, one per section suffix, bound as plain fields without listeners.
    target.clLoanPayDefault = Utils.findRequiredViewAsType(source, R.id.cl_loan_pay_default, "field 'clLoanPayDefault'", ConstraintLayout.class);
    target.clLoanPayRolloverOpen = Utils.findRequiredViewAsType(source, R.id.cl_loan_pay_rollover_open, "field 'clLoanPayRolloverOpen'", ConstraintLayout.class);
    target.clLoanPayOpen = Utils.findRequiredViewAsType(source, R.id.cl_loan_pay_open, "field 'clLoanPayOpen'", ConstraintLayout.class);
    target.clLoanPayOverOpen = Utils.findRequiredViewAsType(source, R.id.cl_loan_pay_over_open, "field 'clLoanPayOverOpen'", ConstraintLayout.class);
    // Only a listener is bound here; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.return_back, "method 'returnClick'");
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.returnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_check_click, "method 'reCheckClick'");
    viewReCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reCheckClick(v);
      }
    });
    // Distinct from tv_bank_v_a_bottom_chose above: that text view gets a field and no listener,
    // while this view gets only a listener for bankBottomClick.
    view = Utils.findRequiredView(source, R.id.tv_bank_v_a_bottom_chose_bank_bottom_click, "method 'bankBottomClick'");
    viewBankBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bankBottomClick(v);
      }
    });
    // Tapping either the label or the icon for the open action runs the same openClick.
    view = Utils.findRequiredView(source, R.id.tv_pay_open, "method 'openClick'");
    viewOpen1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pay_open, "method 'openClick'");
    viewOpen2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openClick(v);
      }
    });
    // Each of the six close views gets its own listener instance, all calling closeClick with the
    // tapped view.
    view = Utils.findRequiredView(source, R.id.tv_pay_close_open, "method 'closeClick'");
    viewClose1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pay_close_open, "method 'closeClick'");
    viewClose2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_close_rollover_open, "method 'closeClick'");
    viewClose3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pay_close_rollover_open, "method 'closeClick'");
    viewClose4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_close_over_open, "method 'closeClick'");
    viewClose5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pay_close_over_open, "method 'closeClick'");
    viewClose6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeClick(v);
      }
    });
  }

  /**
   * Callable once; afterwards the activity's bound fields are null, so any later dereference of
   * them in the activity throws NullPointerException.
   */
  @Override
  public void unbind() {
    // Read into a local before clearing the field so the remaining steps can still reach the
    // activity.
    OrderPlayActivity target = this.target;
    // A second unbind finds target null and throws here instead of reaching the view fields below,
    // which would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so a repeated call hits the check above even if this call
    // stops partway.
    this.target = null;

    // Every activity field set in the constructor, 47 in all, is nulled here; a field added to the
    // constructor must also be cleared in this list.
    target.tv_title_title = null;
    target.ivIconDefault = null;
    target.tvLoanNameDefault = null;
    target.ivIconOpen = null;
    target.tvLoanNameOpen = null;
    target.ivIconRolloverOpen = null;
    target.tvLoanNameRolloverOpen = null;
    target.ivIconOverOpen = null;
    target.tvLoanNameOverOpen = null;
    target.tvPayAllMoneyHintDefault = null;
    target.tvPayAllMoneyDefault = null;
    target.ivIconStateRolloverOpen = null;
    target.ivIconStateOverOpen = null;
    target.ivIconStateOpen = null;
    target.ivIconStateDefault = null;
    target.tvStateDefault = null;
    target.tvStateOpen = null;
    target.tvStateRolloverOpen = null;
    target.tvStateOverOpen = null;
    target.clOpen = null;
    target.clDefault = null;
    target.clOverOpen = null;
    target.clRolloverOpen = null;
    target.tvPayAllMoneyRolloverOpen = null;
    target.tvPayOverRolloverOpen = null;
    target.tvPayServiceRolloverOpen = null;
    target.tvLoanOverInterestRolloverOpen = null;
    target.tvPayNumOpen = null;
    target.tvPayServiceOpen = null;
    target.tvPayAllMoneyOpen = null;
    target.tvPayNumOverOpen = null;
    target.tvPayServiceOverOpen = null;
    target.tvLoanOverInterestRolloverOverOpen = null;
    target.tvPayAllMoneyOverOpen = null;
    target.clBankVAReferenceVa = null;
    target.tvBankVADate = null;
    target.tvBankVACode = null;
    target.tvBankVABank = null;
    target.tvBankVABottomChose = null;
    target.tvBankVABottomTitle = null;
    target.tvBankVABottomPayMethod = null;
    target.tvKh = null;
    target.tvTh = null;
    target.clLoanPayDefault = null;
    target.clLoanPayRolloverOpen = null;
    target.clLoanPayOpen = null;
    target.clLoanPayOverOpen = null;

    // Removing each listener drops the anonymous listener's reference to the activity; all
    // fourteen held views are cleared in the order they were bound.
    viewReferenceVa.setOnClickListener(null);
    viewReferenceVa = null;
    viewKh.setOnClickListener(null);
    viewKh = null;
    viewTh.setOnClickListener(null);
    viewTh = null;
    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewReCheck.setOnClickListener(null);
    viewReCheck = null;
    viewBankBottom.setOnClickListener(null);
    viewBankBottom = null;
    viewOpen1.setOnClickListener(null);
    viewOpen1 = null;
    viewOpen2.setOnClickListener(null);
    viewOpen2 = null;
    viewClose1.setOnClickListener(null);
    viewClose1 = null;
    viewClose2.setOnClickListener(null);
    viewClose2 = null;
    viewClose3.setOnClickListener(null);
    viewClose3 = null;
    viewClose4.setOnClickListener(null);
    viewClose4 = null;
    viewClose5.setOnClickListener(null);
    viewClose5 = null;
    // Last of the six close views; after this line the binding holds no reference to either the
    // activity or its views.
    viewClose6.setOnClickListener(null);
    viewClose6 = null;
  }
}
