/*
 * Fills SubCategoriesActivity's swipe layout, grid and empty-message fields and clears them again.
 * The one-argument constructor passes the window's decor view as source, so the lookups search the
 * whole window. The two-argument constructor looks up each id and casts the result; unbind nulls
 * the fields and may run only once.
 */
package com.selbevex.xec.ui.categories.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.xec.R;

public class SubCategoriesActivity_ViewBinding implements Unbinder {
  private SubCategoriesActivity target;

  @UiThread
  public SubCategoriesActivity_ViewBinding(SubCategoriesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubCategoriesActivity_ViewBinding(SubCategoriesActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or has another type; the quoted text names the field
    // in that failure.
    target.lytSwipe = Utils.findRequiredViewAsType(source, R.id.lyt_swipe, "field 'lytSwipe'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.txtNoCategories = Utils.findRequiredViewAsType(source, R.id.txt_no_offers, "field 'txtNoCategories'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubCategoriesActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lytSwipe = null;
    target.mRecyclerView = null;
    target.txtNoCategories = null;
  }
}
