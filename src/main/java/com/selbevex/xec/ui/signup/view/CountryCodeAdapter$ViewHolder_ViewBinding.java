/*
 * Connects a CountryCodeAdapter.ViewHolder to the views inside its row layout. The constructor
 * looks up each required view by id and stores it in the holder's matching field, and unbind
 * clears those fields again. ButterKnife.bind in the holder's constructor finds this class by its
 * name.
 */
package com.selbevex.xec.ui.signup.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.xec.R;

public class CountryCodeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CountryCodeAdapter.ViewHolder target;

  @UiThread
  public CountryCodeAdapter$ViewHolder_ViewBinding(CountryCodeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.lytContainer = Utils.findRequiredViewAsType(source, R.id.lyt_country_codes, "field 'lytContainer'", RelativeLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_country_name, "field 'txtName'", TextView.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txt_country_code, "field 'txtCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryCodeAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lytContainer = null;
    target.txtName = null;
    target.txtCode = null;
  }
}
