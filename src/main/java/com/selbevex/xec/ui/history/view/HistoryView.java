/*
 * Callbacks that the history screen receives: the loaded order list, and an Optional that may hold
 * a customer after a registration check.
 */
package com.selbevex.xec.ui.history.view;

import com.annimon.stream.Optional;
import com.selbevex.xec.data.model.Customer;
import com.selbevex.xec.data.model.Order;
import com.selbevex.xec.ui.base.view.BaseView;

import java.util.List;

public interface HistoryView extends BaseView {
    void onOrdersHistoryLoaded(List<Order> orders);

    void onUserRegistrationChecked(Optional<Customer> customerOptional);
}
