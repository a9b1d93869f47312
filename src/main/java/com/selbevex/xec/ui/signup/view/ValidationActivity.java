/*
 * Lets the user enter the confirmation code sent for the phone number passed in the "phone" extra,
 * and forwards each action to ValidationPresenter. Four code fields move focus forward and back as
 * they fill and empty, and Done is enabled once all four pass the string check. Resend reloads the
 * stored sign-up data, sends it again and shows a countdown on the resend button until it may be
 * used again. A successful confirmation restarts the app from the splash screen in a new task, and
 * Change phone returns to the previous screen.
 */
package com.selbevex.xec.ui.signup.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.selbevex.xec.R;
import com.selbevex.xec.data.DataManager;
import com.selbevex.xec.ui.base.view.ToolbarActivity;
import com.selbevex.xec.ui.signup.presenter.ValidationPresenter;
import com.selbevex.xec.ui.splash.view.SplashActivity;
import com.selbevex.xec.util.ScreenUtils;
import com.selbevex.xec.util.StringUtils;
import com.selbevex.xec.util.Utils;

import io.reactivex.Observable;

import java.util.Map;

public class ValidationActivity extends ToolbarActivity implements ValidationView {

    public static final String TAG = ValidationActivity.class.getSimpleName();

    @BindView(R.id.txt_phone)
    TextView txtPhone;

    @BindView(R.id.btn_change_phone)
    Button btnChangePhone;

    @BindView(R.id.btn_resend)
    TextView btnResend;

    @BindView(R.id.ed_num_1)
    EditText edNum1;

    @BindView(R.id.ed_num_2)
    EditText edNum2;

    @BindView(R.id.ed_num_3)
    EditText edNum3;

    @BindView(R.id.ed_num_4)
    EditText edNum4;

    @BindView(R.id.btn_done)
    Button btnDone;

    ValidationPresenter presenter;

    public String mPhone;
    /**
     * Stays true until any code field first gets text, so the empty values emitted at subscription
     * neither move focus nor hide the keyboard. All four fields share this one flag.
     */
    boolean firstInput = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        presenter = new ValidationPresenter(this);

        initToolbar(R.string.signup_txt_title);

        removeBackNavigation();
        showBasketMenuItem(false);
        showToolbarSeparator(true);

        // Requires the activity to be started with extras that hold "phone", as SignUpActivity
        // does; without extras, getExtras returns null and this line throws.
        mPhone = getIntent().getExtras().getString("phone");
        txtPhone.setText(mPhone);

        prepareCodeForm();

        btnChangePhone.setOnClickListener(v -> {
            finish();
        });

        btnResend.setOnClickListener(v -> {
            // The button is disabled on tap, and only onTimerStopped enables it again, so no
            // second request is sent while the countdown runs.
            if(btnResend.isEnabled()) {
                presenter.getUserData();
                btnResend.setEnabled(false);
            }
        });

        btnDone.setOnClickListener(v -> validateSignUp());
    }

    private void validateSignUp() {
        // Done stays disabled after a tap until one of the code fields changes and the combined
        // check emits again, so the same code is not sent twice in the meantime.
        btnDone.setEnabled(false);

        // Example: fields holding "1", "2", "3" and "4" give "1234".
        String enteredCode = edNum1.getText().toString() +
                edNum2.getText().toString() +
                edNum3.getText().toString() +
                edNum4.getText().toString();

        presenter.confirmSignUp(mPhone, enteredCode);
    }

    private void prepareCodeForm() {
        // Each field's stream moves focus to the next field when it gains text and back to the
        // previous field when it is cleared. The first field hides the keyboard when cleared, and
        // the last field hides it when filled.
        Observable.combineLatest(RxTextView.textChanges(edNum1).map(seq -> {
            if(seq.length() > 0)
                firstInput = false;

            if(seq.length() > 0 && !firstInput) {
                edNum2.requestFocus();
            } else if(seq.length() == 0 && !firstInput) {
                Utils.hideKeyboard(edNum1);
            }

            return StringUtils.isValidString(seq);
        }),
                RxTextView.textChanges(edNum2).map(seq -> {
                    if(seq.length() > 0)
                        firstInput = false;

                    if(seq.length() > 0 && !firstInput) {
                        edNum3.requestFocus();
                    } else if(seq.length() == 0 && !firstInput) {
                        edNum1.requestFocus();
                    }

                    return StringUtils.isValidString(seq);
                }),
                RxTextView.textChanges(edNum3).map(seq -> {
                    if(seq.length() > 0)
                        firstInput = false;

                    if(seq.length() > 0 && !firstInput) {
                        edNum4.requestFocus();
                    } else if(seq.length() == 0 && !firstInput) {
                        edNum2.requestFocus();
                    }

                    return StringUtils.isValidString(seq);
                }),
                RxTextView.textChanges(edNum4).map(seq -> {
                    if(seq.length() > 0)
                        firstInput = false;

                    if(seq.length() > 0 && !firstInput) {
                        Utils.hideKeyboard(edNum4);
                    }else if(seq.length() == 0 && !firstInput) {
                        edNum3.requestFocus();
                    }

                    return StringUtils.isValidString(seq);
                }),
                (ok1, ok2, ok3, ok4) -> ok1 && ok2 && ok3 && ok4
        ).subscribe(isValid -> btnDone.setEnabled(isValid));

        edNum4.setOnClickListener(v -> {
            edNum4.requestFocus();
            edNum4.selectAll();
            // With select-all on focus, a later tap selects the existing text, so new input
            // replaces it.
            edNum4.setSelectAllOnFocus(true);
        });
    }

    /**
     * This is the second step of a resend: presenter.getUserData delivers the saved sign-up map
     * here, and resendSignUp sends it again.
     */
    @Override
    public void onUserDataLoaded(Map<String, String> params) {
        // Request a fresh sign up
        presenter.resendSignUp(params);
    }

    //region Timer
    @Override
    public void onTimerTimeUpdated(String time) {
        // While the countdown runs, the resend label is replaced by the remaining time as mm:ss.
        btnResend.setText(time);
    }

    @Override
    public void onTimerStopped() {
        // Once the countdown finishes, resend becomes available again and gets its label back.
        btnResend.setEnabled(true);
        btnResend.setText(R.string.verify_txt_resend);
    }
    //endregion

    @Override
    public void onSuccessSignUp() {
        // Enable the notification
        DataManager.getInstance().setNotificationEnabled(true);

        // Restart from the splash screen
        Intent intent = new Intent(this, SplashActivity.class);
        // Close all activities on stack
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        // Finish the current activity
        finish();
    }

    @Override
    public void goToNextScreen(Class<?> screen) {
        ScreenUtils.goToScreen(this, screen);
        finish();
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the countdown so it stops updating the views of a destroyed activity.
        presenter.stopTimer();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_validation;
    }
}
