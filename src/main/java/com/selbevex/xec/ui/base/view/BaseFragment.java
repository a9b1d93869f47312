/*
 * Lets a fragment act as a BaseView by passing each loader, toast and message call straight to the
 * activity that hosts it, so presenters can use a tab and an activity alike. Each call looks the
 * host up again through getActivity(). It only works while the fragment is attached to an activity
 * that implements BaseView.
 */
package com.selbevex.xec.ui.base.view;

import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

/**
 * Shared base for the tab screens: the loader, toasts and message dialogs are those of the
 * BaseActivity that hosts the fragment.
 */
public class BaseFragment extends Fragment implements BaseView {

    private BaseView host() {
        // The cast throws ClassCastException if the host is not a BaseView. While the fragment is
        // detached, getActivity() returns null and the forwarding calls throw
        // NullPointerException.
        return (BaseView) getActivity();
    }

    @Override
    public void onShowLoader() {
        host().onShowLoader();
    }

    @Override
    public void onHideLoader() {
        host().onHideLoader();
    }

    @Override
    public boolean isLoaderShown() {
        return host().isLoaderShown();
    }

    @Override
    public void onShowToast(@StringRes int res) {
        host().onShowToast(res);
    }

    @Override
    public void onShowToast(String message) {
        host().onShowToast(message);
    }

    @Override
    public void onShowReconnectMessage(String message) {
        host().onShowReconnectMessage(message);
    }

    @Override
    public void onShowErrorMessage(String message) {
        host().onShowErrorMessage(message);
    }

    @Override
    public void onShowErrorMessage(@StringRes int msgRes) {
        host().onShowErrorMessage(msgRes);
    }

    @Override
    public void onShowSuccessMessage(String message) {
        host().onShowSuccessMessage(message);
    }

    @Override
    public void onShowSuccessMessage(@StringRes int msgRes) {
        host().onShowSuccessMessage(msgRes);
    }

    @Override
    public void onShowErrorDialog(String message) {
        host().onShowErrorDialog(message);
    }
}
