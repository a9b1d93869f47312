/*
 * Drives the confirmation-code screen through ValidationView: it confirms the entered code,
 * resends the stored sign-up request and runs the countdown that gates the resend button.
 * confirmSignUp saves the first returned customer, shows a success message and calls
 * onSuccessSignUp 3.5 seconds later. resendSignUp sends the given map again and restarts the
 * countdown on success. startTimer keeps its subscription in mTimer so stopTimer can dispose it,
 * which the activity does when it is destroyed.
 */
package com.selbevex.xec.ui.signup.presenter;

import com.selbevex.xec.App;
import com.selbevex.xec.R;
import com.selbevex.xec.data.DataManager;
import com.selbevex.xec.data.model.Model;
import com.selbevex.xec.ui.base.presenter.BasePresenter;
import com.selbevex.xec.ui.signup.view.ValidationView;
import com.selbevex.xec.util.RxUtil;
import com.selbevex.xec.util.ScreenUtils;
import com.selbevex.xec.util.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class ValidationPresenter extends BasePresenter {

    private static final String TAG = ValidationPresenter.class.getSimpleName();

    ValidationView view;
    /**
     * Subscription of the running countdown; it stays null until startTimer first runs.
     */
    private Disposable mTimer;
    private final int ONE_MINUTE = 1000 * 60;
    private final int FIVE_MINUTES = ONE_MINUTE * 5;

    public ValidationPresenter(ValidationView view) {
        this.view = view;
    }

    public void resendSignUp(Map<String, String> params) {
        DataManager.getInstance().signUpUser(params)
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.applyLoader(view))
                .subscribe(model -> {
                    view.onShowSuccessMessage(R.string.verify_txt_code_resent);
                    // The countdown starts only after a successful resend; when the resend fails,
                    // no timer is started.
                    startTimer();
                }, e -> Utils.showError(view, e));
    }

    public void confirmSignUp(String phone, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("phonenumber", phone);
        params.put("confirmationcode", code);

        DataManager.getInstance().confirmationSignUp(params)
                .map(Model::getModel)
                .map(customerList -> customerList.get(0))
                .doOnNext(DataManager.getInstance()::saveCustomerData)
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.applyLoader(view))
                .subscribe(customer -> {
                    Timber.e("Customer Data is: " + customer.toString());
                    // delay moves emissions onto another scheduler, so observeOn brings
                    // onSuccessSignUp back to the main thread after the 3500 ms pause.
                    Observable.just(1)
                            .doOnNext(in -> view.onShowSuccessMessage(R.string.signup_txt_success))
                            .delay(3500, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(in -> view.onSuccessSignUp());
                }, e -> {
                    Timber.e(e.getMessage());
                    // Any failure, including an empty customer list, shows the same fixed message
                    // instead of the error's own text.
                    view.onShowErrorMessage(App.getContext().getString(R.string.verify_txt_confirmation_failed));
                });
    }

    public void getUserData() {
        view.onUserDataLoaded(DataManager.getInstance().getUserData());
    }

    public void redirectToNextScreen() {
        // valueOf throws IllegalArgumentException when the stored name matches no Screens
        // constant. Only CURRENT leads to an action; any other constant does nothing.
        ScreenUtils.Screens currentScreen = ScreenUtils.Screens.valueOf(DataManager.getInstance().getSignUpNextScreen());
        switch (currentScreen) {
            case CURRENT:
                view.onFinish();
                break;
        }
    }

    /**
     * Example: ticks 0, 1 and 2 map to 300, 299 and 298 and print as "05:00", "04:59" and "04:58".
     * The tick that maps to 0 prints "00:00" and then completes the stream, which calls
     * onTimerStopped.
     */
    public void startTimer() {
        // Counts down from 300 seconds, emitting the remaining time as mm:ss
        Observable<String> countDown = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .map(now -> now % 1000)
                .map(seconds -> 300 - seconds)
                .takeUntil(time -> time == 0)
                .map(currentTime -> String.format(Locale.ENGLISH, "%02d:%02d",
                        (currentTime / 60) % 60,
                        currentTime % 60))
                .observeOn(AndroidSchedulers.mainThread());

        // The subscription is kept so that stopTimer can end the countdown early.
        mTimer = countDown
                .subscribe(time -> view.onTimerTimeUpdated(time),
                        Timber::e,
                        () -> view.onTimerStopped());
    }

    public void stopTimer() {
        // The null check covers the case where no countdown was ever started.
        if (mTimer != null) mTimer.dispose();
    }
}
