package com.selbevex.xec.ui.payment.view;

import com.selbevex.xec.ui.base.view.BaseView;

/**
 * View callback for the payment method screen.
 */
public interface PaymentView extends BaseView {
    void onSaveOrderPaymentMethod();
}
