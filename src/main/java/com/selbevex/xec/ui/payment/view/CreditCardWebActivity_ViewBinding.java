/*
 * Assigns CreditCardWebActivity's WebView and progress bar from the views with matching ids and
 * clears both on unbind. Without a source view, it searches the activity window's decor view. A
 * missing or mistyped view makes findRequiredViewAsType throw. Unbinding twice throws
 * IllegalStateException because the first call nulls the target.
 */
package com.selbevex.xec.ui.payment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selbevex.xec.R;

public class CreditCardWebActivity_ViewBinding implements Unbinder {
  private CreditCardWebActivity target;

  @UiThread
  public CreditCardWebActivity_ViewBinding(CreditCardWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditCardWebActivity_ViewBinding(CreditCardWebActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditCardWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mProgress = null;
  }
}
