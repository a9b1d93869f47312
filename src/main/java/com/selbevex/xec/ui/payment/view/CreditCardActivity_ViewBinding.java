/*
 * Connects CreditCardActivity's five view fields to the views with matching ids and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view.
 * findRequiredViewAsType throws an exception naming the field when an id is missing or the view
 * has another type. unbind nulls the target first, so a second call throws IllegalStateException.
 */
package com.selbevex.xec.ui.payment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.xec.R;

public class CreditCardActivity_ViewBinding implements Unbinder {
  private CreditCardActivity target;

  @UiThread
  public CreditCardActivity_ViewBinding(CreditCardActivity target) {
    // Uses the whole window hierarchy as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditCardActivity_ViewBinding(CreditCardActivity target, View source) {
    this.target = target;

    target.edHolderName = Utils.findRequiredViewAsType(source, R.id.ed_holder_name, "field 'edHolderName'", EditText.class);
    target.edCardNumber = Utils.findRequiredViewAsType(source, R.id.ed_card_number, "field 'edCardNumber'", EditText.class);
    target.edExpiryDate = Utils.findRequiredViewAsType(source, R.id.ed_expiry_date, "field 'edExpiryDate'", EditText.class);
    target.edCardCvv = Utils.findRequiredViewAsType(source, R.id.ed_card_cvv, "field 'edCardCvv'", EditText.class);
    target.btnAddCard = Utils.findRequiredViewAsType(source, R.id.btn_add_card, "field 'btnAddCard'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edHolderName = null;
    target.edCardNumber = null;
    target.edExpiryDate = null;
    target.edCardCvv = null;
    target.btnAddCard = null;
  }
}
