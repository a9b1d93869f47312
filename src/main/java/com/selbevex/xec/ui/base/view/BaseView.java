/*
 * A contract for screens that show a blocking loader and user messages: toasts, error and success
 * messages, an error dialog and a reconnect message. Toasts, error and success messages each
 * accept either literal text or a string resource id.
 */
package com.selbevex.xec.ui.base.view;

import android.support.annotation.StringRes;

public interface BaseView {
    void onShowLoader();
    void onHideLoader();
    boolean isLoaderShown();
    void onShowToast(@StringRes int msgRes);
    void onShowToast(String message);
    void onShowErrorMessage(@StringRes int msgRes);
    void onShowErrorMessage(String message);
    void onShowErrorDialog(String message);

    void onShowSuccessMessage(@StringRes int msgRes);
    void onShowSuccessMessage(String message);
    void onShowReconnectMessage(String message);

}
