/*
 * Presenter for the main screen that reads the inherited basket total and hands it to MainView
 * when getBasketItemsCount is called.
 */
package com.selbevex.xec.ui.main.presenter;

import com.selbevex.xec.ui.base.presenter.BasePresenter;
import com.selbevex.xec.ui.main.view.MainView;

public class MainPresenter extends BasePresenter {

    private MainView mView;

    public MainPresenter(MainView mView) {
        this.mView = mView;
    }

    public void getBasketItemsCount() {
        mView.onBasketItemsCountLoaded(getBasketItemsTotalCount());
    }

}
