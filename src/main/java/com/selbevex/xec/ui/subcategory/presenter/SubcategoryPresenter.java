package com.selbevex.xec.ui.subcategory.presenter;

import com.selbevex.xec.data.DataManager;
import com.selbevex.xec.data.model.Item;
import com.selbevex.xec.data.model.Model;
import com.selbevex.xec.data.model.Subcategory;
import com.selbevex.xec.ui.base.presenter.BasePresenter;
import com.selbevex.xec.ui.subcategory.view.SubcategoryView;
import com.selbevex.xec.util.RxUtil;
import com.selbevex.xec.util.Utils;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Implementation of Subcategory Presenter.
 */
public class SubcategoryPresenter extends BasePresenter {

    private static final String TAG = "SubcategoryPresenter";

    SubcategoryView view;

    /**
     * Public constructor that provides the view instance to the presenter
     *
     * @param view Instance of SubcategoryView
     */
    public SubcategoryPresenter(SubcategoryView view) {
        this.view = view;
    }

    /**
     * This method fetches the total count of the user's basket items.
     */
    public void getBasketItemsCount() {
        // Reports the basket total straight to the view, in the same call, without any stream.
        view.onBasketItemsCountLoaded(getBasketItemsTotalCount());
    }

    /**
     * This method loads all of the items for a particular subcategory based on the
     * subcategory id.
     *
     * @param id The id of the subcategory
     */
    public void loadItems(Long id) {
        // Each response is mapped through Model::getModel to the item list. Errors go to
        // Utils.showError rather than to onItemsLoaded.
        DataManager.getInstance().getItems(id)
                .map(Model::getModel)
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.applyLoader(view))
                .subscribe(view::onItemsLoaded, e -> Utils.showError(view, e));
    }

    /**
     * This method is called to set the quantity of each item based on the amount
     * in the user's basket, by pairing each item with the basket items map.
     *
     * @param list The list of all the items
     */
    public void loadCountedItems(List<Item> list) {
        // Pairs each item with its own basket snapshot. range emits one tick per item, each tick
        // fetches the basket, and zipWith matches them one to one. An empty list gives an empty
        // result.
        Observable.fromIterable(list)
                .zipWith(Observable.range(1, list.size())
                        .flatMap((i) -> getBasketItems()), (item, map) -> {
                    double count;
                    // Items missing from the basket get 0. For example, basket {7=2.0} sets item 7
                    // to 2.0 and item 8 to 0.
                    Double mapCount = map.get(item.getId());
                    count = (mapCount != null) ? mapCount : 0;

                    // The item passed in is changed in place, so the caller's list also carries
                    // the new counts.
                    item.setBasketCount(count);
                    return item;
                })
                .doOnNext(item -> Timber.e(item.toString()))
                .toList()
                .subscribe(view::onCountedItemsLoaded);
    }

    /**
     * Uses the same pairing as loadCountedItems, but returns a single-list Observable so
     * filterItems can chain it.
     */
    public Observable<List<Item>> getCountedItems(List<Item> list) {
        return Observable.fromIterable(list)
                .zipWith(Observable.range(1, list.size())
                        .flatMap((i) -> getBasketItems()), (item, map) -> {
                    double count;
                    Double mapCount = map.get(item.getId());
                    count = (mapCount != null) ? mapCount : 0;

                    item.setBasketCount(count);
                    return item;
                })
                .toList()
                .toObservable();
    }

    /**
     * This method is called when the quantity of an item changes. A non-zero
     * quantity is stored in the basket; a zero quantity removes the item
     * from the basket.
     *
     * @param item Instance of Item
     * @param newQuantity New quantity of the item
     */
    public void updateBasketItems(Item item, Double newQuantity) {
        // newQuantity must be non-null, because it is unboxed for this comparison.
        if (newQuantity != 0) {
            addItemToBasket(item.getId(), newQuantity);
        } else { // remove the item
            removeItemFromBasket(item.getId());
        }
    }

    /**
     * This method is invoked to search for an item when the user activates the
     * SearchView widget. The search is done locally by filtering the given list.
     *
     * @param textObservable {@link Observable} for the text input
     * @param items The items of the current loaded subcategory
     */
    public void search(Observable<CharSequence> textObservable, List<Item> items) {
        textObservable
                .map(CharSequence::toString)
                .map(String::toLowerCase)
                .doOnNext(query -> Timber.e(query))
                .debounce(300, TimeUnit.MILLISECONDS)
                .switchMap(query -> searchItems(query, items))
                .compose(RxUtil.applySchedulers())
                .subscribe(view::onSearchResults, e -> Utils.showError(view, e));
    }

    /**
     * This method completes the asynchronous call to search for an item with a
     * user-defined query. It filters the original list of items based on the name of
     * the item. If an error occurs, the method will return an error to the main
     * {@link Observable}.
     *
     * @param query The search query
     * @param items The items of the current loaded subcategory
     * @return Returns an Observable containing the filtered list of items
     */
    private Observable<List<Item>> searchItems(String query, List<Item> items) {
        try {
            // The lowercased query is matched against the lowercased name, and against the Arabic
            // name as it is.
            return Observable.fromIterable(items)
                    .filter(item ->
                            item.getName().toLowerCase().contains(query) || item.getNameArabic().contains(query))
                    .doOnNext(item -> Timber.e(item.toString()))
                    .toList().toObservable()
                    .doOnNext(list -> Timber.e(String.valueOf(list.size())));
        } catch (Exception e) {
            return Observable.error(e);
        }
    }

    public void filterItems(long parentId, String ordering) {

        DataManager.getInstance().filterSubcategoryItems(parentId, ordering)
                .map(Model::getModel)
                .map(list -> list.get(0))
                .map(Subcategory::getItems)
                .flatMap(this::getCountedItems)
                .compose(RxUtil.applySchedulers())
                .compose(RxUtil.applyLoader(view))
                .subscribe(list -> view.onItemsFiltered(list, ordering), e -> Utils.showError(view, e));
    }
}
