/*
 * Connects a HistoryAdapter row holder to the order number text, address text and clickable layout
 * found in the row view, and clears those references on unbind.
 */
package com.selbevex.xec.ui.history.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.xec.R;

public class HistoryAdapter$ViewHolder_ViewBinding implements Unbinder {

    private HistoryAdapter.ViewHolder target;


    @UiThread
    public HistoryAdapter$ViewHolder_ViewBinding(HistoryAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field when the id is missing from the row
        // view or its view has another type.
        target.txtOrderNumber = Utils.findRequiredViewAsType(source, R.id.txt_order_number, "field 'txtOrderNumber'", TextView.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_order_address, "field 'txtAddress'", TextView.class);
        target.lytOrderContent = Utils.findRequiredViewAsType(source, R.id.lyt_order_item, "field 'lytOrderContent'", LinearLayout.class);
    }


    @CallSuper
    @Override
    public void unbind() {
        HistoryAdapter.ViewHolder target = this.target;
        // The target is nulled before the fields, so a second unbind call reaches this check and
        // throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.txtOrderNumber = null;
        target.txtAddress = null;
        target.lytOrderContent = null;
    }
}
