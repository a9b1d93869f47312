/*
 * Binds the help details screen's title and description text views, and clears them on unbind. The
 * one-argument constructor searches the activity's window decor view, so the content view must
 * already be set. A second unbind throws.
 */
package com.selbevex.xec.ui.help.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.xec.R;

public class HelpDetailsActivity_ViewBinding implements Unbinder {
  private HelpDetailsActivity target;

  @UiThread
  public HelpDetailsActivity_ViewBinding(HelpDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpDetailsActivity_ViewBinding(HelpDetailsActivity target, View source) {
    this.target = target;

    target.txtHelpTitle = Utils.findRequiredViewAsType(source, R.id.txt_help_title, "field 'txtHelpTitle'", TextView.class);
    target.txtHelpDescription = Utils.findRequiredViewAsType(source, R.id.txt_help_description, "field 'txtHelpDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpDetailsActivity target = this.target;
    // Nulling target first makes any later unbind fail here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHelpTitle = null;
    target.txtHelpDescription = null;
  }
}
