/*
 * Assigns CitiesActivity's swipe layout, recycler view and empty-state text from views looked up
 * by id, and nulls them on unbind. Without an explicit root it searches the activity window's
 * decor view; a missing or wrongly typed view makes the lookup fail with a message naming the
 * field.
 */
package com.selbevex.xec.ui.governorates.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.xec.R;

public class CitiesActivity_ViewBinding implements Unbinder {
    private CitiesActivity target;

    @UiThread
    public CitiesActivity_ViewBinding(CitiesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CitiesActivity_ViewBinding(CitiesActivity target, View source) {
        this.target = target;

        target.lytSwipe = Utils.findRequiredViewAsType(source, R.id.lyt_swipe, "field 'lytSwipe'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.txtNoCities = Utils.findRequiredViewAsType(source, R.id.txt_no_offers, "field 'txtNoCities'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CitiesActivity target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lytSwipe = null;
        target.mRecyclerView = null;
        target.txtNoCities = null;
    }
}
