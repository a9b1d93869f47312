/*
 * Butter Knife view binding for WelcomeActivity. The constructor fills the six bound fields from
 * the source view and throws if any id is missing or has another type. unbind nulls them again.
 */
package com.selbevex.xec.ui.welcome.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;
import com.selbevex.xec.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // The decor view is used as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    target.lytSwipe = Utils.findRequiredViewAsType(source, R.id.lyt_swipe, "field 'lytSwipe'", SwipeRefreshLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.txtNoOffers = Utils.findRequiredViewAsType(source, R.id.txt_no_offers, "field 'txtNoOffers'", TextView.class);
    target.mCategoriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.categories_recycler_view, "field 'mCategoriesRecyclerView'", RecyclerView.class);
    target.txtNoCategories = Utils.findRequiredViewAsType(source, R.id.txt_no_categories, "field 'txtNoCategories'", TextView.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // Clearing target first makes a second unbind throw, not null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lytSwipe = null;
    target.viewpager = null;
    target.txtNoOffers = null;
    target.mCategoriesRecyclerView = null;
    target.txtNoCategories = null;
    target.pageIndicatorView = null;
  }
}
