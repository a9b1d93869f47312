/*
 * Wires each view field of ProductSection.ItemViewHolder to its view in the inflated item layout,
 * and clears those fields later. The constructor looks up every field by its layout id and fails
 * through ButterKnife if a required view is missing or has the wrong type. unbind then nulls the
 * same fields and the stored target, so it may run only once per binding.
 */
package com.selbevex.xec.ui.shop.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.xec.R;

public class ProductSection$ItemViewHolder_ViewBinding implements Unbinder {
  private ProductSection.ItemViewHolder target;

  @UiThread
  public ProductSection$ItemViewHolder_ViewBinding(ProductSection.ItemViewHolder target,
      View source) {
    this.target = target;

    target.lytContent = Utils.findRequiredViewAsType(source, R.id.lyt_content, "field 'lytContent'", RelativeLayout.class);
    target.viewUnavailable = Utils.findRequiredViewAsType(source, R.id.view_unavailable, "field 'viewUnavailable'", TextView.class);
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    target.txtItemName = Utils.findRequiredViewAsType(source, R.id.txt_item_name, "field 'txtItemName'", TextView.class);
    target.txtItemDescription = Utils.findRequiredViewAsType(source, R.id.txt_item_description, "field 'txtItemDescription'", TextView.class);
    target.txtOldPrice = Utils.findRequiredViewAsType(source, R.id.txt_item_old_price, "field 'txtOldPrice'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_item_price, "field 'txtPrice'", TextView.class);
    target.btnPlus = Utils.findRequiredViewAsType(source, R.id.btn_plus, "field 'btnPlus'", ImageButton.class);
    target.btnMinus = Utils.findRequiredViewAsType(source, R.id.btn_minus, "field 'btnMinus'", ImageButton.class);
    target.txtItemCount = Utils.findRequiredViewAsType(source, R.id.txt_item_count, "field 'txtItemCount'", TextView.class);
    // addToCartView is declared as a plain View, so it is looked up without a type cast.
    target.addToCartView = Utils.findRequiredView(source, R.id.addToCartView, "field 'addToCartView'");
    target.addToCartButton = Utils.findRequiredViewAsType(source, R.id.addToCartButton, "field 'addToCartButton'", Button.class);
    target.btnAddToWishlist = Utils.findRequiredViewAsType(source, R.id.btn_add_to_wishlist, "field 'btnAddToWishlist'", CheckBox.class);
    // txtItemSize is bound to the txt_item_quantity id, not to an id named after size.
    target.txtItemSize = Utils.findRequiredViewAsType(source, R.id.txt_item_quantity, "field 'txtItemSize'", TextView.class);
    target.offerLabel = Utils.findRequiredViewAsType(source, R.id.offerLabel, "field 'offerLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSection.ItemViewHolder target = this.target;
    // target is cleared on the first unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference means the holder no longer keeps the unbound layout's views
    // reachable.
    target.lytContent = null;
    target.viewUnavailable = null;
    target.imgItem = null;
    target.txtItemName = null;
    target.txtItemDescription = null;
    target.txtOldPrice = null;
    target.txtPrice = null;
    target.btnPlus = null;
    target.btnMinus = null;
    target.txtItemCount = null;
    target.addToCartView = null;
    target.addToCartButton = null;
    target.btnAddToWishlist = null;
    target.txtItemSize = null;
    target.offerLabel = null;
  }
}
