/*
 * Fills the five view fields of a WishlistAdapter row holder from the row view, and sets them to
 * null on unbind. ButterKnife.bind(this, view) in the holder's constructor leads here, and each
 * lookup throws if a view id is missing or has the wrong type.
 */
package com.selbevex.xec.ui.wishlist.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.xec.R;

public class WishlistAdapter$ViewHolder_ViewBinding implements Unbinder {
    private WishlistAdapter.ViewHolder target;

    @UiThread
    public WishlistAdapter$ViewHolder_ViewBinding(WishlistAdapter.ViewHolder target, View source) {
        this.target = target;

        target.lytContainer = Utils.findRequiredViewAsType(source, R.id.lyt_container, "field 'lytContainer'", RelativeLayout.class);
        target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
        target.txtItemName = Utils.findRequiredViewAsType(source, R.id.txt_item_name, "field 'txtItemName'", TextView.class);
        target.txtItemDescription = Utils.findRequiredViewAsType(source, R.id.txt_item_description, "field 'txtItemDescription'", TextView.class);
        target.txtItemPrice = Utils.findRequiredViewAsType(source, R.id.txt_item_price, "field 'txtItemPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WishlistAdapter.ViewHolder target = this.target;
        // A second call to unbind throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lytContainer = null;
        target.imgItem = null;
        target.txtItemName = null;
        target.txtItemDescription = null;
        target.txtItemPrice = null;
    }
}
