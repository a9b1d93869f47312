package com.selbevex.xec.ui.base.view;

import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.selbevex.xec.util.DialogUtils;

/**
 * Shared base for the tab screens: loader HUD, toasts and message dialogs, as BaseActivity gives
 * the activities.
 */
public class BaseFragment extends Fragment implements BaseView {
    private KProgressHUD mProgressHUD;

    @Override
    public void onShowLoader() {
        mProgressHUD = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        mProgressHUD.show();
    }

    @Override
    public void onHideLoader() {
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
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShowReconnectMessage(String message) {

    }

    @Override
    public void onShowErrorMessage(String message) {
        DialogUtils.showMessage(getActivity(), message, DialogUtils.MessageType.ERROR);
    }

    @Override
    public void onShowErrorMessage(@StringRes int msgRes) {
        onShowErrorMessage(getString(msgRes));
    }

    @Override
    public void onShowSuccessMessage(String message) {
        DialogUtils.showMessage(getActivity(), message, DialogUtils.MessageType.SUCCESS);
    }

    @Override
    public void onShowSuccessMessage(@StringRes int msgRes) {
        onShowSuccessMessage(getString(msgRes));
    }

    @Override
    public void onShowErrorDialog(String message) {

    }
}
