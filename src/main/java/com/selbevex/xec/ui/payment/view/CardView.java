/*
 * Callback contract through which both card entry screens below receive the loaded customer
 * record.
 */
package com.selbevex.xec.ui.payment.view;

import com.selbevex.xec.data.model.Customer;
import com.selbevex.xec.ui.base.view.BaseView;

public interface CardView extends BaseView {

    void onCustomerInfoLoaded(Customer customer);
}
