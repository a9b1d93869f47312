/*
 * Fills a SubCategoriesAdapter.ViewHolder's image and name fields from its row view and nulls them
 * in unbind. Each lookup fails when the id is absent or has another type.
 */
package com.selbevex.xec.ui.categories.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.xec.R;

public class SubCategoriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubCategoriesAdapter.ViewHolder target;

  @UiThread
  public SubCategoriesAdapter$ViewHolder_ViewBinding(SubCategoriesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    target.txtItemName = Utils.findRequiredViewAsType(source, R.id.txt_item_name, "field 'txtItemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubCategoriesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.imgItem = null;
    target.txtItemName = null;
  }
}
