/*
 * Binds the splash dialog's title, message and continue button to a SplashDialogFragment and
 * routes button clicks to its onViewClicked. Only the view-taking constructor exists, so the
 * caller supplies the fragment's root view. Unbind nulls the fields, detaches the click listener
 * and may run only once.
 */
package com.selbevex.xec.ui.splash.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selbevex.xec.R;

public class SplashDialogFragment_ViewBinding implements Unbinder {
	private SplashDialogFragment target;

	/**
	 * Keeps the button view so that unbind can detach its listener after the fragment's field has
	 * been nulled.
	 */
	private View view2131361853;

	@UiThread
	public SplashDialogFragment_ViewBinding(final SplashDialogFragment target, View source) {
		this.target = target;

		View view;
		target.txtSplashDialogTitle = Utils.findRequiredViewAsType(source, R.id.txt_splash_dialog_title, "field 'txtSplashDialogTitle'", TextView.class);
		target.txtSplashDialogMessage = Utils.findRequiredViewAsType(source, R.id.txt_splash_dialog_message, "field 'txtSplashDialogMessage'", TextView.class);
		view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onViewClicked'");
		target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", Button.class);
		view2131361853 = view;
		// DebouncingOnClickListener ignores repeated taps in quick succession, so continue is not
		// handled twice from one burst of taps.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		SplashDialogFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.txtSplashDialogTitle = null;
		target.txtSplashDialogMessage = null;
		target.btnContinue = null;

		view2131361853.setOnClickListener(null);
		view2131361853 = null;
	}
}
