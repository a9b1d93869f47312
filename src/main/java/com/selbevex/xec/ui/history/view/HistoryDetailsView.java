/*
 * Callbacks the order details screen receives from its presenter.
 */
package com.selbevex.xec.ui.history.view;

import com.selbevex.xec.ui.base.view.BaseView;

public interface HistoryDetailsView extends BaseView {

    void onBasketItemsCountLoaded(Integer itemCount);

    void onOpenBasket();
}
