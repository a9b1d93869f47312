/*
 * Runs item searches through DataManager and sets each found item's basket count before the list
 * is delivered. searchItems subscribes itself and pushes results to the view, while
 * instantSearchProducts returns an Observable for the caller to schedule and subscribe. Counts
 * come from the basket maps returned by getBasketItems, which is inherited from BasePresenter.
 */
package com.selbevex.xec.ui.search.presenter;

import android.util.Log;

import com.selbevex.xec.data.DataManager;
import com.selbevex.xec.data.model.Item;
import com.selbevex.xec.data.model.Model;
import com.selbevex.xec.ui.base.presenter.BasePresenter;
import com.selbevex.xec.ui.search.view.SearchProductView;
import com.selbevex.xec.util.RxUtil;
import com.selbevex.xec.util.Utils;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class SearchPresenter extends BasePresenter {

    private static final String TAG = "SearchPresenter";

    SearchProductView view;

    public SearchPresenter(SearchProductView view) {
        this.view = view;
    }

    public void searchItems(String query) {
        // Results are debounced by 300 ms, unwrapped from Model, given basket counts and then
        // delivered to onSearchResult on the schedulers from RxUtil.
        DataManager.getInstance().searchItems(query)
                .debounce(300L, TimeUnit.MILLISECONDS)
                .map(Model::getModel)
                .flatMap(this::getCountedItems)
                .compose(RxUtil.applySchedulers())
                .subscribe(view::onSearchResult, error -> Utils.showError(view, error));
    }

    public Observable<List<Item>> instantSearchProducts(String query) {
        Log.d(TAG, "searchNames: Search for " + query);
        Log.d(TAG, "Searching on " + Thread.currentThread().getName());

        // A null query or one shorter than three characters, such as "ab", yields an empty list
        // without any request.
        if ((query == null) || (query.length() < 3))
            return Observable.just(Collections.emptyList());

        // The catch covers only exceptions thrown while the stream is being built; errors during
        // emission reach the subscriber's error callback instead.
        try {
            return DataManager.getInstance().searchItems(query)
                    .map(Model::getModel)
                    .flatMap(this::getCountedItems);
        } catch (Exception e) {
            return Observable.error(e);
        }
    }

    public void loadCountedItems(List<Item> items) {
        // Performs the same pairing as getCountedItems, but subscribes immediately, logs each item
        // and hands the list straight to the view.
        Observable.fromIterable(items)
                .zipWith(Observable.range(1, items.size()).flatMap(i -> getBasketItems()),
                        (item, map) -> {
                            Double count = map.get(item.getId());

                            item.setBasketCount(count != null ? count : 0);
                            return item;
                        }
                )
                .doOnNext(item -> Timber.e(item.toString()))
                .toList()
                .subscribe(view::onSearchResult);
    }

    public Observable<List<Item>> getCountedItems(List<Item> items) {
        return Observable.fromIterable(items)
                .zipWith(Observable.range(1, items.size()).flatMap(i -> getBasketItems()),
                        (item, map) -> {
                            // An item whose id is missing from the map gets a count of 0.
                            Double count = map.get(item.getId());

                            item.setBasketCount(count != null ? count : 0);
                            return item;
                        }
                )
                .toList()
                .toObservable();
    }

}
