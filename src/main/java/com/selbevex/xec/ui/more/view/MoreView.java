/*
 * Callbacks a presenter uses to push customer, notification and language results into the screen
 * that MoreFragment implements.
 */
package com.selbevex.xec.ui.more.view;

import com.selbevex.xec.data.model.Customer;
import com.selbevex.xec.ui.base.view.BaseView;

public interface MoreView extends BaseView {
    void onCustomerInfoLoaded(Customer customer);
    void onCustomerNotRegistered();
    void onNotificationStatusChecked(boolean enabled);
    void onNotificationEnabled();
    void onNotificationDisabled();
    void onLanguageChanged();
}
