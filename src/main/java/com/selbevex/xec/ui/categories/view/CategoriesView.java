/*
 * Callback through which CategoriesPresenter delivers the loaded top-level category list to its
 * screen.
 */
package com.selbevex.xec.ui.categories.view;

import com.selbevex.xec.data.model.Category;
import com.selbevex.xec.ui.base.view.BaseView;

import java.util.List;

public interface CategoriesView extends BaseView {
    void onCategoriesLoaded(List<Category> categories);
}
