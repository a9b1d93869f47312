/*
 * Binds PaymentActivity's two option rows, two radio buttons, add-card text and choose button to
 * the views with matching ids, and nulls all six on unbind. The one-argument constructor uses the
 * activity window's decor view as the search root. findRequiredViewAsType throws, naming the
 * field, when a view is missing or has another type. unbind copies the target to a local and
 * clears this.target before the fields, so a second call finds null and throws
 * IllegalStateException instead of touching the activity.
 */
package com.selbevex.xec.ui.payment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.xec.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    this.target = target;

    target.lytCash = Utils.findRequiredViewAsType(source, R.id.lyt_cash, "field 'lytCash'", RelativeLayout.class);
    target.lytCard = Utils.findRequiredViewAsType(source, R.id.lyt_card, "field 'lytCard'", RelativeLayout.class);
    target.rdCash = Utils.findRequiredViewAsType(source, R.id.rd_cash, "field 'rdCash'", RadioButton.class);
    target.rdCard = Utils.findRequiredViewAsType(source, R.id.rd_card, "field 'rdCard'", RadioButton.class);
    target.txtAddCard = Utils.findRequiredViewAsType(source, R.id.txt_add_card, "field 'txtAddCard'", TextView.class);
    target.btnChoose = Utils.findRequiredViewAsType(source, R.id.btn_choose, "field 'btnChoose'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lytCash = null;
    target.lytCard = null;
    target.rdCash = null;
    target.rdCard = null;
    target.txtAddCard = null;
    target.btnChoose = null;
  }
}
