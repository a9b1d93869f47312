/*
 * Finds the report form's title field, details field and send button under a root view and stores
 * them in the activity's fields. The one-argument constructor uses the window's decor view as that
 * root, and unbind nulls the fields again.
 */
package com.selbevex.xec.ui.report.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.xec.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted field
    // name is used in that message.
    target.edProblemTitle = Utils.findRequiredViewAsType(source, R.id.ed_problem_title, "field 'edProblemTitle'", EditText.class);
    target.edProblemDetails = Utils.findRequiredViewAsType(source, R.id.ed_problem_details, "field 'edProblemDetails'", EditText.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edProblemTitle = null;
    target.edProblemDetails = null;
    target.btnSend = null;
  }
}
