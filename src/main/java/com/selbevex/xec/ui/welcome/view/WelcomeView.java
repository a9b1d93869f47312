/*
 * Callbacks through which a welcome screen receives loaded offers, categories and the basket item
 * count.
 */
package com.selbevex.xec.ui.welcome.view;

import com.selbevex.xec.data.model.Category;
import com.selbevex.xec.data.model.Offer;
import com.selbevex.xec.ui.base.view.BaseView;

import java.util.List;

public interface WelcomeView extends BaseView {

    void onOffersLoaded(List<Offer> offers);

    void onCategoriesLoaded(List<Category> categories);

    void onBasketItemsCountLoaded(Integer count);
}
