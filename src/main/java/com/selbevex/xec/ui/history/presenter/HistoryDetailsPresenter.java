/*
 * Turns a past order into figures for the details screen (item count, price sum, a 5% tax) and
 * runs a reorder flow that merges the order's items into the stored basket. In the reorder path,
 * the basket is read through getBasketItems and each item's quantity is added to it. The result is
 * saved through DataManager, and the view is told to open the basket when the stream completes.
 * Errors go to Utils.showError.
 */
package com.selbevex.xec.ui.history.presenter;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.selbevex.xec.data.DataManager;
import com.selbevex.xec.data.model.Item;
import com.selbevex.xec.ui.base.presenter.BasePresenter;
import com.selbevex.xec.ui.history.view.HistoryDetailsView;
import com.selbevex.xec.util.Utils;

import io.reactivex.Observable;

import java.util.List;

import timber.log.Timber;

public class HistoryDetailsPresenter extends BasePresenter {

    private HistoryDetailsView mView;

    public HistoryDetailsPresenter(HistoryDetailsView mView) {
        this.mView = mView;
    }

    public Integer getOrderItemsCount(List<Item> items) {
        return items.size();
    }

    public void getBasketItemsCount() {
        mView.onBasketItemsCountLoaded(getBasketItemsTotalCount());
    }

    /**
     * Each order item is zipped with one emission of getBasketItems(), so a quantity adds to what
     * is already stored: basket {7: 2.0} plus item 7 with quantity 3 gives {7: 5.0}, saved before
     * the next item. An empty list completes at once and opens the basket without saving anything.
     */
    public void prepareBasketItem(List<Item> items) {
        Observable
                .fromIterable(items)
                .zipWith(Observable.range(1,items.size()).flatMap(num -> getBasketItems()), (item, basketItems) -> {
                    double finalQuantity = basketItems.containsKey(item.getId()) ?
                            basketItems.get(item.getId()) + item.getQuantity() :
                            item.getQuantity();
                    basketItems.put(item.getId(), finalQuantity);
                    return basketItems;
                })
                .doOnNext(DataManager.getInstance()::saveBasketItems)
                .subscribe(
                        basketItems -> Timber.d(basketItems.toString()),
                        error -> Utils.showError(mView, error),
                        () -> mView.onOpenBasket());
    }

    /**
     * Sums quantity times price: items 2 × 10.0 and 1 × 5.5 give 25.5, and an empty list gives
     * 0.0.
     */
    public Double getOrderTotalPrice(List<Item> items) {
        return Stream.of(items)
                .map(item -> item.getQuantity() * item.getPrice())
                .collect(Collectors.summingDouble(Double::doubleValue));
    }

    /**
     * Five percent of the given total, so 200.0 gives 10.0.
     */
    public double calculateTaxes(Double totalPrice) {
        return totalPrice * 0.05;
    }
}
