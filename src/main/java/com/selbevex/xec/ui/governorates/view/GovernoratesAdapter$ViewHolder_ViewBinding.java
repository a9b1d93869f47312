/*
 * Binds a governorate row holder's two text views from its row view, and clears them again on
 * unbind. The constructor fills the holder's fields, and unbind empties them once; a second unbind
 * throws.
 */
package com.selbevex.xec.ui.governorates.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.xec.R;

public class GovernoratesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GovernoratesAdapter.ViewHolder target;

  @UiThread
  public GovernoratesAdapter$ViewHolder_ViewBinding(GovernoratesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks that id, so the
    // layout and the holder must stay in step.
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemDescription = Utils.findRequiredViewAsType(source, R.id.item_description, "field 'itemDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GovernoratesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitle = null;
    target.itemDescription = null;
  }
}
