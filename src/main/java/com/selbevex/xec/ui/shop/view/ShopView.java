/*
 * Callbacks through which ShopPresenter hands loaded categories and subcategories to the screen,
 * here ShopFragment.
 */
package com.selbevex.xec.ui.shop.view;

import com.selbevex.xec.data.model.Category;
import com.selbevex.xec.data.model.Subcategory;
import com.selbevex.xec.ui.base.view.BaseView;

import java.util.List;

public interface ShopView extends BaseView {

    void onCategoriesLoaded(List<Category> categories);

    void onSubcategoriesLoaded(List<Subcategory> subcategories);
}
