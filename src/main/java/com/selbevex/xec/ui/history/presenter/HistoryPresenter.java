/*
 * Checks whether a customer is stored and, when one is, loads that customer's order history with
 * scheduling and a loader on the view. It passes the unwrapped list to the view, or the error to
 * Utils.showError.
 */
package com.selbevex.xec.ui.history.presenter;

import com.selbevex.xec.data.DataManager;
import com.selbevex.xec.data.model.Model;
import com.selbevex.xec.ui.base.presenter.BasePresenter;
import com.selbevex.xec.ui.history.view.HistoryView;
import com.selbevex.xec.util.RxUtil;
import com.selbevex.xec.util.Utils;

public class HistoryPresenter extends BasePresenter {

    private HistoryView mView;


    public HistoryPresenter(HistoryView mView) {
        this.mView = mView;
    }


    public void checkUserRegistrationStatus() {
        mView.onUserRegistrationChecked(getCustomer());
    }


    /**
     * Calls get() on the customer without a check, so this must run only after
     * checkUserRegistrationStatus reported a present customer, as HistoryFragment does.
     */
    public void loadOrdersHistory() {
        Long customerId = getCustomer().get().getId();

        DataManager.getInstance().getOrdersHistory(customerId)
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.applyLoader(mView))
                .map(Model::getModel)
                .subscribe(
                        mView::onOrdersHistoryLoaded,
                        error -> Utils.showError(mView, error));
    }
}
