/*
 * Binds the four offer-row views of an OfferAdapter.ViewHolder from its inflated layout and clears
 * them again on unbind. The constructor looks up each required view by id and type, and unbind
 * nulls the same fields; unbind works only once.
 */
package com.selbevex.xec.ui.offer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.xec.R;

public class OfferAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OfferAdapter.ViewHolder target;

  @UiThread
  public OfferAdapter$ViewHolder_ViewBinding(OfferAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted field name is used in that error message.
    target.lytContainer = Utils.findRequiredViewAsType(source, R.id.lyt_container, "field 'lytContainer'", RelativeLayout.class);
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    target.txtItemName = Utils.findRequiredViewAsType(source, R.id.txt_item_name, "field 'txtItemName'", TextView.class);
    target.txtItemDescription = Utils.findRequiredViewAsType(source, R.id.txt_item_description, "field 'txtItemDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first one sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lytContainer = null;
    target.imgItem = null;
    target.txtItemName = null;
    target.txtItemDescription = null;
  }
}
