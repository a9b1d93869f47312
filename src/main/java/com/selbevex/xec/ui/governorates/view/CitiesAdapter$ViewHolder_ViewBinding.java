/*
 * Finds the title and description text views inside one city row and assigns them to the holder's
 * fields. unbind clears them and may be called only once; a repeat call throws
 * IllegalStateException.
 */
package com.selbevex.xec.ui.governorates.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.xec.R;

public class CitiesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CitiesAdapter.ViewHolder target;

    @UiThread
    public CitiesAdapter$ViewHolder_ViewBinding(CitiesAdapter.ViewHolder target, View source) {
        this.target = target;

        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
        target.itemDescription = Utils.findRequiredViewAsType(source, R.id.item_description, "field 'itemDescription'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CitiesAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields is what makes a repeat call detectable.
        this.target = null;

        target.itemTitle = null;
        target.itemDescription = null;
    }
}
