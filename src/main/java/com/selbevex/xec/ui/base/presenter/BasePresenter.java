/*
 * Shared presenter helpers built on the DataManager singleton: customer login state, a basket that
 * maps product id to quantity, a wishlist of product ids, and the screen to open after sign-up.
 * Basket writes subscribe on their own and save at once, while wishlist writes return an
 * Observable that saves only when the caller subscribes. Counts and lookups block until the stream
 * gives a result.
 */
package com.selbevex.xec.ui.base.presenter;

import com.annimon.stream.Optional;
import com.selbevex.xec.data.DataManager;
import com.selbevex.xec.data.model.Customer;
import com.selbevex.xec.util.ScreenUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class BasePresenter {

    /**
     * Check if user logged in or not
     */
    public boolean isUserRegistered() {
        // True when stored customer data is present.
        return getCustomer().isPresent();
    }

    public Optional<Customer> getCustomer() {
        return DataManager.getInstance().getCustomerData();
    }

    public Observable<Map<Integer, Double>> getBasketItems() {
        return DataManager.getInstance().getBasketItems();
    }

    public void addItemToBasket(Integer id, Double quantity) {
        // Overwrites any earlier quantity for the same id, then saves the whole map.
        getBasketItems()
                .map(items -> {
                    items.put(id, quantity);
                    return items;
                })
                .doOnNext(DataManager.getInstance()::saveBasketItems)
                .subscribe();
    }

    public void removeItemFromBasket(Integer id) {
        getBasketItems()
                .map(items -> {
                    items.remove(id);
                    return items;
                })
                .doOnNext(DataManager.getInstance()::saveBasketItems)
                .subscribe();
    }

    public void updateBasketItems(int id, Double quantity) {
        // Zero removes the item and any other quantity replaces it; for example, quantity 0.0 for
        // id 7 deletes entry 7. A null quantity throws on unboxing.
        if (quantity != 0)
            addItemToBasket(id, quantity);
        else
            removeItemFromBasket(id);
    }

    public Integer getBasketItemsTotalCount() {

        // Counts entries, not amounts, since each quantity adds 1: the basket {5: 2.0, 9: 0.5}
        // gives 2. The reduce emits only when the basket stream completes, so the call blocks
        // until then.
        return getBasketItems()
                .map(items -> items.values())
                .flatMapIterable(quantities -> quantities)
                .reduce(0, (currentTotal, nextItemQuantity) -> currentTotal + 1)
                .blockingGet();

    }

    /**
     * Nothing is saved until the returned Observable is subscribed, and errors are logged and
     * still passed on.
     */
    public Observable<List<Integer>> addToWishlist(Integer productId) {
        return DataManager.getInstance().getWishlist()
                .map(wishlistIds -> {
                    // Skips an id that is already present, so the list gains no duplicates.
                    if (!wishlistIds.contains(productId)) {
                        wishlistIds.add(productId);
                    }

                    return wishlistIds;
                })
                .doOnNext(DataManager.getInstance()::saveWishlist)
                .doOnError(Timber::e);
    }

    public Observable<List<Integer>> removeFromWishlist(Integer productId) {
        return DataManager.getInstance().getWishlist()
                .map(wishlistIds -> {
                    wishlistIds.remove(productId);
                    return wishlistIds;
                })
                .doOnNext(DataManager.getInstance()::saveWishlist)
                .doOnError(Timber::e);
    }

    public boolean isItemInWishlist(int productId) {
        // Blocks until a match is found or the wishlist stream completes; the int is boxed and
        // compared with equals.
        return DataManager.getInstance().getWishlist()
                .flatMapIterable(integers -> integers)
                .contains(productId)
                .blockingGet();
    }

    public void setRedirectScreen(ScreenUtils.Screens screen) {
        // Stores only the name of the enum constant, as text.
        DataManager.getInstance().setSignUpNextScreen(screen.name());
    }
}
