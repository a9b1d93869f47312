/*
 * Finds each view the item details screen uses in a layout tree and stores it in the matching
 * field of an ItemDetailsActivity, then clears all those fields again on unbind. The one-argument
 * constructor picks the window's decor view as the root and passes it to the two-argument
 * constructor, which does every lookup. The binding is one-shot: unbind drops its reference to the
 * activity before clearing the fields, so a second unbind throws instead of running twice.
 */
package com.selbevex.xec.ui.itemdetails.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.xec.R;

import me.relex.circleindicator.CircleIndicator;

public class ItemDetailsActivity_ViewBinding implements Unbinder
{
  /**
   * Set in the constructor and nulled by unbind, so null here means the bindings are already
   * cleared.
   */
  private ItemDetailsActivity target;

  @UiThread
  public ItemDetailsActivity_ViewBinding(ItemDetailsActivity target)
  {
    // The decor view covers the whole window, so this constructor only works after the activity
    // has set its content view; before that, the lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ItemDetailsActivity_ViewBinding(ItemDetailsActivity target, View source)
  {
    this.target = target;

    // Each findRequiredViewAsType looks up the id and casts the view to the given class, throwing
    // with the quoted field description if the id is absent or the type differs. A layout missing
    // any of these ids fails the whole construction, and the fields bound before it keep their
    // values.
    target.txtItemName =
        Utils.findRequiredViewAsType(source, R.id.txt_item_name, "field 'txtItemName'",
            TextView.class);
    target.txtOldPrice =
        Utils.findRequiredViewAsType(source, R.id.txt_item_old_price, "field 'txtOldPrice'",
            TextView.class);
    target.txtPrice =
        Utils.findRequiredViewAsType(source, R.id.txt_item_price, "field 'txtPrice'", TextView.class);
    target.btnPlus =
        Utils.findRequiredViewAsType(source, R.id.btn_plus, "field 'btnPlus'", ImageButton.class);
    target.btnMinus =
        Utils.findRequiredViewAsType(source, R.id.btn_minus, "field 'btnMinus'", ImageButton.class);
    target.txtItemCount =
        Utils.findRequiredViewAsType(source, R.id.txt_item_count, "field 'txtItemCount'",
            TextView.class);
    // Container views are bound as plain View with no cast, so any view type under these ids is
    // accepted.
    target.addToCartView =
        Utils.findRequiredView(source, R.id.addToCartView, "field 'addToCartView'");
    target.addToCartButton = Utils.findRequiredViewAsType(source, R.id.addToCartButton,
        "field 'addToCartButton'", Button.class);
    target.itemDescriptionView = Utils.findRequiredView(source, R.id.item_description_view,
        "field 'itemDescriptionView'");
    // The description and, below, the specifications are bound as WebView, not TextView, so the
    // activity must render them as HTML content.
    target.txtItemDescription =
        Utils.findRequiredViewAsType(source, R.id.txt_item_description, "field 'txtItemDescription'",
            WebView.class);
    target.txtItemDescriptionTitle = Utils.findRequiredViewAsType(source,
        R.id.txt_item_description_title, "field 'txtItemDescriptionTitle'", TextView.class);
    target.txtItemDescriptionShowMore = Utils.findRequiredViewAsType(source,
        R.id.txt_item_description_shomore, "field 'txtItemDescriptionShowMore'", TextView.class);
    target.itemSpecificationsView = Utils.findRequiredView(source, R.id.item_specifications_view,
        "field 'itemSpecificationsView'");
    target.txtItemSpecifications =
        Utils.findRequiredViewAsType(source, R.id.txt_item_specifications, "field 'txtItemSpecifications'",
            WebView.class);
    target.txtItemSpecificationsTitle = Utils.findRequiredViewAsType(source,
        R.id.txt_item_specifications_title, "field 'txtItemSpecificationsTitle'", TextView.class);
    target.txtItemSpecificationsShowMore = Utils.findRequiredViewAsType(source,
        R.id.txt_item_specifications_shomore, "field 'txtItemSpecificationsShowMore'", TextView.class);
    target.txtItemBrand = Utils.findRequiredViewAsType(source, R.id.txt_item_brand,
        "field 'txtItemBrand'", TextView.class);
    target.txtItemBrandTitle = Utils.findRequiredViewAsType(source, R.id.txt_item_brand_title,
        "field 'txtItemBrandTitle'", TextView.class);
    target.txtItemVendor = Utils.findRequiredViewAsType(source, R.id.txt_item_vendor,
        "field 'txtItemVendor'", TextView.class);
    target.txtItemVendorTitle = Utils.findRequiredViewAsType(source, R.id.txt_item_vendor_title,
        "field 'txtItemVendorTitle'", TextView.class);
    // The field txtItemSize is bound to the id txt_item_quantity, so renaming either one means
    // updating this lookup.
    target.txtItemSize = Utils.findRequiredViewAsType(source, R.id.txt_item_quantity,
        "field 'txtItemSize'", TextView.class);
    // The wishlist button is a CheckBox, so its checked state can reflect whether the item is in
    // the wishlist.
    target.btnAddToWishlist = Utils.findRequiredViewAsType(source, R.id.btn_add_to_wishlist,
        "field 'btnAddToWishlist'", CheckBox.class);
    target.offerLabel = Utils.findRequiredViewAsType(source, R.id.offerLabel,
        "field 'offerLabel'", TextView.class);
    target.viewUnavailable = Utils.findRequiredViewAsType(source, R.id.view_unavailable,
        "field 'viewUnavailable'", TextView.class);
    // The gallery pager and its CircleIndicator are bound separately; the activity presumably
    // links the indicator to the pager after binding.
    target.pagerGallery = Utils.findRequiredViewAsType(source, R.id.pager_gallery,
        "field 'pagerGallery'", ClickableViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator,
        "field 'indicator'", CircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    // Copied to a local so the field can be nulled first while the views are still cleared through
    // the local.
    ItemDetailsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling before clearing makes the check above reject any repeated call.
    this.target = null;

    // Every field assigned in the constructor must also be cleared here, so a field added there
    // needs a matching line in this list.
    target.txtItemName = null;
    target.txtOldPrice = null;
    target.txtPrice = null;
    target.btnPlus = null;
    target.btnMinus = null;
    target.txtItemCount = null;
    target.addToCartView = null;
    target.addToCartButton = null;
    target.itemDescriptionView = null;
    target.txtItemDescription = null;
    target.txtItemDescriptionTitle = null;
    target.txtItemDescriptionShowMore = null;
    target.itemSpecificationsView = null;
    target.txtItemSpecifications = null;
    target.txtItemSpecificationsTitle = null;
    target.txtItemSpecificationsShowMore = null;
    target.txtItemBrand = null;
    target.txtItemBrandTitle = null;
    target.txtItemVendor = null;
    target.txtItemVendorTitle = null;
    target.txtItemSize = null;
    target.btnAddToWishlist = null;
    target.offerLabel = null;
    target.viewUnavailable = null;
    target.pagerGallery = null;
    target.indicator = null;
  }
}
