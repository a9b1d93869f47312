/*
 * Assigns AddressConfirmActivity's address label, details field and confirm button from its
 * layout, by default under the window's decor view. Each lookup checks the view's type and fails
 * if the id is missing. unbind works once: it clears the stored target before nulling the three
 * fields, so a repeated call throws IllegalStateException.
 */
package com.selbevex.xec.ui.address.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.xec.R;

public class AddressConfirmActivity_ViewBinding implements Unbinder {
  private AddressConfirmActivity target;

  @UiThread
  public AddressConfirmActivity_ViewBinding(AddressConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressConfirmActivity_ViewBinding(AddressConfirmActivity target, View source) {
    this.target = target;

    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.edAddressInfo = Utils.findRequiredViewAsType(source, R.id.ed_address_info, "field 'edAddressInfo'", EditText.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAddress = null;
    target.edAddressInfo = null;
    target.btnConfirm = null;
  }
}
