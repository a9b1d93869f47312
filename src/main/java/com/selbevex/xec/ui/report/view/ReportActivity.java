/*
 * Shows a two-field inquiry form and hands the entered title and details to ReportPresenter when
 * the send button is tapped. The button is enabled only while both fields hold at least three
 * characters. After a successful send, the presenter calls onInquirySent, which empties both
 * fields, and the validation stream then disables the button again.
 */
package com.selbevex.xec.ui.report.view;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.selbevex.xec.R;
import com.selbevex.xec.ui.base.view.ToolbarActivity;
import com.selbevex.xec.ui.report.presenter.ReportPresenter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class ReportActivity extends ToolbarActivity implements ReportView {

    ReportPresenter presenter;

    @BindView(R.id.ed_problem_title)
    EditText edProblemTitle;
    @BindView(R.id.ed_problem_details)
    EditText edProblemDetails;
    @BindView(R.id.btn_send)
    Button btnSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before validateForm and the click listener, because both read the
        // bound fields.
        ButterKnife.bind(this);

        presenter = new ReportPresenter(this);
        initToolbar(R.string.report_txt_title);
        removeBackNavigation();
        showBasketMenuItem(false);
        showToolbarSeparator(true);

        validateForm();

        btnSend.setOnClickListener(v -> {
            String title = edProblemTitle.getText().toString();
            String message = edProblemDetails.getText().toString();

            presenter.sendInquiry(title,message);
        });
    }

    private void validateForm(){

        // A field is valid at three or more characters, so "ab" gives false and "abc" gives true.
        Function<CharSequence, Boolean> isValid = charSequence -> charSequence.toString().length() >= 3;

        Observable<Boolean> titleObservable = RxTextView.textChanges(edProblemTitle)
                .map(isValid);

        Observable<Boolean> messageObservable = RxTextView.textChanges(edProblemDetails)
                .map(isValid);

        // combineLatest emits only after both fields have emitted. RxTextView.textChanges emits
        // the current text on subscribe, so empty fields start with the button disabled.
        Observable<Boolean> formValidObservable = Observable.combineLatest(titleObservable, messageObservable,
                (titleValid, messageValid) -> titleValid && messageValid);

        formValidObservable.subscribe(btnSend::setEnabled);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_report;
    }

    @Override
    public void onInquirySent() {
        // Clearing the fields makes textChanges emit empty text, which turns the button off.
        edProblemTitle.setText("");
        edProblemDetails.setText("");
    }
}
