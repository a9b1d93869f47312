/*
 * Connects each view field of BasketActivity to the view with the matching id, looked up in the
 * activity's window decor view or in a given root, and clears those fields again in unbind. The
 * single-argument constructor only picks the decor view as root. The lookups use ButterKnife's
 * required variants, so a missing view or a view of the wrong type fails at bind time, and the
 * field name is given in the error.
 */
package com.selbevex.xec.ui.basket.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.xec.R;

public class BasketActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind. Null means the bindings were already cleared.
   */
  private BasketActivity target;

  @UiThread
  public BasketActivity_ViewBinding(BasketActivity target) {
    // The window's decor view is the root, so all ids are found in the activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasketActivity_ViewBinding(BasketActivity target, View source) {
    this.target = target;

    // The layout rows are bound as plain View, because callers only change their visibility.
    target.lytAddress = Utils.findRequiredView(source, R.id.lyt_address, "field 'lytAddress'");
    target.lytStore = Utils.findRequiredView(source, R.id.lyt_store, "field 'lytStore'");
    target.lytPreferredDate = Utils.findRequiredView(source, R.id.lyt_preferred_date, "field 'lytPreferredDate'");
    target.lytSlot = Utils.findRequiredView(source, R.id.lyt_slot, "field 'lytSlot'");
    target.lytPayment = Utils.findRequiredView(source, R.id.lyt_payment, "field 'lytPayment'");
    target.lytPromoCode = Utils.findRequiredView(source, R.id.lyt_promo_code, "field 'lytPromoCode'");
    // The typed lookup also casts the view, so the layout must use a matching class for each of
    // these ids.
    target.txtTotalItemCount = Utils.findRequiredViewAsType(source, R.id.txt_total_item_count, "field 'txtTotalItemCount'", TextView.class);
    target.txtSubTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_sub_total_price, "field 'txtSubTotalPrice'", TextView.class);
    target.txtTaxFees = Utils.findRequiredViewAsType(source, R.id.txt_service_charge, "field 'txtTaxFees'", TextView.class);
    target.txtDeliveryCharge = Utils.findRequiredViewAsType(source, R.id.txt_delivery_charge, "field 'txtDeliveryCharge'", TextView.class);
    target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_total_price, "field 'txtTotalPrice'", TextView.class);
    target.txtOldTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_old_total_price, "field 'txtOldTotalPrice'", TextView.class);
    target.txtStore = Utils.findRequiredViewAsType(source, R.id.txt_store, "field 'txtStore'", TextView.class);
    target.btnEditStore = Utils.findRequiredViewAsType(source, R.id.btn_edit_store, "field 'btnEditStore'", Button.class);
    target.txtSlot = Utils.findRequiredViewAsType(source, R.id.txt_slot, "field 'txtSlot'", TextView.class);
    target.btnEditTimeSlot = Utils.findRequiredViewAsType(source, R.id.btn_edit_slot, "field 'btnEditTimeSlot'", Button.class);
    target.txtPreferredDate = Utils.findRequiredViewAsType(source, R.id.txt_preferred_date, "field 'txtPreferredDate'", TextView.class);
    target.btnEditPreferredDate = Utils.findRequiredViewAsType(source, R.id.btn_edit_preferred_date, "field 'btnEditPreferredDate'", Button.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.btnEditAddress = Utils.findRequiredViewAsType(source, R.id.btn_edit_address, "field 'btnEditAddress'", Button.class);
    target.txtPayment = Utils.findRequiredViewAsType(source, R.id.txt_payment, "field 'txtPayment'", TextView.class);
    target.btnEditPayment = Utils.findRequiredViewAsType(source, R.id.btn_edit_payment, "field 'btnEditPayment'", Button.class);
    target.txtPromoCode = Utils.findRequiredViewAsType(source, R.id.txt_promo_code, "field 'txtPromoCode'", TextView.class);
    target.btnAddPromoCode = Utils.findRequiredViewAsType(source, R.id.btn_add_promo_code, "field 'btnAddPromoCode'", Button.class);
    // This id must be a RelativeLayout in the layout, not just any View.
    target.lytStoreClosed = Utils.findRequiredViewAsType(source, R.id.lyt_store_closed, "field 'lytStoreClosed'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.btnConfirmOrder = Utils.findRequiredViewAsType(source, R.id.btn_confirm_order, "field 'btnConfirmOrder'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasketActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields, so any later call to unbind hits the
    // check above.
    this.target = null;

    // Nulling each field leaves the activity holding no view references after unbind. Code that
    // runs later must not touch these fields.
    target.lytAddress = null;
    target.lytStore = null;
    target.lytPreferredDate = null;
    target.lytSlot = null;
    target.lytPayment = null;
    target.lytPromoCode = null;
    target.txtTotalItemCount = null;
    target.txtSubTotalPrice = null;
    target.txtTaxFees = null;
    target.txtDeliveryCharge = null;
    target.txtTotalPrice = null;
    target.txtOldTotalPrice = null;
    target.txtStore = null;
    target.btnEditStore = null;
    target.txtSlot = null;
    target.btnEditTimeSlot = null;
    target.txtPreferredDate = null;
    target.btnEditPreferredDate = null;
    target.txtAddress = null;
    target.btnEditAddress = null;
    target.txtPayment = null;
    target.btnEditPayment = null;
    target.txtPromoCode = null;
    target.btnAddPromoCode = null;
    target.lytStoreClosed = null;
    target.mRecyclerView = null;
    target.btnConfirmOrder = null;
  }
}
