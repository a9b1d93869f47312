/*
 * Payment method picker: the cash and card radio buttons and their surrounding rows all go through
 * toggleButtons, so exactly one button ends up checked. mPaymentMethod holds the cash label for
 * cash and an empty string for card. The choose button hands that value to the presenter, and the
 * onSaveOrderPaymentMethod callback closes the screen. A separate link opens CreditCardWebActivity
 * to register a new card.
 */
package com.selbevex.xec.ui.payment.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selbevex.xec.R;
import com.selbevex.xec.ui.base.view.ToolbarActivity;
import com.selbevex.xec.ui.payment.presenter.PaymentPresenter;

public class PaymentActivity extends ToolbarActivity implements PaymentView {

    private PaymentPresenter mPresenter;
    /**
     * Null until the user picks an option, and passed to saveOrderPayment as it is.
     */
    private String mPaymentMethod;
    @BindView(R.id.lyt_cash)
    RelativeLayout lytCash;
    @BindView(R.id.lyt_card)
    RelativeLayout lytCard;
    @BindView(R.id.rd_cash)
    RadioButton rdCash;
    @BindView(R.id.rd_card)
    RadioButton rdCard;
    @BindView(R.id.txt_add_card)
    TextView txtAddCard;
    @BindView(R.id.btn_choose)
    Button btnChoose;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_payment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mPresenter = new PaymentPresenter(this);

        initToolbar(R.string.payment_txt_choose_payment);
        removeBackNavigation();
        showBasketMenuItem(false);
        showToolbarSeparator(true);

        txtAddCard.setOnClickListener(view -> startActivity(new Intent(PaymentActivity.this, CreditCardWebActivity.class)));

        rdCash.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            mPaymentMethod = isChecked ? getString(R.string.payment_txt_cash_payment) : "";
            // setChecked inside toggleButtons fires the other button's listener, and that listener
            // fires only on a real change, so the chain stops. For example, checking cash unchecks
            // card, whose listener sets cash again and calls toggleButtons(true) with nothing left
            // to change.
            toggleButtons(isChecked);
        });

        rdCard.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            mPaymentMethod = isChecked ? "" : getString(R.string.payment_txt_cash_payment);
            toggleButtons(!isChecked);
        });

        lytCash.setOnClickListener(view -> {
            mPaymentMethod = getString(R.string.payment_txt_cash_payment);
            toggleButtons(true);
        });

        lytCard.setOnClickListener(view -> {
            mPaymentMethod = "";
            toggleButtons(false);
        });

        btnChoose.setOnClickListener(view -> mPresenter.saveOrderPayment(mPaymentMethod));

    }

    private void toggleButtons(boolean isCash) {
        rdCash.setChecked(isCash);
        rdCard.setChecked(!isCash);
    }

    @Override
    public void onSaveOrderPaymentMethod() {
        finish();
    }
}
