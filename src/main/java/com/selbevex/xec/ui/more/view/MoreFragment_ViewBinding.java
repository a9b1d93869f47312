/*
 * Connects a MoreFragment to its inflated layout: the constructor finds each view by id, checks
 * its type and stores it in the fragment field of the same name. It also puts a debounced click
 * listener on the logout row that calls the fragment's onViewClicked. unbind reverses all of this,
 * setting every field to null and removing that listener, and it may run only once per binding.
 */
package com.selbevex.xec.ui.more.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbevex.xec.R;

public class MoreFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; clearing it first is what makes a second unbind
   * call fail.
   */
  private MoreFragment target;

  /**
   * The logout row is kept separately so unbind can remove its click listener even after the
   * fragment field has been set to null.
   */
  private View lytLogoutView;

  @UiThread
  public MoreFragment_ViewBinding(final MoreFragment fragment, View source) {
    this.target = fragment;

    // A view that is missing or of another type makes the lookup throw an exception naming the
    // field, so the layout must contain every one of these ids.
    fragment.txtCustomerName = Utils.findRequiredViewAsType(source, R.id.txt_customer_name, "field 'txtCustomerName'", TextView.class);
    fragment.txtLogin = Utils.findRequiredViewAsType(source, R.id.txt_login, "field 'txtLogin'", TextView.class);
    fragment.txtLanguage = Utils.findRequiredViewAsType(source, R.id.txt_language, "field 'txtLanguage'", TextView.class);
    fragment.btnChangeLanguage = Utils.findRequiredViewAsType(source, R.id.btn_change_language, "field 'btnChangeLanguage'", Button.class);
    fragment.swNotification = Utils.findRequiredViewAsType(source, R.id.sw_notification, "field 'swNotification'", SwitchCompat.class);
    fragment.txtNotification = Utils.findRequiredViewAsType(source, R.id.txt_notification, "field 'txtNotification'", TextView.class);
    fragment.lytPayments = Utils.findRequiredViewAsType(source, R.id.lyt_payments, "field 'lytPayments'", RelativeLayout.class);
    fragment.lytAddresses = Utils.findRequiredViewAsType(source, R.id.lyt_addresses, "field 'lytAddresses'", RelativeLayout.class);
    fragment.lytWishList = Utils.findRequiredViewAsType(source, R.id.lyt_wishlist, "field 'lytWishList'", RelativeLayout.class);
    fragment.lytHelp = Utils.findRequiredViewAsType(source, R.id.lyt_help, "field 'lytHelp'", RelativeLayout.class);
    fragment.lytReportProblem = Utils.findRequiredViewAsType(source, R.id.lyt_report_problem, "field 'lytReportProblem'", RelativeLayout.class);
    fragment.lytContactUs = Utils.findRequiredViewAsType(source, R.id.lyt_contact_us, "field 'lytContactUs'", RelativeLayout.class);
    fragment.lytAboutUs = Utils.findRequiredViewAsType(source, R.id.lyt_about_us, "field 'lytAboutUs'", RelativeLayout.class);
    fragment.lytPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.lyt_privacy_policy, "field 'lytPrivacyPolicy'", RelativeLayout.class);
    fragment.txtCopyrights = Utils.findRequiredViewAsType(source, R.id.txt_copyrights, "field 'txtCopyrights'", TextView.class);
    fragment.txtAppCodeTitle = Utils.findRequiredViewAsType(source, R.id.txt_app_id_title, "field 'txtAppCodeTitle'", TextView.class);
    fragment.txtAppCode = Utils.findRequiredViewAsType(source, R.id.txt_app_id, "field 'txtAppCode'", TextView.class);
    View view;
    // Looked up as a plain View first, because the same instance is used for both the field cast
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.lyt_logout, "field 'lytLogout' and method 'onViewClicked'");
    fragment.lytLogout = Utils.castView(view, R.id.lyt_logout, "field 'lytLogout'", RelativeLayout.class);
    lytLogoutView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself, so a quick
    // double tap opens only one logout dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked();
      }
    });
    fragment.imgQRCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'imgQRCode'", ImageView.class);
    fragment.lytQrCode = Utils.findRequiredViewAsType(source, R.id.lyt_qr_code, "field 'lytQrCode'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFragment target = this.target;
    // Guards against double unbinding; MoreFragment.onDestroyView is the only caller shown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCustomerName = null;
    target.txtLogin = null;
    target.txtLanguage = null;
    target.btnChangeLanguage = null;
    target.swNotification = null;
    target.txtNotification = null;
    target.lytPayments = null;
    target.lytAddresses = null;
    target.lytWishList = null;
    target.lytHelp = null;
    target.lytReportProblem = null;
    target.lytContactUs = null;
    target.lytAboutUs = null;
    target.lytPrivacyPolicy = null;
    target.txtCopyrights = null;
    target.txtAppCodeTitle = null;
    target.txtAppCode = null;
    target.lytLogout = null;
    target.imgQRCode = null;
    target.lytQrCode = null;

    // Without this, the row would keep a listener that still refers to the fragment after its view
    // is gone.
    lytLogoutView.setOnClickListener(null);
    lytLogoutView = null;
  }
}
