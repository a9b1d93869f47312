/*
 * Binds the nine views of the order details screen into HistoryDetailsActivity's fields and
 * releases them on unbind. The one-argument constructor searches the activity window's decor view,
 * while the two-argument one takes any root view. Every lookup is required: a missing id or a view
 * of another type stops binding with an error that names the field.
 */
package com.selbevex.xec.ui.history.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.xec.R;

public class HistoryDetailsActivity_ViewBinding implements Unbinder {

    private HistoryDetailsActivity target;


    @UiThread
    public HistoryDetailsActivity_ViewBinding(HistoryDetailsActivity target) {
        // Delegates with the decor view so lookups cover the whole window content.
        this(target, target.getWindow().getDecorView());
    }


    @UiThread
    public HistoryDetailsActivity_ViewBinding(HistoryDetailsActivity target, View source) {
        this.target = target;

        // Each call casts the found view to the given class, so the layout's widget types must
        // match the field types.
        target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_total_price, "field 'txtTotalPrice'", TextView.class);
        target.txtOrderNumber = Utils.findRequiredViewAsType(source, R.id.txt_order_number, "field 'txtOrderNumber'", TextView.class);
        target.txtItemsCount = Utils.findRequiredViewAsType(source, R.id.txt_order_items_count, "field 'txtItemsCount'", TextView.class);
        target.txtOrderDate = Utils.findRequiredViewAsType(source, R.id.txt_order_date, "field 'txtOrderDate'", TextView.class);
        target.txtOrderAddress = Utils.findRequiredViewAsType(source, R.id.txt_order_address, "field 'txtOrderAddress'", TextView.class);
        target.txtOrderStatus = Utils.findRequiredViewAsType(source, R.id.txt_order_status, "field 'txtOrderStatus'", TextView.class);
        target.btnOrderStatus = Utils.findRequiredViewAsType(source, R.id.btn_order_status, "field 'btnOrderStatus'", Button.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.btnReorder = Utils.findRequiredViewAsType(source, R.id.btn_reorder, "field 'btnReorder'", Button.class);
    }


    @CallSuper
    @Override
    public void unbind() {
        HistoryDetailsActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes a repeated unbind throw at the check above instead of
        // running again.
        this.target = null;

        // Every bound field is nulled, so the activity holds no view references after unbind.
        target.txtTotalPrice = null;
        target.txtOrderNumber = null;
        target.txtItemsCount = null;
        target.txtOrderDate = null;
        target.txtOrderAddress = null;
        target.txtOrderStatus = null;
        target.btnOrderStatus = null;
        target.mRecyclerView = null;
        target.btnReorder = null;
    }
}
