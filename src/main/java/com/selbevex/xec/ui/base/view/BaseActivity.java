/*
 * Gives every screen the same user feedback. A blocking spinner HUD is kept in one field, and that
 * field is checked before a new HUD is made. Short toasts are shown directly, and error and
 * success messages go through DialogUtils. Each string-resource overload turns its id into text
 * and passes it to the String version. The activity's base context is wrapped by Calligraphy, and
 * above API N_MR1 it is first wrapped by MyContextWrapper with a language from LanguageUtils.
 */
package com.selbevex.xec.ui.base.view;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.selbevex.xec.util.DialogUtils;
import com.selbevex.xec.util.LanguageUtils;
import com.selbevex.xec.util.MyContextWrapper;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BaseActivity extends AppCompatActivity implements BaseView {
    /**
     * Stays null until the first onShowLoader call. After that it keeps the latest HUD, which
     * onHideLoader and isLoaderShown both inspect.
     */
    private KProgressHUD mProgressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onShowLoader() {
        // A HUD still showing from an earlier call is kept, so onHideLoader can always reach it.
        if (isLoaderShown()) return;
        // Cancellable false stops the user from dismissing the HUD. A dim amount of 0.5 darkens
        // the window behind it by half.
        mProgressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        mProgressHUD.show();
    }

    @Override
    public void onHideLoader() {
        // The null check covers a hide before any show. Dismissing only while the HUD is showing
        // makes repeated hides harmless.
        if (mProgressHUD != null && mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
        }
    }

    @Override
    public boolean isLoaderShown() {
        return mProgressHUD != null && mProgressHUD.isShowing();
    }

    @Override
    public void onShowToast(@StringRes int res) {
        onShowToast(getString(res));
    }

    @Override
    public void onShowToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShowReconnectMessage(String message) {

    }

    @Override
    public void onShowErrorMessage(String message) {
        DialogUtils.showMessage(this, message, DialogUtils.MessageType.ERROR);
    }

    @Override
    public void onShowErrorMessage(@StringRes int msgRes) {
        onShowErrorMessage(getString(msgRes));
    }

    @Override
    public void onShowSuccessMessage(String message) {
        DialogUtils.showMessage(this, message, DialogUtils.MessageType.SUCCESS);
    }

    @Override
    public void onShowSuccessMessage(@StringRes int msgRes) {
        onShowSuccessMessage(getString(msgRes));
    }

    @Override
    public void onShowErrorDialog(String msgEn) {

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // On API 26 and up the context is first wrapped with the language for "en_US", and
        // Calligraphy wraps that as the outermost layer. Older versions get the Calligraphy wrap
        // alone.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            super.attachBaseContext(CalligraphyContextWrapper.wrap(MyContextWrapper.wrap(newBase, LanguageUtils.getLanguage("en_US"))));
        } else {
            super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
        }
    }

}
