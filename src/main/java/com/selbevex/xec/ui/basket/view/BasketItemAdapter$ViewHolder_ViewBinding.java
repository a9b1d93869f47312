/*
 * Wires the seven widget fields of a basket row holder to views found by id in the row layout, and
 * clears them again. The constructor looks up each view under the given source view and casts it
 * to the field's type. Unbind nulls every field and may be called only once per binding.
 */
package com.selbevex.xec.ui.basket.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.xec.R;

public class BasketItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null so that a second call can be
   * detected.
   */
  private BasketItemAdapter.ViewHolder target;

  @UiThread public BasketItemAdapter$ViewHolder_ViewBinding(BasketItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent under source
    // or the view has another type, so every id below must exist in the row layout.
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    target.txtItemName = Utils.findRequiredViewAsType(source, R.id.txt_item_name, "field 'txtItemName'", TextView.class);
    target.txtItemNumber = Utils.findRequiredViewAsType(source, R.id.txt_item_number, "field 'txtItemNumber'", TextView.class);
    target.txtItemPrice = Utils.findRequiredViewAsType(source, R.id.txt_item_price, "field 'txtItemPrice'", TextView.class);
    target.btnPlus = Utils.findRequiredViewAsType(source, R.id.btn_plus, "field 'btnPlus'", Button.class);
    target.btnMinus = Utils.findRequiredViewAsType(source, R.id.btn_minus, "field 'btnMinus'", Button.class);
    target.txtItemCount = Utils.findRequiredViewAsType(source, R.id.txt_item_count, "field 'txtItemCount'", TextView.class);
  }

  @Override @CallSuper public void unbind() {
    BasketItemAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItem = null;
    target.txtItemName = null;
    target.txtItemNumber = null;
    target.txtItemPrice = null;
    target.btnPlus = null;
    target.btnMinus = null;
    target.txtItemCount = null;
  }
}
