/*
 * Connects the five views of one history-item row to the matching fields of a
 * HistoryItemsAdapter.ViewHolder, and later lets go of them. The constructor looks each view up by
 * its id, and unbind() clears the same five fields again.
 */
package com.selbevex.xec.ui.history.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.xec.R;

public class HistoryItemsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is set to null by unbind(), which is how a second unbind is detected.
   */
  private HistoryItemsAdapter.ViewHolder target;

  @UiThread
  public HistoryItemsAdapter$ViewHolder_ViewBinding(HistoryItemsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs the id to be present in source and of the given class, or it throws. The
    // quoted string names the field in that error.
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    target.txtItemName = Utils.findRequiredViewAsType(source, R.id.txt_item_name, "field 'txtItemName'", TextView.class);
    target.txtItemPrice = Utils.findRequiredViewAsType(source, R.id.txt_item_price, "field 'txtItemPrice'", TextView.class);
    target.txtItemNumber = Utils.findRequiredViewAsType(source, R.id.txt_item_number, "field 'txtItemNumber'", TextView.class);
    target.txtItemCount = Utils.findRequiredViewAsType(source, R.id.txt_item_count, "field 'txtItemCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryItemsAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItem = null;
    target.txtItemName = null;
    target.txtItemPrice = null;
    target.txtItemNumber = null;
    target.txtItemCount = null;
  }
}
