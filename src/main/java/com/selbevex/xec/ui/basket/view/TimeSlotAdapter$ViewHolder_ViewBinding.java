/*
 * Assigns the lyt_item container and the txt_item_name text view found under a time-slot row view
 * to the holder's fields, and sets them back to null on unbind. Missing or mistyped views make the
 * constructor throw, and unbinding twice throws IllegalStateException.
 */
package com.selbevex.xec.ui.basket.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.xec.R;

public class TimeSlotAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private TimeSlotAdapter.ViewHolder target;

  @UiThread public TimeSlotAdapter$ViewHolder_ViewBinding(TimeSlotAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.lytContainer = Utils.findRequiredViewAsType(source, R.id.lyt_item, "field 'lytContainer'", RelativeLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_item_name, "field 'txtName'", TextView.class);
  }

  @Override @CallSuper public void unbind() {
    TimeSlotAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lytContainer = null;
    target.txtName = null;
  }
}
