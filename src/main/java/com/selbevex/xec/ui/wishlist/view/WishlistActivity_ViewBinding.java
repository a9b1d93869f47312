/*
 * Assigns the activity's three view fields by looking up their ids in a source view, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.selbevex.xec.ui.wishlist.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.xec.R;

public class WishlistActivity_ViewBinding implements Unbinder {
    private WishlistActivity target;

    @UiThread
    public WishlistActivity_ViewBinding(WishlistActivity target) {
        // Uses the whole decor view as the search root, so the layout must already be set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WishlistActivity_ViewBinding(WishlistActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.txtNoItems = Utils.findRequiredViewAsType(source, R.id.txt_no_items, "field 'txtNoItems'", TextView.class);
        target.txtNotRegistered = Utils.findRequiredViewAsType(source, R.id.txt_not_registered, "field 'txtNotRegistered'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WishlistActivity target = this.target;
        // unbind can run only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the binding's own reference before nulling the activity's fields.
        this.target = null;

        target.mRecyclerView = null;
        target.txtNoItems = null;
        target.txtNotRegistered = null;
    }
}
