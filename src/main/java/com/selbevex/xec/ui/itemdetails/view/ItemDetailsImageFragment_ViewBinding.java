/*
 * Looks up the fragment's image view and container in the inflated view and stores them in the
 * fragment's fields; unbind clears both fields and, because it drops its reference to the fragment
 * first, throws if it is called a second time.
 */
package com.selbevex.xec.ui.itemdetails.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.xec.R;

public class ItemDetailsImageFragment_ViewBinding implements Unbinder {
  private ItemDetailsImageFragment target;

  @UiThread
  public ItemDetailsImageFragment_ViewBinding(ItemDetailsImageFragment target, View source) {
    this.target = target;

    // Throws with the quoted field name if the layout lacks either id or the view has the wrong
    // type.
    target.itemDetailsImage = Utils.findRequiredViewAsType(source, R.id.item_details_image, "field 'itemDetailsImage'", ImageView.class);
    target.lytContainer = Utils.findRequiredViewAsType(source, R.id.lyt_container, "field 'lytContainer'", ConstraintLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ItemDetailsImageFragment target = this.target;
    // A second unbind finds the reference already null and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDetailsImage = null;
    target.lytContainer = null;
  }
}
