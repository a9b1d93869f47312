/*
 * Binds the validation screen's four digit fields, phone label and three buttons onto the fields
 * of a ValidationActivity, and clears them on unbind. The constructor looks up each view by id
 * under a source view. It fails at bind time if a view is missing or has the wrong type. Unbind
 * may run only once; afterwards every bound field on the activity is null.
 */
package com.selbevex.xec.ui.signup.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.xec.R;

public class ValidationActivity_ViewBinding implements Unbinder {
  private ValidationActivity target;

  @UiThread
  public ValidationActivity_ViewBinding(ValidationActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ValidationActivity_ViewBinding(ValidationActivity target, View source) {
    this.target = target;

    target.edNum1 = Utils.findRequiredViewAsType(source, R.id.ed_num_1, "field 'edNum1'", EditText.class);
    target.edNum2 = Utils.findRequiredViewAsType(source, R.id.ed_num_2, "field 'edNum2'", EditText.class);
    target.edNum3 = Utils.findRequiredViewAsType(source, R.id.ed_num_3, "field 'edNum3'", EditText.class);
    target.edNum4 = Utils.findRequiredViewAsType(source, R.id.ed_num_4, "field 'edNum4'", EditText.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.btnChangePhone = Utils.findRequiredViewAsType(source, R.id.btn_change_phone, "field 'btnChangePhone'", Button.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'btnDone'", Button.class);
    // btnResend is looked up as a TextView, not a Button, so the layout may use any TextView for
    // it.
    target.btnResend = Utils.findRequiredViewAsType(source, R.id.btn_resend, "field 'btnResend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ValidationActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the binding keeps no reference to the activity
    // afterwards.
    this.target = null;

    target.edNum1 = null;
    target.edNum2 = null;
    target.edNum3 = null;
    target.edNum4 = null;
    target.txtPhone = null;
    target.btnChangePhone = null;
    target.btnDone = null;
    target.btnResend = null;
  }
}
