/*
 * Binds the five views of one address row into an AddressAdapter.ViewHolder and releases them
 * again. The constructor finds each id under the row's root view and casts it, failing when a
 * required id is missing. unbind clears the target before nulling the holder's fields, so calling
 * it twice throws IllegalStateException instead of silently repeating.
 */
package com.selbevex.xec.ui.address.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.xec.R;

public class AddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.ViewHolder target;

  @UiThread
  public AddressAdapter$ViewHolder_ViewBinding(AddressAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtAddressExtra = Utils.findRequiredViewAsType(source, R.id.txt_address_extra, "field 'txtAddressExtra'", TextView.class);
    // lytContent must be a RelativeLayout in the row layout, or the typed lookup fails.
    target.lytContent = Utils.findRequiredViewAsType(source, R.id.lyt_content, "field 'lytContent'", RelativeLayout.class);
    target.imgBtnEdit = Utils.findRequiredViewAsType(source, R.id.img_btn_edit, "field 'imgBtnEdit'", ImageButton.class);
    target.imgBtnDelete = Utils.findRequiredViewAsType(source, R.id.img_btn_delete, "field 'imgBtnDelete'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAddress = null;
    target.txtAddressExtra = null;
    target.lytContent = null;
    target.imgBtnEdit = null;
    target.imgBtnDelete = null;
  }
}
