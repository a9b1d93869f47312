/*
 * Binds the swipe-refresh layout, the recycler view and the empty-state text of an OffersFragment
 * from its root view, and clears the same three fields on unbind. Each lookup throws if the id is
 * missing or the view has a different type.
 */
package com.selbevex.xec.ui.offer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.xec.R;

public class OffersFragment_ViewBinding implements Unbinder {
  private OffersFragment target;

  @UiThread
  public OffersFragment_ViewBinding(OffersFragment target, View source) {
    this.target = target;

    target.lytSwipe = Utils.findRequiredViewAsType(source, R.id.lyt_swipe, "field 'lytSwipe'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.txtNoOffers = Utils.findRequiredViewAsType(source, R.id.txt_no_offers, "field 'txtNoOffers'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffersFragment target = this.target;
    // Only the first unbind succeeds; target becomes null right after, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lytSwipe = null;
    target.mRecyclerView = null;
    target.txtNoOffers = null;
  }
}
