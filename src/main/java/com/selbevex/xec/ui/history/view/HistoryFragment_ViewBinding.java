/*
 * Binds HistoryFragment's list, no-history text and registration prompt from its inflated view,
 * and clears them when the fragment's view is destroyed.
 */
package com.selbevex.xec.ui.history.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.xec.R;

public class HistoryFragment_ViewBinding implements Unbinder {

    private HistoryFragment target;


    @UiThread
    public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
        this.target = target;

        // Required lookups fail with the field name when an id is absent from the inflated
        // fragment_history view or has another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.txtNoHistory = Utils.findRequiredViewAsType(source, R.id.txt_no_history, "field 'txtNoHistory'", TextView.class);
        target.txtNotRegistered = Utils.findRequiredViewAsType(source, R.id.txt_not_registered, "field 'txtNotRegistered'", TextView.class);
    }


    @CallSuper
    @Override
    public void unbind() {
        HistoryFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing target before the fields makes a second unbind throw at the check above.
        this.target = null;

        target.mRecyclerView = null;
        target.txtNoHistory = null;
        target.txtNotRegistered = null;
    }
}
