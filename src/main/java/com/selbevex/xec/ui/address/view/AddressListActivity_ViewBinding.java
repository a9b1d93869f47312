/*
 * Fills AddressListActivity's RecyclerView and empty-state text from its layout, rooted at the
 * decor view unless another root is given; it fails when either id is missing or has the wrong
 * type. unbind clears the target first, so a second call throws IllegalStateException, and then
 * nulls both fields.
 */
package com.selbevex.xec.ui.address.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.xec.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.txtNoAddresses = Utils.findRequiredViewAsType(source, R.id.txt_no_addresses, "field 'txtNoAddresses'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.txtNoAddresses = null;
  }
}
