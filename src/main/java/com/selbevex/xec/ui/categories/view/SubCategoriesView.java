/*
 * Callbacks for the child-category screen: a category list, and the basket count that
 * SubCategoriesPresenter pushes.
 */
package com.selbevex.xec.ui.categories.view;

import com.selbevex.xec.data.model.Category;
import com.selbevex.xec.ui.base.view.BaseView;

import java.util.List;

public interface SubCategoriesView extends BaseView {
    void onCategoriesLoaded(List<Category> categories);

    void onBasketItemsCountLoaded(Integer basketItemsCount);
}
