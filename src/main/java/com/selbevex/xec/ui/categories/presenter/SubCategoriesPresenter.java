/*
 * Serves SubCategoriesView; its working call reads the basket total from BasePresenter and passes
 * it straight to the view's onBasketItemsCountLoaded within the same call.
 */
package com.selbevex.xec.ui.categories.presenter;

import com.selbevex.xec.ui.base.presenter.BasePresenter;
import com.selbevex.xec.ui.categories.view.SubCategoriesView;

public class SubCategoriesPresenter extends BasePresenter {

    private SubCategoriesView mView;

    public SubCategoriesPresenter(SubCategoriesView view) {
        mView = view;
    }

    public void loadCategories(long id) {

    }

    public void getBasketItemsCount() {
        mView.onBasketItemsCountLoaded(getBasketItemsTotalCount());
    }
}
