/*
 * Presenter for the item details screen. It reports results back to ItemDetailsView. Basket and
 * wishlist storage come from the BasePresenter helpers it calls. loadItemDetails attaches the
 * current basket count to the item, getBasketItemsCount reports the basket total, and
 * updateWishlist adds or removes an item id.
 */
package com.selbevex.xec.ui.itemdetails.presenter;

import android.util.Pair;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.selbevex.xec.data.model.Item;
import com.selbevex.xec.ui.base.presenter.BasePresenter;
import com.selbevex.xec.ui.itemdetails.view.ItemDetailsView;
import com.selbevex.xec.util.Utils;

import io.reactivex.Observable;

import java.util.List;

import timber.log.Timber;

public class ItemDetailsPresenter extends BasePresenter {

    private ItemDetailsView mView;

    public ItemDetailsPresenter(ItemDetailsView view) {
        mView = view;
    }

    /**
     * zipWith pairs this single item with the first emission of getBasketItems(). The item is
     * looked up there by its id and gets that count as its basket count before the view receives
     * it.
     */
    public void loadItemDetails(Item item) {
        Observable.just(item)
                .zipWith(getBasketItems(),
                        (loadedItem, basketItems) -> {
                            loadedItem.setBasketCount(basketItems.get(loadedItem.getId()));
                            return loadedItem;
                        })
                .subscribe(mView::onItemDetailsLoaded);
    }

    private Optional<Item> findItemInList(Item item, List<Item> basketItems) {
        return Stream.of(basketItems)
                .filter(basketItem -> basketItem.getId() == item.getId())
                .findFirst();
    }

    public void getBasketItemsCount() {
        mView.onBasketItemsCountLoaded(getBasketItemsTotalCount());
    }

    /**
     * The Pair carries both id and state into flatMap. false removes the id and true adds it, and
     * each branch logs the resulting ids.
     */
    public void updateWishlist(Integer itemId, boolean isInWishlist) {
        Observable.just(Pair.create(itemId, isInWishlist))
                .flatMap(idAndState -> {
                    if (!idAndState.second) {
                        return removeFromWishlist(idAndState.first)
                                .doOnNext(ids -> Timber.e("id: " + idAndState.first + " removed from ids: " + ids));
                    } else {
                        return addToWishlist(idAndState.first)
                                .doOnNext(ids ->
                                        Timber.e("id: " + idAndState.first + " added to ids: " + ids));
                    }
                })
                .subscribe(ids -> {
                    // The view is told the state that was requested, and only after storage has
                    // emitted. Errors go to Utils.showError instead.
                    mView.onWishlistUpdated(isInWishlist);
                }, e -> Utils.showError(mView, e));
    }
}
