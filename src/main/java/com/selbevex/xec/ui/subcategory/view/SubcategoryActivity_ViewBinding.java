/*
 * Fills the four view fields of SubcategoryActivity by looking up their ids, and clears them again
 * on unbind.
 */
package com.selbevex.xec.ui.subcategory.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.xec.R;

public class SubcategoryActivity_ViewBinding implements Unbinder {
  private SubcategoryActivity target;

  @UiThread
  public SubcategoryActivity_ViewBinding(SubcategoryActivity target) {
    // Without an explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubcategoryActivity_ViewBinding(SubcategoryActivity target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated type; otherwise it throws an error that names the
    // field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.chipFilter = Utils.findRequiredViewAsType(source, R.id.chip_filter, "field 'chipFilter'", TextView.class);
    target.lytFilter = Utils.findRequiredViewAsType(source, R.id.lyt_filter, "field 'lytFilter'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubcategoryActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.edSearch = null;
    target.chipFilter = null;
    target.lytFilter = null;
  }
}
