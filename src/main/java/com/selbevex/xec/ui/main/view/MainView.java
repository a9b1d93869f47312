/*
 * Declares the callback through which the main screen receives the basket item count.
 */
package com.selbevex.xec.ui.main.view;

import com.selbevex.xec.ui.base.view.BaseView;

public interface MainView extends BaseView {
    void onBasketItemsCountLoaded(Integer count);
}
