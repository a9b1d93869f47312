/*
 * Fills a CreditCardAdapter.ViewHolder's image and text fields from the item view passed as
 * source, and nulls them on unbind. The row view is passed in directly because a ViewHolder has no
 * window to search. A missing or mistyped id makes findRequiredViewAsType throw, and a second
 * unbind throws IllegalStateException.
 */
package com.selbevex.xec.ui.payment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.xec.R;

public class CreditCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreditCardAdapter.ViewHolder target;

  @UiThread
  public CreditCardAdapter$ViewHolder_ViewBinding(CreditCardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgCardType = Utils.findRequiredViewAsType(source, R.id.img_card_type, "field 'imgCardType'", ImageView.class);
    target.txtCardNumber = Utils.findRequiredViewAsType(source, R.id.txt_card_number, "field 'txtCardNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditCardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCardType = null;
    target.txtCardNumber = null;
  }
}
