/*
 * Fetches the top-level category list and hands it to a CategoriesView. loadCategories subscribes
 * to DataManager's category stream and unwraps each emission with Model::getModel. It wraps the
 * stream in RxUtil's scheduler and loader transformers for the view, then sends the list to
 * onCategoriesLoaded or the error to Utils.showError.
 */
package com.selbevex.xec.ui.categories.presenter;

import com.selbevex.xec.data.DataManager;
import com.selbevex.xec.data.model.Model;
import com.selbevex.xec.ui.base.presenter.BasePresenter;
import com.selbevex.xec.ui.categories.view.CategoriesView;
import com.selbevex.xec.util.RxUtil;
import com.selbevex.xec.util.Utils;

public class CategoriesPresenter extends BasePresenter {

    private CategoriesView mView;

    public CategoriesPresenter(CategoriesView view) {
        mView = view;
    }

    public void loadCategories() {
        DataManager.getInstance()
                .getCategories()
                .map(Model::getModel)
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.applyLoader(mView))
                .subscribe(mView::onCategoriesLoaded, error -> Utils.showError(mView, error));
    }
}
