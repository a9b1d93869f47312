/*
 * Wires NewAddressActivity to its layout with ButterKnife. The constructor looks up five text
 * views and four clickable views inside a source view, stores the text views in the activity's
 * fields, and routes each click to the matching activity method. unbind undoes this by clearing
 * the fields and the listeners, and it may run only once.
 */
package com.selbevex.xec.ui.address.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbevex.xec.R;

public class NewAddressActivity_ViewBinding implements Unbinder {
  private NewAddressActivity target;

  private View lytGovernView;
  private View lytCityView;
  private View lytAddressMapView;
  private View saveAddressBtnView;

  @UiThread
  public NewAddressActivity_ViewBinding(NewAddressActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAddressActivity_ViewBinding(final NewAddressActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has another type; the string names the field in
    // that error.
    target.editAddressInfo = Utils.findRequiredViewAsType(source, R.id.edit_address_info, "field 'editAddressInfo'", EditText.class);
    target.editLandmark = Utils.findRequiredViewAsType(source, R.id.edit_landmark, "field 'editLandmark'", EditText.class);
    target.txtGovern = Utils.findRequiredViewAsType(source, R.id.txt_govern, "field 'txtGovern'", TextView.class);
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", TextView.class);
    target.txtAddressOnMap = Utils.findRequiredViewAsType(source, R.id.txt_address_on_map, "field 'txtAddressOnMap'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lyt_govern, "method 'onLytGovernClicked'");
    // Kept so that unbind can detach the listener later.
    lytGovernView = view;
    // The debouncing listener drops clicks that come too close together, so a double tap does not
    // open a picker or save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLytGovernClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_city, "method 'onLytCityClicked'");
    lytCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLytCityClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_address_map, "method 'onLytAddressMapClicked'");
    lytAddressMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLytAddressMapClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveAddressBtn, "method 'onSaveAddressBtnClicked'");
    saveAddressBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveAddressBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAddressActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editAddressInfo = null;
    target.editLandmark = null;
    target.txtGovern = null;
    target.txtCity = null;
    target.txtAddressOnMap = null;

    // Removing the listeners stops the views from holding the anonymous classes, which reference
    // the activity.
    lytGovernView.setOnClickListener(null);
    lytGovernView = null;
    lytCityView.setOnClickListener(null);
    lytCityView = null;
    lytAddressMapView.setOnClickListener(null);
    lytAddressMapView = null;
    saveAddressBtnView.setOnClickListener(null);
    saveAddressBtnView = null;
  }
}
