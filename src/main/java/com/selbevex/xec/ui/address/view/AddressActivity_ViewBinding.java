/*
 * Connects AddressActivity's annotated view fields to views in its layout and later clears them.
 * The one-argument constructor uses the window's decor view as the root; the two-argument one
 * looks up each id under the given root and casts it to the field's type. unbind can run only
 * once: it drops the target first, so a second call throws IllegalStateException, and then nulls
 * every field so the activity holds no view references.
 */
package com.selbevex.xec.ui.address.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.xec.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the layout, and the quoted field name appears in
    // that error message.
    target.edSearchQuery = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearchQuery'", EditText.class);
    target.btnMyLocation = Utils.findRequiredViewAsType(source, R.id.btn_my_location, "field 'btnMyLocation'", ImageButton.class);
    target.lytAddressInfo = Utils.findRequiredView(source, R.id.lyt_address_info, "field 'lytAddressInfo'");
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.edAddressInfo = Utils.findRequiredViewAsType(source, R.id.ed_address_info, "field 'edAddressInfo'", EditText.class);
    target.btnSelectConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnSelectConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearchQuery = null;
    target.btnMyLocation = null;
    target.lytAddressInfo = null;
    target.txtAddress = null;
    target.edAddressInfo = null;
    target.btnSelectConfirm = null;
  }
}
