/*
 * Butter Knife view binding for TrackOrderActivity. The constructor looks up each bound view in
 * the source view and writes it into the activity's package-private fields. unbind nulls those
 * fields again. findRequiredViewAsType throws when an id is missing from the layout or the view
 * has another type, so the layout must hold all thirteen views.
 */
package com.selbevex.xec.ui.trackorder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.xec.R;

public class TrackOrderActivity_ViewBinding implements Unbinder {
  private TrackOrderActivity target;

  @UiThread
  public TrackOrderActivity_ViewBinding(TrackOrderActivity target) {
    // With no explicit source, the activity window's decor view is searched, so this must run
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrackOrderActivity_ViewBinding(TrackOrderActivity target, View source) {
    this.target = target;

    // The quoted field names only serve the error message raised when a view is missing or of the
    // wrong type.
    target.txtOrderTitle = Utils.findRequiredViewAsType(source, R.id.txt_order_title, "field 'txtOrderTitle'", TextView.class);
    target.txtDate1 = Utils.findRequiredViewAsType(source, R.id.txt_date_1, "field 'txtDate1'", TextView.class);
    target.btnStatus1 = Utils.findRequiredViewAsType(source, R.id.btn_status_1, "field 'btnStatus1'", ImageButton.class);
    target.imgDotStatus1 = Utils.findRequiredViewAsType(source, R.id.img_dot_status_1, "field 'imgDotStatus1'", ImageView.class);
    target.txtDate2 = Utils.findRequiredViewAsType(source, R.id.txt_date_2, "field 'txtDate2'", TextView.class);
    target.btnStatus2 = Utils.findRequiredViewAsType(source, R.id.btn_status_2, "field 'btnStatus2'", ImageButton.class);
    target.imgDotStatus2 = Utils.findRequiredViewAsType(source, R.id.img_dot_status_2, "field 'imgDotStatus2'", ImageView.class);
    target.txtDate3 = Utils.findRequiredViewAsType(source, R.id.txt_date_3, "field 'txtDate3'", TextView.class);
    target.btnStatus3 = Utils.findRequiredViewAsType(source, R.id.btn_status_3, "field 'btnStatus3'", ImageButton.class);
    target.imgDotStatus3 = Utils.findRequiredViewAsType(source, R.id.img_dot_status_3, "field 'imgDotStatus3'", ImageView.class);
    target.txtDate4 = Utils.findRequiredViewAsType(source, R.id.txt_date_4, "field 'txtDate4'", TextView.class);
    target.btnStatus4 = Utils.findRequiredViewAsType(source, R.id.btn_status_4, "field 'btnStatus4'", ImageButton.class);
    target.imgDotStatus4 = Utils.findRequiredViewAsType(source, R.id.img_dot_status_4, "field 'imgDotStatus4'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackOrderActivity target = this.target;
    // A binding can be cleared once: a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are, so a repeated call is caught by the check
    // above.
    this.target = null;

    target.txtOrderTitle = null;
    target.txtDate1 = null;
    target.btnStatus1 = null;
    target.imgDotStatus1 = null;
    target.txtDate2 = null;
    target.btnStatus2 = null;
    target.imgDotStatus2 = null;
    target.txtDate3 = null;
    target.btnStatus3 = null;
    target.imgDotStatus3 = null;
    target.txtDate4 = null;
    target.btnStatus4 = null;
    target.imgDotStatus4 = null;
  }
}
