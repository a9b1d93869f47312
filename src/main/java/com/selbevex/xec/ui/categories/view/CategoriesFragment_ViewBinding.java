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

/**
 * Binds the fragment's three views from its root. Every lookup is required and throws if the id or
 * type does not match.
 */
public class CategoriesFragment_ViewBinding implements Unbinder {
  private CategoriesFragment target;

  @UiThread
  public CategoriesFragment_ViewBinding(CategoriesFragment target, View source) {
    this.target = target;

    target.lytSwipe = Utils.findRequiredViewAsType(source, R.id.lyt_swipe, "field 'lytSwipe'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.txtNoCategories = Utils.findRequiredViewAsType(source, R.id.txt_no_offers, "field 'txtNoCategories'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoriesFragment target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the fragment's references to its views.
    target.lytSwipe = null;
    target.mRecyclerView = null;
    target.txtNoCategories = null;
  }
}
