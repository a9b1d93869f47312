/*
 * Fetches offers through the shared data manager, unwraps each response with Model::getModel and
 * hands the list to the bound view. Threading, the loading indicator and error display come from
 * the RxUtil transformers and Utils.showError.
 */
package com.selbevex.xec.ui.offer.presenter;

import com.selbevex.xec.data.DataManager;
import com.selbevex.xec.data.model.Model;
import com.selbevex.xec.ui.base.presenter.BasePresenter;
import com.selbevex.xec.ui.offer.view.OfferView;
import com.selbevex.xec.util.RxUtil;
import com.selbevex.xec.util.Utils;

public class OfferPresenter extends BasePresenter {

    private OfferView mView;

    public OfferPresenter(OfferView mView) {
        this.mView = mView;
    }

    public void loadOffers() {
        DataManager.getInstance()
                .getOffers()
                .map(Model::getModel)
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.applyLoader(mView))
                .subscribe(mView::onOffersLoaded, e -> Utils.showError(mView, e));
    }
}
