/*
 * View and system helpers: error reporting to a BaseView, opening a URL in another app, an
 * API-level check for right-to-left support, hiding the soft keyboard and integer comparison. Each
 * method uses the application context or its arguments, with no shared state.
 */
package com.selbevex.xec.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.selbevex.xec.App;
import com.selbevex.xec.R;
import com.selbevex.xec.ui.base.view.BaseView;

import java.io.IOException;

import timber.log.Timber;

public class Utils {

    public static <V extends BaseView> void showError(V view, Throwable throwable) {
        // The loader is hidden before the error is shown.
        if(view.isLoaderShown()) {
            view.onHideLoader();
        }

        // An IOException or any subclass is shown as the no-connection message and not logged;
        // other errors show their own message, which may be null, and are logged through Timber.
        if (throwable instanceof IOException) {
            view.onShowErrorMessage(R.string.all_txt_no_internet_connection);
        } else {
            view.onShowErrorMessage(throwable.getMessage());
            Timber.e(throwable);
        }
    }

    public static void openWebPage(String url) {
        if (StringUtils.isValidString(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK is required because the start comes from the application context, not an
            // Activity. Null or empty URLs are skipped without notice.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getContext().startActivity(intent);
        }
    }

    public static boolean isAndroidHasRtl() {
        // Right-to-left layout support starts at API 17, JELLY_BEAN_MR1.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    public static void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) App.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(new View(App.getContext()).getWindowToken(), 0);
    }

    public static void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) App.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Uses the EditText's application window token so the keyboard for that window closes; 0
        // means no extra flags.
        imm.hideSoftInputFromWindow(editText.getApplicationWindowToken(), 0);
    }

    public static int compare(int left, int right) {
        // Returns only -1, 0 or 1 and avoids subtraction, so extreme values cannot overflow.
        return left < right ? -1 : (left == right ? 0 : 1);
    }
}
