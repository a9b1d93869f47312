/*
 * Connects each view of an item-list row to the matching field of an ItemAdapter.ViewHolder by id,
 * and clears all of them on unbind so the holder stops referring to the row's views.
 */
package com.selbevex.xec.ui.subcategory.view;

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

public class ItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ItemAdapter.ViewHolder target;

    @UiThread
    public ItemAdapter$ViewHolder_ViewBinding(ItemAdapter.ViewHolder target, View source) {
        // The holder is kept so unbind can clear the same fields later.
        this.target = target;

        // Each lookup fails with an exception naming the field, taken from the description string,
        // when the id is absent from the row or the view has another type. A layout that drops one
        // of these ids therefore fails as soon as a holder is created.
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
        // Looked up without a type because the field is a plain View.
        target.addToCartView = Utils.findRequiredView(source, R.id.addToCartView, "field 'addToCartView'");
        target.addToCartButton = Utils.findRequiredViewAsType(source, R.id.addToCartButton, "field 'addToCartButton'", Button.class);
        target.btnAddToWishlist = Utils.findRequiredViewAsType(source, R.id.btn_add_to_wishlist, "field 'btnAddToWishlist'", CheckBox.class);
        // The field txtItemSize takes the view with id txt_item_quantity.
        target.txtItemSize = Utils.findRequiredViewAsType(source, R.id.txt_item_quantity, "field 'txtItemSize'", TextView.class);
        target.offerLabel = Utils.findRequiredViewAsType(source, R.id.offerLabel, "field 'offerLabel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemAdapter.ViewHolder target = this.target;
        // Clearing the target makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is nulled here.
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
