/*
 * Callbacks through which the item details screen receives the basket count, the wishlist outcome
 * and the loaded item.
 */
package com.selbevex.xec.ui.itemdetails.view;

import com.selbevex.xec.data.model.Item;
import com.selbevex.xec.ui.base.view.BaseView;

public interface ItemDetailsView extends BaseView {

    void onBasketItemsCountLoaded(Integer itemsTotalCount);


    void onWishlistUpdated(boolean itemAddedToWishlist);

    void onItemDetailsLoaded(Item item);

}
