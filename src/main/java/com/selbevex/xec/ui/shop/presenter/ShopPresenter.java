/*
 * Supplies ShopView with shop data from the DataManager singleton and marks each item with how
 * many of it are in the basket. loadCategories forwards locally stored categories unchanged.
 * loadSubcategories fetches the subcategories of one category, unwraps them from their Model
 * wrapper and annotates every item. refreshSubcategories runs the same annotation over a list the
 * view already holds. Both collect the subcategories into one list, apply RxUtil schedulers, hand
 * the list to onSubcategoriesLoaded and send errors to Utils.showError.
 */
package com.selbevex.xec.ui.shop.presenter;

import com.selbevex.xec.data.DataManager;
import com.selbevex.xec.data.model.Item;
import com.selbevex.xec.data.model.Model;
import com.selbevex.xec.data.model.Subcategory;
import com.selbevex.xec.ui.base.presenter.BasePresenter;
import com.selbevex.xec.ui.shop.view.ShopView;
import com.selbevex.xec.util.RxUtil;
import com.selbevex.xec.util.Utils;

import io.reactivex.Observable;

import java.util.List;

import org.reactivestreams.Subscription;

public class ShopPresenter extends BasePresenter {

    private ShopView mView;
    private Subscription mSubscription;
    private static final String TAG = "ShopPresenter";

    public ShopPresenter(ShopView view) {
        mView = view;
    }

    public void loadCategories() {
        DataManager.getInstance().getCategoriesLocally()
                .subscribe(mView::onCategoriesLoaded);
    }

    /**
     * Only this path goes through RxUtil.applyLoader, so a fresh load shows the view's loader
     * while a refresh does not.
     */
    public void loadSubcategories(Long categoryId) {
        DataManager.getInstance().getSubcategories(categoryId)
                .map(Model::getModel)
                .flatMapIterable(subcategories -> subcategories)
                .map(subcategory -> {
                    // Item k is zipped with the k-th emission of a stream that calls
                    // getBasketItems once per item, and its basket count is read from that result
                    // by item id. For three items the range emits 1..3, giving three lookups. An
                    // empty item list gives an empty range and an empty result. blockingGet waits
                    // for the whole list before the subcategory is returned.
                    List<Item> items = subcategory.getItems();
                    subcategory.setItems(Observable.fromIterable(items)
                            .zipWith(Observable.range(1, items.size()).flatMap(integer -> getBasketItems()), (item, basketItems) -> {
                                item.setBasketCount(basketItems.get(item.getId()));
                                return item;
                            })
                            .toList().blockingGet());
                    return subcategory;
                })
                .toList()
                .toObservable()
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.applyLoader(mView))
                .subscribe(mView::onSubcategoriesLoaded,
                        throwable -> Utils.showError(mView, throwable));
    }

    public void refreshSubcategories(List<Subcategory> subcategories) {
        Observable.fromIterable(subcategories)
                .map(subcategory -> {
                    // This is the same per-item basket lookup as in loadSubcategories, applied to
                    // subcategories already in memory, so basket counts are read again without
                    // fetching the subcategories.
                    List<Item> items = subcategory.getItems();
                    subcategory.setItems(Observable.fromIterable(items)
                            .zipWith(Observable.range(1, items.size()).flatMap(integer -> getBasketItems()), (item, basketItems) -> {
                                item.setBasketCount(basketItems.get(item.getId()));
                                return item;
                            })
                            .toList().blockingGet());
                    return subcategory;
                })
                .toList()
                .toObservable()
                .compose(RxUtil.applySchedulers())
                .subscribe(mView::onSubcategoriesLoaded,
                        throwable -> Utils.showError(mView, throwable));
    }
}
