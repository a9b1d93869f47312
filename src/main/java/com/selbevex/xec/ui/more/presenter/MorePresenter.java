/*
 * Connects the settings screen to stored data: each method reads or writes customer data, the
 * notification flag or the language through DataManager or LanguageUtils and then reports the
 * outcome through a MoreView callback.
 */
package com.selbevex.xec.ui.more.presenter;

import com.annimon.stream.Optional;
import com.selbevex.xec.data.DataManager;
import com.selbevex.xec.data.model.Customer;
import com.selbevex.xec.ui.base.presenter.BasePresenter;
import com.selbevex.xec.ui.more.view.MoreView;
import com.selbevex.xec.util.LanguageUtils;

import io.reactivex.Observable;

public class MorePresenter extends BasePresenter {

    private MoreView mView;

    public MorePresenter(MoreView mView) {
        this.mView = mView;
    }

    /**
     * When a customer is stored, it is passed to onCustomerInfoLoaded by a synchronous Observable
     * chain that unwraps the Optional; otherwise the view is told no customer is registered.
     */
    public void loadCustomerInfo() {
        Optional<Customer> customerOptional = getCustomer();
        if (customerOptional.isPresent()) {
            Observable.just(customerOptional)
                    .map(Optional::get)
                    .subscribe(mView::onCustomerInfoLoaded);
        } else
            mView.onCustomerNotRegistered();
    }

    public void checkNotificationStatus() {
        mView.onNotificationStatusChecked(DataManager.getInstance().isNotificationEnabled());
    }

    public void setNotificationEnabled(boolean enabled) {
        // The flag is saved before the view is told which state now applies.
        DataManager.getInstance().setNotificationEnabled(enabled);
        if (enabled)
            mView.onNotificationEnabled();
        else
            mView.onNotificationDisabled();
    }

    public void setLanguage(String language) {
        LanguageUtils.setLanguage(language);
        mView.onLanguageChanged();
    }

    public void logoutLocally() {
        // Signs the user out on the device only, by saving null as the customer data.
        DataManager.getInstance().saveCustomerData(null);
    }

    public String getSavedTimeInMilliSeconds() {
        return DataManager.getInstance().getSavedTimeInMilliSeconds();
    }
}
