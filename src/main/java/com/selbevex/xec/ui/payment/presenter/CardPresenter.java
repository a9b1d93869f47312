/*
 * Hands the stored customer, if there is one, to the view through a one-item Observable; when
 * getCustomer() is empty the view is not called.
 */
package com.selbevex.xec.ui.payment.presenter;

import com.annimon.stream.Optional;
import com.selbevex.xec.data.model.Customer;
import com.selbevex.xec.ui.base.presenter.BasePresenter;
import com.selbevex.xec.ui.payment.view.CardView;

import io.reactivex.Observable;

public class CardPresenter extends BasePresenter {

    private static final String TAG = "CardPresenter";

    CardView mView;

    public CardPresenter(CardView mView) {
        this.mView = mView;
    }

    public void loadCustomerInfo() {
        Optional<Customer> optCustomer = getCustomer();

        if (optCustomer.isPresent()) {
            // No scheduler is applied, so onCustomerInfoLoaded runs on the calling thread before
            // this method returns.
            Observable.just(optCustomer)
                    .map(Optional::get)
                    .subscribe(mView::onCustomerInfoLoaded);
        }
    }
}
