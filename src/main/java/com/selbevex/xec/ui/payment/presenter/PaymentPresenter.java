/*
 * Records the chosen payment method through the data manager and then tells the view, with no
 * error path.
 */
package com.selbevex.xec.ui.payment.presenter;

import com.selbevex.xec.data.DataManager;
import com.selbevex.xec.ui.base.presenter.BasePresenter;
import com.selbevex.xec.ui.payment.view.PaymentView;

public class PaymentPresenter extends BasePresenter {

    private static final String TAG = "PaymentPresenter";

    private PaymentView mView;

    public PaymentPresenter(PaymentView mView) {
        this.mView = mView;
    }

    public void saveOrderPayment(String method) {
        DataManager.getInstance().saveOrderPayment(method);
        // Runs as soon as saveOrderPayment returns, in the same thread.
        mView.onSaveOrderPaymentMethod();
    }
}
