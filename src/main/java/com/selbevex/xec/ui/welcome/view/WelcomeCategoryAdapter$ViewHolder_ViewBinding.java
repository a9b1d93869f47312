/*
 * Butter Knife binding for a WelcomeCategoryAdapter row holder. It fills the container, image and
 * name fields from the row view and throws if any is missing. unbind nulls them and may run once.
 */
package com.selbevex.xec.ui.welcome.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.xec.R;

public class WelcomeCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WelcomeCategoryAdapter.ViewHolder target;

  @UiThread
  public WelcomeCategoryAdapter$ViewHolder_ViewBinding(WelcomeCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup names its field so a missing id or wrong type gives a clear error message.
    target.lytContainer = Utils.findRequiredViewAsType(source, R.id.lyt_container, "field 'lytContainer'", RelativeLayout.class);
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    target.txtItemName = Utils.findRequiredViewAsType(source, R.id.txt_item_name, "field 'txtItemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeCategoryAdapter.ViewHolder target = this.target;
    // A second unbind throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lytContainer = null;
    target.imgItem = null;
    target.txtItemName = null;
  }
}
