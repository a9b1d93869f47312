/*
 * Loads the saved cards of the current customer and passes the unwrapped list to the view.
 * Scheduling, the loader and error display are handled the same way as in the offers presenter.
 */
package com.selbevex.xec.ui.payment.presenter;

import com.selbevex.xec.data.DataManager;
import com.selbevex.xec.data.model.Model;
import com.selbevex.xec.ui.base.presenter.BasePresenter;
import com.selbevex.xec.ui.payment.view.CardListView;
import com.selbevex.xec.util.RxUtil;
import com.selbevex.xec.util.Utils;

public class CardListPresenter extends BasePresenter {

    private CardListView mView;

    public CardListPresenter(CardListView mView) {
        this.mView = mView;
    }

    public void loadCards() {
        // A customer must be present: get() on an empty Optional throws here before any request is
        // made.
        Long customerId = getCustomer().get().getId();
        DataManager.getInstance()
                .loadCards(customerId)
                .map(Model::getModel)
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.applyLoader(mView))
                .subscribe(mView::onCardsLoaded, e -> Utils.showError(mView, e));
    }

}
