/*
 * Binds a help row holder's clickable container and title text from its row view, and clears both
 * on unbind. A second unbind throws, because the first one nulls the target.
 */
package com.selbevex.xec.ui.help.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.xec.R;

public class HelpAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HelpAdapter.ViewHolder target;

  @UiThread
  public HelpAdapter$ViewHolder_ViewBinding(HelpAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws an exception naming the field if the row layout lacks the id, so lyt_help and
    // txt_problem_title must both exist in it.
    target.lytHelp = Utils.findRequiredViewAsType(source, R.id.lyt_help, "field 'lytHelp'", RelativeLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_problem_title, "field 'txtTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lytHelp = null;
    target.txtTitle = null;
  }
}
