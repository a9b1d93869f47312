/*
 * Attaches the container and filter-name views of a filter row to a FilterItemAdapter.ViewHolder
 * by id, and detaches them again on unbind.
 */
package com.selbevex.xec.ui.subcategory.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.xec.R;

public class FilterItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FilterItemAdapter.ViewHolder target;

    @UiThread
    public FilterItemAdapter$ViewHolder_ViewBinding(FilterItemAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field from the description string, when the id is missing
        // from the row or the view has another type.
        target.lytContainer = Utils.findRequiredViewAsType(source, R.id.lyt_item, "field 'lytContainer'", RelativeLayout.class);
        target.txtTypeName = Utils.findRequiredViewAsType(source, R.id.txt_filter_type, "field 'txtTypeName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterItemAdapter.ViewHolder target = this.target;
        // Unbind works once; the target is cleared so a second call throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lytContainer = null;
        target.txtTypeName = null;
    }
}
