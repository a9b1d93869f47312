/*
 * Callbacks that the subcategory presenter calls to hand loaded, counted, searched or filtered
 * items and the basket count back to the screen.
 */
package com.selbevex.xec.ui.subcategory.view;

import com.selbevex.xec.data.model.Item;
import com.selbevex.xec.ui.base.view.BaseView;

import java.util.List;

public interface SubcategoryView extends BaseView {
    void onItemsLoaded(List<Item> items);

    void onCountedItemsLoaded(List<Item> items);

    void onSearchResults(List<Item> items);

    void onItemsFiltered(List<Item> items, String filterBy);

    void onBasketItemsCountLoaded(Integer count);
}
