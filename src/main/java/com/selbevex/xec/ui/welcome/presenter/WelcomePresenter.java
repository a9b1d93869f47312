/*
 * Presenter for the welcome screen. It loads the offers, the categories and the basket count and
 * passes each result to the matching WelcomeView callback.
 */
package com.selbevex.xec.ui.welcome.presenter;

import com.selbevex.xec.data.DataManager;
import com.selbevex.xec.data.model.Model;
import com.selbevex.xec.ui.base.presenter.BasePresenter;
import com.selbevex.xec.ui.welcome.view.WelcomeView;
import com.selbevex.xec.util.RxUtil;
import com.selbevex.xec.util.Utils;

public class WelcomePresenter extends BasePresenter {

    private WelcomeView mView;

    public WelcomePresenter(WelcomeView view) {
        mView = view;
    }

    public void loadOffers() {
        // Offers come from DataManager and are unwrapped with Model::getModel. They are run
        // through the app's scheduler and loader transformers. The list goes to onOffersLoaded,
        // and any error goes to Utils.showError.
        DataManager.getInstance()
                .getOffers()
                .map(Model::getModel)
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.applyLoader(mView))
                .subscribe(mView::onOffersLoaded,
                        throwable -> Utils.showError(mView, throwable));
    }

    public void loadCategories() {
        // Categories come from the local source, without the scheduler, loader or error handler
        // used for offers.
        DataManager.getInstance().getCategoriesLocally().subscribe(mView::onCategoriesLoaded);
    }

    public void getBasketItemsCount() {
        // The count comes from the BasePresenter helper and is handed to the view directly, in the
        // same call.
        mView.onBasketItemsCountLoaded(getBasketItemsTotalCount());
    }
}
